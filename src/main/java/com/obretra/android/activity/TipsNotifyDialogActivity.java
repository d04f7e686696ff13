/*
 * Shows the "text" extra from the intent as HTML inside a paragraph, and closes when the button is
 * clicked.
 */
package com.obretra.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;

public class TipsNotifyDialogActivity extends Activity
    implements View.OnClickListener {
  private static final String HTML_FORMAT = "<p>%s</p>";

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_tips_notify_dialog);
    Intent intent = getIntent();
    String text = intent.getStringExtra("text");
    TextView textView = (TextView) findViewById(R.id.fullscreen_content);
    // A missing extra is formatted by String.format as "null", so the dialog shows the word null.
    textView.setText(Html.fromHtml(String.format(HTML_FORMAT, text)));
    View dummyButton = findViewById(R.id.dummy_button);
    dummyButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    finish();
  }
}
