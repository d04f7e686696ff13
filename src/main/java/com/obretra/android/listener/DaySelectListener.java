package com.obretra.android.listener;

/**
 * A day picked, as days back from today.
 */
public interface DaySelectListener {
    void onDaySelected(int day);
}
