/*
 * Connects the map screen's layout views to fields of AMapActivity, and routes four clickable
 * views to its onMapTitleClick handler; unbind undoes all of it. Lookups go through ButterKnife's
 * Utils, which throws when a required view is missing or has the wrong type, naming the field from
 * the description string. Each click listener is a DebouncingOnClickListener, which suppresses a
 * second click that arrives in quick succession. Views that carry listeners are also kept in this
 * object's own fields, so unbind can still detach them after the target's fields are cleared.
 */
package com.sytevio.yydj.ui.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class AMapActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks a binding that has already
     * been released.
     */
    private AMapActivity target;

    private View viewMapSave;

    private View viewLocationCurrent;

    private View viewLocationHistory;

    private View viewLocationSearch;

    @UiThread
    public AMapActivity_ViewBinding(AMapActivity target) {
        // Uses the window's decor view as the root, so each bound id may sit anywhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AMapActivity_ViewBinding(final AMapActivity target, View source) {
        this.target = target;

        View view;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.amapTitle = Utils.findRequiredViewAsType(source, R.id.amap_title, "field 'amapTitle'", NormalTitleBar.class);
        target.mapAddress = Utils.findRequiredViewAsType(source, R.id.map_address, "field 'mapAddress'", TextView.class);
        target.mapInput = Utils.findRequiredViewAsType(source, R.id.map_input, "field 'mapInput'", EditText.class);
        // map_save is both bound to the mapSave field and given a click listener, so it is looked
        // up once as a plain View and cast to TextView afterwards.
        view = Utils.findRequiredView(source, R.id.map_save, "field 'mapSave' and method 'onMapTitleClick'");
        target.mapSave = Utils.castView(view, R.id.map_save, "field 'mapSave'", TextView.class);
        viewMapSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapTitleClick(v);
            }
        });
        target.fanweiSwitchcompat = Utils.findRequiredViewAsType(source, R.id.fanwei_switchcompat, "field 'fanweiSwitchcompat'", SwitchCompat.class);
        target.t3Value = Utils.findRequiredViewAsType(source, R.id.t3_value, "field 't3Value'", TextView.class);
        target.ll_choose_device = Utils.findRequiredViewAsType(source, R.id.ll_choose_device, "field 'll_choose_device'", LinearLayout.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
        // location_current, location_history and location_search have no target fields; they serve
        // only as click sources, and the View references kept here are the only ones held.
        view = Utils.findRequiredView(source, R.id.location_current, "method 'onMapTitleClick'");
        viewLocationCurrent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapTitleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_history, "method 'onMapTitleClick'");
        viewLocationHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapTitleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_search, "method 'onMapTitleClick'");
        viewLocationSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapTitleClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AMapActivity target = this.target;
        // A second unbind call throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.amapTitle = null;
        target.mapAddress = null;
        target.mapInput = null;
        target.mapSave = null;
        target.fanweiSwitchcompat = null;
        target.t3Value = null;
        target.ll_choose_device = null;
        target.iv_arrow = null;
        target.tv_device_name = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        viewMapSave.setOnClickListener(null);
        viewMapSave = null;
        viewLocationCurrent.setOnClickListener(null);
        viewLocationCurrent = null;
        viewLocationHistory.setOnClickListener(null);
        viewLocationHistory = null;
        viewLocationSearch.setOnClickListener(null);
        viewLocationSearch = null;
    }
}
