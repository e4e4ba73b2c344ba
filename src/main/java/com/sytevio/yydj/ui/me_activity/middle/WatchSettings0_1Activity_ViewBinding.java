/*
 * Wires a WatchSettings0_1Activity's annotated fields and click handling to the views of its
 * layout through Butter Knife. The constructor fills every field from a root view. It then gives
 * three views a debouncing click listener that forwards to the activity's single onClick(View).
 * unbind() undoes both steps and may run only once; the target reference is the state that shows
 * whether the bindings are still live.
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

public class WatchSettings0_1Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private WatchSettings0_1Activity target;

  /**
   * This and the next two views are held only so unbind() can remove their click listeners; none
   * of them is stored in a field of the activity.
   */
  private View viewWatchSettingsClock;

  private View viewIncludeMore;

  private View viewSave;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  @UiThread
  public WatchSettings0_1Activity_ViewBinding(WatchSettings0_1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchSettings0_1Activity_ViewBinding(final WatchSettings0_1Activity target, View source) {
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
    // The clock, include-more and save views share one handler, target.onClick(v), which receives
    // the clicked view to tell them apart; the debouncing listener drops clicks that follow too
    // quickly.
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
    // Reading target and clearing it before any other work makes a second call hit the null check
    // and throw.
    WatchSettings0_1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching each listener drops the anonymous listener's reference to the activity, so views
    // that outlive the activity do not keep it reachable.
    viewWatchSettingsClock.setOnClickListener(null);
    viewWatchSettingsClock = null;
    viewIncludeMore.setOnClickListener(null);
    viewIncludeMore = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
