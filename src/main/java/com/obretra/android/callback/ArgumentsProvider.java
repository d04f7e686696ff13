package com.obretra.android.callback;

import android.os.Bundle;

/**
 * The page behind a share bar: its extras, and the calls around a share.
 */
public interface ArgumentsProvider {
    Bundle getExtras();

    /** Before the share is made: the page prepares its share text. */
    void onShareStart();

    void onShareEnd();
}
