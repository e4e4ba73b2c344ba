/*
 * Fills each item_take_photo row from a TakePhotoListModel. The list library calls convert once
 * per shown row with a recycled holder, so every branch sets both text and visibility. listType is
 * fixed at construction and picks what the top line shows.
 */
package com.sytevio.yydj.ui.main_activity.take_photo;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.TakePhotoListModel;
import com.jaydenxiao.common.commonutils.EmptyUtils;

import java.util.List;

public class takePhotoAdapter extends BaseQuickAdapter<TakePhotoListModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * A value of 2 puts the info type in the top line; any other value shows the operator label
     * instead.
     */
    private int listType;

    public takePhotoAdapter(@Nullable List<TakePhotoListModel> list, int listType) {
        super(R.layout.item_take_photo, list);
        this.listType = listType;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TakePhotoListModel takePhotoListModel) {
        baseViewHolder.setText(R.id.tv_time, takePhotoListModel.getCreateTime());
        // An empty address hides the address view, and the other branch shows it again. That
        // matters when a recycled holder was hidden for an earlier row.
        if (EmptyUtils.isEmptyText(takePhotoListModel.getAddress())) {
            baseViewHolder.setGone(R.id.tv_adress, true);
        } else {
            baseViewHolder.setText(R.id.tv_adress, takePhotoListModel.getAddress());
            baseViewHolder.setGone(R.id.tv_adress, false);
        }
        if (this.listType == 2) {
            baseViewHolder.setText(R.id.tv_top, takePhotoListModel.getInfoTypeFormat());
        } else {
            baseViewHolder.setText(R.id.tv_top, "操作人：" + takePhotoListModel.getOpMemberFormat());
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_photo);
        // Uses the application context, so the load is tied to the app rather than to a screen.
        // The same image stands in while loading and on failure.
        RequestBuilder<Drawable> request = Glide.with(MyApplication.getAppContext()).load(takePhotoListModel.getPhotourl()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(R.mipmap.scan_albm).error(R.mipmap.scan_albm);
        request.into(imageView);
    }
}
