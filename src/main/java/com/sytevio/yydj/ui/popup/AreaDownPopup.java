/*
 * Drop-down popup with a partial shadow that lists areas through AreaAdapter, capped at 40% of the
 * screen height. Callers fill it with setNewData and mark the current item with setSelectedItemId.
 * Tapping an item dismisses the popup and passes the adapter, view and position to the listener.
 * The listener comes from the constructor and can be replaced later with setOnItemClickListener.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AreaModel;
import com.sytevio.yydj.ui.adapter.AreaAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class AreaDownPopup extends PartShadowPopupView {

    private RecyclerView recyclerView;
    private AreaAdapter adapter;
    private OnAreaItemClickListener listener;

    public AreaDownPopup(@NonNull Context context, OnAreaItemClickListener listener) {
        super(context);
        this.listener = listener;
        // The adapter is created here, not in onCreate(), so setNewData and setSelectedItemId work before
        // the views exist.
        this.adapter = new AreaAdapter();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Taps go through onAdapterItemClick, which reads the listener field at tap time, so a
        // later setOnItemClickListener call takes effect.
        adapter.setOnItemClickListener(this::onAdapterItemClick);

    }

    private void onAdapterItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // With no listener, taps do nothing, and dismiss() is not called either.
        if (listener != null) {
            dismiss();
            listener.onItemClick(baseQuickAdapter, view, i);
        }
    }

    public void setNewData(List<AreaModel> areaModels) {
        adapter.setNewInstance(areaModels);
    }

    public void setOnItemClickListener(OnAreaItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemId(int id) {
        // notifyDataSetChanged follows so that the visible rows are rebound with the new selected
        // id.
        adapter.setSelectedId(id);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_area_down;
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 40% of the screen height, e.g. 2000 gives 800.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.4f);
    }

    /**
     * i is the tapped position within the adapter's current list.
     */
    public interface OnAreaItemClickListener {
        void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                         @NonNull View view, int i);
    }
}
