package com.obretra.android.listener;

import android.content.Context;
import android.view.View;

import com.umeng.a.f;

/**
 * Records a click through the analytics stand-in, then hands it on. The event is the given name,
 * or with none the clicked view's id name.
 */
public class TrackingClickListener implements View.OnClickListener {
    private final Context context;
    private final View.OnClickListener listener;
    private final String event;

    public TrackingClickListener(Context context, View.OnClickListener listener, String event) {
        this.context = context;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        f.b(context, event != null ? event : idName(v));
        if (listener != null)
            listener.onClick(v);
    }

    static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return v.getClass().getSimpleName();
        }
    }
}
