/*
 * Moves the list screen's pager one page back on an arrow click; PageChangeListener hides this
 * arrow on the first page.
 */
package com.obretra.android.activity;

import android.view.View;

class LeftArrowListener implements View.OnClickListener {
    final SecondEnterActivity.AppListTask task;

    LeftArrowListener(SecondEnterActivity.AppListTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.owner.viewPager.setCurrentItem(task.owner.viewPager.getCurrentItem() - 1);
    }
}
