/*
 * On a click, asks the owning help-items fragment's host to show a new FAQ page.
 */
package com.app.android.fragment;

import android.view.View;

class FaqClickListener implements View.OnClickListener {
    final HelpItemsFragment owner;

    FaqClickListener(HelpItemsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.host.showFragment(FaqFragment.newInstance(), true);
    }
}
