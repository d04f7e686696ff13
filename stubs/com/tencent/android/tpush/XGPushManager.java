// Stand-in for the outside push SDK (not served): registering only logs.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {

    public static void registerPush(Context context) {
        Log.d("Push", "register " + context.getPackageName());
    }
}
