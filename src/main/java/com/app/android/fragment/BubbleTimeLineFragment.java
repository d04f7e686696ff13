/*
 * Hosts two child pages for one day, a bubble page and a time-line page, and shows one at a time
 * in R.id.contain. The page not shown stays added but hidden. refresh picks the page from
 * dataType, and setCurrentTag ignores a repeat of the current tag. switchFragment hides the other
 * page and adds or shows the chosen one in a single transaction. onPageHide copies the visible
 * page's state into the share bar: the bubble page's percent goes into the text, and the time
 * line's bitmap becomes the screenshot.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.obretra.android.listener.PageVisibilityListener;
import com.obretra.android.notifyshare.ResourceUtils;
import com.obretra.android.notifyshare.ShareBarController;
import com.obretra.android.notifyshare.ShareTextFormatter;
import com.obretra.android.notifyshare.StringUtils;
import com.obretra.androidnsbaqg.R;

public class BubbleTimeLineFragment extends ObserverFragment {
    private final static String TIME_LINE_TAG = "time_line";
    private final static String BUBBLE_TAG = "bubble";

    /**
     * Read from the arguments in initView and passed to whichever child page gets created.
     */
    private int day;
    /**
     * Null until the first refresh, then BUBBLE_TAG or TIME_LINE_TAG; it decides which child
     * switchFragment shows and what onPageHide shares.
     */
    private String currentTag;
    private RadioGroup radioGroup;
    /**
     * Set by newInstance, or built and bound in initView when it is still null.
     */
    private ShareBarController shareHelper;

    public static BubbleTimeLineFragment newInstance(int day, ShareBarController shareController) {
        BubbleTimeLineFragment fragment = new BubbleTimeLineFragment();
        Bundle args = new Bundle();
        args.putInt("day", day);
        fragment.setArguments(args);
        fragment.shareHelper = shareController;

        return fragment;
    }

    @Override
    protected String getPageName() {
        return "FragmentSwitchBubbleAndTimeLine";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_switch_bubble_timeline;
    }

    @Override
    protected void initView(View v) {
        day = getArguments().getInt("day");
        if (shareHelper == null) {
            // Made again by the system, not by newInstance: binds the host's share bar itself.
            shareHelper = new ShareBarController(getActivity());
            shareHelper.bindShareBar(getActivity().findViewById(android.R.id.content), "bubble");
            shareHelper.setCallback(this);
        }
        // Picks and shows the child page before the default share text is set.
        refresh();

        // Default bubble share text, with no format arguments filled in until onPageHide.
        shareHelper.setShareContent(ShareTextFormatter.pick(ResourceUtils.getStringArray(R.array.share_content_bubble)));
    }

    private void setCurrentTag(String tagName) {
        // tagName must be non-null; both callers pass a tag constant. A repeat of the current tag
        // returns without starting a transaction.
        if (tagName.equals(currentTag)) {
            return;
        }
        currentTag = tagName;
        switchFragment();
    }

    private void switchFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hides only the other page; the page being shown is added or shown further down in the
        // same transaction.
        if (BUBBLE_TAG.equals(currentTag)) {
            Fragment timeLineFragment = getChildFragmentManager()
                    .findFragmentByTag(TIME_LINE_TAG);
            if (timeLineFragment != null) {
                transaction.hide(timeLineFragment);
            }
        } else if (TIME_LINE_TAG.equals(currentTag)) {
            Fragment bubbleFragment = getChildFragmentManager()
                    .findFragmentByTag(BUBBLE_TAG);
            if (bubbleFragment != null) {
                transaction.hide(bubbleFragment);
            }
        }

        // Reuses a child already held by the child manager, so a page that was switched away from
        // keeps its state.
        Fragment fg = getChildFragmentManager().findFragmentByTag(currentTag);
        if (fg == null) {
            // createFragment builds a BubbleFragment for BUBBLE_TAG and a TimeLineFragment for any
            // other tag.
            fg = createFragment(currentTag);
        }
        if (fg != null) {
            // A new child is added under currentTag so later findFragmentByTag calls find it; a
            // hidden child that is already added is just shown again.
            if (!fg.isAdded()) {
                transaction.add(R.id.contain, fg, currentTag);
            } else {
                transaction.show(fg);
            }
        }
        // The hide and the add or show commit together, so both pages are never visible at once.
        transaction.commit();
    }

    private Fragment createFragment(String tagName) {
        return BUBBLE_TAG.equals(tagName) ? BubbleFragment.newInstance(day)
                : TimeLineFragment.newInstance(day);
    }

    @Override
    public void onPageHide() {
        // Any tag other than BUBBLE_TAG is handled as the time-line page, whose child must be a
        // TimeLineFragment.
        if (BUBBLE_TAG.equals(currentTag)) {
            Fragment bubbleFragment = getChildFragmentManager().findFragmentByTag(BUBBLE_TAG);
            if (bubbleFragment != null && bubbleFragment instanceof PageVisibilityListener) {
                Bundle extras = ((PageVisibilityListener) bubbleFragment).getExtras();
                // The percent extra fills the picked format and falls back to 0 when absent; with
                // percent 40 the text carries 40. The screenshot is cleared so a previous
                // time-line bitmap isn't shared.
                shareHelper.setShareContent(String.format(ShareTextFormatter.pick(ResourceUtils.getStringArray(R.array.share_content_bubble)),
                        extras.getInt("percent", 0)));
                shareHelper.setScreenshot(null);
            }
        } else {
            TimeLineFragment fragment = (TimeLineFragment) getChildFragmentManager().findFragmentByTag(TIME_LINE_TAG);
            // The time line shares its bitmap as the screenshot together with plain time-line
            // text.
            shareHelper.setScreenshot(fragment.getBitmap());
            shareHelper.setShareContent(ShareTextFormatter.pick(ResourceUtils.getStringArray(R.array.share_content_time_line)));
        }
    }

    @Override
    public void refresh() {
        // A dataType of "time" selects the bubble page; any other value, null included, selects
        // the time line.
        if (StringUtils.isEqual(dataType, "time")) {
            setCurrentTag(BUBBLE_TAG);
        } else {
            setCurrentTag(TIME_LINE_TAG);
        }
    }
}
