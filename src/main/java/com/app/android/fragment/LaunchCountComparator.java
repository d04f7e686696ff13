/*
 * Orders AppInfo items by launch count, highest first; SortedAppsListFragment uses it for its
 * count sort.
 */
package com.app.android.fragment;

import com.obretra.android.api.model.AppInfo;

import java.util.Comparator;

class LaunchCountComparator implements Comparator {
    final SortedAppsListFragment fragment;

    LaunchCountComparator(SortedAppsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareLaunchCount((AppInfo) o1, (AppInfo) o2);
    }

    public int compareLaunchCount(AppInfo info1, AppInfo info2) {
        // Subtracts the first count from the second, so larger counts come first: counts 5 and 2
        // give -3, which puts the app with 5 first.
        return info2.getLaunchCount() - info1.getLaunchCount();
    }
}
