/*
 * Connects the week history fragment to its layout. It looks up twelve views by id in the given
 * root, puts them into the fragment's fields, and sends clicks on the report, previous and next
 * views to the fragment's onClick. unbind undoes all of this, clearing the fields and listeners so
 * the views stop referring to the fragment. A second unbind throws.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.ItemLineProgressView;

public class WeekHealthHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WeekHealthHistoryFragment target;

  /**
   * Kept, like the two fields after it, so unbind can remove the listener it attached.
   */
  private View viewReport;

  private View viewIvLast;

  private View viewIvNext;

  @UiThread
  public WeekHealthHistoryFragment_ViewBinding(final WeekHealthHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's lookup throws if the id is missing or the view has another type, and the
    // string names the field in that error message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.pie_chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pie_chart'", PieChart.class);
    target.pie_chart2 = Utils.findRequiredViewAsType(source, R.id.pie_chart2, "field 'pie_chart2'", PieChart.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.health_progress = Utils.findRequiredViewAsType(source, R.id.health_progress, "field 'health_progress'", ItemLineProgressView.class);
    target.sub_progress = Utils.findRequiredViewAsType(source, R.id.sub_progress, "field 'sub_progress'", ItemLineProgressView.class);
    target.poor_progress = Utils.findRequiredViewAsType(source, R.id.poor_progress, "field 'poor_progress'", ItemLineProgressView.class);
    target.un_know_progress = Utils.findRequiredViewAsType(source, R.id.un_know_progress, "field 'un_know_progress'", ItemLineProgressView.class);
    target.ll_err1 = Utils.findRequiredViewAsType(source, R.id.ll_err1, "field 'll_err1'", LinearLayout.class);
    target.ll_err2 = Utils.findRequiredViewAsType(source, R.id.ll_err2, "field 'll_err2'", LinearLayout.class);
    // If the view is missing, the message names the onClick method that needs it.
    view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
    viewReport = view;
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // being handled, so a fast double tap on an arrow moves only one week.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "method 'onClick'");
    viewIvLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    viewIvNext = view;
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
    WeekHealthHistoryFragment target = this.target;
    // Calling unbind twice throws here instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.recycler_view2 = null;
    target.line_chart = null;
    target.pie_chart = null;
    target.pie_chart2 = null;
    target.time = null;
    target.health_progress = null;
    target.sub_progress = null;
    target.poor_progress = null;
    target.un_know_progress = null;
    target.ll_err1 = null;
    target.ll_err2 = null;

    // Removes each listener before dropping the reference, so the views no longer hold the
    // fragment through its onClick.
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewIvLast.setOnClickListener(null);
    viewIvLast = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}
