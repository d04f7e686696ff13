package com.obretra.android.notifyshare;

import android.view.View;

/**
 * A tap on the dimmed layer behind the bar hides the bar.
 */
class ShareLayerClickListener implements View.OnClickListener {
    final ShareBarController controller;

    ShareLayerClickListener(ShareBarController controller) {
        this.controller = controller;
    }

    public void onClick(View v) {
        controller.hideShareBar();
    }
}
