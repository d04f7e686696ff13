/*
 * Visibility helper that ignores a null view.
 */
package com.obretra.android.notifyshare;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {

    public static void setVisible(View view, boolean visible) {
        // false maps to GONE, so the view also gives up its space.
        if (view != null)
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
