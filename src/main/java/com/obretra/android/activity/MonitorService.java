/*
 * A started, sticky service that feeds stored settings to the monitor. onCreate pushes the
 * reminder flag, interval and night window through its own binder, whose methods forward to
 * ServiceScheduler and UsageNotifier statics. It then registers the screen receiver that onDestroy
 * removes. Each start command restarts ServiceScheduler's monitoring, and bound clients get the
 * same binder to change settings while it runs.
 */
package com.obretra.android.activity;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.UsageNotifier;

/**
 * Keeps the usage monitor running: each start (boot, the screens) restarts ServiceScheduler's
 * tick, and its binder lets the settings screen hand reminder settings to the monitor.
 */
public class MonitorService extends Service {
    /**
     * One binder for the service's lifetime, returned to every client.
     */
    private final MonitorBinder binder = new MonitorBinder();
    private BroadcastReceiver screenReceiver;

    public static class MonitorBinder extends Binder {
        public void setReportInterval(int minutes) {
            ServiceScheduler.setReportInterval(minutes);
        }

        public void setReportEnabled(boolean enabled) {
            ServiceScheduler.setReportEnabled(enabled);
        }

        public void setNightStart(int hour, int minute) {
            UsageNotifier.setNightStart(hour, minute);
        }

        public void setNightEnd(int hour, int minute) {
            UsageNotifier.setNightEnd(hour, minute);
        }
    }

    /** Hands the stored reminder settings to the monitor and listens to the screen. */
    @Override
    public void onCreate() {
        super.onCreate();
        // Done before listening to the screen and before any onStartCommand, so monitoring starts
        // with the stored settings.
        binder.setReportEnabled(AppSettings.NotifySettings.isSingleAppEnabled());
        binder.setReportInterval(AppSettings.NotifySettings.getSingleAppMinutes());
        // Night times are stored as strings and split into hour and minute by NotifySettings
        // helpers.
        String start = AppSettings.NotifySettings.getNightStart(this);
        String end = AppSettings.NotifySettings.getNightEnd(this);
        binder.setNightStart(AppSettings.NotifySettings.getHour(start), AppSettings.NotifySettings.getMinute(start));
        binder.setNightEnd(AppSettings.NotifySettings.getHour(end), AppSettings.NotifySettings.getMinute(end));
        screenReceiver = ScreenWakeHelper.listenScreen(this);
    }

    @Override
    public void onDestroy() {
        // The receiver was registered on this service in onCreate and must be removed before the
        // service ends.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceScheduler.startMonitoring(this);
        // START_STICKY asks the system to recreate the service after it is killed; a recreated
        // start may bring a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
