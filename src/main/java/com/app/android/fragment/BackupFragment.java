/*
 * Backup and restore screen. Each of two rows starts a BackupTask of the matching type. The task
 * toasts a start message, runs BackupUtils.backup or restore off the main thread, then toasts the
 * outcome. After any backup attempt the last-backup label is refreshed; a successful restore
 * instead schedules a RestartTask. One Toast instance is reused, so each new message replaces the
 * one on screen instead of queueing behind it.
 */
package com.app.android.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.listener.TrackingClickListener;
import com.obretra.android.notifyshare.BackupUtils;
import com.obretra.androidnsbaqg.R;
import com.umeng.a.f;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class BackupFragment extends BaseFragment {

    /**
     * Assigned in initView, so showLastBackupTime must not run before initView has found the
     * label.
     */
    private TextView lastBackupText;

    public static BackupFragment newInstance() {
        return new BackupFragment();
    }

    @Override
    protected String getPageName() {
        return "FragmentBackupRestore";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_backup_restore;
    }

    private void showLastBackupTime() {
        Date lastBackupDate = BackupUtils.getLastBackupTime();
        // With no recorded backup the label keeps its layout text; otherwise it shows a two-digit
        // year, month, day and 24-hour time in the device's default time zone.
        if (lastBackupDate != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm");
            lastBackupText.setText(dateFormat.format(lastBackupDate));
        }
    }

    @Override
    protected void initView(View rootView) {
        lastBackupText = (TextView) rootView.findViewById(R.id.tv_last_backup);
        showLastBackupTime();

        rootView.findViewById(R.id.item_backup).setOnClickListener(new TrackingClickListener(getActivity(), new BackupClickAction(this), null));
        rootView.findViewById(R.id.item_restore).setOnClickListener(new TrackingClickListener(getActivity(), new RestoreClickAction(this), null));
    }

    /**
     * A non-static inner class, so it can use the fragment's strings and toast. onPreExecute runs
     * on the click, while the fragment is attached; onPostExecute may run after the user left the
     * screen, so it takes its strings from the application.
     */
    public class BackupTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Chooses the branch in all three callbacks. Any value other than TYPE_BACKUP or
         * TYPE_RESTORE makes doInBackground return false and skips both the start and the finish
         * message.
         */
        private int type;
        public static final int TYPE_BACKUP = 1;
        public static final int TYPE_RESTORE = 2;

        public BackupTask(int type) {
            this.type = type;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean isSucceed = false;
            switch (type) {
                case TYPE_BACKUP:
                    isSucceed = BackupUtils.backup();
                    break;
                case TYPE_RESTORE:
                    isSucceed = BackupUtils.restore();
                    break;
            }
            return isSucceed;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            switch (type) {
                case TYPE_BACKUP:
                    showStartMessage(getString(R.string.start_backup));
                    break;
                case TYPE_RESTORE:
                    showStartMessage(getString(R.string.start_restore));
                    break;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            Context app = BaseApplication.getInstance();
            if (result) {
                if (type == TYPE_BACKUP) {
                    showFinishMessage(app.getString(R.string.suc_backup));
                    showLastBackupTime();
                } else if (type == TYPE_RESTORE) {
                    showFinishMessage(app.getString(R.string.restart));//恢复数据成功重启APP。
                    // The restart message shows first, and RestartTask runs 3000 ms later on the
                    // Timer's own thread, not the main thread.
                    new Timer().schedule(new RestartTask(this), 3000L);
                }
            } else {
                if (type == TYPE_BACKUP) {
                    showFinishMessage(app.getString(R.string.failed_backups));
                    // A failed backup still refreshes the label, so it shows whatever time
                    // BackupUtils keeps reporting.
                    showLastBackupTime();
                } else if (type == TYPE_RESTORE) {
                    showFinishMessage(app.getString(R.string.failed_restore));
                }
            }
        }

        @Override
        protected void onCancelled(Boolean result) {
            super.onCancelled(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

    private void showStartMessage(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    private void showFinishMessage(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }


    /**
     * Shared by every message on this screen; null until the first showToast call.
     */
    private Toast toast = null;

    /**
     * The first call creates the Toast from getActivity(); later calls change its text and
     * duration and show it again. Any exception while creating or showing it is caught and passed
     * to f.a, for example a null activity after the fragment is detached.
     */
    private void showToast(String msg, int duration) {
        try {
            if (toast != null) {
                toast.setText(msg);
                toast.setDuration(duration);
            } else {
                toast = Toast.makeText(getActivity(), msg, duration);
            }
            toast.show();
        } catch (Exception e) {
            f.a(getActivity(), e);
        }
    }
}
