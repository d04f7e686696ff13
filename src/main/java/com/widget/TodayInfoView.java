package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;

/**
 * One figure of the day summary: an icon, the figure (setTitle) and its label, stacked. The
 * attributes src, text, textSize, titleColor and symbolColor set icon, label, label size, figure
 * colour and label colour.
 */
public class TodayInfoView extends LinearLayout {
    private TextView titleView;

    public TodayInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.today_info, this, true);
        titleView = (TextView) findViewById(R.id.title);
        TextView labelView = (TextView) findViewById(R.id.unit);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TodayInfoView);
        Drawable icon = a.getDrawable(R.styleable.TodayInfoView_src);
        if (icon != null) {
            ((ImageView) findViewById(R.id.icon)).setImageDrawable(icon);
        }
        labelView.setText(a.getString(R.styleable.TodayInfoView_text));
        if (a.hasValue(R.styleable.TodayInfoView_textSize)) {
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TodayInfoView_textSize, 0));
        }
        titleView.setTextColor(a.getColor(R.styleable.TodayInfoView_titleColor, 0xFF333333));
        labelView.setTextColor(a.getColor(R.styleable.TodayInfoView_symbolColor, 0xFF888888));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
