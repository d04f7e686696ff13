package com.obretra.android.activity;

/**
 * Main screen: the pager of days and the host of the top-level pages.
 */
public class MainActivity extends BaseActivity {
}
