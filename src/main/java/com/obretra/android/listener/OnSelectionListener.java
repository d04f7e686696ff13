package com.obretra.android.listener;

import android.view.View;

/**
 * A tab picked by its view and index.
 */
public interface OnSelectionListener {
    void onSelected(View v, int index);
}
