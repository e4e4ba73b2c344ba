/*
 * Attaches the seven views that DataHealthTiWenCardView.init reads, and clears them on unbind.
 * They are the title, the prompt, three count texts, the line chart and the bottom row. The caller
 * passes the root view to search because the target is a plain object. A missing id or a wrong
 * view type throws.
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

public class DataHealthTiWenCardView_ViewBinding implements Unbinder {
  private DataHealthTiWenCardView target;

  @UiThread
  public DataHealthTiWenCardView_ViewBinding(DataHealthTiWenCardView target, View source) {
    this.target = target;

    // Lookups run in this order, and the first failure ends the constructor. Earlier fields stay
    // assigned and later ones stay null.
    target.prompt_title = Utils.findRequiredViewAsType(source, R.id.prompt_title, "field 'prompt_title'", TextView.class);
    target.prompt_desc = Utils.findRequiredViewAsType(source, R.id.prompt_desc, "field 'prompt_desc'", TextView.class);
    target.tv_tiwen_di = Utils.findRequiredViewAsType(source, R.id.tv_tiwen_di, "field 'tv_tiwen_di'", TextView.class);
    target.tv_tiwen_pingjun = Utils.findRequiredViewAsType(source, R.id.tv_tiwen_pingjun, "field 'tv_tiwen_pingjun'", TextView.class);
    target.tv_tiwen_gao = Utils.findRequiredViewAsType(source, R.id.tv_tiwen_gao, "field 'tv_tiwen_gao'", TextView.class);
    target.seekLineChartView = Utils.findRequiredViewAsType(source, R.id.seek_line_chart_view, "field 'seekLineChartView'", SeekLineChartView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  /**
   * unbind may run only once per binding; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataHealthTiWenCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.prompt_title = null;
    target.prompt_desc = null;
    target.tv_tiwen_di = null;
    target.tv_tiwen_pingjun = null;
    target.tv_tiwen_gao = null;
    target.seekLineChartView = null;
    target.ll_bottom = null;
  }
}
