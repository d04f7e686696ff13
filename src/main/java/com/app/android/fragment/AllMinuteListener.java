/*
 * Recomputes the all-apps notify duration in minutes from the minute wheel and the hour wheel's
 * current item.
 */
package com.app.android.fragment;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

class AllMinuteListener implements WheelChangedListener {
    final HealthNotifySettingsFragment owner;

    AllMinuteListener(HealthNotifySettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Under hour 0 the list starts at minute 1, so item 4 means 5 minutes; otherwise the item
        // is the minute itself.
        int minute = owner.allHourWheel.getCurrentItem() == 0 ? newValue + 1 : newValue;
        owner.allNotifyMinutes = owner.allHourWheel.getCurrentItem() * 60 + minute;
    }
}
