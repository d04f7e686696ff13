package com.app.android.fragment;

import android.view.View;

class AutoStartItemClickListener implements View.OnClickListener {
    final HelpItemsFragment owner;

    AutoStartItemClickListener(HelpItemsFragment this$0) {
        owner = this$0;
    }

    @Override
    public void onClick(View v) {
        // Opens the auto-start help list through the host.
        owner.host.showFragment(HelpFragment.newInstance(), true);
    }
}
