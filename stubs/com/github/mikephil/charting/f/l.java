// Stand-in for the outside chart library (not served): the x-axis labels.
package com.github.mikephil.charting.f;

public class l {

    /** Where the x labels are drawn. */
    public enum a_2 {
        TOP, BOTTOM
    }

    private boolean avoidFirstLastClipping;
    private a_2 position = a_2.TOP;

    /** Keeps the first and last labels inside the chart. */
    public void a(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }

    public void a(a_2 position) {
        this.position = position;
    }

    public boolean isAvoidFirstLastClipping() {
        return avoidFirstLastClipping;
    }

    public a_2 getPosition() {
        return position;
    }
}
