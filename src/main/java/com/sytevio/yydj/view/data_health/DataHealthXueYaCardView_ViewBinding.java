/*
 * Wires the four widget fields of a DataHealthXueYaCardView to views found by id under source, and
 * clears them again on unbind. Fields are written directly on the target, so the card must be
 * bound before its init runs.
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

public class DataHealthXueYaCardView_ViewBinding implements Unbinder {
  private DataHealthXueYaCardView target;

  @UiThread
  public DataHealthXueYaCardView_ViewBinding(DataHealthXueYaCardView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field.
    target.prompt_title = Utils.findRequiredViewAsType(source, R.id.prompt_title, "field 'prompt_title'", TextView.class);
    target.dataHealthCardBottomView1 = Utils.findRequiredViewAsType(source, R.id.data_health_bottom_view1, "field 'dataHealthCardBottomView1'", DataHealthCardBottomView.class);
    target.seekLineChartView = Utils.findRequiredViewAsType(source, R.id.seek_line_chart_view, "field 'seekLineChartView'", SeekLineChartView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHealthXueYaCardView target = this.target;
    // A repeated unbind is rejected here, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prompt_title = null;
    target.dataHealthCardBottomView1 = null;
    target.seekLineChartView = null;
    target.ll_bottom = null;
  }
}
