/*
 * Counts taps on the first of two team avatars in the owner TeamFragment's shared counters. Once
 * both counters reach 5, a tap resets both and flips debug mode with a toast. For example, five
 * taps here and then five on the other avatar toggle it on that fifth tap.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.android.config.DebugConfig;
import com.obretra.android.notifyshare.ToastUtils;

class DebugTapOneListener implements View.OnClickListener
{
    private final TeamFragment.TeamAdapter adapter;

    DebugTapOneListener(final TeamFragment.TeamAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v)
    {
        // Below 5 on either counter the counts just keep growing, and the order of taps between
        // the two avatars does not matter.
        adapter.owner.firstDebugTaps++;
        if (adapter.owner.firstDebugTaps >= 5 && adapter.owner.secondDebugTaps >= 5)
        {
            adapter.owner.firstDebugTaps = 0;
            adapter.owner.secondDebugTaps = 0;
            if (!DebugConfig.isDebugMode())
            {
                DebugConfig.setDebugMode(true);
                ToastUtils.show("调试模式打开啦！");
            } else
            {
                DebugConfig.setDebugMode(false);
                ToastUtils.show("调试模式关闭啦！");
            }
        }
    }
}
