// Stand-in for MPAndroidChart 3.x Entry (the chart renderer is not served): one point, x and y.
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    /** x is the entry's place on the x axis; the stand-in draws entries in list order. */
    public Entry(float x, float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
