/*
 * Draws a sleep-stage ring chart from a ReSleepBean. The constructor styles the chart once.
 * setData turns the bean's three fractions into entries, builds a new data set with matching
 * colors, and refreshes. A layout listener keeps the centre hole at a fixed pixel size, because
 * the library sizes the hole as a percent of the current radius.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.ReSleepBean;
import com.jaydenxiao.common.commonutils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class DataPieChartConfig {
    private Context mContext;
    private PieChart pieChart;
    private final List<PieEntry> entries = new ArrayList<>();
    /**
     * Resource ids matched to entries by position: the first color goes to the awake slice, the
     * second to light sleep and the third to deep sleep.
     */
    private final int[] colors = {
            R.color.color_faa43a, R.color.color_669bff,
            R.color.color_af3bff
    };

    public DataPieChartConfig(Context context, PieChart pie) {
        pieChart = pie;
        mContext = context;

        initData();

    }

    private void initData() {
        setMainChart();
    }

    private void initPieDataSet(PieDataSet dataSet) {
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(2f);
        dataSet.setColors(colors, mContext);//各区域的颜色
        dataSet.setDrawValues(false); //是否显示数值
    }

    /**
     * 将睡眠数据转换为entry
     */
    private void parseEntry(ReSleepBean reSleepBean) {
        // A null bean returns before clearing, so the previous entries stay and setData redraws
        // the last data.
        if (reSleepBean == null) {
            return;
        }
        entries.clear();
        // Fractions are scaled by 100, so 0.25 becomes 25. With setUsePercentValues on, each value
        // is also treated as a share of the total.
        entries.add(new PieEntry(reSleepBean.getAwakePercent() * 100, "清醒"));
        entries.add(new PieEntry(reSleepBean.getLightSleepPercent() * 100, "浅睡"));
        entries.add(new PieEntry(reSleepBean.getDeepSleepPercent() * 100, "深睡"));
    }

    /**
     * 刷新饼图
     */
    private void refresh() {
        // Clears any selected slice so a highlight does not carry over to new data.
        pieChart.highlightValues(null);
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }

    private void setMainChart() {
        pieChart.getDescription().setEnabled(false);
        pieChart.setBackgroundColor(Color.WHITE);
        // 设置中间的文字
        pieChart.setDrawCenterText(true);
        pieChart.setCenterText("睡眠\n比例");
        pieChart.setCenterTextSize(12f);
        pieChart.setCenterTextColor(Color.BLACK);
        //显示成圆环状
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE); //设置中间环形空白空间的背景色
        // The hole radius is a percent of the pie radius, so it is set again whenever the size changes.
        pieChart.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateHoleRadius();
                pieChart.invalidate();
            }
        });
        // 不显示扇形上的文字
        pieChart.setDrawEntryLabels(false);
        // 扇形是否绘制圆角
        pieChart.setDrawRoundedSlices(true);
        // 设置圆饼图是否可以手动旋转
        pieChart.setRotationEnabled(false);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.setExtraOffsets(0, 0, 0, 0);
        pieChart.setMinOffset(0);
        pieChart.getLegend().setEnabled(false);
    }

    /**
     * A hole of 30dp radius: the shift halves the int returned by DensityUtils.dpToPx, rounding
     * down, e.g. 157 becomes 78.
     */
    private void updateHoleRadius() {
        float radius = pieChart.getRadius();
        // Skipped while the radius is 0, before the first layout, which would otherwise divide by
        // zero. With a 78 px half-width and a 195 px radius, the hole is 40 percent.
        if (radius > 0) {
            pieChart.setHoleRadius((DensityUtils.dpToPx(mContext, 60.0F) >> 1) * 100f / radius);
        }
    }

    public void setData(ReSleepBean reSleepBean) {
        parseEntry(reSleepBean);
        setMainLineData();
        refresh();
    }

    public void setMainLineData() {
        PieDataSet dataSet = new PieDataSet(entries,"");
        initPieDataSet(dataSet);
        PieData data = new PieData(dataSet);
        pieChart.setData(data);
        // Applied here as well as on layout, so the hole is sized even when no layout change
        // follows. setData then refreshes once more.
        updateHoleRadius();
        refresh();
    }
}
