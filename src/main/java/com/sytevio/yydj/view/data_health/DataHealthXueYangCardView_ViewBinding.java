/*
 * Binds the eight widget fields of a DataHealthXueYangCardView to views under source and releases
 * them in unbind. The constructor writes each field directly, so a field renamed in the card or an
 * id removed from the layout must also be changed here. The binding keeps its own reference to the
 * target, so unbind can clear the fields.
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

public class DataHealthXueYangCardView_ViewBinding implements Unbinder {
  private DataHealthXueYangCardView target;

  @UiThread
  public DataHealthXueYangCardView_ViewBinding(DataHealthXueYangCardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted text names the field in that message.
    target.prompt_title = Utils.findRequiredViewAsType(source, R.id.prompt_title, "field 'prompt_title'", TextView.class);
    target.prompt_desc = Utils.findRequiredViewAsType(source, R.id.prompt_desc, "field 'prompt_desc'", TextView.class);
    target.tv_xueyang_di = Utils.findRequiredViewAsType(source, R.id.tv_xueyang_di, "field 'tv_xueyang_di'", TextView.class);
    target.tv_xueyang_pingjun = Utils.findRequiredViewAsType(source, R.id.tv_xueyang_pingjun, "field 'tv_xueyang_pingjun'", TextView.class);
    target.tv_xueyang_gao = Utils.findRequiredViewAsType(source, R.id.tv_xueyang_gao, "field 'tv_xueyang_gao'", TextView.class);
    target.tv_xueyang_num = Utils.findRequiredViewAsType(source, R.id.tv_xueyang_num, "field 'tv_xueyang_num'", TextView.class);
    target.seekLineChartView = Utils.findRequiredViewAsType(source, R.id.seek_line_chart_view, "field 'seekLineChartView'", SeekLineChartView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHealthXueYangCardView target = this.target;
    // Nulling target first means a second unbind throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the card holds no references to the views, and any later init would throw
    // NullPointerException.
    target.prompt_title = null;
    target.prompt_desc = null;
    target.tv_xueyang_di = null;
    target.tv_xueyang_pingjun = null;
    target.tv_xueyang_gao = null;
    target.tv_xueyang_num = null;
    target.seekLineChartView = null;
    target.ll_bottom = null;
  }
}
