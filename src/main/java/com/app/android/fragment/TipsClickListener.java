/*
 * Dismisses the help overlay on tap: it records the tip through AppSettings.helpTips, then hides
 * the inflated overlay view passed in.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.android.notifyshare.AppSettings;

class TipsClickListener implements View.OnClickListener {
	final SingleAppUsageFragment fragment;
	final View view;

	TipsClickListener(SingleAppUsageFragment singleAppUsageFragment, View v) {
		this.fragment = singleAppUsageFragment;
		this.view = v;
	}

	@Override
	public void onClick(View v) {
		AppSettings.helpTips.markTipShown();
		view.setVisibility(View.GONE);
	}
}
