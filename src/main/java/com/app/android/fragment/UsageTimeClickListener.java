/*
 * Click handler for the usage-time row; it shows use_total_time_and_start_count through showToast,
 * which cancels any toast already showing.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.androidnsbaqg.R;

class UsageTimeClickListener implements View.OnClickListener {

	final SingleAppUsageFragment fragment;

	UsageTimeClickListener(SingleAppUsageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showToast(fragment.getString(R.string.use_total_time_and_start_count));
	}

}
