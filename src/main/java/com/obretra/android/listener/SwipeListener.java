package com.obretra.android.listener;

/**
 * Horizontal swipes reported by the gesture widgets.
 */
public interface SwipeListener {
    void onSwipeLeft();

    void onSwipeRight();
}
