/*
 * Keeps the fragment's all-apps notify duration in step with its hour wheel, changing the minute
 * wheel's adapter and recomputing the total whenever the hour changes.
 */
package com.app.android.fragment;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

class AllHourListener implements WheelChangedListener {
    final HealthNotifySettingsFragment owner;

    AllHourListener(HealthNotifySettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Hour 0 offers minutes starting at 1, so a zero duration cannot be picked
        if (newValue == 0) {
            owner.allMinuteWheel.setViewAdapter(owner.minute1To59Adapter);
        } else {
            owner.allMinuteWheel.setViewAdapter(owner.minuteAdapter);
        }
        owner.allMinuteWheel.setCurrentItem(0);

        // The minute wheel was just reset to item 0, so hour 0 gives 0 + 1 = 1 minute and hour 2
        // gives 2 * 60 + 0 = 120 minutes.
        int minute = newValue == 0 ? owner.allMinuteWheel.getCurrentItem() + 1 : owner.allMinuteWheel.getCurrentItem();
        owner.allNotifyMinutes = newValue * 60 + minute;
    }
}
