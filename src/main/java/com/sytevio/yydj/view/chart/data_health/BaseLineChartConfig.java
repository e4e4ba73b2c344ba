/*
 * Configures an MPAndroidChart LineChart with one shared look and leaves data loading to
 * subclasses. The constructor styles the chart, then its x axis, then its left y axis. Subclasses
 * change the y axis by overriding getYLabelCount and setValueFormatter. They fill the chart in
 * setData and mark a position in selectProgress, using updateY, roundUpToFive and refresh along
 * the way.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.sytevio.yydj.R;

import java.util.List;

public abstract class BaseLineChartConfig<T> {
    private LineChart mMainChart;
    private Context mContext;

    public BaseLineChartConfig(LineChart chart, Context context) {
        mMainChart = chart;
        mContext = context;
        // initData runs inside this constructor, before a subclass's field initializers and
        // constructor body run. Overrides reached from here, such as getYLabelCount and
        // setValueFormatter, therefore cannot rely on subclass fields.
        initData();
    }

    private void initData() {
        setMainChart();
        setMainXConfig();
        setMainYConfig();
    }

    public Context getmContext() {
        return mContext;
    }

    public LineChart getmMainChart() {
        return mMainChart;
    }

    /**
     * 刷新折线图
     */
    public void refresh() {
        // notifyDataSetChanged makes the chart recompute from its current data, and invalidate
        // then schedules the redraw.
        mMainChart.notifyDataSetChanged();
        mMainChart.invalidate();
    }

    /**
     * Rounds up to a multiple of 5, and only when the integer part of the remainder is positive.
     * Examples: 37.2 gives 40, 35.4 gives 35, 35 stays 35, and -3 gives 0.
     */
    public int roundUpToFive(float value) {
        int floor = (int) (value / 5);
        int remainder = (int) (value % 5);
        if (remainder > 0) {
            return floor * 5 + 5;
        } else {
            return floor * 5;
        }
    }

    /**
     * 选中当前进度
     */
    public abstract void selectProgress(int length);

    /**
     * 传入数据
     */
    public abstract void setData(List<T> dataList);

    public void setMax(int max) {
        AxisBase xAxis = mMainChart.getXAxis();
        xAxis.setAxisMinimum(0.0F);
        // Replaces the fixed [0, 1440] range from setMainXConfig with [0, max]. The x labels stay
        // hidden, so only the range takes effect.
        xAxis.setAxisMaximum(max);
        xAxis.setLabelCount(max, true);
    }

    @SuppressLint("DefaultLocale")
    public void setValueFormatter(YAxis yAxis) {
        yAxis.setValueFormatter((value, axis) -> {
            String result;
            // Comparisons are strict: 1000 prints as "1000", 1500 as "1.5千", 10000 as "10.0千" and
            // 25000 as "2.5万". Values up to 1000 are truncated, so 99.9 prints "99". %.1f follows
            // the default locale, hence the suppressed warning.
            if (value > 10000) {
                result = String.format("%.1f", value / 10000) + "万";
            } else if (value > 1000) {
                result = String.format("%.1f", value / 1000) + "千";
            } else {
                result = (int) value + "";
            }
            return result;
        });
    }

    /**
     * 更新y轴数据
     */
    public void updateY(float max) {
        YAxis yAxis = mMainChart.getAxisLeft();
        // Only the maximum moves; the minimum of 0 from setMainYConfig stays. The change shows
        // after the next refresh.
        yAxis.setAxisMaximum(max);
    }

    private void setMainChart() {
        Description description = new Description();
        description.setEnabled(false);
        mMainChart.setDescription(description);
        mMainChart.setBackgroundColor(Color.WHITE);
        // 禁止x轴滑动，禁止x轴缩放
        mMainChart.setDragEnabled(false);
        mMainChart.setDrawGridBackground(false);
        mMainChart.setDrawBorders(false);
        mMainChart.setScaleXEnabled(false);
        mMainChart.setScaleYEnabled(false);
        mMainChart.setExtraOffsets(0, 10, 24, 5);
        // Removes the library's minimum margin, so only the extra offsets above pad the plot.
        mMainChart.setMinOffset(0);
        mMainChart.getLegend().setEnabled(false);
    }

    private void setMainXConfig() {
        XAxis xAxis = mMainChart.getXAxis();
        //axis x范围:[0,1440]
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(1440.0F);
        xAxis.setLabelCount(1440, true);
        xAxis.setTextSize(11);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.c666666));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
    }

    /**
     * Y轴初始范围为0-100
     */
    private void setMainYConfig() {
        YAxis yAxis = mMainChart.getAxisLeft();
        yAxis.setTextSize(11);
        YAxis axisRight = mMainChart.getAxisRight();
        axisRight.setEnabled(false);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(100);
        // Forced labels are spread evenly from minimum to maximum. The default of 6 over 0..100
        // lands on 0, 20, 40, 60, 80 and 100.
        yAxis.setLabelCount(getYLabelCount(), true);
        yAxis.setTextColor(mContext.getResources().getColor(R.color.c666666));
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(mContext.getResources().getColor(R.color.line));
        yAxis.setGranularityEnabled(false);
        yAxis.setCenterAxisLabels(false);
        yAxis.setDrawLabels(true);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setXOffset(10);
        yAxis.setTextColor(mContext.getResources().getColor(R.color.c666666));

        setValueFormatter(yAxis);
    }

    /**
     * @return y 轴坐标数量
     */
    public int getYLabelCount() {
        return 6;
    }
}
