/*
 * Binds the four widget fields of a DataHealthYunDongCardView to views found by id under source,
 * and clears them on unbind. Fields are assigned directly, so they must stay visible within this
 * package.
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

public class DataHealthYunDongCardView_ViewBinding implements Unbinder {
  private DataHealthYunDongCardView target;

  @UiThread
  public DataHealthYunDongCardView_ViewBinding(DataHealthYunDongCardView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field.
    target.count_1 = Utils.findRequiredViewAsType(source, R.id.count_1, "field 'count_1'", TextView.class);
    target.count_2 = Utils.findRequiredViewAsType(source, R.id.count_2, "field 'count_2'", TextView.class);
    target.seekLineChartView = Utils.findRequiredViewAsType(source, R.id.seek_line_chart_view, "field 'seekLineChartView'", SeekLineChartView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHealthYunDongCardView target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count_1 = null;
    target.count_2 = null;
    target.seekLineChartView = null;
    target.ll_bottom = null;
  }
}
