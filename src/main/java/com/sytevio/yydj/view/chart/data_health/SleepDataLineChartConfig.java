/*
 * Draws sleep stages as filled blocks on the chart and highlights the block under a given x
 * position. setData keeps the model list and turns each ChartDataSleepModelList into one
 * LineDataSet, in the same order. It then fixes the y range at 3 and installs the data with a
 * SleepDataMarkerView. selectProgress searches the kept list, so a model's position in the list is
 * also the index of its data set on the chart.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataSleepModel;
import com.sytevio.yydj.http.model.ChartDataSleepModelList;

import java.util.ArrayList;
import java.util.List;

public class SleepDataLineChartConfig extends BaseLineChartConfig<ChartDataSleepModelList> {


  private List<ILineDataSet> lineDataSetList = new ArrayList<>();
  /**
   * Indexed by each model's type, so types must be 0 to 2.
   */
  private int[] colors = new int[]{R.color.color_faa43a, R.color.color_669bff, R.color.color_af3bff};

  private List<ChartDataSleepModelList> dataModels = new ArrayList<>();

  public SleepDataLineChartConfig(Context context, LineChart mainChart) {
    super(mainChart, context);

  }

  /**
   * Zero line width with an opaque fill shows each set as a solid area in its type's colour;
   * highlighting stays on so the marker can appear, while the highlight lines are off.
   */
  private void initLine(LineDataSet dataSet, int colorId) {

    dataSet.setMode(LineDataSet.Mode.LINEAR);//设置线为直线
    dataSet.setHighlightEnabled(true);
    dataSet.setDrawValues(false);
    dataSet.setDrawCircles(false);
    dataSet.setDrawCircleHole(false);
    dataSet.setLineWidth(0f);
    dataSet.setDrawFilled(true);
    dataSet.setFillAlpha(255);
    dataSet.setFillColor(getmContext().getResources().getColor(colorId));
    dataSet.setDrawHighlightIndicators(false);
    dataSet.setHighlightLineWidth(1f);
    dataSet.setHighLightColor(getmContext().getResources().getColor(R.color.white));
    dataSet.setDrawHorizontalHighlightIndicator(false);


  }

  /**
   * 判断给定的X值是否在一个范围内
   *
   * @param x    X值
   * @param list 数据模型列表
   * @return 返回所在数据集的下标 否则返回-1
   */

  private int isXValueInDataSet(int x, List<ChartDataSleepModelList> list) {
    for (int i = 0; i < list.size(); i++) {
      ChartDataSleepModelList model = list.get(i);
      // Only two-point models count, and the bounds are exclusive: a model spanning x 60 to 180
      // matches 61 to 179 but not 60 or 180. When spans overlap, the first match wins.
      if (model.getList().size() == 2 && x > model.getList().get(0).getX() && x < model.getList().get(1).getX()) {
        return i;
      }

    }
    return -1;
  }

  private List<ILineDataSet> parseEntry(List<ChartDataSleepModelList> dataModel) {
    List<ILineDataSet> entryListAll = new ArrayList<>();


    if (dataModel != null && dataModel.size() > 0) {
      for (ChartDataSleepModelList dataModels : dataModel) {
        List<Entry> entryList = new ArrayList<>();
        for (ChartDataSleepModel chartDataNewModel : dataModels.getList()) {
          // Each entry carries the model's data object, which the marker reads.
          entryList.add(new Entry(chartDataNewModel.getX(), chartDataNewModel.getY(), chartDataNewModel.getData()));
        }

        LineDataSet set = new LineDataSet(entryList, "");
        initLine(set, colors[dataModels.getType()]);
        entryListAll.add(set);

      }

    }

    return entryListAll;
  }

  /**
   * Four labels for the 0 to 3 range; the formatter names 1 to 3 and leaves the rest blank.
   */
  @Override
  public int getYLabelCount() {
    return 4;
  }

  @Override
  public void selectProgress(int progress) {

    int s = isXValueInDataSet(progress, dataModels);
    if (s > -1) {
      // Highlights x = progress on data set s, the list index found above.
      Highlight highlight = new Highlight(progress, s, 0);
      getmMainChart().highlightValue(highlight);
      getmMainChart().invalidate();
    } else {
      // A null highlight clears the selection, hiding the marker between blocks.
      getmMainChart().highlightValue(null);
      getmMainChart().invalidate();
    }
  }

  @Override
  public void setData(List<ChartDataSleepModelList> data) {
    this.dataModels = data;

    lineDataSetList.clear();
    lineDataSetList.addAll(parseEntry(data));
    // The y maximum is fixed at 3, the highest stage value.
    updateY(3);
    setMainLineData();
    refresh();

  }


  public void setMainLineData() {
    LineData lineData = new LineData(lineDataSetList);
    // A new marker is created on each data change.
    MarkerView mv = new SleepDataMarkerView(getmContext());

    mv.setChartView(getmMainChart()); // For bounds control
    getmMainChart().setMarker(mv); // Set the marker to the lineChart
    getmMainChart().setData(lineData);

    getmMainChart().getAxisLeft().setXOffset(5f);

  }

  @Override
  public void setValueFormatter(YAxis yAxis) {
    // Maps stage values to labels: 1 is awake, 2 light sleep and 3 deep sleep; any other value
    // gets an empty label.
    yAxis.setValueFormatter((v, axis) -> {
      int v1 = (int) v;
      switch (v1) {
        case 1:
          return "清醒";
        case 2:
          return "浅睡";
        case 3:
          return "深睡";

      }
      return "";
    });
  }
}
