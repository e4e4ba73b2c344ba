/*
 * Singleton wrapper over Glide that loads a URL or resource into an ImageView with a placeholder.
 * Each method first drops the request if the context is null or a destroyed Activity. It then
 * swaps an Activity for its application context, so the load follows the app's lifecycle rather
 * than the screen's. The methods differ only in their options: circular crop, cache policy, or
 * none.
 */
package com.sytevio.yydj.common_utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

public class ImageLoader {

    /**
     * The holder class delays creating the instance until getInstance first runs; JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    private static final class SingletonHolder {
        private static final ImageLoader instance = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 正常加载网络图片
     */
    public void loadImage(Context context, String url, ImageView imageView, int defaultRes) {
        if (context == null) return;
        if (context instanceof Activity) {
            // 关联的 Activity 已销毁时不再加载，否则改用 ApplicationContext 加载
            if (((Activity) context).isDestroyed()) {
                return;
            }
            context = context.getApplicationContext();
        }

        // Placeholder and error show the same resource; circleCrop crops the loaded image to a
        // circle.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(defaultRes)
                .error(defaultRes)
                .circleCrop();

        com.bumptech.glide.Glide.with(context).load(url).apply(options).into(imageView);
    }

    public void loadImageCacheAll(Context context, String url, ImageView imageView, int defaultRes) {
        if (context == null) return;
        if (context instanceof Activity) {
            // 关联的 Activity 已销毁时不再加载，否则改用 ApplicationContext 加载
            if (((Activity) context).isDestroyed()) {
                return;
            }
            context = context.getApplicationContext();
        }

        // skipMemoryCache(true) bypasses the memory cache, so each load reads from disk or the
        // network, while AUTOMATIC lets Glide choose what to keep on disk.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(defaultRes)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .error(defaultRes)
                .circleCrop();

        com.bumptech.glide.Glide.with(context).load(url).apply(options).into(imageView);
    }


    public void loadImageDefault(Context context, String url, ImageView imageView, int defaultRes) {
        if (context == null) return;
        if (context instanceof Activity) {
            // 关联的 Activity 已销毁时不再加载，否则改用 ApplicationContext 加载
            if (((Activity) context).isDestroyed()) {
                return;
            }
            context = context.getApplicationContext();
        }

        // No crop and no cache changes, so Glide's default caching applies.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(defaultRes)
                .error(defaultRes);

        com.bumptech.glide.Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * isDestroyed requires API 17, which this annotation names.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadImageResId(Context context, int resId, ImageView imageView, int defaultRes) {
        if (context == null) return;
        if (context instanceof Activity) {
            // 关联的 Activity 已销毁时不再加载，否则改用 ApplicationContext 加载
            if (((Activity) context).isDestroyed()) {
                return;
            }
            context = context.getApplicationContext();
        }

        // No error image is set here, and DiskCacheStrategy.RESOURCE caches only the decoded
        // result, not the source data.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(defaultRes)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

        com.bumptech.glide.Glide.with(context).load(resId).apply(options).into(imageView);
    }


}
