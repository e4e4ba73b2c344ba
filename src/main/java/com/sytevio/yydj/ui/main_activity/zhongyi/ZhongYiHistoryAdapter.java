/*
 * Binds each history record to one row of item_zhongyi_history, showing its heart value after a
 * fixed label and its gendate text. Implementing LoadMoreModule gives the activity
 * getLoadMoreModule() for paging.
 */
package com.sytevio.yydj.ui.main_activity.zhongyi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ZhongYiHistoryBean;

import java.util.List;

public class ZhongYiHistoryAdapter extends BaseQuickAdapter<ZhongYiHistoryBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {


    public ZhongYiHistoryAdapter(@Nullable List<ZhongYiHistoryBean.RecordsBean> data) {
        super(R.layout.item_zhongyi_history, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZhongYiHistoryBean.RecordsBean item) {
        helper.setText(R.id.tv_xinlv, "心率图："+item.getHeart());
        helper.setText(R.id.tv_time, item.getGendate());
    }
}
