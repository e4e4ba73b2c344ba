/*
 * Connects ActivitySalesOutlets' annotated fields to the views with matching ids and routes clicks
 * on the three area rows and the search button to its onClick. unbind reverses both, clearing the
 * fields and removing the listeners.
 */
package com.sytevio.yydj.ui.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.tab_layout.RoundTabLayout;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ActivitySalesOutlets_ViewBinding implements Unbinder {
    private ActivitySalesOutlets target;

    /**
     * Kept so that unbind can detach the listeners it attached.
     */
    private View area1View;
    private View area2View;
    private View area3View;
    private View searchView;

    @UiThread
    public ActivitySalesOutlets_ViewBinding(ActivitySalesOutlets target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySalesOutlets_ViewBinding(final ActivitySalesOutlets target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class fails here, and the quoted field name appears
        // in the exception message.
        target.tvArea1 = Utils.findRequiredViewAsType(source, R.id.tvArea1, "field 'tvArea1'", TextView.class);
        target.tvArea2 = Utils.findRequiredViewAsType(source, R.id.tvArea2, "field 'tvArea2'", TextView.class);
        target.tvArea3 = Utils.findRequiredViewAsType(source, R.id.tvArea3, "field 'tvArea3'", TextView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RoundTabLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);

        area1View = Utils.findRequiredView(source, R.id.ll_area1, "method 'onClick'");
        // The debouncing listener ignores a click that follows another one too closely, so a
        // double tap does not send two area requests or searches.
        area1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

        area2View = Utils.findRequiredView(source, R.id.ll_area2, "method 'onClick'");
        area2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

        area3View = Utils.findRequiredView(source, R.id.ll_area3, "method 'onClick'");
        area3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

        searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySalesOutlets target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvArea1 = null;
        target.tvArea2 = null;
        target.tvArea3 = null;
        target.ll_search = null;
        target.title = null;
        target.mapView = null;
        target.tabLayout = null;
        target.recycleView = null;

        // Listeners are removed so the views no longer hold references to the activity.
        area1View.setOnClickListener(null);
        area1View = null;
        area2View.setOnClickListener(null);
        area2View = null;
        area3View.setOnClickListener(null);
        area3View = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
