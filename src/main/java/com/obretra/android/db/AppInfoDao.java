/*
 * Writes server-given app info to app_info, one row per package, storing both tag lists as JSON
 * text. TagRank and AppInfoEntry are the in-memory shapes of a row. getInstance ignores its
 * context and returns one shared DAO.
 */
package com.obretra.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Each package's category and tags from the server.
 */
public class AppInfoDao {
    private static final String TABLE = "app_info";
    private static AppInfoDao instance;

    public static class TagRank {
        public String name;
        public int weight;
    }

    public static class AppInfoEntry {
        public String pkgName;
        public String classify;
        public int type;
        public List<TagRank> tagsRank = new ArrayList<TagRank>();
        public List<String> selfTags = new ArrayList<String>();
    }

    public static synchronized AppInfoDao getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfoDao();
        }
        return instance;
    }

    /** Stores each entry, replacing the package's earlier one; tags are kept as JSON. */
    public void saveAll(List<AppInfoEntry> list) {
        Gson gson = new Gson();
        SQLiteDatabase db = AppDatabase.db();
        // One transaction covers the whole list: if any insert throws, endTransaction without
        // setTransactionSuccessful rolls back every entry in the list.
        db.beginTransaction();
        try {
            for (AppInfoEntry e : list) {
                ContentValues cv = new ContentValues();
                cv.put("pkg_name", e.pkgName);
                cv.put("classify", e.classify);
                cv.put("type", e.type);
                cv.put("tags_rank", gson.toJson(e.tagsRank));
                cv.put("self_tags", gson.toJson(e.selfTags));
                // REPLACE removes the package's earlier row before inserting, so saving the same
                // package twice leaves only the last entry.
                db.insertWithOnConflict(TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
