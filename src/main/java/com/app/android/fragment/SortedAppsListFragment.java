/*
 * Ranks one day's apps either by usage time or by launch count. onAttach picks up the activity's
 * DetailNavigator and SortingSource, and onCreate reads the day and subscribes to sort changes.
 * initView starts loading through AppsListLoader, which fills appList. When loading ends,
 * prepareAdapters records up to three top app names for sharing and builds a time adapter and a
 * count adapter over the same list. applySortOrder then sorts that list in place and sets the
 * matching adapter. update reacts to a new sort type, and onPageHide writes share text from the
 * recorded names.
 */
package com.app.android.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obretra.android.adapter.AppLaunchAdapter;
import com.obretra.android.adapter.AppUsageAdapter;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.callback.DetailNavigator;
import com.obretra.android.listener.ItemClickListener;
import com.obretra.android.listener.SortingSource;
import com.obretra.android.notifyshare.ResourceUtils;
import com.obretra.android.notifyshare.ShareBarController;
import com.obretra.android.notifyshare.ShareTextFormatter;
import com.obretra.android.notifyshare.CollectionUtils;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.DensityUtils;
import com.obretra.android.notifyshare.StringUtils;
import com.obretra.androidnsbaqg.R;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 本地应用列表
 */
public class SortedAppsListFragment extends BaseAppListFragment<AppInfo> implements
        Observer {
    private int itemWidth;
    /**
     * Read by AppsListLoader to choose the day, and passed on to the detail page.
     */
    int day;
    private DetailNavigator activityCallback;
    private TextView dateText;
    private ListView listView;
    /**
     * Also read by SortedAppsItemClickListener to find the tapped app.
     */
    AppUsageAdapter timeAdapter;
    private AppLaunchAdapter countAdapter;
    /**
     * "time" selects the usage-time order; any other value selects the launch-count order.
     */
    private String sortOrder;
    private SortingSource sortingSource;
    private ShareBarController shareHelper;
    /**
     * Holds "topApps" once a load succeeds; getExtras hands it out and onPageHide reads it.
     */
    protected Bundle shareData = new Bundle();
    /**
     * Written by AppsListLoader during loading and again in onLoadFinished with the same list.
     */
    List<AppInfo> appList;

    @Override
    protected String getPageName() {
        return "FragmentSortedAppsList";
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Optional; without a DetailNavigator, openAppDetail shows nothing.
        if (activity instanceof DetailNavigator) {
            activityCallback = (DetailNavigator) activity;
        }
        // Without a SortingSource the order stays at "time" and update is never registered.
        if (activity instanceof SortingSource) {
            sortingSource = (SortingSource) activity;
        }
    }

    public static SortedAppsListFragment newInstance(int day, ShareBarController shareHelper) {
        SortedAppsListFragment fragment = new SortedAppsListFragment();

        Bundle args = new Bundle();
        args.putInt("day", day);
        fragment.setArguments(args);
        // initView overwrites this with the parent tab's share helper.
        fragment.shareHelper = shareHelper;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sorted_app_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        day = getArguments().getInt("day");
        if (sortingSource != null) {
            // onAttach runs before onCreate, so sortingSource is already set here if the activity
            // provides one.
            sortingSource.registerObserver(this);
            sortOrder = sortingSource.getSortType();
        } else {
            sortOrder = "time";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerObserver call in onCreate.
        if (sortingSource != null) {
            sortingSource.unregisterObserver(this);
        }
    }

    @Override
    protected void initView(View v) {
        // The ranking's own share bar, also when the system or the back stack made this page again.
        shareHelper = ((BaseSortTabFragment) getParentFragment()).shareHelper;
        dateText = (TextView) v.findViewById(R.id.dateTxt);
        dateText.setText(DateUtils.formatDay(getActivity(), day));
        listView = (ListView) v.findViewById(R.id.rank_list_view);
        // Taps go through ItemClickListener to SortedAppsItemClickListener, which opens the detail
        // page.
        listView.setOnItemClickListener(new ItemClickListener(getActivity(), new SortedAppsItemClickListener(this), null));
        // The screen width, passed to both adapters as the item width.
        itemWidth = DensityUtils.getScreenWidth(getActivity());
        startLoading();
    }

    @Override
    public void update(Observable observable, Object data) {
        // data must be a String; only a change re-sorts, for example "time" to another type.
        if (StringUtils.isDifferent(sortOrder, (String) data)) {
            sortOrder = (String) data;
            applySortOrder();
        }
    }

    private void applySortOrder() {
        // Both branches sort appList in place, so the order both adapters see changes before the
        // adapter is swapped.
        if (StringUtils.isEqual(sortOrder, "time")) {
            if (!CollectionUtils.isEmpty(appList)) {
                Collections.sort(appList);
            }
            listView.setAdapter(timeAdapter);
        } else {
            if (!CollectionUtils.isEmpty(appList)) {
                Collections.sort(appList, new LaunchCountComparator(this));
            }
            listView.setAdapter(countAdapter);
        }
    }

    void openAppDetail(AppInfo app) {
        Bundle args = new Bundle();
        args.putSerializable("appName",
                app.getAppName());
        args.putString("appPackageName",
                app.getPackageName());
        // The icon must be a BitmapDrawable, which is what AppsListLoader gives each app.
        args.putParcelable("appIcon",
                ((BitmapDrawable) app.getIcon()).getBitmap());
        args.putInt("day", day);
        if (activityCallback != null) {
            activityCallback.showFragment(SingleAppUsageFragment
                    .newInstance(args), true);
        }
    }

    @Override
    public Loader<List<AppInfo>> onCreateLoader(int id,
                                   Bundle args) {
        // items comes from the base class and is passed as the loader's data.
        return new AppsListLoader(this, getActivity(),
                items);
    }

    @Override
    public void onLoadFinished(Loader<List<AppInfo>> loader,
                  List<AppInfo> data) {
        // A result that arrives after the fragment has detached is dropped.
        if (getActivity() == null) {
            return;
        }

        if (getException(loader) != null) {
            showLoadFailure();
        } else {
            // The loader returns the appList it filled, which is the page before's when the system
            // made this page again; both fields take it.
            items = data;
            appList = data;
            prepareAdapters();
        }
    }

    protected void prepareAdapters() {
        // An empty or missing list is treated the same as a failed load.
        if (appList == null || appList.size() == 0) {
            showLoadFailure();
            return;
        }

        final int topAppCount = 3;
        if (CollectionUtils.isNotEmpty(appList)) {
            // Up to three names: five apps give three names, two apps give two. They are taken in
            // the loader's natural order, before applySortOrder can re-sort.
            String[] topAppNames = new String[appList.size() <= topAppCount ? appList.size() : topAppCount];
            for (int i = 0; i < topAppNames.length; i++) {
                topAppNames[i] = appList.get(i).getAppName();
            }
            shareData.putStringArray("topApps", topAppNames);
        }

        timeAdapter = new AppUsageAdapter(getActivity(), appList, itemWidth);
        countAdapter = new AppLaunchAdapter(getActivity(), appList, itemWidth);
        // Applies the current order, so a count order that was chosen before loading finished
        // takes effect now.
        applySortOrder();
    }

    private void showLoadFailure() {
        setListShown(true, isResumed());

    }

    @Override
    protected ArrayAdapter<AppInfo> createAdapter(List<AppInfo> list) {
        // Returns null; the two adapters are built in prepareAdapters instead.
        return null;
    }

    @Override
    protected int getErrorMessage(Exception exception) {
        return R.string.network_error;
    }

    @Override
    public Bundle getExtras() {
        return shareData;
    }

    @Override
    public void onPageHide() {
        // Set only by prepareAdapters; before a load, or without apps, the default text is shared.
        // Format args are the joined names and their count, e.g. "A,B" and 2.
        String[] topApps = shareData.getStringArray("topApps");
        if (topApps == null) {
            shareHelper.setShareContent("");
            return;
        }
        shareHelper.setShareContent(String.format(ShareTextFormatter.pick(ResourceUtils.getStringArray(R.array.share_content_sorted_apps)),
                TextUtils.join(",", topApps), topApps.length));
    }
}
