/*
 * Binds XindianModel rows into item_data_detail_xindian. The integer isWarning flag chooses the
 * status text, its color, whether an arrow shows, and whether the right-hand area opens a web
 * page.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.View;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.XindianModel;
import com.jaydenxiao.common.recyclerbase.BaseNormalRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

import java.util.List;

public class XinDianAdapter extends BaseNormalRVAdapter<XindianModel> {


    public XinDianAdapter(Context context, List<XindianModel> list) {
        super(context, list, R.layout.item_data_detail_xindian);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, XindianModel model) {
        holder.setText(R.id.title,model.getTitle());

        // A value of 1 shows "异常" (abnormal) and any other nonzero value shows "正常" (normal); 0
        // leaves the content text untouched.
        if(model.isWarning() != 0){
            holder.setText(R.id.content,model.isWarning() == 1 ? "异常":"正常");
        }
        holder.setTextColor(R.id.content, mContext.getResources().getColor(model.isWarning() == 1 ? R.color.cd52020 :R.color.c333333));
        holder.setVisible(R.id.right_arrow,model.isWarning() == 1);
        // Passing null for non-warning rows removes any listener a recycled holder may still carry
        // from an earlier warning row.
        holder.setOnClickListener(R.id.ll_right, model.isWarning() == 1 ?
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page address is the static base URL plus a fixed ECG route, with the
                        // model's url appended as-is.
                        WebUtils.openWebPage(mContext, "详情", AppConfig.staticBaseUrl + "/yq/pages/index/ECG" + model.getUrl());
                    }
                } : null);
    }
}
