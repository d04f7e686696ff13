/*
 * Reports the package in front and details of this app and device. getTopApp reads usage events on
 * Android 5.1 and later, or the top running task before that. It keeps the answer and the query
 * time in static fields, so the next call scans only events since then. The other methods read the
 * version code, fill ordered maps of app and system details, and detect YunOS through a system
 * property read by reflection.
 */
package com.obretra.android.notifyshare;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.obretra.android.activity.BaseApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app in front, this app's version and the system it runs on.
 */
public class AppForegroundUtil {
    private static final String TAG = AppForegroundUtil.class.getSimpleName();

    /** Empty unless the system is YunOS. */
    public static final String yunOsVersion = getSystemProperty("ro.yunos.version");

    /**
     * Shared between calls of getTopApp: the last package found, and when the usage events were
     * last read (0 before the first read).
     */
    private static String lastPackage;
    private static long lastQueryMillis;

    /**
     * The package in front: the last move to the foreground the usage stats hold (from Android
     * 5.1 on), else the top running task. With no newer move the last one found stays in front.
     */
    public static String getTopApp(Context context) {
        String top = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            // Scans from a second before the last read, or a whole day back on the first call or
            // when the clock went back. Example: a last read at 10:00:05.000 with now at
            // 10:00:09.000 scans 10:00:04.000 to 10:00:09.001.
            long from = lastQueryMillis > 0 && lastQueryMillis <= now ? lastQueryMillis - 1000 : now - 24 * 3600 * 1000L;
            UsageEvents events = usm == null ? null : usm.queryEvents(from, now + 1);
            if (events != null) {
                UsageEvents.Event event = new UsageEvents.Event();
                while (events.hasNextEvent()) {
                    events.getNextEvent(event);
                    // The last foreground move read in the window wins.
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND)
                        top = event.getPackageName();
                }
                // Updated only when events were read, so a missing service keeps the old window
                // start.
                lastQueryMillis = now;
            }
            // With no move in the window, the previously found package is returned.
            if (top == null)
                top = lastPackage;
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null)
                top = tasks.get(0).topActivity.getPackageName();
        }
        if (top != null)
            lastPackage = top;
        return top;
    }

    /** The package getTopApp found last. */
    public static String getLastPackage() {
        return lastPackage;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogUtils.e(TAG, "failed to read version code", e);
            return 0;
        }
    }

    public static boolean isYunOs() {
        return !TextUtils.isEmpty(yunOsVersion);
    }

    /** This app's name, package and version. */
    public static Map<String, String> getSoftwareInfo() {
        Context context = BaseApplication.getInstance();
        Map<String, String> info = new LinkedHashMap<String, String>();
        info.put("名称", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        info.put("包名", context.getPackageName());
        info.put("版本", BaseApplication.versionName);
        info.put("版本号", String.valueOf(getVersionCode(context)));
        return info;
    }

    public static Map<String, String> getSystemInfo() {
        Map<String, String> info = new LinkedHashMap<String, String>();
        info.put("品牌", Build.BRAND);
        info.put("型号", Build.MODEL);
        info.put("厂商", Build.MANUFACTURER);
        info.put("系统版本", Build.VERSION.RELEASE);
        info.put("SDK", String.valueOf(Build.VERSION.SDK_INT));
        info.put("编译号", Build.DISPLAY);
        if (isYunOs())
            info.put("YunOS", yunOsVersion);
        return info;
    }

    /** Appends text to ss with its first n characters enlarged. */
    public static void applyNumberStyle(Context context, SpannableStringBuilder ss, int n, String text) {
        // Example: with ss "Used " (length 5), n 2 and text "45 min", "45" at 5 to 7 is shown at
        // twice the size. An n beyond the length of text makes setSpan throw.
        int start = ss.length();
        ss.append(text);
        ss.setSpan(new RelativeSizeSpan(2f), start, start + n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            // SystemProperties is hidden from the SDK, so it is reached by reflection. Any failure
            // yields an empty string, which isYunOs reads as not YunOS.
            return (String) c.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
