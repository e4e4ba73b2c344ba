/*
 * Binds each ShuaiDao_XinFangModel row by writing only its creation time into
 * item_data_detail_time, with layouts chosen by the caller.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ShuaiDao_XinFangModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class XinFangAdapter extends EasyRVAdapter<ShuaiDao_XinFangModel> {


    public XinFangAdapter(Context context, RecyclerView rv, int... layoutIds) {
        super(context, rv, layoutIds);
    }

    /**
     * Delegates to the base class unchanged, so view types come from EasyRVAdapter's own logic.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, ShuaiDao_XinFangModel model) {
        holder.setText(R.id.item_data_detail_time,model.getCreateTime());
    }
}
