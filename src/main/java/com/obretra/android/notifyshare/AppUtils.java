package com.obretra.android.notifyshare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.api.model.TimeRecord;
import com.obretra.android.cache.TodayUsageStore;
import com.obretra.android.db.IconDatabase;
import com.obretra.android.db.RecordTable.RecordContract;
import com.obretra.android.db.ScreenEventDao;
import com.obretra.android.db.SettingsDatabase;
import com.obretra.android.db.UsageDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Queries over the recorded use and the installed apps. A day is counted back from today: 0 is
 * today, n is n days back. A session counts on a day with the part of it that lies in that day;
 * its start (launch) counts on the day it began.
 */
public class AppUtils {
    private static final Map<String, PackageInfo> packages = new HashMap<String, PackageInfo>();
    private static Set<String> homePackages;

    /** Midnight that begins the day `day` days back. */
    static long dayStart(int day) {
        Calendar c = DateUtils.truncateToDay(Calendar.getInstance());
        c.add(Calendar.DAY_OF_MONTH, -day);
        return c.getTimeInMillis();
    }

    /** The day's use per app: time, launches, first start; unsorted. */
    public static List<AppInfo> getAppsOfDay(Context context, int day) {
        long from = dayStart(day);
        long to = dayStart(day - 1);
        Map<String, AppInfo> apps = new LinkedHashMap<String, AppInfo>();
        for (AppInfo s : UsageDatabase.getInstance(context).getSessions(from, to, null)) {
            AppInfo app = apps.get(s.getPackageName());
            if (app == null) {
                app = new AppInfo();
                app.setPackageName(s.getPackageName());
                app.setStartTime(Math.max(s.getStartTime(), from));
                apps.put(s.getPackageName(), app);
            }
            app.setAppName(s.getAppName());
            app.setUsageTimeMilliseconds(app.getUsageTimeMilliseconds() + UsageDatabase.overlap(s, from, to));
            if (s.getStartTime() >= from) {
                app.setLaunchCount(app.getLaunchCount() + 1);
            }
        }
        return new ArrayList<AppInfo>(apps.values());
    }

    /** Apps used on the day that are still installed. */
    public static List<AppInfo> getInstalledApps(Context context, int day) {
        Map<String, PackageInfo> installed = getInstalledPackages(context);
        List<AppInfo> list = new ArrayList<AppInfo>();
        for (AppInfo app : getAppsOfDay(context, day)) {
            if (installed.containsKey(app.getPackageName())) {
                list.add(app);
            }
        }
        return list;
    }

    /** The day's total time, count of apps and launch count; null when nothing was used. */
    public static AppInfo getDayAppInfo(Context context, int day) {
        List<AppInfo> apps = getAppsOfDay(context, day);
        if (apps.isEmpty()) {
            return null;
        }
        AppInfo total = new AppInfo();
        total.setStartTime(dayStart(day));
        total.setCountOfApp(apps.size());
        for (AppInfo app : apps) {
            total.setUsageTimeMilliseconds(total.getUsageTimeMilliseconds() + app.getUsageTimeMilliseconds());
            total.setLaunchCount(total.getLaunchCount() + app.getLaunchCount());
        }
        return total;
    }

    public static long getUsedMilliseconds(Context context, int day) {
        AppInfo total = getDayAppInfo(context, day);
        return total == null ? 0 : total.getUsageTimeMilliseconds();
    }

    public static int getAppStartCount(Context context, int day) {
        AppInfo total = getDayAppInfo(context, day);
        return total == null ? 0 : total.getLaunchCount();
    }

    /** Seconds used on the day, counted from the sessions. */
    public static int getTodayUsedSeconds(Context context, int day) {
        return (int) (getUsedMilliseconds(context, day) / 1000);
    }

    /** Minutes used on the day; today's come from TodayUsageStore, which adds the running counts. */
    public static int getCachedUsedMinutes(Context context, int day) {
        if (day == 0) {
            return TodayUsageStore.getInstance().getUsedMinutes(context);
        }
        return (int) (getUsedMilliseconds(context, day) / 60000);
    }

    /** One entry whose launch count is the day's number of screen-ons. */
    public static List<AppInfo> getScreenOnInfos(Context context, int day) {
        AppInfo screenOn = new AppInfo();
        screenOn.setStatus(1);
        screenOn.setStartTime(dayStart(day));
        for (AppInfo event : getScreenEvents(context, day)) {
            if (event.getStatus() == 1) {
                screenOn.setLaunchCount(screenOn.getLaunchCount() + 1);
            }
        }
        List<AppInfo> list = new ArrayList<AppInfo>();
        list.add(screenOn);
        return list;
    }

    /** The day's screen on (status 1) and off (0) events, oldest first. */
    public static List<AppInfo> getScreenEvents(Context context, int day) {
        return ScreenEventDao.getInstance(context).getScreenEvents(dayStart(day), dayStart(day - 1));
    }

    /** The day's sessions, each cut to the day: start time and duration. */
    public static List<AppInfo> getAppUsages(Context context, int day) {
        return getAppInfos(context, day, null);
    }

    /** The sessions of one app (of every app when pkgName is null) that touch the day, each cut to the day. */
    public static List<AppInfo> getAppInfos(Context context, int day, String pkgName) {
        long from = dayStart(day);
        long to = dayStart(day - 1);
        List<AppInfo> sessions = UsageDatabase.getInstance(context).getSessions(from, to, pkgName);
        for (AppInfo s : sessions) {
            long used = UsageDatabase.overlap(s, from, to);
            s.setStartTime(Math.max(s.getStartTime(), from));
            s.setUsageTimeMilliseconds(used);
            s.setLaunchCount(1);
        }
        return sessions;
    }

    /** Every app ever recorded, by package name, with its total time and launches. */
    public static Map<String, AppInfo> getAppInfoMap(Context context) {
        Map<String, AppInfo> map = new HashMap<String, AppInfo>();
        for (AppInfo app : UsageDatabase.getInstance(context).getAppTotals(0)) {
            map.put(app.getPackageName(), app);
        }
        return map;
    }

    /** The limit most used apps since recording began, most used first, with their icons. */
    public static List<AppInfo> queryApps(Context context, int limit) {
        List<AppInfo> apps = UsageDatabase.getInstance(context).getAppTotals(limit);
        Set<String> pkgNames = new HashSet<String>();
        for (AppInfo app : apps) {
            pkgNames.add(app.getPackageName());
        }
        Map<String, Bitmap> icons = IconDatabase.getInstance(context).getIcons(pkgNames);
        for (AppInfo app : apps) {
            Bitmap icon = icons.get(app.getPackageName());
            if (icon != null) {
                app.setIcon(new BitmapDrawable(context.getResources(), icon));
            }
        }
        return apps;
    }

    /** Recorded apps that are no longer installed. */
    public static List<String> getRemovedApps(Context context) {
        Map<String, PackageInfo> installed = getInstalledPackages(context);
        List<String> removed = new ArrayList<String>();
        for (String pkg : getAppInfoMap(context).keySet()) {
            if (!installed.containsKey(pkg)) {
                removed.add(pkg);
            }
        }
        return removed;
    }

    /**
     * -1 for a day before recording began, 1 for a day with recorded use, 0 for one without.
     */
    public static int getRangeState(int day) {
        Context context = BaseApplication.getInstance();
        long begin = SettingsDatabase.getInstance(context).getBeginDate();
        if (dayStart(day) < DateUtils.getStartOfDay(begin)) {
            return -1;
        }
        return getUsedMilliseconds(context, day) > 0 ? 1 : 0;
    }

    /** Days of use from the day recording began to the day `day` days back, at least 1. */
    public static int getUserTime(int day) {
        long begin = SettingsDatabase.getInstance(BaseApplication.getInstance()).getBeginDate();
        return Math.max(1, DateUtils.daysBetween(begin, dayStart(day)) + 1);
    }

    /** The time records created on the day, newest first. */
    public static List<TimeRecord> getTimeRecords(Context context, int day) {
        List<TimeRecord> records = new ArrayList<TimeRecord>();
        Cursor cursor = context.getContentResolver().query(RecordContract.CONTENT_URI, null,
                "create_time >= ? AND create_time < ?",
                new String[]{String.valueOf(dayStart(day)), String.valueOf(dayStart(day - 1))}, null);
        try {
            while (CursorUtil.moveToNext(cursor)) {
                records.add(toTimeRecord(cursor));
            }
        } finally {
            CursorUtil.close(cursor);
        }
        Collections.sort(records);
        return records;
    }

    /** The record in the cursor's current row. */
    public static TimeRecord toTimeRecord(Cursor cursor) {
        TimeRecord tr = new TimeRecord();
        tr.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        tr.appName = cursor.getString(cursor.getColumnIndexOrThrow("app_name"));
        tr.pkgName = cursor.getString(cursor.getColumnIndexOrThrow("pkg_name"));
        tr.typeName = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        tr.typeId = cursor.getInt(cursor.getColumnIndexOrThrow("type_id"));
        tr.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
        tr.timeCondition = cursor.getInt(cursor.getColumnIndexOrThrow("time_condition"));
        tr.remark = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        tr.createTime = cursor.getLong(cursor.getColumnIndexOrThrow("create_time"));
        return tr;
    }

    private static synchronized Set<String> getHomePackages(Context context) {
        if (homePackages == null) {
            Set<String> set = new HashSet<String>();
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            for (ResolveInfo ri : context.getPackageManager().queryIntentActivities(home, 0)) {
                set.add(ri.activityInfo.packageName);
            }
            homePackages = set;
        }
        return homePackages;
    }

    /** The home screens: time on them is no app use. */
    public static List<String> getBlackPackageNames(Context context) {
        return new ArrayList<String>(getHomePackages(context));
    }

    public static boolean isAppBlocked(Context context, String pkgName) {
        return TodayUsageStore.getInstance().getBlackList(context).contains(pkgName);
    }

    /** No package, this app itself or a home screen: not tracked. */
    public static boolean isIgnoredPackage(String pkgName) {
        Context context = BaseApplication.getInstance();
        return TextUtils.isEmpty(pkgName) || pkgName.equals(context.getPackageName())
                || getHomePackages(context).contains(pkgName);
    }

    /** Apps a user runs: not system ones unless they can be launched, nor ignored ones. */
    private static boolean isUserApp(Context context, PackageInfo info) {
        ApplicationInfo ai = info.applicationInfo;
        return !isIgnoredPackage(info.packageName) && (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                || context.getPackageManager().getLaunchIntentForPackage(info.packageName) != null);
    }

    /** The installed user apps by package name; also refreshes the lookup getPackageInfo uses. */
    public static Map<String, PackageInfo> getInstalledPackages(Context context) {
        Map<String, PackageInfo> map = new HashMap<String, PackageInfo>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (isUserApp(context, info)) {
                map.put(info.packageName, info);
            }
        }
        synchronized (packages) {
            packages.clear();
            packages.putAll(map);
        }
        return map;
    }

    /** The installed user app pkgName, or null (not installed, system or ignored). */
    public static PackageInfo getPackageInfo(String pkgName, Context context) {
        if (isIgnoredPackage(pkgName)) {
            return null;
        }
        synchronized (packages) {
            PackageInfo info = packages.get(pkgName);
            if (info != null) {
                return info;
            }
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (!isUserApp(context, info)) {
                return null;
            }
            synchronized (packages) {
                packages.put(pkgName, info);
            }
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's icon as a bitmap, or null when the package is unknown. */
    public static Bitmap loadIconBitmap(Context context, String pkgName) {
        Drawable icon;
        try {
            icon = context.getPackageManager().getApplicationIcon(pkgName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        icon.setBounds(0, 0, w, h);
        icon.draw(canvas);
        return bmp;
    }
}
