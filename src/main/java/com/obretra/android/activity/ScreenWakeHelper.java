package com.obretra.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.cache.TodayUsageStore;
import com.obretra.android.db.ScreenEventDao;
import com.obretra.android.db.SettingsDatabase;
import com.obretra.android.notifyshare.LogUtils;

/**
 * The version and power hooks, and the screen on/off listening the monitor needs: screen on starts
 * the tick again (the tick itself stops when it finds the screen off).
 */
public class ScreenWakeHelper {
    private static final String TAG = ScreenWakeHelper.class.getSimpleName();

    /** Records the day recording began and starts the monitor. */
    public static void onFirstRun() {
        Context context = BaseApplication.getInstance();
        AppInfo begin = new AppInfo();
        begin.setStartTime(System.currentTimeMillis());
        SettingsDatabase.getInstance(context).record(begin, 0);
        context.startService(new Intent(context, MonitorService.class));
        LogUtils.i(TAG, "首次运行");
    }

    /** The upgrade stopped the running monitor; it starts again. */
    public static void onUpgrade(Context context, int oldVersion, int newVersion) {
        LogUtils.i(TAG, "升级: " + oldVersion + " -> " + newVersion);
        context.startService(new Intent(context, MonitorService.class));
    }

    public static void onDowngrade(int oldVersion, int newVersion) {
        LogUtils.i(TAG, "降级: " + oldVersion + " -> " + newVersion);
    }

    public static void onSameVersion(int oldVersion, int newVersion) {
        LogUtils.i(TAG, "版本未变: " + newVersion);
    }

    public static void onBoot() {
        LogUtils.i(TAG, "开机");
    }

    /** Closes the running session before the phone goes off. */
    public static void onShutdown() {
        ServiceScheduler.stopMonitoring(BaseApplication.getInstance());
    }

    /** Registers a screen on/off receiver on context, which unregisters it when it ends. */
    static BroadcastReceiver listenScreen(Context context) {
        BroadcastReceiver receiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    static class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                // Counted before the event is logged: an empty count is read from the logged events.
                TodayUsageStore.getInstance().incrementScreenOnCount(context);
                ScreenEventDao.getInstance(context).logEvent(1);
                ServiceScheduler.startMonitoring(context);
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                ScreenEventDao.getInstance(context).logEvent(0);
            }
        }
    }
}
