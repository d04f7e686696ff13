// Stand-in for the outside chart library (not served): the view that marks a value.
package com.github.mikephil.charting.f;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class h extends RelativeLayout {

    public h(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Fills the view for the value at xIndex of the data set. */
    public abstract void a(int xIndex, float val, int dataSetIndex);

    /** Offsets of the view from the point it marks; the stand-in's charts draw no marker. */
    public void setOffsets(float x, float y) {
    }
}
