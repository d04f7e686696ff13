/*
 * Thanks screen: named groups of FansInfo shown as one tab per group above a ViewPager with a page
 * per group. parseData returns the group names for the tabs and fills fansGroups as a side effect.
 * That side effect keeps the tab list and the pages aligned by index. showData installs both
 * adapters only for a non-empty list and selects tab 0. initView sizes each tab so that
 * tab_item_num tabs fit across the screen.
 */
package com.app.android.fragment;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obretra.android.adapter.FansPagerAdapter;
import com.obretra.android.adapter.TabTitleAdapter;
import com.obretra.android.api.ApiTaker;
import com.obretra.android.api.model.FansInfo;
import com.obretra.android.notifyshare.CollectionUtils;
import com.obretra.android.notifyshare.DensityUtils;
import com.obretra.android.notifyshare.JsonUtils;
import com.obretra.androidnsbaqg.R;
import com.widget.TabBar;

import java.util.ArrayList;
import java.util.List;

public class ThxFragment extends ApiListFragment<String> {

    /**
     * -1 until a tab is chosen; TabSelectListener reads it, compares against it to skip
     * reselection, and updates it.
     */
    int selectedIndex = -1;
    /**
     * Pixel width of one tab. It is passed to TabTitleAdapter and also used by TabSelectListener
     * as the scroll step and the snap check.
     */
    int tabWidth;

    TabBar tabBar;
    HorizontalScrollView scrollView;
    ViewPager viewPager;

    /**
     * Filled by parseData in the same order as the returned names and handed to FansPagerAdapter
     * in showData.
     */
    private List<List<FansInfo>> fansGroups = new ArrayList<>();

    public static ThxFragment newInstance() {
        return new ThxFragment();
    }

    @Override
    protected void requestData() {
        ApiTaker.requestList(getActivity().getApplication(), handler, tag);
    }

    @Override
    protected List<String> parseData(JsonObject json) {
        if (json == null) return null;
        JsonArray res = JsonUtils.getArray(json, "res");
        List<String> tabs = new ArrayList<>();
        // Cleared first so that a second parse replaces the groups instead of appending a second
        // copy.
        fansGroups.clear();
        for (JsonElement item : res) {
            tabs.add(JsonUtils.getString(item, "name"));
            JsonArray fansArray = JsonUtils.getArray(item, "fans");
            List<FansInfo> fans = new ArrayList<>();
            for (JsonElement fan : fansArray) {
                FansInfo info = new FansInfo();
                info.name = JsonUtils.getString(fan, "name");
                info.intros = JsonUtils.getString(fan, "intro");
                fans.add(info);
            }
            fansGroups.add(fans);
        }
        return tabs;
    }

    @Override
    protected void showData(List<String> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            TabTitleAdapter adapter = new TabTitleAdapter(getActivity(), data, tabWidth);
            tabBar.setAdapter(adapter);

            FansPagerAdapter pagerAdapter = new FansPagerAdapter(getChildFragmentManager(), fansGroups);
            viewPager.setAdapter(pagerAdapter);

            tabBar.setSelection(0);
        }
    }

    @Override
    protected int getRequestId() {
        // Replies carrying any other req_id are ignored by ApiResponseHandler.
        return 14;
    }

    @Override
    protected String getUrl() {
        return "https://api.example/app/get_thx_list";
    }

    @Override
    protected String getPageName() {
        return "ThxFragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thx;
    }

    @Override
    protected void initView(View rootView) {
        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollView1);
        tabBar = (TabBar) rootView.findViewById(R.id.tabBar);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

        int screenWidth = DensityUtils.getScreenWidth(getActivity());
        float parentMargins = getResources().getDimension(R.dimen.activity_vertical_margin);
        tabWidth = screenWidth;
        // Example: screen 1080 px, margin 42 px, 36 dp at density 3 = 108 px, tab_item_num 4 gives
        // ceil((1080 - 42 - 108) / 4) = ceil(232.5) = 233. The float division plus ceil can make
        // the tabs a few pixels wider in total than the space.
        tabWidth = (int) Math.ceil((tabWidth - parentMargins - DensityUtils.dpToPx(getActivity().getApplication(), 36.0F))
                / getResources().getInteger(R.integer.tab_item_num));

        bindTabListeners();
    }

    private void bindTabListeners() {
        tabBar.setOnSelectionListener(new TabSelectListener(this));
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * False for null; otherwise getLocalVisibleRect's result, which is true when any part of the
     * view is visible, so a partly clipped tab counts as visible.
     */
    boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }

        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        return view.getLocalVisibleRect(scrollBounds);
    }
}
