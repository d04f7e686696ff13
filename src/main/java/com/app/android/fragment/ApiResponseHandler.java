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
            // Replies whose req_id differs from the owner's getRequestId are ignored.
            case 0xF0F1:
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
            case 0xF0F2:
            // Both codes share one path: the error is handled, then the list is loaded again from
            // getUrl.
            case 0xF0F3:

                ApiTaker.handleResponse(msg);
                owner.loadFromUrl(owner.getUrl());
                break;
        }
    }
}
