/*
 * Builds an intent from system properties and walks through the activities it leads to. The decor
 * view of the last activity built goes to collectTexts, which appends one indented line per text
 * to the printed class name. That same view is then measured, drawn and saved as a PNG.
 */
package com.obretra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): like `am start`, launches the manifest's launcher activity, or
 * the activity named in -Dstart="CLASS key=value ...", lets the main looper run, follows the
 * activities it routes to, then prints the last one's class and visible texts and writes a PNG of
 * its window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		String[] args = System.getProperty("start", "").trim().split("\\s+");
		Intent intent;
		// A blank or missing property splits into one empty token, which selects the manifest's
		// launch intent. Otherwise the first token is a fully qualified activity class in this
		// app's package.
		if (args[0].isEmpty()) {
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		} else {
			intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), args[0]);
		}
		// Each later token is split at its first '=' and always put as a String extra, so count=3
		// arrives as the string "3".
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			intent.putExtra(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		Activity activity = null;
		// At most five activities are built. The loop ends sooner once the latest one starts
		// nothing, leaving activity as the last one built.
		for (int hop = 0; intent != null && hop < 5; hop++) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(type, intent).setup().get();
			// Runs tasks posted up to two seconds ahead, so a delayed hand-off can start its next
			// activity before getNextStartedActivity is checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			intent = shadowOf(activity).getNextStartedActivity();
		}
		StringBuilder texts = new StringBuilder();
		View root = activity.getWindow().getDecorView();
		collectTexts(root, texts);
		System.out.println("started: " + activity.getClass().getName() + texts);
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// When the start.png property is set, it replaces the default path
		// target/<SimpleName>.png.
		File png = new File(System.getProperty("start.png", "target/" + activity.getClass().getSimpleName() + ".png"));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window: " + png.getAbsolutePath());
	}

	/**
	 * Visits views depth first in child order. A view that is not VISIBLE hides its whole subtree,
	 * and empty texts are skipped.
	 */
	private static void collectTexts(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
