/*
 * Tapping the row's click bar shows or hides its time-picker bar and records the new state in
 * item.checked. TimeSetAdapter.getView reads that flag to restore the bar when the row is rebound.
 */
package com.obretra.android.adapter;

import android.view.View;

import com.app.android.fragment.SingleAppNotifyFragment.AppNotifyItem;

class TimeBarToggleListener implements View.OnClickListener {

	final TimeSetAdapter.TimeSetHolder holder;
	final AppNotifyItem item;
	final TimeSetAdapter adapter;

	TimeBarToggleListener(TimeSetAdapter adapter, final TimeSetAdapter.TimeSetHolder holder,
			final AppNotifyItem item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (holder.timeBar.getVisibility() == View.VISIBLE) {
			holder.timeBar.setVisibility(View.GONE);
			item.checked = false;
		} else {
			holder.timeBar.setVisibility(View.VISIBLE);
			item.checked = true;
		}
	}
}
