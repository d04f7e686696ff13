package com.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;

/**
 * A tab's title; the selected tab is drawn light on the selection colour.
 */
public class TabBarTextView extends TextView {

    public TabBarTextView(Context context) {
        super(context);
        setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text_selector));
    }

    public void setSelectable(boolean selected) {
        setSelected(selected);
        setBackgroundColor(selected ? ContextCompat.getColor(getContext(), R.color.select_color) : Color.TRANSPARENT);
    }
}
