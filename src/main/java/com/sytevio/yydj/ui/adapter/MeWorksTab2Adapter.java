/*
 * Shows a grid of videos from CommVideoInfoModel items, with each cover and its like count passed
 * through CountFormatter. The footer is turned off, and rows have no click handlers and no
 * selection state.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.CountFormatter;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class MeWorksTab2Adapter extends EasyRVAdapter<CommVideoInfoModel> {
    public MeWorksTab2Adapter(Context context, RecyclerView recyclerView, int... itemLayouts) {
        super(context, recyclerView, itemLayouts);
    }

    /**
     * Turns off the base adapter's footer row, so the item count stays the same as the number of
     * videos.
     */
    @Override
    public boolean showFooter() {
        return false;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, CommVideoInfoModel model) {
        holder.setImageUrl(R.id.item_work_image, model.getBgurl());
        // The count comes from getYlike, not from the view count used by MeWorksTab1Adapter.
        holder.setText(R.id.video_dianzan_num, CountFormatter.formatCount(model.getYlike()));
    }

    /**
     * Loads covers with plain Glide and no placeholder or error image.
     */
    @Override
    public com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader getImageLoader() {
        return new com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader() {
            @Override
            public void loadImage(Context context, String s, ImageView imageView) {
                com.bumptech.glide.Glide.with(context).load(s).into(imageView);
            }
        };
    }
}
