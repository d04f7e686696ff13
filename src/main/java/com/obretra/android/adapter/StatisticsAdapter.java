/*
 * Binds a list of AppInfo to rows of the second_ranklist_item layout, one row per app, filling
 * each row's icon, name and usage time. A null list shows as empty through getCount. A recycled
 * row is refilled in full, so no earlier app's values stay on it.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;

import java.util.List;

/**
 * A row per app: icon, name and its recorded time.
 */
public class StatisticsAdapter extends BaseAdapter {

	private final Context context;
	private final List<AppInfo> apps;

	public StatisticsAdapter(Context context, List<AppInfo> apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps == null ? 0 : apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.second_ranklist_item, parent, false);
		// Usage is stored in milliseconds, and dividing by 1000 hands DateUtils.formatDuration
		// whole seconds. For example, 90500 ms becomes 90 s, and the leftover 500 ms are dropped.
		AppInfo app = apps.get(position);
		((ImageView) row.findViewById(R.id.iv_icon)).setImageDrawable(app.getIcon());
		((TextView) row.findViewById(R.id.appName)).setText(app.getAppName());
		((TextView) row.findViewById(R.id.usage_time)).setText(
				DateUtils.formatDuration(context, app.getUsageTimeMilliseconds() / 1000));
		return row;
	}
}
