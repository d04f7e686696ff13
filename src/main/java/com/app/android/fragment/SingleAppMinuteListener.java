/*
 * Recomputes the single-app notify duration in minutes from the minute wheel and the hour wheel's
 * current item.
 */
package com.app.android.fragment;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

class SingleAppMinuteListener implements WheelChangedListener {
    final HealthNotifySettingsFragment owner;

    SingleAppMinuteListener(HealthNotifySettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Under hour 0, item 0 means minute 1; with hour 1, item 30 gives 1 * 60 + 30 = 90
        // minutes.
        int minute = owner.singleAppHourWheel.getCurrentItem() == 0 ? newValue + 1 : newValue;
        owner.singleAppNotifyMinutes = owner.singleAppHourWheel.getCurrentItem() * 60 + minute;
    }
}
