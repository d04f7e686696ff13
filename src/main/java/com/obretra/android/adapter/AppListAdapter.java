/*
 * Shows PackageInfo entries as rows with an icon and a label, recycling rows through an
 * AppViewHolder kept in the view tag. The adapter is created empty, so items must be added through
 * ArrayAdapter methods before any row appears.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;

/**
 * Adapter 适配器,用来绑定UI控件与数据
 * 
 * @ClassName: AppListAdapter
 */

public class AppListAdapter extends ArrayAdapter<PackageInfo> {

	public AppListAdapter(Context context) {
		super(context, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppViewHolder holder;
		if (convertView == null) {
			holder = new AppViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.selector_item, null);
			holder.icon = (ImageView) convertView.findViewById(android.R.id.icon);
			holder.title = (TextView) convertView.findViewById(android.R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}
		PackageInfo item = getItem(position);
		// Label and icon are loaded from the PackageManager on each bind rather than cached, so a
		// recycled row shows the values of the item it now holds.
		CharSequence label = item.applicationInfo.loadLabel(getContext().getPackageManager());
		holder.title.setText(label);// 获取显示名称
		Drawable icon = item.applicationInfo.loadIcon(getContext().getPackageManager());// 获取图标
		holder.icon.setImageDrawable(icon);
		return convertView;
	}

	/**
	 * Caches the icon and title views so findViewById runs only when a row is first inflated.
	 */
	static class AppViewHolder {
		public ImageView icon;
		public TextView title;
	}
}
