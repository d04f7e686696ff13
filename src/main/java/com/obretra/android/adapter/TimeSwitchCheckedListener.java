/*
 * Copies the row's switch state into item.shouldNotify and updates the time text. When the switch
 * is on it recomputes notifyTime from the wheels the same way ConfirmTimeClickListener does; when
 * it is off it shows the unopened string.
 */
package com.obretra.android.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.app.android.fragment.SingleAppNotifyFragment.AppNotifyItem;
import com.obretra.androidnsbaqg.R;

class TimeSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AppNotifyItem item;
	final TimeSetAdapter.TimeSetHolder holder;
	final TimeSetAdapter adapter;

	TimeSwitchCheckedListener(TimeSetAdapter adapter,
			final AppNotifyItem item, final TimeSetAdapter.TimeSetHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		item.shouldNotify = isChecked;
		if (isChecked) {
			item.shouldNotify = true;
			// Only a user change (userCheckChange true) opens the bar; binding leaves it as
			// item.checked says.
			if (holder.timeBar.getVisibility() != View.VISIBLE
					&& adapter.userCheckChange) {
				holder.timeBar.setVisibility(View.VISIBLE);
				item.checked = true;
			}

			// At hour 0, minute index 0 means 1 min, so hour 0 with index 14 gives 15 min, or 900
			// s.
			int hour = holder.hourWheel.getCurrentItem();
			int min = 0;
			if (hour > 0) {
				min = holder.minuteWheel.getCurrentItem();
			} else {
				min = holder.minuteWheel.getCurrentItem() + 1;
			}
			item.notifyTime = hour * 60 * 60 + min * 60;
			holder.timeText.setText(adapter.formatTime(item.notifyTime));
		} else {
			item.shouldNotify = false;
			// During binding userCheckChange is false and the bar is left as it is; only a user
			// turning the switch off hides the bar and clears item.checked.
			if (adapter.userCheckChange) {
				holder.timeBar.setVisibility(View.GONE);
				item.checked = false;
			}
			holder.timeText.setText(adapter.context
					.getString(R.string.unopened));
		}
	}
}
