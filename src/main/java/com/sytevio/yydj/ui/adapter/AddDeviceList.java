/*
 * Binds each DeviceData to an item_device_list row. It shows the device name, hides the pin label
 * on the first row and the divider on the last row, and chooses one of two icons from the device
 * type.
 */
package com.sytevio.yydj.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.DeviceData;

public class AddDeviceList extends BaseQuickAdapter<DeviceData, BaseViewHolder> implements LoadMoreModule {

    public AddDeviceList() {
        super(R.layout.item_device_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeviceData item) {
        ImageView img = helper.getView(R.id.img);
        View line = helper.getView(R.id.line);
        TextView tv = helper.getView(R.id.tv_zhiding);
        TextView tv_bianji = helper.getView(R.id.tv_bianji);
        TextView tv_jiebang = helper.getView(R.id.tv_jiebang);
        helper.setText(R.id.tv_name, item.getDevName());

        // Row 0 gets GONE, so the label takes no space there, and every other row shows it.
        tv.setVisibility(getItemPosition(item) == 0?View.GONE:View.VISIBLE);

        if (getItemPosition(item) == (getData().size()-1)){
            line.setVisibility(View.INVISIBLE);
        }else {
            line.setVisibility(View.VISIBLE);
        }

        // Only an exact, case-sensitive devType of "P50" gets the tijianji icon; every other type
        // gets the blue watch icon.
        if (item.getDevType().equals("P50")){
            img.setImageResource(R.drawable.ic_tijianji);
        }else {
            img.setImageResource(R.drawable.ic_watch_blue);
        }
    }
}
