/*
 * Lists category titles and shows the one at selectedPosition in bold blue, with every other title
 * in normal black.
 */
package com.sytevio.yydj.ui.mall;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.MallCategoryModel;

import java.util.List;

public class AdapterMallTypeChoose extends BaseQuickAdapter<MallCategoryModel, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public AdapterMallTypeChoose(Context coin) {
        super(R.layout.item_mall_type_choose);
    }

    public AdapterMallTypeChoose(List<MallCategoryModel> data) {
        super(R.layout.item_mall_type_choose, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MallCategoryModel data) {
        String title = data.getTitle();
        TextView tv_title = holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_title, title);
        // getItemPosition finds this item's index in the data, which is compared with the stored
        // selection.
        if (selectedPosition == this.getItemPosition(data)) {
            tv_title.setTypeface(null, Typeface.BOLD);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_1D7DEE));
        } else {
            tv_title.setTypeface(null, Typeface.NORMAL);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    /**
     * 选择分类
     */
    public void setSelectedPosition(int position) {
        // Only the stored index changes; rows redraw with the new highlight after the caller
        // notifies the adapter.
        this.selectedPosition = position;
    }
}
