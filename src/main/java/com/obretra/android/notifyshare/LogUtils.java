/*
 * Static wrappers over android.util.Log, one per level, with two overloads of e (one that also
 * logs a Throwable); warn is the only long name. Each passes the tag through unchanged.
 */
package com.obretra.android.notifyshare;

import android.util.Log;

/**
 * Logging through android.util.Log, under short and long method names.
 */
public class LogUtils {

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so a null msg is logged as
        // that word.
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
