/*
 * Wires a WatchSettings0_0Activity to its layout for ButterKnife: the constructor looks up each
 * view by resource id, stores it in the activity's fields, and attaches a click listener to three
 * controls. All three listeners forward to the activity's single onClick, so the activity tells
 * them apart by the clicked view. unbind reverses this: it nulls the fields, detaches the
 * listeners and marks the binding cleared, so it may run only once per instance.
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

public class WatchSettings0_0Activity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null and refuses a second call.
   */
  private WatchSettings0_0Activity target;

  /**
   * Kept only so unbind can detach the listener it attached.
   */
  private View watchSettingsClockView;

  private View watchSettingsIncludeMoreView;

  private View saveView;

  @UiThread
  public WatchSettings0_0Activity_ViewBinding(WatchSettings0_0Activity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchSettings0_0Activity_ViewBinding(final WatchSettings0_0Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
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
    // The layout id notices_item_t8 does not match the field name, so a rename on either side must
    // keep both in step.
    target.noticesItemShuaiDao = Utils.findRequiredViewAsType(source, R.id.notices_item_t8, "field 'noticesItemShuaiDao'", NoticesSettingsView2.class);
    View view;
    // The same onClick receives clicks from all three views, so adding a clickable view here also
    // needs a matching case there.
    view = Utils.findRequiredView(source, R.id.watch_settings_clock, "method 'onClick'");
    watchSettingsClockView = view;
    // The debouncing listener drops further clicks until the main looper runs again, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_settings_include_more, "method 'onClick'");
    watchSettingsIncludeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchSettings0_0Activity target = this.target;
    // A second unbind on the same binding fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding reads as unbound from this point on.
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

    // Detaching the listeners drops their hold on the activity, which each anonymous listener
    // captured.
    watchSettingsClockView.setOnClickListener(null);
    watchSettingsClockView = null;
    watchSettingsIncludeMoreView.setOnClickListener(null);
    watchSettingsIncludeMoreView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
