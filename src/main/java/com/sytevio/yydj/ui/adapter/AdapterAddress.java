package com.sytevio.yydj.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AddressModel;

import java.util.ArrayList;

/**
 * The delivery addresses: receiver, phone, full address, and the default / edit / delete actions.
 */
public class AdapterAddress extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public AdapterAddress() {
        super(R.layout.item_address, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AddressModel item) {
        boolean isDefault = item.getIsDefault() != null && item.getIsDefault() == 1;
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_phone, item.getMobile());
        holder.setText(R.id.tv_address, text(item.getAreaTitle1()) + text(item.getAreaTitle2())
                + text(item.getAreaTitle3()) + text(item.getAddress()));
        holder.setImageResource(R.id.iv_default, isDefault ? R.drawable.ic_check_ok : R.drawable.ic_check_no);
        holder.setText(R.id.tv_default, isDefault ? "默认地址" : "设为默认");
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
