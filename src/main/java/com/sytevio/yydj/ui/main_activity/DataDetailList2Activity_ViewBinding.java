/*
 * Connects DataDetailList2Activity's annotated view fields to views in its layout and sends clicks
 * on the date selector to the activity's onClick. unbind nulls those fields and removes the
 * listener, and a second call to it throws.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class DataDetailList2Activity_ViewBinding implements Unbinder {
    private DataDetailList2Activity target;

    private View viewSelectDate;

    @UiThread
    public DataDetailList2Activity_ViewBinding(DataDetailList2Activity target) {
        // Looks views up under the window's decor view, which covers the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataDetailList2Activity_ViewBinding(final DataDetailList2Activity target, View source) {
        this.target = target;

        View view;
        target.dataDetailListTitle = Utils.findRequiredViewAsType(source, R.id.data_detail_list_title, "field 'dataDetailListTitle'", NormalTitleBar.class);
        // Fails with an exception naming the field and method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
        target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
        // Stored so that unbind can clear the listener later.
        viewSelectDate = view;
        // The debouncing listener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.selectDateText = Utils.findRequiredViewAsType(source, R.id.select_date_text, "field 'selectDateText'", TextView.class);
        target.dataListRv = Utils.findRequiredViewAsType(source, R.id.data_list_rv, "field 'dataListRv'", RecyclerView.class);
        target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataDetailList2Activity target = this.target;
        // Guards against a second call to unbind, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataDetailListTitle = null;
        target.selectDate = null;
        target.selectDateText = null;
        target.dataListRv = null;
        target.swipeContent = null;

        // Clearing the listener releases its reference to the activity.
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
    }
}
