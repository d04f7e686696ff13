/*
 * When the confirm button is tapped, turns the row's wheel positions into a notify time in
 * seconds, shows it, turns the switch on and hides the wheel bar.
 */
package com.obretra.android.adapter;

import android.view.View;

import com.app.android.fragment.SingleAppNotifyFragment.AppNotifyItem;

class ConfirmTimeClickListener implements View.OnClickListener {
	final TimeSetAdapter.TimeSetHolder holder;
	final AppNotifyItem item;
	final TimeSetAdapter adapter;

	ConfirmTimeClickListener(final TimeSetAdapter adapter,
			final TimeSetAdapter.TimeSetHolder holder, AppNotifyItem item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		int hour = holder.hourWheel.getCurrentItem();
		int min = 0;
		// At hour 0 the minute wheel starts at 1, so index 4 means 5 min (300 s). Hour 2 with
		// index 30 gives 2*3600 + 30*60 = 9000 s.
		if (hour > 0) {
			min = holder.minuteWheel.getCurrentItem();
		} else {
			min = holder.minuteWheel.getCurrentItem() + 1;
		}
		item.notifyTime = hour * 60 * 60 + min * 60;
		holder.timeText.setText(adapter.formatTime(item.notifyTime));
		holder.switchView.setChecked(true);
		holder.timeBar.setVisibility(View.GONE);
	}
}
