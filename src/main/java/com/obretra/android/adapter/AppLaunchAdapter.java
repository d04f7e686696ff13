package com.obretra.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretra.android.api.model.AppInfo;
import com.obretra.androidnsbaqg.R;

import java.util.List;

/**
 * Same rows ranked by launch count. Bar width follows the launch count, scaled so the first app
 * fills maxWidth.
 */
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
		View convertView1 = null;
		UsageViewHolder holder = null;

		if (convertView == null) {
			convertView1 = inflater.inflate(R.layout.list_piechart_item, null);
			holder = new UsageViewHolder();
			holder.icon = (ImageView) convertView1.findViewById(R.id.image_icon);
			holder.timeText = (TextView) convertView1.findViewById(R.id.tv_time);
			// The text views are swapped, so the launch count shows in tv_rank_item1 and the time
			// in tv_rank_item2.
			holder.rank2Text = (TextView) convertView1.findViewById(R.id.tv_rank_item1);
			holder.rank1Text = (TextView) convertView1.findViewById(R.id.tv_rank_item2);
			convertView1.setTag(holder);
		} else {
			convertView1 = convertView;
			holder = (UsageViewHolder) convertView1.getTag();
		}
		AppInfo app = apps.get(position);
		return bindItem(app.getIcon(),
				app.getUsageTimeMilliseconds() / 1000,
				app.getLaunchCount(),
				(long) scale,
				app.getLaunchCount(),
				convertView1, holder);
	}

}
