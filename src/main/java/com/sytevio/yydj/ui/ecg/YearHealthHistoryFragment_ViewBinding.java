/*
 * Looks up each view that YearHealthHistoryFragment uses inside a given source view and stores it
 * in the fragment's fields, then hooks the report, iv_last and iv_next views to the fragment's
 * single onClick handler. The constructor does every lookup and all the listener wiring, and
 * unbind reverses it by nulling each field and detaching the three listeners. The three clickable
 * views are kept in this object's own fields because unbind still needs them after the fragment's
 * references are gone. If an id is absent or has the wrong type, binding fails at that moment
 * instead of leaving a null field behind.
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

public class YearHealthHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private YearHealthHistoryFragment target;

  /**
   * Held only so that unbind can remove the listener from the report view. The binding sets no
   * fragment field for this view.
   */
  private View viewReport;

  private View viewIvLast;

  private View viewIvNext;

  @UiThread
  public YearHealthHistoryFragment_ViewBinding(final YearHealthHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the description string, so a missing or mistyped view fails
    // with a message that points at that field.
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
    // Clickable views are found without a type check because only View.setOnClickListener is
    // needed. All three pass the clicked view to the fragment's onClick, which can branch on its
    // id.
    view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
    viewReport = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap does not run onClick twice.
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
    YearHealthHistoryFragment target = this.target;
    // A second call to unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the view hierarchy be released while the fragment
    // object itself lives on.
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

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture the fragment, no longer keep it reachable from the views.
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewIvLast.setOnClickListener(null);
    viewIvLast = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}
