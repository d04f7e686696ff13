/*
 * Supplies two pages: position 0 is the UsageChartFragment and any other position is the
 * StatisticsFragment, both built once in the constructor. Each getItem call hands the same app
 * list to the fragment it returns.
 */
package com.obretra.android.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.obretra.android.api.model.AppInfo;
import com.app.android.fragment.StatisticsFragment;
import com.app.android.fragment.UsageChartFragment;

import java.util.List;

public class SecondEnterPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	private static final String TAG = "ViewPagerSecondEnterAdapter";

	Context context;

	android.support.v4.app.FragmentManager fragmentManager;

	StatisticsFragment listFragment;
	UsageChartFragment chartFragment;

	List<AppInfo> apps;

	public SecondEnterPagerAdapter(Context context, android.support.v4.app.FragmentManager fm,
			List<AppInfo> apps) {
		super(fm);
		this.context = context;
		this.fragmentManager = fm;
		this.listFragment = new StatisticsFragment();
		this.chartFragment = new UsageChartFragment();
		this.apps = apps;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when a page's fragment is not already in the
		// FragmentManager, so setAppList runs when the page is first created, not on every page
		// switch.
		if (position == 0) {
			this.chartFragment.setAppList(this.apps);
			return this.chartFragment;
		}
		this.listFragment.setAppList(this.apps);
		return this.listFragment;
	}

	@Override
	public int getCount() {
		// Fixed page count; it must agree with the positions handled in getItem(int).
		return 2;
	}

	/**
	 * Both overrides only delegate to FragmentPagerAdapter, which detaches rather than removes
	 * destroyed pages, so their fragments stay in the manager.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		super.destroyItem(container, position, object);
	}

}
