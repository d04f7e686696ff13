/*
 * Renders a view into a fresh ARGB_8888 bitmap on a white background; the activity overload
 * captures the whole window through its decor view.
 */
package com.obretra.android.notifyshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Draws a view (or an activity's window) into a new bitmap.
 */
public class ScreenshotUtils {

    public static Bitmap capture(Activity activity) {
        return capture(activity, activity.getWindow().getDecorView());
    }

    public static Bitmap capture(Context context, View view) {
        // createBitmap rejects a zero width or height, so a view not yet laid out (0 x 0) yields a
        // 1 x 1 white bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
