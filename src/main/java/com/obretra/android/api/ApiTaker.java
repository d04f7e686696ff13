package com.obretra.android.api;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obretra.android.api.model.ApiResult;
import com.obretra.android.db.AppDatabase;
import com.obretra.android.notifyshare.AppForegroundUtil;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.JsonUtils;
import com.obretra.android.notifyshare.LogUtils;
import com.umeng.a.f;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one API client. Each request runs on the request queue (com.g.a_2) under a tag and its
 * reply goes to the given Handler: 0xF0F1 with the parsed reply in obj, 0xF0F2 when the network
 * fails, 0xF0F3 when the server fails (HTTP status in arg1). The Message's data holds req_id and
 * the request's own values.
 */
public class ApiTaker {
    public static final String TAG = "ApiTaker";

    /** The server address the code names; the system property api.base points it elsewhere. */
    private static final String DEFAULT_BASE = "https://api.example/app/";

    public static final int MSG_OK = 0xF0F1;
    public static final int MSG_NETWORK_ERROR = 0xF0F2;
    public static final int MSG_SERVER_ERROR = 0xF0F3;

    private static final String SYNC_TAG = TAG;

    public static Context appContext;

    private static Handler syncHandler;

    /** The address to use for one of the code's server URLs, after the api.base setting. */
    static String url(String url) {
        String base = System.getProperty("api.base", DEFAULT_BASE);
        if (url.startsWith(DEFAULT_BASE)) {
            return base + url.substring(DEFAULT_BASE.length());
        }
        return url;
    }

    /**
     * One sync round with the server, started by the monitor's new day: meta versions, stats
     * upload, blacklist, category properties, app categories, server time, crash logs and
     * statistics. Call it on a thread with a Looper; the replies are handled there.
     */
    public static void sync(Context context) {
        appContext = context.getApplicationContext();
        if (syncHandler == null) {
            syncHandler = new ApiResponseHandler();
        }
        send(1, "get_meta_version", null, new Bundle(), syncHandler, SYNC_TAG);
        postStats();
        postBlackList();
        send(6, "get_classify_property", null, new Bundle(), syncHandler, SYNC_TAG);
        requestAppsInfo(new ArrayList<String>(AppUtils.getInstalledPackages(appContext).keySet()), true);
        send(9, "get_server_time", null, new Bundle(), syncHandler, SYNC_TAG);
        postCrashLogs();
        postStatistics();
    }

    /** Request 2: the screen events, app starts and screen time not yet uploaded. */
    static void postStats() {
        JsonArray events = new JsonArray();
        JsonArray packages = new JsonArray();
        int[] eventIds = rows("SELECT _id, type, time FROM screen_event", null, events, "id", "type", "time");
        int[] pkgIds = rows("SELECT _id, pkg_name, start_time, duration FROM pkg_history", null, packages, "id", "pkg_name", "start_time", "duration");
        JsonArray screenTime = new JsonArray();
        rows("SELECT value FROM settings WHERE name = ?", new String[]{"screen_time"}, screenTime, "value");
        JsonObject body = new JsonObject();
        body.add("events", events);
        body.add("packages", packages);
        body.addProperty("screen_time", screenTime.size() > 0 ? JsonUtils.getLong(screenTime.get(0), "value") : 0);
        Bundle data = new Bundle();
        data.putIntArray("event_ids", eventIds);
        data.putIntArray("pkg_history_ids", pkgIds);
        send(2, "post_stats", body, data, syncHandler, SYNC_TAG);
    }

    /** Request 4: the black list. */
    static void postBlackList() {
        JsonObject body = new JsonObject();
        body.add("packages", new Gson().toJsonTree(AppUtils.getBlackPackageNames(appContext)));
        send(4, "post_blacklist", body, new Bundle(), syncHandler, SYNC_TAG);
    }

    /** Request 7: categories and tags of the given apps; isAll when they are all installed apps. */
    static void requestAppsInfo(List<String> pkgNames, boolean isAll) {
        JsonObject body = new JsonObject();
        body.add("packages", new Gson().toJsonTree(pkgNames));
        Bundle data = new Bundle();
        data.putBoolean("is_all", isAll);
        send(7, "get_apps_info", body, data, syncHandler, SYNC_TAG);
    }

    /** Request 12, once per crash log; the reply names it by id. */
    static void postCrashLogs() {
        JsonArray logs = new JsonArray();
        int[] ids = rows("SELECT _id, time, content FROM crash_log", null, logs, "id", "time", "content");
        for (int i = 0; i < ids.length; i++) {
            Bundle data = new Bundle();
            data.putInt("id", ids[i]);
            send(12, "post_crash_log", logs.get(i), data, syncHandler, SYNC_TAG);
        }
    }

    /** Request 15: the statistics records. */
    static void postStatistics() {
        JsonArray records = new JsonArray();
        int[] ids = rows("SELECT _id, name, time FROM id_record", null, records, "id", "name", "time");
        JsonObject body = new JsonObject();
        body.add("records", records);
        Bundle data = new Bundle();
        data.putIntArray("ids", ids);
        send(15, "post_statistics", body, data, syncHandler, SYNC_TAG);
    }

    /** Adds one object per row of sql (with args) to out, its columns under names; gives the first column of each row. */
    private static int[] rows(String sql, String[] args, JsonArray out, String... names) {
        Cursor c = AppDatabase.getInstance(appContext).getReadableDatabase().rawQuery(sql, args);
        try {
            int[] first = new int[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) {
                first[i] = c.getInt(0);
                JsonObject row = new JsonObject();
                for (int k = 0; k < names.length; k++) {
                    if (c.getType(k) == Cursor.FIELD_TYPE_STRING) {
                        row.addProperty(names[k], c.getString(k));
                    } else {
                        row.addProperty(names[k], c.getLong(k));
                    }
                }
                out.add(row);
            }
            return first;
        } finally {
            c.close();
        }
    }

    /** Posts the user's feedback (request 16); the reply goes to handler. */
    public static void postFeedback(Context context, String content, Handler handler, Object tag) {
        appContext = context.getApplicationContext();
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        body.addProperty("version", AppForegroundUtil.getVersionCode(appContext));
        send(16, "post_feedback", body, new Bundle(), handler, tag);
    }

    /** Asks for the thanks list (request 14). */
    public static void requestList(Context app, Handler handler, Object tag) {
        appContext = app.getApplicationContext();
        send(14, "get_thx_list", null, new Bundle(), handler, tag);
    }

    /** Fetches one reply at once; null when it fails. */
    public static JsonObject getJson(String url) {
        try {
            return fetch(url(url), null);
        } catch (Exception e) {
            LogUtils.e(TAG, "get " + url + " failed: " + e);
            return null;
        }
    }

    /** Forgets the session: the sync requests still queued are dropped. */
    public static void clearSession() {
        com.g.a_2.a(SYNC_TAG);
        LogUtils.i(TAG, "session cleared");
    }

    /** Logs and reports a failed request. */
    public static void handleError(int reqId, int code, String msg) {
        LogUtils.e(TAG, "api request " + reqId + " failed, code " + code + ": " + msg);
        f.a(appContext, "api_error", reqId + ":" + code);
    }

    /** Deals with the failure messages 0xF0F2 (network) and 0xF0F3 (server). */
    public static void handleResponse(Message msg) {
        int reqId = msg.getData().getInt("req_id");
        if (msg.what == MSG_NETWORK_ERROR) {
            handleError(reqId, -1, "network error: " + msg.obj);
        } else {
            handleError(reqId, msg.arg1, "server error: " + msg.obj);
        }
    }

    /** Finishes a download reply (request 8). */
    public static void handleDownload(Message msg, int reqId) {
        finish(msg, reqId, "download");
    }

    /** Finishes an upload reply (request 10). */
    public static void handleUpload(Message msg, int reqId) {
        finish(msg, reqId, "upload");
    }

    private static void finish(Message msg, int reqId, String what) {
        JsonObject json = (JsonObject) msg.obj;
        int code = json.has("code") ? json.get("code").getAsInt() : 0;
        if (code == 200) {
            LogUtils.i(TAG, what + " done: " + reqId);
        } else {
            handleError(reqId, code, json.has("msg") ? json.get("msg").getAsString() : what + " failed");
        }
    }

    /**
     * Queues one request: POSTs body (GET when null) to path under the server address and hands
     * the reply to handler.
     */
    static void send(final int reqId, String path, final JsonElement body, final Bundle data, final Handler handler, Object tag) {
        final String address = url(path.startsWith("http") ? path : DEFAULT_BASE + path);
        data.putInt("req_id", reqId);
        com.g.a_2.add(tag, new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.setData(data);
                try {
                    JsonObject json = fetch(address, body);
                    msg.what = MSG_OK;
                    // The stats and blacklist replies are read as ApiResult.
                    msg.obj = reqId == 2 || reqId == 4 ? new Gson().fromJson(json, ApiResult.class) : json;
                } catch (ServerException e) {
                    msg.what = MSG_SERVER_ERROR;
                    msg.arg1 = e.status;
                    msg.obj = e.getMessage();
                } catch (IOException e) {
                    msg.what = MSG_NETWORK_ERROR;
                    msg.obj = e.toString();
                }
                handler.sendMessage(msg);
            }
        });
    }

    static JsonObject fetch(String address, JsonElement body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ServerException(status, "HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            try {
                return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ServerException(status, "bad reply");
            }
        } finally {
            conn.disconnect();
        }
    }

    static class ServerException extends IOException {
        final int status;

        ServerException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
