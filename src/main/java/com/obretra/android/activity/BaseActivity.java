package com.obretra.android.activity;

import android.support.v4.app.FragmentActivity;

import com.obretra.android.listener.SortingSource;
import com.obretra.android.notifyshare.StringUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * Base of the app's own screens: a support FragmentActivity holding the sort type ("time" or
 * "count") that its ranking pages observe.
 */
public class BaseActivity extends FragmentActivity implements SortingSource {

    private final Observable sortObservable = new Observable() {
        @Override
        public void notifyObservers(Object data) {
            setChanged();
            super.notifyObservers(data);
        }
    };
    private String sortType = "time";

    /** Sets the sort type; the observers are told only when it changes. */
    @Override
    public void setSortType(String type) {
        if (StringUtils.isDifferent(sortType, type)) {
            sortType = type;
            sortObservable.notifyObservers(type);
        }
    }

    @Override
    public String getSortType() {
        return sortType;
    }

    @Override
    public void registerObserver(Observer observer) {
        sortObservable.addObserver(observer);
    }

    @Override
    public void unregisterObserver(Observer observer) {
        sortObservable.deleteObserver(observer);
    }
}
