/*
 * Binds six required views of a MainActivityNew to its fields by id and clears them again in
 * unbind; no click listeners are attached.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sytevio.yydj.R;

public class MainActivityNew_ViewBinding implements Unbinder {
  private MainActivityNew target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public MainActivityNew_ViewBinding(MainActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityNew_ViewBinding(MainActivityNew target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.rl_yindao = Utils.findRequiredViewAsType(source, R.id.rl_yindao, "field 'rl_yindao'", RelativeLayout.class);
    target.iv_yindao = Utils.findRequiredViewAsType(source, R.id.iv_yindao, "field 'iv_yindao'", ImageView.class);
    target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    // v_zhanwei is looked up as a plain View, with no type check.
    target.v_zhanwei = Utils.findRequiredView(source, R.id.v_zhanwei, "field 'v_zhanwei'");
  }

  /**
   * A second call throws IllegalStateException because target is already null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivityNew target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.rl_yindao = null;
    target.iv_yindao = null;
    target.tv_jump = null;
    target.tv_next = null;
    target.v_zhanwei = null;
  }
}
