/*
 * Fills the widget fields of a DataHealthXinLvCardView from an inflated view tree, and later
 * clears them. The constructor looks up each view by resource id under source and writes it
 * straight into the target's field, so those fields must be visible within this package. unbind
 * drops every reference and may run only once per binding.
 */
package com.sytevio.yydj.view.data_health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.chart.data_health.SeekLineChartView;

public class DataHealthXinLvCardView_ViewBinding implements Unbinder {
  private DataHealthXinLvCardView target;

  @UiThread
  public DataHealthXinLvCardView_ViewBinding(DataHealthXinLvCardView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with that id, or if the view
    // found is not of the given class. The quoted field name is used in that error message.
    target.prompt_title = Utils.findRequiredViewAsType(source, R.id.prompt_title, "field 'prompt_title'", TextView.class);
    target.prompt_desc = Utils.findRequiredViewAsType(source, R.id.prompt_desc, "field 'prompt_desc'", TextView.class);
    target.tv_xinlv_di = Utils.findRequiredViewAsType(source, R.id.tv_xinlv_di, "field 'tv_xinlv_di'", TextView.class);
    target.tv_xinlv_pingjun = Utils.findRequiredViewAsType(source, R.id.tv_xinlv_pingjun, "field 'tv_xinlv_pingjun'", TextView.class);
    target.tv_xinlv_gao = Utils.findRequiredViewAsType(source, R.id.tv_xinlv_gao, "field 'tv_xinlv_gao'", TextView.class);
    target.tv_xinlv_guokuai = Utils.findRequiredViewAsType(source, R.id.tv_xinlv_guokuai, "field 'tv_xinlv_guokuai'", TextView.class);
    target.tv_xinlv_guohuan = Utils.findRequiredViewAsType(source, R.id.tv_xinlv_guohuan, "field 'tv_xinlv_guohuan'", TextView.class);
    target.seekLineChartView = Utils.findRequiredViewAsType(source, R.id.seek_line_chart_view, "field 'seekLineChartView'", SeekLineChartView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHealthXinLvCardView target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prompt_title = null;
    target.prompt_desc = null;
    target.tv_xinlv_di = null;
    target.tv_xinlv_pingjun = null;
    target.tv_xinlv_gao = null;
    target.tv_xinlv_guokuai = null;
    target.tv_xinlv_guohuan = null;
    target.seekLineChartView = null;
    target.ll_bottom = null;
  }
}
