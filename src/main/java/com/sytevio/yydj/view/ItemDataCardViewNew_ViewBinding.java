/*
 * Links the fields of an ItemDataCardViewNew to the views of its inflated layout and clears them
 * again on unbind. The constructor looks up each id in source and casts it to the field's class,
 * so the layout must contain all fifteen ids. ButterKnife.bind(this, inflate) passes the inflated
 * view as source, and inflating with a root returns that root, so source is the card itself.
 * unbind nulls the same fields and lets go of the target.
 */
package com.sytevio.yydj.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;

public class ItemDataCardViewNew_ViewBinding implements Unbinder {
  private ItemDataCardViewNew target;

  @UiThread
  public ItemDataCardViewNew_ViewBinding(ItemDataCardViewNew target) {
    this(target, target);
  }

  @UiThread
  public ItemDataCardViewNew_ViewBinding(ItemDataCardViewNew target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, with the field named in the message.
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.titleUnit = Utils.findRequiredViewAsType(source, R.id.title_unit, "field 'titleUnit'", TextView.class);
    target.titleTime = Utils.findRequiredViewAsType(source, R.id.title_time, "field 'titleTime'", TextView.class);
    target.title_tips = Utils.findRequiredViewAsType(source, R.id.title_tips, "field 'title_tips'", TextView.class);
    target.values = Utils.findRequiredViewAsType(source, R.id.values, "field 'values'", TextView.class);
    target.values2 = Utils.findRequiredViewAsType(source, R.id.values2, "field 'values2'", TextView.class);
    target.valuesUnit = Utils.findRequiredViewAsType(source, R.id.values_unit, "field 'valuesUnit'", TextView.class);
    target.valuesUnit2 = Utils.findRequiredViewAsType(source, R.id.values2_unit, "field 'valuesUnit2'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.dataClose = Utils.findRequiredViewAsType(source, R.id.data_close, "field 'dataClose'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // v_zhexiantu is a plain View, so it is fetched without a class check.
    target.v_zhexiantu = Utils.findRequiredView(source, R.id.v_zhexiantu, "field 'v_zhexiantu'");
    target.line_chart_home = Utils.findRequiredViewAsType(source, R.id.line_chart_home, "field 'line_chart_home'", LineChart.class);
    // The field bar_chart_sleep binds to the line_chart_sleep id and must be a LineChart.
    target.bar_chart_sleep = Utils.findRequiredViewAsType(source, R.id.line_chart_sleep, "field 'bar_chart_sleep'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDataCardViewNew target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the card holds no view references, so setters called later would fail on the null
    // fields.
    target.rl_all = null;
    target.icon = null;
    target.titleUnit = null;
    target.titleTime = null;
    target.title_tips = null;
    target.values = null;
    target.values2 = null;
    target.valuesUnit = null;
    target.valuesUnit2 = null;
    target.tv_type = null;
    target.dataClose = null;
    target.recyclerView = null;
    target.v_zhexiantu = null;
    target.line_chart_home = null;
    target.bar_chart_sleep = null;
  }
}
