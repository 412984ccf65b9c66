package app.json;

import f.d.b.g_2;
import f.d.b.j_2;
import f.d.b.k;
import f.d.b.l;
import f.d.b.q;
import f.d.b.r;
import f.d.b.s;
import f.d.b.t;

import java.lang.reflect.Type;

/**
 * Holds one shared Gson instance, built on first use, whose adapters turn "" or "null" into zero
 * for number fields.
 */
public class GsonHelper {

    private static f.d.b.f_2 gson;

    /**
     * Lazy setup without locking, so two threads calling this at the same time could each build an
     * instance.
     */
    public static f.d.b.f_2 getGson() {
        if (gson == null) {
            g_2 builder = new g_2();
            builder.c();
            builder.d(String.class, new StringAdapter());
            builder.d(Integer.class, new IntegerAdapter());
            builder.d(Double.class, new DoubleAdapter());
            builder.d(Long.class, new LongAdapter());
            // Built once and reused by every later call.
            gson = builder.b();

        }
        return gson;
    }


    private static class LongAdapter implements s<Long>, k<Long> {


        @Override
        public Long a(l json, Type t, j_2 context) {

            try {
                // An empty or "null" string in a long field becomes 0 instead of failing; if g()
                // throws, the check is skipped.
                if (json.g().equals("") || json.g().equals("null")) {//定义为long类型,如果后台返回""或者null,则返回0
                    return 0L;
                }
            } catch (Exception ignore) {
            }
            // Text that isn't a number is rethrown wrapped as t, so it surfaces as a parse error.
            try {
                return json.f();
            } catch (NumberFormatException e) {
                throw new t(e);
            }


        }

        @Override
        public l b(Long src, Type typeOfSrc, r context) {
            return new q(src);
        }
    }

    private static class DoubleAdapter implements s<Double>, k<Double> {


        @Override
        public Double a(l json, Type t, j_2 context) {

            try {
                // Same rule as for Long: "" or "null" gives 0.0.
                if (json.g().equals("") || json.g().equals("null")) {//定义为double类型,如果后台返回""或者null,则返回0
                    return 0.0;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.a();
            } catch (NumberFormatException e) {
                throw new t(e);
            }


        }

        @Override
        public l b(Double src, Type typeOfSrc, r context) {
            return new q(src);
        }
    }

    private static class IntegerAdapter implements s<Integer>, k<Integer> {


        @Override
        public Integer a(l json, Type t, j_2 context) {

            try {
                // Same rule as for Long: "" or "null" gives 0.
                if (json.g().equals("") || json.g().equals("null")) {//定义为int类型,如果后台返回""或者null,则返回0
                    return 0;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.b();
            } catch (NumberFormatException e) {
                throw new t(e);
            }


        }

        @Override
        public l b(Integer src, Type typeOfSrc, r context) {
            return new q(src);
        }
    }

    private static class StringAdapter implements s<String>, k<String> {

        @Override
        public String a(l json, Type typeOfT, j_2 context) {

            // A primitive is returned as its raw text; an object or array is kept as its JSON text
            // instead of failing.
            if (json instanceof q) {
                return json.g();
            }
            return json.toString();
        }

        @Override
        public l b(String src, Type typeOfSrc, r context) {
            return new q(src);
        }
    }


}
