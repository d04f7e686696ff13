// Stand-in for an outside SDK starter (not served): it only logs.
package sdk.start.the.lib.core;

import android.content.Context;
import android.util.Log;

public class SdkStarter {

    public static void ST(Context context) {
        Log.d("SdkStarter", "start " + context.getPackageName());
    }
}
