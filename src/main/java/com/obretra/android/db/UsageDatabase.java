package com.obretra.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.obretra.android.api.model.AppInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * App sessions: package, name, start time and duration. A session counts towards a span only
 * with the part that lies inside it, so one crossing midnight is split between the two days.
 */
public class UsageDatabase {
    private static final String TABLE = "app_usage";
    private static UsageDatabase instance;

    public static synchronized UsageDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new UsageDatabase();
        }
        return instance;
    }

    /** Stores the session of app that began at its start time and lasted ms. */
    public void record(AppInfo app, long ms) {
        ContentValues cv = new ContentValues();
        cv.put("pkg_name", app.getPackageName());
        cv.put("app_name", app.getAppName());
        cv.put("start_time", app.getStartTime());
        cv.put("duration", ms);
        AppDatabase.db().insert(TABLE, null, cv);
    }

    /**
     * Sessions that overlap [from, to), oldest first, of pkgName or of every package when it is
     * null. Each is returned as recorded, not cut to the span.
     */
    public List<AppInfo> getSessions(long from, long to, String pkgName) {
        String sql = "SELECT pkg_name, app_name, start_time, duration FROM " + TABLE
                + " WHERE start_time < ? AND start_time + duration > CAST(? AS INTEGER)";
        String[] args;
        if (pkgName == null) {
            args = new String[]{String.valueOf(to), String.valueOf(from)};
        } else {
            sql += " AND pkg_name = ?";
            args = new String[]{String.valueOf(to), String.valueOf(from), pkgName};
        }
        List<AppInfo> list = new ArrayList<AppInfo>();
        Cursor c = AppDatabase.db().rawQuery(sql + " ORDER BY start_time, _id", args);
        try {
            while (c.moveToNext()) {
                AppInfo info = new AppInfo();
                info.setPackageName(c.getString(0));
                info.setAppName(c.getString(1));
                info.setStartTime(c.getLong(2));
                info.setUsageTimeMilliseconds(c.getLong(3));
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Each recorded app with its total time and session count, most used first; limit 0: all. */
    public List<AppInfo> getAppTotals(int limit) {
        String sql = "SELECT pkg_name, MAX(app_name), SUM(duration), COUNT(*) FROM " + TABLE
                + " GROUP BY pkg_name ORDER BY SUM(duration) DESC";
        String[] args = null;
        if (limit > 0) {
            sql += " LIMIT CAST(? AS INTEGER)";
            args = new String[]{String.valueOf(limit)};
        }
        List<AppInfo> list = new ArrayList<AppInfo>();
        Cursor c = AppDatabase.db().rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                AppInfo info = new AppInfo();
                info.setPackageName(c.getString(0));
                info.setAppName(c.getString(1));
                info.setUsageTimeMilliseconds(c.getLong(2));
                info.setLaunchCount(c.getInt(3));
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** The part of a session that lies in [from, to). */
    public static long overlap(AppInfo session, long from, long to) {
        long start = Math.max(session.getStartTime(), from);
        long end = Math.min(session.getStartTime() + session.getUsageTimeMilliseconds(), to);
        return Math.max(0, end - start);
    }

    /** Milliseconds pkgName was used from dayStart until now. */
    public long queryUsage(String pkgName, long dayStart) {
        long total = 0;
        for (AppInfo s : getSessions(dayStart, Long.MAX_VALUE / 2, pkgName)) {
            total += overlap(s, dayStart, Long.MAX_VALUE / 2);
        }
        return total;
    }

    /** Milliseconds each package was used on day (yyyyMMdd); unused packages are left out. */
    public Map<String, Long> getUsageTimes(Set<String> pkgNames, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(day / 10000, day / 100 % 100 - 1, day % 100);
        long from = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, 1);
        long to = c.getTimeInMillis();
        Map<String, Long> times = new HashMap<String, Long>();
        for (AppInfo s : getSessions(from, to, null)) {
            if (pkgNames.contains(s.getPackageName())) {
                Long t = times.get(s.getPackageName());
                times.put(s.getPackageName(), (t == null ? 0 : t) + overlap(s, from, to));
            }
        }
        return times;
    }
}
