/*
 * Shows day pages of BubbleTimeLineFragment. The radio group turns the checked tab into the sort
 * type, and BaseActivity passes that type to its observers only when it changes. Each page that
 * createPage makes gets its own ShareBarController, bound to the activity's content view and
 * calling back into that page.
 */
package com.obretra.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.app.android.fragment.BubbleTimeLineFragment;
import com.obretra.android.notifyshare.ShareBarController;
import com.obretra.androidnsbaqg.R;

/**
 * A day's use as bubbles or as a time line: its two tabs set the sort type "time" (bubbles) or
 * "count" (time line) that the page observes.
 */
public class BubbleActivity extends DetailInfoForDayActivity {

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.fragment_bubble_on_filling, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.radio_group);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rbt_time selects "count".
                setSortType(checkedId == R.id.rbt_time ? "time" : "count");
            }
        });
    }

    @Override
    protected Fragment createPage(int day) {
        ShareBarController shareController = new ShareBarController(this);
        // The share bar is looked up within the whole activity content.
        shareController.bindShareBar(findViewById(android.R.id.content), "bubble");
        BubbleTimeLineFragment page = BubbleTimeLineFragment.newInstance(day, shareController);
        // The callback is set only after the page exists, because the page itself is built with
        // the controller.
        shareController.setCallback(page);
        return page;
    }
}
