/*
 * Backs a list with a caller-owned list of FansInfo, inflating thx_list_item rows and filling each
 * row's title and description from the fan at that position.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obretra.android.api.model.FansInfo;
import com.obretra.androidnsbaqg.R;

import java.util.List;

/**
 * One thanks-list row per fan: name and introduction.
 */
public class FansAdapter extends BaseAdapter {
	private final Context context;
	private final List<FansInfo> fans;

	public FansAdapter(Context context, List<FansInfo> fans) {
		this.context = context;
		this.fans = fans;
	}

	@Override
	public int getCount() {
		return fans.size();
	}

	@Override
	public FansInfo getItem(int position) {
		return fans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are and only their texts are reset, so every row needs
		// both text views.
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.thx_list_item, parent, false);
		FansInfo fan = fans.get(position);
		((TextView) row.findViewById(R.id.title)).setText(fan.name);
		((TextView) row.findViewById(R.id.description)).setText(fan.intros);
		return row;
	}
}
