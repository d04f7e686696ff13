/*
 * Loads the installed-package map from AppUtils.getInstalledPackages in the background, keyed by
 * String with PackageInfo values, for the AppSelectorActivity passed in.
 */
package com.obretra.android.activity;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.app.android.fragment.AsyncLoaderBase;
import com.obretra.android.notifyshare.AppUtils;

import java.util.Map;

class InstalledAppsLoader extends AsyncLoaderBase {

    final AppSelectorActivity activity;

    /**
     * The context and data map go straight to AsyncLoaderBase.
     */
    InstalledAppsLoader(AppSelectorActivity activity, Context context, Map data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public Object loadData() throws Exception {
        return loadPackages();
    }

    public Map<String, PackageInfo> loadPackages() throws Exception {
        return AppUtils.getInstalledPackages(getContext());
    }
}
