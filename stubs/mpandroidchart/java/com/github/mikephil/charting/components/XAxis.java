/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * XAxis: where the x labels are drawn. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Size of the widest label in pixels, worked out when the chart lays out its offsets. */
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;

    public XAxis() {
        mYOffset = 4f;
    }

    public XAxisPosition getPosition() { return position; }

    public void setPosition(XAxisPosition position) { this.position = position; }

    public boolean isAvoidFirstLastClippingEnabled() { return avoidFirstLastClipping; }

    public void setAvoidFirstLastClipping(boolean enabled) { avoidFirstLastClipping = enabled; }
}
