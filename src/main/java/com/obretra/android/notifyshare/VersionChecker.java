package com.obretra.android.notifyshare;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.obretra.android.api.ApiTaker;
import com.obretra.androidnsbaqg.R;

/**
 * Asks the server for the latest version, stores it for the About page and, when the user asked,
 * tells whether a newer version exists.
 */
public class VersionChecker {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private VersionChecker(Context context) {
        this.context = context;
    }

    public static VersionChecker create(Activity activity) {
        return new VersionChecker(activity.getApplicationContext());
    }

    /** Fetches url on the request queue; the reply is dealt with on the main thread. */
    public void check(final String url, final boolean userAsked) {
        com.g.a_2.add(VersionChecker.class, new Runnable() {
            @Override
            public void run() {
                final JsonObject json = ApiTaker.getJson(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onReply(json, userAsked);
                    }
                });
            }
        });
    }

    /** Stores the latest version; when the user asked, says whether it is newer than this one. */
    void onReply(JsonObject json, boolean userAsked) {
        if (json == null || JsonUtils.getInt(json, "code") != 200) {
            LogUtils.e(ApiTaker.TAG, "version check failed: " + json);
            if (userAsked) {
                Toast.makeText(context, R.string.network_err, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String name = JsonUtils.getString(json, "res", "versionName");
        AppSettings.saveNewVersion(JsonUtils.getInt(json, "res", "versionCode"), name);
        LogUtils.i(ApiTaker.TAG, "latest version " + name);
        if (userAsked) {
            boolean newer = AppSettings.getNewVersionCount(AppForegroundUtil.getVersionCode(context)) > 0;
            String text = newer ? context.getString(R.string.have_new_version) + name : context.getString(R.string.latest_version);
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
