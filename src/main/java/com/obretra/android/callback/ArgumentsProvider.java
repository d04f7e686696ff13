package com.obretra.android.callback;

/**
 * The page behind a share bar: the calls around a share.
 */
public interface ArgumentsProvider {
    /** Before the share is made: the page prepares its share text. */
    void onShareStart();

    void onShareEnd();
}
