// Part of the LitePal stand-in: maps a model class to its SQLite table (name, columns, values).
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Tables {
    private static final Set<Class<?>> created = new HashSet<>();

    private Tables() {
    }

    static synchronized void reset() {
        created.clear();
    }

    public static String name(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The writable database, with the model's table created if it does not exist yet. */
    public static synchronized SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.helper().getWritableDatabase();
        if (!created.contains(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name(modelClass)
                    + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                if (!field.getName().equals("id")) {
                    sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
                }
            }
            db.execSQL(sql.append(")").toString());
            created.add(modelClass);
        }
        return db;
    }

    /** The stored fields: non-static, non-transient fields of type String, int or long, from the class up to LitePalSupport. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Only String, int and long become columns here. LitePal also stores boolean, float, double
     * and Date fields, which this stub silently leaves out.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        return type == int.class || type == long.class ? "INTEGER" : null;
    }

    /** The model's column values, the id left out. */
    public static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            String key = field.getName();
            if (key.equals("id")) {
                continue;
            }
            Object value = field.get(model);
            if (value instanceof String) {
                values.put(key, (String) value);
            } else if (value == null) {
                values.putNull(key);
            } else {
                values.put(key, ((Number) value).longValue());
            }
        }
        return values;
    }

    /** Sets one field from the cursor's current row; a NULL leaves a primitive field at its default. */
    static void read(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
        } else if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == int.class) {
            field.set(model, cursor.getInt(index));
        } else {
            field.set(model, cursor.getLong(index));
        }
    }

    /** Sets the model's "id" field (long or int), if it has one. */
    public static void setId(Object model, long id) throws IllegalAccessException {
        for (Field field : columns(model.getClass())) {
            if (field.getName().equals("id")) {
                if (field.getType() == int.class) {
                    field.set(model, (int) id);
                } else {
                    field.set(model, id);
                }
            }
        }
    }
}
