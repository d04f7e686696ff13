package com.obretra.android.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.a.f;

/**
 * Records a list item click (event and position) through the analytics stand-in, then hands it
 * on. The event is the given name, or with none the list's id name.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    private final Context context;
    private final AdapterView.OnItemClickListener listener;
    private final String event;

    public ItemClickListener(Context context, AdapterView.OnItemClickListener listener, String event) {
        this.context = context;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        f.a(context, event != null ? event : TrackingClickListener.idName(parent), String.valueOf(position));
        if (listener != null)
            listener.onItemClick(parent, view, position, id);
    }
}
