package com.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of PullToRefreshLayout's timer. Each tick eases the header and footer back by
 * maxPullDistance: to their thresholds while refreshing or loading (unless pushed back during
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
        PullToRefreshLayout l = layout;
        if (msg.what == MSG_FINISH) {
            l.changeState(PullToRefreshLayout.STATE_OTHER);
            l.timer.schedule(5L);
            return;
        }
        if (!l.pulled) {
            // 正在刷新/加载时停在头部/尾部的高度
            if (l.state == PullToRefreshLayout.STATE_REFRESHING && l.headerOffset <= l.headerThreshold) {
                l.headerOffset = l.headerThreshold;
                l.timer.cancel();
                l.requestLayout();
                return;
            }
            if (l.state == PullToRefreshLayout.STATE_LOADING && -l.footerOffset <= l.footerThreshold) {
                l.footerOffset = -l.footerThreshold;
                l.timer.cancel();
                l.requestLayout();
                return;
            }
        }
        if (l.headerOffset > 0) {
            l.headerOffset = Math.max(0, l.headerOffset - l.maxPullDistance);
            if (l.headerOffset == 0) {
                l.pullIcon.clearAnimation();
            }
        } else if (l.footerOffset < 0) {
            l.footerOffset = Math.min(0, l.footerOffset + l.maxPullDistance);
            if (l.footerOffset == 0) {
                l.pullUpIcon.clearAnimation();
            }
        }
        if (l.headerOffset == 0 && l.footerOffset == 0) {
            // 回弹完成；还在刷新或加载时不改状态
            if (l.state != PullToRefreshLayout.STATE_REFRESHING && l.state != PullToRefreshLayout.STATE_LOADING) {
                l.changeState(PullToRefreshLayout.STATE_NORMAL);
            }
            l.timer.cancel();
        }
        l.requestLayout();
    }
}
