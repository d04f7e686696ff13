package com.obretra.android.common;

import android.content.Context;
import android.os.IBinder;

import com.obretra.android.activity.MonitorService;

/**
 * The settings side of the running monitor: built from MonitorService's binder, it hands reminder
 * settings to the monitor so they take effect at once.
 */
public class MonitorClient {
    private final MonitorService.MonitorBinder binder;

    public MonitorClient(Context context, IBinder binder) {
        this.binder = (MonitorService.MonitorBinder) binder;
    }

    /** Minutes of one app in a row between two single-app reminders. */
    public void setReportInterval(int minutes) {
        binder.setReportInterval(minutes);
    }

    public void setReportEnabled(boolean enabled) {
        binder.setReportEnabled(enabled);
    }

    public void setNightStart(int hour, int minute) {
        binder.setNightStart(hour, minute);
    }

    public void setNightEnd(int hour, int minute) {
        binder.setNightEnd(hour, minute);
    }
}
