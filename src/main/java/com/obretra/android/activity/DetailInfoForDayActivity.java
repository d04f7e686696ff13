package com.obretra.android.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.app.android.fragment.SortedAppsOnFillingFragment;
import com.obretra.android.callback.DetailNavigator;
import com.obretra.android.callback.IconLoaderHost;
import com.obretra.android.db.IconDatabase;
import com.obretra.androidnsbaqg.R;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

/**
 * A day's apps ranked by time or by starts, for the day offset in the "day" extra. Holds the sort
 * type its pages observe (BaseActivity's) and shows an app's page in place of the ranking.
 */
public class DetailInfoForDayActivity extends BaseActivity implements DetailNavigator, IconLoaderHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        int day = getIntent().getIntExtra("day", 0);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.contain, createPage(day)).commit();
        }
    }

    /** A frame whose id is contain, where the pages are shown. */
    protected View createContentView() {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.contain);
        return frame;
    }

    protected Fragment createPage(int day) {
        return SortedAppsOnFillingFragment.newInstance(day);
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.contain, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public Map<String, Bitmap> loadIcons(Collection<String> packageNames) {
        return IconDatabase.getInstance(this).getIcons(new HashSet<String>(packageNames));
    }
}
