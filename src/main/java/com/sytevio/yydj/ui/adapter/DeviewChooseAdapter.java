/*
 * Lists devices for the user to choose from, one row per device using item_device_choose, and
 * shows only the device name. Implementing LoadMoreModule turns on BaseQuickAdapter's load-more
 * support so the list can be filled page by page.
 */
package com.sytevio.yydj.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.DeviceData;

public class DeviewChooseAdapter extends BaseQuickAdapter<DeviceData,BaseViewHolder> implements LoadMoreModule {

    public DeviewChooseAdapter() {
        super(R.layout.item_device_choose);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceData data) {
        TextView title = ((TextView)holder.getView(R.id.tv_title));
        title.setText(data.getDevName());
    }
}
