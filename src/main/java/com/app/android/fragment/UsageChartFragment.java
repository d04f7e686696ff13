/*
 * Builds its view from appList, which setAppList must set before the view is created. Each app, in
 * list order, gets a pie slice sized by its usage time and a legend line whose square is drawn in
 * the same colour. A null or empty list leaves both the pie and the legend empty.
 */
package com.app.android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;
import com.zenratra.androidcharts.PieSlice;
import com.zenratra.androidcharts.SimplePieView;

import java.util.ArrayList;
import java.util.List;

/**
 * The top apps' recorded time as a pie, with a legend line (colour, name, time) per app.
 */
public class UsageChartFragment extends Fragment {

    /**
     * Read only in onCreateView. Setting it after the view exists does not redraw.
     */
    List<AppInfo> appList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lru, container, false);
        List<PieSlice> slices = new ArrayList<PieSlice>();
        SpannableStringBuilder legend = new SpannableStringBuilder();
        // A null list counts as zero apps, so the loop never reads it.
        int count = appList == null ? 0 : appList.size();
        for (int i = 0; i < count; i++) {
            AppInfo app = appList.get(i);
            // Hues are spread evenly around the colour wheel: with 4 apps they are 0, 90, 180 and
            // 270 degrees.
            int color = Color.HSVToColor(new float[]{i * 360f / count, 0.6f, 0.9f});
            slices.add(new PieSlice(app.getAppName(), app.getUsageTimeMilliseconds(), color));
            if (i > 0) {
                legend.append("\n");
            }
            int start = legend.length();
            legend.append("■ ");
            // The span covers only the square character, so the name and time keep the default
            // text colour.
            legend.setSpan(new ForegroundColorSpan(color), start, start + 1, 0);
            // Milliseconds are divided by 1000 because formatDuration is given seconds.
            legend.append(app.getAppName()).append("  ")
                    .append(DateUtils.formatDuration(getActivity(), app.getUsageTimeMilliseconds() / 1000));
        }
        ((SimplePieView) view.findViewById(R.id.fragmentlru)).setSlices(slices);
        ((TextView) view.findViewById(R.id.content)).setText(legend);
        return view;
    }

    public void setAppList(List<AppInfo> pAppList) {
        appList = pAppList;
    }
}
