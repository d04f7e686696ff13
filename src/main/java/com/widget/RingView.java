package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view TimeRecordDetailFragment names for its ring; the page shows none yet.
 */
public class RingView extends View {

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
