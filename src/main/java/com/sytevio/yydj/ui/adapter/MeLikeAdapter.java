/*
 * Fills each row of a list of received likes from a MeLikeModel: the liker's avatar and name, the
 * day of the like, and the cover of the liked video. Taps on the avatar and on the cover go to one
 * LikeListener, which is set through setListener. Both images are loaded through the Glide loader
 * below, so both show the same placeholder while loading.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.MeLikeModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class MeLikeAdapter extends EasyRVAdapter<MeLikeModel> {
    /**
     * May be null; both click handlers check it first, so taps are ignored until setListener is
     * called.
     */
    private LikeListener listener;

    public MeLikeAdapter(Context context, RecyclerView recyclerView, int... itemLayouts) {
        super(context, recyclerView, itemLayouts);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, MeLikeModel model) {

        holder.setImageUrl(R.id.user_icon, model.getAvatar());
        holder.setText(R.id.user_name, model.getNikeName());
        // Only the text before the first space in createTime is kept, so "abc def" shows as "abc",
        // and a value with no space is shown whole; a null createTime would throw here.
        holder.setText(R.id.user_like_time, model.getCreateTime().split(" ")[0] + "      为您点赞");
        // The video cover goes through the same loader as the avatar, so it also shows
        // comm_user_icon until it loads.
        holder.setImageUrl(R.id.user_like_video, model.getBgurl());

        ((ImageView)holder.getView(R.id.user_icon)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onAvatarClick(model);
                        }
                    }
                });

        ((ImageView)holder.getView(R.id.user_like_video)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onVideoClick(model);
                        }
                    }
                }
        );
    }

    /**
     * Click handlers read this field when a tap happens, so a replacement listener also applies to
     * rows already bound.
     */
    public void setListener(LikeListener listener) {
        this.listener = listener;
    }

    /**
     * Each call returns a new loader that loads the URL with Glide and shows comm_user_icon until
     * the image arrives.
     */
    @Override
    public com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader getImageLoader() {
        return new com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader() {
            @Override
            public void loadImage(Context context, String s, ImageView imageView) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                        .load(s)
                        .placeholder(R.mipmap.comm_user_icon))
                        .into(imageView);
            }
        };
    }

    /**
     * Callbacks for a tap on the liked video's cover and for a tap on the liker's avatar.
     */
    public interface LikeListener {
        void onVideoClick(MeLikeModel model);
        void onAvatarClick(MeLikeModel model);
    }
}
