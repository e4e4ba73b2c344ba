/*
 * Package-private callback interface that receives drag offsets, fling start position and
 * velocity, and a scale factor with its focal point.
 */
package com.sytevio.yydj.view.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
