/*
 * Confirms the single-app duration picked on the wheels and always hides its panel; a negative
 * duration changes nothing else.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.android.notifyshare.AppSettings;

class SingleAppConfirmClickListener implements View.OnClickListener {
    final HealthNotifySettingsFragment owner;

    SingleAppConfirmClickListener(HealthNotifySettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.singleAppNotifyMinutes >= 0) {
            // If the switch is off, turning it on is the only step here; the stored minutes are
            // written directly only when the switch is already on.
            if (!owner.singleAppSwitch.isChecked()) {
                owner.singleAppSwitch.setChecked(true);
            } else {
                AppSettings.NotifySettings.setSingleAppMinutes(owner.singleAppNotifyMinutes);
            }
            owner.updateSingleAppText(owner.singleAppNotifyMinutes);
        }
        owner.singleAppTimeLayout.setVisibility(View.GONE);
    }
}
