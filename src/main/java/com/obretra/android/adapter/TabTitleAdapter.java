/*
 * Turns a list of title strings into TabBarTextView tabs, each tabWidth pixels wide with the
 * parent's full height and centred text. getView reuses a passed-in view by casting it, so every
 * view it gets back must be one of its own tabs.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.widget.TabBarTextView;

import java.util.List;

/**
 * The thanks page's tab titles, each tabWidth wide.
 */
public class TabTitleAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> titles;
	private final int tabWidth;

	public TabTitleAdapter(Context context, List<String> titles, int tabWidth) {
		this.context = context;
		this.titles = titles;
		this.tabWidth = tabWidth;
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public String getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TabBarTextView tab = convertView != null ? (TabBarTextView) convertView : new TabBarTextView(context);
		// Layout params are set on every call, whether the view is new or recycled, so each tab
		// stays exactly tabWidth wide.
		tab.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		tab.setGravity(Gravity.CENTER);
		tab.setText(titles.get(position));
		return tab;
	}
}
