/*
 * Loader for SingleAppNotifyFragment whose loading work is the fragment's loadNotifyData. That
 * method fills the fragment's list in place and returns null.
 */
package com.app.android.fragment;

import android.content.Context;

class NotifyLoader extends AsyncLoaderBase {
    final SingleAppNotifyFragment fragment;

    NotifyLoader(SingleAppNotifyFragment fragment, Context context, Object data) {
        super(context, data);
        this.fragment = fragment;
    }

    @Override
    public Object loadData()
        throws Exception {
            return fragment.loadNotifyData();
    }
}
