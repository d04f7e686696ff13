package com.obretra.android.notifyshare;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the bar's exit animation ends, the bar and its layer are hidden.
 */
class ShareBarHideListener implements Animation.AnimationListener {
    final ShareBarController controller;

    ShareBarHideListener(ShareBarController controller) {
        this.controller = controller;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        controller.shareBar.setVisibility(View.GONE);
        controller.shareLayer.setVisibility(View.GONE);
    }
}
