/*
 * Drives the monitor service through its real tick on Robolectric's main looper, then checks what
 * it records and which reminders it posts. setUp fixes the local time at 10:30 by shifting the
 * default time zone. It also syncs SystemClock, turns the screen on, installs two labelled
 * packages and resets UsageNotifier's process-wide state and night window. Tests push foreground
 * events into the shadow UsageStatsManager with front and move time with tick or jump. Results are
 * read from AppUtils, TodayUsageStore, ScreenEventDao and the shadow NotificationManager. tearDown
 * stops monitoring, waits for queued scheduler work and restores the time zone, because later
 * tests share all three.
 */
package com.obretra.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.api.model.CfgAppVo;
import com.obretra.android.cache.TodayUsageStore;
import com.obretra.android.db.CfgDatabase;
import com.obretra.android.db.ScreenEventDao;
import com.obretra.android.db.UsageDatabase;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.UsageNotifier;
import com.obretra.androidnsbaqg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The monitor and its reminders, driven by the real tick: the app's own classes are instrumented
 * so that their System.currentTimeMillis is Robolectric's clock, which the looper moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.obretra.android")
public class MonitorJobsTest {
    /**
     * Package of the app labelled 阅读 in setUp. The per-app reminder text is expected to show that
     * label.
     */
    private static final String A = "com.example.reader";
    private static final String B = "com.example.game";
    private static final long MIN = 60 * 1000L;
    private Application app;
    private NotificationManager nm;
    private TimeZone zone;

    @Before
    public void setUp() {
        System.setProperty("api.base", "http://127.0.0.1:9/");
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        zone = TimeZone.getDefault();
        // The zone is shifted first, then the shadow clock is set to the same moment, so the app's
        // clock reads 10:30 local time.
        localTime(10, 30);
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        // The monitor stops ticking while the screen is off, so each test starts with the screen
        // on.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        install(app, A, "阅读");
        install(app, B, "游戏");
        // The monitor's state is the process's; each test starts it as on a new day.
        UsageNotifier.clearUsageData(app);
        // Several tests depend on these night bounds: the hourly night reminder and the cases at
        // 23:30, 4:30 and the out-of-window hours.
        UsageNotifier.setNightStart(23, 0);
        UsageNotifier.setNightEnd(4, 0);
        // Clears notifications left by an earlier test; posted would otherwise find them.
        nm.cancelAll();
    }

    @After
    public void tearDown() throws Exception {
        // Stops first, then drains, so a tick already queued finishes before the next test resets
        // state.
        ServiceScheduler.stopMonitoring(app);
        drain();
        TimeZone.setDefault(zone);
    }

    /** Shifts the time zone so that the real time now reads hour:minute. */
    private void localTime(int hour, int minute) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTime(new Date());
        // Offset in minutes from UTC to the wanted reading. Example: if UTC reads 08:15 and 10:30
        // is wanted, the offset is 630 - 495 = 135 minutes, a zone of UTC+2:15. The offset is
        // negative when the wanted time is earlier. Seconds are ignored.
        int offset = hour * 60 + minute - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE);
        // SimpleTimeZone takes its raw offset in milliseconds, hence the multiplication by MIN.
        TimeZone.setDefault(new SimpleTimeZone(offset * (int) MIN, "test"));
    }

    /** Installs a package with the given label on the shadow package manager. */
    public static void install(Context context, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // nonLocalizedLabel gives the package a fixed label without needing resources.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private void startMonitor() {
        // Builds a new service instance each call and sends start command id 1. A second call
        // while the tick runs is what the first test uses to close a session.
        Robolectric.buildService(MonitorService.class).create().startCommand(0, 1);
    }

    private void front(String pkg) {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The event is stamped with the shadow clock, so it lines up with the time the app reads.
        shadowOf(usm).addEvent(pkg, ShadowSystem.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    private void screen(boolean on) {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).turnScreenOn(on);
    }

    /** Lets the tick run for the given seconds, each collect task finishing before the next tick. */
    private void tick(int seconds) throws Exception {
        for (int i = 0; i < seconds; i++) {
            // Each one-second step lets the looper fire the scheduled tick. drain then waits for
            // the collect work that tick handed off.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drain();
        }
    }

    private void drain() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // A marker task. The helper relies on it running after any task submitted before it.
        ServiceScheduler.submitTask(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        // Fails the test if the scheduler has not reached the marker within 10 seconds. Then the
        // main looper runs whatever the tasks posted back.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clock moves on by ms while the front app stays, then the tick runs once. */
    private void jump(long ms) throws Exception {
        // Setting the clock does not run the looper, so the front app's session spans the whole
        // jump before the single tick sees it.
        SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + ms);
        tick(1);
    }

    private Notification posted(int id) {
        // Null when nothing is currently posted under that id.
        return shadowOf(nm).getNotification(id);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private long secondsOf(String pkg) {
        // Reports today's usage of pkg in whole seconds, truncated, and 0 when the app has no
        // entry.
        for (AppInfo info : AppUtils.getAppsOfDay(app, 0)) {
            if (info.getPackageName().equals(pkg))
                return info.getUsageTimeMilliseconds() / 1000;
        }
        return 0;
    }

    // The tick follows the front app, records each session, counts today's starts and apps,
    // stops when the screen goes off and starts again when it comes on.
    @Test
    public void tickRecordsFrontAppSessionsAndFollowsTheScreen() throws Exception {
        startMonitor();
        front(A);
        tick(11);
        front(B);
        tick(6);
        screen(false);
        tick(6);
        assertEquals(11, secondsOf(A));
        assertEquals(6, secondsOf(B));
        // Two starts and two apps: one each for A and B in the screen-on period before this point.
        assertEquals(2, TodayUsageStore.getInstance().getAppStartCount(app));
        assertEquals(2, TodayUsageStore.getInstance().getAppUsedCount(app));

        // B is still in front when the screen comes back. Four more ticks bring B to 10 seconds,
        // and today shows one screen-on.
        screen(true);
        tick(4);
        screen(false);
        tick(1);
        assertEquals(10, secondsOf(B));
        assertEquals(1, TodayUsageStore.getInstance().getScreenOnCount(app));
        assertEquals(1, ScreenEventDao.getInstance(app).countScreenOn(0, 1));

        // A service start while the tick runs records the session first.
        screen(true);
        tick(3);
        // Three seconds after the screen turns on, a new start command closes B's running session,
        // so B reaches 12 seconds before any further tick.
        startMonitor();
        assertEquals(12, secondsOf(B));
    }

    // Shutdown also closes the running session
    @Test
    public void bootStartsMonitorAndLogsTenShutdownLogsEleven() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs the boot receiver. It must start MonitorService and log one event, counted here
        // with the arguments (0, 10).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MonitorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, ScreenEventDao.getInstance(app).countScreenOn(0, 10));

        startMonitor();
        front(A);
        tick(5);
        // The shutdown broadcast logs an event counted with (0, 11) and closes A's session.
        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ScreenEventDao.getInstance(app).countScreenOn(0, 11));
        assertEquals(4, secondsOf(A));
    }

    @Test
    public void totalUseOverLimitPostsNotification() throws Exception {
        AppSettings.NotifySettings.setAllMinutes(1);
        AppSettings.NotifySettings.setNotifyModeNotification(app);
        startMonitor();
        front(A);
        // With a one-minute limit, 60 ticks post nothing and the 61st posts. The reminder text
        // states the limit in minutes.
        tick(60);
        assertNull(posted(UsageNotifier.USAGE_NOTIFY_ID));
        tick(1);
        assertTrue(posted(UsageNotifier.USAGE_NOTIFY_ID).tickerText.toString().contains("1分钟"));
    }

    @Test
    public void totalUseOverLimitInDialogModeShowsOverlay() throws Exception {
        AppSettings.NotifySettings.setAllMinutes(1);
        // In dialog mode the same text appears in an overlay AlertDialog, and nothing is posted
        // under the usage notification id.
        AppSettings.NotifySettings.setNotifyModeDialog(app);
        startMonitor();
        front(A);
        tick(61);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.dialog_message).contains("1分钟"));
        assertNull(posted(UsageNotifier.USAGE_NOTIFY_ID));
    }

    @Test
    public void perAppReminderAfterItsTimeThenHeldForThirtyMinutes() throws Exception {
        CfgAppVo cfg = new CfgAppVo();
        cfg.pkgName = A;
        // notifyTime is in seconds here: 60 gives a reminder after 61 ticks whose text reads as
        // one minute. The config goes straight to CfgDatabase rather than through the app's config
        // store.
        cfg.notifyTime = 60;
        cfg.shouldNotify = true;
        CfgDatabase.getInstance(app).saveConfig(cfg, false);
        startMonitor();
        front(A);
        tick(61);
        String shown = posted(UsageNotifier.OVERTIME_NOTIFY_ID).tickerText.toString();
        assertTrue(shown, shown.contains("阅读") && shown.contains("1分钟"));

        nm.cancelAll();
        // After the reminder, 29 minutes bring nothing and one more minute brings it back, so the
        // reminder is held for 30 minutes.
        jump(29 * MIN);
        assertNull(posted(UsageNotifier.OVERTIME_NOTIFY_ID));
        jump(MIN);
        assertNotNull(posted(UsageNotifier.OVERTIME_NOTIFY_ID));
    }

    @Test
    public void singleAppIntervalReminderEveryNMinutes() throws Exception {
        // The single-app reminder fires on the 61st tick with one minute, then again 60 ticks
        // later with two minutes.
        AppSettings.NotifySettings.enableSingleAppTime();
        AppSettings.NotifySettings.setSingleAppMinutes(1);
        startMonitor();
        front(A);
        tick(61);
        assertTrue(posted(UsageNotifier.SINGLE_APP_NOTIFY_ID).tickerText.toString().contains("1分钟"));
        nm.cancelAll();
        tick(59);
        assertNull(posted(UsageNotifier.SINGLE_APP_NOTIFY_ID));
        tick(1);
        assertTrue(posted(UsageNotifier.SINGLE_APP_NOTIFY_ID).tickerText.toString().contains("2分钟"));
    }

    @Test
    public void nightReminderAtMostHourly() throws Exception {
        // 02:30 falls inside the night window. A second night reminder needs about an hour: none
        // after 59 minutes, one after 61.
        localTime(2, 30);
        startMonitor();
        front(A);
        tick(8);
        assertNotNull(posted(UsageNotifier.SLEEP_NOTIFY_ID));
        nm.cancelAll();
        jump(59 * MIN);
        assertNull(posted(UsageNotifier.SLEEP_NOTIFY_ID));
        jump(2 * MIN);
        assertNotNull(posted(UsageNotifier.SLEEP_NOTIFY_ID));
    }

    @Test
    public void permanentNotificationShowsTodayAndOpensMain() throws Exception {
        startMonitor();
        screen(false);
        // Turning the screen off and on gives exactly one screen-on, so the status notification's
        // figures can be checked as 1.
        screen(true);
        front(A);
        tick(1);
        // Two minutes in front give the total shown in the ongoing status notification. Its
        // content intent must open MainActivity.
        jump(2 * MIN);
        Notification n = posted(UsageNotifier.STATUS_NOTIFY_ID);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View view = n.contentView.apply(app, null);
        assertEquals("2分钟", text(view, R.id.tvTotalUsed));
        assertEquals("1", text(view, R.id.tvScreenOnCount));
        assertEquals("1", text(view, R.id.tvAppStartCount));
        assertEquals("1", text(view, R.id.tvAppUsedCount));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tappedReminderIsCancelledAndItsTextShown() throws Exception {
        AppSettings.NotifySettings.setNotifyModeNotification(app);
        // The argument is in minutes: 90 is expected as one hour and thirty minutes, both in the
        // notification and in the dialog activity started by the tap.
        UsageNotifier.notifyTotalUsedTime(app, 90);
        View view = posted(UsageNotifier.USAGE_NOTIFY_ID).contentView.apply(app, null);
        // The click on the notification's own view cancels it and starts TipsNotifyDialogActivity
        // with the text as an extra.
        view.findViewById(R.id.notify_normal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(posted(UsageNotifier.USAGE_NOTIFY_ID));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(TipsNotifyDialogActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getStringExtra("text").contains("1小时30分钟"));
    }

    // Each all-apps reminder raises the next threshold by one step of 30 minutes.
    @Test
    public void overtimeStepRaisesTheNextThreshold() throws Exception {
        AppSettings.NotifySettings.setAllMinutes(1);
        AppSettings.NotifySettings.setNotifyModeNotification(app);
        // Calls the notifier directly, without the tick or the service, so only the shadow clock
        // moves. Trace: the limit is 1 minute, so the reminder fires at 1 minute. The next
        // threshold is 1 + 30 = 31, so 30 minutes is silent and 31 posts with 31 minutes.
        UsageNotifier.onAppForeground(app, A);
        long start = ShadowSystem.currentTimeMillis();
        SystemClock.setCurrentTimeMillis(start + MIN);
        UsageNotifier.checkUsageLimits(app, A);
        assertNotNull(posted(UsageNotifier.USAGE_NOTIFY_ID));
        nm.cancelAll();
        SystemClock.setCurrentTimeMillis(start + 30 * MIN);
        UsageNotifier.checkUsageLimits(app, A);
        assertNull(posted(UsageNotifier.USAGE_NOTIFY_ID));
        SystemClock.setCurrentTimeMillis(start + 31 * MIN);
        UsageNotifier.checkUsageLimits(app, A);
        assertTrue(posted(UsageNotifier.USAGE_NOTIFY_ID).tickerText.toString().contains("31分钟"));
    }

    // The night window runs past midnight and compares hours only: 23:00 to 4:59.
    @Test
    public void nightWindowRunsAcrossMidnight() throws Exception {
        UsageNotifier.onAppForeground(app, A);
        // The session is 10 seconds old when each case below is checked.
        SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + 10 * 1000);
        // Each row is hour, minute and whether a night reminder is expected: 23:30 and 4:30
        // inside, 5:30, 12:30 and 22:30 outside.
        int[][] cases = {{23, 30, 1}, {4, 30, 1}, {5, 30, 0}, {12, 30, 0}, {22, 30, 0}};
        for (int[] c : cases) {
            localTime(c[0], c[1]);
            // Clearing the last night reminder time keeps the hourly hold from hiding a reminder
            // in the later cases.
            AppSettings.NotifySettings.setLastNightRemindTime(0);
            nm.cancelAll();
            UsageNotifier.checkUsageLimits(app, A);
            assertEquals(c[0] + ":" + c[1], c[2] == 1, posted(UsageNotifier.SLEEP_NOTIFY_ID) != null);
        }
    }

    // A session that seems to last over a day is dropped and timing starts again.
    @Test
    public void sessionOverOneDayIsResetNotRecorded() throws Exception {
        startMonitor();
        front(A);
        tick(3);
        // A 25-hour jump makes the running session look longer than a day. The tick drops it and
        // starts timing again.
        jump(25 * 60 * MIN);
        tick(3);
        screen(false);
        tick(1);
        // Reads all of A's sessions. Only the short one after the jump may be stored.
        List<AppInfo> sessions = UsageDatabase.getInstance(app).getSessions(0, Long.MAX_VALUE, A);
        assertEquals(1, sessions.size());
        assertTrue(sessions.get(0).getUsageTimeMilliseconds() < MIN);
    }
}
