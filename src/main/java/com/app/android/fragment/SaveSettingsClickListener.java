/*
 * Saves the night start and end times picked in the owning settings fragment, each formatted by
 * its formatClock, then turns the night switch on if it is off and hides the time panel.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.android.notifyshare.AppSettings;

class SaveSettingsClickListener implements View.OnClickListener {
    final HealthNotifySettingsFragment owner;

    SaveSettingsClickListener(HealthNotifySettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppSettings.NotifySettings.setNightStart(owner.getActivity(), owner.formatClock(owner.startHour, owner.startMinute));
        AppSettings.NotifySettings.setNightEnd(owner.getActivity(), owner.formatClock(owner.endHour, owner.endMinute));
        if (!owner.nightSwitch.isChecked()) {
            owner.nightSwitch.setChecked(true);
        }
        owner.nightTimeLayout.setVisibility(View.GONE);
    }
}
