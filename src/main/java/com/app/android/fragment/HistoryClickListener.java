/*
 * Forwards every click to the history fragment's handleClick, which picks the action by view id.
 */
package com.app.android.fragment;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
    final HistoryFragment owner;

    HistoryClickListener(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.handleClick(v);
    }
}
