/*
 * Shows a title and message as a dialog built from the single_app_notify layout. It is a Runnable
 * so that a caller on any thread can post it to the main thread, which is what
 * UsageNotifier.showDialogOnMain does.
 */
package com.obretra.android.notifyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;

final class OvertimeDialogTask implements Runnable {
    final Context context;
    final String title;
    final String message;

    OvertimeDialogTask(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_single_app_notify, null);
        // The inflated view gets a transparent background, so only the layout's own content and
        // the alert_dialog style are visible.
        dialogView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        TextView titleView = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_message);
        titleView.setText(title);
        messageView.setText(message);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        // TYPE_SYSTEM_ERROR lets the dialog appear over other apps even when the context is not a
        // visible activity; the window type must be set before show().
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        dialog.show();
    }
}
