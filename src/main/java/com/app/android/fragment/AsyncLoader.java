package com.app.android.fragment;

import android.content.Context;

import com.obretra.android.activity.CachedResultLoader;

/**
 * A loader that keeps its last result; subclasses load in loadInBackground.
 */
public abstract class AsyncLoader<D> extends CachedResultLoader<D> {

    public AsyncLoader(Context context) {
        super(context);
    }
}
