/*
 * Click listener for the share bar's cancel button that asks the controller to hide the bar.
 */
package com.obretra.android.notifyshare;

import android.view.View;

/**
 * The bar's cancel button: hides the bar.
 */
class ShareDismissListener implements View.OnClickListener {
    /**
     * The controller that owns the bar.
     */
    final ShareBarController controller;

    ShareDismissListener(ShareBarController controller) {
        this.controller = controller;
    }

    public void onClick(View v) {
        controller.hideShareBar();
    }
}
