/*
 * Ties the minute wheel's range to the hour. At hour 0 minutes run 1–59, so a zero duration cannot
 * be picked; at any other hour they run 0–59.
 */
package com.obretra.android.adapter;

import com.widget.wheel.NumericWheelAdapter;
import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

class HourWheelChangedListener implements WheelChangedListener {

	final TimeSetAdapter.TimeSetHolder holder;
	final TimeSetAdapter adapter;

	HourWheelChangedListener(final TimeSetAdapter adapter,
			final TimeSetAdapter.TimeSetHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		NumericWheelAdapter minuteAdapter = null;
		if (newValue == 0) {
			minuteAdapter = new NumericWheelAdapter(adapter.context, 1, 59,
					"%02d");

		} else {
			minuteAdapter = new NumericWheelAdapter(adapter.context, 0, 59,
					"%02d");
		}
		minuteAdapter.setTextColor(adapter.textColor);
		minuteAdapter.setTextSize(adapter.textSize);
		holder.minuteWheel.setViewAdapter(minuteAdapter);
		// Index 0 means minute 1 or minute 0 depending on the new range, which is why
		// ConfirmTimeClickListener and TimeSwitchCheckedListener add 1 when the hour is 0.
		holder.minuteWheel.setCurrentItem(0);
	}
}
