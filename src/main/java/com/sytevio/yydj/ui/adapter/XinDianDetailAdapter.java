/*
 * Fills each DataDetailEcgModel row with its creation time, raw ECG value, diagnosis labels and
 * count, using layouts the caller supplies through layoutIds.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.DataDetailEcgModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class XinDianDetailAdapter extends EasyRVAdapter<DataDetailEcgModel> {
    private final Context context;

    public XinDianDetailAdapter(Context context, RecyclerView rv, int... layoutIds) {
        super(context, rv, layoutIds);
        this.context = context;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, DataDetailEcgModel model) {
        holder.setText(R.id.tv_time,model.getCreateTime());
        holder.setText(R.id.tv_1,model.getRawEcg()+"");
        // Null labels and counts show "0" rather than the text "null" that string concatenation
        // would produce.
        holder.setText(R.id.tv_2,model.getDiagLabels() == null ? "0" : model.getDiagLabels()+"");
        holder.setText(R.id.tv_3,model.getCount() == null ? "0" : model.getCount()+"");

    }
}
