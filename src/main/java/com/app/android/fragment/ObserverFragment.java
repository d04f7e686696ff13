/*
 * Base for fragments that follow the host activity's sort type. If the activity implements
 * SortingSource, onCreate registers the fragment as an Observer and copies the current sort type.
 * onDestroy then unregisters it. Otherwise dataType stays "time" and no updates arrive. update
 * casts the posted data to a String and calls refresh only when it differs from dataType.
 */
package com.app.android.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.obretra.android.listener.SortingSource;
import com.obretra.android.notifyshare.StringUtils;

import java.util.Observable;
import java.util.Observer;

public abstract class ObserverFragment extends BaseFragment implements Observer {

    protected SortingSource activityCallback;
    protected String dataType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SortingSource) {
            this.activityCallback = (SortingSource) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityCallback != null) {
            activityCallback.registerObserver(this);
            dataType = activityCallback.getSortType();
        } else {
            dataType = "time";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityCallback != null) {
            activityCallback.unregisterObserver(this);
        }
    }



    @Override
    public void update(Observable observable, Object data) {
        if (StringUtils.isDifferent(dataType, (String) data)) {
            dataType = (String) data;
            refresh();
        }
    }

    public abstract void refresh();

}
