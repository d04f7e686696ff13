/*
 * Fills the selector grid from a loader of installed apps. createAdapter builds the adapter and
 * then starts loader 0, so the adapter already exists when results arrive. onLoadFinished replaces
 * the adapter's contents with the map's values. A tap returns the PackageInfo at that position
 * through returnResult.
 */
package com.obretra.android.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.obretra.android.adapter.AppListAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Grid of the installed apps; a tap returns the chosen PackageInfo under "result".
 */
public class AppSelectorActivity extends TypeSelectorActivity implements
        LoaderManager.LoaderCallbacks<Map<String, PackageInfo>> {

    private AppListAdapter adapter;

    @Override
    protected ArrayAdapter createAdapter() {
        adapter = new AppListAdapter(this);
        // The adapter is assigned before initLoader because the loader may report a result that
        // onLoadFinished writes into it.
        getSupportLoaderManager().initLoader(0, null, this);
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        returnResult(adapter.getItem(position));
    }

    @Override
    public Loader<Map<String, PackageInfo>> onCreateLoader(int id, Bundle args) {
        return new InstalledAppsLoader(this, this, new HashMap<String, PackageInfo>());
    }

    @Override
    public void onLoadFinished(Loader<Map<String, PackageInfo>> loader, Map<String, PackageInfo> data) {
        adapter.clear();
        if (data != null) {
            // The apps appear in the map's iteration order. A null result leaves the grid empty.
            adapter.addAll(data.values());
        }
    }

    @Override
    public void onLoaderReset(Loader<Map<String, PackageInfo>> loader) {
        // Clears the grid so it no longer shows data from a loader being reset.
        adapter.clear();
    }
}
