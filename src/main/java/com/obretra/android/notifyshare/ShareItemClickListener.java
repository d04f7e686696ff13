/*
 * Handles a click on any platform button by logging it and starting the bar's exit animation. The
 * share itself waits for ShareBarExitListener, which receives this listener, for its controller
 * and page, together with the clicked view.
 */
package com.obretra.android.notifyshare;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obretra.android.activity.BaseApplication;
import com.obretra.androidnsbaqg.R;

class ShareItemClickListener implements View.OnClickListener {
    final ShareBarController controller;
    final String page;

    ShareItemClickListener(ShareBarController ctrl, String page) {
        controller = ctrl;
        this.page = page;
    }

    public void onClick(View v) {
        LogUtils.d(ShareBarController.TAG, "share item clicked");
        Animation ani = AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.sharebar_exit);
        ani.setAnimationListener(new ShareBarExitListener(this, v));
        controller.shareBar.startAnimation(ani);
    }
}
