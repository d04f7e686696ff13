/*
 * Starts two dialog-style activities through intents carrying extras. It checks the text they
 * show, that the alert window floats, and that the tips button finishes its activity.
 */
package com.obretra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obretra.android.activity.TipsNotifyDialogActivity;
import com.obretra.androidnsbaqg.R;

@RunWith(RobolectricTestRunner.class)
public class DialogActivitiesTest {

	@Test
	public void alertDialogShowsTitleAndContentFromExtras() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertDialogActivity.class)
				.putExtra(AlertDialogActivity.TITLE_KEY, "提醒")
				.putExtra(AlertDialogActivity.CONTENT_KEY, "该休息了");
		AlertDialogActivity activity = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		assertEquals("提醒", ((TextView) activity.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals("该休息了", ((TextView) activity.findViewById(R.id.dialog_message)).getText().toString());
		// isFloating is true only when the activity's theme gives it a floating, dialog-like
		// window rather than a full-screen one.
		assertTrue(activity.getWindow().isFloating());
	}

	@Test
	public void tipsDialogShowsHtmlTextAndButtonClosesIt() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipsNotifyDialogActivity.class)
				.putExtra("text", "今天用了<b>2小时</b>");
		TipsNotifyDialogActivity activity = Robolectric.buildActivity(TipsNotifyDialogActivity.class, intent).setup().get();
		assertEquals("今天用了2小时", ((TextView) activity.findViewById(R.id.fullscreen_content)).getText().toString().trim());
		// Clicking the button only needs to start finishing the activity; isFinishing is checked
		// right after, with no looper idling.
		activity.findViewById(R.id.dummy_button).performClick();
		assertTrue(activity.isFinishing());
	}
}
