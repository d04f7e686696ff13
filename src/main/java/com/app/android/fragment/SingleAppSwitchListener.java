/*
 * Reacts to the single-app switch. Turning it on opens the picker, saves the fragment's current
 * single-app minutes, enables the reminder and shows that value; turning it off closes the picker,
 * disables the reminder and shows the off text.
 */
package com.app.android.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.obretra.android.notifyshare.AppSettings;
import com.obretra.androidnsbaqg.R;

class SingleAppSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final HealthNotifySettingsFragment fragment;

	SingleAppSwitchListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			fragment.singleAppTimeLayout.setVisibility(View.VISIBLE);
			fragment.singleAppArrow.setImageResource(R.drawable.icon_settings_show_time);
			// Minutes are written before the enable call; with the starting value of 0,
			// updateSingleAppText shows the off text while the switch is on.
			AppSettings.NotifySettings.setSingleAppMinutes(fragment.singleAppNotifyMinutes);
			AppSettings.NotifySettings.enableSingleAppTime();
			fragment.updateSingleAppText(fragment.singleAppNotifyMinutes);
		} else {
			fragment.singleAppTimeLayout.setVisibility(View.GONE);
			fragment.singleAppArrow.setImageResource(R.drawable.img_hide_time);
			AppSettings.NotifySettings.disableSingleAppTime();
			fragment.updateSingleAppText(0);
		}
	}
}
