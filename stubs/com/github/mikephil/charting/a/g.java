// Stand-in for the outside chart library (not served): one value at an x index.
package com.github.mikephil.charting.a;

public class g {

    private final float val;
    private final int xIndex;

    public g(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
