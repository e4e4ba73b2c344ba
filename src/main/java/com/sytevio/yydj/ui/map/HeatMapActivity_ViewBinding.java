/*
 * Looks up HeatMapActivity's views by id, stores them in its fields, and routes clicks from eight
 * of them to the single target.onClick method. Each clickable view is also kept in a private field
 * so unbind can detach its listener later. unbind nulls the activity's fields first, then clears
 * those listeners, and may run only once.
 */
package com.sytevio.yydj.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.MyTextView;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class HeatMapActivity_ViewBinding implements Unbinder {
  private HeatMapActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; each listener captures target, so a
   * view left holding one would keep the activity reachable.
   */
  private View startTraceClickView;
  private View historyTraceClickView;
  private View ivWangdianClickView;
  private View wangdianClickView;
  private View startStopSmoothClickView;
  private View tv1ClickView;
  private View tv2ClickView;
  private View llRefreshClickView;

  /**
   * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
   * layout.
   */
  @UiThread
  public HeatMapActivity_ViewBinding(HeatMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeatMapActivity_ViewBinding(final HeatMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.heat_map, "field 'mapView'", MapView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", MyTextView.class);
    // findRequiredView returns a plain View for attaching the listener, and castView then checks
    // its type for the field; the description string shows up in the exception if the id is
    // missing or the type differs.
    view = Utils.findRequiredView(source, R.id.start_trace, "field 'startTrace' and method 'onClick'");
    target.startTrace = Utils.castView(view, R.id.start_trace, "field 'startTrace'", AppCompatButton.class);
    startTraceClickView = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread re-enables it, so
    // a rapid double tap reaches onClick once. Every listener forwards the clicked view, so
    // onClick must tell sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_trace, "field 'historyTrace' and method 'onClick'");
    target.historyTrace = Utils.castView(view, R.id.history_trace, "field 'historyTrace'", AppCompatButton.class);
    historyTraceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wangdian, "field 'iv_wangdian' and method 'onClick'");
    target.iv_wangdian = Utils.castView(view, R.id.iv_wangdian, "field 'iv_wangdian'", ImageView.class);
    ivWangdianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wangdian, "field 'wangdian' and method 'onClick'");
    target.wangdian = Utils.castView(view, R.id.wangdian, "field 'wangdian'", AppCompatButton.class);
    wangdianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_stop_smooth, "field 'startStopSmooth' and method 'onClick'");
    target.startStopSmooth = Utils.castView(view, R.id.start_stop_smooth, "field 'startStopSmooth'", TextView.class);
    startStopSmoothClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name and gif get no click listener, so they have no matching click-view field and need no
    // listener removal in unbind.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'll_refresh' and method 'onClick'");
    target.ll_refresh = Utils.castView(view, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
    llRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeatMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind call hits the check above and throws.
    this.target = null;

    target.mapView = null;
    target.title = null;
    target.titleRight = null;
    target.startTrace = null;
    target.historyTrace = null;
    target.iv_wangdian = null;
    target.wangdian = null;
    target.startStopSmooth = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv_name = null;
    target.gif = null;
    target.ll_refresh = null;

    // Removes each listener before dropping the reference, so views that outlive the binding no
    // longer point back to the activity.
    startTraceClickView.setOnClickListener(null);
    startTraceClickView = null;
    historyTraceClickView.setOnClickListener(null);
    historyTraceClickView = null;
    ivWangdianClickView.setOnClickListener(null);
    ivWangdianClickView = null;
    wangdianClickView.setOnClickListener(null);
    wangdianClickView = null;
    startStopSmoothClickView.setOnClickListener(null);
    startStopSmoothClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    llRefreshClickView.setOnClickListener(null);
    llRefreshClickView = null;
  }
}
