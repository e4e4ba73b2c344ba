/*
 * Sets up an MPAndroidChart LineChart to draw one night's sleep as a single horizontal bar built
 * from three flat segments for deep, light and wake time, each drawn at y = 2 in its own color.
 * The constructor styles the chart and both axes once, and nothing is plotted until setData is
 * called. Each setData call rebuilds the three data sets into the shared lineDataSetList, wraps
 * them in new LineData, resets the Y maximum and redraws the chart. The X axis is fixed at 0..100,
 * so the three durations are expected to add up to at most about 100 units.
 */
package com.sytevio.yydj.view.chart;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sytevio.yydj.R;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class SleepLineChartConfig {
    private Context   mContext;
    private LineChart mMainChart;

    /**
     * Holds only the data sets from the latest setData call. The list is cleared and refilled on
     * each call, so the LineData built in setMainLineData never mixes segments from two nights.
     */
    private List<ILineDataSet> lineDataSetList = new ArrayList<>();

    /**
     * These two arrays are parallel and hold resource IDs, not ARGB values. Index 0 is deep, 1 is
     * light and 2 is wake, which is the order parseEntry uses; initLine resolves the IDs.
     */
    private int[] colors = {R.color.color_af3bff, R.color.color_669bff, R.color.color_faa43a};
    private int[] drawables = {R.drawable.chart_fill_drawable_deep, R.drawable.chart_fill_drawable_light, R.drawable.chart_fill_drawable_wake};

    public SleepLineChartConfig(Context context, LineChart lineChart) {
        mMainChart = lineChart;
        mContext = context;
        initData();
    }

    private void initData() {
        setMainChart();
        setMainXConfig();
        setMainYConfig();
    }

    /**
     * Both color and drawable must be resource IDs, because they are resolved through
     * getResources().getColor and ContextCompat.getDrawable.
     */
    private void initLine(LineDataSet lineDataSet, int color, int drawable) {
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//设置曲线样式：水平直线
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawValues(false);//设置显示值
        // Circles are turned off and their radii are zeroed, so each segment draws as a plain line
        // with no end dots.
        lineDataSet.setDrawCircles(false);// 设置圆点
        lineDataSet.setCircleRadius(0.0f);
        lineDataSet.setCircleHoleRadius(0.0f);

        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleColor(getmContext().getResources().getColor(color));//设置颜色
        lineDataSet.setColor(getmContext().getResources().getColor(color));//设置颜色
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, drawable));
        lineDataSet.setLineWidth(2.0f);//设置线宽
        // Only the vertical highlight line is drawn. It is white, 2 px wide, and dashed at 8 px on
        // and 8 px off.
        lineDataSet.setDrawHighlightIndicators(true);//开启高亮线
        lineDataSet.setHighlightLineWidth(2f);
        lineDataSet.setHighLightColor(mContext.getResources().getColor(R.color.white));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.enableDashedHighlightLine(8.0f, 8.0f, 0f);  //虚线
    }


    /**
     * 解析数据
     */
    private List<ILineDataSet> parseEntry(float deepTime, float lightTime, float wakeTime) {
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        List<Entry> deepEntries = new ArrayList<>();
        List<Entry> lightEntries = new ArrayList<>();
        List<Entry> wakeEntries = new ArrayList<>();

        // Each stage is two points at the same y, which makes a flat segment. The segments sit end
        // to end, and light and wake each start one unit after the previous end. For example, deep
        // 30, light 40 and wake 10 give 0..30, 31..70 and 71..80. If a duration is below 1, that
        // segment's end lies left of its start.
        deepEntries.add(new Entry(0, 2f));
        deepEntries.add(new Entry(deepTime, 2f));
        lightEntries.add(new Entry(deepTime + 1, 2f));
        lightEntries.add(new Entry(deepTime + lightTime, 2f));
        wakeEntries.add(new Entry(deepTime + lightTime + 1, 2f));
        wakeEntries.add(new Entry(deepTime + lightTime + wakeTime, 2f));

        LineDataSet deepDataSet = new LineDataSet(deepEntries, "");
        initLine(deepDataSet, colors[0], drawables[0]);

        LineDataSet lightDataSet = new LineDataSet(lightEntries, "");
        initLine(lightDataSet, colors[1], drawables[1]);

        LineDataSet wakeDataSet = new LineDataSet(wakeEntries, "");
        initLine(wakeDataSet, colors[2], drawables[2]);

        // The list order deep, light, wake decides the drawing order, so a later segment paints
        // over an earlier one where they touch.
        lineDataSets.add(deepDataSet);
        lineDataSets.add(lightDataSet);
        lineDataSets.add(wakeDataSet);
        return lineDataSets;
    }

    private void refresh() {
        mMainChart.notifyDataSetChanged();
        mMainChart.invalidate();
    }

    /**
     * Dragging and both scale directions are disabled, which keeps the bar static. The description
     * and legend are hidden, and the no-data text shows until setData supplies data.
     */
    private void setMainChart() {
        Description description = new Description();
        description.setEnabled(false);
        mMainChart.setDescription(description);
        mMainChart.setBackgroundColor(Color.WHITE);

        mMainChart.setDragEnabled(false);

        mMainChart.setNoDataText("暂无数据");
        mMainChart.setNoDataTextColor(mContext.getResources().getColor(R.color.black));
        mMainChart.setDrawGridBackground(false);
        mMainChart.setDrawBorders(false);
        mMainChart.setScaleXEnabled(false);
        mMainChart.setScaleYEnabled(false);
        // Small extra offsets combined with a zero minimum offset let the bar fill almost the
        // whole view.
        mMainChart.setExtraOffsets(2, 2, 2, 2);
        mMainChart.setMinOffset(0);

        mMainChart.getLegend().setEnabled(false);
    }

    private void setMainLineData() {
        LineData lineData = new LineData(lineDataSetList);
        getmMainChart().setData(lineData);
    }

    /**
     * The X range stays 0..100 whatever the data is, so a total duration above 100 runs past the
     * right edge. Labels, axis line and grid are hidden.
     */
    private void setMainXConfig() {
        XAxis xAxis = mMainChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(100);
        xAxis.setTextSize(11.0f);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.black));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1.0f);
        xAxis.setDrawLabels(false);
    }

    /**
     * With Y fixed at 0..3, the y = 2 segments sit two thirds of the way up. All left-axis
     * decoration is hidden, and the right axis is disabled.
     */
    private void setMainYConfig() {
        YAxis yMainLeftAxis = mMainChart.getAxisLeft();
        yMainLeftAxis.setTextSize(11.0f);
        YAxis yMainRightAxis = mMainChart.getAxisRight();
        yMainRightAxis.setEnabled(false);
        yMainLeftAxis.setAxisMinimum(0);
        yMainLeftAxis.setAxisMaximum(3);
        yMainLeftAxis.setLabelCount(3, true);
        yMainLeftAxis.setDrawAxisLine(false);
        yMainLeftAxis.setAxisLineColor(Color.WHITE);
        yMainLeftAxis.setDrawGridLines(false);
        yMainLeftAxis.setGranularityEnabled(false);
        yMainLeftAxis.setDrawLabels(false);
    }

    public Context getmContext() {
        return mContext;
    }

    public LineChart getmMainChart() {
        return mMainChart;
    }


    /**
     * The order is clear, parse, set data, reset the Y maximum to 3, then refresh. The
     * notifyDataSetChanged and invalidate calls in refresh make the chart recompute its bounds and
     * redraw.
     */
    public void setData(float deep, float light, float wake) {
        lineDataSetList.clear();
        lineDataSetList.addAll(parseEntry(deep, light, wake));
        setMainLineData();
        updateY(3);
        refresh();
    }

    /**
     * This only changes the left axis maximum and does not redraw. Outside setData, the change
     * shows on the next draw.
     */
    public void updateY(float max) {
        YAxis yMainLeftAxis = mMainChart.getAxisLeft();
        yMainLeftAxis.setAxisMaximum(max);
    }

}
