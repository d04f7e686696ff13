package com.widget.wheel;

import android.content.Context;

/**
 * Items of a wheel as text, with the colour and size (sp) the wheel draws them in.
 */
public abstract class WheelTextAdapter {

    protected final Context context;
    private int textColor = 0xFF333333;
    private int textSize = 20;

    protected WheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
