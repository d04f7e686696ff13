/*
 * Draws one day's app use as bubbles. initView loads the day's apps, sorts them and passes the
 * first MAX_BUBBLES names with their fractions of the day's total to the BubbleView. It also
 * stores the first app's rounded percent in extras, which getExtras returns. UsageSession is a
 * separate accumulator that gathers apps into one stretch.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;
import com.zenratra.androidcharts.BubbleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The day's apps as bubbles, sized by their share of the day's use. Its extras carry the
 * biggest app's share as "percent".
 */
public class BubbleFragment extends BaseFragment {

    /** The most bubbles shown; the apps used least are left out. */
    private static final int MAX_BUBBLES = 8;

    /**
     * Apps used in one stretch of time: each app once, the earliest start and the summed
     * duration in seconds.
     */
    public static class UsageSession {
        public final List<AppInfo> apps = new ArrayList<AppInfo>();
        private long startTime;
        private long duration;

        public void add(AppInfo app, long duration) {
            // The first app added always sets startTime. A later app replaces it only if it
            // started earlier.
            if (apps.isEmpty() || app.getStartTime() < startTime) {
                startTime = app.getStartTime();
            }
            // The duration is summed before the duplicate check, so a repeated package still adds
            // its time.
            this.duration += duration;
            for (AppInfo each : apps) {
                if (each.getPackageName().equals(app.getPackageName())) {
                    // A package already present is not added a second time.
                    return;
                }
            }
            apps.add(app);
        }

        public long getStartTime() {
            return startTime;
        }

        public long getDuration() {
            return duration;
        }
    }

    /**
     * Filled by initView. Until then getExtras returns an empty Bundle.
     */
    private final Bundle extras = new Bundle();

    public static BubbleFragment newInstance(int day) {
        BubbleFragment fragment = new BubbleFragment();
        Bundle args = new Bundle();
        args.putInt("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return "FragmentBubble";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bubble;
    }

    @Override
    protected void initView(View v) {
        int day = getArguments().getInt("day");
        ((TextView) v.findViewById(R.id.dateTxt)).setText(DateUtils.formatDay(getActivity(), day));
        List<AppInfo> apps = AppUtils.getAppsOfDay(getActivity(), day);
        // AppInfo's own ordering decides which apps survive the MAX_BUBBLES cut and which one
        // supplies "percent".
        Collections.sort(apps);
        long total = 0;
        for (AppInfo app : apps) {
            total += app.getUsageTimeMilliseconds();
        }
        List<String> names = new ArrayList<String>();
        List<Float> shares = new ArrayList<Float>();
        // The total > 0 test avoids dividing by zero: a day with no recorded time gets no bubbles
        // and a percent of 0.
        for (int i = 0; i < apps.size() && i < MAX_BUBBLES && total > 0; i++) {
            names.add(apps.get(i).getAppName());
            // An app with 30 minutes out of a 120-minute day gets 0.25.
            shares.add(apps.get(i).getUsageTimeMilliseconds() / (float) total);
        }
        // A first share of 0.25 is stored as 25, and 0.333 as 33.
        extras.putInt("percent", shares.isEmpty() ? 0 : Math.round(shares.get(0) * 100));
        ((BubbleView) v.findViewById(R.id.bubble_view)).setBubbles(names, shares);
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }
}
