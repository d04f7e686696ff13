/*
 * Shows the guide layouts in a ViewPager with a plain view adapter: each page is inflated on
 * demand, added to the pager and removed when the pager drops it. Any page whose layout has
 * enter_app_btn gets this activity as its click listener. The click opens MainActivity and
 * finishes the guide, so Back doesn't return to it.
 */
package com.obretra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.obretra.androidnsbaqg.R;

/**
 * The guide: four pages; the last one's entry button opens the main screen. With the extra
 * show_entry_btn false (opened from help) the button is hidden and the guide is only read.
 */
public class NavigateActivity extends BaseActivity implements View.OnClickListener {
    private static final int[] PAGES = {R.layout.navigate0, R.layout.navigate1, R.layout.navigate2, R.layout.navigate3};

    /**
     * Read once in onCreate before the adapter is set; it is true when the extra is absent.
     */
    private boolean showEntryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigate);
        showEntryButton = getIntent().getBooleanExtra("show_entry_btn", true);
        ViewPager pager = (ViewPager) findViewById(R.id.navigate_pager);
        pager.setAdapter(new GuideAdapter());
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getApplication(), MainActivity.class));
        finish();
    }

    private class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, because instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Not attached on inflate, since the view is added to the container below.
            View page = getLayoutInflater().inflate(PAGES[position], container, false);
            View entry = page.findViewById(R.id.enter_app_btn);
            // Layouts without the button are left unchanged.
            if (entry != null) {
                entry.setVisibility(showEntryButton ? View.VISIBLE : View.GONE);
                entry.setOnClickListener(NavigateActivity.this);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
