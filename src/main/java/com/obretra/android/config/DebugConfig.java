package com.obretra.android.config;

import android.content.Context;

import com.obretra.android.activity.BaseApplication;

/**
 * Debug mode, kept in SharedPreferences.
 */
public class DebugConfig {
    private static Boolean debugMode;

    public static synchronized boolean isDebugMode() {
        if (debugMode == null)
            debugMode = BaseApplication.getInstance().getSharedPreferences("debug_config", Context.MODE_PRIVATE).getBoolean("debug_mode", false);
        return debugMode;
    }

    public static boolean isEnabled() {
        return isDebugMode();
    }

    public static synchronized void setDebugMode(boolean enabled) {
        debugMode = enabled;
        BaseApplication.getInstance().getSharedPreferences("debug_config", Context.MODE_PRIVATE).edit().putBoolean("debug_mode", enabled).apply();
    }
}
