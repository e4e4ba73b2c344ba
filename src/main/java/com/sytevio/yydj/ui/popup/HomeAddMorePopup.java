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
     * onItemClick gets 1, 2 or 3 for rows ll1, ll2 and ll3. onShow and onDismiss come from G() and
     * I(), after the super call.
     */
    public interface AddMoreListener {
        void onShow();

        void onDismiss();

        void onItemClick(int indexOfTequest);
    }

    LinearLayout item1Layout;
    LinearLayout item2Layout;
    LinearLayout item3Layout;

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
    protected void F() {
        super.F();
        X(Color.WHITE);
        a0(XPopupUtils.p(getContext(), 6));
        Z(Color.GRAY);
        W(XPopupUtils.p(getContext(), 8));
        U(XPopupUtils.p(getContext(), 9));
        V(XPopupUtils.p(getContext(), 2));

        item1Layout = findViewById(R.id.ll1);
        item2Layout = findViewById(R.id.ll2);
        item3Layout = findViewById(R.id.ll3);

        item1Layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // With no listener a tap is ignored, and p() is not called.
                if (listener != null) {
                    listener.onItemClick(1);
                    p();//点击, 完成后, 关闭气泡.
                }
            }
        });
        item2Layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null) {
                    listener.onItemClick(2);
                    p();//点击, 完成后, 关闭气泡.
                }
            }
        });
        item3Layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null) {
                    listener.onItemClick(3);
                    p();//点击, 完成后, 关闭气泡.
                }
            }
        });
    }

    @Override
    protected void G() {
        super.G();
        if (listener != null) listener.onShow();
    }

    @Override
    protected void I() {
        super.I();
        if (listener != null) listener.onDismiss();
    }

    /**
     * This replaces the constructor's listener. It is read on each tap, so a later call takes
     * effect immediately.
     */
    public void setOnItemClickListener(AddMoreListener listener) {
        this.listener = listener;
    }
}
