/*
 * Tapping the single-app row shows or hides its interval picker and sets the arrow icon to match,
 * without touching the switch or saved settings.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.androidnsbaqg.R;

class SingleAppTimeToggleListener implements View.OnClickListener {
	final HealthNotifySettingsFragment fragment;

	SingleAppTimeToggleListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Only GONE counts as closed; any other visibility is treated as open and hidden on tap.
		if (fragment.singleAppTimeLayout.getVisibility() == View.GONE) {
			fragment.singleAppTimeLayout.setVisibility(View.VISIBLE);
			fragment.singleAppArrow.setImageResource(R.drawable.icon_settings_show_time);
		} else {
			fragment.singleAppTimeLayout.setVisibility(View.GONE);
			fragment.singleAppArrow.setImageResource(R.drawable.img_hide_time);
		}
	}
}
