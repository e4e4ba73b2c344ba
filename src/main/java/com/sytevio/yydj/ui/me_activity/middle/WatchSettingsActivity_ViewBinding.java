/*
 * Binds a WatchSettingsActivity's widgets to its layout with Butter Knife. It covers the settings
 * rows and input fields, the tuowan and shuimian notice items, and several plain View fields for a
 * switch and three gray views. The constructor resolves all fields from a root view, then attaches
 * a debouncing click listener to three views whose clicks go to the activity's onClick(View).
 * unbind() nulls the fields and detaches the listeners, and it may be called only once; the target
 * reference records whether bindings are still active.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.widget.EditText;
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

public class WatchSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; cleared by unbind() so a repeated unbind can be detected.
   */
  private WatchSettingsActivity target;

  /**
   * Held together with the next two fields purely so unbind() can remove the listeners; the
   * activity has no field for them.
   */
  private View viewWatchSettingsClock;

  private View viewIncludeMore;

  private View viewSave;

  /**
   * Lookups start at the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public WatchSettingsActivity_ViewBinding(WatchSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchSettingsActivity_ViewBinding(final WatchSettingsActivity target, View source) {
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
    target.notices_item_tuowan = Utils.findRequiredViewAsType(source, R.id.notices_item_tuowan, "field 'notices_item_tuowan'", NoticesSettingsView2.class);
    // Untyped required lookups check only that the id exists and assign the result as a plain
    // View, so the layout may use any view class for these ids.
    target.view_switch_tuowan = Utils.findRequiredView(source, R.id.view_switch_tuowan, "field 'view_switch_tuowan'");
    target.notices_item_shuimian = Utils.findRequiredViewAsType(source, R.id.notices_item_shuimian, "field 'notices_item_shuimian'", NoticesSettingsView2.class);
    target.view_gray_shuaidao = Utils.findRequiredView(source, R.id.view_gray_shuaidao, "field 'view_gray_shuaidao'");
    target.view_gray_shuimian = Utils.findRequiredView(source, R.id.view_gray_shuimian, "field 'view_gray_shuimian'");
    target.view_gray_tuowan = Utils.findRequiredView(source, R.id.view_gray_tuowan, "field 'view_gray_tuowan'");
    // All three click targets forward to the single target.onClick(v), which receives the clicked
    // view to distinguish them; the debouncing listener suppresses clicks that come too quickly
    // after another.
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
    // The target is read and nulled before anything else, so a second call meets the null check
    // and throws instead of repeating the cleanup.
    WatchSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field, plain View ones included, is set to null, and activity code running
    // afterwards sees null.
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
    target.notices_item_tuowan = null;
    target.view_switch_tuowan = null;
    target.notices_item_shuimian = null;
    target.view_gray_shuaidao = null;
    target.view_gray_shuimian = null;
    target.view_gray_tuowan = null;

    // Clearing the listeners drops each anonymous listener's hold on the activity, so a view that
    // outlives the activity does not keep it in memory.
    viewWatchSettingsClock.setOnClickListener(null);
    viewWatchSettingsClock = null;
    viewIncludeMore.setOnClickListener(null);
    viewIncludeMore = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
