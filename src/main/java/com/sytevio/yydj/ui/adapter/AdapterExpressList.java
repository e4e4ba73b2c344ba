package com.sytevio.yydj.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ExpressModel;

import java.util.ArrayList;

/**
 * The tracking steps of a parcel, newest first as the server sends them: time and text;
 * the newest step is highlighted.
 */
public class AdapterExpressList extends BaseQuickAdapter<ExpressModel, BaseViewHolder> {

    public AdapterExpressList() {
        super(R.layout.item_express, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExpressModel item) {
        boolean latest = getItemPosition(item) == 0;
        holder.setText(R.id.express_time, item.getFtime() != null ? item.getFtime() : item.getTime());
        holder.setText(R.id.express_content, item.getContext());
        holder.setTextColor(R.id.express_content, getContext().getResources().getColor(latest ? R.color.color_1D7DEE : R.color.black));
    }
}
