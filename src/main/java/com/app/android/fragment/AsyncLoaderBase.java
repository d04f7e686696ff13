package com.app.android.fragment;

import android.content.Context;

import com.obretra.android.activity.CachedResultLoader;
import com.obretra.android.notifyshare.LogUtils;

/**
 * A loader whose load may throw: the exception is kept for getException and the data given to the
 * constructor is delivered in its place.
 */
public abstract class AsyncLoaderBase<D> extends CachedResultLoader<D> {

    private static final String TAG = "AsyncLoaderBase";

    private final D data;

    private Exception exception;

    public AsyncLoaderBase(Context context, D data) {
        super(context);
        this.data = data;
    }

    @Override
    public D loadInBackground() {
        exception = null;
        try {
            return loadData();
        } catch (Exception e) {
            LogUtils.e(TAG, "load failed", e);
            exception = e;
            return data;
        }
    }

    public Exception getException() {
        return exception;
    }

    public abstract D loadData() throws Exception;
}
