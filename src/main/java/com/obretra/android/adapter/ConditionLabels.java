/*
 * Supplies the two condition labels to a wheel, ordering the string ids by the TimeRecord
 * constants so that item index and condition value agree.
 */
package com.obretra.android.adapter;

import android.content.Context;

import com.obretra.android.api.model.TimeRecord;
import com.obretra.androidnsbaqg.R;
import com.widget.wheel.WheelTextAdapter;

/**
 * Wheel items of a record's time condition; the index is TimeRecord's CONDITION_ value.
 */
public class ConditionLabels extends WheelTextAdapter {

	/**
	 * Holds two entries that the static block fills, so the CONDITION_ constants must be 0 and 1.
	 */
	public static final int[] LABELS = new int[2];

	static {
		LABELS[TimeRecord.CONDITION_MORE_THAN] = R.string.string_more;
		LABELS[TimeRecord.CONDITION_AT_LEAST] = R.string.string_least;
	}

	public ConditionLabels(Context context) {
		super(context);
	}

	@Override
	public int getItemsCount() {
		return LABELS.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		return context.getString(LABELS[index]);
	}
}
