/*
 * Confirm button of the all-apps interval picker: it makes sure the all-apps reminder is on with
 * the fragment's minute value, collapses the picker and refreshes the summary line.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.android.notifyshare.AppSettings;
import com.obretra.androidnsbaqg.R;

class AllConfirmClickListener implements View.OnClickListener {
	final HealthNotifySettingsFragment fragment;

	AllConfirmClickListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.allSwitch.isChecked()) {
			AppSettings.NotifySettings.enableAllTime();
			AppSettings.NotifySettings.setAllMinutes(fragment.allNotifyMinutes);
		} else {
			// Checking the switch fires its checked-change listener, which enables and saves the
			// setting, so this branch stores nothing itself.
			fragment.allSwitch.setChecked(true);
		}
		fragment.allTimeLayout.setVisibility(View.GONE);
		if (fragment.allNotifyMinutes != 0) {
			fragment.allTimeText.setText(fragment.formatDuration(fragment.allNotifyMinutes * 60));
		} else {
			fragment.allTimeText.setText(fragment.getString(R.string.notify_time_single_app_false));
		}
	}
}
