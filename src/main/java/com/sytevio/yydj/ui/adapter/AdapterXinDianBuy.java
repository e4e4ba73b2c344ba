package com.sytevio.yydj.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.EcgPackage;

import java.util.ArrayList;

/**
 * The ECG monitoring packages offered for sale, one card per page: picture, name, description
 * and price.
 */
public class AdapterXinDianBuy extends BaseQuickAdapter<EcgPackage, BaseViewHolder> {

    public AdapterXinDianBuy() {
        super(R.layout.item_xindian_package, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EcgPackage item) {
        holder.setText(R.id.tv_title, item.getPackageName());
        holder.setText(R.id.tv_desc, item.getPackageDesc());
        holder.setText(R.id.tv_price, "¥" + (item.getPackageAmount() == null ? 0 : item.getPackageAmount()));
        ImageView banner = holder.getView(R.id.image);
        Glide.with(getContext()).load(item.getBannerImg()).into(banner);
    }
}
