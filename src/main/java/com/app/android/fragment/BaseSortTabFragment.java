/*
 * Builds a ranking page: initView reads the day from the arguments, binds a share bar with this
 * fragment as its callback, wires both sort tabs to the host activity's sort type and opens a
 * pager of day pages on that day. Subclasses supply the layout's pager adapter through
 * createPagerAdapter, which initView calls once. onPageHide passes the hide on to the page in
 * view, so it relies on initView having set pager and pagerAdapter.
 */
package com.app.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.obretra.android.adapter.DayPagerAdapter;
import com.obretra.android.listener.PageVisibilityListener;
import com.obretra.android.listener.SortingSource;
import com.obretra.android.notifyshare.ShareBarController;
import com.obretra.androidnsbaqg.R;

/**
 * Two sort tabs over a pager of day pages: firstTab sets the host's sort type to "time",
 * secondTab to "count". The share bar shares the page in view.
 */
public abstract class BaseSortTabFragment extends BaseFragment {

    protected int day;
    protected RadioButton firstTab;
    protected RadioButton secondTab;
    protected ViewPager pager;
    protected DayPagerAdapter pagerAdapter;
    protected ShareBarController shareHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.ranking_list_layout;
    }

    @Override
    protected void initView(View v) {
        // Bundle.getInt gives 0 when "day" is missing, so such a page opens on day 0.
        day = getArguments().getInt("day");
        shareHelper = new ShareBarController(getActivity());
        shareHelper.bindShareBar(v, getPageName());
        shareHelper.setCallback(this);

        firstTab = (RadioButton) v.findViewById(R.id.rbt_time);
        secondTab = (RadioButton) v.findViewById(R.id.rbt_count);
        firstTab.setOnClickListener(new SortTabListener("time"));
        secondTab.setOnClickListener(new SortTabListener("count"));
        // The tab shown as checked mirrors the host's current sort type. A host that is not a
        // SortingSource, or any sort type other than "count", checks the "time" tab.
        if (getActivity() instanceof SortingSource
                && "count".equals(((SortingSource) getActivity()).getSortType())) {
            secondTab.setChecked(true);
        } else {
            firstTab.setChecked(true);
        }

        pager = (ViewPager) v.findViewById(R.id.viewpager);
        pagerAdapter = createPagerAdapter();
        pager.setAdapter(pagerAdapter);
        // Day numbers count back from the last page: with 7 pages, day 0 opens item 6 and day 2
        // opens item 4.
        pager.setCurrentItem(pagerAdapter.getCount() - 1 - day);
    }

    protected abstract DayPagerAdapter createPagerAdapter();

    @Override
    public void onPageHide() {
        // Asks the adapter for the object at the current position. Only a page that implements
        // PageVisibilityListener is told it is hidden.
        Object page = pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (page instanceof PageVisibilityListener) {
            ((PageVisibilityListener) page).onPageHide();
        }
    }

    private class SortTabListener implements View.OnClickListener {
        private final String sortType;

        SortTabListener(String sortType) {
            this.sortType = sortType;
        }

        @Override
        public void onClick(View v) {
            // A tap under a host that is not a SortingSource changes nothing.
            if (getActivity() instanceof SortingSource) {
                ((SortingSource) getActivity()).setSortType(sortType);
            }
        }
    }
}
