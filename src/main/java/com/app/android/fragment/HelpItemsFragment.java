/*
 * Builds the help menu page and wires its three items to the auto-start help list, the navigation
 * screen and the FAQ page. Each handler is wrapped in a TrackingClickListener, built with the
 * activity, or with the application for the FAQ item.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.android.listener.TrackingClickListener;
import com.obretra.androidnsbaqg.R;

public class HelpItemsFragment extends BaseFragment {

    public static HelpItemsFragment newInstance() {
        return new HelpItemsFragment();
    }

    @Override
    protected String getPageName() {
        return "FragmentHelpItems";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_items;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.item_help_auto_start).setOnClickListener(
                new TrackingClickListener(getActivity(), new AutoStartItemClickListener(this), null));

        view.findViewById(R.id.item_navigation).setOnClickListener(
                new TrackingClickListener(getActivity(), new NavigationClickListener(this), null));

        view.findViewById(R.id.item_help_faq).setOnClickListener(
                new TrackingClickListener(getActivity().getApplication(), new FaqClickListener(this), null));
    }

}
