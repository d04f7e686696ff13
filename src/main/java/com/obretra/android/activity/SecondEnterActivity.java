/*
 * Shows a pager of apps from AppUtils.queryApps, capped at APP_LIMIT. The list is loaded off the
 * main thread by AppListTask each time the activity starts. When the list arrives, the pager, its
 * page listener and the arrow click listeners are attached. Touches inside the left or right third
 * of the title bar switch the pager to page 0 or page 1. Those touch areas are computed when the
 * window gains focus, because the title view has its final size by then.
 */
package com.obretra.android.activity;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretra.android.adapter.SecondEnterPagerAdapter;
import com.obretra.android.api.model.AppInfo;
import com.app.android.fragment.WrapContentViewPager;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.androidnsbaqg.R;

import java.util.List;

public class SecondEnterActivity extends FragmentActivity {

    public static final String TAG = SecondEnterActivity.class.getSimpleName();

    /**
     * Passed through execute into loadApps as the query limit.
     */
    public static final int APP_LIMIT = 20;

    TextView titleText;
    ImageView leftArrow;
    ImageView rightArrow;
    WrapContentViewPager viewPager;

    private View emptyView;
    private Rect leftRect;
    private Rect rightRect;
    View titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_second_entry);
        titleView = findViewById(R.id.second_enter_title);
        emptyView = findViewById(R.id.emptyview);
        viewPager = (WrapContentViewPager) findViewById(R.id.viewpager);
        titleText = (TextView) findViewById(R.id.tv_second_enter);
        leftArrow = (ImageView) findViewById(R.id.iv_left);
        rightArrow = (ImageView) findViewById(R.id.iv_right);
    }

    // Touch areas: the left third and the right third of the title view
    private void computeTouchRects() {
        leftRect = new Rect();
        rightRect = new Rect();
        leftRect.left = 0;
        int w = titleView.getWidth();
        int h = titleView.getHeight();
        // Integer division gives two thirds of the width. For example, w = 300 gives a left zone
        // of 0..100 and a right zone of 200..300, and w = 301 gives the same, because 301 / 3 =
        // 100.
        rightRect.left = w / 3 * 2;
        rightRect.top = 0;
        leftRect.top = 0;
        leftRect.right = w / 3;
        rightRect.right = w;
        leftRect.bottom = h;
        rightRect.bottom = h;
        // Touches come in window coordinates, so the rects move to where the title view sits.
        int[] location = new int[2];
        titleView.getLocationInWindow(location);
        leftRect.offset(location[0], location[1]);
        rightRect.offset(location[0], location[1]);
    }

    @Override
    protected void onStart() {
        Log.i(TAG, "--onStart->");
        super.onStart();
        // A new task runs on every onStart, so the list and the adapter are rebuilt whenever the
        // activity becomes visible again.
        new AppListTask().execute(new Integer[]{APP_LIMIT});
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "--onResume->" + getWindow().getDecorView() + ":" + getWindow().getDecorView().getLayoutParams());
        super.onResume();
        titleText.setText(getString(R.string.fragmentlru_title));
        rightArrow.setVisibility(View.VISIBLE);
        // The pager starts on page 0, so only the right arrow is shown.
        leftArrow.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "--onPause->");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "--onStop->");
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Focus is the first point where getWidth and getHeight of the title view are known,
            // so the rects are recomputed here rather than in onCreate.
            computeTouchRects();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        if (leftRect == null || rightRect == null) {
            // A touch that arrives before the window has focus computes the rects on demand, so
            // contains below is never called on null.
            computeTouchRects();
        }
        if (leftRect.contains((int) event.getX(), (int) event.getY())) {
            viewPager.setCurrentItem(0);
        } else if (rightRect.contains((int) event.getX(), (int) event.getY())) {
            viewPager.setCurrentItem(1);
        } else {
            // Touches outside both zones get the default activity handling and its return value.
            result = super.onTouchEvent(event);
        }
        return result;
    }

    @Override
    public void onAttachedToWindow() {
        Log.i(TAG, "--onAttachedToWindow->");
        super.onAttachedToWindow();
    }

    /**
     * Raw AsyncTask: execute's Integer[] arrives in doInBackground as Object[] and is cast back,
     * and the result is cast to List<AppInfo> in onPostExecute.
     */
    class AppListTask extends AsyncTask {
        final SecondEnterActivity owner = SecondEnterActivity.this;

        @Override
        protected Object doInBackground(Object[] objects) {
            return loadApps((Integer[]) objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            showApps((List<AppInfo>) result);
        }

        protected List<AppInfo> loadApps(Integer... params) {
            return AppUtils.queryApps(SecondEnterActivity.this, params[0]);
        }

        protected void showApps(List<AppInfo> apps) {
            // Runs on the main thread, through onPostExecute, so the views can be touched
            // directly.
            super.onPostExecute(apps);
            // The empty view is hidden as soon as any list arrives, including an empty one.
            emptyView.setVisibility(View.INVISIBLE);
            viewPager.setAdapter(new SecondEnterPagerAdapter(SecondEnterActivity.this, getSupportFragmentManager(), apps));
            viewPager.setOnPageChangeListener(new PageChangeListener(this));
            leftArrow.setOnClickListener(new LeftArrowListener(this));
            rightArrow.setOnClickListener(new RightArrowListener(this));
        }
    }
}
