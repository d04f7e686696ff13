/*
 * Lists apps, each with a notification switch and an expandable hour/minute wheel picker for the
 * notify time. Each bind copies an AppNotifyItem into a recycled row and attaches new
 * ConfirmTimeClickListener, TimeBarToggleListener and TimeSwitchCheckedListener instances that
 * write back into that item. Those listeners reach the adapter's context, text colour and size,
 * formatTime and userCheckChange through package-private fields, so a change to any of these
 * affects all of them.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.android.fragment.SingleAppNotifyFragment.AppNotifyItem;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;
import com.widget.de.ankri.views.Switch;
import com.widget.wheel.NumericWheelAdapter;
import com.widget.wheel.WheelView;

import java.util.List;

public class TimeSetAdapter extends BaseAdapter {

	private List<AppNotifyItem> items;
	Context context;
	LayoutInflater inflater;

	int textColor;
	int textSize;
	/**
	 * Shared by all rows and read by TimeSwitchCheckedListener. It is false only while getView
	 * sets the switch from code, so binding does not open or close the bar; user taps see it true.
	 */
	boolean userCheckChange = false;

	public TimeSetAdapter(Context context, List<AppNotifyItem> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		textColor = context.getResources().getColor(R.color.wheel_text_color);
		textSize = context.getResources().getInteger(R.integer.wheel_text_size);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * One per recycled row, so its wheels, switch and bar are reused by every item that row shows
	 * in turn.
	 */
	class TimeSetHolder {
		ImageView icon;
		TextView name;
		TextView timeText;
		Switch switchView;
		WheelView hourWheel;
		WheelView minuteWheel;
		Button confirmButton;
		LinearLayout timeBar;
		RelativeLayout clickBar;

		private TimeSetHolder() {}
	}

	/**
	 * Builds the row's time text by putting DateUtils.formatDuration of notifyTime into the
	 * notify_time_single_app format string.
	 */
	final String formatTime(long notifyTime) {
		return String.format(
				context.getString(R.string.notify_time_single_app),
				DateUtils.formatDuration(context, notifyTime));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppNotifyItem item = items.get(position);
		TimeSetHolder holder;
		if (convertView == null) {
			holder = new TimeSetHolder();
			convertView = inflater.inflate(R.layout.select_time_list_item, null);
			holder.hourWheel = (WheelView) convertView.findViewById(R.id.wheel_hour);
			// The hour wheel cycles through 0–23. The minute wheel starts with 1–59, the range for
			// hour 0, and HourWheelChangedListener swaps the range when the hour moves.
			NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context,
					0, 23, "%02d");
			hourAdapter.setTextColor(textColor);
			hourAdapter.setTextSize(textSize);
			holder.hourWheel.setViewAdapter(hourAdapter);
			holder.hourWheel.setCyclic(true);
			holder.minuteWheel = (WheelView) convertView.findViewById(R.id.wheel_min);
			NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context,
					1, 59, "%02d");
			minuteAdapter.setTextColor(textColor);
			minuteAdapter.setTextSize(textSize);
			holder.minuteWheel.setViewAdapter(minuteAdapter);
			holder.minuteWheel.setCyclic(true);
			holder.icon = (ImageView) convertView.findViewById(R.id.app_icon_time_set);
			holder.name = (TextView) convertView.findViewById(R.id.app_name_time_set);
			holder.timeText = (TextView) convertView.findViewById(R.id.notify_time_set);
			holder.switchView = (Switch) convertView.findViewById(R.id.notify_switch);
			holder.timeBar = (LinearLayout) convertView.findViewById(R.id.time_set_bar);
			holder.clickBar = (RelativeLayout) convertView.findViewById(R.id.time_set_click_bar);
			holder.confirmButton = (Button) convertView.findViewById(R.id.btn_confirm_time);
			// Acts on the holder alone, so one per row serves every item the row shows.
			holder.hourWheel.addChangingListener(new HourWheelChangedListener(this, holder));
			convertView.setTag(holder);
		} else {
			holder = (TimeSetHolder) convertView.getTag();
		}

		holder.icon.setImageBitmap(item.icon);
		holder.name.setText(item.appName);
		holder.timeBar.setVisibility(View.GONE);

		// These listeners are replaced on every bind because each holds its item; an old one would
		// write into the item the row showed before.
		holder.confirmButton.setOnClickListener(new ConfirmTimeClickListener(this, holder, item));
		holder.clickBar.setOnClickListener(new TimeBarToggleListener(this, holder, item));

		// Attached before setChecked below, so any callback from setChecked updates this item and
		// not the one the row held before.
		holder.switchView.setOnCheckedChangeListener(new TimeSwitchCheckedListener(this, item, holder));

		// For example, notifyTime 5400 s is 90 min, giving hour 1 and minute index 30. 600 s is 10
		// min at hour 0, so the index drops to 9 on the 1–59 wheel.
		int totalMin = item.notifyTime / 60;
		int hour = totalMin / 60;
		int min = totalMin % 60;
		// 0 小时的分钟轮从 1 开始
		if (hour == 0) {
			min--;
		}
		// The hour is set first, so if that change reaches HourWheelChangedListener, which resets
		// the minute wheel to index 0, the minute set next still stands. Both wheels are set
		// before the switch, so a checked-branch callback recomputes the same notifyTime from
		// them.
		holder.hourWheel.setCurrentItem(hour);
		holder.minuteWheel.setCurrentItem(min);
		// Cleared only around setChecked and set back before returning, so later taps count as
		// user changes.
		userCheckChange = false;
		holder.switchView.setChecked(item.shouldNotify);
		if (item.checked)
			holder.timeBar.setVisibility(View.VISIBLE);
		else
			holder.timeBar.setVisibility(View.GONE);
		userCheckChange = true;
		if (item.shouldNotify) {
			holder.timeText.setText(formatTime(item.notifyTime));
		} else {
			holder.timeText.setText(context.getString(R.string.unopened));
		}
		return convertView;
	}

}
