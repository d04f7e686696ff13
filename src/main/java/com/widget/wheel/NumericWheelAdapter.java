/*
 * Wheel adapter of the integers minValue to maxValue, both included, each turned to text with the
 * given format or, when that is null, plain decimal.
 */
package com.widget.wheel;

import android.content.Context;

/**
 * The numbers minValue..maxValue, each written with format (e.g. "%02d").
 */
public class NumericWheelAdapter extends WheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Both ends included: 0 to 59 gives 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        int value = minValue + index;
        // With minValue 0 and "%02d", index 5 gives "05"; with a null format it gives "5".
        return format != null ? String.format(format, value) : Integer.toString(value);
    }
}
