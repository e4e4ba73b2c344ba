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

/**
 * Holds a line chart that is fully set up in the constructor. Subclasses supply the data and the Y
 * label count, and may replace the Y label formatter.
 */
public abstract class BaseLineChartConfig<T> {
    private LineChart mMainChart;
    private Context mContext;

    public BaseLineChartConfig(LineChart chart, Context context) {
        mMainChart = chart;
        mContext = context;
        // Runs inside this constructor. Overrides of getYLabelCount and setValueFormatter
        // therefore execute before a subclass constructor body, and must not read subclass fields.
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
        mMainChart.S();
        mMainChart.invalidate();
    }

    /**
     * Rounds up to a multiple of 5 despite the name, and only when the integer part of the
     * remainder is positive. Examples: 37.2 gives 40, 35.4 gives 35, 35 stays 35, and -3 gives 0.
     */
    public int roundToNearestTen(float value) {
        int floor = (int) (value / 5);
        int i = (int) (value % 5);
        if (i > 0) {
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

    /**
     * Same three calls as the X setup in setMainXConfig, with max in place of 1440.
     */
    public void setMax(int max) {
        AxisBase xAxis = mMainChart.getXAxis();
        xAxis.i0(0.0F);
        xAxis.f0(max);
        xAxis.v0(max, true);
    }

    @SuppressLint("DefaultLocale")
    public void setValueFormatter(YAxis yAxis) {
        // Values above 10000 show in 万 and values above 1000 in 千, with one decimal; smaller
        // values are truncated to an int. So 25000 gives "2.5万", 1500 gives "1.5千", and exactly
        // 1000 gives "1000". Formatting uses the default locale.
        yAxis.y0((value, axis) -> {
            String result;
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
        yAxis.f0(max);
    }

    private void setMainChart() {
        Description description = new Description();
        description.g(false);
        mMainChart.setDescription(description);
        mMainChart.setBackgroundColor(Color.WHITE);
        // 禁止x轴滑动，禁止x轴缩放
        mMainChart.setDragEnabled(false);
        mMainChart.setDrawGridBackground(false);
        mMainChart.setDrawBorders(false);
        mMainChart.setScaleXEnabled(false);
        mMainChart.setScaleYEnabled(false);
        mMainChart.Y(0, 10, 24, 5);
        mMainChart.setMinOffset(0);
        mMainChart.getLegend().g(false);
    }

    private void setMainXConfig() {
        XAxis xAxis = mMainChart.getXAxis();
        //axis x范围:[0,1440]
        xAxis.E0(XAxis.XAxisPosition.BOTTOM);
        xAxis.i0(0);
        xAxis.f0(1440.0F);
        xAxis.v0(1440, true);
        xAxis.i(11);
        xAxis.h(mContext.getResources().getColor(R.color.c666666));
        xAxis.k0(false);
        xAxis.l0(false);
        xAxis.n0(false);
    }

    /**
     * Y轴初始范围为0-100
     */
    private void setMainYConfig() {
        YAxis yAxis = mMainChart.getAxisLeft();
        yAxis.i(11);
        YAxis axisRight = mMainChart.getAxisRight();
        axisRight.g(false);
        yAxis.i0(0);
        yAxis.f0(100);
        // Called during construction, so a subclass override is already in effect here.
        yAxis.v0(getYLabelCount(), true);
        yAxis.h(mContext.getResources().getColor(R.color.c666666));
        yAxis.k0(false);
        yAxis.l0(true);
        yAxis.r0(mContext.getResources().getColor(R.color.line));
        yAxis.q0(false);
        yAxis.j0(false);
        yAxis.n0(true);
        yAxis.X0(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.k(10);
        yAxis.h(mContext.getResources().getColor(R.color.c666666));

        // Also reached from the constructor; an override replaces these labels entirely.
        setValueFormatter(yAxis);
    }

    /**
     * @return y 轴坐标数量
     */
    public int getYLabelCount() {
        return 6;
    }
}
