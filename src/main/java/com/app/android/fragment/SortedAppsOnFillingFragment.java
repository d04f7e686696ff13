/*
 * Tab page for one day's app ranking. The base class BaseSortTabFragment provides the two tabs and
 * the pager. This class labels the tabs with a time-sort and a count-sort icon and text, and
 * supplies a SortedAppsAdapter as the pager adapter.
 */
package com.app.android.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.obretra.android.adapter.DayPagerAdapter;
import com.obretra.android.adapter.SortedAppsAdapter;
import com.obretra.androidnsbaqg.R;

public class SortedAppsOnFillingFragment extends BaseSortTabFragment {
    public static SortedAppsOnFillingFragment newInstance(int day) {
        SortedAppsOnFillingFragment fragment = new SortedAppsOnFillingFragment();

        Bundle args = new Bundle();
        args.putInt("day", day);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getPageName() {
        return "FragmentSortedAppsListOnFilling";
    }

    @Override
    protected void initView(View v) {
        // Runs first so the base class has set up firstTab and secondTab before they are labelled.
        super.initView(v);
        Drawable timeSortDrawable = getResources().getDrawable(R.drawable.sort_time_drawable);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to the
        // intrinsic size first.
        timeSortDrawable.setBounds(0, 0, timeSortDrawable.getIntrinsicWidth(), timeSortDrawable.getIntrinsicHeight());
        firstTab.setCompoundDrawables(timeSortDrawable, null, null, null);
        firstTab.setText(R.string.sort_time);

        Drawable countSortDrawable = getResources().getDrawable(R.drawable.sort_freq_drawable);
        countSortDrawable.setBounds(0, 0, countSortDrawable.getIntrinsicWidth(), countSortDrawable.getIntrinsicHeight());
        secondTab.setCompoundDrawables(countSortDrawable, null, null, null);
        secondTab.setText(R.string.sort_count);
    }

    @Override
    protected DayPagerAdapter createPagerAdapter() {
        // Passes the base class's day and shareHelper to the pages; SortedAppsListFragment later
        // takes shareHelper from its parent tab.
        return new SortedAppsAdapter(getActivity().getApplication(),
                getChildFragmentManager(),
                day, shareHelper);
    }

}
