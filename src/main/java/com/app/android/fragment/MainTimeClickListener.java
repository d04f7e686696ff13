/*
 * Click handler for the main-usage-time row that asks the owning fragment to toast the main_usage
 * string.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.androidnsbaqg.R;

class MainTimeClickListener implements View.OnClickListener {

	final SingleAppUsageFragment fragment;

	MainTimeClickListener(SingleAppUsageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showToast(fragment.getString(R.string.main_usage));
	}

}
