/*
 * Opens a new SingleAppNotifyFragment through host, which BaseFragment sets only when the activity
 * is a DetailNavigator.
 */
package com.app.android.fragment;

import android.view.View;

class AppSettingClickListener implements View.OnClickListener {
	final HealthNotifySettingsFragment fragment;

	AppSettingClickListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.host.showFragment(new SingleAppNotifyFragment(), true);
	}
}
