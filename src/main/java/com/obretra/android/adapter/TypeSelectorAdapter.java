/*
 * Shows TypeItem entries as rows with an icon and a title, using the same selector_item layout as
 * AppListAdapter and recycling rows through a TypeViewHolder in the view tag.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretra.android.activity.TypeSelectorActivity.TypeItem;
import com.obretra.androidnsbaqg.R;

import java.util.List;

public class TypeSelectorAdapter extends ArrayAdapter<TypeItem> {

	public TypeSelectorAdapter(Context context,
			List<TypeItem> typeItems) {
		super(context, 0, typeItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypeViewHolder holder;
		if (convertView == null) {
			holder = new TypeViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.selector_item, null);
			holder.icon = (ImageView) convertView.findViewById(android.R.id.icon);
			holder.title = (TextView) convertView.findViewById(android.R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (TypeViewHolder) convertView.getTag();
		}
		TypeItem item = getItem(position);
		// Both values come from the item's resource fields: setImageResource takes iconRes as a
		// drawable id, and labelRes is passed to setText.
		holder.icon.setImageResource(item.iconRes);
		holder.title.setText(item.labelRes);
		return convertView;
	}

	/**
	 * Holds the row's two views so findViewById runs only when a row is first inflated.
	 */
	static class TypeViewHolder {
		public ImageView icon;
		public TextView title;
	}

}
