/*
 * Shows each AmapHistoryModel as a row with its address and its creation time without the last
 * three characters.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AmapHistoryModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class AmapHistoryAdapter extends EasyRVAdapter<AmapHistoryModel> {
    public AmapHistoryAdapter(Context context, RecyclerView recyclerView, int... itemLayoutId) {
        super(context, recyclerView, itemLayoutId);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final AmapHistoryModel item) {
        holder.setText(R.id.item_history_address, item.getAddress());
        // Drops the last three characters of createTime, so a value ending in 10:20:30 shows as
        // ending in 10:20 and the seconds are removed.
        holder.setText(R.id.item_history_time, item.getCreateTime().substring(0,item.getCreateTime().length()-3));
    }
}
