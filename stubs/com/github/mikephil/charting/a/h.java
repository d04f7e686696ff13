// Stand-in for the outside chart library (not served): line chart data.
package com.github.mikephil.charting.a;

import java.util.List;

public class h extends d {

    private final List<i> sets;

    public h(List<String> xVals, List<i> dataSets) {
        super(xVals, dataSets);
        sets = dataSets;
    }

    public h(String[] xVals, List<i> dataSets) {
        super(xVals, dataSets);
        sets = dataSets;
    }

    /** The data set at the index. */
    public i a(int index) {
        return sets.get(index);
    }
}
