/*
 * Supplies a page name and the fragment_time_record_detail layout to BaseFragment and does no
 * setup of its own in initView.
 */
package com.app.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obretra.androidnsbaqg.R;
import com.widget.RingView;

public class TimeRecordDetailFragment extends BaseFragment
{

    private ViewPager pager;
    private RingView ringView;

    @Override
    protected String getPageName()
    {
        return "FragmentTimeRecordDital";
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_time_record_detail;
    }

    @Override
    protected void initView(final View contentView)
    {
    }
}
