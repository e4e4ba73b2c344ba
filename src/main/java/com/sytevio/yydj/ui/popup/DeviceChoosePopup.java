/*
 * Shows an attached bubble that lists devices and reports which one the user picks. onCreate
 * styles the bubble, connects a RecyclerView to a DeviewChooseAdapter and calls getData, which
 * fills the adapter and sizes the content layout from the device count. A tap forwards the device
 * and its position to the listener and then closes the bubble. Show and dismiss events go to the
 * same listener.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.DeviceData;
import com.sytevio.yydj.ui.adapter.DeviewChooseAdapter;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 设备选择气泡弹框
 */
public class DeviceChoosePopup extends BubbleAttachPopupView {


    /**
     * onShow is called from onDismiss() and onDismiss from onShow(), each after the super call. onItemSelected
     * runs before dismiss().
     */
    public interface ItemListener {
        void onShow();

        void onDismiss();

        /**
         * position is the adapter index, and the device is the element of the adapter's data at
         * that index.
         */
        void onItemSelected(DeviceData deviceData, int position);
    }

    RecyclerView recyclerView;
    LinearLayout contentLayout;

    private List<DeviceData> devices;
    /**
     * Read when each event happens, so a listener set through setOnItemClickListener after
     * construction is still used.
     */
    ItemListener itemListener;

    public DeviceChoosePopup(@NonNull Context context, List<DeviceData> data, ItemListener listener) {
        super(context);
        this.itemListener = listener;
        this.devices = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.device_choose_more_popup; //气泡附着性的弹窗
    }

    private DeviewChooseAdapter deviceAdapter;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Shadow and arrow sizes are converted from dp so the bubble keeps the same proportions
        // across screen densities.
        setBubbleBgColor(Color.WHITE);
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 6));
        setBubbleShadowColor(Color.GRAY);
        setArrowWidth(XPopupUtils.dp2px(getContext(), 8));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 9));
        setArrowRadius(XPopupUtils.dp2px(getContext(), 2));

        contentLayout = findViewById(R.id.ll_all);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceAdapter = new DeviewChooseAdapter();
        recyclerView.setAdapter(deviceAdapter);

        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

                // Without a listener a click does nothing, and dismiss() is not called.
                if (itemListener != null) {
                    itemListener.onItemSelected((DeviceData) baseQuickAdapter.getData().get(i), i);
                    dismiss();//点击, 完成后, 关闭气泡.
                }
            }
        });

        getData();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Forwards to the listener's onDismiss only after the base class has handled the
        // dismissal.
        if (itemListener != null) itemListener.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Forwards to the listener's onShow after the base class has shown the bubble.
        if (itemListener != null) itemListener.onShow();
    }

    private void getData() {
        // An empty device list leaves the adapter unfilled and the content layout at the height
        // from its XML.
        if (!EmptyUtils.isListEmpty(devices)) {
            deviceAdapter.setNewInstance(devices);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            // Height grows with the list but stops at three rows: 1 device gives 50dp, 2 give
            // 87dp, and 3 or more give 125dp.
            if (devices.size() == 1) {
                layoutParams.height =  DisplayUtils.dp2px(50);
            } else if (devices.size() == 2) {
                layoutParams.height = DisplayUtils.dp2px(50 + 37);
            } else {
                layoutParams.height = DisplayUtils.dp2px(50 + 75);
            }
            contentLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setOnItemClickListener(ItemListener listener) {
        this.itemListener = listener;
    }
}
