/*
 * Makes a BubbleFragment for day 0.
 */
package com.app.android.fragment;

/**
 * Today's bubble page.
 */
class BubbleFragmentFactory {

    static BaseFragment createBubble() {
        return BubbleFragment.newInstance(0);
    }
}
