/*
 * Sends the user's trimmed feedback through ApiTaker and turns the reply into a toast. The
 * button's listener calls submitFeedback, which rejects blank text locally and otherwise posts it.
 * The reply arrives at the handler, which counts it as sent only when the message is MSG_OK and
 * the JSON code is 200, and then closes the screen. Any other reply goes to ApiTaker's error or
 * response handling before the network-error toast.
 */
package com.obretra.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.obretra.android.api.ApiTaker;
import com.obretra.android.notifyshare.JsonUtils;
import com.obretra.androidnsbaqg.R;

/**
 * 意见反馈: a text box and a send button; the text goes to the server and the user is told the
 * result.
 */
public class FeedBackActivity extends BaseActivity {
    private static final String TAG = "FeedBackActivity";

    private EditText editText;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Short-circuit: msg.obj is cast and its code read only for MSG_OK, so other messages
            // never touch the JSON.
            boolean sent = msg.what == ApiTaker.MSG_OK && JsonUtils.getInt((JsonObject) msg.obj, "code") == 200;
            if (sent) {
                Toast.makeText(FeedBackActivity.this, R.string.feedback_sent, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                if (msg.what == ApiTaker.MSG_OK) {
                    // The request id comes from the message's data bundle, and the code and text
                    // come from the reply body.
                    ApiTaker.handleError(msg.getData().getInt("req_id"), JsonUtils.getInt((JsonObject) msg.obj, "code"), JsonUtils.getString((JsonObject) msg.obj, "msg"));
                } else {
                    ApiTaker.handleResponse(msg);
                }
                Toast.makeText(FeedBackActivity.this, R.string.network_err, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feed_back);
        setContentView(R.layout.fragment_feed_back2);
        editText = (EditText) findViewById(R.id.edit_text_feedback);
        findViewById(R.id.btn_submit_feedback).setOnClickListener(new FeedbackClickListener(this));
    }

    void submitFeedback() {
        String content = editText.getText().toString().trim();
        // Trimmed first, so whitespace-only input counts as empty and nothing is posted.
        if (content.length() == 0) {
            Toast.makeText(this, R.string.no_feed_back_content, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiTaker.postFeedback(this, content, handler, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.g.a_2.a(TAG);
    }
}
