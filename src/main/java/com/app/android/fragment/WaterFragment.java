/*
 * Today's usage view built on HistoryFragment. initView hides the setting and test rows, opens
 * CfgDatabase and clears TodayUsageStore's cache. The records come from that store and are sorted
 * by their natural order. Clicks on the count and test ids open tabs from TabFragmentFactory
 * through host, and app_setting opens a bubble fragment. onResume can show a calendar tip once.
 */
package com.app.android.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.obretra.android.api.model.TimeRecord;
import com.obretra.android.cache.TodayUsageStore;
import com.obretra.android.listener.TrackingClickListener;
import com.obretra.android.db.CfgDatabase;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.ShareBarController;
import com.obretra.android.notifyshare.ViewUtils;
import com.obretra.androidnsbaqg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 水滴状态视图
 */
public class WaterFragment extends HistoryFragment {

    /**
     * A ViewStub inflates only once. After inflation getParent() returns null, and onResume
     * checks for that so it never inflates the stub a second time.
     */
    protected ViewStub tipStub;

    /**
     * The day offset goes into the arguments bundle under "day". shareHelper is assigned directly
     * as a field and is not part of the arguments.
     */
    public static WaterFragment newInstance(int dayAgo, ShareBarController shareHelper) {
        WaterFragment fragment = new WaterFragment();

        Bundle args = new Bundle();
        args.putInt("day", dayAgo);
        fragment.setArguments(args);

        fragment.shareHelper = shareHelper;

        return fragment;
    }

    @Override
    protected String getPageName() {
        return "FragmentWaterView";
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ViewUtils.setVisible(settingLayout, false);
        ViewUtils.setVisible(testLayout, false);
        tipStub = (ViewStub) view.findViewById(R.id.water_layer_viewstub);

        CfgDatabase.getInstance(getActivity()).open(getActivity());
        TodayUsageStore.getInstance().clearCache();

    }

    @Override
    protected List<TimeRecord> loadTimeRecords() {
        List<TimeRecord> items = new ArrayList<>();

        Map<String, TimeRecord> recordMap = TodayUsageStore.getInstance().getTimeRecords(getActivity());
        // Keys are package names and only the values are kept. The list is then sorted by
        // TimeRecord's own ordering, so the map's iteration order doesn't affect the result.
        for (String packageName : recordMap.keySet()) {
            items.add(recordMap.get(packageName));
        }

        Collections.sort(items);

        return items;
    }



    @Override
    protected void showDatePicker(View view) {
        showCalendar(view, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tip shows only while AppSettings says it hasn't been shown and rangeState is above
        // 0. WaterTipClickListener sets that flag, so later resumes skip it even before the stub
        // check.
        if (!AppSettings.tipState.isTipShown() && rangeState > 0 && tipStub.getParent() != null) {
            View tipView = tipStub.inflate();

            Drawable icon = getResources().getDrawable(R.drawable.icon_calendar);
            // Example: a 48×48 icon gets bounds of 40×40, since (int) (48 * 0.85) = (int) 40.8 =
            // 40. setCompoundDrawables uses exactly these bounds, which is why they are set first.
            icon.setBounds(0, 0, (int) (icon.getIntrinsicWidth() * 0.85), (int) (icon.getIntrinsicHeight() * 0.85));
            TextView waveHand = (TextView) tipView.findViewById(R.id.tips_wave_hand);
            waveHand.setCompoundDrawables(null, null, icon, null);

            tipView.findViewById(R.id.tips_wave_hand).setOnClickListener(new WaterTipClickListener(this, tipView));
        }
    }

    @Override
    protected void setClickListeners() {
        super.setClickListeners();
        // All five rows share the inherited clickListener, each wrapped in its own
        // TrackingClickListener.
        testLayout.setOnClickListener(new TrackingClickListener(getActivity(), clickListener, null));
        settingLayout.setOnClickListener(new TrackingClickListener(getActivity(), clickListener, null));
        appCountView.setOnClickListener(new TrackingClickListener(getActivity(), clickListener, null));
        startCountView.setOnClickListener(new TrackingClickListener(getActivity(), clickListener, null));
        unlockCountView.setOnClickListener(new TrackingClickListener(getActivity(), clickListener, null));
    }

    @Override
    protected void onRankListClick() {
        openDetailActivity();
    }

    /**
     * Does nothing while host is null; the id selects which tab TabFragmentFactory.createTab
     * builds.
     */
    private void navigateTo(int id) {
        if(host != null){
            BaseFragment fragment = TabFragmentFactory.createTab(id);
            host.showFragment(fragment, true);
        }
    }

    private void openBubblePage() {
        if(host != null){
            BaseFragment fragment = BubbleFragmentFactory.createBubble();
            host.showFragment(fragment,true);
        }
    }

    @Override
    protected void handleClick(View v) {
        // super runs first, so HistoryFragment's handling of the id happens before the switch
        // below.
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.app_start_count:
                navigateTo(R.id.app_start_count);
                break;
            case R.id.app_count:
                navigateTo(R.id.app_count);
                break;
            case R.id.unlock_count:
                navigateTo(R.id.unlock_count);
                break;
            case R.id.app_test:
                // The app_test id opens the usage_time tab rather than a tab keyed by its own id.
                navigateTo(R.id.usage_time);
                break;
            case R.id.app_setting:
                openBubblePage();
                break;
        }
    }
}
