/*
 * Vertical, horizontally centred, clickable LinearLayout that inflates today_info into itself and
 * fills it from XML attributes: the src drawable for the icon, text for the label, and titleColor
 * for the figure. Only the figure changes afterwards, through setTitle.
 */
package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;

/**
 * One figure of the day summary: an icon, the figure (setTitle) and its label, stacked. The
 * attributes src, text and titleColor set icon, label and figure colour.
 */
public class TodayInfoView extends LinearLayout {
    private TextView titleView;

    public TodayInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(true);
        // Inflates straight into this view; the layout must provide the title, unit and icon ids
        // used below.
        LayoutInflater.from(context).inflate(R.layout.today_info, this, true);
        titleView = (TextView) findViewById(R.id.title);
        TextView labelView = (TextView) findViewById(R.id.unit);

        // obtainStyledAttributes returns a TypedArray that must be recycled, done once the values
        // are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TodayInfoView);
        Drawable icon = a.getDrawable(R.styleable.TodayInfoView_src);
        // Without src the icon keeps whatever the layout sets.
        if (icon != null) {
            ((ImageView) findViewById(R.id.icon)).setImageDrawable(icon);
        }
        // A missing text attribute gives null, which shows as an empty label.
        labelView.setText(a.getString(R.styleable.TodayInfoView_text));
        // Without titleColor the figure is dark grey 0xFF333333; the label is always the lighter
        // 0xFF888888.
        titleView.setTextColor(a.getColor(R.styleable.TodayInfoView_titleColor, 0xFF333333));
        labelView.setTextColor(0xFF888888);
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
