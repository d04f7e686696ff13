/*
 * Copies the end-minute wheel's new value into the fragment and redraws the night period summary
 * right away; nothing is stored here.
 */
package com.app.android.fragment;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

class EndMinuteListener implements WheelChangedListener {
	final HealthNotifySettingsFragment fragment;

	EndMinuteListener(HealthNotifySettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		fragment.endMinute = newValue;
		fragment.updateNightTimeText();
	}
}
