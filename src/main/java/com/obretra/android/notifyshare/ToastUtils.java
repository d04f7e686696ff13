/*
 * Shows a short toast through the application context, so it needs no activity.
 */
package com.obretra.android.notifyshare;

import android.widget.Toast;

import com.obretra.android.activity.BaseApplication;

/**
 * Short toasts through the application.
 */
public class ToastUtils {

    public static void show(String text) {
        // Toast.makeText must run on a thread with a looper, normally the main thread.
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

}
