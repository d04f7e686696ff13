/*
 * Handles a tab selection in ThxFragment. It unmarks the old tab and scrolls the strip when
 * needed. It then marks the new tab and moves the ViewPager to it.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.android.listener.OnSelectionListener;
import com.widget.TabBarTextView;

class TabSelectListener implements OnSelectionListener {
    final ThxFragment owner;

    TabSelectListener(ThxFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(View v, int index) {
        // Reselecting the current index does nothing; -1 means no tab was chosen yet, so there is
        // nothing to unmark.
        if (owner.selectedIndex == index) {
            return;
        }

        if (owner.selectedIndex != -1) {
            TabBarTextView old = (TabBarTextView) owner.tabBar.getTabView(owner.selectedIndex);
            old.setSelectable(false);
        }

        // Example: tabWidth 200 and scrollX 300 gives 300 % 200 = 100, so even a visible tab makes
        // the strip snap to 200 * index.
        if (!owner.isViewVisible(v) || owner.scrollView.getScrollX() % owner.tabWidth != 0) {
            owner.scrollView.smoothScrollTo(owner.tabWidth * index, 0);
        }
        owner.selectedIndex = index;
        TabBarTextView selected = (TabBarTextView) v;
        selected.setSelectable(true);
        owner.viewPager.setCurrentItem(owner.selectedIndex, true);
    }
}
