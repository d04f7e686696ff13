package com.obretra.android.notifyshare;

import android.os.Handler;

/**
 * Sends one empty message to its handler every period, on the handler's own looper, until
 * cancelled. schedule restarts it with a new period.
 */
public class PeriodicTimer {
    private final Handler handler;
    private long periodMillis;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, periodMillis);
            handler.sendEmptyMessage(0);
        }
    };

    public PeriodicTimer(Handler handler) {
        this.handler = handler;
    }

    public void schedule(long periodMillis) {
        cancel();
        this.periodMillis = periodMillis;
        handler.postDelayed(tick, periodMillis);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        handler.removeMessages(0);
    }
}
