package com.obretra.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obretra.android.api.model.AppInfo;

/**
 * Named numbers: the day recording began and the screen time not yet uploaded.
 */
public class SettingsDatabase {
    private static final String TABLE = "settings";
    private static final String BEGIN_DATE = "begin_date";
    private static final String SCREEN_TIME = "screen_time";
    private static SettingsDatabase instance;

    public static synchronized SettingsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsDatabase();
        }
        return instance;
    }

    private long get(String name, long def) {
        Cursor c = AppDatabase.db().rawQuery("SELECT value FROM " + TABLE + " WHERE name = ?", new String[]{name});
        try {
            return c.moveToFirst() ? c.getLong(0) : def;
        } finally {
            c.close();
        }
    }

    private void set(String name, long value) {
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        cv.put("value", value);
        AppDatabase.db().insertWithOnConflict(TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Adds a session's time; the first one also fixes the begin date. */
    public synchronized void record(AppInfo app, long ms) {
        if (get(BEGIN_DATE, -1) < 0) {
            set(BEGIN_DATE, app.getStartTime());
        }
        set(SCREEN_TIME, get(SCREEN_TIME, 0) + ms);
    }

    /** When recording began; now when nothing was recorded yet. */
    public long getBeginDate() {
        return get(BEGIN_DATE, System.currentTimeMillis());
    }

    /** Forgets the uploaded screen time; the begin date stays. */
    public synchronized void clear() {
        set(SCREEN_TIME, 0);
    }
}
