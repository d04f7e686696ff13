package com.obretra.android.adapter;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.android.fragment.SortedAppsListFragment;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.ShareBarController;

/**
 * The ranking pages of the days of use, oldest first: the last page is today, the one before it
 * yesterday, and so on, at least back to the day opened.
 */
public class SortedAppsAdapter extends DayPagerAdapter {

	private final int count;
	private final ShareBarController shareHelper;

	public SortedAppsAdapter(Application application, FragmentManager fm, int day, ShareBarController shareHelper) {
		super(fm);
		this.count = Math.max(AppUtils.getUserTime(0), day + 1);
		this.shareHelper = shareHelper;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		return SortedAppsListFragment.newInstance(count - 1 - position, shareHelper);
	}
}
