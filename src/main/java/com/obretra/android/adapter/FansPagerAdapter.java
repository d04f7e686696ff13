/*
 * Makes one FansFragment page per group of fans, with FragmentPagerAdapter keeping the created
 * pages in the fragment manager.
 */
package com.obretra.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.android.fragment.FansFragment;
import com.obretra.android.api.model.FansInfo;

import java.util.List;

/**
 * One FansFragment page per group of the thanks list.
 */
public class FansPagerAdapter extends FragmentPagerAdapter {
	private final List<List<FansInfo>> groups;

	public FansPagerAdapter(FragmentManager fm, List<List<FansInfo>> groups) {
		super(fm);
		this.groups = groups;
	}

	@Override
	public Fragment getItem(int position) {
		// Called only when the pager has no fragment for that position, so later changes to a
		// group don't reach an existing page.
		return FansFragment.newInstance(groups.get(position));
	}

	@Override
	public int getCount() {
		return groups.size();
	}
}
