/*
 * Hosts every page in container_view through one fragment manager. DaysFragment is added once on a
 * fresh start, and showFragment replaces it with sliding animations, optionally on the back stack.
 * The back-stack count decides whether GestureDetectorLayout passes horizontal swipes on, and
 * onSwipeLeft and onSwipeRight forward them only to a shown fragment that is itself a
 * SwipeListener. Day selection reaches the pager only while the days page is shown. Menu ids 1 to
 * 9 follow MENU_TITLES, and items 8 and 9 start separate activities instead of pages.
 */
package com.obretra.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.app.android.fragment.AboutFragment;
import com.app.android.fragment.AddRecordFragment;
import com.app.android.fragment.BackupFragment;
import com.app.android.fragment.GoInfoFragment;
import com.app.android.fragment.HealthNotifySettingsFragment;
import com.app.android.fragment.HelpItemsFragment;
import com.app.android.fragment.HistoryFragment;
import com.app.android.fragment.PagerFragment;
import com.app.android.fragment.SingleAppNotifyFragment;
import com.app.android.fragment.WaterFragment;
import com.obretra.android.adapter.DayPagerAdapter;
import com.obretra.android.callback.DetailNavigator;
import com.obretra.android.callback.IconLoaderHost;
import com.obretra.android.db.IconDatabase;
import com.obretra.android.listener.DaySelectListener;
import com.obretra.android.listener.SwipeListener;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.ResourceUtils;
import com.obretra.android.notifyshare.ShareTextFormatter;
import com.obretra.androidnsbaqg.R;
import com.widget.GestureDetectorLayout;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

/**
 * The main screen: a pager of days, today first, and the host of the pages opened from it (shown
 * in its container with back-stack). Its options menu opens the top-level pages. While a page is
 * shown over the days, horizontal swipes go to that page (a left swipe goes back).
 */
public class MainActivity extends BaseActivity implements DetailNavigator, IconLoaderHost,
        DaySelectListener, SwipeListener, FragmentManager.OnBackStackChangedListener {

    /** Menu titles; an item's id is its index + 1. */
    static final int[] MENU_TITLES = {R.string.menu1, R.string.menu2, R.string.menu3,
            R.string.more_help_items, R.string.backup_and_restore, R.string.about, R.string.menu4,
            R.string.fragmentlru_title, R.string.feed_back};

    /**
     * Set in onCreate before onBackStackChanged first runs, which reads it.
     */
    private GestureDetectorLayout gestureLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contain_layout);
        gestureLayout = (GestureDetectorLayout) findViewById(R.id.gestureDetectorLayout);
        // This activity takes the layout's swipes and forwards them to the shown page.
        gestureLayout.setTouchListener(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Called once by hand so the swipe state matches a back stack restored with the activity,
        // before any change fires the listener.
        onBackStackChanged();
        // Only on a fresh start: after recreation the fragment manager restores the days page
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_view, new DaysFragment()).commit();
        }
    }

    @Override
    public void onBackStackChanged() {
        // The day pager takes its own horizontal swipes; a page shown over it gets them as swipes.
        gestureLayout.setCanMoved(getSupportFragmentManager().getBackStackEntryCount() > 0);
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Enter and exit animations for the forward replace, then popEnter and popExit for the
        // pop, so going back slides the other way.
        ft.setCustomAnimations(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_left_enter, R.anim.fragment_slide_right_exit);
        ft.replace(R.id.container_view, fragment);
        // Without a back-stack entry, Back has nothing to pop and leaves the activity instead of
        // returning to the replaced page.
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    public Map<String, Bitmap> loadIcons(Collection<String> packageNames) {
        // Copied into a HashSet, so a duplicate package name is asked for once.
        return IconDatabase.getInstance(this).getIcons(new HashSet<String>(packageNames));
    }

    @Override
    public void onDaySelected(int day) {
        // Only the days page has a pager; with another page in front, the selection is dropped.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container_view);
        if (shown instanceof DaysFragment) {
            ((DaysFragment) shown).showDay(day);
        }
    }

    @Override
    public void onSwipeLeft() {
        // A shown page that isn't a SwipeListener ignores the swipe.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container_view);
        if (shown instanceof SwipeListener) {
            ((SwipeListener) shown).onSwipeLeft();
        }
    }

    @Override
    public void onSwipeRight() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container_view);
        if (shown instanceof SwipeListener) {
            ((SwipeListener) shown).onSwipeRight();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id i + 1 and order i: with nine titles, ids run 1 to 9 in array order, matching the
        // cases in onOptionsItemSelected.
        for (int i = 0; i < MENU_TITLES.length; i++) {
            menu.add(Menu.NONE, i + 1, i, MENU_TITLES[i]);
        }
        // The exit item comes from a menu resource after the generated items, and its resource id
        // is matched as its own case below.
        getMenuInflater().inflate(R.menu.menu_exit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids 1 to 7 open pages over the days with back stack; for example id 3 is MENU_TITLES[2],
        // the add-record page. Reordering MENU_TITLES without these cases changes which title
        // opens which page.
        switch (item.getItemId()) {
            case 1:
                showFragment(HealthNotifySettingsFragment.newInstance(), true);
                return true;
            case 2:
                showFragment(new SingleAppNotifyFragment(), true);
                return true;
            case 3:
                showFragment(AddRecordFragment.newInstance(), true);
                return true;
            case 4:
                showFragment(HelpItemsFragment.newInstance(), true);
                return true;
            case 5:
                showFragment(BackupFragment.newInstance(), true);
                return true;
            case 6:
                showFragment(AboutFragment.newInstance(), true);
                return true;
            case 7:
                showFragment(GoInfoFragment.newInstance(), true);
                return true;
            case 8:
                startActivity(new Intent(this, SecondEnterActivity.class));
                return true;
            case 9:
                startActivity(new Intent(this, FeedBackActivity.class));
                return true;
            case R.id.menu_exit:
                finish();
                return true;
        }
        // Items not matched here fall through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The pager of days: page n is the day n days back, from today to the day recording began.
     */
    public static class DaysFragment extends PagerFragment {

        @Override
        protected DayPagerAdapter createAdapter() {
            // The child fragment manager is used because the day pages live inside this fragment.
            return new DaysAdapter(getChildFragmentManager(), this);
        }

        void showDay(int day) {
            // Page n is day n, so day 0 selects today.
            pager.setCurrentItem(day);
        }

        /** Before a share: the shown day's figures in the share text. */
        @Override
        public void onPageHide() {
            Fragment page = ((DaysAdapter) pagerAdapter).shownPage;
            // shownPage is set only in setPrimaryItem; before the pager makes a page primary it is
            // null and no share text is set.
            if (page == null) {
                return;
            }
            Bundle figures = ((HistoryFragment) page).getExtras();
            // The template picked from share_index gets, in order, the day text, the formatted
            // usage duration and then three counts: apps used, launches and screen-ons.
            pageHelper.setShareContent(String.format(
                    ShareTextFormatter.pick(ResourceUtils.getStringArray(R.array.share_index)),
                    DateUtils.formatDay(getActivity(), currentPage),
                    DateUtils.formatDuration(getActivity(), figures.getInt("usageTimeSeconds")),
                    figures.getInt("appUsed"), figures.getInt("appLaunched"), figures.getInt("screenOn")));
        }
    }

    static class DaysAdapter extends DayPagerAdapter {
        private final DaysFragment owner;
        /**
         * Number of days, read at creation and again in refreshData so a new day gains a page.
         */
        private int count;
        /**
         * The page last made primary; onPageHide reads it to build the share text.
         */
        Fragment shownPage;

        DaysAdapter(FragmentManager fm, DaysFragment owner) {
            super(fm);
            this.owner = owner;
            count = AppUtils.getUserTime(0);
        }

        /** Today is the water page, whose figures open today's pages; earlier days are history pages. */
        @Override
        public Fragment getItem(int position) {
            // position is the day offset: 0 is today, 3 is three days back.
            return position == 0 ? WaterFragment.newInstance(0, owner.pageHelper)
                    : HistoryFragment.newInstance(position, true, owner.pageHelper);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public void setPrimaryItem(android.view.ViewGroup container, int position, Object object) {
            // super runs first so the base adapter's primary-item handling happens before the page
            // is remembered.
            super.setPrimaryItem(container, position, object);
            shownPage = (Fragment) object;
        }

        @Override
        public void refreshData() {
            // The count is updated before super notifies, so the pager reads the new size.
            count = AppUtils.getUserTime(0);
            super.refreshData();
        }
    }
}
