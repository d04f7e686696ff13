/*
 * Turns a tap on the help list into a detail page by copying that row's texts and image from the
 * owning fragment into the new page's arguments.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class HelpItemClickListener implements AdapterView.OnItemClickListener {
    final HelpFragment owner;

    HelpItemClickListener(HelpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // Rows past the titles array do nothing; details1 and details2 are read at the same index,
        // so each needs at least as many entries as titles.
        if (position < owner.titles.length) {
            HelpDetailFragment fragment = HelpDetailFragment.newInstance();
            Bundle args = new Bundle();
            args.putString("text1", owner.titles[position]);
            args.putString("text2", owner.details1[position]);
            args.putString("text3", owner.details2[position]);
            if (position < owner.images.length) {
                args.putInt("image", owner.images[position]);
            }
            fragment.setArguments(args);
            owner.host.showFragment(fragment, true);
        }
    }
}
