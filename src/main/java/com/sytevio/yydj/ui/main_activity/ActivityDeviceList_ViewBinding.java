/*
 * Binds ActivityDeviceList's empty layout, title bar, RecyclerView and SmartRefreshLayout to their
 * layout ids and releases them on unbind. The one-argument constructor searches the activity
 * window's decor view. Each required lookup throws, naming the field, if the id is absent or the
 * view is of another type. After unbind clears target, another unbind call throws instead of
 * touching the fields again.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.EmptyLayout;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDeviceList_ViewBinding implements Unbinder {
  private ActivityDeviceList target;

  @UiThread
  public ActivityDeviceList_ViewBinding(ActivityDeviceList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDeviceList_ViewBinding(ActivityDeviceList target, View source) {
    this.target = target;

    // Every @BindView field in ActivityDeviceList is assigned here; a field left out would stay
    // null when initView uses it.
    target.empty_layout=Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.title=Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);;
    target.recyclerView=Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);;
    target.smartRefreshLayout=Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);;


  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDeviceList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_layout = null;
    target.title=null;
    target.recyclerView=null;
    target.smartRefreshLayout=null;
  }

}
