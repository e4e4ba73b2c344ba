/*
 * Lists sales outlets with name, address and service hours. It highlights at most one row, the one
 * whose position matches the stored selection, by swapping the row's background drawable.
 */
package com.sytevio.yydj.ui.adapter;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.SalesOutletsModel;

import java.util.ArrayList;

public class SalesOutletsAdapter extends BaseQuickAdapter<SalesOutletsModel, BaseViewHolder> {
    /**
     * RecyclerView.NO_POSITION is -1, which matches no row, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    public SalesOutletsAdapter() {
        super(R.layout.item_sales_outlets, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SalesOutletsModel item) {
        holder.setText(R.id.tv_title,item.getName());
        holder.setText(R.id.tv_address,item.getAddress());
        holder.setText(R.id.tv_service,"服务营业时间：" + item.getServiceTime());
        ConstraintLayout itemRoot = holder.getView(R.id.item);
        // Each bind compares the stored selection with this item's position in the data list,
        // choosing the blue-bordered background for the match and the plain one for all others.
        itemRoot.setBackgroundResource(selectedPosition == getItemPosition(item) ?
                R.drawable.round_1d7dee_2dp_fff_12dp :
                R.drawable.round_ccffffff_2dp_fff_12dp);
    }
    /**
     * Refreshes every row instead of two, so the previously selected row redraws with the plain
     * background as well.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
