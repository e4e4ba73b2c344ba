/*
 * Configures a LineChart to show a long single-trace signal in mV that the user can drag
 * horizontally. The X axis runs 0..7500 with a 500-unit window, and the Y axis runs -250..250.
 * setData turns a ChartDataModel list into entries in the shared entryList, builds one styled data
 * set and a new XindianXYMarkerView, sets them on the chart and redraws. The X-axis formatter
 * reads its labels from entryList, so the labels track the latest data.
 */
package com.sytevio.yydj.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataModel;

import java.util.ArrayList;
import java.util.List;

public class XindianDetailLineChartConfig {
    private final int maxCount;
    private       Matrix  mMatrix;
    private       float   scaleX = 1.0f;
    private       Context   mContext;
    private       LineChart mMainChart;
    /**
     * This list is handed directly to the LineDataSet and also read by the X-axis formatter.
     * parseEntry clears and refills it, so both always see the latest data.
     */
    private List<Entry>        entryList = new ArrayList<>();

    public XindianDetailLineChartConfig(Context context, LineChart lineChart, int maxCount) {
        mMainChart = lineChart;
        mContext = context;
        this.maxCount = maxCount;
        mMatrix= mMainChart.getViewPortHandler().getMatrixTouch();
        initData();
    }

    private LimitLine getLimitLine(float value, String label, int color) {
        LimitLine limitLine = new LimitLine(value, label);
        limitLine.setLineColor(color);
        limitLine.setLineWidth(1f);//设置线宽
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);//显示位置
        limitLine.setTextSize(10f);
        limitLine.setTextColor(color);
        limitLine.enableDashedLine(15f, 15f, 0f);

        return limitLine;
    }

    private void initData() {
        setMainChart();
        setMainXConfig();
        setMainYConfig();
    }

    /**
     * The line is 1 px wide with no circles and no value labels. Highlighting is disabled on the
     * data set.
     */
    private void initLine(LineDataSet lineDataSet) {
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//设置曲线样式：水平直线
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setDrawValues(false);//设置显示值
        lineDataSet.setDrawCircles(false);// 设置圆点

        lineDataSet.setDrawCircleHole(false);

        lineDataSet.setColor(mContext.getResources().getColor(R.color.cf33e53));//设置颜色
        lineDataSet.setLineWidth(1f);//设置线宽
        lineDataSet.setDrawHighlightIndicators(true);//开启高亮线
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setHighLightColor(mContext.getResources().getColor(R.color.white));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
    }


    /**
     * 解析数据
     */
    private void parseEntry(List<ChartDataModel> list) {
        // The list is cleared before the null check, so a null or empty input leaves entryList
        // empty. setData then still sets an empty data set.
        entryList.clear();
        if (list == null || list.size() <= 0)return;
        // Both bounds start at 0, so topValue becomes max(0, largest y) and bottomValue becomes
        // min(0, smallest y). For example, y values 5, 12 and 8 give top 12 and bottom 0.
        float topValue=0f;
        float bottomValue=0f;
        for (int i = 0; i < list.size(); i++) {
            ChartDataModel model=list.get(i);

            // model.date is stored as the entry data. The X formatter and the marker both cast it
            // to String.
            Entry yLineEntry = new Entry(model.x, model.y, model.date);
            entryList.add(yLineEntry);

            if(topValue<model.y){
                topValue=model.y;
            }
            if(bottomValue>model.y){
                bottomValue=model.y;
            }
        }
        updateY(topValue,bottomValue);
    }

    private void updateY(float topValue, float bottomValue) {
    }

    private void refresh() {
        mMainChart.notifyDataSetChanged();
        mMainChart.invalidate();
    }

    /**
     * Dragging is on but scaling is off, so the user can only pan. The extra offsets leave 10
     * units on the left, 20 on the right and 20 at the bottom for labels.
     */
    private void setMainChart() {
        Description description = new Description();
        description.setEnabled(false);
        mMainChart.setDescription(description);
        mMainChart.setBackgroundColor(Color.WHITE);

        mMainChart.setDragEnabled(true);

        mMainChart.setNoDataText("暂无数据");
        mMainChart.setNoDataTextColor(mContext.getResources().getColor(R.color.black));
        mMainChart.setDrawGridBackground(false);
        mMainChart.setDrawBorders(false);
        mMainChart.setScaleXEnabled(false);
        mMainChart.setScaleYEnabled(false);
        mMainChart.setExtraOffsets(10, 0, 20, 20);

        mMainChart.getLegend().setEnabled(false);
    }

    /**
     * Each call builds a new data set and a new marker instance and attaches that marker to this
     * chart.
     */
    private void setMainLineData() {
        LineDataSet lineDataSet = new LineDataSet(entryList, null);
        initLine(lineDataSet);
        LineData lineData = new LineData(lineDataSet);
        MarkerView mv = new XindianXYMarkerView(mContext);
        mv.setChartView(mMainChart);
        mMainChart.setMarker(mv);
        mMainChart.setData(lineData);
    }

    private void setMainXConfig() {
        XAxis xMainAxis = mMainChart.getXAxis();

        xMainAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xMainAxis.mLabelHeight = 1;
        xMainAxis.setAxisMinimum(0);
        xMainAxis.setAxisMaximum(7500);
        xMainAxis.setTextSize(10.0f);
        xMainAxis.setTextColor(mContext.getResources().getColor(R.color.black));
        xMainAxis.setDrawAxisLine(true);
        xMainAxis.setDrawGridLines(true);
        // The visible window is fixed at 500 X units. On the 0..7500 axis that is one fifteenth of
        // the range, and dragging pans across the rest.
        mMainChart.setVisibleXRange(500,500);//设置可视范围大小
        xMainAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is used as a list index, so the labels match only when each
                // model.x equals that entry's position. Clamping keeps the index within 0..size-1;
                // for example, -3 maps to 0. An empty entryList yields an empty label.
                if (entryList.isEmpty()) {
                    return "";
                }
                String time=(String) entryList.get(Math.min(Math.max((int) value, 0), entryList
                      .size() - 1)).getData();
                // A null or empty date gives an empty label instead of null.
                if(TextUtils.isEmpty(time)){
                    time="";
                }
                return time;
            }
        });

    }

    /**
     * The Y range is fixed at -250..250. A label count of 6 is not forced, so the library may
     * choose fewer.
     */
    private void setMainYConfig() {
        YAxis yMainLeftAxis = mMainChart.getAxisLeft();

        yMainLeftAxis.setTextSize(10.0f);
        YAxis yMainRightAxis = mMainChart.getAxisRight();
        yMainRightAxis.setEnabled(false);

        /*配置左边*/
            yMainLeftAxis.setAxisMinimum(-250);
        yMainLeftAxis.setAxisMaximum(250);
        yMainLeftAxis.setLabelCount(6);
        yMainLeftAxis.setDrawAxisLine(false);
        yMainLeftAxis.setDrawGridLines(true);
        yMainLeftAxis.setGranularityEnabled(true);
        yMainLeftAxis.setDrawLabels(true);
        yMainLeftAxis.setDrawLimitLinesBehindData(true);
        yMainLeftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The raw float text gets "mv" appended, so 100f shows as "100.0mv".
                return value+"mv";
            }
        });

    }

    /**
     * parseEntry must run first, because setMainLineData wraps the freshly filled entryList.
     */
    public void setData( List<ChartDataModel> list) {

        parseEntry(list);
        setMainLineData();
        refresh();
    }

}
