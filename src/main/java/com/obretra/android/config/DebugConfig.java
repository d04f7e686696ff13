/*
 * Reads and writes a single debug_mode flag in the private debug_config preferences of the running
 * application; the flag is false until it is set.
 */
package com.obretra.android.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.obretra.android.activity.BaseApplication;

/**
 * Debug mode, kept in SharedPreferences.
 */
public class DebugConfig {

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("debug_config", Context.MODE_PRIVATE);
    }

    public static boolean isDebugMode() {
        return prefs().getBoolean("debug_mode", false);
    }

    public static void setDebugMode(boolean enabled) {
        // apply writes to disk in the background, but the new value is visible to isDebugMode at
        // once.
        prefs().edit().putBoolean("debug_mode", enabled).apply();
    }
}
