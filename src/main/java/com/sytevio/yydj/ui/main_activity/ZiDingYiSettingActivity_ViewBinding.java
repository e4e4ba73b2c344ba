/*
 * Finds the title bar, six label texts, the save button and six toggle chips in the activity's
 * view tree and assigns them to the activity's fields, then nulls them all again on unbind. It
 * sets no click listeners, because the activity attaches its own in initListener, so the only
 * reference it holds is the target.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ZiDingYiSettingActivity_ViewBinding implements Unbinder {
  private ZiDingYiSettingActivity target;

  @UiThread
  public ZiDingYiSettingActivity_ViewBinding(ZiDingYiSettingActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiDingYiSettingActivity_ViewBinding(ZiDingYiSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested type; the quoted
    // string names the field in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv1_1 = Utils.findRequiredViewAsType(source, R.id.tv1_1, "field 'tv1_1'", TextView.class);
    target.tv1_2 = Utils.findRequiredViewAsType(source, R.id.tv1_2, "field 'tv1_2'", TextView.class);
    target.tv1_3 = Utils.findRequiredViewAsType(source, R.id.tv1_3, "field 'tv1_3'", TextView.class);
    target.tv1_4 = Utils.findRequiredViewAsType(source, R.id.tv1_4, "field 'tv1_4'", TextView.class);
    target.tv1_5 = Utils.findRequiredViewAsType(source, R.id.tv1_5, "field 'tv1_5'", TextView.class);
    target.tv1_6 = Utils.findRequiredViewAsType(source, R.id.tv1_6, "field 'tv1_6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiDingYiSettingActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv_save = null;
    target.tv1_1 = null;
    target.tv1_2 = null;
    target.tv1_3 = null;
    target.tv1_4 = null;
    target.tv1_5 = null;
    target.tv1_6 = null;
  }
}
