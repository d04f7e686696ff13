/*
 * Asks the owning AboutFragment's host to show a new ThxFragment when the thanks row is clicked.
 */
package com.app.android.fragment;

import android.view.View;

class ThxClickListener implements View.OnClickListener {
    final AboutFragment owner;

    ThxClickListener(AboutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.host.showFragment(ThxFragment.newInstance(), true);
    }
}
