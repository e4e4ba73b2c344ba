/*
 * Binds the activity's title bar, list and swipe-refresh layout to their view ids, and sets them
 * back to null on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if an id is absent or has the wrong type, and the message names the
 * field.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class BuyXinDianRecordActivity_ViewBinding implements Unbinder {
    private BuyXinDianRecordActivity target;

    @UiThread
    public BuyXinDianRecordActivity_ViewBinding(BuyXinDianRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyXinDianRecordActivity_ViewBinding(BuyXinDianRecordActivity target, View source) {
        this.target = target;

        target.meCareTitle = Utils.findRequiredViewAsType(source, R.id.me_care_title, "field 'meCareTitle'", NormalTitleBar.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_fm_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BuyXinDianRecordActivity target = this.target;
        // A second unbind throws because the first call clears target. After unbind the activity's
        // bound fields are null, which is why its callbacks null-check swipeRefreshLayout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meCareTitle = null;
        target.recycler_view = null;
        target.swipeRefreshLayout = null;
    }
}
