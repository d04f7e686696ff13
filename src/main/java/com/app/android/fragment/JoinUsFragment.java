package com.app.android.fragment;

import android.view.View;

import com.obretra.androidnsbaqg.R;

/**
 * Tells how to join the team; the text is in the layout.
 */
public class JoinUsFragment extends BaseFragment {

    public static JoinUsFragment newInstance() {
        return new JoinUsFragment();
    }

    @Override
    protected String getPageName() {
        return "FragmentJoinUs";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job;
    }

    @Override
    protected void initView(View parent) {
    }
}
