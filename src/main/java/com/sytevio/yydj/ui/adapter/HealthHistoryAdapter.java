/*
 * Fills one list row per abnormal-history group: a title, a sentence built from the total and
 * exception counts, and one inflated sub-row per child record placed in a container. Rows are
 * recycled, so every visibility is set in both branches and the container is emptied before
 * children are added. This keeps nothing over from the item the row showed before. When the type
 * string contains "ai_", the range column is hidden and the reference range is shown in the result
 * cell instead.
 */
package com.sytevio.yydj.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.HealthHistoryErrModel;

public class HealthHistoryAdapter extends BaseQuickAdapter<HealthHistoryErrModel.HealthHistoryErrItem, BaseViewHolder> implements LoadMoreModule {
    public HealthHistoryAdapter() {
        super(R.layout.item_health_history);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HealthHistoryErrModel.HealthHistoryErrItem model) {
        TextView title = baseViewHolder.getView(R.id.title);
        TextView tv_fanwei = baseViewHolder.getView(R.id.tv_fanwei);
        title.setText(model.getTitle());
        TextView tv_err = baseViewHolder.getView(R.id.tv_err);
        tv_err.setText("共检测" + model.getSum() + "次，出现" + model.getExceptionNum() + "次异常");
        View tv_more = baseViewHolder.getView(R.id.tv_more);
        // The "more" view appears only when exceptionNum is above 3, so 4 shows it and 3 hides it.
        tv_more.setVisibility(model.getExceptionNum() > 3 ? View.VISIBLE : View.GONE);
        if(model.getType().contains("ai_")){
            tv_fanwei.setVisibility(View.INVISIBLE);
        }else{
            tv_fanwei.setVisibility(View.VISIBLE);
        }
        LinearLayout container = baseViewHolder.getView(R.id.container);
        // A recycled holder still holds the previous item's sub-rows, and without this removal
        // they would pile up on each bind.
        container.removeAllViews();
        // An empty list leaves the container empty; getList must not be null because size is
        // called on it.
        if (model.getList().size() <= 0) return;
        for (HealthHistoryErrModel.HealthHistoryErrItemChild mod : model.getList()) {
            // Each sub-row is inflated with a null parent, so the layout_ attributes on its root
            // are ignored when it is added to the container.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_health_history_yichang, null);
            TextView time = view.findViewById(R.id.time);
            TextView range = view.findViewById(R.id.range);
            TextView result = view.findViewById(R.id.result);
            time.setText(mod.getMeasureTime());
            if(model.getType().contains("ai_")){
                range.setVisibility(View.INVISIBLE);
                // For "ai_" types the reference range value is what fills the result cell, and the
                // measured result is not shown.
                result.setText("" + mod.getReferenceRange());
            }else{
                range.setVisibility(View.VISIBLE);
                range.setText(mod.getReferenceRange());
                result.setText(mod.getMeasureResult() + "");
            }
            container.addView(view);
        }
    }
}
