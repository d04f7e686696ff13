/*
 * Tapping the night row opens or closes the night time picker and swaps the arrow icon to match;
 * the switch and stored settings stay as they are.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.androidnsbaqg.R;

class NightTimeToggleListener implements View.OnClickListener {
	final HealthNotifySettingsFragment fragment;

	NightTimeToggleListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.nightTimeLayout.getVisibility() == View.GONE) {
			fragment.nightTimeLayout.setVisibility(View.VISIBLE);
			fragment.nightArrow.setImageResource(R.drawable.icon_settings_show_time);
		} else {
			fragment.nightTimeLayout.setVisibility(View.GONE);
			fragment.nightArrow.setImageResource(R.drawable.img_hide_time);
		}
	}
}
