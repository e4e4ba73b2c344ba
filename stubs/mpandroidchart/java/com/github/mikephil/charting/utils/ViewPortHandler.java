/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * ViewPortHandler: the chart's content rectangle and its touch matrix (x zoom and pan in pixels), kept within
 * the content so the data never scrolls out of view. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;
    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;
    private final float[] values = new float[9];

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        contentRect.set(left, top, chartWidth - right, chartHeight - bottom);
    }

    public RectF getContentRect() { return contentRect; }

    public float getChartWidth() { return chartWidth; }

    public float getChartHeight() { return chartHeight; }

    public Matrix getMatrixTouch() { return matrixTouch; }

    /** Takes over the given matrix (limited to the content), redraws the chart if asked, and returns the matrix. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        limitTransAndScale(matrixTouch);
        if (invalidate) chart.invalidate();
        newMatrix.set(matrixTouch);
        return newMatrix;
    }

    /** Resets the given matrix to no zoom and no pan. */
    public void resetZoom(Matrix outputMatrix) {
        outputMatrix.reset();
    }

    /** Zooms to the given scale (only x is used by these charts), keeping the pan within the content. */
    public void setZoom(float scaleX, float scaleY) {
        matrixTouch.reset();
        matrixTouch.setScale(scaleX, 1f);
        limitTransAndScale(matrixTouch);
    }

    public void setMinMaxScaleX(float min, float max) {
        minScaleX = Math.max(1f, min);
        maxScaleX = Math.max(minScaleX, max);
        limitTransAndScale(matrixTouch);
    }

    public float getScaleX() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getTransX() {
        matrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private void limitTransAndScale(Matrix m) {
        m.getValues(values);
        float scale = Math.max(minScaleX, Math.min(maxScaleX, values[Matrix.MSCALE_X]));
        float width = contentRect.width();
        float maxTrans = -width * (scale - 1f);
        float trans = Math.min(0f, Math.max(maxTrans, values[Matrix.MTRANS_X]));
        values[Matrix.MSCALE_X] = scale;
        values[Matrix.MTRANS_X] = trans;
        values[Matrix.MSCALE_Y] = 1f;
        values[Matrix.MTRANS_Y] = 0f;
        m.setValues(values);
    }
}
