/*
 * Supplies banner pages for ImageObj entries, fetching each path over HTTP with OkHttpUtils and
 * showing the decoded bitmap in a zoomable PhotoView. createView makes the view with the
 * configured scale type. UpdateUI then issues the GET and, on a response, sets the bitmap and
 * installs a long-press handler that offers, in a bottom sheet, to save it through ImageSaveUtils.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.ImageSaveUtils;
import com.sytevio.yydj.http.model.ImageObj;
import com.sytevio.yydj.view.photoview.PhotoView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.bigkoo.convenientbanner.holder.Holder;

public class OkHttpImageHolder implements Holder<ImageObj> {

    /**
     * Reassigned by every createView call; UpdateUI draws into the most recent one.
     */
    private PhotoView photoView;
    /**
     * Stays CENTER_CROP unless the scale-type constructor was used.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    @Override
    public View createView(Context context) {
        photoView=new PhotoView(context);
        photoView.setScaleType(scaleType);
        return photoView;
    }

    @Override
    public void UpdateUI(Context context, int position, ImageObj url) {
        // The object's path is used as the full request URL.
        OkHttpUtils.get().url(url.getPath()).build().execute(new BitmapCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(Bitmap response) {
                // The photoView field is read when the response arrives, so the image lands in
                // whichever view createView made most recently.
                photoView.setImageBitmap(response);
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final BottomSheetDialog dialog = new BottomSheetDialog(photoView.getContext());
                        View view = LayoutInflater.from(photoView.getContext()).inflate(R.layout.view_saveimage_dialog, null);
                        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Writes the bitmap from this response, captured by the callback.
                                ImageSaveUtils.saveBitmap(photoView.getContext(),response);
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
                        // Consuming the event keeps a click from following the long press.
                        return true;
                    }
                });
            }
        });

    }

    public OkHttpImageHolder() {
    }
    public OkHttpImageHolder(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
