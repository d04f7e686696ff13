// Stand-in for an outside SDK initializer (not served): it only logs.
package sdk.init.lib.core.entry;

import android.content.Context;
import android.util.Log;

public class SdkInitializer {

    public static void GT(Context context) {
        Log.d("SdkInitializer", "init " + context.getPackageName());
    }
}
