package com.obretra.android.callback;

import android.support.v4.app.Fragment;

/**
 * An activity that shows a page in place of the current one.
 */
public interface DetailNavigator {
    void showFragment(Fragment fragment, boolean addToBackStack);
}
