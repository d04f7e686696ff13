package com.app.android.fragment;

import android.content.Context;
import android.content.Intent;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.activity.StartActivity;

import java.util.TimerTask;

/**
 * Starts the app again from its launcher screen in a new task, so every page reads the restored data.
 */
class RestartTask extends TimerTask {
    RestartTask(BackupFragment.BackupTask task) {
    }

    @Override
    public void run() {
        Context context = BaseApplication.getInstance();
        Intent intent = new Intent(context, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
