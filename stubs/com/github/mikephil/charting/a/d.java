// Stand-in for the outside chart library (not served): chart data, x labels and data sets.
package com.github.mikephil.charting.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class d {

    private final List<String> xVals;
    private final List<? extends DataSet> dataSets;

    public d(List<String> xVals, List<? extends DataSet> dataSets) {
        this.xVals = xVals != null ? xVals : new ArrayList<String>();
        this.dataSets = dataSets != null ? dataSets : new ArrayList<DataSet>();
    }

    public d(String[] xVals, List<? extends DataSet> dataSets) {
        this(xVals != null ? Arrays.asList(xVals) : null, dataSets);
    }

    public List<String> getXVals() {
        return xVals;
    }

    /**
     * Starts at 0, so all-negative data gives 0 here, unlike MPAndroidChart's true maximum.
     */
    public float getYMax() {
        float max = 0;
        for (DataSet set : dataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }
}
