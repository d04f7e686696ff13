// Stand-in for the outside push SDK (not served): it only logs.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
        Log.d("Push", "debug " + debug);
    }
}
