/*
 * Renders time line entries into time_line_item rows. Each row shows the entry's formatted time
 * and, by entry type, either a screen on text, a screen off text, or the names and half-size icons
 * of the session's apps followed by the duration. getItemViewType returns the entry's raw type, so
 * the list recycles a row only into an entry of the same type.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.fragment.TimeLineFragment.TimeLineEntry;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;

import java.util.List;

/**
 * The time line's rows, one kind per entry type: a usage with its apps' icons, names and
 * duration, an hour mark, screen on, screen off.
 */
public class TimeLineAdapter extends BaseAdapter {

	private final Context context;
	private final List<TimeLineEntry> entries;

	public TimeLineAdapter(Context context, List<TimeLineEntry> entries) {
		this.context = context;
		this.entries = entries;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// There are four row kinds, so each entry's type must lie in 0 to 3, because the list uses
		// it as a view type index.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		return entries.get(position).type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.time_line_item, parent, false);
		TimeLineEntry entry = entries.get(position);
		TextView time = (TextView) view.findViewById(R.id.time);
		TextView content = (TextView) view.findViewById(R.id.content);
		LinearLayout icons = (LinearLayout) view.findViewById(R.id.icons);
		// A recycled row still holds the icons of the entry it showed before, and clearing them
		// first keeps icons from piling up.
		icons.removeAllViews();
		time.setText(DateUtils.formatTime(entry.time));
		switch (entry.type) {
			case TimeLineEntry.TYPE_ACTIVE:
				content.setText(R.string.screen_on);
				break;
			case TimeLineEntry.TYPE_END:
				content.setText(R.string.screen_off);
				break;
			default:
				// A usage entry with no session gets an empty text, so a recycled row's old text
				// is not left behind.
				if (entry.session == null) {
					content.setText("");
					break;
				}
				StringBuilder names = new StringBuilder();
				// Icons are square at half the icon_size dimension; for example, 48 px gives 24 by
				// 24.
				int size = context.getResources().getDimensionPixelSize(R.dimen.icon_size) / 2;
				for (AppInfo app : entry.session.apps) {
					// Names are joined with a separator that goes before every name but the first.
					names.append(names.length() > 0 ? "、" : "").append(app.getAppName());
					ImageView icon = new ImageView(context);
					icon.setImageDrawable(app.getIcon());
					icons.addView(icon, new LinearLayout.LayoutParams(size, size));
				}
				// Duration is in seconds. Below 60 it reads as under one minute (45 gives "<1"
				// plus the minute string), and 60 or more goes to formatDuration.
				String duration = entry.duration < 60 ? "<1" + context.getString(R.string.minute)
						: DateUtils.formatDuration(context, entry.duration);
				content.setText(names + " " + duration);
				break;
		}
		return view;
	}
}
