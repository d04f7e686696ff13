/*
 * Keeps the tab bar in step with swipes: the page index that becomes selected is also selected on
 * the owning ThxFragment's tabBar.
 */
package com.app.android.fragment;

import android.support.v4.view.ViewPager;

class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ThxFragment owner;

    TabPageChangeListener(ThxFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        owner.tabBar.setSelection(position);
    }
}
