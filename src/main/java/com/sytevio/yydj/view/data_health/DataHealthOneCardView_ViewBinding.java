/*
 * Attaches four child views of a card layout to the matching fields of a DataHealthOneCardView,
 * and later detaches them. The constructor looks up each view by resource id inside the source
 * view and stores it on the target. unbind may run only once, and it drops every reference the
 * constructor set.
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

public class DataHealthOneCardView_ViewBinding implements Unbinder {
  private DataHealthOneCardView target;

  @UiThread
  public DataHealthOneCardView_ViewBinding(DataHealthOneCardView target, View source) {
    // The target is kept so unbind can clear the same object. A missing id, or a view of another
    // type, makes findRequiredViewAsType throw with the field name in its message.
    this.target = target;

    target.prompt_title = Utils.findRequiredViewAsType(source, R.id.prompt_title, "field 'prompt_title'", TextView.class);
    target.seekLineChartView = Utils.findRequiredViewAsType(source, R.id.seek_line_chart_view, "field 'seekLineChartView'", SeekLineChartView.class);
    target.dataHealthCardBottomView = Utils.findRequiredViewAsType(source, R.id.data_health_bottom_view, "field 'dataHealthCardBottomView'", DataHealthCardBottomView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHealthOneCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled here, any later unbind call fails the check above.
    this.target = null;

    target.prompt_title = null;
    target.seekLineChartView = null;
    target.dataHealthCardBottomView = null;
    target.ll_bottom = null;
  }
}
