package com.sytevio.yydj.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ExceptionData;

import java.util.ArrayList;

/**
 * The home card's list of abnormal measurements: what was abnormal and how many times.
 */
public class AdapterHomeYiChang extends BaseQuickAdapter<ExceptionData, BaseViewHolder> {

    public AdapterHomeYiChang() {
        super(R.layout.item_home_yichang, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExceptionData item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_num, (item.getExceptionNum() == null ? 0 : item.getExceptionNum()) + "次");
    }
}
