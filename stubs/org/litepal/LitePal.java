// Stand-in for LitePal's entry point: set-up, findAll and delete over Android's SQLite.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    /** Opens "litepal.db" for the application; tables are made on first use of each model class. */
    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        // The name and version are fixed here, while LitePal reads them from assets/litepal.xml.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        Tables.reset();
    }

    static synchronized SQLiteOpenHelper helper() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        return helper;
    }

    /** Every row of the model's table in id order, each as a new instance with its fields filled. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = Tables.open(modelClass);
        List<Field> columns = Tables.columns(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(Tables.name(modelClass), null, null, null, null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : columns) {
                    Tables.read(cursor, cursor.getColumnIndexOrThrow(field.getName()), field, model);
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return Tables.open(modelClass).delete(Tables.name(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }
}
