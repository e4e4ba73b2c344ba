/*
 * Connects a FragmentYearHealthHistory to its inflated view tree. The constructor looks up
 * nineteen required views by id, assigns them to the fragment's fields, then gives six views click
 * listeners that all call the fragment's onClick. unbind reverses this by nulling the same fields
 * and detaching those six listeners, and it works only once. The constructor must run on the UI
 * thread after the layout exists and before the fragment reads any bound field.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.ItemLineProgressView;

public class FragmentYearHealthHistory_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private FragmentYearHealthHistory target;

  /**
   * Kept only so unbind can detach this view's listener; the five view fields below serve the same
   * purpose.
   */
  private View viewIvLast;

  private View viewIvNext;

  private View viewLl1;

  private View viewLl2;

  private View viewLl3;

  private View viewLl4;

  @UiThread
  public FragmentYearHealthHistory_ViewBinding(FragmentYearHealthHistory target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pie_chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pie_chart'", PieChart.class);
    target.pie_chart2 = Utils.findRequiredViewAsType(source, R.id.pie_chart2, "field 'pie_chart2'", PieChart.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.health_progress = Utils.findRequiredViewAsType(source, R.id.health_progress, "field 'health_progress'", ItemLineProgressView.class);
    target.sub_progress = Utils.findRequiredViewAsType(source, R.id.sub_progress, "field 'sub_progress'", ItemLineProgressView.class);
    target.poor_progress = Utils.findRequiredViewAsType(source, R.id.poor_progress, "field 'poor_progress'", ItemLineProgressView.class);
    target.un_know_progress = Utils.findRequiredViewAsType(source, R.id.un_know_progress, "field 'un_know_progress'", ItemLineProgressView.class);
    target.ll_err1 = Utils.findRequiredViewAsType(source, R.id.ll_err1, "field 'll_err1'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv_show11 = Utils.findRequiredViewAsType(source, R.id.tv_show11, "field 'tv_show11'", TextView.class);
    target.tv_show12 = Utils.findRequiredViewAsType(source, R.id.tv_show12, "field 'tv_show12'", TextView.class);
    target.tv_show21 = Utils.findRequiredViewAsType(source, R.id.tv_show21, "field 'tv_show21'", TextView.class);
    target.tv_show22 = Utils.findRequiredViewAsType(source, R.id.tv_show22, "field 'tv_show22'", TextView.class);
    target.ll_show1 = Utils.findRequiredViewAsType(source, R.id.ll_show1, "field 'll_show1'", LinearLayout.class);
    target.ll_show2 = Utils.findRequiredViewAsType(source, R.id.ll_show2, "field 'll_show2'", LinearLayout.class);
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so two taps on iv_next within that window run onClick, and shift yearOffset, only
    // once.
    View view;
    // The description string names the target method for the error message thrown if the id is
    // missing.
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
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onClick'");
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onClick'");
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onClick'");
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "method 'onClick'");
    viewLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field and listener set in the constructor; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentYearHealthHistory target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the remaining steps makes any repeated call fail at the check above.
    this.target = null;

    // Nulls exactly the nineteen fields assigned in the constructor.
    target.recycler_view = null;
    target.pie_chart = null;
    target.pie_chart2 = null;
    target.time = null;
    target.health_progress = null;
    target.sub_progress = null;
    target.poor_progress = null;
    target.un_know_progress = null;
    target.ll_err1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv_show11 = null;
    target.tv_show12 = null;
    target.tv_show21 = null;
    target.tv_show22 = null;
    target.ll_show1 = null;
    target.ll_show2 = null;

    // Removing listeners from the retained views drops the anonymous listener instances that hold
    // a reference to the fragment.
    viewIvLast.setOnClickListener(null);
    viewIvLast = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
  }
}
