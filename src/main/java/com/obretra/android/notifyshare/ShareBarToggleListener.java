/*
 * Toggles the share bar based on its visibility. When the bar is GONE, it plays the entry
 * animation and shows both the bar and its layer; otherwise it uses the controller's animated
 * hide.
 */
package com.obretra.android.notifyshare;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obretra.androidnsbaqg.R;

/**
 * 点击打开或者关闭分享条的事件监听器
 */
class ShareBarToggleListener implements View.OnClickListener {
    final ShareBarController controller;

    ShareBarToggleListener(ShareBarController ctrl) {
        controller = ctrl;
    }

    public void onClick(View v) {
        // Only GONE counts as closed, so a bar that is INVISIBLE is hidden again instead of shown.
        if (controller.shareBar.getVisibility() == View.GONE) {

            Animation ani = AnimationUtils.loadAnimation(controller.activity, R.anim.sharebar_entry);
            controller.shareBar.startAnimation(ani);
            controller.shareBar.setVisibility(View.VISIBLE);
            controller.shareLayer.setVisibility(View.VISIBLE);
        } else controller.hideShareBar();
    }
}
