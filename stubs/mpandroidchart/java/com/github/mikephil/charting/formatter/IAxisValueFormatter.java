/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, 3.0.x), which no registry serves.
 * IAxisValueFormatter: turns an axis value into its label. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
