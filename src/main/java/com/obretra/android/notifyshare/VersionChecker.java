package com.obretra.android.notifyshare;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.obretra.android.api.ApiTaker;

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

    void onReply(JsonObject json, boolean userAsked) {
    }
}
