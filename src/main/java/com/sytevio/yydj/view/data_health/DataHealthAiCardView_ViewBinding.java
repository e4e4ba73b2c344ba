/*
 * Connects the seven view fields of a DataHealthAiCardView to views found by id under a given
 * source view, and clears them again on unbind. The source must be passed in because the target is
 * a plain object, not a View.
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

public class DataHealthAiCardView_ViewBinding implements Unbinder {
  private DataHealthAiCardView target;

  @UiThread
  public DataHealthAiCardView_ViewBinding(DataHealthAiCardView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, stops binding with an
    // exception whose message names the field in the quoted string.
    target.prompt_title = Utils.findRequiredViewAsType(source, R.id.prompt_title, "field 'prompt_title'", TextView.class);
    target.ll_prompt_title = Utils.findRequiredViewAsType(source, R.id.ll_prompt_title, "field 'll_prompt_title'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_bottom_tips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tv_bottom_tips'", TextView.class);
    target.dataHealthCardBottomView = Utils.findRequiredViewAsType(source, R.id.data_health_bottom_view, "field 'dataHealthCardBottomView'", DataHealthCardBottomView.class);
    target.seekLineChartView = Utils.findRequiredViewAsType(source, R.id.seek_line_chart_view, "field 'seekLineChartView'", SeekLineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHealthAiCardView target = this.target;
    // Unbinding twice throws, since the first call sets target to null; nulling the fields below
    // drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prompt_title = null;
    target.ll_prompt_title = null;
    target.ll_bottom = null;
    target.tv_look = null;
    target.tv_bottom_tips = null;
    target.dataHealthCardBottomView = null;
    target.seekLineChartView = null;
  }
}
