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

/**
 * Binds FragmentMonthHealthHistory's view fields by id and routes its clicks.
 */
public class FragmentMonthHealthHistory_ViewBinding implements Unbinder {
  private FragmentMonthHealthHistory target;

  private View ivLastView;

  private View ivNextView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  @UiThread
  public FragmentMonthHealthHistory_ViewBinding(final FragmentMonthHealthHistory fragment, View source) {
    this.target = fragment;

    fragment.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    fragment.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    fragment.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    fragment.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    fragment.health_progress = Utils.findRequiredViewAsType(source, R.id.health_progress, "field 'health_progress'", ItemLineProgressView.class);
    fragment.sub_progress = Utils.findRequiredViewAsType(source, R.id.sub_progress, "field 'sub_progress'", ItemLineProgressView.class);
    fragment.poor_progress = Utils.findRequiredViewAsType(source, R.id.poor_progress, "field 'poor_progress'", ItemLineProgressView.class);
    fragment.un_know_progress = Utils.findRequiredViewAsType(source, R.id.un_know_progress, "field 'un_know_progress'", ItemLineProgressView.class);
    fragment.pie_chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pie_chart'", PieChart.class);
    fragment.pie_chart2 = Utils.findRequiredViewAsType(source, R.id.pie_chart2, "field 'pie_chart2'", PieChart.class);
    fragment.ll_show1 = Utils.findRequiredViewAsType(source, R.id.ll_show1, "field 'll_show1'", LinearLayout.class);
    fragment.tv_show11 = Utils.findRequiredViewAsType(source, R.id.tv_show11, "field 'tv_show11'", TextView.class);
    fragment.tv_show12 = Utils.findRequiredViewAsType(source, R.id.tv_show12, "field 'tv_show12'", TextView.class);
    fragment.ll_show2 = Utils.findRequiredViewAsType(source, R.id.ll_show2, "field 'll_show2'", LinearLayout.class);
    fragment.tv_show21 = Utils.findRequiredViewAsType(source, R.id.tv_show21, "field 'tv_show21'", TextView.class);
    fragment.tv_show22 = Utils.findRequiredViewAsType(source, R.id.tv_show22, "field 'tv_show22'", TextView.class);
    fragment.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    fragment.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    fragment.ll_err1 = Utils.findRequiredViewAsType(source, R.id.ll_err1, "field 'll_err1'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_last, "method 'onClick'");
    this.ivLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    this.ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onClick'");
    this.ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onClick'");
    this.ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onClick'");
    this.ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "method 'onClick'");
    this.ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMonthHealthHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.health_progress = null;
    target.sub_progress = null;
    target.poor_progress = null;
    target.un_know_progress = null;
    target.pie_chart = null;
    target.pie_chart2 = null;
    target.ll_show1 = null;
    target.tv_show11 = null;
    target.tv_show12 = null;
    target.ll_show2 = null;
    target.tv_show21 = null;
    target.tv_show22 = null;
    target.time = null;
    target.recycler_view = null;
    target.ll_err1 = null;

    this.ivLastView.setOnClickListener(null);
    this.ivLastView = null;
    this.ivNextView.setOnClickListener(null);
    this.ivNextView = null;
    this.ll1View.setOnClickListener(null);
    this.ll1View = null;
    this.ll2View.setOnClickListener(null);
    this.ll2View = null;
    this.ll3View.setOnClickListener(null);
    this.ll3View = null;
    this.ll4View.setOnClickListener(null);
    this.ll4View = null;
  }
}
