/*
 * Binds the views with the XinDianBuyActivity ids to its fields, using Butter Knife's helpers, and
 * releases them again. A binding holds one target from construction until unbind. After that it
 * clears every bound field and refuses a second unbind.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class XinDianBuyActivity_ViewBinding implements Unbinder {
  private XinDianBuyActivity target;

  @UiThread
  public XinDianBuyActivity_ViewBinding(XinDianBuyActivity target) {
    // An activity binds against its window's decor view, which contains the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinDianBuyActivity_ViewBinding(XinDianBuyActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is absent from the layout or the view has another type,
    // so a layout change shows up when the screen binds rather than later.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // view_my_bar is declared as a plain View, so no type check or cast is done.
    target.view_my_bar = Utils.findRequiredView(source, R.id.view_my_bar, "field 'view_my_bar'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_buy_jilu_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_jilu_num, "field 'tv_buy_jilu_num'", TextView.class);
    target.tv_shegnyu_num = Utils.findRequiredViewAsType(source, R.id.tv_shegnyu_num, "field 'tv_shegnyu_num'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.ll_goumai_jilu = Utils.findRequiredViewAsType(source, R.id.ll_goumai_jilu, "field 'll_goumai_jilu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinDianBuyActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once they are unbound.
    target.iv_back = null;
    target.recyclerView = null;
    target.view_my_bar = null;
    target.tv_title = null;
    target.tv_buy = null;
    target.tv_buy_jilu_num = null;
    target.tv_shegnyu_num = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.ll_goumai_jilu = null;
  }
}
