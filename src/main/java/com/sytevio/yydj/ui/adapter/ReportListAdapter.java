/*
 * Shows a list of report items, setting each row's name text from a list supplied at construction,
 * with the given layout IDs.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ReportListItemModel;
import com.jaydenxiao.common.recyclerbase.BaseNormalRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

import java.util.List;

public class ReportListAdapter extends BaseNormalRVAdapter<ReportListItemModel> {

    public ReportListAdapter(Context context, List<ReportListItemModel> dataList, int... layoutIds) {
        super(context, dataList, layoutIds);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, ReportListItemModel item) {
        holder.setText(R.id.report_item_name, item.getName());
    }
}
