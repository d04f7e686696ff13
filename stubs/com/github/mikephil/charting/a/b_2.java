// Stand-in for the outside chart library (not served): a bar data set.
package com.github.mikephil.charting.a;

import java.util.List;

public class b_2 extends DataSet {

    private int shadowColor;

    public b_2(List<g> values, String label) {
        super(values, label);
    }

    /** Colour of the bar shadow, drawn behind each bar over the full height. */
    public void a(int color) {
        shadowColor = color;
    }

    public int getShadowColor() {
        return shadowColor;
    }
}
