/*
 * Keeps the local copy of the server's category properties in classify_property, one row per
 * category, name and colour. The single instance is made lazily under the class lock and writes
 * through AppDatabase.db(), and replaceAll swaps the whole table at once.
 */
package com.obretra.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Category names and their colours, as the server sends them.
 */
public class ClassifyPropertyDao {
    private static final String TABLE = "classify_property";
    private static ClassifyPropertyDao instance;

    public static class ClassifyProperty {
        public String category;
        public String name;
        public String color;
    }

    public static synchronized ClassifyPropertyDao getInstance(Context context) {
        if (instance == null) {
            instance = new ClassifyPropertyDao();
        }
        return instance;
    }

    /** Replaces every stored property with list, in one transaction. */
    public void replaceAll(List<ClassifyProperty> list) {
        SQLiteDatabase db = AppDatabase.db();
        // The delete and the inserts share one transaction. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the old rows stay.
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            for (ClassifyProperty p : list) {
                ContentValues cv = new ContentValues();
                cv.put("category", p.category);
                cv.put("name", p.name);
                cv.put("color", p.color);
                db.insert(TABLE, null, cv);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
