/*
 * Binds the child views of SeekLineChartView's inflated layout to its fields, and clears them
 * again on unbind. The constructor looks up each id in the source view, checks its type and
 * assigns the field. The seven text views go into one list in the order text1 to text7, the order
 * SeekLineChartView uses to place the hour labels.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;

public class SeekLineChartView_ViewBinding implements Unbinder {
  private SeekLineChartView target;

  @UiThread
  public SeekLineChartView_ViewBinding(SeekLineChartView target) {
    // Searches the target view itself for the child ids.
    this(target, target);
  }

  /**
   * Fails if any id is missing or has the wrong type, and the message names the field.
   */
  @UiThread
  public SeekLineChartView_ViewBinding(SeekLineChartView target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.data_chart, "field 'chart'", LineChart.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.label_name = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'label_name'", TextView.class);
    target.textViewList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.text1, "field 'textViewList'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.text2, "field 'textViewList'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.text3, "field 'textViewList'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.text4, "field 'textViewList'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.text5, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text6, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text7, "field 'textViewList'", TextView.class)
    );
  }

  /**
   * One-shot: clears the target's fields and the stored target, so a second call throws because
   * the target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeekLineChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.seekBar = null;
    target.ll_text = null;
    target.label_name = null;
    target.textViewList = null;
  }
}
