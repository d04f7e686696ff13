/*
 * Turns the night-start hour wheel's item into an hour by adding the fragment's startHourMin, then
 * refreshes the shown night time.
 */
package com.app.android.fragment;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

class StartHourListener implements WheelChangedListener {
    final HealthNotifySettingsFragment owner;

    StartHourListener(HealthNotifySettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // With startHourMin 20 and item 3, startHour becomes 23.
        owner.startHour = owner.startHourMin + newValue;
        owner.updateNightTimeText();
    }
}
