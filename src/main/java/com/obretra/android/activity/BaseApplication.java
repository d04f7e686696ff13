package com.obretra.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.obretra.android.cache.ImageCache;
import com.obretra.android.db.CfgDatabase;
import com.obretra.android.db.PackageDao;
import com.obretra.android.db.SettingsDatabase;
import com.obretra.android.db.UsageDatabase;
import com.obretra.android.notifyshare.VersionChecker;

/**
 * The application object and the stores the monitor writes to: each finished session goes to
 * usageStore (the day screens read it), appStartStore (starts for the upload) and screenTimeStore
 * (screen time for the upload, and the day recording began).
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static String versionName = "";

    public UsageDatabase usageStore;
    public PackageDao appStartStore;
    public SettingsDatabase screenTimeStore;
    /** App icons by package name, as Bitmaps. */
    public final ImageCache iconCache = new ImageCache();
    public CfgDatabase appConfigStore;
    /** Made by the About page's update check on first use. */
    public VersionChecker versionChecker;

    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    /** Opens the stores. */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        appStartStore = PackageDao.getInstance(app);
        screenTimeStore = SettingsDatabase.getInstance(app);
        appConfigStore = CfgDatabase.getInstance(app);
        usageStore = UsageDatabase.getInstance(app);
    }
}
