package com.obretra.android.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's own screens: a support FragmentActivity.
 */
public class BaseActivity extends FragmentActivity {
}
