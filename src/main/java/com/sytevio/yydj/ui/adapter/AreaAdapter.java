/*
 * Lists AreaModel entries by extName and highlights the one whose id equals selectedId.
 * setSelectedId is the only way to change that highlight, and it redraws every row.
 */
package com.sytevio.yydj.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AreaModel;

import java.util.ArrayList;

public class AreaAdapter extends BaseQuickAdapter<AreaModel, BaseViewHolder> {
    /**
     * -1 means no row is highlighted, provided no area has id -1.
     */
    private int selectedId = -1;

    public AreaAdapter() {
        super(R.layout.item_area, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AreaModel item) {
        holder.setText(R.id.title, item.getExtName());
        // Every bind sets the colour, bold flag and background for both the selected and
        // unselected case, so a reused view never keeps the highlight from another row.
        holder.setTextColorRes(R.id.title, selectedId == item.getId() ? R.color.color_1D7DEE : R.color.black);
        TextView textView = holder.getView(R.id.title);
        textView.getPaint().setFakeBoldText(selectedId == item.getId());
        textView.setBackgroundResource(selectedId == item.getId() ?R.drawable.bg_area_selected: R.color.transparent);
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
        // A full refresh lets the old selected row lose its highlight and the new one gain it in
        // one pass.
        notifyDataSetChanged();
    }
}
