/*
 * Caches the last result it delivers so that a restarted load hands that result back at once.
 * onStartLoading delivers the cached value and forces a fresh background load only when content
 * has changed or nothing is cached. Reset cancels any running load and drops the cache.
 */
package com.obretra.android.activity;

import android.support.v4.content.AsyncTaskLoader;
import android.content.Context;

public abstract class CachedResultLoader<D> extends AsyncTaskLoader<D> {

    private D cachedResult;

    public CachedResultLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(D data) {
        // Once the loader is reset, a late result is neither cached nor delivered, so it cannot
        // refill the cache that onReset cleared.
        if (!isReset()) {
            cachedResult = data;
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (cachedResult != null) {
            deliverResult(cachedResult);
        }
        if (takeContentChanged() || cachedResult == null) {
            forceLoad();
        }
    }


    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();

        // Ensure the loader has been stopped.
        onStopLoading();

        cachedResult = null;
    }

}
