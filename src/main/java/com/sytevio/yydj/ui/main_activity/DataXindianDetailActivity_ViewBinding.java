/*
 * ButterKnife binding for DataXindianDetailActivity. It looks up each view the activity's
 * annotated fields name by id, casts it to the field's type and assigns it, and unbind later sets
 * those fields to null. The one-argument constructor searches the window's decor view, so any view
 * in the activity's content can be found.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.ItemDataDetailXdView;

public class DataXindianDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private DataXindianDetailActivity target;

  @UiThread
  public DataXindianDetailActivity_ViewBinding(DataXindianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataXindianDetailActivity_ViewBinding(DataXindianDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // uses the quoted field description in its message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.dataChart = Utils.findRequiredViewAsType(source, R.id.data_chart, "field 'dataChart'", LineChart.class);
    target.chartNoDataContent = Utils.findRequiredViewAsType(source, R.id.chart_no_data, "field 'chartNoDataContent'", RelativeLayout.class);
    target.tv_xindian = Utils.findRequiredViewAsType(source, R.id.tv_xindian, "field 'tv_xindian'", TextView.class);
    target.bingzheng = Utils.findRequiredViewAsType(source, R.id.bingzheng, "field 'bingzheng'", TextView.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tv_Time'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The argument order fixes the list order that the activity's getItemView indexes into;
    // listFilteringNull drops any null entries before the list is built.
    target.itemDataDetailXdViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.xinlv, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.qtc, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.pbo, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.pr, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.qrs, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class), 
        Utils.findRequiredViewAsType(source, R.id.qt, "field 'itemDataDetailXdViews'", ItemDataDetailXdView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DataXindianDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.dataChart = null;
    target.chartNoDataContent = null;
    target.tv_xindian = null;
    target.bingzheng = null;
    target.tv_Time = null;
    target.progress = null;
    target.recyclerView = null;
    target.itemDataDetailXdViews = null;
  }
}
