/*
 * Shows each ShuaiDao_XinFangModel record in the fixed item_data_sos layout as two labelled lines:
 * the address after "发起位置：" and the creation time after "发起时间：".
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ShuaiDao_XinFangModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class SosAdapter extends EasyRVAdapter<ShuaiDao_XinFangModel> {

    public SosAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, R.layout.item_data_sos);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, ShuaiDao_XinFangModel item) {
        // String concatenation turns a null address or time into the text "null".
        holder.setText(R.id.title,"发起位置："+item.getAddress());
        holder.setText(R.id.time,"发起时间："+item.getCreateTime());
    }
}
