// Stand-in for the outside chart library (not served): a line data set.
package com.github.mikephil.charting.a;

import java.util.List;

public class i extends DataSet {

    private float lineWidth = 1f;
    private float circleSize = 4f;
    private int circleHoleColor = 0xffffffff;
    private boolean drawFilled;

    public i(List<g> values, String label) {
        super(values, label);
    }

    /** Line width. */
    public void a(float width) {
        lineWidth = width;
    }

    /** Circle size. */
    public void b(float size) {
        circleSize = size;
    }

    /** Colour of the circle holes. */
    public void i(int color) {
        circleHoleColor = color;
    }

    /** Fills the area under the line. */
    public void a(boolean filled) {
        drawFilled = filled;
    }
}
