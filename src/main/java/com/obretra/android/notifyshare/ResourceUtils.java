/*
 * Static lookups of strings, string arrays, colours and dimensions, all resolved through the
 * application instance, so they work without an activity.
 */
package com.obretra.android.notifyshare;

import com.obretra.android.activity.BaseApplication;

/**
 * Resources read through the application.
 */
public class ResourceUtils {

    public static String getString(int id) {
        // Depends on BaseApplication.getInstance() returning the running application; every helper
        // here goes through it.
        return BaseApplication.getInstance().getString(id);
    }

    public static String[] getStringArray(int id) {
        return BaseApplication.getInstance().getResources().getStringArray(id);
    }

    public static int getColor(int id) {
        return BaseApplication.getInstance().getResources().getColor(id);
    }

    public static float getDimension(int id) {
        return BaseApplication.getInstance().getResources().getDimension(id);
    }
}
