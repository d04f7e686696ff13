/*
 * Tracks which app is in the foreground and how long it has been there, and also reacts to the
 * boot and shutdown broadcasts. A PeriodicTimer scheduled with 1000 ms drives TickTask, which runs
 * checkTime on the main thread. checkTime posts day-change and near-midnight messages to
 * MessageHandler, then calls checkTopApp. checkTopApp measures the current session, sends
 * usage-limit notices at each interval, and submits a UsageCollectTask to a single-thread
 * executor. That task detects app switches and closes each finished session through recordUsage
 * into the usage stores. All state lives in static fields shared between the main thread and the
 * executor thread. Ticks run only after startMonitoring, and a screen-off tick stops them again.
 */
package com.obretra.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;

import com.obretra.android.api.ApiTaker;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.cache.ImageCache;
import com.obretra.android.cache.TodayUsageStore;
import com.obretra.android.db.ScreenEventDao;
import com.obretra.android.notifyshare.AppForegroundUtil;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.LogUtils;
import com.obretra.android.notifyshare.PeriodicTimer;
import com.obretra.android.notifyshare.StopWatch;
import com.obretra.android.notifyshare.StringUtils;
import com.obretra.android.notifyshare.UsageNotifier;
import com.obretra.androidnsbaqg.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceScheduler extends BroadcastReceiver {
    private static final int MSG_NEW_DAY = 1;
    private static final int MSG_TOO_LONG = 2;
    private static final int MSG_APP_CHANGED = 3;
    private static final int MSG_MIDNIGHT = 4;

    private static final String LOG_TAG = ServiceScheduler.class.getSimpleName();
    /**
     * Package of the session being timed; "" before the first session, and null after
     * startMonitoring and after recordUsage.
     */
    private static String currentPackage = "";
    private static long usageSeconds;
    /**
     * One AppInfo reused for every session, whose start time marks when the current app came to
     * the front; it is also the lock in setReportInterval.
     */
    private static AppInfo currentApp = new AppInfo();

    private static PeriodicTimer timer;
    /**
     * One worker thread, so collect tasks run one at a time in the order the ticks submit them.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    static BaseApplication app = BaseApplication.getInstance();

    private static int today = 0;
    /**
     * Starts at 0, so the first checkTime that sees a different day posts MSG_NEW_DAY.
     */
    private static int currentDay = 0;
    /** The day whose MSG_MIDNIGHT was posted. */
    private static int midnightDay = 0;
    /**
     * -1 means no interval is set, and the reportIntervalMinutes > 0 check then blocks every limit
     * notice.
     */
    private static int reportIntervalMinutes = -1;
    /**
     * Usage in seconds at which the next limit notice fires; it is raised by one interval after
     * each notice.
     */
    private static long nextReportSeconds = -1;
    private static boolean reportEnabled;

    private static Handler handler = new MessageHandler();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The application is initialised before either broadcast is handled.
        initApp(context);
        if (StringUtils.isEqual(Intent.ACTION_BOOT_COMPLETED, action)) {
            AppSettings.bootState.reset();
            Intent serviceIntent = new Intent(context, MonitorService.class);
            context.startService(serviceIntent);
            ScreenWakeHelper.onBoot();
            ScreenEventDao.getInstance(context).logEvent(10);
            LogUtils.i(LOG_TAG, "收到系统启动提示，自启完成！");
        } else if (StringUtils.isEqual(Intent.ACTION_SHUTDOWN, action)) {
            LogUtils.i(LOG_TAG, "系统关机！");
            ScreenWakeHelper.onShutdown();
            ScreenEventDao.getInstance(context).logEvent(11);
        }
    }

    public static void checkTime(Context context) {
        // Recomputed on every tick, so a date change is caught within one tick.
        today = DateUtils.getDay(System.currentTimeMillis());
        //切换到新的一天
        if (currentDay != today) {
            currentDay = today;
            Message msg = new Message();
            msg.what = MSG_NEW_DAY;
            // When called from TickTask on the main thread, the message to this main-looper
            // handler runs only after this call returns, that is, after checkTopApp below.
            handler.sendMessage(msg);
        }
        // The first tick from 23:59:00 on posts it, once a day, also when no tick fell on that second.
        if (DateUtils.getTime(System.currentTimeMillis()) >= 235900 && midnightDay != today) {
            midnightDay = today;
            Message msg = new Message();
            msg.what = MSG_MIDNIGHT;
            handler.sendMessage(msg);
        }
        checkTopApp(context);
    }

    public static void submitTask(Runnable task) {
        executor.submit(task);
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Defaults to true, so if the screen check throws, monitoring carries on instead of
        // stopping.
        boolean result = true;
        try {
            result = pm.isScreenOn();
        } catch (Exception e) {
            LogUtils.e(LOG_TAG, "Failed to check screen on status", e);
            com.umeng.a.f.a(context, e);
        }
        return result;
    }

    public static void setReportInterval(int minutes) {
        synchronized (currentApp) {
            reportIntervalMinutes = minutes;
            // In seconds, because it is compared with usageSeconds.
            // Example: 30 minutes gives 1800.
            nextReportSeconds = minutes * 60;
        }
    }

    public static void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    /**
     * 检测当前前台应用，进行相关处理
     *
     * @param context 上下文信息
     */
    protected static void checkTopApp(Context context) {
        long nowTime = System.currentTimeMillis();
        if (!isScreenOn(context)) {
            LogUtils.v(LOG_TAG, "屏幕关闭，停止监测！");
            // Cancels the tick and closes the running session at the current time; checkTopApp is
            // not called again until startMonitoring runs.
            stopMonitoring(context);
        } else {
            String topPackage = AppForegroundUtil.getTopApp(context);
            if (StringUtils.isEmpty(topPackage))
                com.umeng.a.f.a(context, new Exception("failed to get top running app!"));
            // Seconds since the current session started. For example, a start at 10:00:00 and a
            // check at 10:05:30 give 330; with no current package the value is 0.
            usageSeconds = StringUtils.isNotEmpty(currentPackage) ? (nowTime - currentApp.getStartTime()) / 1000 : 0;
            LogUtils.v(LOG_TAG, String.format("当前运行app: %s，当前运行时长：%ds", currentPackage, usageSeconds));
            // 防错机制，如果发现使用时间超过一天可以认为是系统异常了，重置使用时间
            if (usageSeconds > 24 * 3600) {
                Exception e = new Exception(String.format("The system is crazy!!! nowTime: %d, latest app started from: %d", nowTime, currentApp.getStartTime()));
                LogUtils.e(LOG_TAG, e.getMessage(), e);
                com.umeng.a.f.a(context, e);
                // Clearing the package without calling recordUsage discards this session, and the
                // next collect task starts a new one.
                currentPackage = "";
                //清空以备重新统计
                TodayUsageStore.getInstance().clearCache();
                Message msg = new Message();
                msg.what = MSG_TOO_LONG;
                handler.sendMessage(msg);
            } else {
                // Limit notices skip ignored and blocked apps, but the collect task below still
                // runs for every top app.
                if (!AppUtils.isIgnoredPackage(topPackage) && !AppUtils.isAppBlocked(context, topPackage)) {
                    LogUtils.d(LOG_TAG, "--on->" + reportEnabled +":"+nextReportSeconds+":"+reportIntervalMinutes);
                    if (reportEnabled && usageSeconds >= nextReportSeconds && reportIntervalMinutes > 0) {
                        // 在同一app中超过时限了，收到消息
                        int times = (int) (nextReportSeconds / 60) / reportIntervalMinutes;
                        if (currentApp.getIcon() == null) {
                            // The collect task loads an icon only when reporting is enabled, so
                            // the notice falls back to the app's own icon.
                            currentApp.setIcon(context.getResources().getDrawable(R.drawable.icon));
                        }
                        UsageNotifier.notifySingleAppLimit(context, currentApp, reportIntervalMinutes, times);
                        // Moves the threshold one interval on, for example from 1800 to 3600, so
                        // each interval is announced once.
                        nextReportSeconds += reportIntervalMinutes * 60;
                    }
                }
                // nowTime becomes both the end of any previous session and the start of a new one.
                executor.submit(new UsageCollectTask(context, topPackage, nowTime));
                // currentPackage is changed only by the collect task on the executor, so this
                // compares against the last package that task accepted.
                if (StringUtils.isDifferent(currentPackage, topPackage)) {
                    Message msg = new Message();
                    msg.what = MSG_APP_CHANGED;
                    msg.obj = topPackage;
                    handler.sendMessage(msg);
                    // A new app starts again from one interval, for example 30 minutes gives 1800
                    // seconds.
                    nextReportSeconds = reportIntervalMinutes * 60;
                }
            }
        }
    }

    protected void initApp(Context context) {
        app.init(context);
    }

    protected static void stopMonitoring(Context context) {
        cancelTick(context);
        // TextUtils.isEmpty treats both null and "" as no session, so only an open session is
        // recorded.
        if (!TextUtils.isEmpty(currentPackage) && currentApp != null) {
            recordUsage(context, System.currentTimeMillis());
        }
    }

    public static void startMonitoring(Context context) {
        AppUtils.getInstalledPackages(context);
        // An existing timer is stopped first, and the session it was timing is recorded.
        scheduleTick(context);
        // null makes the first collect task treat the top app as new. Set after scheduleTick, whose
        // stopMonitoring records the session still running.
        currentPackage = null;
    }

    private static void scheduleTick(Context context) {
        if (timer != null) {
            // At most one timer runs at a time; stopMonitoring also records the session that was
            // open.
            stopMonitoring(context);
        }
        timer = new PeriodicTimer(new TickTask(context));
        timer.schedule(1000L);
    }

    private static void cancelTick(Context context) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Static synchronized, so calls from the executor (collect task) and from the main thread
     * (midnight message, stopMonitoring) do not overlap.
     */
    protected static synchronized void recordUsage(Context context, long nowTime) {
        if (StringUtils.isNotEmpty(currentPackage)) {
            // Duration in milliseconds, from the session start to the given end time.
            long timeUsed = nowTime - currentApp.getStartTime();
            if (timeUsed > 0) {
                // 86400000 ms is one day. A longer session is reported and dropped, and the early
                // return leaves currentPackage and the start time unchanged.
                if (timeUsed > 86400000) {
                    Exception e = new Exception("usage time in much more than one day, may be Examplesoft made some mistake!");
                    LogUtils.e(LOG_TAG, e.getMessage(), e);
                    com.umeng.a.f.a(context, e);
                    return;
                }
                // The same duration is added to each of the three stores and to today's total
                // below.
                app.usageStore.record(currentApp, timeUsed);
                app.appStartStore.record(currentApp, timeUsed);
                app.screenTimeStore.record(currentApp, timeUsed);
                LogUtils.d(LOG_TAG, String.format("更新一条app使用记录： %s(%s)，用时： %ds",
                        currentApp.getPackageName(), currentApp.getAppName(), timeUsed / 1000));

                TodayUsageStore.getInstance().addUsedMilliseconds(context, timeUsed);
            }
            // Closing the session makes later calls do nothing until a collect task starts a new
            // one.
            currentPackage = null;
            currentApp.setStartTime(-1L);
        }
    }

    /**
     * Runs on the executor for each tick, with startMillis set to that tick's time.
     */
    static class UsageCollectTask implements Runnable {
        private Context context;
        private String packageName;
        private long startMillis;

        public UsageCollectTask(Context context, String packageName, long startMillis) {
            this.context = context;
            this.packageName = packageName;
            this.startMillis = startMillis;
        }

        @Override
        public void run() {
            StopWatch.start("collectTime");
            try {
                PackageInfo foregroundInfo = AppUtils.getPackageInfo(packageName, context);
                if (foregroundInfo == null || !StringUtils.isEqual(foregroundInfo.packageName, packageName)) {
                    // If no matching package info is found, the open session ends at the tick time
                    // and no new one starts, so the next tick sees the app as new again.
                    recordUsage(context, startMillis);
                } else if (!StringUtils.isEqual(packageName, currentPackage)) {
                    // The old session ends exactly where the new one begins, so no time falls
                    // between them.
                    recordUsage(context, startMillis);
                    TodayUsageStore.getInstance().onAppUsed(context, packageName);
                    TodayUsageStore.getInstance().onAppStarted(context, packageName);
                    currentApp.setPackageName(packageName);
                    currentApp.setAppName(foregroundInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                    currentApp.setStartTime(startMillis);
                    if (reportEnabled) {
                        // Icons are loaded only when reporting is on, and are cached under "icon_"
                        // plus the package name so later sessions reuse them.
                        BitmapDrawable icon = (BitmapDrawable) ImageCache.getInstance().get("icon_" + packageName);
                        if (icon == null) {
                            icon = new BitmapDrawable(AppUtils.loadIconBitmap(context, packageName));
                            ImageCache.getInstance().put("icon_" + packageName, icon);
                        }
                        currentApp.setIcon(icon);
                    }
                    LogUtils.d(LOG_TAG, String.format("新的app启动：%s(%s)", currentApp.getAppName(), currentApp.getPackageName()));
                    UsageNotifier.onAppForeground(context, packageName);
                    // Filled once per package; a drawable that is not a BitmapDrawable is replaced
                    // by the launcher icon.
                    if (!app.iconCache.contains(packageName)) {
                        Drawable icon = foregroundInfo.applicationInfo.loadIcon(context.getPackageManager());
                        if (icon instanceof BitmapDrawable)
                            app.iconCache.put(packageName, ((BitmapDrawable) icon).getBitmap());
                        else {
                            app.iconCache.put(packageName, BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
                        }
                    }
                    // Set last, after currentApp is filled in, so the switch counts as done only
                    // when every field is ready.
                    currentPackage = packageName;
                } else {
                    // The same foreground app continues
                    UsageNotifier.checkUsageLimits(context, packageName);
                }
            } catch (Exception e) {
                // On failure currentPackage is left as it was, so the next tick retries the same
                // switch.
                LogUtils.e(LOG_TAG, "failed to run app info collection", e);
                com.umeng.a.f.a(context, e);
            }
            LogUtils.v(LOG_TAG, "应用使用信息采集耗时: " + StopWatch.elapsed("collectTime") + "ms");
        }
    }

    /**
     * The once-a-second tick: each message of the timer runs checkTime on the main thread.
     */
    static class TickTask extends Handler {
        private final Context context;

        TickTask(Context context) {
            // Bound to the main looper, so checkTime and everything it posts run on the main
            // thread.
            super(Looper.getMainLooper());
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            checkTime(context);
        }
    }

    /**
     * Acts on what the tick posts, on the main thread.
     */
    static class MessageHandler extends Handler {
        MessageHandler() {
            // Main looper, so these handlers run one at a time on the main thread, between ticks.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            BaseApplication app = BaseApplication.getInstance();
            switch (msg.what) {
                case MSG_NEW_DAY:
                    // A new day clears the usage data and syncs with the API.
                    UsageNotifier.clearUsageData(app);
                    ApiTaker.sync(app);
                    break;
                case MSG_TOO_LONG:
                    UsageNotifier.resetState(app, true);
                    break;
                case MSG_APP_CHANGED:
                    UsageNotifier.refreshStatusIfChanged(app);
                    break;
                case MSG_MIDNIGHT:
                    // The running session ends here, so it counts to the day it ran in.
                    recordUsage(app, System.currentTimeMillis());
                    break;
            }
        }
    }
}
