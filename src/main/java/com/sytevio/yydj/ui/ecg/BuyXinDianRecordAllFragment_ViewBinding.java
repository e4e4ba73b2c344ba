/*
 * Binds a fragment's list and pull-to-refresh views from the given root view into its fields, and
 * clears them again on unbind; the constructor must run before either field is read.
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

public class BuyXinDianRecordAllFragment_ViewBinding implements Unbinder {
    private BuyXinDianRecordAllFragment target;

    @UiThread
    public BuyXinDianRecordAllFragment_ViewBinding(BuyXinDianRecordAllFragment target, View source) {
        this.target = target;

        // Both lookups throw if the root lacks the id or holds a view of another type, so a layout
        // change fails here rather than as a later null field.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_fm_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BuyXinDianRecordAllFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.swipeRefreshLayout = null;
    }
}
