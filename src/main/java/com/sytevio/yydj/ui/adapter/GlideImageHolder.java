/*
 * Supplies banner pages that show a remote image from a URL string in a zoomable PhotoView.
 * createView builds a PhotoView with the configured scale type, then UpdateUI loads the URL
 * through Glide as a bitmap, caching it on disk, and draws it into that view. Once the bitmap
 * arrives, a long press opens a bottom sheet whose save button writes that bitmap through
 * ImageSaveUtils and whose cancel button only closes the sheet.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.ImageSaveUtils;
import com.sytevio.yydj.view.photoview.PhotoView;
import com.bigkoo.convenientbanner.holder.Holder;

public class GlideImageHolder implements Holder<String>{

    /**
     * Reassigned by every createView call; UpdateUI draws into the most recent one.
     */
    private PhotoView photoView;
    /**
     * Defaults to CENTER_CROP; the one-argument constructor replaces it, and it takes effect only
     * when createView builds a view.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    @Override
    public View createView(Context context) {
        photoView=new PhotoView(context);
        photoView.setScaleType(scaleType);
        return photoView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded result on disk,
        // so revisiting a page can skip the network.
        Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        photoView.setImageBitmap(resource);
                        //保存图片
                        photoView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                final BottomSheetDialog dialog = new BottomSheetDialog(photoView.getContext());
                                View view = LayoutInflater.from(photoView.getContext()).inflate(R.layout.view_saveimage_dialog, null);
                                view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Saves the exact bitmap delivered by this load, captured
                                        // by the callback, not whatever the view shows later.
                                        ImageSaveUtils.saveBitmap(photoView.getContext(),resource);
                                        dialog.dismiss();
                                    }
                                });
                                view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setContentView(view);
                                dialog.show();
                                // Returning true consumes the long press so no click fires after
                                // it.
                                return true;
                            }
                        });
                    }


                });
    }

    public GlideImageHolder() {
    }

    public GlideImageHolder(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
