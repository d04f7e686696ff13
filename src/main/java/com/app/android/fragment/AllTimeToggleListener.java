/*
 * Tapping the all-apps row toggles its interval picker between shown and hidden and keeps the
 * arrow icon in step; no stored setting changes.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.androidnsbaqg.R;

class AllTimeToggleListener implements View.OnClickListener {
	final HealthNotifySettingsFragment fragment;

	AllTimeToggleListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Any state other than GONE, including INVISIBLE, is treated as open.
		if (fragment.allTimeLayout.getVisibility() == View.GONE) {
			fragment.allTimeLayout.setVisibility(View.VISIBLE);
			fragment.allArrow.setImageResource(R.drawable.icon_settings_show_time);
		} else {
			fragment.allTimeLayout.setVisibility(View.GONE);
			fragment.allArrow.setImageResource(R.drawable.img_hide_time);
		}
	}
}
