/*
 * Attaches the thirteen views that DataHealthSleepView.init writes to, and detaches them on
 * unbind. They are the line chart, three bottom rows, three duration texts, the pie chart, the
 * clickable bottom row, the prompt text and three weekly counters. DataHealthSleepView is a plain
 * object rather than a view, so the caller passes the root view to search. A lookup throws if an
 * id is missing or the view has the wrong type.
 */
package com.sytevio.yydj.view.data_health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.chart.data_health.SeekLineChartView;

public class DataHealthSleepView_ViewBinding implements Unbinder {
  private DataHealthSleepView target;

  /**
   * Every field must be resolved here before init runs, because init writes to each of them.
   */
  @UiThread
  public DataHealthSleepView_ViewBinding(DataHealthSleepView target, View source) {
    this.target = target;

    // The first failed lookup throws and ends the constructor. Fields assigned before it stay set,
    // and later ones stay null.
    target.seekLineChartView = Utils.findRequiredViewAsType(source, R.id.seek_line_chart_view, "field 'seekLineChartView'", SeekLineChartView.class);
    target.bottom1 = Utils.findRequiredViewAsType(source, R.id.bottom1, "field 'bottom1'", DataHealthSleepBottomView.class);
    target.bottom2 = Utils.findRequiredViewAsType(source, R.id.bottom2, "field 'bottom2'", DataHealthSleepBottomView.class);
    target.bottom3 = Utils.findRequiredViewAsType(source, R.id.bottom3, "field 'bottom3'", DataHealthSleepBottomView.class);
    target.sleep_time1 = Utils.findRequiredViewAsType(source, R.id.sleep_time1, "field 'sleep_time1'", TextView.class);
    target.sleep_time2 = Utils.findRequiredViewAsType(source, R.id.sleep_time2, "field 'sleep_time2'", TextView.class);
    target.sleep_time3 = Utils.findRequiredViewAsType(source, R.id.sleep_time3, "field 'sleep_time3'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'chart'", PieChart.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.prompt_desc = Utils.findRequiredViewAsType(source, R.id.prompt_desc, "field 'prompt_desc'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHealthSleepView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, any repeated unbind throws the already-cleared exception.
    this.target = null;

    // After these lines the DataHealthSleepView object no longer holds its views, so init must not
    // be called on it again.
    target.seekLineChartView = null;
    target.bottom1 = null;
    target.bottom2 = null;
    target.bottom3 = null;
    target.sleep_time1 = null;
    target.sleep_time2 = null;
    target.sleep_time3 = null;
    target.chart = null;
    target.ll_bottom = null;
    target.prompt_desc = null;
    target.tv_num = null;
    target.tv_1 = null;
    target.tv_2 = null;
  }
}
