/*
 * Robolectric tests of the per-day pages: the ranking tabs, one app's hourly page, the bubble and
 * time-line page and the category pie. setUp writes yesterday's sessions to the usage database.
 * Tests open their activity with day 1, whose data is yesterday's, while day 0 pages show today's.
 * Lists and texts fill in later, so results are awaited with waitFor, which alternates idling the
 * main looper and sleeping. Private state is read by reflection: chart data, share text and the
 * pie's frame time.
 */
package com.app.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.a.a_2;
import com.github.mikephil.charting.a.g;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.obretra.android.activity.BubbleActivity;
import com.obretra.android.activity.ClassifyActivity;
import com.obretra.android.activity.DetailInfoForDayActivity;
import com.obretra.android.activity.MainActivity;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.db.AppDatabase;
import com.obretra.android.db.UsageDatabase;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;
import com.zenratra.androidcharts.PieSlice;
import com.zenratra.androidcharts.SimplePieView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A day's ranking, one app's day, bubbles and time line, categories. */
@RunWith(RobolectricTestRunner.class)
public class DayDetailJobsTest {

	/**
	 * Milliseconds per minute.
	 */
	private static final long MIN = 60 * 1000;
	/**
	 * Midnight at the start of yesterday, local time; every fixture time is minutes past it.
	 */
	private long yesterday;

	@Before
	public void setUp() {
		// Cut to midnight first, then one day back.
		Calendar c = DateUtils.truncateToDay(Calendar.getInstance());
		c.add(Calendar.DAY_OF_MONTH, -1);
		yesterday = c.getTimeInMillis();
		// 微信 10:50-11:20 crosses an hour; 浏览器 starts most, QQ is used longest.
		use("com.tencent.mm", "微信", 10 * 60 + 50, 30);
		use("com.tencent.mm", "微信", 14 * 60, 10);
		use("com.qq", "QQ", 12 * 60 + 5, 60);
		// Totals: QQ 60 minutes over 1 start, 微信 40 over 2, 浏览器 15 over 3. These fix the orders
		// asserted below.
		use("com.browser", "浏览器", 7 * 60 + 3, 5);
		use("com.browser", "浏览器", 7 * 60 + 20, 5);
		use("com.browser", "浏览器", 20 * 60, 5);
	}

	private void use(String pkg, String name, int minuteOfDay, int minutes) {
		AppInfo app = new AppInfo();
		app.setPackageName(pkg);
		app.setAppName(name);
		// A minuteOfDay of 1440 or more lands on today, as the later fixtures use.
		app.setStartTime(yesterday + minuteOfDay * MIN);
		UsageDatabase.getInstance(RuntimeEnvironment.getApplication()).record(app, minutes * MIN);
	}

	private static void waitFor(Callable<Boolean> done) throws Exception {
		// Up to 200 rounds of idling and 20 ms sleep, about 4 seconds. The condition is then
		// asserted once more, so a timeout fails the test.
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.call());
	}

	private static <T extends FragmentActivity> T open(Class<T> type) {
		// Day 1 selects yesterday's data written in setUp.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("day", 1);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static List<String> names(ListAdapter adapter) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((AppInfo) adapter.getItem(i)).getAppName());
		}
		return names;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static Fragment dayPage(Fragment pager, Class<?> type, int day) {
		// The day pages live as child fragments of the pager fragment; the one of the given type
		// whose day argument matches is returned.
		for (Fragment f : pager.getChildFragmentManager().getFragments()) {
			if (type.isInstance(f) && f.getArguments().getInt("day") == day) {
				return f;
			}
		}
		throw new AssertionError("no page for day " + day);
	}

	@Test
	public void rankingSortsByTimeOrStartsAndOpensTheAppPage() throws Exception {
		DetailInfoForDayActivity activity = open(DetailInfoForDayActivity.class);
		final Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.contain);
		final ListView list = (ListView) dayPage(tabs, SortedAppsListFragment.class, 1).getView()
				.findViewById(R.id.rank_list_view);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		// Time order: QQ 60, 微信 40, 浏览器 15 minutes.
		assertEquals(Arrays.asList("QQ", "微信", "浏览器"), names(list.getAdapter()));
		View first = list.getAdapter().getView(0, null, list);
		// 60 minutes are shown as one hour.
		assertEquals("1小时", text(first, R.id.tv_rank_item1));

		tabs.getView().findViewById(R.id.rbt_count).performClick();
		// Start order: 3, 2 and 1 starts.
		assertEquals(Arrays.asList("浏览器", "微信", "QQ"), names(list.getAdapter()));
		assertEquals("3次", text(list.getAdapter().getView(0, null, list), R.id.tv_rank_item1));
		tabs.getView().findViewById(R.id.rbt_time).performClick();
		assertEquals(Arrays.asList("QQ", "微信", "浏览器"), names(list.getAdapter()));

		// Position 1 in time order is 微信, so its app page replaces the tabs in the same container.
		list.performItemClick(first, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.contain);
		assertTrue(shown instanceof SingleAppUsageFragment);
		assertEquals("微信", text(shown.getView(), R.id.appName));

		// Opened over the main screen from today's starts, the tabs re-sort too.
		use("com.qq", "QQ", 24 * 60 + 1, 20);
		// Today: QQ 20 minutes over 1 start, 浏览器 2 minutes over 2 starts.
		use("com.browser", "浏览器", 24 * 60 + 30, 1);
		use("com.browser", "浏览器", 24 * 60 + 40, 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment days = main.getSupportFragmentManager().findFragmentById(R.id.container_view);
		// The start count on today's history page opens the ranking for day 0.
		dayPage(days, HistoryFragment.class, 0).getView().findViewById(R.id.app_start_count).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment ranking = main.getSupportFragmentManager().findFragmentById(R.id.container_view);
		final ListView today = (ListView) dayPage(ranking, SortedAppsListFragment.class, 0).getView()
				.findViewById(R.id.rank_list_view);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return today.getAdapter() != null;
			}
		});
		// By time QQ leads with 20 minutes; by starts 浏览器 leads with 2.
		assertEquals(Arrays.asList("QQ", "浏览器"), names(today.getAdapter()));
		ranking.getView().findViewById(R.id.rbt_count).performClick();
		assertEquals(Arrays.asList("浏览器", "QQ"), names(today.getAdapter()));
	}

	private static String shareContent(Object shareBar) throws Exception {
		// Reads the private shareContent field of whatever object is passed, here the tabs' share
		// helper.
		Field content = shareBar.getClass().getDeclaredField("shareContent");
		content.setAccessible(true);
		return (String) content.get(shareBar);
	}

	@Test
	public void rankingSharesItsTopAppsAlsoWhenMadeAgainAndTheDefaultTextForADayWithout() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailInfoForDayActivity.class).putExtra("day", 1);
		ActivityController<DetailInfoForDayActivity> controller = Robolectric.buildActivity(DetailInfoForDayActivity.class, intent).setup();
		// Made again by the system (as on rotation), the pages come back without newInstance.
		controller.recreate();
		// Looked up in the recreated activity, since the first one's fragments are gone.
		final BaseSortTabFragment tabs = (BaseSortTabFragment) controller.get().getSupportFragmentManager()
				.findFragmentById(R.id.contain);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) dayPage(tabs, SortedAppsListFragment.class, 1).getView()
						.findViewById(R.id.rank_list_view)).getAdapter() != null;
			}
		});
		// The top three by time, joined by commas.
		tabs.onShareStart();
		assertEquals("我用得最多的3个应用是：QQ,微信,浏览器", shareContent(tabs.shareHelper));

		// Today has no apps: its share takes the default text.
		tabs.pager.setCurrentItem(tabs.pager.getCurrentItem() + 1);
		shadowOf(Looper.getMainLooper()).idle();
		tabs.onShareStart();
		assertEquals("", shareContent(tabs.shareHelper));
	}

	@Test
	public void oneAppPageShowsHourlyBarsTotalsBusiestHoursAndTipsOnce() throws Exception {
		DetailInfoForDayActivity activity = open(DetailInfoForDayActivity.class);
		final View root = showApp(activity, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(root, R.id.usage_time).length() > 0;
			}
		});
		// The chart's data is read from BarLineChartBase's private field, and its first data set's
		// entries are spread into a 24-slot array by their x index.
		Field data = BarLineChartBase.class.getDeclaredField("data");
		data.setAccessible(true);
		List<g> bars = ((a_2) data.get(root.findViewById(R.id.linechart_view))).getBarDataSets().get(0).l();
		float[] minutes = new float[24];
		for (g bar : bars) {
			minutes[bar.getXIndex()] = bar.getVal();
		}
		// The session from 10:50 to 11:20 is split between its two hours.
		assertEquals(10f, minutes[10], 0f);
		// The 10:50 session puts 10 minutes in hour 10 and 20 in hour 11.
		assertEquals(20f, minutes[11], 0f);
		assertEquals(10f, minutes[14], 0f);
		// 30 + 10 minutes over two starts.
		assertEquals("40分钟 (启动2次)", text(root, R.id.usage_time));
		// The span covers hours 10 and 11, which together hold 30 of the 40 minutes.
		assertEquals("10:00 ~ 12:00", text(root, R.id.main_usage_time));

		View tips = root.findViewById(R.id.tips_singleapp);
		assertEquals(View.VISIBLE, tips.getVisibility());
		tips.performClick();
		// The tip hides when tapped.
		assertEquals(View.GONE, tips.getVisibility());
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// Reopened, the page has no tip view at all, so the dismissal lasts past the page.
		assertNull(showApp(activity, 1).findViewById(R.id.tips_singleapp));

		// A session from 23:40 to 00:25 counts on today's page with its 25 minutes after midnight.
		use("com.tencent.mm", "微信", 23 * 60 + 40, 45);
		final View today = showApp(activity, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(today, R.id.usage_time).length() > 0;
			}
		});
		// Only the 25 minutes after midnight count for day 0.
		assertEquals("25分钟 (启动1次)", text(today, R.id.usage_time));
	}

	private static View showApp(DetailInfoForDayActivity activity, int day) {
		// Names the app by name and package plus the day. Returns the view of the fragment then in
		// the container.
		android.os.Bundle args = new android.os.Bundle();
		args.putString("appName", "微信");
		args.putString("appPackageName", "com.tencent.mm");
		args.putInt("day", day);
		activity.showFragment(SingleAppUsageFragment.newInstance(args), true);
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.contain).getView();
	}

	@Test
	public void bubblesCarryTheShareAndTheTimeLineListsTheDayInOrder() throws Exception {
		SQLiteDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Type 1 at 7:02 and type 0 at 7:30 appear below as screen on and screen off.
		screenEvent(db, 1, 7 * 60 + 2);
		screenEvent(db, 0, 7 * 60 + 30);
		BubbleActivity activity = open(BubbleActivity.class);
		BubbleTimeLineFragment page = (BubbleTimeLineFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.contain);
		View bubbles = page.getChildFragmentManager().findFragmentByTag("bubble").getView()
				.findViewById(R.id.bubble_view);
		// Shares of the day's 115 minutes, rounded: QQ 60 gives 52%, 微信 40 gives 35%, 浏览器 15 gives
		// 13%.
		assertEquals("QQ 52%\n微信 35%\n浏览器 13%", bubbles.getContentDescription());
		// The share text is checked right after the page is hidden.
		page.onPageHide();
		Field helper = BubbleTimeLineFragment.class.getDeclaredField("shareHelper");
		helper.setAccessible(true);
		Object shareBar = helper.get(page);
		Field content = shareBar.getClass().getDeclaredField("shareContent");
		content.setAccessible(true);
		assertTrue(((String) content.get(shareBar)).contains("52%"));
		// Made again by the system, the page binds the share bar itself.
		ActivityController<BubbleActivity> again = Robolectric.buildActivity(BubbleActivity.class, activity.getIntent()).setup();
		again.recreate();
		BubbleTimeLineFragment made = (BubbleTimeLineFragment) again.get().getSupportFragmentManager()
				.findFragmentById(R.id.contain);
		made.onPageHide();
		// The recreated page's own share helper holds the share text.
		assertTrue(((String) content.get(helper.get(made))).contains("%的手机时间"));

		// Switches the page to its time line child.
		activity.findViewById(R.id.rbt_count).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = (ListView) page.getChildFragmentManager().findFragmentByTag("time_line").getView()
				.findViewById(android.R.id.list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add((text(row, R.id.time) + " " + text(row, R.id.content)).trim());
		}
		// Sessions and screen events in time order, with rows holding only a time (00:00, 07:00,
		// 12:00, 18:00, 22:00) placed among them.
		assertEquals(Arrays.asList("00:00", "07:00", "07:02 屏幕点亮", "07:03 浏览器 5分钟",
				"07:20 浏览器 5分钟", "07:30 屏幕关闭", "10:50 微信 30分钟", "12:00", "12:05 QQ 1小时",
				"14:00 微信 10分钟", "18:00", "20:00 浏览器 5分钟", "22:00"), rows);

		// A pull on the time line reloads the day.
		screenEvent(db, 1, 21 * 60);
		// The screen event is written before the pull, so only the reload can show it.
		View refresh = page.getChildFragmentManager().findFragmentByTag("time_line").getView()
				.findViewById(R.id.refresh_view);
		long t = android.os.SystemClock.uptimeMillis();
		// A downward drag of 600 px in ten moves, then a release, pulls the refresh view.
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int i = 1; i <= 10; i++) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 10 + i * 60, 0));
		}
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, 610, 0));
		// The reload is done when the list has one row more, for the 21:00 event.
		final int before = rows.size();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == before + 1;
			}
		});
	}

	private void screenEvent(SQLiteDatabase db, int type, int minuteOfDay) {
		// One screen_log row: the event type and its epoch time in milliseconds.
		ContentValues cv = new ContentValues();
		cv.put("type", type);
		cv.put("time", yesterday + minuteOfDay * MIN);
		db.insert("screen_log", null, cv);
	}

	@Test
	public void categoriesShowTheirSharesAndATappedSliceTurnsToTheFront() throws Exception {
		SQLiteDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// QQ and 微信 both go into the same category.
		db.execSQL("INSERT INTO app_info (pkg_name, classify) VALUES (?, ?), (?, ?)",
				new Object[] { "com.qq", "社交", "com.tencent.mm", "社交" });
		// As the sync stores them: the category key stays empty, the name is what app info names.
		db.execSQL("INSERT INTO classify_property (category, name, color) VALUES (?, ?, ?)",
				new Object[] { "", "社交", "#FF8800" });
		ClassifyActivity activity = open(ClassifyActivity.class);
		// That category holds 100 of 115 minutes, 87%; the other 15 minutes give 13%.
		assertEquals("社交 87%\n其他 13%", text(activity.getWindow().getDecorView(), R.id.content));

		View pie = activity.findViewById(R.id.classify_chart);
		float cx = pie.getWidth() / 2f;
		float cy = pie.getHeight() / 2f;
		// A quarter of the pie's smaller side, inside both the drawn radius and the radius sliceAt
		// accepts.
		float r = Math.min(cx, cy) / 2;
		// 其他 spans the last 13% of the circle, drawn from the bottom (90 degrees) clockwise.
		double other = Math.toRadians(90 + 360 * (1 - 0.065));
		tap(pie, cx + (float) Math.cos(other) * r, cy + (float) Math.sin(other) * r);
		assertEquals("其他 13%", text(activity.getWindow().getDecorView(), R.id.tv_usage_percent));
		// Three seconds of looper time let the turn run to its end.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		// The bottom of the pie, where 社交 began, now shows 其他.
		tap(pie, cx, cy + r * 0.9f);
		assertEquals("其他 13%", text(activity.getWindow().getDecorView(), R.id.tv_usage_percent));

		// Turned to one slice after the other, each turn comes to an end.
		SimplePieView view = (SimplePieView) pie;
		// New slices reset the selection and rotateAngle to 0.
		view.setSlices(Arrays.asList(new PieSlice("a", 1, 0), new PieSlice("b", 12, 0)));
		// selectSlice zeroes lastFrameTime before posting the turn; after each two seconds it is
		// expected to be 0 again.
		Field frame = SimplePieView.class.getDeclaredField("lastFrameTime");
		frame.setAccessible(true);
		for (int i = 1; i <= 5; i++) {
			// Alternates between slices 1 and 0, five turns in all.
			view.selectSlice(i % 2);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
			assertEquals("turn " + i, 0L, frame.getLong(view));
		}
	}

	private static void tap(View view, float x, float y) {
		// Down and up at the same point 50 ms apart; SimplePieView selects on the up event when
		// the point hits a slice.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}
}
