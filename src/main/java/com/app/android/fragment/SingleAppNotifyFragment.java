/*
 * initView opens the four databases and starts loader 0, whose NotifyLoader runs loadNotifyData.
 * loadNotifyData fills notifyItems in place from app info, installed packages, icons, configs and
 * today's usage, then sorts the list. onLoadFinished binds that same list to a TimeSetAdapter, or
 * shows the empty view when the list is empty. notifyItems is the state that the loader callbacks,
 * onPause and onDestroy share. In onPause each item is compared with the in-memory app config
 * store, and only items that differ are saved.
 */
package com.app.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.activity.MonitorService;
import com.obretra.android.adapter.TimeSetAdapter;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.api.model.CfgAppVo;
import com.obretra.android.db.AppDatabase;
import com.obretra.android.db.CfgDatabase;
import com.obretra.android.db.IconDatabase;
import com.obretra.android.db.UsageDatabase;
import com.obretra.android.notifyshare.AppForegroundUtil;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.CollectionUtils;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.LogUtils;
import com.obretra.android.notifyshare.StringUtils;
import com.obretra.androidnsbaqg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lists installed apps with their usage today and each app's notify setting. Edits made in the
 * list are saved back in onPause().
 */
public class SingleAppNotifyFragment extends BaseFragment implements
        LoaderManager.LoaderCallbacks {
    private ListView listView;
    private View progressView;
    private View emptyView;
    private TimeSetAdapter adapter;
    private List<AppNotifyItem> notifyItems;
    private IconDatabase iconDatabase;
    private AppDatabase appDatabase;
    private UsageDatabase usageDatabase;
    private CfgDatabase cfgDatabase;
    private Context context;

    /**
     * 3600, given to apps with no saved config; loadNotifyData sets notifyTime in both branches,
     * so AppNotifyItem's own default of 60 is always overwritten there.
     */
    private int defaultNotifyTime = 60 * 60;

    @Override
    protected String getPageName() {
        return SingleAppNotifyFragment.class.getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_single_app_notify;
    }

    @Override
    protected void initView(View v) {
        // Kept for onLoadFinished, which builds the adapter with it.
        this.context = getActivity();
        // A fresh list on each initView; this is the list handed to the loader and later to the
        // adapter.
        notifyItems = new ArrayList<AppNotifyItem>();
        iconDatabase = IconDatabase.getInstance(context);
        appDatabase = AppDatabase.getInstance(context);
        usageDatabase = UsageDatabase.getInstance(context);
        cfgDatabase = CfgDatabase.getInstance(context);
        progressView = v.findViewById(R.id.progressBar);
        listView = (ListView) v.findViewById(R.id.lv_single_apps);
        // The progress view is shown and the empty view is hidden until onLoadFinished decides
        // between the list and the empty view.
        progressView.setVisibility(View.VISIBLE);
        emptyView = v.findViewById(R.id.emptyView);
        emptyView.setVisibility(View.INVISIBLE);
        // Loader id 0 and null args. onCreateLoader ignores both and always builds a NotifyLoader.
        this.getLoaderManager().initLoader(0, null, SingleAppNotifyFragment.this);
    }

    @Override
    public Loader onCreateLoader(int id,
                    Bundle args) {
        // notifyItems goes in as the loader's data; the results are written into it by
        // loadNotifyData.
        return new NotifyLoader(this, getActivity(), notifyItems);
    }

    public Object loadNotifyData() {
        Map<String, AppInfo> appMaps = AppUtils.getAppInfoMap(getActivity());

        // With no app info the list stays empty, so onLoadFinished shows the empty view.
        if (appMaps == null || appMaps.size() == 0) {
            return null;
        }

        Map<String, PackageInfo> pacMaps = AppUtils.getInstalledPackages(getActivity());

        List<String> removedItems = AppUtils.getRemovedApps(getActivity());

        Set<String> packageNames = new HashSet<String>();
        for (String pkgName : appMaps.keySet()) {
            // Keeps packages that have app info, are in the installed set and are not in the
            // removed list.
            if (pacMaps.containsKey(pkgName) && !removedItems.contains(pkgName)) {
                packageNames.add(pkgName);
            }
        }

        Map<String, Bitmap> bitmaps = iconDatabase.getIcons(packageNames);
        Map<String, CfgAppVo> appsConfig = cfgDatabase.getConfigs(packageNames);

        // Usage for today only, keyed by package name; DateUtils.getDay turns the current time
        // into the day key.
        Map<String, Long> timeMaps = usageDatabase.getUsageTimes(packageNames,
                DateUtils.getDay(System.currentTimeMillis()));

        for (String packageName : packageNames) {
            AppInfo info = appMaps.get(packageName);
            if (info == null) {
                continue;
            }

            AppNotifyItem item = new AppNotifyItem();
            item.packageName = info.getPackageName();
            item.appName = info.getAppName();
            // Null when the icon database has no bitmap for the package.
            item.icon = bitmaps.get(item.packageName);

            Long t = timeMaps.get(item.packageName);
            // Missing usage counts as 0; the division truncates, so 90500 is stored as 90.
            t = t == null ? 0 : t;
            item.usageTime = t / 1000;

            CfgAppVo app = appsConfig.get(info.getPackageName());
            // A saved config sets both fields; without one, notify is off and the default time
            // applies.
            if (app != null) {
                item.shouldNotify = app.shouldNotify;
                item.notifyTime = app.notifyTime;
            } else {
                item.shouldNotify = false;
                item.notifyTime = defaultNotifyTime;
            }
            notifyItems.add(item);
        }

        if (!CollectionUtils.isEmpty(notifyItems)) {
            // Sorts with the same usage map, so the order follows the raw usage values rather than
            // the divided usageTime.
            Collections.sort(notifyItems, new NotifyComparator(this, timeMaps));
        }
        // Always null; the result lives in notifyItems, which onLoadFinished reads directly.
        return null;
    }

    @Override
    public void onLoadFinished(
            Loader loader, Object result) {
        progressView.setVisibility(View.INVISIBLE);
        // Decides from notifyItems and ignores the loader's result, which is always null.
        if (notifyItems != null && notifyItems.size() > 0) {
            adapter = new TimeSetAdapter(context, notifyItems);
            listView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaderReset(
            Loader loader) {
        for (AppNotifyItem item : notifyItems) {
            if (item.icon != null && item.icon.isRecycled()) {
                item.icon.recycle();
            }
        }
        // Emptying the shared list also leaves onPause with no items to compare.
        notifyItems.clear();
    }

    /**
     * One row of the list: icon, names, the usage value divided by 1000, and the notify switch
     * with its time, which onPause writes back.
     */
    public static class AppNotifyItem {
        public Bitmap icon;
        public String packageName;
        public String appName;
        public long usageTime;
        public boolean shouldNotify;
        public boolean checked;
        public int notifyTime = 60;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 返回页面时回写结果
        for (AppNotifyItem item : notifyItems) {
            // Compares with the in-memory config store, so an unchanged item causes no database
            // write.
            CfgAppVo infoMem = BaseApplication.getInstance().appConfigStore
                    .getAppConfig(item.packageName);
            // Saves when the store has no config for the package or when either notify field
            // differs.
            if (infoMem == null
                    || (infoMem.notifyTime != item.notifyTime) || (infoMem.shouldNotify != item.shouldNotify)) {
                CfgAppVo info = new CfgAppVo();
                info.pkgName = item.packageName;
                info.notifyTime = item.notifyTime;
                info.shouldNotify = item.shouldNotify;
                cfgDatabase.saveConfig(info, true);
                // MonitorService is started only when the changed app is both the last recorded
                // package and the current top app.
                if (StringUtils.isEqual(item.packageName,
                        AppForegroundUtil.getLastPackage())
                        && StringUtils.isEqual(item.packageName,
                        AppForegroundUtil.getTopApp(getActivity()))) {
                    LogUtils.warn(tag,
                            "update one App check info");
                    Intent intent = new Intent(
                            getActivity(), MonitorService.class);
                    getActivity().startService(intent);
                }
            }
        }
        // Scrolls to the first visible position.
        listView.smoothScrollToPosition(listView
                .getFirstVisiblePosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the same icon loop as onLoaderReset before the list is emptied.
        for (AppNotifyItem item : notifyItems) {
            if (item.icon != null && item.icon.isRecycled()) {
                item.icon.recycle();
            }
        }
        // After this, onPause() has nothing left to write back.
        notifyItems.clear();
    }
}
