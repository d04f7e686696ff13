/*
 * Shows how many days have passed since the stored begin date, next to a list of apps. appList has
 * to be set through setAppList before onCreateView. The view reads appList only then, to hide the
 * day unit and to build the adapter. refreshList just notifies that adapter. Calling setAppList
 * after the view exists changes only the field.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obretra.android.adapter.StatisticsAdapter;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.db.SettingsDatabase;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;

import java.util.List;

public class StatisticsFragment extends Fragment {

    List<AppInfo> appList;
    StatisticsAdapter adapter;
    ListView listView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container,
                false);
        View useTimeView = view.findViewById(R.id.unit);
        TextView useTime = (TextView) view
                .findViewById(R.id.app_user_time);
        SettingsDatabase stdb = SettingsDatabase
                .getInstance(getActivity());
        int days = DateUtils.daysBetween(stdb.getBeginDate(), System.currentTimeMillis());
        // Counts inclusively: a begin date on the same day (0) gives 1, and one three days back
        // gives 4; a negative difference also gives 1.
        if(days <= 0){
            days = 1;
        }else {
            days ++;
        }
        
        useTime.setText(days + "");
        // With no apps the unit view is hidden, but the day number is still set.
        if (appList == null || appList.size() < 1) {
            useTimeView.setVisibility(View.GONE);
        }
        listView = (ListView) view.findViewById(R.id.rank_list_view);
        // An empty view is inserted right after the first child of the list's parent, and
        // setEmptyView makes it show while the adapter is empty.
        ViewGroup containerGroup = (ViewGroup) listView.getParent();
        View emptyView = inflater.inflate(R.layout.empty_data_layout, containerGroup, false);
        containerGroup.addView(emptyView, 1);
        listView.setEmptyView(emptyView);
        adapter = new StatisticsAdapter(getActivity(), appList);
        listView.setAdapter(adapter);

        return view;
    }

    public void setAppList(List<AppInfo> pAppList) {
        appList = pAppList;
    }

    public void refreshList() {
        // adapter is null until onCreateView has run, so an early call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
