/*
 * Launch screen. It starts the bundled SDKs and registers with the XG push service, then records
 * first-launch and version-change state, dispatching downgrade, same-version or upgrade handling.
 * If AppSettings reports agreement, it goes straight to NavigateActivity. Otherwise it shows a
 * splash with a random image and the user-time value, and goes on to MainActivity when user data
 * exists. onStart posts SplashDelayTask after 500 ms.
 */
package com.obretra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretra.android.notifyshare.AppForegroundUtil;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.androidnsbaqg.R;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.Random;

import sdk.init.lib.core.entry.SdkInitializer;

import sdk.start.the.lib.core.SdkStarter;

public class StartActivity extends BaseActivity{
    private int[] startImages = new int[]{
            R.drawable.img_text_start1,
            R.drawable.img_text_start2,
            R.drawable.img_text_start3,
    };
    private ImageView startImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkStarter.ST(this);
        SdkInitializer.GT(this);
        XGPushConfig.enableDebug(this, false);
        XGPushManager.registerPush(getApplicationContext());
        // This block runs only on a first launch or after a version change; otherwise saved state
        // is left untouched.
        if ((AppSettings.isFirstLaunch() || AppSettings.isVersionChanged())) {
            if(AppSettings.isFirstLaunch()){
                AppSettings.markFirstLaunchDone();
                ScreenWakeHelper.onFirstRun();
            }
            if (AppSettings.isVersionChanged()) {
                int oldVersion = AppSettings.getSavedVersion();
                int newVersion = AppForegroundUtil.getVersionCode(getApplication());
                // Compares the saved version code with the installed one. For example, saved 5 and
                // installed 7 takes the upgrade branch.
                if(oldVersion > newVersion) {
                    ScreenWakeHelper.onDowngrade(oldVersion, newVersion);
                } else if (oldVersion == newVersion) {
                    ScreenWakeHelper.onSameVersion(oldVersion, newVersion);
                } else {
                    ScreenWakeHelper.onUpgrade(this, oldVersion, newVersion);
                }
            }
            // Saving the version afterwards means the next launch sees no change and skips this
            // block.
            AppSettings.saveVersion();
            AppSettings.commitVersionInfo();
        }
        if (AppSettings.isAgreed()) {
            AppSettings.markAgreed();
            // Finishing here keeps the launch screen out of the back stack.
            startActivity(new Intent(getApplication(), NavigateActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_start);
            startImage = (ImageView) findViewById(R.id.start_text);
            TextView userTextView = (TextView) findViewById(R.id.app_user_time);
            userTextView.setText(String.valueOf(AppUtils.getUserTime(0)));
            showRandomImage();
            // The splash is set up first, but finish follows at once when user data exists.
            if (AppSettings.hasUserData()) {
                startActivity(new Intent(getApplication(), MainActivity.class));
                finish();
            } else {
                AppSettings.markUserDataChecked();
            }
        }
    }

    // show image randomly
    private void showRandomImage() {
        // nextInt(3) returns 0, 1 or 2, one index for each start image.
        int i = new Random().nextInt(startImages.length);
        startImage.setImageResource(startImages[i]);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // The first back press ends the whole process instead of only this activity; held-key
            // repeats fall through to the default handling.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Handler handler = new Handler();
        // A Handler created on the main thread uses its looper, so SplashDelayTask runs there 500
        // ms later, posted again on every onStart.
        handler.postDelayed(new SplashDelayTask(this), 500);
    }
}
