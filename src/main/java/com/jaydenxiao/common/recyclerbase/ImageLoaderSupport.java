package com.jaydenxiao.common.recyclerbase;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * How the recycler adapters load image urls into ImageViews; adapters may supply their own loader.
 */
public class ImageLoaderSupport {
    public interface ImageLoader {
        void loadImage(Context context, String url, ImageView imageView);
    }

    /** Plain Glide load, used when an adapter supplies no loader. */
    public static final ImageLoader DEFAULT = new ImageLoader() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };
}
