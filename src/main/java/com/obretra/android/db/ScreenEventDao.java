package com.obretra.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.obretra.android.api.model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Screen events: 1 screen on, 0 screen off, 10 boot, 11 shutdown, each with its time. Each goes to
 * screen_event, which the upload sends and empties, and to screen_log, which the day screens read.
 */
public class ScreenEventDao {
    private static final String TABLE = "screen_event";
    private static final String KEPT = "screen_log";
    private static ScreenEventDao instance;

    public static synchronized ScreenEventDao getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenEventDao();
        }
        return instance;
    }

    public void logEvent(int type) {
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        cv.put("time", System.currentTimeMillis());
        AppDatabase.db().insert(TABLE, null, cv);
        AppDatabase.db().insert(KEPT, null, cv);
    }

    /** Events of the given type at or after since. */
    public int countScreenOn(long since, int type) {
        Cursor c = AppDatabase.db().rawQuery("SELECT COUNT(*) FROM " + KEPT + " WHERE time >= ? AND type = ?",
                new String[]{String.valueOf(since), String.valueOf(type)});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Screen on and off events in [from, to), oldest first: start time and status. */
    public List<AppInfo> getScreenEvents(long from, long to) {
        List<AppInfo> list = new ArrayList<AppInfo>();
        Cursor c = AppDatabase.db().rawQuery("SELECT type, time FROM " + KEPT
                        + " WHERE time >= ? AND time < ? AND type IN (0, 1) ORDER BY time, _id",
                new String[]{String.valueOf(from), String.valueOf(to)});
        try {
            while (c.moveToNext()) {
                AppInfo info = new AppInfo();
                info.setStatus(c.getInt(0));
                info.setStartTime(c.getLong(1));
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void deleteByIds(Set<Integer> ids) {
        AppDatabase.deleteByIds(TABLE, ids);
    }
}
