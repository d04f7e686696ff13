/*
 * Detects a horizontal swipe over this FrameLayout and reports it to a SwipeListener. Detection
 * runs only when there is a first child and canMove is true; otherwise every event goes straight
 * to the FrameLayout. dispatchTouchEvent saves the down point and claims moves that are mostly
 * horizontal. The first claimed move sends the children a cancel. On up or cancel, the sign of the
 * total x movement picks which listener method is called.
 */
package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.obretra.android.listener.SwipeListener;
import com.obretra.android.notifyshare.LogUtils;

public class GestureDetectorLayout extends FrameLayout {
    private static final String TAG = "GestureDetectorLayout";

    /**
     * Set once a move is claimed as a swipe. It is cleared after the swipe is reported on up or
     * cancel, so each gesture starts fresh.
     */
    private boolean moved = false;
    private float downX;
    private float downY;
    /**
     * When false, dispatchTouchEvent skips all detection and behaves like a plain FrameLayout.
     */
    private boolean canMove = true;

    private SwipeListener listener;
    private View child;

    public GestureDetectorLayout(Context context) {
        super(context);
    }

    public GestureDetectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureDetectorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child is kept. Its presence is what enables swipe detection.
            child = getChildAt(0);
        }

        // Being clickable makes this layout consume the down event, so it keeps getting the rest
        // of the gesture even when no child takes the down.
        this.setClickable(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (child != null && canMove) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getX() - downX);
                    int dy = (int) (event.getY() - downY);
                    // A move counts as a swipe only when it is more horizontal than vertical and
                    // more than 10 px from the down point. For example, dx 12 with dy 5 qualifies,
                    // but dx 12 with dy 15 does not. Returning true keeps the move away from the
                    // children, which get a cancel when the swipe begins so none stays pressed.
                    if (Math.abs(dx) > Math.abs(dy) && (dx > 10 || dx < -10)) {
                        if (!moved) {
                            MotionEvent cancel = MotionEvent.obtain(event);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        moved = true;
                        return true;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The direction comes from the total x movement since the down. For example, a
                    // down at x 100 and an up at 160 gives 60 and calls onSwipeRight. An up at 40
                    // gives -60 and calls onSwipeLeft. Exactly 0 reports nothing.
                    if (moved) {
                        int movedX = (int) (event.getX() - downX);
                        if (movedX > 0) {
                            LogUtils.e(TAG, "move to left");
                            if (listener != null) {
                                listener.onSwipeRight();
                            }
                        } else if (movedX < 0) {
                            LogUtils.e(TAG, "move to right");
                            if (listener != null) {
                                listener.onSwipeLeft();
                            }
                        }

                        moved = false;

                        // The up is not passed on, because the children already received a cancel
                        // when the swipe began.
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Turns swipe detection on or off for later events.
     */
    public void setCanMoved(boolean canMove) {
        this.canMove = canMove;
    }
}
