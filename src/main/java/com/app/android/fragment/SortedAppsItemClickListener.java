/*
 * Turns a tap on a ranked row into a call to the fragment's openAppDetail, reading the app at the
 * tapped position from the fragment's timeAdapter.
 */
package com.app.android.fragment;

import android.view.View;
import android.widget.AdapterView;

class SortedAppsItemClickListener implements AdapterView.OnItemClickListener {
    final SortedAppsListFragment fragment;

    SortedAppsItemClickListener(SortedAppsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        fragment.openAppDetail(fragment.timeAdapter.getApp(position));
    }

}
