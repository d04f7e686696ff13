/*
 * Lets the user pull content down to refresh or up to load more. It expects three children in
 * order: header, content (which must implement Pullable) and footer. dispatchTouchEvent follows a
 * single pointer and grows headerOffset (zero or positive) or footerOffset (zero or negative) by
 * the finger movement divided by a damping factor that rises with distance. It switches between
 * NORMAL, the ready states and REFRESHING or LOADING as thresholds are crossed; releasing in a
 * ready state calls the OnRefreshListener. onLayout shifts all three children by headerOffset +
 * footerOffset. Callers report the end of work through refreshFinish or loadFinish, which post a
 * message to the handler a second later.
 */
package com.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obretra.android.notifyshare.PeriodicTimer;
import com.obretra.androidnsbaqg.R;

public class PullToRefreshLayout extends RelativeLayout {
    public static final String TAG = "PullToRefreshLayout";
    /**
     * dispatchTouchEvent compares these values to pick transitions, and changeState updates the
     * header and footer widgets for each one.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_HEADER_READY = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_FOOTER_READY = 3;
    public static final int STATE_LOADING = 4;
    public static final int STATE_DONE = 5;
    public static final int RESULT_SUCCEED = 0;
    public static final int RESULT_FAIL = 1;

    /**
     * 箭头的反转动画
     */
    private RotateAnimation reverseAnim;
    /**
     * 均匀旋转动画
     */
    private RotateAnimation rotateAnim;
    /**
     * 头部父布局
     */
    private View headerLayout;
    /**
     * 实质View中的下拉箭头
     */
    View pullIcon;
    /**
     * 实质View中刷新状态文字
     */
    private TextView refreshStateText;
    /**
     * 实质View中正在刷新小圆圈
     */
    private View refreshingIcon;
    /**
     * 实质View中刷新结果图标
     */
    private View refreshStateIcon;
    /**
     * 尾部父布局
     */
    private View footerLayout;

    /**
     * 实质View中的上拉箭头
     */
    View pullUpIcon;
    /**
     * 实质View中加载状态文字
     */
    private TextView loadStateText;
    /**
     * 实质View中加载结果图标
     */
    private View loadStateIcon;
    /**
     * 实质View中正在加载小圆圈
     */
    private View loadingIcon;

    /**
     * Changed only through changeState, so the widgets always match the state.
     */
    int state = STATE_NORMAL;
    /**
     * 当前下拉距离
     */
    public float headerOffset = 0;
    /**
     * Zero or negative, down to minus this view's measured height. onLayout adds it to
     * headerOffset, so at most one of the two is normally non-zero.
     */
    float footerOffset = 0;
    /**
     * 下拉刷新的最小距离
     */
    float headerThreshold = 200;
    /**
     * Both thresholds start at 200 until the first onLayout replaces them with measured heights.
     */
    float footerThreshold = 200;
    public float returnStep = 8;

    private boolean measured = false;
    /**
     * Set when the user pulls again during an active refresh or load, and cleared on any release
     * past a threshold.
     */
    boolean pulled = false;
    /**
     * Starts at 2 and is recomputed after every move from the total pull distance.
     */
    private float damping = 2;
    /**
     * 0 means a single pointer. A second pointer going down or up sets it to -1, which makes the
     * next move skip the offset update and reset it to 0.
     */
    private int pointerState;
    /**
     * These two flags hand the pull between header and footer: dragging the header back past 0
     * disables the header side and enables the footer side, and the reverse applies for the
     * footer.
     */
    private boolean canPullHeader = true;
    private boolean canPullFooter = true;
    private float downY;
    private float lastY;
    private boolean pullUpEnabled = true;

    // 传给定时器的handler
    Handler handler = new RefreshHandler(this);
    // 实现下拉和上拉操作的View
    private View contentView;

    /**
     * 刷新回调接口
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener refreshListener;
    PeriodicTimer timer;

    public PullToRefreshLayout(Context context) {
        super(context);
        initAnimations(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimations(context);
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnabled = enable;
    }

    public void refresh() {
        // Shows the header at its threshold and enters REFRESHING, which calls onRefresh at once.
        // This needs onFinishInflate to have run, because changeState uses the header widgets.
        headerOffset = headerThreshold;
        footerOffset = 0;
        requestLayout();
        changeState(STATE_REFRESHING);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private void initAnimations(Context context) {
        // Called from every constructor, so the timer and both animations exist before any touch
        // arrives.
        timer = new PeriodicTimer(handler);
        reverseAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.reverse_anim);
        rotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        reverseAnim.setInterpolator(lir);
        rotateAnim.setInterpolator(lir);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by position. The header and footer must be ViewGroups, since onLayout
        // casts them.
        headerLayout = getChildAt(0);
        contentView = getChildAt(1);
        footerLayout = getChildAt(2);
        initViews();
    }

    private void scheduleHide() {
        // Started on every release. The next ACTION_DOWN cancels it, so a new gesture stops it.
        timer.schedule(5L);
    }

    /**
     * 刷新结束 停止刷新动画，显示刷新结果
     */
    public void refreshFinish(int refreshResult) {
        // Any result other than RESULT_SUCCEED shows the failure text and icon. A second later the
        // handler ends the refresh and hides the header.
        refreshingIcon.clearAnimation();
        refreshingIcon.setVisibility(View.GONE);
        switch (refreshResult) {
            case RESULT_SUCCEED:
                refreshStateIcon.setVisibility(View.VISIBLE);
                refreshStateText.setText(R.string.refresh_succeed);
                refreshStateIcon.setBackgroundResource(R.drawable.refresh_succeed);
                break;
            case RESULT_FAIL:
            default:
                refreshStateIcon.setVisibility(View.VISIBLE);
                refreshStateText.setText(R.string.refresh_fail);
                refreshStateIcon.setBackgroundResource(R.drawable.refresh_failed);
                break;
        }
        handler.sendEmptyMessageDelayed(RefreshHandler.MSG_FINISH, 1000);
    }

    /**
     * 加载结束 停止加载动画，显示加载结果
     */
    public void loadFinish(int loadResult) {
        // This does for the footer what refreshFinish does for the header, and posts the same
        // finish message after 1000 ms.
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
        switch (loadResult) {
            case RESULT_SUCCEED:
                loadStateIcon.setVisibility(View.VISIBLE);
                loadStateText.setText(R.string.load_succeed);
                loadStateIcon.setBackgroundResource(R.drawable.refresh_succeed);
                break;
            case RESULT_FAIL:
            default:
                loadStateIcon.setVisibility(View.VISIBLE);
                loadStateText.setText(R.string.load_fail);
                loadStateIcon.setBackgroundResource(R.drawable.refresh_failed);
                break;
        }
        handler.sendEmptyMessageDelayed(RefreshHandler.MSG_FINISH, 1000);
    }

    /**
     * REFRESHING and LOADING call the listener synchronously, so onRefresh and onLoadMore run
     * inside touch dispatch or inside refresh().
     */
    final void changeState(int to) {
        state = to;
        switch (state) {
            case STATE_NORMAL:
                // NORMAL resets both the header and the footer widgets, whichever side was in use.
                refreshStateIcon.setVisibility(View.GONE);
                refreshStateText.setText(R.string.header_hint_refresh_normal);
                pullIcon.clearAnimation();
                pullIcon.setVisibility(View.VISIBLE);
                loadStateIcon.setVisibility(View.GONE);
                loadStateText.setText(R.string.footer_hint_load_normal);
                pullUpIcon.clearAnimation();
                pullUpIcon.setVisibility(View.VISIBLE);
                break;
            case STATE_HEADER_READY:
                refreshStateText.setText(R.string.header_hint_refresh_ready);
                pullIcon.startAnimation(reverseAnim);
                break;
            case STATE_REFRESHING:
                pullIcon.clearAnimation();
                refreshingIcon.setVisibility(View.VISIBLE);
                pullIcon.setVisibility(View.INVISIBLE);
                refreshingIcon.startAnimation(rotateAnim);
                refreshStateText.setText(R.string.header_hint_refresh_loading);
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
                break;
            case STATE_FOOTER_READY:
                loadStateText.setText(R.string.footer_hint_load_ready);
                pullUpIcon.startAnimation(reverseAnim);
                break;
            case STATE_LOADING:
                pullUpIcon.clearAnimation();
                loadingIcon.setVisibility(View.VISIBLE);
                pullUpIcon.setVisibility(View.INVISIBLE);
                loadingIcon.startAnimation(rotateAnim);
                loadStateText.setText(R.string.loading);
                if (refreshListener != null) {
                    refreshListener.onLoadMore(this);
                }
                break;
        }
    }

    private void resetFlags() {
        canPullHeader = true;
        canPullFooter = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the pointer tracking and both pull flags, and stops a
                // pending timer.
                downY = ev.getY();
                lastY = downY;
                timer.cancel();
                pointerState = 0;
                resetFlags();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 过滤多点触碰
                pointerState = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets change only while pointerState is 0. Any other value skips one move and
                // re-arms tracking.
                if (pointerState == 0 && (state != STATE_LOADING || state != STATE_REFRESHING)) {
                    // The header grows while the content is at its top and no load is running. For
                    // example, a 30 px finger move with damping 2 adds 15. The offset is clamped
                    // between 0 and this view's height.
                    if (((Pullable) contentView).canPullDown() && canPullHeader && state != STATE_LOADING) {
                        // 可以下拉
                        headerOffset = headerOffset + (ev.getY() - lastY) / damping;
                        if (headerOffset < 0) {
                            headerOffset = 0;
                            canPullHeader = false;
                            canPullFooter = true;
                        }
                        if (headerOffset > getMeasuredHeight()) {
                            headerOffset = getMeasuredHeight();
                        }
                        if (state == STATE_REFRESHING) {
                            pulled = true;
                        }
                    } else if (pullUpEnabled && ((Pullable) contentView).canPullUp() && canPullFooter && state != STATE_REFRESHING) {
                        footerOffset = footerOffset + (ev.getY() - lastY) / damping;
                        if (footerOffset > 0) {
                            footerOffset = 0;
                            canPullHeader = true;
                            canPullFooter = false;
                        }
                        if (footerOffset < -getMeasuredHeight()) {
                            footerOffset = -getMeasuredHeight();
                        }
                        if (state == STATE_LOADING) {
                            pulled = true;
                        }
                    } else {
                        // When neither side can be pulled, both flags are re-armed so the next
                        // move can pick a side again.
                        resetFlags();
                    }
                } else {
                    pointerState = 0;
                }

                lastY = ev.getY();
                // 根据下拉距离改变比例
                damping = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (headerOffset + Math.abs(footerOffset))));
                requestLayout();

                // The header and footer each go between NORMAL and ready as their offset crosses
                // the threshold. For example, with a threshold of 150, a headerOffset of 160
                // enters HEADER_READY and 140 goes back to NORMAL.
                if (headerOffset <= headerThreshold && (state == STATE_HEADER_READY || state == STATE_DONE)) {
                    changeState(STATE_NORMAL);
                }
                if (headerOffset >= headerThreshold && (state == STATE_NORMAL || state == STATE_DONE)) {
                    changeState(STATE_HEADER_READY);
                }
                if (-footerOffset <= footerThreshold && (state == STATE_FOOTER_READY || state == STATE_DONE)) {
                    changeState(STATE_NORMAL);
                }
                if (-footerOffset >= footerThreshold && (state == STATE_NORMAL || state == STATE_DONE)) {
                    changeState(STATE_FOOTER_READY);
                }
                // Once the combined pull is more than 8 px, the event passed down becomes a
                // cancel, so the children drop any press or scroll in progress.
                if ((headerOffset + Math.abs(footerOffset)) > 8) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }

                break;
            case MotionEvent.ACTION_UP:
                if (headerOffset > headerThreshold || (-footerOffset) > footerThreshold) {
                    pulled = false;
                }
                // Releasing in a ready state starts the refresh or load. Any other release just
                // starts the timer.
                if (state == STATE_HEADER_READY) {
                    changeState(STATE_REFRESHING);
                } else if (state == STATE_FOOTER_READY) {
                    changeState(STATE_LOADING);
                }
                scheduleHide();
                break;
        }
        // 事件分发交给父类
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void initViews() {
        // 初始化下拉布局
        pullIcon = headerLayout.findViewById(R.id.pull_icon);
        refreshStateText = (TextView) headerLayout
                .findViewById(R.id.state_tv);
        refreshingIcon = headerLayout
                .findViewById(R.id.refreshing_icon);
        refreshStateIcon = headerLayout
                .findViewById(R.id.state_iv);

        // 初始化上拉布局
        pullUpIcon = footerLayout
                .findViewById(R.id.pullup_icon);
        loadStateText = (TextView) footerLayout
                .findViewById(R.id.loadstate_tv);
        loadingIcon = footerLayout
                .findViewById(R.id.loading_icon);
        loadStateIcon = footerLayout
                .findViewById(R.id.loadstate_iv);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!measured) {
            measured = true;
            // 刷新操作头布局的高度
            headerThreshold = ((ViewGroup) headerLayout).getChildAt(0).getMeasuredHeight();
            footerThreshold = ((ViewGroup) footerLayout).getChildAt(0).getMeasuredHeight();
        }
        // 改变子控件的布局，这里直接用(headerOffset + footerOffset)作为偏移量，这样就可以不对当前状态作区分
        headerLayout.layout(
                0,
                (int) (headerOffset + footerOffset) - headerLayout.getMeasuredHeight(),
                headerLayout.getMeasuredWidth(),
                (int) (headerOffset + footerOffset));
        // The header is placed just above the content's top and the footer just below its bottom,
        // with all three shifted by the combined offset. For example, with headerOffset 120,
        // footerOffset 0 and a header 200 tall, the header spans -80 to 120 and the content starts
        // at 120.
        contentView.layout(0,
                (int) (headerOffset + footerOffset),
                contentView.getMeasuredWidth(),
                (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight());
        footerLayout.layout(
                0,
                (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight(),
                footerLayout.getMeasuredWidth(),
                (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight() + footerLayout.getMeasuredHeight());
    }
}
