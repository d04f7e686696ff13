/*
 * Runs when the exit animation started by ShareItemClickListener finishes. It hides the bar and
 * its layer, shows a toast and then calls shareByButton with the clicked button. Because the share
 * starts only after the bar is GONE, the screenshot taken in shareByButton does not include the
 * bar.
 */
package com.obretra.android.notifyshare;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.obretra.android.activity.BaseApplication;
import com.obretra.androidnsbaqg.R;
import com.umeng.a.f;

class ShareBarExitListener implements Animation.AnimationListener {
    final ShareItemClickListener itemListener;
    /**
     * The platform button that was clicked; its id picks the share target.
     */
    final View view;

    ShareBarExitListener(ShareItemClickListener cl, View v) {
        view = v;
        itemListener = cl;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        itemListener.controller.shareBar.setVisibility(View.GONE);
        itemListener.controller.shareLayer.setVisibility(View.GONE);
        Toast.makeText(BaseApplication.getInstance(),
                itemListener.controller.activity.getString(R.string.screen_shorting), Toast.LENGTH_SHORT).show();

        f.a(view.getContext(),
                "click_share_page",
                InfoFormatter.format(new InfoFormatter.Pair("page", itemListener.page)));

        itemListener.controller.shareByButton(view);
    }
}
