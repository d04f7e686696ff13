/*
 * Reacts to the all-apps switch by storing the flag first. Turning it on opens the interval
 * picker, shows the current interval and saves it; turning it off collapses the picker and shows
 * the off text without touching the stored minutes.
 */
package com.app.android.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.obretra.android.notifyshare.AppSettings;
import com.obretra.androidnsbaqg.R;

class AllSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final HealthNotifySettingsFragment fragment;

	AllSwitchListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.setAllNotify(isChecked);
		if (isChecked) {
			fragment.allTimeLayout.setVisibility(View.VISIBLE);
			fragment.allArrow.setImageResource(R.drawable.icon_settings_show_time);
			// allNotifyMinutes is in minutes and formatDuration takes seconds, so 1 minute is
			// passed as 60.
			fragment.allTimeText.setText(fragment.formatDuration(fragment.allNotifyMinutes * 60));
			AppSettings.NotifySettings.enableAllTime();
			AppSettings.NotifySettings.setAllMinutes(fragment.allNotifyMinutes);
		} else {
			fragment.allTimeLayout.setVisibility(View.GONE);
			fragment.allTimeText.setText(fragment.getString(R.string.notify_time_single_app_false));
			fragment.allArrow.setImageResource(R.drawable.img_hide_time);
		}
	}
}
