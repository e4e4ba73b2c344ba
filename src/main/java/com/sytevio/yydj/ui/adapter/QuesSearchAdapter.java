/*
 * Fills each search result row with the question's title, using the layouts passed to the
 * constructor.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.QuestionsModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class QuesSearchAdapter extends EasyRVAdapter<QuestionsModel> {

    public QuesSearchAdapter(Context context, RecyclerView recyclerView, int... layouts) {
        super(context, recyclerView, layouts);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, QuestionsModel item) {
        holder.setText(R.id.item_ques, item.getTitle());
    }
}
