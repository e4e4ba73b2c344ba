/*
 * Binds CaoGaoModel records to rows that show a cover image, a title and a description, with
 * delete and publish buttons. Both buttons hand the row's model to a VideoDraftListener set
 * through setListener. Covers load through Glide with no placeholder image.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CaoGaoModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class VideoCaoGaoAdapter extends EasyRVAdapter<CaoGaoModel> {

    public interface VideoDraftListener {
        void onDeleteClick(CaoGaoModel model);

        void onPublishClick(CaoGaoModel model);
    }

    private VideoDraftListener listener;

    @Override
    public com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader getImageLoader() {
        return new com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Unlike the loaders in the other adapters here, this one sets no placeholder
                // image.
                Glide.with(context).load(url).into(imageView);
            }
        };
    }

    /**
     * Null is allowed, because the click handlers check the field on each tap, so the listener can
     * be swapped at any time.
     */
    public void setListener(VideoDraftListener listener) {
        this.listener = listener;
    }

    public VideoCaoGaoAdapter(Context context, RecyclerView recyclerView, int... layoutId) {
        super(context, recyclerView, layoutId);
    }

    /**
     * Each bind installs fresh click listeners that capture this item, so a recycled holder always
     * reports the model it currently shows.
     */
    @Override
    protected void onBindData(EasyRVHolder holder, int position, final CaoGaoModel item) {
        holder.setImageUrl(R.id.item_icon, item.getBgurl());
        holder.setText(R.id.item_name, item.getTitle());
        holder.setText(R.id.item_desc, item.getContext());

        Button delete = (Button) holder.getView(R.id.video_item_delete);
        delete.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // With no listener registered, taps on delete or publish are ignored.
                if (listener != null)
                    listener.onDeleteClick(item);
            }
        });
        Button publish = (Button) holder.getView(R.id.video_item_publish);
        publish.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (listener != null)
                    listener.onPublishClick(item);
            }
        });
    }
}
