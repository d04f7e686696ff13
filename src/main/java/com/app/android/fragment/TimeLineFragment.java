/*
 * Shows one day of app usage as a timeline list. The day offset comes from the arguments. initView
 * labels the date, enables pull-down refresh and restarts loader 0. Each load runs TimeLineLoader,
 * which fills the slots grid through addUsage and returns entries sorted by time. onLoadFinished
 * rebuilds the adapter from them and ends any pending refresh.
 */
package com.app.android.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obretra.android.adapter.TimeLineAdapter;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.ScreenshotUtils;
import com.obretra.androidnsbaqg.R;
import com.widget.PullableListView;
import com.widget.PullToRefreshLayout;

import java.util.List;

public class TimeLineFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<TimeLineFragment.TimeLineEntry>>
{
    /**
     * The day is split into 24 hours of 12 five-minute slots each.
     */
    public static final int HOURS_PER_DAY = 24;
    public static final int SLOTS_PER_HOUR = 12;

    /**
     * One timeline row. session is set only for usage rows built from a slot, time is epoch
     * milliseconds, and duration is the session's total (0 for marks). type is one of the
     * constants below and stays TYPE_USAGE (0) when not set.
     */
    public static class TimeLineEntry
    {
        public static final int TYPE_USAGE = 0;
        public static final int TYPE_ACTIVE = 1;
        public static final int TYPE_MARK = 2;
        public static final int TYPE_END = 3;

        public BubbleFragment.UsageSession session;
        public int type;
        public long duration;
        public long time;
    }

    /**
     * Indexed [hour][slot]; TimeLineLoader clears and refills it on each load.
     */
    BubbleFragment.UsageSession[][] slots = new BubbleFragment.UsageSession[HOURS_PER_DAY][SLOTS_PER_HOUR];

    /**
     * slot is a five-minute slot index. A session is created only on first use, so empty slots
     * stay null.
     */
    void addUsage(int hour, int slot, AppInfo app, long duration)
    {
        if (slots[hour][slot] == null)
        {
            slots[hour][slot] = new BubbleFragment.UsageSession();
        }
        slots[hour][slot].add(app, duration);
    }

    /**
     * Days back from today, where 0 is today; TimeLineLoader subtracts it from the current date.
     */
    int day;
    private ListView listView;
    private PullToRefreshLayout refreshing;
    private TimeLineAdapter adapter;
    private TextView dateText;

    public static TimeLineFragment newInstance(int day)
    {
        TimeLineFragment timeLineFragment = new TimeLineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("day", day);
        timeLineFragment.setArguments(bundle);
        return timeLineFragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_time_line;
    }

    @Override
    protected void initView(final View contentView)
    {
        day = getArguments().getInt("day");
        listView = (PullableListView) contentView.findViewById(android.R.id.list);
        listView.setVisibility(View.VISIBLE);
        listView.setDividerHeight(0);
        dateText = (TextView) contentView.findViewById(R.id.dateTxt);
        dateText.setText(DateUtils.formatDay(getActivity(), day));
        PullToRefreshLayout refreshView = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
        // Only pull-down refresh is used; onLoadMore below does nothing.
        refreshView.setPullUpEnable(false);
        refreshView.setOnRefreshListener(new TimeLineRefreshListener());
        // restartLoader starts a new load instead of delivering an earlier result for id 0.
        getLoaderManager().restartLoader(0, null, this);
    }

    // A pull on the list reloads the day.
    class TimeLineRefreshListener implements PullToRefreshLayout.OnRefreshListener
    {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
        {
            // Kept so onLoadFinished can finish this refresh; it stays null for the initial load.
            refreshing = pullToRefreshLayout;
            getLoaderManager().restartLoader(0, null, TimeLineFragment.this);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
        {
        }
    }

    @Override
    protected String getPageName()
    {
        return "FragmentTimeLine";
    }

    @Override
    public void onLoaderReset(final Loader loader)
    {
    }

    @Override
    public Loader onCreateLoader(final int id, final Bundle args)
    {
        // Built with the application context; the loader reads day and slots from this fragment.
        return new TimeLineLoader(this, getActivity().getApplication());
    }

    @Override
    public void onLoadFinished(final Loader<List<TimeLineEntry>> loader, final List<TimeLineEntry> data)
    {
        // A new adapter on each load replaces the previous list.
        adapter = new TimeLineAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        if (refreshing != null)
        {
            refreshing.refreshFinish(PullToRefreshLayout.RESULT_SUCCEED);
            refreshing = null;
        }
        // For today, the list jumps to its last and latest entry; other days keep the default
        // position.
        if (day == 0)
        {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    @Override
    public Bundle getExtras()
    {
        return null;
    }

    /**
     * Captures the list view as a bitmap through ScreenshotUtils.
     */
    public Bitmap getBitmap()
    {
        return ScreenshotUtils.capture(getActivity(), listView);
    }
}
