/*
 * Loads one day's apps in the background for SortedAppsListFragment. It fills that fragment's
 * appList, gives each app its icon, sorts the list by AppInfo's natural order and returns the same
 * list. loadData is the AsyncLoaderBase hook, and it just runs loadAppList. Because loadAppList
 * writes fragment.appList directly, the fragment's field and the loader's result are one list
 * object. Each phase is timed with a StopWatch start and stop under matching names, and the time
 * is logged.
 */
package com.app.android.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.callback.IconLoaderHost;
import com.obretra.android.db.IconDatabase;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.LogUtils;
import com.obretra.android.notifyshare.StopWatch;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class AppsListLoader extends AsyncLoaderBase {
    final SortedAppsListFragment fragment;

    AppsListLoader(SortedAppsListFragment sortedAppListFragment, Context context, List list) {
        super(context, list);
        fragment = sortedAppListFragment;
    }

    @Override
    public Object loadData()
            throws Exception {
        return loadAppList();
    }

    public List<AppInfo> loadAppList() throws Exception {
        StopWatch.start("FetchBlackList");
        IconDatabase.getInstance(fragment.getActivity());
        LogUtils.d(fragment.tag, "获取黑名单：" + StopWatch.stop("FetchBlackList"));

        StopWatch.start("FetchAppsList");
        // Replaces the fragment's list outright; fragment.day chooses which day is fetched.
        fragment.appList = AppUtils.getAppsOfDay(fragment.getActivity(),
                fragment.day);
        LogUtils.d(fragment.tag, "获取应用：" + StopWatch.stop("FetchAppsList"));
        // A null result skips the icon and sort work, and null is returned to the fragment.
        if (fragment.appList != null) {
            StopWatch.start("CalcAppsList");
            // A set, so apps that share a package name ask for their icon only once.
            Set<String> packageNames = new HashSet<String>();
            for (AppInfo info : fragment.appList) {
                packageNames.add(info.getPackageName());
            }
            // Whatever getActivity() returns must implement IconLoaderHost, or this cast throws
            // ClassCastException.
            Map<String, Bitmap> bitmaps = ((IconLoaderHost) fragment.getActivity())
                    .loadIcons(packageNames);
            for (AppInfo info : fragment.appList) {
                Bitmap bitmap = bitmaps.get(info.getPackageName());
                // An app with no entry in the icon map gets a BitmapDrawable built from a null
                // bitmap.
                info.setIcon(new BitmapDrawable(bitmap));
            }
            bitmaps.clear();
            // Natural order is what SortedAppsListFragment calls the "time" order; the fragment
            // sorts again only when another order is chosen.
            Collections.sort(fragment.appList);
        }
        LogUtils.i("消耗时间", "计算应用：" + StopWatch.stop("CalcAppsList"));
        return fragment.appList;
    }
}
