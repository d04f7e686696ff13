package com.app.android.fragment;

import android.view.View;

/**
 * Forwards every click to handleClick, which picks the action by view id.
 */
class HistoryClickListener implements View.OnClickListener {
    final HistoryFragment owner;

    HistoryClickListener(HistoryFragment this$0) {
        owner = this$0;
    }

    @Override
    public void onClick(View v) {
        owner.handleClick(v);
    }
}
