/*
 * On a click, asks the owning help-items fragment's host to show a new help list page.
 */
package com.app.android.fragment;

import android.view.View;

class AutoStartItemClickListener implements View.OnClickListener {
    final HelpItemsFragment owner;

    AutoStartItemClickListener(HelpItemsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.host.showFragment(HelpFragment.newInstance(), true);
    }
}
