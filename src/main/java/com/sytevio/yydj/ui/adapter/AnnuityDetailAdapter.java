/*
 * Binds annuity detail entries to item_annuity_detail rows with a title, creation time and signed
 * amount, starting from an empty list.
 */
package com.sytevio.yydj.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AnnuityDetailModel;

import java.util.ArrayList;

public class AnnuityDetailAdapter extends BaseQuickAdapter<AnnuityDetailModel, BaseViewHolder> implements LoadMoreModule {
    public AnnuityDetailAdapter() {
        super(R.layout.item_annuity_detail, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnnuityDetailModel item) {
        helper.setText(R.id.item_title,item.getTitle());
        helper.setText(R.id.item_time,item.getCreateTime());
        // Only amounts above zero get a leading plus, because negatives already print their own
        // minus and zero prints bare. So 5 shows as +5, -3 stays -3, and 0 stays 0.
        helper.setText(R.id.item_money,(item.getAmount().doubleValue() > 0.0 ? "+" : "")+item.getAmount());
    }
}
