/*
 * Popup over a highlighted chart entry, showing the entry's value and time text from its
 * ChartDataNewValueBean. The offsets place it above the point, either extending right from it or,
 * in the right variant, ending at it. Each offset also switches the background drawable to match
 * that side.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataNewValueBean;

/**
 * Custom implementation of the {@link MarkerView}.
 *
 */
public class SleepDataMarkerView extends MarkerView {
  /**
   * Field initialisers run after the super constructor has inflated the layout, so these lookups
   * find the views.
   */
  private final View markContent = findViewById(R.id.marker_content);
  private final TextView tvTime = findViewById(R.id.tvTime);
  private final TextView tvValue = findViewById(R.id.tvValue);


  public SleepDataMarkerView(Context context) {
    super(context, R.layout.custom_data_marker_view);
  }


  @Override
  public MPPointF getOffset() {
    markContent.setBackgroundResource(R.drawable.bg_maker_view);
    // The left edge is at the point and the bottom edge rests on it.
    return new MPPointF(0, -getHeight());
  }

  @Override
  public MPPointF getOffsetRight() {
    markContent.setBackgroundResource(R.drawable.bg_maker_view_right);

    // Shifted left by its full width so the marker ends at the point.
    return new MPPointF(-getWidth(), -getHeight());
  }

  // callbacks every time the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @SuppressLint("SetTextI18n")
  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    // Every entry passed here must carry a ChartDataNewValueBean as its data, or the cast fails.
    ChartDataNewValueBean bean = ((ChartDataNewValueBean) e.getData());
    tvValue.setText(bean.getData());
    tvTime.setText(bean.getTime());
    super.refreshContent(e, highlight);
  }


}
