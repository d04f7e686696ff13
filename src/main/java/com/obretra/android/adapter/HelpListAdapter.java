/*
 * Shows each help string in the platform's simple one-line list item, whose text view the
 * ArrayAdapter fills.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One plain row per help entry.
 */
public class HelpListAdapter extends ArrayAdapter<String> {

	public HelpListAdapter(Context context, String[] items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
