/*
 * Shows a flat list of child records using the same sub-row layout that the grouped adapter
 * inflates inline. The type given at construction picks one display mode for every row.
 */
package com.sytevio.yydj.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.HealthHistoryErrModel;

import java.util.List;

public class HealthHistoryMoreAdapter extends BaseQuickAdapter<HealthHistoryErrModel.HealthHistoryErrItemChild, BaseViewHolder> implements LoadMoreModule {
    /**
     * This must be non-null because convert calls contains on it for each row.
     */
    private String type;
    public HealthHistoryMoreAdapter(@Nullable List<HealthHistoryErrModel.HealthHistoryErrItemChild> data,String type) {
        super(R.layout.item_health_history_yichang, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HealthHistoryErrModel.HealthHistoryErrItemChild view) {
        baseViewHolder.setText(R.id.time,view.getMeasureTime());
        // As in the grouped adapter, "ai_" types hide the range and put the reference range into
        // the result cell; other types show the range and the measured result.
        if(type.contains("ai_")){
            baseViewHolder.setVisible(R.id.range,false);
            baseViewHolder.setText(R.id.result,view.getReferenceRange() + "");
        }else{
            baseViewHolder.setVisible(R.id.range,true);
            baseViewHolder.setText(R.id.range,view.getReferenceRange());
            baseViewHolder.setText(R.id.result,view.getMeasureResult() + "");
        }
    }
}
