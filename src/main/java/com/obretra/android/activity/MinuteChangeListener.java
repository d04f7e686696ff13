package com.obretra.android.activity;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

/**
 * Keeps selectTime (seconds) at the wheels' hour and minute; the minute is the item index plus
 * minMinutes.
 */
class MinuteChangeListener implements WheelChangedListener {
    final TimeSelectorActivity activity;

    MinuteChangeListener(TimeSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        activity.selectTime = (activity.hourWheel.getCurrentItem() * 60 + newValue + activity.minMinutes) * 60;
    }
}
