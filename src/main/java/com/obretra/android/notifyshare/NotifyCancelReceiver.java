/*
 * Handles the broadcast sent when a reminder is tapped: it cancels the notification whose id rides
 * in the intent, then opens TipsNotifyDialogActivity with the reminder text under the "text"
 * extra.
 */
package com.obretra.android.notifyshare;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obretra.android.activity.TipsNotifyDialogActivity;

/**
 * A tapped reminder (UsageNotifier.CANCEL_ACTION): the notification goes away and its text opens
 * in TipsNotifyDialogActivity.
 */
public class NotifyCancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is what cancel gets when the broadcast carries no id extra.
        int id = intent.getIntExtra(UsageNotifier.EXTRA_ACTION_ID, -1);
        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.cancel(id);
        Intent tips = new Intent(context, TipsNotifyDialogActivity.class);
        tips.putExtra("text", intent.getStringExtra(UsageNotifier.EXTRA_NOTIFY_CONTENT));
        // The receiver's context is not an activity, so the activity must be started in a new
        // task.
        tips.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(tips);
    }
}
