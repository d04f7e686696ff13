package com.obretra.android.notifyshare;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One spinner dialog at a time: show replaces the one showing, dismiss closes it.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
