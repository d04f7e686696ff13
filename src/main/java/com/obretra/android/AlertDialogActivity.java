/*
 * Shows a title and a message from the launching Intent in the two text views of a dialog-style
 * layout, filled once in onCreate.
 */
package com.obretra.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;

public class AlertDialogActivity extends Activity {

	/**
	 * Intent extra keys that a caller must use with putExtra for the title and message strings
	 * read in onCreate.
	 */
	public static String TITLE_KEY = "title";
	public static String CONTENT_KEY = "content";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_single_app_notify);

		TextView dialogTitle = (TextView) findViewById(R.id.dialog_title);
		TextView dialogText = (TextView) findViewById(R.id.dialog_message);
		Intent intent = getIntent();

		String title = intent.getStringExtra(TITLE_KEY);
		String notifyWords = intent.getStringExtra(CONTENT_KEY);

		dialogTitle.setText(title);
		dialogText.setText(notifyWords);

	}

}
