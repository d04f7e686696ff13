package com.obretra.android.listener;

import java.util.Observer;

/**
 * An activity holding the sort type ("time" or "count") of its lists; observers get the new type
 * as update data when it changes.
 */
public interface SortingSource {
    String getSortType();

    void setSortType(String type);

    void registerObserver(Observer observer);

    void unregisterObserver(Observer observer);
}
