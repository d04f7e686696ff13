package com.obretra.android.activity;

import android.content.Context;

import com.app.android.fragment.AsyncLoaderBase;

/**
 * An AsyncLoaderBase whose subclasses load in loadResult.
 */
public abstract class PackageMapLoader<D> extends AsyncLoaderBase<D> {

    public PackageMapLoader(Context context, D data) {
        super(context, data);
    }

    @Override
    public D loadData() throws Exception {
        return loadResult();
    }

    public abstract D loadResult() throws Exception;
}
