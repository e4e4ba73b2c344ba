package com.sytevio.yydj.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.DeviceData;

import java.util.List;

/**
 * The row of a person's devices (watch tabs): device names, the selected one outlined in blue as
 * in the device chooser popup.
 */
public class AdapterHomeWatchTabs extends BaseQuickAdapter<DeviceData, BaseViewHolder> {
    private int selectedPosition = 0;

    public AdapterHomeWatchTabs(List<DeviceData> data) {
        super(R.layout.item_home_watch_tab, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceData item) {
        boolean selected = getItemPosition(item) == selectedPosition;
        TextView name = holder.getView(R.id.tv_watch_name);
        name.setText(item.getDevName());
        name.setTextColor(getContext().getResources().getColor(selected ? R.color.color_1D7DEE : R.color.black));
        name.setBackgroundResource(selected ? R.drawable.round_stroke_1d7dee_4dp : R.drawable.round_stroke_999999_4dp);
    }
}
