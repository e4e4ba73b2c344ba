/*
 * Shows an attached bubble menu with three rows and reports which row was tapped. onCreate styles
 * the bubble with dp-scaled shadow and arrow sizes and gives each row a click handler. The handler
 * calls the listener with the row's number and then dismisses the bubble. Show and dismiss events
 * are also forwarded to the listener, which setOnItemClickListener can replace.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 气泡弹框
 */
public class HomeAddMorePopup extends BubbleAttachPopupView {


    /**
     * onItemClick gets 1, 2 or 3 for rows ll1, ll2 and ll3. onShow and onDismiss are called from onDismiss() and
     * onShow(), after the super call.
     */
    public interface AddMoreListener {
        void onShow();

        void onDismiss();

        void onItemClick(int indexOfTequest);
    }

    LinearLayout item1Layout;
    LinearLayout item2Layout;
    LinearLayout item3Layout;

    /**
     * Read at each event rather than captured, so a listener set through setOnItemClickListener
     * takes effect even after the bubble is created.
     */
    AddMoreListener listener;

    public HomeAddMorePopup(@NonNull Context context, AddMoreListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_add_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Sizes are converted from dp so the arrow and shadow look the same across screen
        // densities.
        setBubbleBgColor(Color.WHITE);
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 6));
        setBubbleShadowColor(Color.GRAY);
        setArrowWidth(XPopupUtils.dp2px(getContext(), 8));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 9));
        setArrowRadius(XPopupUtils.dp2px(getContext(), 2));

        item1Layout = findViewById(R.id.ll1);
        item2Layout = findViewById(R.id.ll2);
        item3Layout = findViewById(R.id.ll3);

        item1Layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // With no listener a tap is ignored, and dismiss() is not called.
                if (listener != null) {
                    listener.onItemClick(1);
                    dismiss();//点击, 完成后, 关闭气泡.
                }
            }
        });
        item2Layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null) {
                    // As in row 1, a missing listener means the tap neither reports nor dismisses.
                    listener.onItemClick(2);
                    dismiss();//点击, 完成后, 关闭气泡.
                }
            }
        });
        item3Layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null) {
                    listener.onItemClick(3);
                    dismiss();//点击, 完成后, 关闭气泡.
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // After the base dismissal, forwards to the listener's onShow callback.
        if (listener != null) listener.onShow();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // After the base show, forwards to the listener's onDismiss callback.
        if (listener != null) listener.onDismiss();
    }

    /**
     * Replaces the constructor's listener; passing null makes row taps do nothing.
     */
    public void setOnItemClickListener(AddMoreListener listener) {
        this.listener = listener;
    }
}
