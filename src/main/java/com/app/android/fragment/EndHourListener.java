/*
 * Copies the end-hour wheel's new value into the fragment and redraws the night period text;
 * nothing is stored here.
 */
package com.app.android.fragment;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

class EndHourListener implements WheelChangedListener {
	final HealthNotifySettingsFragment fragment;

	EndHourListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		fragment.endHour = newValue;
		fragment.updateNightTimeText();
	}
}
