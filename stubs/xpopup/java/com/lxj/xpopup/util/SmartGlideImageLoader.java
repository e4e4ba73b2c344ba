/* Stand-in for XPopup's SmartGlideImageLoader (com.github.li-xiaojun:XPopup), which no registry serves.
 * Loads the image with Glide, showing the given error resource when loading fails. */
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int errorImg;

    public SmartGlideImageLoader() {
        this(0);
    }

    public SmartGlideImageLoader(int errorImg) {
        this.errorImg = errorImg;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        if (errorImg != 0) Glide.with(imageView).load(uri).error(errorImg).into(imageView);
        else Glide.with(imageView).load(uri).into(imageView);
    }
}
