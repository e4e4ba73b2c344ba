/*
 * Shows mall categories as a horizontal list inside a partial-shadow popup, and passes item clicks
 * and show and dismiss events to one ItemSelectListener. The adapter is built in the constructor,
 * so data and selection can be set before the popup is first shown. The RecyclerView is found and
 * wired only in onCreate, once the layout from getImplLayoutId has been inflated.
 */
package com.sytevio.yydj.ui.mall;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.MallCategoryModel;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class MallTypeChoosePopup extends PartShadowPopupView {
    private RecyclerView recyclerView;
    private AdapterMallTypeChoose adapter;

    /**
     * This listener can be replaced at any time through setOnItemClickListener; while it is null,
     * clicks and show and dismiss events are ignored.
     */
    private ItemSelectListener listener; // 提供给外部设置的item点击回调

    public MallTypeChoosePopup(@NonNull Context context, ItemSelectListener listener) {
        super(context);
        this.listener = listener;
        adapter = new AdapterMallTypeChoose(getContext());
    }

    // 对item的点击进行统一的拦截
    private void dispatchItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The popup dismisses itself only after passing on a click; with no listener set, a click
        // leaves it open.
        if (listener != null) {
            listener.onItemClick(adapter, view, position);
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // The wrap-content manager lets the list size itself to its items inside the popup.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::dispatchItemClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (listener != null) listener.onPopupDismissed();
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (listener != null) listener.onPopupShown();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_mall_type_choose;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the screen height, so a 2000 px screen allows at most 1600 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8f); // 限制最大高度
    }

    public void setNewData(List<MallCategoryModel> newData) {
        adapter.setNewInstance(newData);
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged redraws every row, so both the previously selected row and the new one
     * update.
     */
    public void setSelectedItem(int position) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    public interface ItemSelectListener {
        void onPopupShown();

        void onPopupDismissed();

        void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

    }
}
