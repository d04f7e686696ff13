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
 * Per-app reminder settings, kept in memory after the first read.
 */
public class CfgDatabase {
    private static final String TABLE = "app_config";
    private static CfgDatabase instance;
    private final Context context;
    private Map<String, CfgAppVo> configs;

    private CfgDatabase(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CfgDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CfgDatabase(context);
        }
        return instance;
    }

    /** Reads the stored settings into memory again. */
    public synchronized void open(Context context) {
        Map<String, CfgAppVo> map = new HashMap<String, CfgAppVo>();
        Cursor c = AppDatabase.db(context).rawQuery("SELECT pkg_name, notify_time, should_notify, last_notify_time FROM " + TABLE, null);
        try {
            while (c.moveToNext()) {
                CfgAppVo cfg = new CfgAppVo();
                cfg.pkgName = c.getString(0);
                cfg.notifyTime = c.getInt(1);
                cfg.shouldNotify = c.getInt(2) != 0;
                cfg.lastNotifyTime = c.getLong(3);
                map.put(cfg.pkgName, cfg);
            }
        } finally {
            c.close();
        }
        configs = map;
    }

    private Map<String, CfgAppVo> configs() {
        if (configs == null) {
            open(context);
        }
        return configs;
    }

    public synchronized CfgAppVo getAppConfig(String pkgName) {
        return configs().get(pkgName);
    }

    /** Copies of the settings of the given packages that have one. */
    public synchronized Map<String, CfgAppVo> getConfigs(Set<String> pkgNames) {
        Map<String, CfgAppVo> result = new HashMap<String, CfgAppVo>();
        for (String pkg : pkgNames) {
            CfgAppVo cfg = configs().get(pkg);
            if (cfg != null) {
                CfgAppVo copy = new CfgAppVo();
                copy.pkgName = cfg.pkgName;
                copy.notifyTime = cfg.notifyTime;
                copy.shouldNotify = cfg.shouldNotify;
                copy.lastNotifyTime = cfg.lastNotifyTime;
                result.put(pkg, copy);
            }
        }
        return result;
    }

    /** Stores cfg; with keepNotifyTime the stored last reminder time is kept instead of cfg's. */
    public synchronized void saveConfig(CfgAppVo cfg, boolean keepNotifyTime) {
        CfgAppVo old = configs().get(cfg.pkgName);
        CfgAppVo stored = new CfgAppVo();
        stored.pkgName = cfg.pkgName;
        stored.notifyTime = cfg.notifyTime;
        stored.shouldNotify = cfg.shouldNotify;
        stored.lastNotifyTime = keepNotifyTime && old != null ? old.lastNotifyTime : cfg.lastNotifyTime;
        ContentValues cv = new ContentValues();
        cv.put("pkg_name", stored.pkgName);
        cv.put("notify_time", stored.notifyTime);
        cv.put("should_notify", stored.shouldNotify ? 1 : 0);
        cv.put("last_notify_time", stored.lastNotifyTime);
        AppDatabase.db(context).insertWithOnConflict(TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        configs.put(stored.pkgName, stored);
    }

    public synchronized void updateLastNotifyTime(String pkgName, long time) {
        ContentValues cv = new ContentValues();
        cv.put("last_notify_time", time);
        AppDatabase.db(context).update(TABLE, cv, "pkg_name = ?", new String[]{pkgName});
        CfgAppVo cfg = configs().get(pkgName);
        if (cfg != null) {
            cfg.lastNotifyTime = time;
        }
    }
}
