package com.obretra.android.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Base of the pagers of day pages: a fragment pager whose pages reload on refreshData.
 */
public abstract class DayPagerAdapter extends FragmentStatePagerAdapter {

	public DayPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/** Called on every resume of the pager's page: the page count and pages are read again. */
	public void refreshData() {
		notifyDataSetChanged();
	}
}
