// Stand-in for the outside chart library (not served): the settings shared by bar and line charts.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.a.d;
import com.github.mikephil.charting.f.h;
import com.github.mikephil.charting.f.l;
import com.github.mikephil.charting.f.m;

public abstract class BarLineChartBase extends View {

    /** Sides of the chart a border can be drawn on. */
    public enum a_2 {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public static final int PAINT_YLABEL = 5;
    public static final int PAINT_XLABEL = 6;
    public static final int PAINT_BORDER = 12;

    protected d data;
    protected boolean drawYValues = true, drawXLabels = true, drawVerticalGrid = true,
            drawHorizontalGrid = true, drawGridBackground = true, drawBorder = true,
            drawUnitsInChart;
    protected a_2[] borderPositions = { a_2.BOTTOM };
    protected final l xLabels = new l();
    protected final m yLabels = new m();
    protected float yMin, yMax;
    protected boolean fixedYRange;
    protected float maxScaleY = 10f;
    /** Share of each value drawn, 0 to 1, raised by the animation. */
    protected float phaseY = 1f;

    protected final Paint gridPaint = new Paint(), gridBackgroundPaint = new Paint(),
            yLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG), xLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG), borderPaint = new Paint();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(density);
        gridBackgroundPaint.setColor(0xfff0f0f0);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(2 * density);
        for (Paint p : new Paint[] { yLabelPaint, xLabelPaint, valuePaint }) {
            p.setColor(Color.BLACK);
            p.setTextSize(10 * density);
        }
    }

    /** The paint of the given PAINT_ constant, null for another. */
    public Paint a(int which) {
        switch (which) {
            case PAINT_YLABEL: return yLabelPaint;
            case PAINT_XLABEL: return xLabelPaint;
            case PAINT_BORDER: return borderPaint;
            default: return null;
        }
    }

    public void setDrawYValues(boolean draw) {
        drawYValues = draw;
    }

    public void setDrawXLabels(boolean draw) {
        drawXLabels = draw;
    }

    public void setDrawVerticalGrid(boolean draw) {
        drawVerticalGrid = draw;
    }

    public void setDrawHorizontalGrid(boolean draw) {
        drawHorizontalGrid = draw;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setDrawBorder(boolean draw) {
        drawBorder = draw;
    }

    public void setBorderPositions(a_2[] positions) {
        borderPositions = positions;
    }

    /** Whether the y labels carry the unit. */
    public void setDrawUnitsInChart(boolean draw) {
        drawUnitsInChart = draw;
    }

    /** The stand-in draws no legend. */
    public void setDrawLegend(boolean draw) {
    }

    /** The stand-in highlights no tapped value. */
    public void setHighlightEnabled(boolean enabled) {
    }

    public l getXLabels() {
        return xLabels;
    }

    public m getYLabels() {
        return yLabels;
    }

    /** The stand-in draws no description. */
    public void setDescription(String description) {
    }

    public void setValueTextColor(int color) {
        valuePaint.setColor(color);
    }

    public void setGridColor(int color) {
        gridPaint.setColor(color);
    }

    /** The stand-in shows no marker, as it highlights no value. */
    public void setMarkerView(h view) {
    }

    public void setMaxScaleY(float scale) {
        maxScaleY = scale;
    }

    /** Fixes the y range; values outside it are cut at its edges. */
    public void a(float minY, float maxY, boolean invalidate) {
        yMin = minY;
        yMax = maxY;
        fixedYRange = true;
        if (invalidate) {
            invalidate();
        }
    }

    /** Grows the values from the bottom over the given milliseconds. */
    public void c(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** The y range drawn: the fixed one when it is not empty, else 0 to the data maximum. */
    protected float[] yRange() {
        if (fixedYRange && yMax > yMin) {
            return new float[] { yMin, yMax };
        }
        float max = data != null ? data.getYMax() : 0f;
        return new float[] { 0f, max > 0 ? max : 1f };
    }
}
