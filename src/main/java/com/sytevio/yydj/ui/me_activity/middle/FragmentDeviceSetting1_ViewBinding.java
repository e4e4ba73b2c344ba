/*
 * Looks up each annotated view in the fragment's inflated layout by id, checks its type and
 * assigns it to the matching fragment field. It routes clicks on the three clickable views to
 * FragmentDeviceSetting1.onClick through DebouncingOnClickListener. Those three views are also
 * kept here so unbind can detach their listeners. unbind clears every field it set and refuses a
 * second call by throwing IllegalStateException.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.EmptyLayout;
import com.sytevio.yydj.view.OpenSettingsLine1View;
import com.jaydenxiao.common.shape.layout.ShapeLinearLayout;

public class FragmentDeviceSetting1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private FragmentDeviceSetting1 target;

  /**
   * Kept so unbind can remove the click listener. The same view is also stored in target.naozhong.
   */
  private View naozhongView;

  private View dingweiView;

  private View llCeliangTimeView;

  @UiThread
  public FragmentDeviceSetting1_ViewBinding(final FragmentDeviceSetting1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a mismatched layout fails here at bind time.
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.xinlv = Utils.findRequiredViewAsType(source, R.id.xinlv, "field 'xinlv'", OpenSettingsLine1View.class);
    target.xueyang = Utils.findRequiredViewAsType(source, R.id.xueyang, "field 'xueyang'", OpenSettingsLine1View.class);
    target.tiwen = Utils.findRequiredViewAsType(source, R.id.tiwen, "field 'tiwen'", OpenSettingsLine1View.class);
    target.gaoya = Utils.findRequiredViewAsType(source, R.id.gaoya, "field 'gaoya'", OpenSettingsLine1View.class);
    target.diya = Utils.findRequiredViewAsType(source, R.id.diya, "field 'diya'", OpenSettingsLine1View.class);
    target.shuaidao = Utils.findRequiredViewAsType(source, R.id.shuaidao, "field 'shuaidao'", OpenSettingsLine1View.class);
    view = Utils.findRequiredView(source, R.id.naozhong, "field 'naozhong' and method 'onClick'");
    target.naozhong = Utils.castView(view, R.id.naozhong, "field 'naozhong'", ShapeLinearLayout.class);
    naozhongView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until it re-enables on
    // the next main-thread pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingwei, "field 'dingwei' and method 'onClick'");
    target.dingwei = Utils.castView(view, R.id.dingwei, "field 'dingwei'", ShapeLinearLayout.class);
    dingweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch gets no listener here. The fragment attaches its own in initListeners.
    target.switch_dingshi = Utils.findRequiredViewAsType(source, R.id.switch_dingshi, "field 'switch_dingshi'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_celiang_time, "field 'll_celiang_time' and method 'onClick'");
    target.ll_celiang_time = Utils.castView(view, R.id.ll_celiang_time, "field 'll_celiang_time'", LinearLayout.class);
    llCeliangTimeView = view;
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
    FragmentDeviceSetting1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind finds null and throws before touching anything.
    this.target = null;

    target.empty_layout = null;
    target.xinlv = null;
    target.xueyang = null;
    target.tiwen = null;
    target.gaoya = null;
    target.diya = null;
    target.shuaidao = null;
    target.naozhong = null;
    target.dingwei = null;
    target.switch_dingshi = null;
    target.ll_celiang_time = null;

    // Removing the listeners drops the anonymous objects that captured target.
    naozhongView.setOnClickListener(null);
    naozhongView = null;
    dingweiView.setOnClickListener(null);
    dingweiView = null;
    llCeliangTimeView.setOnClickListener(null);
    llCeliangTimeView = null;
  }
}
