/*
 * Shows a user's videos on the same row layout as MeWorksTab1Adapter, but built on
 * BaseQuickAdapter with load-more support. convert loads the cover with Glide, formats the view
 * count, shows a status label for any status other than 1, and marks the row whose position in the
 * data equals selectedPosition. Rows pick up a new selection only when they are converted again.
 */
package com.sytevio.yydj.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.CountFormatter;
import com.sytevio.yydj.http.model.CommVideoInfoModel;

import java.util.List;

public class MeWorksTabBaseQuickAdapter extends BaseQuickAdapter<CommVideoInfoModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * -10 matches no index and is never returned by indexOf, so no row is marked until
     * setSelectedPosition is called.
     */
    int selectedPosition = -10;

    public MeWorksTabBaseQuickAdapter() {
        super(R.layout.item_me_tab1_work);
    }

    public MeWorksTabBaseQuickAdapter(List<CommVideoInfoModel> data) {
        super(R.layout.item_me_tab1_work, data);
    }

    /**
     * Statuses 2, 4 and 5 have labels, and 1 or any other value returns an empty string; a null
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
    protected void convert(@NonNull BaseViewHolder holder, CommVideoInfoModel model) {
        // The cover is loaded here instead of through an image loader; bg_vip_normal is shown if
        // the load fails.
        ImageView imageView = holder.getView(R.id.item_work_image);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getContext()).load(model.getBgurl())
                .error(R.mipmap.bg_vip_normal))
                .into(imageView);


        holder.setText(R.id.video_play_num, CountFormatter.formatCount(model.getViewNum()));

        // Status 1 has no label; any other status shows its text
        if (model.getStatus() != 1) {
            // setGone(false) makes the label visible, and setGone(true) hides it.
            holder.setGone(R.id.item_status, false);
            holder.setText(R.id.item_status, getStatusText(model.getStatus()));
        } else {
            holder.setGone(R.id.item_status, true);
        }

        // The row's index comes from indexOf, which returns the first equal element, so models
        // that are equal share one index, and each bind scans the list.
        holder.setGone(R.id.tv_ganganglook, getData().indexOf(model) == selectedPosition ? false : true);
    }

    /**
     * Only stores the index; rows change when they are converted again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
