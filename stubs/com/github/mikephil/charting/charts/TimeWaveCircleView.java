// Stand-in for the outside chart library (not served): a circle filled with a wave to a percent.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TimeWaveCircleView extends View {

    private static final long FRAME_MILLIS = 40;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final Path clip = new Path();
    private float percent;
    private float phase;
    private boolean runAnimation = true;
    private boolean contentDisabled;

    public TimeWaveCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0x33ffffff);
        wavePaint.setColor(0xcc8ceaff);
    }

    /** The share of the circle filled, 0 to 1. */
    public void setPercentFill(float percent) {
        this.percent = percent;
        invalidate();
    }

    /** Whether the wave moves. */
    public void setRunAnimation(boolean run) {
        runAnimation = run;
        invalidate();
    }

    /** The stand-in draws no shadow. */
    public void setDrawShadow(boolean draw) {
    }

    /** A disabled view draws only a grey circle, without the fill. */
    public void setContentDisabled(boolean disabled) {
        contentDisabled = disabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        if (r <= 0) {
            return;
        }
        if (contentDisabled) {
            circlePaint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, r, circlePaint);
            return;
        }
        circlePaint.setColor(0x33ffffff);
        canvas.drawCircle(cx, cy, r, circlePaint);

        float level = cy + r - 2 * r * percent;
        float amplitude = percent > 0f && percent < 1f ? r * 0.06f : 0f;
        wave.reset();
        wave.moveTo(cx - r, level);
        for (float x = -r; x <= r; x += r / 20) {
            wave.lineTo(cx + x, level + amplitude * (float) Math.sin(x / r * 2 * Math.PI + phase));
        }
        wave.lineTo(cx + r, cy + r);
        wave.lineTo(cx - r, cy + r);
        wave.close();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawPath(wave, wavePaint);
        canvas.restore();

        if (runAnimation && amplitude > 0f) {
            phase += 0.2f;
            postInvalidateDelayed(FRAME_MILLIS);
        }
    }
}
