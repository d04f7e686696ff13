/*
 * Binds a list of AppInfo to rows that show an icon, a formatted usage duration, a launch count
 * and a horizontal bar sized by usage time. getView picks or recycles a row and its
 * UsageViewHolder, then bindItem fills the texts and sets the bar width. Subclasses override
 * getView to change what the bar measures. The pixels-per-unit scale is taken from the first app
 * on the first getView and kept in a field for every later row.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.notifyshare.DensityUtils;
import com.obretra.androidnsbaqg.R;

import java.util.List;

public class AppUsageAdapter extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected List<AppInfo> apps;
	protected int maxWidth;
	/**
	 * Pixels per unit of the bar's measure; 0 means it has not been computed yet.
	 */
	protected double scale;

	public AppUsageAdapter(Context context, List<AppInfo> apps, int maxWidth) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.apps = apps;
		// The bar's full length is the given width less 138 dp.
		this.maxWidth = maxWidth - DensityUtils.dpToPx(context, 138);
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return getApp(position);
	}

	public AppInfo getApp(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	protected static class UsageViewHolder {
		ImageView icon;
		TextView timeBar;
		TextView durationText;
		TextView countText;
	}

	/**
	 * Converts seconds to minutes, or to hours plus leftover minutes. For example, 7500 s is 125
	 * min and shows as 2 hours 5 minutes, while 7200 s drops the minute part. Anything under 60 s
	 * shows "<1" minute. totalSeconds is read only while scale is still 0.
	 */
	protected View bindItem(Drawable icon, long seconds, int count,
			long totalSeconds, long dataValue, View convertView,
			UsageViewHolder holder) {
		holder.icon.setImageDrawable(icon);
		long minutes = seconds / 60;
		if (minutes >= 1) {
			if (minutes >= 60) {
				int hour = (int) (minutes / 60);
				int min = (int) (minutes % 60);
				String minStr = min == 0 ? "" : min
						+ this.context.getString(R.string.minute);
				holder.durationText.setText((hour)
						+ this.context.getString(R.string.hour) + minStr);
			} else {
				holder.durationText.setText(minutes
						+ this.context.getString(R.string.minute));
			}
		} else {
			holder.durationText.setText("<1"
					+ this.context.getString(R.string.minute));
		}
		holder.countText.setText(count + this.context.getString(R.string.count));
		if (scale == 0) {
			scale = (double) maxWidth / (totalSeconds);
		}
		double width = scale * dataValue;
		// Width is scale * dataValue, raised to 8 dp when smaller so that very short usage still
		// shows a bar.
		if (width > DensityUtils.dpToPx(this.context, 8)) {
			ViewGroup.LayoutParams params = holder.timeBar.getLayoutParams();
			params.width = (int) width;
			holder.timeBar.setLayoutParams(params);
		} else {
			ViewGroup.LayoutParams params = holder.timeBar.getLayoutParams();
			params.width = DensityUtils.dpToPx(this.context, 8);
			holder.timeBar.setLayoutParams(params);
		}
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (apps == null || position >= apps.size())
			return null;

		if (scale == 0) {
			// The first app's seconds map to maxWidth. For example, maxWidth 600 px and 3000 s
			// give scale 0.2, so an app with 1500 s gets a 300 px bar.
			scale = (double) maxWidth / (apps.get(0).getUsageTimeMilliseconds() / 1000);
		}

		View row = null;
		UsageViewHolder holder = null;
		if (convertView == null) {
			row = inflater.inflate(R.layout.list_piechart_item, null);
			holder = new UsageViewHolder();
			holder.icon = (ImageView) row.findViewById(R.id.image_icon);
			holder.timeBar = (TextView) row.findViewById(R.id.tv_time);
			holder.durationText = (TextView) row.findViewById(R.id.tv_rank_item1);
			holder.countText = (TextView) row.findViewById(R.id.tv_rank_item2);
			row.setTag(holder);
		} else {
			row = convertView;
			holder = (UsageViewHolder) row.getTag();
		}
		AppInfo app = apps.get(position);
		return bindItem(app.getIcon(),
				app.getUsageTimeMilliseconds() / 1000,
				app.getLaunchCount(),
				(long) scale,
				app.getUsageTimeMilliseconds() / 1000,
				row, holder);
	}

}
