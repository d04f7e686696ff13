package com.obretra.android.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Posted by StartActivity.onStart: when the splash has shown, moves on to the guide, unless the
 * activity already left (it went straight to the main screen, or the user quit).
 */
class SplashDelayTask implements Runnable {
    private final Activity activity;

    SplashDelayTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity.getApplication(), NavigateActivity.class));
        activity.finish();
    }
}
