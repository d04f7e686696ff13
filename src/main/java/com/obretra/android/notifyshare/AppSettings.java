/*
 * Wraps one private SharedPreferences file, app_settings, in typed getters and setters whose
 * defaults apply until a value is written. Writes use apply, which returns at once and saves in
 * the background, except the staged version code, which is written by commit. Nested groups cover
 * one-time flags, update checks, category change marks and reminder settings. NotifySettings also
 * pushes single-app and night changes to a registered MonitorClient, so a running monitor follows
 * them without rereading.
 */
package com.obretra.android.notifyshare;

import android.content.Context;
import android.content.SharedPreferences;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.common.MonitorClient;

/**
 * Settings and flags kept in SharedPreferences, so they outlive restarts of the app.
 */
public class AppSettings {
    private static final String PREFS = "app_settings";

    /**
     * Fetched on each call from the application instance and never kept, so BaseApplication must
     * exist before any setting is read.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A once-only flag, e.g. a tip that shows until it is marked shown. */
    public static class Flag {
        /**
         * Each Flag owns one boolean key; the three instances below use distinct keys, so they are
         * independent.
         */
        private final String key;

        Flag(String key) {
            this.key = key;
        }

        public boolean isTipShown() {
            // A key never written reads false, so a new flag starts unshown.
            return prefs().getBoolean(key, false);
        }

        public void markTipShown() {
            prefs().edit().putBoolean(key, true).apply();
        }

        public boolean shouldShow() {
            return !isTipShown();
        }

        /**
         * Removing the key, rather than writing false, brings back the default, so shouldShow is
         * true again.
         */
        public void reset() {
            prefs().edit().remove(key).apply();
        }
    }

    public static final Flag bootState = new Flag("boot_state");
    public static final Flag helpTips = new Flag("help_tips_shown");
    public static final Flag tipState = new Flag("water_tip_shown");

    public static boolean isFirstLaunch() {
        // Inverted so that a missing key, as on a fresh install, means first launch.
        return !prefs().getBoolean("first_launch_done", false);
    }

    public static void markFirstLaunchDone() {
        prefs().edit().putBoolean("first_launch_done", true).apply();
    }

    public static int getSavedVersion() {
        return prefs().getInt("version_code", 0);
    }

    public static boolean isVersionChanged() {
        // A missing saved code reads 0, so a fresh install with version 5 gives 0 != 5, true. If
        // no code was saved and the running one cannot be read, both sides are 0 and it gives
        // false.
        return getSavedVersion() != AppForegroundUtil.getVersionCode(BaseApplication.getInstance());
    }

    /**
     * Holds an edit made by saveVersion until commitVersionInfo writes it; it is null when nothing
     * is pending.
     */
    private static SharedPreferences.Editor versionEditor;

    /** Stages the running version code; commitVersionInfo writes it. */
    public static synchronized void saveVersion() {
        // A second call before commitVersionInfo replaces the pending edit with a fresh one.
        versionEditor = prefs().edit().putInt("version_code", AppForegroundUtil.getVersionCode(BaseApplication.getInstance()));
    }

    public static synchronized void commitVersionInfo() {
        if (versionEditor != null) {
            // commit writes synchronously. Clearing the editor afterwards makes a second
            // commitVersionInfo do nothing.
            versionEditor.commit();
            versionEditor = null;
        }
    }

    public static boolean isAgreed() {
        return prefs().getBoolean("agreed", false);
    }

    public static void markAgreed() {
        prefs().edit().putBoolean("agreed", true).apply();
    }

    public static boolean hasUserData() {
        return prefs().getBoolean("user_data_checked", false);
    }

    public static void markUserDataChecked() {
        prefs().edit().putBoolean("user_data_checked", true).apply();
    }

    /**
     * How many versions the newest known one is ahead of currentVersionCode: 0 when this is the
     * newest, negative when no newer version is known.
     */
    public static int getNewVersionCount(int currentVersionCode) {
        int newest = prefs().getInt("new_version_code", -1);
        // A missing key reads -1 and returns -1. Example: newest 12 with current 10 gives 2;
        // newest 10 with current 12 gives -2.
        return newest < 0 ? -1 : newest - currentVersionCode;
    }

    public static String getNewVersionName() {
        return prefs().getString("new_version_name", "");
    }

    /** Records the newest version the server offers. */
    public static void saveNewVersion(int versionCode, String versionName) {
        prefs().edit().putInt("new_version_code", versionCode).putString("new_version_name", versionName).apply();
    }

    public static void markSynced(Context context) {
        // Opens the same file, by name and mode, through the given context instead of prefs().
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong("last_sync_time", System.currentTimeMillis()).apply();
    }

    public static class CalendarGuide {
        public static boolean isShown() {
            return prefs().getBoolean("calendar_guide_shown", false);
        }

        public static void setShown() {
            prefs().edit().putBoolean("calendar_guide_shown", true).apply();
        }
    }

    /** Versions of the category data last taken from the server. */
    public static class ClassifyVersions {
        public static void saveClassifyVersion(int version) {
            prefs().edit().putInt("classify_version", version).apply();
        }

        public static void saveClassifyColorVersion(int version) {
            prefs().edit().putInt("classify_color_version", version).apply();
        }
    }

    /** Change marks of the category data: bumped when new data arrives, cleared with the cache. */
    public static class ClassifyCache {
        public static void clear() {
            // Both marks are removed in one edit, so readers see them go together.
            prefs().edit().remove("classify_info_time").remove("apps_info_time").apply();
        }

        public static void refreshAppsInfo() {
            prefs().edit().putLong("apps_info_time", System.currentTimeMillis()).apply();
        }

        public static void refreshClassifyInfo() {
            prefs().edit().putLong("classify_info_time", System.currentTimeMillis()).apply();
        }
    }

    public static class NotifySettings {
        /** Reminders as status-bar notifications; any other mode shows them as dialogs. */
        public static final int MODE_NOTIFICATION = 1;
        public static final int MODE_DIALOG = 2;

        /** The running monitor while the settings screen is bound to it; changes go to it at once. */
        private static MonitorClient monitor;

        public static int getNotifyMode(Context context) {
            // Defaults to MODE_NOTIFICATION when never set.
            return prefs().getInt("notify_mode", MODE_NOTIFICATION);
        }

        public static void setNotifyModeNotification(Context context) {
            prefs().edit().putInt("notify_mode", MODE_NOTIFICATION).apply();
        }

        public static void setNotifyModeDialog(Context context) {
            prefs().edit().putInt("notify_mode", MODE_DIALOG).apply();
        }

        /** The all-apps limit in minutes. */
        public static int getAllMinutes() {
            // Defaults are 120 minutes for all apps and 30 for a single app.
            return prefs().getInt("all_minutes", 120);
        }

        public static void setAllMinutes(int minutes) {
            prefs().edit().putInt("all_minutes", minutes).apply();
        }

        public static boolean isAllEnabled() {
            return prefs().getBoolean("all_enabled", true);
        }

        public static void setAllEnabled(boolean enabled) {
            prefs().edit().putBoolean("all_enabled", enabled).apply();
        }

        public static void enableAllTime() {
            setAllEnabled(true);
        }

        /** All-apps reminders are on and the last one is at least UsageNotifier.REMIND_INTERVAL_SECONDS old. */
        public static boolean canNotifyOvertime() {
            // A missing time reads 0, so the first check passes on elapsed time alone. The
            // interval, in seconds, is multiplied by 1000L so that the product is computed as a
            // long.
            long last = prefs().getLong("last_overtime_time", 0);
            return isAllEnabled()
                    && System.currentTimeMillis() - last >= UsageNotifier.REMIND_INTERVAL_SECONDS * 1000L;
        }

        public static void markOvertimeNotified() {
            SharedPreferences p = prefs();
            // The time and the incremented count go in one edit. The count returns to zero only
            // through resetDailyState.
            p.edit().putLong("last_overtime_time", System.currentTimeMillis())
                    .putInt("overtime_count", p.getInt("overtime_count", 0) + 1).apply();
        }

        /** All-apps reminders sent today. */
        public static int getOvertimeCount() {
            // Counts every markOvertimeNotified call since the last resetDailyState.
            return prefs().getInt("overtime_count", 0);
        }

        public static void resetDailyState() {
            prefs().edit().putInt("overtime_count", 0).apply();
        }

        public static long getLastUsageSyncTime() {
            return prefs().getLong("last_usage_sync_time", 0);
        }

        public static void setLastUsageSyncTime(long millis) {
            prefs().edit().putLong("last_usage_sync_time", millis).apply();
        }

        /** The single-app continuous-use interval in minutes. */
        public static int getSingleAppMinutes() {
            return prefs().getInt("single_app_minutes", 30);
        }

        public static void setSingleAppMinutes(int minutes) {
            prefs().edit().putInt("single_app_minutes", minutes).apply();
            // Pushed only when a monitor is registered; otherwise registerMonitor sends the stored
            // value when one binds.
            if (monitor != null)
                monitor.setReportInterval(minutes);
        }

        public static boolean isSingleAppEnabled() {
            // Off until enabled, unlike the all-apps and night reminders, which default to on.
            return prefs().getBoolean("single_app_enabled", false);
        }

        public static void enableSingleAppTime() {
            setSingleAppEnabled(true);
        }

        public static void disableSingleAppTime() {
            setSingleAppEnabled(false);
        }

        /**
         * Shared by the enable and disable wrappers, so both the stored flag and a registered
         * monitor follow.
         */
        private static void setSingleAppEnabled(boolean enabled) {
            prefs().edit().putBoolean("single_app_enabled", enabled).apply();
            if (monitor != null)
                monitor.setReportEnabled(enabled);
        }

        public static boolean isNightEnabled() {
            return prefs().getBoolean("night_enabled", true);
        }

        public static void setNightEnabled(boolean enabled) {
            prefs().edit().putBoolean("night_enabled", enabled).apply();
        }

        /** "HH:mm". */
        public static String getNightStart(Context context) {
            // Defaults are 23:00 and 04:00. The setters store the text as given and hand the
            // monitor its hour and minute.
            return prefs().getString("night_start", "23:00");
        }

        public static String getNightEnd(Context context) {
            return prefs().getString("night_end", "04:00");
        }

        public static void setNightStart(Context context, String time) {
            prefs().edit().putString("night_start", time).apply();
            // Stores first, then converts, so an unreadable time reaches the monitor as 0 for that
            // part.
            if (monitor != null)
                monitor.setNightStart(getHour(time), getMinute(time));
        }

        public static void setNightEnd(Context context, String time) {
            prefs().edit().putString("night_end", time).apply();
            if (monitor != null)
                monitor.setNightEnd(getHour(time), getMinute(time));
        }

        /** The hour of "HH:mm", 0 when unreadable. */
        public static int getHour(String time) {
            return part(time, 0);
        }

        public static int getMinute(String time) {
            return part(time, 1);
        }

        private static int part(String time, int index) {
            try {
                // Example: "23:30" gives 23 for index 0 and 30 for index 1, and " 7: 05" trims to
                // 7 and 5. "23" has no index 1 and "ab:cd" is not a number; both are caught and
                // give 0, as does a null time.
                return Integer.parseInt(time.split(":")[index].trim());
            } catch (Exception e) {
                return 0;
            }
        }

        public static long getLastNightRemindTime() {
            return prefs().getLong("last_night_remind_time", 0);
        }

        public static void setLastNightRemindTime(long millis) {
            prefs().edit().putLong("last_night_remind_time", millis).apply();
        }

        /** The permanent usage notification. */
        public static boolean isStatusBarEnabled() {
            return prefs().getBoolean("status_bar_enabled", true);
        }

        /** Hands the stored single-app and night settings to the monitor and keeps it for later changes. */
        public static void registerMonitor(Context context, MonitorClient client) {
            // Kept so later setter calls reach this client. The four pushes below bring it in line
            // with the stored single-app and night values.
            monitor = client;
            client.setReportInterval(getSingleAppMinutes());
            client.setReportEnabled(isSingleAppEnabled());
            String start = getNightStart(context);
            String end = getNightEnd(context);
            client.setNightStart(getHour(start), getMinute(start));
            client.setNightEnd(getHour(end), getMinute(end));
        }

        public static void unregisterMonitor(Context context, MonitorClient client) {
            // Cleared only when the same client is passed, so an unbind from an older client does
            // not drop a newer registration.
            if (monitor == client)
                monitor = null;
        }
    }
}
