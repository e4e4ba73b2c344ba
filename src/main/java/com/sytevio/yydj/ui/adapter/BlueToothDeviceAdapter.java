/*
 * Lists scanned FastBle BleDevice entries by name in item_lanya_shebei rows, hiding the divider
 * under the last row.
 */
package com.sytevio.yydj.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.sytevio.yydj.R;

public class BlueToothDeviceAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> implements LoadMoreModule {

    public BlueToothDeviceAdapter() {
        super(R.layout.item_lanya_shebei);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BleDevice item) {
        TextView tv = helper.getView(R.id.tv_device_name);
        View v_line = helper.getView(R.id.v_line);
        tv.setText(item.getName());
        // This compares against getItemCount rather than the data size. With three devices and no
        // header or footer, index 2 gets GONE, so here the hidden divider also gives up its space.
        if (getItemPosition(item) == getItemCount() - 1){
            v_line.setVisibility(View.GONE);
        }else {
            v_line.setVisibility(View.VISIBLE);
        }
    }
}
