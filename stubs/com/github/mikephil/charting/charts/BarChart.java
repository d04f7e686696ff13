// Stand-in for the outside chart library (not served): plain bars with their labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.a.b_2;
import com.github.mikephil.charting.a.g;
import com.github.mikephil.charting.f.k;
import com.github.mikephil.charting.f.l;
import com.github.mikephil.charting.f.m;

import java.util.Arrays;
import java.util.List;

public class BarChart extends BarLineChartBase {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(com.github.mikephil.charting.a.a_2 data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = xLabelPaint.getTextSize();
        float pad = textSize / 2;
        float left = pad, right = getWidth() - pad, top = pad + textSize, bottom = getHeight() - pad;
        float[] range = yRange();
        String maxLabel = k.a(range[1], 0, true);
        float yLabelWidth = yLabelPaint.measureText(maxLabel) + pad;
        if (yLabels.getPosition() == m.a_2.LEFT) left += yLabelWidth; else right -= yLabelWidth;
        if (drawXLabels) {
            if (xLabels.getPosition() == l.a_2.BOTTOM) bottom -= textSize + pad; else top += textSize + pad;
        }
        if (right <= left || bottom <= top) return;
        content.set(left, top, right, bottom);

        if (drawGridBackground) canvas.drawRect(content, gridBackgroundPaint);
        List<String> xVals = data != null ? data.getXVals() : Arrays.<String>asList();
        int count = Math.max(1, xVals.size());
        float slot = content.width() / count;
        // This stub always draws five horizontal grid lines, unlike MPAndroidChart, where their
        // number follows the y axis label count.
        for (int i = 0; i <= 4 && drawHorizontalGrid; i++) {
            float y = content.bottom - content.height() * i / 4;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
        for (int i = 0; i <= count && drawVerticalGrid; i++) {
            canvas.drawLine(content.left + slot * i, content.top, content.left + slot * i, content.bottom, gridPaint);
        }

        // y labels: the bottom, and the top when asked
        float yLabelX = yLabels.getPosition() == m.a_2.LEFT ? content.left - pad / 2 : content.right + pad / 2;
        yLabelPaint.setTextAlign(yLabels.getPosition() == m.a_2.LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Only the bottom value, and the top one when asked, are labelled here, unlike
        // MPAndroidChart, which labels each y grid line.
        canvas.drawText(k.a(range[0], 0, true), yLabelX, content.bottom, yLabelPaint);
        if (yLabels.isDrawTopEntry()) canvas.drawText(maxLabel, yLabelX, content.top + textSize, yLabelPaint);

        // bars of every set, side by side in their slot
        List<b_2> sets = data != null ? ((com.github.mikephil.charting.a.a_2) data).getBarDataSets() : Arrays.<b_2>asList();
        float barWidth = slot * 0.7f / Math.max(1, sets.size());
        for (int s = 0; s < sets.size(); s++) {
            b_2 set = sets.get(s);
            for (g entry : set.l()) {
                float barLeft = content.left + slot * entry.getXIndex() + slot * 0.15f + barWidth * s;
                barPaint.setColor(set.getShadowColor());
                canvas.drawRect(barLeft, content.top, barLeft + barWidth, content.bottom, barPaint);
                float share = (Math.min(entry.getVal(), range[1]) - range[0]) / (range[1] - range[0]);
                float barTop = content.bottom - content.height() * Math.max(0f, share) * phaseY;
                barPaint.setColor(set.getColor());
                canvas.drawRect(barLeft, barTop, barLeft + barWidth, content.bottom, barPaint);
                if (drawYValues) {
                    valuePaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(k.a(entry.getVal(), 0, true), barLeft + barWidth / 2, barTop - pad / 2, valuePaint);
                }
            }
        }

        if (drawXLabels) {
            float y = xLabels.getPosition() == l.a_2.BOTTOM ? content.bottom + pad + textSize : content.top - pad;
            for (int i = 0; i < xVals.size(); i++) {
                String label = xVals.get(i);
                float width = xLabelPaint.measureText(label);
                float x = content.left + slot * i + slot / 2 - width / 2;
                if (xLabels.isAvoidFirstLastClipping()) x = Math.max(0, Math.min(x, getWidth() - width));
                canvas.drawText(label, x, y, xLabelPaint);
            }
        }

        if (drawBorder) {
            for (a_2 side : borderPositions) {
                switch (side) {
                    case LEFT: canvas.drawLine(content.left, content.top, content.left, content.bottom, borderPaint); break;
                    case RIGHT: canvas.drawLine(content.right, content.top, content.right, content.bottom, borderPaint); break;
                    case TOP: canvas.drawLine(content.left, content.top, content.right, content.top, borderPaint); break;
                    case BOTTOM: canvas.drawLine(content.left, content.bottom, content.right, content.bottom, borderPaint); break;
                }
            }
        }
    }
}
