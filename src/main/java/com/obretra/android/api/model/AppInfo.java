/*
 * Holds one app's use as plain fields with getters and setters: package, display name, icon, start
 * time, usage in milliseconds, launch count, countOfApp and a screen status. compareTo orders by
 * usage, descending, so sorting a list puts the longest-used app first.
 */
package com.obretra.android.api.model;

import android.graphics.drawable.Drawable;

/**
 * One app's use: a single session (start time and duration) or a day's sum with its launch count.
 * The natural order puts the longest use first.
 */
public class AppInfo implements Comparable<AppInfo> {
    private String packageName;
    private String appName;
    private Drawable icon;
    private long startTime;
    /**
     * Usage is in milliseconds, and the adapters convert it to seconds before formatting.
     */
    private long usageTimeMilliseconds;
    private int launchCount;
    private int countOfApp;
    /** For screen events: 1 screen on, other values off. */
    private int status;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getUsageTimeMilliseconds() {
        return usageTimeMilliseconds;
    }

    public void setUsageTimeMilliseconds(long usageTimeMilliseconds) {
        this.usageTimeMilliseconds = usageTimeMilliseconds;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public int getCountOfApp() {
        return countOfApp;
    }

    public void setCountOfApp(int countOfApp) {
        this.countOfApp = countOfApp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int compareTo(AppInfo another) {
        // The arguments are swapped so that larger usage sorts first. For example, 5000 ms against
        // 3000 ms gives a negative result, which places the 5000 ms app earlier. Equal usage gives
        // 0, so a stable sort keeps tied apps in their existing order. Long.compare avoids the
        // overflow that subtracting two longs could hit.
        return Long.compare(another.usageTimeMilliseconds, usageTimeMilliseconds);
    }
}
