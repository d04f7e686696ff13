/*
 * Calls f.b with "click_team_intro", then asks the owning AboutFragment's host to show a new
 * TeamFragment.
 */
package com.app.android.fragment;

import android.view.View;

import com.umeng.a.f;

class TeamClickListener implements View.OnClickListener {
    final AboutFragment owner;

    TeamClickListener(AboutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        f.b(owner.getActivity(), "click_team_intro");
        owner.host.showFragment(TeamFragment.newInstance(), true);
    }
}
