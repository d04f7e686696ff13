/*
 * Adds one extra callback to a ViewPager: a rightward drag that ends while the first page is shown
 * calls the SwipeListener. Every event is still passed to the ViewPager for normal paging.
 */
package com.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obretra.android.listener.SwipeListener;

public class GestureDetectorViewPager extends ViewPager {

    private float downX;
    private SwipeListener listener;

    public GestureDetectorViewPager(Context context) {
        super(context);
    }

    public GestureDetectorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                int movedX = (int) (ev.getX() - downX);
                // Fires only on page 0 and only when the finger ends more than 120 px right of
                // where it went down. For example, a down at 50 and an up at 200 gives 150 and
                // calls onSwipeRight.
                if (getCurrentItem() == 0 && movedX > 120) {
                    if (listener != null) {
                        listener.onSwipeRight();
                    }
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void setTouchListener(SwipeListener listener) {
        this.listener = listener;
    }
}
