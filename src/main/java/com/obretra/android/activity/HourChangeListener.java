package com.obretra.android.activity;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

/**
 * Hour 0 offers minutes from 1 (durationAdapter), other hours from 0, so no zero duration can be
 * picked. The minute wheel goes back to its first item.
 */
class HourChangeListener implements WheelChangedListener {
    final TimeSelectorActivity activity;

    HourChangeListener(TimeSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (newValue == 0) {
            activity.minuteWheel.setViewAdapter(activity.durationAdapter);
            activity.minMinutes = 1;
        } else {
            activity.minuteWheel.setViewAdapter(activity.minuteAdapter);
            activity.minMinutes = 0;
        }
        activity.minuteWheel.setCurrentItem(0);
        activity.selectTime = (newValue * 60 + activity.minuteWheel.getCurrentItem() + activity.minMinutes) * 60;
    }
}
