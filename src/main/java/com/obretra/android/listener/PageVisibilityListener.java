package com.obretra.android.listener;

import android.os.Bundle;

/**
 * A page told when it is shown or left; onPageHide prepares what the page shares.
 */
public interface PageVisibilityListener {
    void onPageShow();

    void onPageHide();

    Bundle getExtras();
}
