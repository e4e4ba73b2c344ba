/*
 * Shows a user's videos from CommVideoInfoModel items: the cover, a formatted view count, a status
 * label for any status other than 1, and a marker on one chosen position. The footer is turned
 * off. Marking is driven by setSelectedPosition, but onBindData reads the position only when a row
 * is bound, so the caller has to refresh rows for the marker to move.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.CountFormatter;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class MeWorksTab1Adapter extends EasyRVAdapter<CommVideoInfoModel> {
    /**
     * Starts at -10, which no adapter position can equal, so no row is marked until
     * setSelectedPosition is called.
     */
    int selectedPosition = -10;

    public MeWorksTab1Adapter(Context context, RecyclerView recyclerView, int... itemLayouts) {
        super(context, recyclerView, itemLayouts);
    }

    @Override
    public boolean showFooter() {
        return false;
    }

    /**
     * Statuses 2, 4 and 5 have labels; 1 and any other value give an empty string, and a null
     * status throws when the switch unboxes it.
     */
    private String getStatusText(Integer status) {
        switch (status) {
            case 1:
                return "";
            case 2:
                return "视频下架";
            case 4:
                return "审核中";
            case 5:
                return "审核失败";
        }

        return "";
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, CommVideoInfoModel model) {
        holder.setImageUrl(R.id.item_work_image, model.getBgurl());
        holder.setText(R.id.video_play_num, CountFormatter.formatCount(model.getViewNum()));

        // Status 1 has no label; any other status shows its text
        if (model.getStatus() != 1) {
            holder.getView(R.id.item_status).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_status, getStatusText(model.getStatus()));
        } else {
            holder.getView(R.id.item_status).setVisibility(View.GONE);
        }

        // Compared on each bind, so calling setSelectedPosition(2) marks row 2 only after that row
        // is rebound.
        holder.setVisibility(R.id.tv_ganganglook, position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Loads covers with Glide and no placeholder, so a reused row can show its old image until the
     * new one arrives.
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
