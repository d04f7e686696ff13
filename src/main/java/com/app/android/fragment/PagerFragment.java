/*
 * Base for day-paged screens. initView binds the share bar, sets up the ViewPager and calls
 * setupPager. setupPager builds the adapter from the subclass's createAdapter and records
 * pageCount. onPageSelected keeps currentPage up to date for getRemainingPages. onResume rebuilds
 * the pager when the day changed since startTime, then always refreshes the adapter's data.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obretra.android.adapter.DayPagerAdapter;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.ShareBarController;
import com.obretra.androidnsbaqg.R;

public abstract class PagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    protected int pageCount;

    protected ViewPager pager;
    protected DayPagerAdapter pagerAdapter;
    public ShareBarController pageHelper;

    protected long startTime;

    protected int currentPage;

    /**
     * Number of pages after the current one.
     */
    public int getRemainingPages(){
        // Example: with 7 pages and page 4 selected, 7 - 4 - 1 = 2 pages remain; the last page, 6,
        // gives 0.
        return pageCount - currentPage-1;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected String getPageName() {
        return "FragmentHomeOnFilling";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_onfilling;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void initView(View rootView) {
        pageHelper = new ShareBarController(getActivity());
        pageHelper.bindShareBar(rootView, "index");
        pageHelper.setCallback(this);

        pager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // Keeps two pages on each side of the current one alive, so neighbouring days aren't
        // rebuilt on every swipe.
        pager.setOffscreenPageLimit(2);
        pager.setOnPageChangeListener(this);
        setupPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startTime is reset together with the rebuild, so crossing a day boundary rebuilds the
        // pager once, not on every later resume.
        if (DateUtils.daysBetween(startTime,System.currentTimeMillis())!=0){
            startTime = System.currentTimeMillis();
            setupPager();
        }
        pagerAdapter.refreshData();
    }

    protected void setupPager() {
        pagerAdapter = createAdapter();
        pager.setAdapter(pagerAdapter);
        pageCount = pagerAdapter.getCount();
    }

    protected abstract DayPagerAdapter createAdapter();


}
