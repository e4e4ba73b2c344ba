/*
 * Finds the activity's map view and title bar by id under a root view and stores them in its
 * fields, then clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root; findRequiredViewAsType throws if a view is missing or has the wrong type.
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

public class DianZiWeiLanDetailActivity_ViewBinding implements Unbinder {
  private DianZiWeiLanDetailActivity target;

  @UiThread
  public DianZiWeiLanDetailActivity_ViewBinding(DianZiWeiLanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianZiWeiLanDetailActivity_ViewBinding(DianZiWeiLanDetailActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.weilan_map, "field 'mapView'", MapView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianZiWeiLanDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.title = null;
  }
}
