/*
 * Binds AMapHistoryActivity's title bar and history RecyclerView fields from its layout, and
 * clears them on unbind; no click listeners are set. Lookups throw if either id is missing or
 * holds a different view type.
 */
package com.sytevio.yydj.ui.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class AMapHistoryActivity_ViewBinding implements Unbinder {
    private AMapHistoryActivity target;

    @UiThread
    public AMapHistoryActivity_ViewBinding(AMapHistoryActivity target) {
        // The single-argument form looks the views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AMapHistoryActivity_ViewBinding(AMapHistoryActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        target.amapHistoryRv = Utils.findRequiredViewAsType(source, R.id.amap_history_rv, "field 'amapHistoryRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AMapHistoryActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.amapHistoryRv = null;
    }
}
