/*
 * Reads and writes per-package reminder settings in the app_config table of the shared database,
 * mapping each row to a CfgAppVo. query is the single read path: it turns the matching rows into a
 * map keyed by package name, which getAppConfig and getConfigs narrow down. saveConfig replaces a
 * package's row whole, while updateLastNotifyTime changes only the last reminder time.
 */
package com.obretra.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obretra.android.api.model.CfgAppVo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Per-app reminder settings.
 */
public class CfgDatabase {
    private static final String TABLE = "app_config";
    private static CfgDatabase instance;

    public static synchronized CfgDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CfgDatabase();
        }
        return instance;
    }

    /** Opens the database, creating it on first use. */
    public void open(Context context) {
        AppDatabase.db(context);
    }

    private Map<String, CfgAppVo> query(String where, String[] args) {
        Map<String, CfgAppVo> map = new HashMap<String, CfgAppVo>();
        Cursor c = AppDatabase.db().query(TABLE, new String[]{"pkg_name", "notify_time", "should_notify", "last_notify_time"},
                where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                CfgAppVo cfg = new CfgAppVo();
                cfg.pkgName = c.getString(0);
                cfg.notifyTime = c.getInt(1);
                // should_notify is stored as 1 or 0, and any non-zero value reads as true.
                cfg.shouldNotify = c.getInt(2) != 0;
                cfg.lastNotifyTime = c.getLong(3);
                map.put(cfg.pkgName, cfg);
            }
        } finally {
            c.close();
        }
        return map;
    }

    /** The app's setting, or null when it has none. */
    public CfgAppVo getAppConfig(String pkgName) {
        return query("pkg_name = ?", new String[]{pkgName}).get(pkgName);
    }

    /** The settings of those of the given packages that have one. */
    public Map<String, CfgAppVo> getConfigs(Set<String> pkgNames) {
        Map<String, CfgAppVo> all = query(null, null);
        // Every row is read first. retainAll on the key set then removes from the map itself each
        // entry whose package is not in pkgNames.
        all.keySet().retainAll(pkgNames);
        return all;
    }

    /** Stores cfg; with keepNotifyTime the stored last reminder time is kept instead of cfg's. */
    public synchronized void saveConfig(CfgAppVo cfg, boolean keepNotifyTime) {
        // The old row is read before the write under the object's lock, so two saves on this DAO
        // cannot interleave. With keepNotifyTime, a package that has no row yet falls back to
        // cfg's own lastNotifyTime.
        CfgAppVo old = keepNotifyTime ? getAppConfig(cfg.pkgName) : null;
        ContentValues cv = new ContentValues();
        cv.put("pkg_name", cfg.pkgName);
        cv.put("notify_time", cfg.notifyTime);
        cv.put("should_notify", cfg.shouldNotify ? 1 : 0);
        cv.put("last_notify_time", old != null ? old.lastNotifyTime : cfg.lastNotifyTime);
        AppDatabase.db().insertWithOnConflict(TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateLastNotifyTime(String pkgName, long time) {
        ContentValues cv = new ContentValues();
        cv.put("last_notify_time", time);
        // A package with no row is left as it is, because update changes only existing rows and
        // creates none.
        AppDatabase.db().update(TABLE, cv, "pkg_name = ?", new String[]{pkgName});
    }
}
