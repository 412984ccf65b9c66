// Stand-in for LitePal's model base class: save() inserts the model as a row of its class's table.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.Tables;

public class LitePalSupport {

    /** Inserts this model and sets its "id" field to the new row id; false if the insert failed. */
    public boolean save() {
        try {
            SQLiteDatabase db = Tables.open(getClass());
            // This stub always inserts, but LitePal updates a model that was already saved.
            long id = db.insert(Tables.name(getClass()), null, Tables.values(this));
            if (id == -1) {
                return false;
            }
            Tables.setId(this, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
