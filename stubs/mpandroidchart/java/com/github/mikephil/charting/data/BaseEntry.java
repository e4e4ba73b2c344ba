/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, IAxisValueFormatter era), which no registry serves.
 * BaseEntry: a y value with an attached data object and the business type the app's charts tag entries with. */
package com.github.mikephil.charting.data;

public abstract class BaseEntry {
    private float y;
    private Object data;
    private int businessType;

    public BaseEntry() {
    }

    public BaseEntry(float y) {
        this.y = y;
    }

    public BaseEntry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }

    public Object getData() { return data; }

    public void setData(Object data) { this.data = data; }

    public int getBusinessType() { return businessType; }

    public void setBusinessType(int businessType) { this.businessType = businessType; }
}
