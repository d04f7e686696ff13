/*
 * Opens the navigation activity from the help menu with "show_entry_btn" set to false, then
 * applies the right-enter and left-exit transition used by these fragments.
 */
package com.app.android.fragment;

import android.content.Intent;
import android.view.View;

import com.obretra.android.activity.NavigateActivity;
import com.obretra.androidnsbaqg.R;

class NavigationClickListener implements View.OnClickListener {
    final HelpItemsFragment owner;

    NavigationClickListener(HelpItemsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.getActivity(), NavigateActivity.class);
        i.putExtra("show_entry_btn", false);
        owner.startActivity(i);
        owner.getActivity().overridePendingTransition(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_left_exit);
    }
}
