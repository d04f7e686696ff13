package com.obretra.android.db;

import android.content.Context;

/**
 * Crash logs waiting for upload; an uploaded one is deleted by id.
 */
public class CrashLogDao {
    private static final String TABLE = "crash_log";
    private static CrashLogDao instance;

    public static synchronized CrashLogDao getInstance(Context context) {
        if (instance == null) {
            instance = new CrashLogDao();
        }
        return instance;
    }

    public void delete(int id) {
        AppDatabase.db().delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
    }
}
