/*
 * Dispatches ApiTaker messages to one ApiListFragment. A success message is handled only when its
 * "req_id" equals the owner's getRequestId, so replies meant for other requests are ignored. An
 * exception while parsing or showing goes to handleError and then onEmpty. Network and server
 * errors go to ApiTaker.handleResponse, and then the owner reloads from getUrl through
 * loadFromUrl.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obretra.android.api.ApiTaker;
import com.umeng.a.f;

import java.util.List;

class ApiResponseHandler extends Handler {
    final ApiListFragment owner;

    ApiResponseHandler(ApiListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        List items;
        switch (msg.what) {
            case ApiTaker.MSG_OK:
                Bundle data = msg.getData();
                int reqId = data.getInt("req_id");
                try {
                    if (reqId == owner.getRequestId()) {
                        items = owner.parseResponse(msg, reqId);
                        owner.showData(items);
                    }
                } catch (Exception e) {
                    ApiTaker.handleError(reqId, 0, "error when deal with api request");
                    f.a(owner.getActivity().getApplication(),e);
                    owner.onEmpty();
                }
                break;
            case ApiTaker.MSG_NETWORK_ERROR:
            case ApiTaker.MSG_SERVER_ERROR:

                ApiTaker.handleResponse(msg);
                owner.loadFromUrl(owner.getUrl());
                break;
        }
    }
}
