/*
 * Reacts to the night reminder switch. Turning it on opens the night time picker and turning it
 * off closes it, with the arrow icon matched; in both cases the flag is stored after the panel
 * changes.
 */
package com.app.android.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.obretra.androidnsbaqg.R;

class NightSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final HealthNotifySettingsFragment fragment;

	NightSwitchListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			fragment.nightTimeLayout.setVisibility(View.VISIBLE);
			fragment.nightArrow.setImageResource(R.drawable.icon_settings_show_time);
		} else {
			fragment.nightTimeLayout.setVisibility(View.GONE);
			fragment.nightArrow.setImageResource(R.drawable.img_hide_time);
		}
		fragment.setNightNotify(isChecked);
	}
}
