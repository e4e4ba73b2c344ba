/*
 * Plots three series, split by business type 0, 1 and 2 (labelled watch, blood-pressure monitor
 * and checkup machine), on one chart and sizes the y axis to the largest value. setData keeps the
 * model list and uses parseEntry to split it into three entry lists while tracking max and min. It
 * then sets the y maximum and installs the three sets with a ThreeDataMarkerView. selectProgress
 * finds a model near the progress x and highlights the data set whose index equals that model's
 * business type, which matches because the sets are added in type order.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataNewModel;

import java.util.ArrayList;
import java.util.List;

public class ThreeDataLineChartConfig extends BaseLineChartConfig<ChartDataNewModel> {

  private List<Entry> entryList1 = new ArrayList<>();
  private List<Entry> entryList2 = new ArrayList<>();
  private List<Entry> entryList3 = new ArrayList<>();


  /**
   * Replaced by the constructor argument; entries 0 to 2 colour the series for types 0 to 2.
   */
  private int[] colors = new int[]{R.color.char_line_22b0df, R.color.char_line_f24, R.color.char_line_fb872c};

  private List<ChartDataNewModel> dataModels = new ArrayList<>();

  public ThreeDataLineChartConfig(Context context, LineChart mainChart, int[] colors) {
    super(mainChart, context);
    this.colors = colors;
  }

  private void initLine(LineDataSet dataSet, int colorId) {

    dataSet.setMode(LineDataSet.Mode.LINEAR);//设置线为直线
    dataSet.setHighlightEnabled(false);
    dataSet.setDrawValues(false);
    dataSet.setDrawCircles(true);
    dataSet.setDrawCircleHole(false);
    dataSet.setCircleRadius(2f);
    dataSet.setCircleColor(getmContext().getResources().getColor(colorId));
    dataSet.setColor(getmContext().getResources().getColor(colorId));
    dataSet.setLineWidth(1f);
    dataSet.setDrawHighlightIndicators(false);
    dataSet.setHighlightLineWidth(1f);
    dataSet.setHighLightColor(getmContext().getResources().getColor(R.color.white));
    dataSet.setDrawHorizontalHighlightIndicator(false);


  }

  /**
   * 判断给定的X值附近是否有数据点
   *
   * @param xValue X值
   * @param list   数据模型列表
   * @return 如果X值附近有数据点，返回该数据点的业务类型，否则返回-1
   */

  private int isXValueInDataSet(int xValue, List<ChartDataNewModel> list) {
    for (ChartDataNewModel model : list) {
      // Open window of 10 units on each side, so progress 500 matches x from 491 to 509; the first
      // model in list order wins, whatever its distance.
      if (model.getX() > xValue - 10 && model.getX() < xValue + 10) {
        return model.getBusinessType();
      }
    }
    return -1;
  }

  /**
   * Running extremes across parseEntry calls; setData resets max to 0 before its three calls, so
   * max ends as the largest y of all types, while min is not reset there.
   */
  float max = 100;
  float min = 0;

  private List<Entry> parseEntry(List<ChartDataNewModel> dataModel, int type) {
    List<Entry> entryList = new ArrayList<>();


    if (dataModel != null && dataModel.size() > 0) {
      for (ChartDataNewModel chartDataNewModel : dataModel) {
        if (chartDataNewModel.getBusinessType() == type) {
          entryList.add(new Entry(chartDataNewModel.getX(), chartDataNewModel.getY(), chartDataNewModel.getData()));

          if (max < chartDataNewModel.getY()) {
            max = chartDataNewModel.getY();
          }
          if (min > chartDataNewModel.getY()) {
            min = chartDataNewModel.getY();
          }
        }

      }
    }

    return entryList;
  }

  @Override
  public void selectProgress(int progress) {

    new ArrayList<>();
    int s = isXValueInDataSet(progress, dataModels);
    if (s > -1) {
      // The business type is used as the data set index.
      Highlight highlight = new Highlight(progress, s, 0);
      getmMainChart().highlightValue(highlight);
      getmMainChart().invalidate();
    } else {
      getmMainChart().highlightValue(null);
      getmMainChart().invalidate();
    }

  }

  @Override
  public void setData(List<ChartDataNewModel> data) {

    this.dataModels = data;
    entryList1.clear();
    entryList2.clear();
    entryList3.clear();
    // Reset so an earlier data set's peak does not raise the new axis.
    max = 0;
    entryList1.addAll(parseEntry(data, 0));
    entryList2.addAll(parseEntry(data, 1));
    entryList3.addAll(parseEntry(data, 2));
    if (entryList1.size() > 0 || entryList2.size() > 0 || entryList3.size() > 0) {
      // Adds 20 percent headroom: a peak of 83 passes 99.6 to roundUpToFive. With no entries, the
      // axis tops out at 100.
      updateY(roundUpToFive(max * 1.2f));
    } else {
      updateY(100);
    }
    setMainLineData();
    refresh();

  }

    public void setMainLineData() {
        LineDataSet set1 = new LineDataSet(entryList1, "手表");
        LineDataSet set2 = new LineDataSet(entryList2, "血压机");
        LineDataSet set3 = new LineDataSet(entryList3, "体检机");

        initLine(set1, colors[0]);
        initLine(set2, colors[1]);
        initLine(set3, colors[2]);

        LineData lineData = new LineData(set1, set2, set3);
        // The marker receives the full model list, not only the drawn entries.
        MarkerView mv = new ThreeDataMarkerView(getmContext(), dataModels);

        mv.setChartView(getmMainChart()); // For bounds control
        getmMainChart().setMarker(mv); // Set the marker to the lineChart
        getmMainChart().setData(lineData);


    }
}
