package com.obretra.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obretra.androidnsbaqg.R;

/**
 * Names the shown page in the title and shows an arrow only where there is a page to go to.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final SecondEnterActivity.AppListTask task;

    PageChangeListener(SecondEnterActivity.AppListTask task) {
        this.task = task;
    }

    @Override
    public void onPageSelected(int position) {
        SecondEnterActivity activity = task.owner;
        activity.titleText.setText(position == 0 ? R.string.fragmentlru_title : R.string.fragmentlru_statistics);
        activity.leftArrow.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        activity.rightArrow.setVisibility(position < activity.viewPager.getAdapter().getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
