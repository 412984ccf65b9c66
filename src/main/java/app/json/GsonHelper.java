/*
 * Builds one shared Gson that writes null fields and handles String, Integer, Double and Long
 * through its own adapters. getGson creates the instance on its first call and returns that same
 * object afterwards. The three number adapters follow one pattern: an empty or "null" string reads
 * as zero, a real number reads normally, and text that won't parse becomes a JsonParseException.
 * The String adapter returns a primitive's text and turns any other element into its JSON text.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonHelper {

    /**
     * Null until the first getGson call, then kept for the life of the class.
     */
    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            // Without this, fields holding null would be left out of the output instead of being
            // written as null.
            builder.serializeNulls();
            // These registrations apply to values declared with the boxed classes, both when
            // reading and when writing.
            builder.registerTypeAdapter(String.class, new StringAdapter());
            builder.registerTypeAdapter(Integer.class, new IntegerAdapter());
            builder.registerTypeAdapter(Double.class, new DoubleAdapter());
            builder.registerTypeAdapter(Long.class, new LongAdapter());
            gson = builder.create();

        }
        return gson;
    }


    /**
     * Reads a Long leniently and writes it as a plain JSON number. For example, "" gives 0, "12"
     * gives 12, and "abc" fails in getAsLong and comes out as JsonParseException.
     */
    private static class LongAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {


        @Override
        public Long deserialize(JsonElement json, Type t, JsonDeserializationContext context) {

            try {
                // An empty or "null" string in a long field becomes 0 instead of failing; if getAsString()
                // throws, the check is skipped.
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为long类型,如果后台返回""或者null,则返回0
                    return 0L;
                }
            } catch (Exception ignore) {
            }
            // Text that isn't a number is rethrown as JsonParseException, so it surfaces as a parse error.
            try {
                return json.getAsLong();
            } catch (NumberFormatException e) {
                throw new JsonParseException(e);
            }


        }

        @Override
        public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * Works like the Long adapter but yields 0.0 for an empty or "null" string. For example, "3.5"
     * reads as 3.5.
     */
    private static class DoubleAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {


        @Override
        public Double deserialize(JsonElement json, Type t, JsonDeserializationContext context) {

            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为double类型,如果后台返回""或者null,则返回0
                    return 0.0;
                }
            } catch (Exception ignore) {
            }
            // Only NumberFormatException is wrapped here. Any other exception from getAsDouble
            // passes through unchanged.
            try {
                return json.getAsDouble();
            } catch (NumberFormatException e) {
                throw new JsonParseException(e);
            }


        }

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * Works like the Long adapter but yields 0 for an empty or "null" string. For example, the
     * string "1.5" fails in getAsInt and comes out as JsonParseException.
     */
    private static class IntegerAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {


        @Override
        public Integer deserialize(JsonElement json, Type t, JsonDeserializationContext context) {

            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为int类型,如果后台返回""或者null,则返回0
                    return 0;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsInt();
            } catch (NumberFormatException e) {
                throw new JsonParseException(e);
            }


        }

        @Override
        public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * Accepts any JSON shape for a String field. A number or boolean becomes its text, so 42
     * becomes "42", and an object such as {"a":1} becomes that JSON text instead of failing.
     */
    private static class StringAdapter implements JsonSerializer<String>, JsonDeserializer<String> {

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            if (json instanceof JsonPrimitive) {
                return json.getAsString();
            }
            return json.toString();
        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }


}
