/*
 * Starts a restore when its view is tapped, by running a new BackupTask of the owning
 * BackupFragment in restore mode.
 */
package com.app.android.fragment;

import android.view.View;

class RestoreClickAction implements View.OnClickListener {
    final BackupFragment owner;

    RestoreClickAction(BackupFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.new BackupTask(BackupFragment.BackupTask.TYPE_RESTORE).execute();
    }
}
