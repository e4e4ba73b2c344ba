/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, IAxisValueFormatter era), which no registry serves.
 * BarEntry: the entry of one bar. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
