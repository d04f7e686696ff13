/*
 * Runs the app's server calls under Robolectric against a local ApiServer that setUp starts on
 * port 0 for each test, with api.base pointed at its baseUrl and restored in tearDown. Most tests
 * start work through ApiTaker or by clicking the real screens. They then use waitFor to run the
 * main looper until a table count, an error log line, a toast or a finished activity shows the
 * replies were handled. Two tests hand made-up messages straight to ApiResponseHandler to check
 * failed and limited replies.
 */
package com.obretra.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.android.fragment.AboutFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obretra.android.activity.FeedBackActivity;
import com.obretra.android.activity.MainActivity;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.db.AppDatabase;
import com.obretra.android.db.PackageDao;
import com.obretra.android.db.ScreenEventDao;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.UsageNotifier;
import com.obretra.androidnsbaqg.R;
import com.obretra.server.ApiServer;
import com.widget.TabBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/** Check update, thanks list, sync and feedback, with the server stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private ApiServer server;
    private Application app;
    /**
     * Read when JUnit builds the test instance, before setUp changes the property, so tearDown
     * puts back the value the run began with.
     */
    private final String base = System.getProperty("api.base");

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiServer.start(0, new File(ApiServer.DATA_DIR));
        // Requests build their URLs from api.base, so this sends the test's requests to the new
        // server.
        System.setProperty("api.base", server.baseUrl());
        // ApiTaker holds its context in a static field, so it is set again for each test.
        ApiTaker.appContext = app;
    }

    @After
    public void tearDown() {
        server.stop();
        System.setProperty("api.base", base);
    }

    /**
     * Tries up to 300 times with 20 ms sleeps, about 6 seconds, then throws AssertionError. The
     * main looper is idled before each check so work posted to the main thread runs; a condition
     * that depends on such work would otherwise never turn true.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Gives the first column of the first row, or -1 when there is no row; the cursor is closed
     * even if reading fails.
     */
    private int count(String sql, String... args) {
        Cursor c = AppDatabase.getInstance(app).getReadableDatabase().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    /**
     * Any ERROR entry under ApiTaker.TAG that contains the text counts, including entries logged
     * earlier in the same test, so each check needs a message no earlier step produced.
     */
    private static boolean errorLogged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ApiTaker.TAG)) {
            if (item.type == Log.ERROR && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void syncRoundStoresServerDataAndDeletesExactlyTheUploadedRows() throws Exception {
        // Fills the tables the sync round uploads from, one row each except two screen events, and
        // installs the recorded package so the final app_info check has an installed app.
        ScreenEventDao.getInstance(app).logEvent(1);
        ScreenEventDao.getInstance(app).logEvent(0);
        AppInfo started = new AppInfo();
        started.setPackageName("com.tencent.mm");
        started.setStartTime(System.currentTimeMillis());
        PackageDao.getInstance(app).record(started, 60000);
        ContentValues crash = new ContentValues();
        crash.put("time", 1L);
        crash.put("content", "java.lang.NullPointerException");
        AppDatabase.getInstance(app).getWritableDatabase().insert("crash_log", null, crash);
        ContentValues stat = new ContentValues();
        stat.put("name", "open_about");
        stat.put("time", 2L);
        AppDatabase.getInstance(app).getWritableDatabase().insert("id_record", null, stat);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        shadowOf(app.getPackageManager()).installPackage(wx);
        // With the server clock 20 minutes ahead, the err_system_time1 toast must appear;
        // okRepliesKeepToTheirLimits shows 10 minutes off does not, so the limit lies between the
        // two.
        server.setClockOffset(20 * 60 * 1000L);

        ApiTaker.sync(app);
        // Recorded after the upload was sent: it must stay.
        ScreenEventDao.getInstance(app).logEvent(1);
        // An empty id_record marks the round as handled; the later checks read other tables
        // without waiting, relying on those replies being done by then.
        waitFor(() -> count("SELECT COUNT(*) FROM id_record") == 0);

        assertEquals(3, app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getInt("classify_version", -1));
        assertEquals(2, ((com.google.gson.JsonObject) server.received("post_stats").get(0)).getAsJsonArray("events").size());
        // Of three screen events only the two that were sent are deleted, leaving the one logged
        // after sync was called.
        assertEquals(1, count("SELECT COUNT(*) FROM screen_event"));
        // The day screens keep every screen event: unlock count and time line rows.
        assertEquals(2, AppUtils.getScreenOnInfos(app, 0).get(0).getLaunchCount());
        assertEquals(3, AppUtils.getScreenEvents(app, 0).size());
        assertEquals(0, count("SELECT COUNT(*) FROM pkg_history"));
        assertEquals(0, count("SELECT COUNT(*) FROM crash_log"));
        assertEquals(1, server.received("post_crash_log").size());
        assertEquals(4, count("SELECT COUNT(*) FROM classify_property"));
        assertEquals(1, count("SELECT COUNT(*) FROM app_info WHERE pkg_name = ? AND classify = ?", "com.tencent.mm", "社交"));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.err_system_time1)));
    }

    /**
     * Shapes a message the way ApiResponseHandler takes it: MSG_OK, the request id under req_id in
     * data, and the body in obj. It writes into the given bundle, so pass a fresh one.
     */
    private static Message reply(int reqId, Object obj, Bundle data) {
        Message msg = Message.obtain();
        msg.what = ApiTaker.MSG_OK;
        data.putInt("req_id", reqId);
        msg.setData(data);
        msg.obj = obj;
        return msg;
    }

    private static JsonElement json(String s) {
        return JsonParser.parseString(s);
    }

    @Test
    public void failedRepliesGoToHandleErrorAndChangeNothing() throws Exception {
        ApiResponseHandler handler = new ApiResponseHandler();
        // A 500 reply whose res would set the classify version to 9: the error is logged, and the
        // unchanged -1 default shows res was ignored.
        handler.handleMessage(reply(1, json("{\"code\":500,\"msg\":\"维护中\",\"res\":{\"classify\":{\"ver\":9}}}"), new Bundle()));
        assertTrue(errorLogged("code 500: 维护中"));
        assertEquals(-1, app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getInt("classify_version", -1));

        // A reply of the wrong type is caught and reported with code 0.
        handler.handleMessage(reply(6, new com.obretra.android.api.model.ApiResult(), new Bundle()));
        assertTrue(errorLogged("api request 6 failed, code 0"));

        // HTTP failure (unknown path) and network failure both reach handleError.
        System.setProperty("api.base", server.baseUrl() + "none/");
        ApiTaker.sync(app);
        waitFor(() -> errorLogged("api request 9 failed, code 404"));
        // Nothing is expected to listen on port 1, so the connection fails and is logged with code
        // -1.
        System.setProperty("api.base", "http://127.0.0.1:1/app/");
        ApiTaker.sync(app);
        waitFor(() -> errorLogged("api request 9 failed, code -1"));
    }

    @Test
    public void okRepliesKeepToTheirLimits() {
        ApiResponseHandler handler = new ApiResponseHandler();
        ScreenEventDao.getInstance(app).logEvent(1);
        // Request 2 is handled with a plain ApiResult, while request 6 reported that same type as
        // a failure, so each id expects its own reply type.
        com.obretra.android.api.model.ApiResult ok = new com.obretra.android.api.model.ApiResult();
        ok.code = 200;
        // No ids in the request: nothing is deleted.
        handler.handleMessage(reply(2, ok, new Bundle()));
        assertEquals(1, count("SELECT COUNT(*) FROM screen_event"));

        // Apps info without is_all leaves the caches' marks alone.
        handler.handleMessage(reply(7, json("{\"code\":200,\"res\":{\"com.a\":{\"classify\":\"游戏\"}}}"), new Bundle()));
        // The app's entry is stored all the same; only the apps_info_time mark stays unwritten.
        assertEquals(1, count("SELECT COUNT(*) FROM app_info WHERE pkg_name = ?", "com.a"));
        assertFalse(app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).contains("apps_info_time"));

        // A clock 10 minutes off is within the limit: no warning.
        long tenMinutesAgo = System.currentTimeMillis() - 10 * 60 * 1000L;
        // Request 9 carries serverTime, here 10 minutes behind the device, the opposite direction
        // to the 20 minutes ahead in the sync test.
        handler.handleMessage(reply(9, json("{\"code\":200,\"res\":{\"serverTime\":" + tenMinutesAgo + "}}"), new Bundle()));
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Idles so pending fragment changes take effect, then returns the view of the fragment now in
     * container_view; call it again after each navigation.
     */
    private static View page(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container_view).getView();
    }

    @Test
    public void thanksListShowsOneTabPerGroupAndEachTabsFans() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(AboutFragment.newInstance(), true);
        page(main).findViewById(R.id.item_thx).performClick();
        View thx = page(main);
        TabBar tabBar = (TabBar) thx.findViewById(R.id.tabBar);
        waitFor(() -> tabBar.getChildCount() == 3);
        assertEquals("设计", ((TextView) tabBar.getTabView(1)).getText().toString());

        tabBar.getTabView(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) thx.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabBar.getTabView(2).isSelected());
        assertFalse(tabBar.getTabView(0).isSelected());
        // Takes the pager's last child as the page of tab 2, which holds when that view was added
        // last; its list holds that group's three fans.
        ListView fans = (ListView) pager.getChildAt(pager.getChildCount() - 1).findViewById(android.R.id.list);
        assertEquals(3, fans.getAdapter().getCount());
    }

    @Test
    public void feedbackFromTheMenuOrTheNotificationReachesTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(9);
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        UsageNotifier.sendFeedbackNotification(app, "意见反馈", "欢迎提建议");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unwraps the notification's PendingIntent to its Intent and starts the activity with it,
        // as a tap would.
        Intent opened = shadowOf(shadowOf(nm).getNotification(UsageNotifier.FEEDBACK_NOTIFY_ID).contentIntent).getSavedIntent();
        assertEquals(FeedBackActivity.class.getName(), opened.getComponent().getClassName());
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, opened).setup().get();
        // An empty submit only shows no_feed_back_content; the first body the server receives is
        // the text typed below, so nothing was posted for the empty try.
        activity.findViewById(R.id.btn_submit_feedback).performClick();
        assertEquals(app.getString(R.string.no_feed_back_content), ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.edit_text_feedback)).setText("希望能按周统计");
        activity.findViewById(R.id.btn_submit_feedback).performClick();
        waitFor(() -> activity.isFinishing());
        List<JsonElement> got = server.received("post_feedback");
        assertEquals("希望能按周统计", got.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(app.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateOnTheAboutPageTellsOfTheNewerVersion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showFragment(AboutFragment.newInstance(), true);
        page(main).findViewById(R.id.item_check_version).performClick();
        String newer = app.getString(R.string.have_new_version) + "2.6.0";
        waitFor(() -> newer.equals(ShadowToast.getTextOfLatestToast()));

        // A fresh About fragment's label ends with the same message in parentheses, so the check
        // result outlives the fragment that asked for it.
        main.showFragment(AboutFragment.newInstance(), true);
        TextView label = (TextView) page(main).findViewById(R.id.tv_check_version);
        assertTrue(label.getText().toString().endsWith("(" + newer + ")"));
    }
}
