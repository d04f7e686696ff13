/*
 * Keeps the single-app notify duration in step with its hour wheel, changing the minute wheel's
 * adapter and recomputing the total whenever the hour changes.
 */
package com.app.android.fragment;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

class SingleAppHourListener implements WheelChangedListener {
    final HealthNotifySettingsFragment owner;

    SingleAppHourListener(HealthNotifySettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Hour 0 offers minutes starting at 1, so a zero duration cannot be picked
        if (newValue == 0) {
            owner.singleAppMinuteWheel.setViewAdapter(owner.minute1To59Adapter);
        } else {
            owner.singleAppMinuteWheel.setViewAdapter(owner.minuteAdapter);
        }
        owner.singleAppMinuteWheel.setCurrentItem(0);

        // The minute wheel was just reset to item 0, so hour 0 gives 1 minute and hour 1 gives 60
        // minutes.
        int minute = newValue == 0 ? owner.singleAppMinuteWheel.getCurrentItem() + 1 : owner.singleAppMinuteWheel.getCurrentItem();
        owner.singleAppNotifyMinutes = newValue * 60 + minute;
    }
}
