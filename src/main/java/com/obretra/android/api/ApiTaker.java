package com.obretra.android.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obretra.android.notifyshare.LogUtils;
import com.umeng.a.f;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's one API client. Each request runs on the request queue (com.g.a_2) under a tag and its
 * reply goes to the given Handler: 0xF0F1 with the parsed reply in obj, 0xF0F2 when the network
 * fails, 0xF0F3 when the server fails (HTTP status in arg1). The Message's data holds req_id and
 * the request's own values.
 */
public class ApiTaker {
    public static final String TAG = "ApiTaker";

    /** The server address the code names; the system property api.base points it elsewhere. */
    public static final String DEFAULT_BASE = "http://api.example/app/";

    public static final int MSG_OK = 0xF0F1;
    public static final int MSG_NETWORK_ERROR = 0xF0F2;
    public static final int MSG_SERVER_ERROR = 0xF0F3;

    private static final String SYNC_TAG = TAG;

    public static Context appContext;

    /** The address to use for one of the code's server URLs, after the api.base setting. */
    public static String url(String url) {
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
                    msg.obj = json;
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
