/*
 * Checks, under Robolectric, that usage written into the app's stores comes back unchanged through
 * the day queries of AppUtils and through TodayUsageStore. Data goes in two ways. record writes
 * one session straight into the usage, app-start and screen-time stores of BaseApplication.
 * collect runs the scheduler's collect task the way the monitor does for each package it sees in
 * front. setUp empties the today cache first, so each test's figures come only from what that test
 * wrote.
 */
package com.obretra.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.api.model.CfgAppVo;
import com.obretra.android.api.model.TimeRecord;
import com.obretra.android.cache.TodayUsageStore;
import com.obretra.android.db.RecordTable.RecordContract;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    /**
     * One minute in milliseconds. Every duration and time offset in these tests is a multiple of
     * it.
     */
    private static final long MIN = 60 * 1000L;
    private Context context;
    /**
     * Local midnight at the start of the current day, in milliseconds. Each test places its
     * sessions relative to it.
     */
    private long today;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The store is a process-wide singleton, so without this a test could read totals held
        // from the one before.
        TodayUsageStore.getInstance().clearCache();
        today = DateUtils.getStartOfDay(System.currentTimeMillis());
    }

    /**
     * Writes the same session of ms milliseconds, starting at start, into all three stores. Day
     * totals, launch counts and screen-time queries then agree on it.
     */
    private void record(String pkg, long start, long ms) {
        AppInfo app = new AppInfo();
        app.setPackageName(pkg);
        app.setAppName(pkg);
        app.setStartTime(start);
        BaseApplication base = BaseApplication.getInstance();
        base.usageStore.record(app, ms);
        base.appStartStore.record(app, ms);
        base.screenTimeStore.record(app, ms);
    }

    private void collect(String pkg, long at) {
        // Runs the task synchronously on the test thread, as if the monitor had seen pkg come to
        // the front at time at.
        new ServiceScheduler.UsageCollectTask(context, pkg, at).run();
    }

    /** The monitor sees 甲, 乙, 甲, this app itself, 乙, then stops: 甲 2 min, 乙 5 min, two starts each. */
    private void monitorTwoApps() {
        MonitorJobsTest.install(context, "com.a", "甲");
        MonitorJobsTest.install(context, "com.b", "乙");
        // Ends a session an earlier test may have left, without recording it.
        ServiceScheduler.recordUsage(context, 0);
        // Trace from 09:00: 甲 runs 1 minute until 乙, 乙 runs 2 minutes until 甲 returns, and 甲 runs
        // 1 more minute until this app comes to the front. The six minutes this app spends in
        // front appear in no total below. 乙's last 3 minutes are closed by recordUsage at t + 13
        // minutes.
        long t = today + 9 * 60 * MIN;
        collect("com.a", t);
        collect("com.b", t + MIN);
        collect("com.a", t + 3 * MIN);
        collect(context.getPackageName(), t + 4 * MIN);
        collect("com.b", t + 10 * MIN);
        ServiceScheduler.recordUsage(context, t + 13 * MIN);
    }

    @Test
    public void monitoredSessionsComeBackFromTheDayQueries() {
        monitorTwoApps();

        List<AppInfo> apps = AppUtils.getAppsOfDay(context, 0);
        // The assertions rely on AppInfo's ordering to put the 5-minute app before the 2-minute
        // one.
        Collections.sort(apps);
        assertEquals(2, apps.size());
        assertEquals("乙", apps.get(0).getAppName());
        assertEquals(5 * MIN, apps.get(0).getUsageTimeMilliseconds());
        assertEquals(2, apps.get(0).getLaunchCount());
        assertEquals("com.a", apps.get(1).getPackageName());
        assertEquals(2 * MIN, apps.get(1).getUsageTimeMilliseconds());
        assertEquals(2, apps.get(1).getLaunchCount());

        // The day summary adds up the two apps: 2 + 5 = 7 minutes, 2 apps and 2 + 2 = 4 starts.
        AppInfo day = AppUtils.getDayAppInfo(context, 0);
        assertEquals(7 * MIN, day.getUsageTimeMilliseconds());
        assertEquals(2, day.getCountOfApp());
        assertEquals(4, day.getLaunchCount());
    }

    @Test
    public void todayStoreFallsBackToTheRecordedSessions() {
        monitorTwoApps();
        TodayUsageStore store = TodayUsageStore.getInstance();
        assertEquals(7 * MIN, store.getUsedMilliseconds(context));
        assertEquals(4, store.getAppStartCount(context));
        assertEquals(2, store.getAppUsedCount(context));

        // Once the cache is cleared, the same three figures must be rebuilt from the recorded
        // sessions.
        store.clearCache();
        assertEquals(7 * MIN, store.getUsedMilliseconds(context));
        assertEquals(4, store.getAppStartCount(context));
        assertEquals(2, store.getAppUsedCount(context));
        // The cached used minutes for day 0 are the 7 whole minutes of the same data.
        assertEquals(7, AppUtils.getCachedUsedMinutes(context, 0));
    }

    @Test
    public void recordAddedThroughProviderIsWhatTheStoresReturn() {
        // The first record falls on today at 09:00. The second is created an hour before today's
        // midnight, so it belongs to yesterday.
        insertRecord("com.a", "看书", today + 9 * 60 * MIN);
        insertRecord("com.b", "跑步", today - 60 * MIN);

        // The today store's map is keyed by package and holds both records, including the one
        // created yesterday.
        Map<String, TimeRecord> cached = TodayUsageStore.getInstance().getTimeRecords(context);
        assertEquals(2, cached.size());
        TimeRecord tr = cached.get("com.a");
        assertEquals("看书", tr.typeName);
        assertEquals(30 * MIN, tr.time);
        assertEquals(TimeRecord.CONDITION_AT_LEAST, tr.timeCondition);
        assertEquals("备注", tr.remark);

        // The day queries filter by creation time: day 0 returns only the 09:00 record, and day 1
        // returns the other one.
        List<TimeRecord> ofToday = AppUtils.getTimeRecords(context, 0);
        assertEquals(1, ofToday.size());
        assertEquals("com.a", ofToday.get(0).pkgName);
        assertEquals("com.b", AppUtils.getTimeRecords(context, 1).get(0).pkgName);
    }

    /**
     * Each record gets the same type id, a 30-minute time, the at-least condition and a remark.
     * The test fails at once if the provider returns no uri.
     */
    private void insertRecord(String pkg, String type, long createTime) {
        ContentValues cv = new ContentValues();
        cv.put("app_name", pkg);
        cv.put("pkg_name", pkg);
        cv.put("type", type);
        cv.put("type_id", 2);
        cv.put("time", 30 * MIN);
        cv.put("time_condition", TimeRecord.CONDITION_AT_LEAST);
        cv.put("content", "备注");
        cv.put("create_time", createTime);
        assertTrue(context.getContentResolver().insert(RecordContract.CONTENT_URI, cv) != null);
    }

    @Test
    public void sessionCrossingMidnightCountsOnBothDays() {
        // The session starts 10 minutes before midnight and lasts 30. Yesterday gets 10 minutes
        // and the launch. Today gets the remaining 20 minutes, no launch, but still counts the
        // app.
        record("com.a", today - 10 * MIN, 30 * MIN);

        AppInfo yesterday = AppUtils.getDayAppInfo(context, 1);
        assertEquals(10 * MIN, yesterday.getUsageTimeMilliseconds());
        assertEquals(1, yesterday.getLaunchCount());
        AppInfo now = AppUtils.getDayAppInfo(context, 0);
        assertEquals(20 * MIN, now.getUsageTimeMilliseconds());
        assertEquals(0, now.getLaunchCount());
        assertEquals(1, now.getCountOfApp());
        // Today's usage slot is clipped so it starts at midnight, not at the session's real start.
        AppInfo slot = AppUtils.getAppUsages(context, 0).get(0);
        assertEquals(today, slot.getStartTime());
        assertEquals(20 * MIN, slot.getUsageTimeMilliseconds());
    }

    @Test
    public void emptyDayHasNoInfoAndZeroCounts() {
        // The only session is three days back, so yesterday has no use at all.
        record("com.a", today - 3 * 24 * 60 * MIN, MIN);

        // A day with no use gives null for the summary but 0 for the totals, and the screen-on
        // list still has a first entry.
        assertNull(AppUtils.getDayAppInfo(context, 1));
        assertEquals(0, AppUtils.getUsedMilliseconds(context, 1));
        assertEquals(0, AppUtils.getScreenOnInfos(context, 1).get(0).getLaunchCount());
        // The range states are asserted as they stand: 0 for day 1 and -1 for day 4.
        assertEquals(0, AppUtils.getRangeState(1));
        assertEquals(-1, AppUtils.getRangeState(4));
    }

    @Test
    public void savingAnAppSettingKeepsItsLastReminderTime() {
        CfgAppVo cfg = new CfgAppVo();
        cfg.pkgName = "com.a";
        cfg.notifyTime = 600;
        cfg.shouldNotify = true;
        BaseApplication.getInstance().appConfigStore.saveConfig(cfg, true);
        BaseApplication.getInstance().appConfigStore.updateLastNotifyTime("com.a", 1234L);
        cfg.notifyTime = 900;
        // Saving the config again must take the new notify time of 900 and keep the lastNotifyTime
        // written in between.
        BaseApplication.getInstance().appConfigStore.saveConfig(cfg, true);

        CfgAppVo stored = BaseApplication.getInstance().appConfigStore.getAppConfig("com.a");
        assertEquals(900, stored.notifyTime);
        assertEquals(1234L, stored.lastNotifyTime);
    }
}
