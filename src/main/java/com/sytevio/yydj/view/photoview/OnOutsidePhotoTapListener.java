package com.sytevio.yydj.view.photoview;

import android.widget.ImageView;

/**
 * Callback when the user tapped outside of the photo
 */
public interface OnOutsidePhotoTapListener {

    /**
     * Only the view is passed; unlike photo taps, no coordinates are given.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
