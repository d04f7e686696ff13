/*
 * Runs the launch flow and the main screen under Robolectric and checks what they show and which
 * activities they start. Activities are built with Robolectric.buildActivity. idle advances the
 * main looper one second, and next reads the intent an activity last started. twoDaysOfUse writes
 * sessions into the BaseApplication stores plus two unlock events, so the day pages have figures
 * to show. page, figure, findDay and calendar then find views inside the days fragment's child
 * fragments and the calendar dialog. The share test follows the share bar from opening, through
 * its hide animation, to the ACTION_SEND intent and the screenshot file it points to.
 */
package com.obretra.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.android.fragment.HealthNotifySettingsFragment;
import com.app.android.fragment.SortedAppsOnFillingFragment;
import com.app.android.fragment.HistoryFragment;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.db.ScreenEventDao;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch, guide, main screen with its day pages and calendar, share bar. */
@RunWith(RobolectricTestRunner.class)
public class StartMainJobsTest {
	private static final long MIN = 60 * 1000L;

	private static void idle() {
		// One second is enough for the splash's delayed step: the guide starts only after this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static String next(android.app.Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Null when nothing was started. getNextStartedActivity consumes the intent, so a second
		// call sees the next one.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void firstLaunchShowsSplashThenGuideAndALaterLaunchGoesToMain() {
		StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
		// On the first launch the splash shows 1 in app_user_time and starts nothing until the
		// delay passes.
		assertEquals("1", ((TextView) splash.findViewById(R.id.app_user_time)).getText().toString());
		assertNotNull(((ImageView) splash.findViewById(R.id.start_text)).getDrawable());
		assertNull(next(splash));
		idle();
		assertEquals(NavigateActivity.class.getName(), next(splash));
		assertTrue(splash.isFinishing());

		// The first launch's state persists into this second activity. It goes straight to
		// MainActivity, and the delay then starts nothing more.
		StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), next(later));
		idle();
		assertNull(next(later));
	}

	@Test
	public void guideEntryButtonOpensMainUnlessTheGuideIsOnlyRead() {
		NavigateActivity guide = Robolectric.buildActivity(NavigateActivity.class).setup().get();
		View entry = lastGuidePage(guide);
		assertEquals(View.VISIBLE, entry.getVisibility());
		entry.performClick();
		assertEquals(MainActivity.class.getName(), next(guide));
		assertTrue(guide.isFinishing());

		Intent reading = new Intent(RuntimeEnvironment.getApplication(), NavigateActivity.class)
				.putExtra("show_entry_btn", false);
		NavigateActivity help = Robolectric.buildActivity(NavigateActivity.class, reading).setup().get();
		assertEquals(View.GONE, lastGuidePage(help).getVisibility());
	}

	private static View lastGuidePage(NavigateActivity guide) {
		ViewPager pager = (ViewPager) guide.findViewById(R.id.navigate_pager);
		// The guide has four pages. The pager jumps to the last one without smooth scrolling, and
		// idle lets that page's views be created.
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3, false);
		idle();
		return guide.findViewById(R.id.enter_app_btn);
	}

	/** Yesterday: two apps, 40 minutes; today: one app 90 minutes and two unlocks. */
	private static void twoDaysOfUse() {
		// Trace: com.b runs 30 minutes from 10:00 yesterday and com.c runs 10 minutes from 12:00
		// yesterday, giving 40 minutes, 2 apps and 2 starts. com.a runs 90 minutes from 00:10
		// today, giving 1.5 hours, 1 app and 1 start.
		long today = DateUtils.getStartOfDay(System.currentTimeMillis());
		use("com.b", today - 14 * 60 * MIN, 30);
		use("com.c", today - 12 * 60 * MIN, 10);
		use("com.a", today + 10 * MIN, 90);
		// Two events of kind 1 logged now give today's 2 unlocks, while yesterday shows 0.
		ScreenEventDao.getInstance(RuntimeEnvironment.getApplication()).logEvent(1);
		ScreenEventDao.getInstance(RuntimeEnvironment.getApplication()).logEvent(1);
	}

	private static void use(String pkg, long start, int minutes) {
		AppInfo app = new AppInfo();
		app.setPackageName(pkg);
		app.setAppName(pkg);
		app.setStartTime(start);
		BaseApplication base = BaseApplication.getInstance();
		base.usageStore.record(app, minutes * MIN);
		base.appStartStore.record(app, minutes * MIN);
		base.screenTimeStore.record(app, minutes * MIN);
	}

	private static Fragment days(MainActivity main) {
		// Whatever currently fills container_view: the days fragment, a menu page or a figure
		// page.
		return main.getSupportFragmentManager().findFragmentById(R.id.container_view);
	}

	private static View page(MainActivity main, int day) {
		for (Fragment f : days(main).getChildFragmentManager().getFragments()) {
			// Day pages are HistoryFragments told apart by their day argument. Only pages the
			// pager has created are found, which is why tests idle after changing the page.
			if (f instanceof HistoryFragment && f.getArguments().getInt("day") == day) {
				return f.getView();
			}
		}
		throw new AssertionError("no page for day " + day);
	}

	private static String figure(View page, int id) {
		// Each figure is a sub-layout whose title view holds the shown text.
		return ((TextView) page.findViewById(id).findViewById(R.id.title)).getText().toString();
	}

	private static View findDay(View root, int daysAgo) {
		// Calendar day cells are tagged with their Calendar. The search is depth-first and returns
		// the first cell that many days back, or null.
		if (root.getTag() instanceof Calendar && DateUtils.daysBetween(
				((Calendar) root.getTag()).getTimeInMillis(), System.currentTimeMillis()) == daysAgo) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = findDay(((ViewGroup) root).getChildAt(i), daysAgo);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View calendar(MainActivity main) {
		idle();
		for (Fragment f : days(main).getChildFragmentManager().getFragments()) {
			// The calendar is shown as a DialogFragment among the days fragment's children, and
			// its decor view holds the day cells.
			if (f instanceof android.support.v4.app.DialogFragment) {
				return ((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView();
			}
		}
		throw new AssertionError("no calendar");
	}

	@Test
	public void mainScreenShowsEachDayAndTheCalendarMovesToAPickedDayWithUse() {
		twoDaysOfUse();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
		// One page per day with use, so yesterday and today make two.
		assertEquals(2, pager.getAdapter().getCount());
		View today = page(main, 0);
		assertEquals("今天", ((TextView) today.findViewById(R.id.dateTxt)).getText().toString());
		assertEquals("1.5小时", ((TextView) today.findViewById(R.id.time)).getText().toString());
		assertEquals("1个", figure(today, R.id.app_count));
		assertEquals("1次", figure(today, R.id.app_start_count));
		assertEquals("2次", figure(today, R.id.unlock_count));

		pager.setCurrentItem(1);
		idle();
		View yesterday = page(main, 1);
		assertEquals("40分钟", ((TextView) yesterday.findViewById(R.id.time)).getText().toString());
		assertEquals("2个", figure(yesterday, R.id.app_count));
		assertEquals("2次", figure(yesterday, R.id.app_start_count));
		assertEquals("0次", figure(yesterday, R.id.unlock_count));
		// Yesterday's ranking opens for yesterday.
		yesterday.findViewById(R.id.app_rank_list).performClick();
		// The ranking started from yesterday's page carries day 1.
		assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("day", -1));

		// The tip leads to the calendar; picking yesterday moves the pager there.
		pager.setCurrentItem(0);
		idle();
		page(main, 0).findViewById(R.id.tips_wave_hand).performClick();
		// Picking the cell one day back must move the pager to item 1.
		findDay(calendar(main), 1).performClick();
		idle();
		assertEquals(1, pager.getCurrentItem());

		// The tip was shown once.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		// The tip view is removed on a second build, so the shown-once state outlives the
		// activity.
		assertNull(page(again, 0).findViewById(R.id.tips_wave_hand));
	}

	@Test
	public void mainScreenShowsTheMenuAndFigurePagesOverTheDaysAndALeftSwipeGoesBack() {
		twoDaysOfUse();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		// Menu item 1 replaces the days with the notify settings. Then a leftward drag of 300
		// pixels within 100 milliseconds must bring the days back.
		shadowOf(main).clickMenuItem(1);
		idle();
		assertTrue(days(main) instanceof HealthNotifySettingsFragment);
		View swipeArea = main.findViewById(R.id.gestureDetectorLayout);
		long t = SystemClock.uptimeMillis();
		swipeArea.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
		swipeArea.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
		swipeArea.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
		idle();
		assertTrue(days(main) instanceof MainActivity.DaysFragment);

		// Tapping the app count opens the sorted apps page, and back returns to the days fragment.
		page(main, 0).findViewById(R.id.app_count).performClick();
		idle();
		assertTrue(days(main) instanceof SortedAppsOnFillingFragment);
		main.onBackPressed();
		idle();
		assertTrue(days(main) instanceof MainActivity.DaysFragment);
	}

	@Test
	public void shareBarHandsThePagesOwnTextAndAScreenshotToThePlatform() throws Exception {
		twoDaysOfUse();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		View bar = main.findViewById(R.id.one_share_bar);
		assertEquals(View.GONE, bar.getVisibility());
		main.findViewById(R.id.one_key_share).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());

		main.findViewById(R.id.one_btn_qq).performClick();
		// Setting the hide animation's start time to 0 and asking for its state 60 seconds later
		// runs it to its end. That is when the bar turns GONE.
		bar.getAnimation().setStartTime(0);
		bar.getAnimation().getTransformation(60 * 1000, new Transformation());
		assertEquals(View.GONE, bar.getVisibility());

		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Each share button targets its own package, and the intent carries the page's title, text
		// and screenshot.
		assertEquals("com.tencent.mobileqq", share.getPackage());
		assertEquals(main.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
		// Today's figures form the text: 1 hour 30 minutes, 1 app, 1 start and 2 unlocks, followed
		// by share_url.
		assertEquals("今天我用手机1小时30分钟，用了1个应用，启动1次，解锁2次。 " + main.getString(R.string.share_url),
				share.getStringExtra(Intent.EXTRA_TEXT));
		Uri screenshot = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The screenshot goes through the app's FileProvider authority. The file is written under
		// cache/share, and 0x89 is the first byte of the PNG signature.
		assertEquals("com.obretra.android.fileprovider", screenshot.getAuthority());
		try (InputStream in = new FileInputStream(new File(main.getCacheDir(), "share/screenshot.png"))) {
			assertEquals(0x89, in.read());
		}

		// Shared from yesterday's page, the text is yesterday's.
		((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
		idle();
		main.findViewById(R.id.one_key_share).performClick();
		main.findViewById(R.id.one_btn_weibo).performClick();
		bar.getAnimation().setStartTime(0);
		bar.getAnimation().getTransformation(60 * 1000, new Transformation());
		share = shadowOf(main).getNextStartedActivity();
		assertEquals("com.sina.weibo", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("昨天我用手机40分钟，用了2个应用，启动2次，解锁0次。"));
	}
}
