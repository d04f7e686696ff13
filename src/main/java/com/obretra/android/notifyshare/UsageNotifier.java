/*
 * Tracks how long the device and the front app have been used today and raises reminders: a
 * total-usage alert whose threshold moves 30 minutes further after each alert, a limit alert for
 * apps configured to notify, a night sleep reminder, and an ongoing status notification showing
 * counts and an arc. All state is held in static fields. onAppForeground must run when an app
 * comes to the front to set the session start, the baseline usage and the app config, which
 * checkUsageLimits then reads on each periodic check. Each alert becomes either a notification or,
 * in the other notify mode, a dialog posted to the main thread.
 */
package com.obretra.android.notifyshare;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.Html;
import android.widget.RemoteViews;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.activity.FeedBackActivity;
import com.obretra.android.activity.MainActivity;
import com.obretra.android.api.ApiTaker;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.api.model.CfgAppVo;
import com.obretra.android.cache.TodayUsageStore;
import com.obretra.android.db.UsageDatabase;
import com.obretra.androidnsbaqg.R;
import com.umeng.a.f;

import java.util.Calendar;
import java.util.Set;

public class UsageNotifier {
    public static final String TAG = UsageNotifier.class.getSimpleName();

    /**
     * Each alert kind has its own notification id, so a new alert replaces the previous one of the
     * same kind instead of stacking up.
     */
    public static final int USAGE_NOTIFY_ID = 1;    //提醒时间通知
    public static final int SLEEP_NOTIFY_ID = 2;    //晚间通知
    public static final int OVERTIME_NOTIFY_ID = 3;
    /**
     * Broadcast sent when the body of a normal notification is tapped; it carries the notification
     * id and the content as extras.
     */
    public static final String CANCEL_ACTION = "com.obretra.android.notify.cancel";
    public static final String EXTRA_ACTION_ID = "action_id";
    public static final String EXTRA_NOTIFY_CONTENT = "notify_content";
    /**
     * Read once when the class loads, so BaseApplication must already exist by the first use of
     * this class.
     */
    private static BaseApplication app = BaseApplication.getInstance();

    /**
     * Night window used by checkUsageLimits, compared by hour only: with the defaults, 23 and 4,
     * the hours 23:00–23:59 and 00:00–04:59 count as night.
     */
    private static int nightStartHour = 23;
    private static int nightStartMinute = 0;
    private static int nightEndHour = 4;
    private static int nightEndMinute = 0;



    /**
     * Clears today's cached usage, then sets the status counters to -1, re-reads today's seconds
     * and redraws the status notification.
     */
    public static void clearUsageData(Context context) {
        TodayUsageStore.getInstance().clearCache();

        resetState(context, true);
    }

    public static long queryAppUsage(Context context, String pkgName) {
        // Usage recorded for pkgName since the start of the current day.
        return UsageDatabase.getInstance(context).queryUsage(pkgName, DateUtils.getStartOfDay(System.currentTimeMillis()));
    }

    /**
     * Starts a foreground session: baseUsedMinutes, sessionStartMillis, overtimeCount and
     * initialUsedSeconds become the fixed reference that checkUsageLimits adds elapsed time to.
     */
    public static void onAppForeground(Context context, String pkgName) {
        baseUsedMinutes = AppSettings.NotifySettings.getAllMinutes();
        sessionStartMillis = System.currentTimeMillis();

        long lastUsageSyncTime = AppSettings.NotifySettings.getLastUsageSyncTime();
        // On a new day the daily state is reset before overtimeCount is read below, so the count
        // already reflects the reset.
        boolean needsReset = DateUtils.daysBetween(sessionStartMillis, lastUsageSyncTime) != 0;
        if (needsReset) {
            AppSettings.NotifySettings.setLastUsageSyncTime(sessionStartMillis);
            AppSettings.NotifySettings.resetDailyState();
        }

        overtimeCount = AppSettings.NotifySettings.getOvertimeCount();
        initialUsedSeconds = AppUtils.getTodayUsedSeconds(context, 0);

        currentAppCfg = app.appConfigStore.getAppConfig(pkgName);
        // Apps with no config, or not set to notify, leave currentAppCfg null, which turns off the
        // per-app check in checkUsageLimits.
        if (currentAppCfg == null || !currentAppCfg.shouldNotify) {
            currentAppCfg = null;
            return;
        }

        long now = sessionStartMillis;
        if (DateUtils.daysBetween(currentAppCfg.lastNotifyTime, now) != 0)
            lastUsageSync = queryAppUsage(context, currentAppCfg.pkgName);
    }

    /**
     * Called repeatedly while pkg is in front, and only after onAppForeground has filled the
     * session fields. It runs in order: the total-usage check, the per-app limit, the night
     * reminder and the status-bar update.
     */
    public static void checkUsageLimits(Context context, String pkg) {
        // 白名单管理
        totalUsedMinutes = initialUsedSeconds / MINUTE_SECONDS;
        Set<String> blackList = TodayUsageStore.getInstance().getBlackList(context);
        if (blackList.contains(pkg) == false) {

            long currentMillis = System.currentTimeMillis();
            // Example: initialUsedSeconds 3000 plus 10 minutes in this session gives (3000 + 600)
            // / 60 = 60 minutes.
            totalUsedMinutes = (int)(initialUsedSeconds + (currentMillis - sessionStartMillis) / 1000) / MINUTE_SECONDS;
            // Threshold for the next alert: with baseUsedMinutes 60 and two alerts already sent,
            // the next fires at 60 + 2 × 30 = 120 minutes.
            int mustSend = baseUsedMinutes + overtimeCount * OVERTIME_STEP_MINUTES;
            if (totalUsedMinutes >= mustSend) {
                // More than 1440 minutes, a full day, cannot be real usage, so the cache is
                // cleared and the session restarted instead of alerting.
                if (totalUsedMinutes > 24 * 60) {
                    Exception exception = new Exception(String.format("The system is crazy!!! look, now time used: %sh, startTime: %d, totalUsedMinutes: %d", totalUsedMinutes, sessionStartMillis/1000, totalUsedMinutes));
                    LogUtils.e(TAG, exception.getMessage(), exception);
                    f.a(context, exception);

                    //reset todayusagestore
                    TodayUsageStore.getInstance().clearCache();

                    //reset context
                    onAppForeground(context, pkg);
                    return;
                }

                // overtimeCount rises only when an alert is actually sent, which moves the
                // threshold 30 minutes further.
                if (AppSettings.NotifySettings.canNotifyOvertime()) {
                    overtimeCount++;

                    //标注时间
                    AppSettings.NotifySettings.markOvertimeNotified();

                    notifyTotalUsedTime(context, totalUsedMinutes);
                }
            }

        }


    //处理用户设置的app的通知
        if (currentAppCfg != null && currentAppCfg.shouldNotify) {
            boolean sameDay = false;
            long now = System.currentTimeMillis();

            //获取app名称
            PackageManager pm = context.getPackageManager();
            String appName;
            // When the label cannot be read, the alert uses an empty app name.
            try {
                ApplicationInfo aInfo = pm.getApplicationInfo(currentAppCfg.pkgName, PackageManager.GET_META_DATA);
                appName = (String) pm.getApplicationLabel(aInfo);
            } catch (Exception e) {
                e.printStackTrace();
                appName = "";
            }

            // Already notified today: only the 30-minute spacing is checked here, not the app's
            // own time limit.
            if (DateUtils.daysBetween(currentAppCfg.lastNotifyTime, now) == 0) {
                sameDay = true;
                LogUtils.v(TAG, "curAppCfg is --------:" + currentAppCfg.toString());
                if (now - currentAppCfg.lastNotifyTime >= 30 * 60 * 1000) { //用户设置的app一天内的通知，30分钟内不重复通知
                    notifyAppOvertime(context, appName, currentAppCfg.notifyTime);

                    // Updating both the in-memory config and the store keeps later checks, both in
                    // this session and after a restart, on the same-day path.
                    currentAppCfg.lastNotifyTime = now;
                    app.appConfigStore.updateLastNotifyTime(currentAppCfg.pkgName, now);
                }
            }

            // The first alert of the day waits until this foreground session has lasted notifyTime
            // seconds; for example, a notifyTime of 1800 fires after 30 minutes in front.
            if (sameDay == false) {
                long appForegroundSeconds = (System.currentTimeMillis() - sessionStartMillis) / 1000;
                if (appForegroundSeconds >= currentAppCfg.notifyTime) {
                    notifyAppOvertime(context, appName, currentAppCfg.notifyTime);

                    currentAppCfg.lastNotifyTime = now;
                    app.appConfigStore.updateLastNotifyTime(currentAppCfg.pkgName, now);
                }
            }

        }

        //夜间通知保留策略
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= nightStartHour || hour <= nightEndHour) {

            if (AppSettings.NotifySettings.isNightEnabled()) {
                long lastNotifyTime = AppSettings.NotifySettings.getLastNightRemindTime();
                long pastMinutes = (System.currentTimeMillis() - lastNotifyTime) / (60 * 1000);
                // Sends at most one night reminder per hour (more than 60 minutes since the last
                // one), and none in the first 6 seconds of a session.
                if (pastMinutes > 1 * 60 && System.currentTimeMillis() - sessionStartMillis >= 6 * 1000) {
                    notifySleepTime(context);

                    AppSettings.NotifySettings.setLastNightRemindTime(System.currentTimeMillis());
                }
            }
        }

        // Runs on every check but redraws only when a shown value has changed.
        if (AppSettings.NotifySettings.isStatusBarEnabled()) {
            refreshStatusIfChanged(context);
        } else {
            cancelStatusNotification(context);
        }
    }

    /**
     * Session state shared by onAppForeground and checkUsageLimits; -1 marks initialUsedSeconds
     * and totalUsedMinutes as not yet computed, and refreshStatusIfChanged falls back to the cache
     * while totalUsedMinutes is negative.
     */
    public static long sessionStartMillis;
    public static int overtimeCount;
    public static int baseUsedMinutes = 0;
    public static int initialUsedSeconds = -1;
    public static int totalUsedMinutes = -1;
    public static CfgAppVo currentAppCfg;
    public static long lastUsageSync;

    public static final int REMIND_INTERVAL_SECONDS = 3 * 60;
    /**
     * Minutes added to the total-usage threshold after each alert.
     */
    public static final int OVERTIME_STEP_MINUTES = 30;
    public static final int MINUTE_SECONDS = 60;
    /**
     * From 23:00 to 05:59 only the default sound is removed; any other defaults already set on the
     * notification stay.
     */
    private static Notification silenceNightNotification(Notification notification) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        boolean silent = hour >= 23 || hour < 6;
        if (silent) {
            notification.defaults &= ~Notification.DEFAULT_SOUND;
        }
        return notification;
    }

    //发送一条普通的通知
    private static void sendNotification(Context c, int id, String title, String content) {
        RemoteViews rv = new RemoteViews(c.getPackageName(), R.layout.notification_normal);
        rv.setTextViewText(R.id.title, title);
        rv.setTextViewText(R.id.content, Html.fromHtml("<p>" + content.replace("\n", "") + "</p>"));
        rv.setTextViewText(R.id.time, DateUtils.formatTime(System.currentTimeMillis()));

        Intent cancelIntent = new Intent(CANCEL_ACTION);
        cancelIntent.putExtra(EXTRA_ACTION_ID, id);
        cancelIntent.putExtra(EXTRA_NOTIFY_CONTENT, content);
        PendingIntent pCancelAction = PendingIntent.getBroadcast(c, id, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.notify_normal, pCancelAction);

        NotificationManager mgr = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(c);
        builder.setTicker(title + "\n" + Html.fromHtml("<p>" + content.replace("\n", "") + "</p>"))
                .setContent(rv)
                .setSmallIcon(R.drawable.icon_small)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_LOW)
                .setDefaults(Notification.DEFAULT_ALL)
                .setOnlyAlertOnce(true)
        ;
        // setOnlyAlertOnce keeps an update to a notification that is still showing from sounding
        // again.
        mgr.notify(id, silenceNightNotification(builder.build()));
    }

    public static void notifyTotalUsedTime(Context c, int minuteUsed) {
        final int id = UsageNotifier.USAGE_NOTIFY_ID;
        String title = c.getString(R.string.notify_use_time);
        String format = ShareTextFormatter.pick(c.getResources().getStringArray(R.array.notification_total_used_time));
        // minuteUsed is turned into seconds for formatDuration, and the result fills the template
        // picked from notification_total_used_time.
        String duration = DateUtils.formatDuration(c, minuteUsed * MINUTE_SECONDS);
        String content = String.format(format, duration);

        // Any notify mode other than MODE_NOTIFICATION shows a dialog on the main thread instead;
        // the other alert methods below branch the same way.
        if (AppSettings.NotifySettings.getNotifyMode(c) == AppSettings.NotifySettings.MODE_NOTIFICATION) {
            sendNotification(c, id, title, content);
        } else {
            showDialogOnMain(c, title, content);
        }
    }

    public static void notifySleepTime(Context context) {
        final int id = UsageNotifier.SLEEP_NOTIFY_ID;
        String title = context.getString(R.string.notify_sleep);
        String format = ShareTextFormatter.pick(context.getResources().getStringArray(R.array.notification_night));
        // String.format still parses the template even without arguments, so a literal percent
        // sign in the night strings must be written as %%.
        String content = String.format(format);

        if (AppSettings.NotifySettings.getNotifyMode(context) == AppSettings.NotifySettings.MODE_NOTIFICATION) {
            sendNotification(context, id, title, content);
        } else {
            showDialogOnMain(context, title, content);
        }
    }

    /**
     * secondsUsed is the configured limit passed in by checkUsageLimits (notifyTime); it fills the
     * second placeholder, after the app name.
     */
    public static void notifyAppOvertime(Context context, String appName, int secondsUsed) {
        final int id = UsageNotifier.OVERTIME_NOTIFY_ID;
        String title = context.getString(R.string.notify_overtime);
        String template = ShareTextFormatter.pick(context.getResources().getStringArray(R.array.notification_app));
        String duration = DateUtils.formatDuration(context, secondsUsed);
        String content = String.format(template, appName, duration);

        if (AppSettings.NotifySettings.getNotifyMode(context) == AppSettings.NotifySettings.MODE_NOTIFICATION) {
            sendNotification(context, id, title, content);
        } else {
            showDialogOnMain(context, title, content);
        }
    }


    public static final int STATUS_NOTIFY_ID = 5;
    /**
     * Last values drawn in the status notification; -1 means unknown and forces a reload from the
     * cache or store at the next update.
     */
    private static int cachedUsedMinutes = -1;
    private static int screenOnCount = -1;
    private static int appUsedCount = -1;
    private static int appStartCount = -1;

    public static void refreshStatusIfChanged(Context context) {
        int used;
        // Until checkUsageLimits has computed a total, the cached minutes are used.
        if (totalUsedMinutes < 0) {
            used = AppUtils.getCachedUsedMinutes(context, 0);
        } else {
            used = totalUsedMinutes;
        }

        int screenOn = TodayUsageStore.getInstance().getScreenOnCount(context);
        int starts = TodayUsageStore.getInstance().getAppStartCount(context);
        int usages = TodayUsageStore.getInstance().getAppUsedCount(context);
        // A change in any of the four shown values stores the new values and redraws; otherwise
        // the notification is left alone.
        if (cachedUsedMinutes != used
                || screenOn != screenOnCount
                || starts != appStartCount
                || usages != appUsedCount) {
            cachedUsedMinutes = used;
            screenOnCount = screenOn;
            appStartCount = starts;
            appUsedCount = usages;
            updateStatusBar(context);
        }
    }

    public static void cancelStatusNotification(Context context) {
        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.cancel(STATUS_NOTIFY_ID);
    }

    /**
     * With alsoUpdate true, the counters are set to -1 so updateStatusBar reloads them, and
     * today's seconds are read again; with false, the status notification is redrawn from the
     * current values.
     */
    public static void resetState(Context context, boolean alsoUpdate) {
        if (alsoUpdate) {
            appStartCount = -1;
            appUsedCount = -1;
            screenOnCount = -1;
            // To refresh from cache.
            cachedUsedMinutes = -1;
            initialUsedSeconds = AppUtils.getTodayUsedSeconds(context, 0);
        }
        updateStatusBar(context);
    }

    /**
     * Builds an ongoing notification that cannot be cleared and opens MainActivity; isYunOs()
     * picks a separate layout.
     */
    private static Notification buildStatusNotification(Context context) {
        RemoteViews rv;

        if (AppForegroundUtil.isYunOs()) {
            rv = new RemoteViews(context.getPackageName(), R.layout.notification_permanent_yunos);
        } else {
            rv = new RemoteViews(context.getPackageName(), R.layout.notification_permanent);
        }

        Notification notification = new Notification();
        notification.contentView = rv;
        notification.contentIntent = PendingIntent.getActivity(context, 1, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.when = System.currentTimeMillis();
        notification.icon = R.drawable.icon_status;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * Returns the posted notification, or null when the status bar is disabled or the minutes
     * exceed 1440; in the second case the cache and session are cleared and nothing is posted.
     */
    public static Notification updateStatusBar(Context context) {
        Notification notification = null;

        if (AppSettings.NotifySettings.isStatusBarEnabled()) {
            if (cachedUsedMinutes < 0) {
                cachedUsedMinutes = AppUtils.getCachedUsedMinutes(context, 0);
                if (cachedUsedMinutes > 24 * 60) {
                    f.a(context, new Exception("The system is crazy, now time from cache: " + cachedUsedMinutes));

                    //reset todayusagestore
                    TodayUsageStore.getInstance().clearCache();

                    //reset context
                    ApiTaker.clearSession();
                    return notification;
                }
            } else {
                if (cachedUsedMinutes > 24 * 60) {
                    f.a(context, new Exception("The system is crazy, now time from normal: " + cachedUsedMinutes));

                    //reset todayusagestore
                    TodayUsageStore.getInstance().clearCache();

                    //reset context
                    ApiTaker.clearSession();

                    return notification;
                }
            }

            // Counters still at -1 are loaded from the store just before drawing.
            if (screenOnCount < 0) {
                screenOnCount = TodayUsageStore.getInstance().getScreenOnCount(context);
            }
            if (appStartCount < 0) {
                appStartCount = TodayUsageStore.getInstance().getAppStartCount(context);
            }
            if (appUsedCount < 0) {
                appUsedCount = TodayUsageStore.getInstance().getAppUsedCount(context);
            }

            notification = buildStatusNotification(context);
            fillStatusViews(context, notification.contentView);
            NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mgr.notify(STATUS_NOTIFY_ID, notification);
        }

        return notification;
    }

    protected static void fillStatusViews(Context context, RemoteViews rv) {
        // Text comes from the cached fields; the isYunOs() layout puts each count and its label in
        // one view with tab padding.
        String duration = DateUtils.formatDuration(context, cachedUsedMinutes * MINUTE_SECONDS);

        if (AppForegroundUtil.isYunOs()) {
            rv.setTextViewText(R.id.tvTotalUsed, formatHours(duration));
            rv.setTextViewText(R.id.tvAppStartCount, "\t\t" + String.valueOf(appStartCount) + "\n\n" + context.getString(R.string.app_start));
            rv.setTextViewText(R.id.tvAppUsedCount,  "\t\t" + String.valueOf(appUsedCount) + "\n\n"  + context.getString(R.string.app_usage));
            rv.setTextViewText(R.id.tvScreenOnCount, "\t\t\t" + String.valueOf(screenOnCount) + "\n\n\t" + context.getString(R.string.screen));
        } else {
            rv.setTextViewText(R.id.tvTotalUsed, formatHours(duration));
            rv.setTextViewText(R.id.tvScreenOnCount, String.valueOf(screenOnCount));
            rv.setTextViewText(R.id.tvAppStartCount, String.valueOf(appStartCount));
            rv.setTextViewText(R.id.tvAppUsedCount, String.valueOf(appUsedCount));
        }

    //画圈圈圈圈圈圈圈圈圈圈
        Bitmap arcBitmap = Bitmap.createBitmap(DensityUtils.dpToPx(context, 52f), DensityUtils.dpToPx(context, 52f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(arcBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int color = Color.rgb(0, 246, 255);

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);//设置空心
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 2f));//圆弧宽度

        //了解圆弧角度计算上的一些特殊性，总结如下：
        //
        // 0度是指的x轴正方向那个位置，而且total为负值，则表示逆时针读取数据。
        // 如果total>360或total<-360，则按360处理
        // 记得当需要中空时设置paint为STROKE

        RectF oval = new RectF(DensityUtils.dpToPx(context, 1f), DensityUtils.dpToPx(context, 1f), DensityUtils.dpToPx(context, 51f), DensityUtils.dpToPx(context, 51f));//矩形
        // Each hour is 15 degrees, drawn clockwise from the top (270); for example, 90 minutes
        // gives round(1.5 × 15) = 23 degrees, and 24 hours make a full circle.
        int sweepAngle = Math.round(cachedUsedMinutes/60f*15); // 12时，转了180度
        LogUtils.i(TAG, "----------angle :" + sweepAngle);

        canvas.drawArc(oval, 270, sweepAngle, false, paint);
        rv.setImageViewBitmap(R.id.percent_arc_iv, arcBitmap);
    }

    /**
     * When the hour unit is followed by more text, the text after it moves to a second line; a
     * string that ends with the hour unit or lacks it is returned unchanged.
     */
    private static String formatHours(String timeStr) {
        if (timeStr.contains(app.getString(R.string.hour))) {
            if (timeStr.endsWith(app.getString(R.string.hour)) == false) {
                String[] split = timeStr.split(app.getString(R.string.hour));
                timeStr = split[0] + app.getString(R.string.hour) + "\n"+ split[1];
            }
        }
        return timeStr;
    }

    /**
     * 反馈提示，点击跳转反馈页面
     */
    public static void sendFeedbackNotification(Context c, String title, String content) {
        Intent intent = new Intent(c, FeedBackActivity.class);
        // NEW_TASK allows starting from a context that is not an activity, and CLEAR_TOP reuses an
        // existing FeedBackActivity by removing activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0 before creating
        // this one.
        PendingIntent pIntent = PendingIntent.getActivity(c, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager mgr = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(c);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.drawable.icon_small);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setLargeIcon(BitmapFactory.decodeResource(c.getResources(), R.drawable.icon)); //设置大图标
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(pIntent);
        mgr.notify(FEEDBACK_NOTIFY_ID, silenceNightNotification(builder.build()));
    }
    public static final int FEEDBACK_NOTIFY_ID = 4;



    /**
     * Posts an OvertimeDialogTask to the main looper, so callers on any thread can show the
     * dialog.
     */
    public static void showDialogOnMain(final Context context, final String title, final String content) {
        Handler mainThreadHandler = new Handler(context.getMainLooper());

        final Runnable r = new OvertimeDialogTask(context, title, content);

        mainThreadHandler.post(r);
    }

    public static void notifySingleAppLimit(Context context, AppInfo appInfo, int interval, int times) {
        final int id = SINGLE_APP_NOTIFY_ID;

        String title = String.format(context.getString(R.string.single_app_notify_title), appInfo.getAppName());
        // interval × times is the value passed to formatDurationShort; for example, interval 600
        // and times 3 gives 1800.
        String content = String.format(context.getString(R.string.single_app_notify_content), DateUtils.formatDurationShort(context, interval * times));
        if (AppSettings.NotifySettings.getNotifyMode(context) == AppSettings.NotifySettings.MODE_NOTIFICATION) {
            sendNotification(context, id, title, content);
        } else {
            showDialogOnMain(context, title, content);
        }

    }
    public static final int SINGLE_APP_NOTIFY_ID = 6;




    /**
     * Changes the night window read by checkUsageLimits; the values are static and are not saved
     * here, so they last only while the process runs.
     */
    public static void setNightStart(int nightStartHour, int nightStartMinute) {
        UsageNotifier.nightStartHour = nightStartHour;
        UsageNotifier.nightStartMinute = nightStartMinute;
    }

    public static void setNightEnd(int nightEndHour, int nightEndMinute) {
        UsageNotifier.nightEndHour = nightEndHour;
        UsageNotifier.nightEndMinute = nightEndMinute;

    }
}
