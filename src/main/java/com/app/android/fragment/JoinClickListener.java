/*
 * Handles a tap on the join avatar. It passes the activity and "click_join_us" to com.umeng.a.f.b,
 * then has the owner's host show a new JoinUsFragment with true.
 */
package com.app.android.fragment;

import android.view.View;

class JoinClickListener implements View.OnClickListener
{
    private final TeamFragment.TeamAdapter adapter;

    JoinClickListener(final TeamFragment.TeamAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v)
    {
        com.umeng.a.f.b(adapter.owner.getActivity(), "click_join_us");
        adapter.owner.host.showFragment(JoinUsFragment.newInstance(), true);
    }
}
