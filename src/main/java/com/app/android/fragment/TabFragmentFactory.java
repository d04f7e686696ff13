package com.app.android.fragment;

import com.obretra.androidnsbaqg.R;

/**
 * Today's page behind a figure of the day summary: the apps ranked (apps used, starts) or the
 * time line (unlocks, usage time).
 */
class TabFragmentFactory {

    static BaseFragment createTab(int id) {
        switch (id) {
            case R.id.unlock_count:
            case R.id.usage_time:
                return TimeLineFragment.newInstance(0);
            default:
                return SortedAppsOnFillingFragment.newInstance(0);
        }
    }
}
