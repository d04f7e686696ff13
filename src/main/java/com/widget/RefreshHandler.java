package com.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of PullToRefreshLayout's timer. Each tick eases the header and footer back by
 * returnStep: to their thresholds while refreshing or loading (unless pushed back during
 * it), else to 0. MSG_FINISH, sent after refreshFinish/loadFinish, ends the refresh or load and
 * hides the header and footer.
 */
class RefreshHandler extends Handler {
    static final int MSG_FINISH = 1;
    private final PullToRefreshLayout layout;

    RefreshHandler(PullToRefreshLayout layout) {
        super(Looper.getMainLooper());
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_FINISH) {
            layout.changeState(PullToRefreshLayout.STATE_DONE);
            layout.timer.schedule(5L);
            return;
        }
        if (!layout.pulled) {
            // 正在刷新/加载时停在头部/尾部的高度
            if (layout.state == PullToRefreshLayout.STATE_REFRESHING && layout.headerOffset <= layout.headerThreshold) {
                layout.headerOffset = layout.headerThreshold;
                layout.timer.cancel();
                layout.requestLayout();
                return;
            }
            if (layout.state == PullToRefreshLayout.STATE_LOADING && -layout.footerOffset <= layout.footerThreshold) {
                layout.footerOffset = -layout.footerThreshold;
                layout.timer.cancel();
                layout.requestLayout();
                return;
            }
        }
        if (layout.headerOffset > 0) {
            layout.headerOffset = Math.max(0, layout.headerOffset - layout.returnStep);
            if (layout.headerOffset == 0) {
                layout.pullIcon.clearAnimation();
            }
        } else if (layout.footerOffset < 0) {
            layout.footerOffset = Math.min(0, layout.footerOffset + layout.returnStep);
            if (layout.footerOffset == 0) {
                layout.pullUpIcon.clearAnimation();
            }
        }
        if (layout.headerOffset == 0 && layout.footerOffset == 0) {
            // 回弹完成；还在刷新或加载时不改状态
            if (layout.state != PullToRefreshLayout.STATE_REFRESHING && layout.state != PullToRefreshLayout.STATE_LOADING) {
                layout.changeState(PullToRefreshLayout.STATE_NORMAL);
            }
            layout.timer.cancel();
        }
        layout.requestLayout();
    }
}
