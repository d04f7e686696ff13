// Stand-in for the outside chart library (not served): the y-axis labels.
package com.github.mikephil.charting.f;

public class m {

    /** Where the y labels are drawn. */
    public enum a_2 {
        LEFT, RIGHT
    }

    private boolean drawTopEntry;
    private a_2 position = a_2.LEFT;

    /** Also labels the top of the y range. */
    public void b(boolean draw) {
        drawTopEntry = draw;
    }

    public void a(a_2 position) {
        this.position = position;
    }

    public boolean isDrawTopEntry() {
        return drawTopEntry;
    }

    public a_2 getPosition() {
        return position;
    }
}
