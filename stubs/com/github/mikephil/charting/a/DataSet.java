// Stand-in for the outside chart library (not served): the values of one data set and its colour.
package com.github.mikephil.charting.a;

import java.util.List;

public class DataSet {

    private final List<g> values;
    private int color = 0xff8ceaff;

    public DataSet(List<g> values, String label) {
        this.values = values;
    }

    /** The values. */
    public List<g> l() {
        return values;
    }

    /** Sets the colour the set is drawn in. */
    public void g(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public float getYMax() {
        float max = 0;
        for (g v : values) {
            max = Math.max(max, v.getVal());
        }
        return max;
    }
}
