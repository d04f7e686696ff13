// Stand-in for the outside analytics SDK (not served): it only logs what the app reports.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class f {

    private static final String TAG = "Analytics";

    /** Page start. */
    public static void a(String page) {
        Log.d(TAG, "page start: " + page);
    }

    /** Page end. */
    public static void b(String page) {
        Log.d(TAG, "page end: " + page);
    }

    /** Event. */
    public static void b(Context context, String event) {
        Log.d(TAG, "event: " + event);
    }

    /** Event with a value. */
    public static void a(Context context, String event, String value) {
        Log.d(TAG, "event: " + event + " " + value);
    }

    /** Error report. */
    public static void a(Context context, Throwable error) {
        Log.w(TAG, "error report", error);
    }
}
