package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring of the record detail page; it draws nothing yet.
 */
public class RingView extends View {

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
