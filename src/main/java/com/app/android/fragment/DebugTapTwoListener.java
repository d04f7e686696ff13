/*
 * Works like the first tap listener, but for the second avatar. It increments secondDebugTaps, and
 * when both counters are at least 5 it clears them and toggles debug mode with a toast.
 */
package com.app.android.fragment;

import android.view.View;

import com.obretra.android.config.DebugConfig;
import com.obretra.android.notifyshare.ToastUtils;

class DebugTapTwoListener implements View.OnClickListener
{
    private final TeamFragment.TeamAdapter adapter;

    DebugTapTwoListener(final TeamFragment.TeamAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v)
    {
        // The check runs after the increment, so the tap that brings this counter to 5 triggers
        // the toggle when the other counter already holds 5.
        adapter.owner.secondDebugTaps++;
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
