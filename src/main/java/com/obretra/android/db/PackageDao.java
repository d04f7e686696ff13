/*
 * Queues app starts in pkg_history for the stats upload. record adds a row of package, start time
 * and duration, and deleteByIds later removes the rows that were sent.
 */
package com.obretra.android.db;

import android.content.ContentValues;
import android.content.Context;

import com.obretra.android.api.model.AppInfo;

import java.util.Set;

/**
 * App starts waiting for the stats upload; the uploaded rows are deleted by id.
 */
public class PackageDao {
    private static final String TABLE = "pkg_history";
    private static PackageDao instance;

    public static synchronized PackageDao getInstance(Context context) {
        if (instance == null) {
            instance = new PackageDao();
        }
        return instance;
    }

    public void record(AppInfo app, long ms) {
        ContentValues cv = new ContentValues();
        cv.put("pkg_name", app.getPackageName());
        cv.put("start_time", app.getStartTime());
        // The duration comes from ms, not from the AppInfo, so callers pass the measured length of
        // the start.
        cv.put("duration", ms);
        AppDatabase.db().insert(TABLE, null, cv);
    }

    public void deleteByIds(Set<Integer> ids) {
        AppDatabase.deleteByIds(TABLE, ids);
    }
}
