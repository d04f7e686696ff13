/*
 * Starts a backup when its view is tapped, by running a new BackupTask of the owning
 * BackupFragment in backup mode.
 */
package com.app.android.fragment;

import android.view.View;

class BackupClickAction implements View.OnClickListener {
    final BackupFragment owner;

    BackupClickAction(BackupFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.new BackupTask(BackupFragment.BackupTask.TYPE_BACKUP).execute();
    }
}
