/*
 * Drives the reminder settings, the per-app reminder list, the add-record flow and the record
 * detail page through their real widgets. turn drags WheelViews with synthetic touches, and host
 * attaches a fragment to a bare FragmentActivity. waitFor polls while background loads finish.
 * Results are read back from NotifySettings, the app config store, the record content provider and
 * the notification manager.
 */
package com.obretra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.app.android.fragment.AddRecordFragment;
import com.app.android.fragment.HealthNotifySettingsFragment;
import com.app.android.fragment.HistoryFragment;
import com.app.android.fragment.SingleAppNotifyFragment;
import com.app.android.fragment.TimeRecordDetailFragment;
import com.app.android.fragment.WaterFragment;
import com.obretra.android.activity.AppSelectorActivity;
import com.obretra.android.activity.BaseApplication;
import com.obretra.android.activity.MonitorJobsTest;
import com.obretra.android.activity.MonitorService;
import com.obretra.android.activity.TimeSelectorActivity;
import com.obretra.android.activity.TypeSelectorActivity;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.api.model.CfgAppVo;
import com.obretra.android.db.RecordTable.RecordContract;
import com.obretra.android.db.UsageDatabase;
import com.obretra.android.notifyshare.AppSettings.NotifySettings;
import com.obretra.android.notifyshare.UsageNotifier;
import com.obretra.androidnsbaqg.R;
import com.widget.wheel.NumericWheelAdapter;
import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

/** Reminder settings, per-app reminders, adding a record, record detail. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRecordJobsTest {

	/**
	 * Shared by every drag and only ever increased, so touch events keep rising timestamps across
	 * calls and tests. Each step is one second apart, which keeps every drag slow.
	 */
	private static long eventTime = 1000;

	private final Application app = RuntimeEnvironment.getApplication();

	/** Drags the wheel slowly by the given number of items; positive moves to later items. */
	static void turn(WheelView wheel, int items) {
		// UNSPECIFIED is passed as a whole measure spec (size 0) for both axes. A fifth of the
		// measured height is then used as one item's height.
		wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int itemHeight = wheel.getMeasuredHeight() / 5;
		// Starting ten item heights down leaves room to drag up. For example, with itemHeight 40
		// and items 2, y goes from 400 down to 320 in eight quarter-item moves. Negative items
		// drag down by the same amounts, and items 0 only presses and releases.
		float y = 10 * itemHeight;
		wheel.dispatchTouchEvent(MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_DOWN, 10, y, 0));
		for (int step = 0; step < Math.abs(items) * 4; step++) {
			y -= Math.signum(items) * itemHeight / 4f;
			eventTime += 1000;
			wheel.dispatchTouchEvent(MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		eventTime += 1000;
		wheel.dispatchTouchEvent(MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_UP, 10, y, 0));
	}

	static WheelView wheel(View root, int partId, int wheelId) {
		// Several parts reuse the same wheel ids (wheel_hour, wheel_min), so the part is found
		// first to pick the right wheel.
		return (WheelView) root.findViewById(partId).findViewById(wheelId);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Lets the main looper and the loaders' threads run until the condition holds. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Gives up after 500 rounds of idling the main looper and sleeping 10 ms, about five
		// seconds. The sleep lets background threads progress, and the final assert fails if the
		// condition still does not hold.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.call());
	}

	private FragmentActivity host(Fragment fragment) {
		// commitNow adds the fragment synchronously. The following idle runs work the fragment
		// posted while starting.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		return host;
	}

	private void installApp(String pkg, String label, long usedMs) {
		MonitorJobsTest.install(app, pkg, label);
		// A usage of 0 only installs the package. Otherwise one session of usedMs is recorded,
		// starting usedMs plus one second ago. For example, 600000 ms gives a start 601000 ms
		// back.
		if (usedMs > 0) {
			AppInfo session = new AppInfo();
			session.setPackageName(pkg);
			session.setAppName(label);
			session.setStartTime(System.currentTimeMillis() - usedMs - 1000);
			UsageDatabase.getInstance(app).record(session, usedMs);
		}
	}

	@Test
	public void settingsScreenStoresRemindersAndNightWindowAndMode() {
		final List<Integer> intervals = new ArrayList<Integer>();
		// Binding to MonitorService yields this stub, so every report interval the screen pushes
		// to the monitor lands in intervals.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MonitorService.class),
				new MonitorService.MonitorBinder() {
					@Override
					public void setReportInterval(int minutes) {
						intervals.add(minutes);
					}
				});
		HealthNotifySettingsFragment fragment = new HealthNotifySettingsFragment();
		host(fragment);
		View root = fragment.getView();

		// The first click turns the all-apps reminder off, shown by the "未开启" label.
		root.findViewById(R.id.switch_all).performClick();
		assertFalse(NotifySettings.isAllEnabled());
		assertEquals("未开启", text(root, R.id.tv_curr_time));
		root.findViewById(R.id.click_to_set_time).performClick();
		// Hour items are taken as whole hours. For example, 120 stored minutes gives 120/60 = 2,
		// so the wheel turns by -1 to hour 1. The 30 minute items then make 60 + 30 = 90 minutes,
		// assuming the minute wheel started at item 0.
		turn(wheel(root, R.id.linearLayout_set_time_out, R.id.wheel_hour), 1 - NotifySettings.getAllMinutes() / 60);
		turn(wheel(root, R.id.linearLayout_set_time_out, R.id.wheel_min), 30);
		root.findViewById(R.id.switch_all).performClick();
		assertTrue(NotifySettings.isAllEnabled());
		assertEquals(90, NotifySettings.getAllMinutes());
		assertEquals("使用1小时30分钟后提醒", text(root, R.id.tv_curr_time));

		WheelView singleHour = wheel(root, R.id.linearLayout_set_time_out_single_app, R.id.wheel_hour);
		// Hour goes to item 0 and minute to item 44. With hour 0 the minute items start at 1, so
		// item 44 means 45 minutes.
		turn(singleHour, -singleHour.getCurrentItem());
		WheelView singleMinute = wheel(root, R.id.linearLayout_set_time_out_single_app, R.id.wheel_min);
		turn(singleMinute, 44 - singleMinute.getCurrentItem());
		root.findViewById(R.id.switch_notify_single_app).performClick();
		assertTrue(NotifySettings.isSingleAppEnabled());
		assertEquals(45, NotifySettings.getSingleAppMinutes());
		assertEquals("使用45分钟后提醒", text(root, R.id.tv_curr_time_single_app));
		// Switching the single-app reminder on also pushes its minutes to the bound monitor as the
		// report interval.
		assertEquals(Integer.valueOf(45), intervals.get(intervals.size() - 1));

		View night = root.findViewById(R.id.linearLayout_set_time_night_notify);
		WheelView startHour = wheel(night, R.id.start_time, R.id.wheel_hour);
		// Start-hour item i stands for hour 21 + i, so this lands on item 1, 22:00. End-hour items
		// equal their hour, so 4 gives 04, and end minute item 0 gives 00.
		turn(startHour, 22 - (21 + startHour.getCurrentItem()));
		WheelView startMinute = wheel(night, R.id.start_time, R.id.wheel_min);
		turn(startMinute, 30 - startMinute.getCurrentItem());
		WheelView endHour = wheel(night, R.id.end_time, R.id.wheel_hour);
		turn(endHour, 4 - endHour.getCurrentItem());
		WheelView endMinute = wheel(night, R.id.end_time, R.id.wheel_min);
		turn(endMinute, -endMinute.getCurrentItem());
		night.findViewById(R.id.btn_confirm_time).performClick();
		assertEquals("22:30", NotifySettings.getNightStart(app));
		assertEquals("04:00", NotifySettings.getNightEnd(app));
		assertTrue(NotifySettings.isNightEnabled());
		// The end falls after midnight, so the label marks it as the next day.
		assertEquals("22:30 至 次日04:00", text(root, R.id.tv_night_notify));

		// Only dialog mode shows tip_info; notification mode sets it to GONE.
		root.findViewById(R.id.rb_dialog).performClick();
		assertEquals(NotifySettings.MODE_DIALOG, NotifySettings.getNotifyMode(app));
		assertEquals(View.VISIBLE, root.findViewById(R.id.tip_info).getVisibility());
		root.findViewById(R.id.rb_notification).performClick();
		assertEquals(NotifySettings.MODE_NOTIFICATION, NotifySettings.getNotifyMode(app));
		assertEquals(View.GONE, root.findViewById(R.id.tip_info).getVisibility());

		// Leaving the screen releases its binding to the monitor.
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		// Removal is synchronous, so the unbind is visible right away.
		fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
	}

	@Test
	public void wheelsWrapWhenCyclicStopOtherwiseAndHourZeroOffersMinutesFromOne() {
		WheelView wheel = new WheelView(app, null);
		// Five items, 0 to 4.
		wheel.setViewAdapter(new NumericWheelAdapter(app, 0, 4, "%02d"));
		final List<String> changes = new ArrayList<String>();
		wheel.addChangingListener(new WheelChangedListener() {
			@Override
			public void onChanged(WheelView w, int oldValue, int newValue) {
				changes.add(oldValue + ">" + newValue);
			}
		});
		// When not cyclic, an out-of-range item is ignored and fires no change, which is why the
		// first recorded change is 0>2.
		wheel.setCurrentItem(7);
		assertEquals(0, wheel.getCurrentItem());
		wheel.setCyclic(true);
		// Once cyclic, 7 wraps to 7 mod 5 = 2, and -1 wraps to 4.
		wheel.setCurrentItem(7);
		assertEquals(2, wheel.getCurrentItem());
		wheel.setCurrentItem(-1);
		// Dragging two items from 4 passes through 0 to 1, firing one change per item: 4>0 then
		// 0>1.
		turn(wheel, 2);
		assertEquals(1, wheel.getCurrentItem());
		assertEquals("[0>2, 2>4, 4>0, 0>1]", changes.toString());
		wheel.setCyclic(false);
		// Non-cyclic, a three-item drag back from 1 stops at the first item, 0.
		turn(wheel, -3);
		assertEquals(0, wheel.getCurrentItem());

		// On the settings screen hour 0 offers minutes from 1, so the first minute item is 1 minute.
		HealthNotifySettingsFragment fragment = new HealthNotifySettingsFragment();
		host(fragment);
		View root = fragment.getView();
		WheelView hour = wheel(root, R.id.linearLayout_set_time_out, R.id.wheel_hour);
		turn(hour, -hour.getCurrentItem());
		WheelView minute = wheel(root, R.id.linearLayout_set_time_out, R.id.wheel_min);
		turn(minute, -minute.getCurrentItem());
		root.findViewById(R.id.linearLayout_set_time_out).findViewById(R.id.btn_confirm_time).performClick();
		assertEquals(1, NotifySettings.getAllMinutes());
		assertEquals("使用1分钟后提醒", text(root, R.id.tv_curr_time));
	}

	/** Waits for the per-app list to load and lays it out tall enough for every row. */
	private static ListView shownList(SingleAppNotifyFragment fragment) throws Exception {
		// The adapter is set only after the app list loads in the background, so waitFor polls for
		// it.
		final ListView list = (ListView) fragment.getView().findViewById(R.id.lv_single_apps);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		// A ListView only has children for rows that fit. A 4000-pixel height makes every row a
		// child, in adapter order.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list;
	}

	@Test
	public void perAppListShowsMostUsedFirstAndSavesSwitchedOnTimeWhenLeaving() throws Exception {
		// The game gets 50 minutes of use and the reader 10, so the game's row must come first.
		installApp("com.example.reader", "阅读器", 10 * 60000);
		installApp("com.example.game", "游戏机", 50 * 60000);
		SingleAppNotifyFragment fragment = new SingleAppNotifyFragment();
		FragmentActivity host = host(fragment);
		ListView list = shownList(fragment);
		assertEquals(2, list.getChildCount());
		View row = list.getChildAt(0);
		assertEquals("游戏机", text(row, R.id.app_name_time_set));
		assertEquals("阅读器", text(list.getChildAt(1), R.id.app_name_time_set));
		assertEquals("未开启", text(row, R.id.notify_time_set));

		// Clicking the bar expands the row's time picker, time_set_bar.
		row.findViewById(R.id.time_set_click_bar).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.time_set_bar).getVisibility());
		WheelView hour = (WheelView) row.findViewById(R.id.wheel_hour);
		turn(hour, -hour.getCurrentItem());
		// Hour item 0 plus 44 minute items gives 45 minutes, since hour 0's minutes start at 1.
		turn((WheelView) row.findViewById(R.id.wheel_min), 44);
		row.findViewById(R.id.btn_confirm_time).performClick();
		assertEquals("使用45分钟后提醒", text(row, R.id.notify_time_set));

		// The row's setting is saved only when the fragment is removed. The stored notifyTime is
		// in seconds: 45 * 60 = 2700.
		host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
		CfgAppVo saved = BaseApplication.getInstance().appConfigStore.getAppConfig("com.example.game");
		assertTrue(saved.shouldNotify);
		assertEquals(45 * 60, saved.notifyTime);
		UsageNotifier.onAppForeground(app, "com.example.game");
		// Backdating the session start by 46 minutes puts elapsed use past the 45-minute limit, so
		// the check posts the overtime notification.
		UsageNotifier.sessionStartMillis -= 46 * 60000;
		UsageNotifier.checkUsageLimits(app, "com.example.game");
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(notifications).getNotification(UsageNotifier.OVERTIME_NOTIFY_ID));

		// A fresh fragment reads the saved limit back from the store, not from the old row.
		fragment = new SingleAppNotifyFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		assertEquals("使用45分钟后提醒", text(shownList(fragment).getChildAt(0), R.id.notify_time_set));
	}

	@Test
	public void addRecordChecksTypeThenSavesPickedTypeTimeAndApp() throws Exception {
		installApp("com.example.reader", "阅读器", 0);
		AddRecordFragment fragment = new AddRecordFragment();
		final FragmentActivity host = host(fragment);
		View form = fragment.getView();
		ShadowActivity shadowHost = shadowOf(host);
		// Saving before a type is chosen only shows a toast and stores nothing.
		form.findViewById(android.R.id.button1).performClick();
		assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.add_type).performClick();
		// Each picker is started for a result. The test builds it from the captured intent, acts
		// on it, then passes its result code and intent back to the host for that same request.
		Intent pick = shadowHost.getNextStartedActivity();
		TypeSelectorActivity types = Robolectric.buildActivity(TypeSelectorActivity.class, pick).setup().get();
		AdapterView<?> grid = (AdapterView<?>) types.findViewById(android.R.id.list);
		// Position 1, id 1, with no view, picks the second type.
		grid.performItemClick(null, 1, 1);
		shadowHost.receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
		assertEquals("游戏", text(form, R.id.add_type));

		form.findViewById(R.id.add_time).performClick();
		pick = shadowHost.getNextStartedActivity();
		TimeSelectorActivity time = Robolectric.buildActivity(TimeSelectorActivity.class, pick).setup().get();
		turn((WheelView) time.findViewById(R.id.wheel_hour), 1);
		turn((WheelView) time.findViewById(R.id.wheel_min), 20);
		// Hour +1 and minute +20 give 80 minutes, sent as selectTime 4800 seconds. One condition
		// item back is stored as time_condition 0 and shown with the "超过" prefix.
		turn((WheelView) time.findViewById(R.id.wheel_condition), -1);
		time.findViewById(R.id.btn_confirm_time).performClick();
		assertEquals(80 * 60, shadowOf(time).getResultIntent().getIntExtra("selectTime", 0));
		shadowHost.receiveResult(pick, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
		assertEquals("超过 1小时20分钟", text(form, R.id.add_time));

		form.findViewById(R.id.add_app_layout).performClick();
		pick = shadowHost.getNextStartedActivity();
		AppSelectorActivity apps = Robolectric.buildActivity(AppSelectorActivity.class, pick).setup().get();
		final AdapterView<?> appGrid = (AdapterView<?>) apps.findViewById(android.R.id.list);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The app list loads in the background and holds only the reader installed above,
				// so a count of 1 means it has finished.
				return appGrid.getAdapter().getCount() == 1;
			}
		});
		appGrid.performItemClick(null, 0, 0);
		shadowHost.receiveResult(pick, shadowOf(apps).getResultCode(), shadowOf(apps).getResultIntent());
		assertEquals("阅读器", text(form, R.id.add_app));
		((TextView) form.findViewById(R.id.add_remark)).setText("读完一章");

		form.findViewById(android.R.id.button1).performClick();
		// The save runs off the main thread and ends by finishing the host, which is the signal
		// awaited here.
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return host.isFinishing();
			}
		});
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		Cursor c = app.getContentResolver().query(RecordContract.CONTENT_URI,
				new String[]{"pkg_name", "type", "time", "time_condition"}, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("com.example.reader", c.getString(0));
		assertEquals("游戏", c.getString(1));
		assertEquals(80 * 60, c.getLong(2));
		assertEquals(0, c.getInt(3));
		c.close();

		// Today's page lists the record; yesterday's has none.
		ViewGroup today = (ViewGroup) host(WaterFragment.newInstance(0, null)).findViewById(R.id.time_record_list);
		// The single row joins type, app, time label and remark with spaces.
		assertEquals("游戏 阅读器 超过 1小时20分钟 读完一章", ((TextView) today.getChildAt(0)).getText().toString());
		ViewGroup yesterday = (ViewGroup) host(HistoryFragment.newInstance(1, true, null)).findViewById(R.id.time_record_list);
		assertEquals(0, yesterday.getChildCount());
	}

	@Test
	public void recordDetailPageOpens() {
		// Only checks that the detail fragment reaches resumed with a view, with no data set up.
		TimeRecordDetailFragment fragment = new TimeRecordDetailFragment();
		host(fragment);
		assertNotNull(fragment.getView());
		assertTrue(fragment.isResumed());
	}
}
