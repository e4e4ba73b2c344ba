/*
 * Butter Knife binding for a WatchSettings1_0Activity. Beyond the settings widgets and input
 * fields, it also fills a ShapeLinearLayout and a RelativeLayout that hold the two shuaidao
 * states. Construction looks up every field under one root view and attaches a debouncing listener
 * to three clickable views, all routed to the activity's onClick(View). unbind() clears the fields
 * and the listeners once and rejects a second call.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.NoticesSettingsView2;
import com.sytevio.yydj.view.OpenSettingsLine1View;
import com.sytevio.yydj.view.OpenSettingsLine2View;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.shape.layout.ShapeLinearLayout;

public class WatchSettings1_0Activity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind(), which doubles as the already-unbound marker.
   */
  private WatchSettings1_0Activity target;

  /**
   * This field and the two after it exist so unbind() can detach the click listeners; the activity
   * never receives these views as fields.
   */
  private View viewWatchSettingsClock;

  private View viewIncludeMore;

  private View viewSave;

  /**
   * Uses the window's decor view as the lookup root, which requires the content view to be in
   * place before this runs.
   */
  @UiThread
  public WatchSettings1_0Activity_ViewBinding(WatchSettings1_0Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchSettings1_0Activity_ViewBinding(final WatchSettings1_0Activity target, View source) {
    this.target = target;

    View view;
    target.watchSettingsTitle = Utils.findRequiredViewAsType(source, R.id.watch_settings_title, "field 'watchSettingsTitle'", NormalTitleBar.class);
    target.xueyaTip = Utils.findRequiredViewAsType(source, R.id.xueya_tip, "field 'xueyaTip'", TextView.class);
    target.gaoyaMin = Utils.findRequiredViewAsType(source, R.id.gaoya_min, "field 'gaoyaMin'", EditText.class);
    target.gaoyaMax = Utils.findRequiredViewAsType(source, R.id.gaoya_max, "field 'gaoyaMax'", EditText.class);
    target.diyaMin = Utils.findRequiredViewAsType(source, R.id.diya_min, "field 'diyaMin'", EditText.class);
    target.diyaMax = Utils.findRequiredViewAsType(source, R.id.diya_max, "field 'diyaMax'", EditText.class);
    target.xinlvWarn = Utils.findRequiredViewAsType(source, R.id.xinlv_warn, "field 'xinlvWarn'", OpenSettingsLine1View.class);
    target.xueyaWarn = Utils.findRequiredViewAsType(source, R.id.xueya_warn, "field 'xueyaWarn'", NoticesSettingsView2.class);
    target.setXueyang = Utils.findRequiredViewAsType(source, R.id.set_xueyang, "field 'setXueyang'", OpenSettingsLine1View.class);
    target.setXuetang = Utils.findRequiredViewAsType(source, R.id.set_xuetang, "field 'setXuetang'", OpenSettingsLine2View.class);
    target.setXinfang = Utils.findRequiredViewAsType(source, R.id.set_xinfang, "field 'setXinfang'", OpenSettingsLine1View.class);
    target.setDanguchun = Utils.findRequiredViewAsType(source, R.id.set_danguchun, "field 'setDanguchun'", OpenSettingsLine1View.class);
    target.setGanyou = Utils.findRequiredViewAsType(source, R.id.set_ganyou, "field 'setGanyou'", OpenSettingsLine1View.class);
    target.setNiaosuan = Utils.findRequiredViewAsType(source, R.id.set_niaosuan, "field 'setNiaosuan'", OpenSettingsLine1View.class);
    target.setTiwen = Utils.findRequiredViewAsType(source, R.id.set_tiwen, "field 'setTiwen'", OpenSettingsLine1View.class);
    target.noticesItemShuaiDao = Utils.findRequiredViewAsType(source, R.id.notices_item_t8, "field 'noticesItemShuaiDao'", NoticesSettingsView2.class);
    // These two layout fields must exist in every layout this binding is used with, because both
    // lookups are required.
    target.sll_shuaidao_yes = Utils.findRequiredViewAsType(source, R.id.sll_shuaidao_yes, "field 'sll_shuaidao_yes'", ShapeLinearLayout.class);
    target.rl_shuaidao_no = Utils.findRequiredViewAsType(source, R.id.rl_shuaidao_no, "field 'rl_shuaidao_no'", RelativeLayout.class);
    // Clock, include-more and save all call target.onClick(v) with the clicked view.
    // DebouncingOnClickListener discards a click that arrives too soon after the previous one.
    view = Utils.findRequiredView(source, R.id.watch_settings_clock, "method 'onClick'");
    viewWatchSettingsClock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_settings_include_more, "method 'onClick'");
    viewIncludeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and nulling it first makes the binding single-use: a repeated call finds
    // null and throws IllegalStateException.
    WatchSettings1_0Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null, so it must not run once
    // the bindings are cleared.
    target.watchSettingsTitle = null;
    target.xueyaTip = null;
    target.gaoyaMin = null;
    target.gaoyaMax = null;
    target.diyaMin = null;
    target.diyaMax = null;
    target.xinlvWarn = null;
    target.xueyaWarn = null;
    target.setXueyang = null;
    target.setXuetang = null;
    target.setXinfang = null;
    target.setDanguchun = null;
    target.setGanyou = null;
    target.setNiaosuan = null;
    target.setTiwen = null;
    target.noticesItemShuaiDao = null;
    target.sll_shuaidao_yes = null;
    target.rl_shuaidao_no = null;

    // Removing the listeners releases their captured reference to the activity.
    viewWatchSettingsClock.setOnClickListener(null);
    viewWatchSettingsClock = null;
    viewIncludeMore.setOnClickListener(null);
    viewIncludeMore = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
