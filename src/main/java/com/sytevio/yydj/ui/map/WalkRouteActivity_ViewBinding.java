/*
 * Fills WalkRouteActivity's two view fields with views found by id under a root view, and clears
 * them on unbind. The one-argument constructor uses the activity's window decor view as the root.
 * findRequiredViewAsType throws, naming the field, when a view is missing or of the wrong type.
 */
package com.sytevio.yydj.ui.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class WalkRouteActivity_ViewBinding implements Unbinder {
  private WalkRouteActivity target;

  @UiThread
  public WalkRouteActivity_ViewBinding(WalkRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkRouteActivity_ViewBinding(WalkRouteActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.walk_map, "field 'mapView'", MapView.class);
    target.walkTitle = Utils.findRequiredViewAsType(source, R.id.walk_title, "field 'walkTitle'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkRouteActivity target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.mapView = null;
    target.walkTitle = null;
  }
}
