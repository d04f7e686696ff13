/*
 * Saves the delivery mode chosen in the radio group and shows the tip only for dialog mode.
 */
package com.app.android.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.obretra.android.notifyshare.AppSettings;
import com.obretra.androidnsbaqg.R;

class NotifyModeListener implements RadioGroup.OnCheckedChangeListener {
	final HealthNotifySettingsFragment fragment;

	NotifyModeListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id, including -1 when the group is cleared, falls through both cases
		// and changes nothing.
		switch (checkedId) {
			case R.id.rb_notification:
				AppSettings.NotifySettings.setNotifyModeNotification(fragment.getActivity());
				fragment.tipInfoView.setVisibility(View.GONE);
				break;
			case R.id.rb_dialog:
				AppSettings.NotifySettings.setNotifyModeDialog(fragment.getActivity());
				fragment.tipInfoView.setVisibility(View.VISIBLE);
				break;
		}
	}
}
