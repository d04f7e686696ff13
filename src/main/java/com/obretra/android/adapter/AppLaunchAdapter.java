/*
 * Lists apps by launch count, reusing AppUsageAdapter's row binding but sizing each bar by
 * launches instead of usage time. The first app's launch count sets the scale, so that app gets
 * the full bar width and the others are proportional. For example, a maxWidth of 500 px and 50
 * launches give 10 px per launch.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretra.android.api.model.AppInfo;
import com.obretra.androidnsbaqg.R;

import java.util.List;

public class AppLaunchAdapter extends AppUsageAdapter {

	public AppLaunchAdapter(Context context, List<AppInfo> apps, int maxWidth) {
		super(context, apps, maxWidth);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (apps == null || position >= apps.size())
			return null;

		if (scale == 0) {
			scale = (double) maxWidth / (apps.get(0).getLaunchCount());
		}
		View row = null;
		UsageViewHolder holder = null;

		if (convertView == null) {
			row = inflater.inflate(R.layout.list_piechart_item, null);
			holder = new UsageViewHolder();
			holder.icon = (ImageView) row.findViewById(R.id.image_icon);
			holder.timeBar = (TextView) row.findViewById(R.id.tv_time);
			// Here tv_rank_item1 shows the count and tv_rank_item2 the duration, the reverse of
			// AppUsageAdapter.
			holder.countText = (TextView) row.findViewById(R.id.tv_rank_item1);
			holder.durationText = (TextView) row.findViewById(R.id.tv_rank_item2);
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
				app.getLaunchCount(),
				row, holder);
	}

}
