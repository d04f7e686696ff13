/*
 * Robolectric tests that drive the main screen through its menu pages and check what each page
 * shows and which activities it starts. AsyncTasks run inline on the calling thread (set in
 * setUp), and the paused main looper runs queued work only when idle() is called. So each step is
 * followed by idle() or shown() before its result is read. Usage is seeded through use() into two
 * of the application's stores before a page opens, and a page is found as the fragment in the main
 * activity's container.
 */
package com.app.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obretra.android.activity.BaseApplication;
import com.obretra.android.activity.MainActivity;
import com.obretra.android.activity.NavigateActivity;
import com.obretra.android.activity.SecondEnterActivity;
import com.obretra.android.activity.StartActivity;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.config.DebugConfig;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.androidnsbaqg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** About, team, help, backup, software info and top apps. */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpJobsTest {
	/**
	 * Milliseconds per minute.
	 */
	private static final long MIN = 60 * 1000L;
	/**
	 * Set by open(); shown() and the started-intent checks read this activity, so open() must come
	 * first in each test.
	 */
	private MainActivity main;

	@Before
	public void setUp() {
		// A task's background work has finished when the click that started it returns; only its
		// posts to the main looper still wait for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static void idle() {
		// Runs every task that is due on the paused main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens a page from the main screen's menu: 4 help, 5 backup, 6 about, 7 software info, 8 top apps. */
	private View open(int menuItem) {
		// A fresh activity for each call, created, started and resumed by setup().
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The menu ids listed above pick the page.
		shadowOf(main).clickMenuItem(menuItem);
		return shown().getView();
	}

	private Fragment shown() {
		// Idles first so pending fragment transactions are committed before the container is
		// looked up.
		idle();
		return main.getSupportFragmentManager().findFragmentById(R.id.container_view);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * The app name equals the package, so lists and charts show the package as the name. Each
	 * session is written to both stores with the same length.
	 */
	private static void use(String pkg, long start, int minutes) {
		AppInfo app = new AppInfo();
		app.setPackageName(pkg);
		app.setAppName(pkg);
		app.setStartTime(start);
		BaseApplication.getInstance().usageStore.record(app, minutes * MIN);
		BaseApplication.getInstance().screenTimeStore.record(app, minutes * MIN);
	}

	@Test
	public void aboutShowsTheVersionAndItsRowsOpenThanksTeamAndTheMarket() {
		View about = open(6);
		assertEquals("V2.5.1", text(about, R.id.tv_version));

		about.findViewById(R.id.item_support_us).performClick();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.obretra.android", market.getDataString());
		// Without a market app the tap is only logged.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		about.findViewById(R.id.item_support_us).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());

		about.findViewById(R.id.item_thx).performClick();
		assertTrue(shown() instanceof ThxFragment);
		// Back pops the thanks page and returns to About, whose view then supplies the team row.
		main.onBackPressed();
		shown().getView().findViewById(R.id.item_team).performClick();
		assertTrue(shown() instanceof TeamFragment);
	}

	@Test
	public void fiveTapsOnEachNamedAvatarToggleDebugModeAndTheJoinAvatarOpensTheJoinPage() {
		open(6).findViewById(R.id.item_team).performClick();
		View team = shown().getView();
		GridView grid = (GridView) team.findViewById(R.id.gridView);
		// Nine cells: cells 4 and 5 are tapped as the named avatars and cell 8 as the join avatar.
		assertEquals(9, grid.getChildCount());
		View first = grid.getChildAt(4), second = grid.getChildAt(5);
		tap(first, 5);
		// Five taps on the first avatar alone leave debug mode off. The five on the second are
		// also needed before it turns on.
		assertFalse(DebugConfig.isDebugMode());
		tap(second, 5);
		assertTrue(DebugConfig.isDebugMode());
		assertEquals("调试模式打开啦！", ShadowToast.getTextOfLatestToast());
		// Repeating both, in reverse order, turns debug mode back off.
		tap(second, 5);
		tap(first, 5);
		assertFalse(DebugConfig.isDebugMode());

		grid.getChildAt(8).performClick();
		// The join page's first child is the text view holding the job text.
		TextView join = (TextView) ((android.view.ViewGroup) shown().getView()).getChildAt(0);
		assertEquals(main.getString(R.string.text_job), join.getText().toString());
	}

	private static void tap(View v, int times) {
		for (int i = 0; i < times; i++) {
			v.performClick();
		}
	}

	@Test
	public void helpListsEntriesWithDetailsTheFaqAndTheGuideWithoutItsEntryButton() {
		View help = open(4);
		help.findViewById(R.id.item_help_auto_start).performClick();
		ListView list = (ListView) shown().getView().findViewById(R.id.listView_help_page);
		// Seven entries. Position 2 is opened, and its texts and image are checked against the
		// resource arrays at the same position.
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("腾讯手机管家", list.getAdapter().getItem(2));
		list.performItemClick(null, 2, 2);
		View detail = shown().getView();
		assertEquals("在腾讯手机管家中允许自启动", text(detail, R.id.help_text1));
		assertEquals(main.getResources().getStringArray(R.array.help_list_detail1)[2], text(detail, R.id.help_text2));
		assertEquals(main.getResources().getStringArray(R.array.help_list_detail2)[2], text(detail, R.id.help_text3));
		assertEquals(R.drawable.img_help_tencent, shadowOf(((ImageView) detail.findViewById(R.id.image_help)).getDrawable()).getCreatedFromResId());

		// Two backs lead from the detail to the list and then to the help page.
		main.onBackPressed();
		main.onBackPressed();
		shown().getView().findViewById(R.id.item_help_faq).performClick();
		ListView faq = (ListView) shown().getView().findViewById(R.id.listView);
		assertEquals("为什么记录的时间不全？\n请允许用时自启动，也不要让清理软件结束它。", faq.getAdapter().getItem(0));

		main.onBackPressed();
		shown().getView().findViewById(R.id.item_navigation).performClick();
		Intent guide = shadowOf(main).getNextStartedActivity();
		assertEquals(NavigateActivity.class.getName(), guide.getComponent().getClassName());
		// The lookup default is true, so a missing extra fails the check as well as a true one.
		assertFalse(guide.getBooleanExtra("show_entry_btn", true));
	}

	@Test
	public void restoreBringsBackTheBackedUpDataAndRestartsWhileNoBackupFails() throws Exception {
		// State at backup time: one 30 minute session an hour ago and an all-apps limit of 90
		// minutes.
		use("com.a", System.currentTimeMillis() - 60 * MIN, 30);
		AppSettings.NotifySettings.setAllMinutes(90);
		View page = open(5);
		// Before any backup exists, restore fails.
		assertEquals("还没有备份", text(page, R.id.tv_last_backup));
		page.findViewById(R.id.item_restore).performClick();
		idle();
		assertEquals("恢复失败", ShadowToast.getTextOfLatestToast());

		page.findViewById(R.id.item_backup).performClick();
		idle();
		assertEquals("备份成功", ShadowToast.getTextOfLatestToast());
		assertEquals(new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()), text(page, R.id.tv_last_backup));

		// Changes made after the backup; restore must drop com.b and bring back 90.
		use("com.b", System.currentTimeMillis() - 20 * MIN, 10);
		AppSettings.NotifySettings.setAllMinutes(30);
		page.findViewById(R.id.item_restore).performClick();
		idle();
		assertEquals("恢复成功，马上重启", ShadowToast.getTextOfLatestToast());
		List<AppInfo> apps = BaseApplication.getInstance().usageStore.getAppTotals(0);
		assertEquals(1, apps.size());
		assertEquals("com.a", apps.get(0).getPackageName());
		assertEquals(90, AppSettings.NotifySettings.getAllMinutes());

		// The restart intent is not there when idle() returns, so it is polled for every 100 ms of
		// real time for up to 5 seconds.
		long end = SystemClock.uptimeMillis() + 5000;
		Intent restart = null;
		while (restart == null && SystemClock.uptimeMillis() < end) {
			Thread.sleep(100);
			restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());

		// Left before the backup ends, the page still reports it.
		List<Runnable> running = new ArrayList<>();
		// Tasks are now queued instead of run, so the page can be left while its backup waits.
		ShadowPausedAsyncTask.overrideExecutor(running::add);
		page.findViewById(R.id.item_backup).performClick();
		main.onBackPressed();
		// One second of looper time passes after leaving, then the queued backup runs and its
		// result is still toasted.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		running.get(0).run();
		idle();
		assertEquals("备份成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void softwareInfoListsTheAppsAndTheSystemsProperties() {
		String info = text(open(7), R.id.tv_system_info);
		// The whole text is passed as the assertion message, so a failure prints it.
		assertTrue(info, info.startsWith("=====软件信息====="));
		assertTrue(info, info.contains("包名: com.obretra.android\r\n版本: 2.5.1"));
		assertTrue(info, info.contains("=====系统属性=====") && info.contains("SDK: 35"));
	}

	@Test
	public void topAppsShowsTheChartAndStatisticsPagesSwitchedByArrowsAndTitleThirds() {
		// com.a two days ago for 30 minutes and com.b an hour ago for 50 minutes.
		use("com.a", System.currentTimeMillis() - 2 * 24 * 60 * MIN, 30);
		use("com.b", System.currentTimeMillis() - 60 * MIN, 50);
		open(8);
		// Top apps opens as its own activity, built here from the intent the main screen started.
		Intent started = shadowOf(main).getNextStartedActivity();
		SecondEnterActivity top = Robolectric.buildActivity(SecondEnterActivity.class, started).setup().get();
		idle();
		ViewPager pager = (ViewPager) top.findViewById(R.id.viewpager);
		View left = top.findViewById(R.id.iv_left), right = top.findViewById(R.id.iv_right);
		assertEquals("最常用的应用", text(top.findViewById(android.R.id.content), R.id.tv_second_enter));
		assertEquals(View.INVISIBLE, left.getVisibility());
		// The chart page lists com.b before com.a, by minutes.
		assertTrue(text(pager, R.id.content).contains("com.b  50分钟\n■ com.a  30分钟"));

		// The right arrow moves to page 1; the title changes and the arrows swap visibility.
		right.performClick();
		idle();
		assertEquals(1, pager.getCurrentItem());
		assertEquals("应用用时统计", text(top.findViewById(android.R.id.content), R.id.tv_second_enter));
		assertEquals(View.VISIBLE, left.getVisibility());
		assertEquals(View.INVISIBLE, right.getVisibility());
		View stats = null;
		for (Fragment f : top.getSupportFragmentManager().getFragments()) {
			// Keeps the last StatisticsFragment found among the activity's fragments.
			stats = f instanceof StatisticsFragment ? f.getView() : stats;
		}
		assertEquals("3", text(stats, R.id.app_user_time));
		ListView rows = (ListView) stats.findViewById(R.id.rank_list_view);
		assertEquals(2, rows.getAdapter().getCount());
		// The rank list is ordered like the chart: com.b first.
		assertEquals("com.b", text(rows.getChildAt(0), R.id.appName));

		// A touch at x 1, in the title's left part, goes to page 0; one at the title's width minus
		// 1, in its right part, goes to page 1.
		touch(top, 1);
		assertEquals(0, pager.getCurrentItem());
		touch(top, top.findViewById(R.id.second_enter_title).getWidth() - 1);
		assertEquals(1, pager.getCurrentItem());
		left.performClick();
		idle();
		assertEquals(0, pager.getCurrentItem());
	}

	private static void touch(SecondEnterActivity activity, int x) {
		long t = SystemClock.uptimeMillis();
		// Only a down event at y 1 is sent; no up follows.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
		idle();
	}
}
