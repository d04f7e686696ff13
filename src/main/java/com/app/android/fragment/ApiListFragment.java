/*
 * Base for screens that load a list through ApiTaker. onCreate calls requestData, and subclasses
 * post replies to the shared handler. ApiResponseHandler routes those replies back through
 * parseResponse and showData. A reply whose "code" isn't 200 goes to ApiTaker.handleError and
 * yields null instead of items. loadFromUrl is a second path that fetches JSON from a URL and
 * shows it only when non-null.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonObject;
import com.obretra.android.api.ApiTaker;
import com.obretra.android.notifyshare.JsonUtils;

import java.util.List;

public abstract class ApiListFragment<T> extends BaseFragment {
    protected Handler handler;

    public ApiListFragment() {
        // Created in the constructor, so the handler already exists by the time onCreate calls
        // requestData.
        handler = new ApiResponseHandler(this);
    }

    protected void onEmpty() {
    }

    protected List<T> parseResponse(Message msg, int reqId) {
        JsonObject json = (JsonObject) msg.obj;
        List<T> items = null;
        int code = JsonUtils.getInt(json, "code");
        if (code != 200) {
            ApiTaker.handleError(reqId, code, JsonUtils.getString(json, "msg"));
        } else {
            items = parseData(json);
        }
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.g.a_2.a(tag);
    }

    protected abstract void requestData();

    protected abstract void showData(List<T> data);

    protected abstract List<T> parseData(JsonObject json);

    protected abstract int getRequestId();

    protected abstract String getUrl();

    protected void loadFromUrl(String url) {
        JsonObject json = ApiTaker.getJson(url);
        if (json != null) {
            List<T> data = parseData(json);
            showData(data);
        }
    }
}
