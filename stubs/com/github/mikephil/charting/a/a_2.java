// Stand-in for the outside chart library (not served): bar chart data.
package com.github.mikephil.charting.a;

import java.util.List;

public class a_2 extends d {

    private final List<b_2> sets;

    public a_2(List<String> xVals, List<b_2> dataSets) {
        super(xVals, dataSets);
        sets = dataSets;
    }

    public List<b_2> getBarDataSets() {
        return sets;
    }
}
