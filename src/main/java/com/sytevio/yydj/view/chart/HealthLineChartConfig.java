/*
 * Configures an MPAndroidChart LineChart to draw four colored series, labelled healthy,
 * sub-healthy, poor and unknown, on one shared set of axes. setData clears the four entry lists
 * and refills each from its own HealthChartDataModel list through parseEntry. It then builds one
 * LineData from all four, styled by initLine, and calls refresh to cap the visible x range at
 * seven units. The x-axis labels come from the data objects stored in entryList1, and
 * HealthMarkerView reads the same kind of object from the highlighted entry. Scaling is disabled,
 * so dragging is the only way to move through data wider than the visible window.
 */
package com.sytevio.yydj.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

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
import com.sytevio.yydj.http.model.HealthChartDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明:健康图Config
 */
public class HealthLineChartConfig {
    private LineChart mMainChart;
    /**
     * Stored at construction, but the x axis here is given only a minimum, so its top follows the
     * data.
     */
    private int maxCount;
    //x缩放
    private float scaleX = 1f;
    private Matrix mMatrix;

    private Context mContext;
    /**
     * One list per series, in the order healthy, sub-healthy, poor, unknown; each is cleared and
     * refilled in place by setData.
     */
    private List<Entry> entryList1 = new ArrayList<>();
    private List<Entry> entryList2 = new ArrayList<>();
    private List<Entry> entryList3 = new ArrayList<>();
    private List<Entry> entryList4 = new ArrayList<>();
    /**
     * These bounds are fields that parseEntry updates for all four lists and across calls: max
     * only rises from 5 and min only falls from 0.
     */
    float max = 5;
    float min = 0f;

    public HealthLineChartConfig(Context context, LineChart mMainChart, int maxCount) {
        this.mMainChart = mMainChart;
        this.mContext = context;
        this.maxCount = maxCount;
        this.mMatrix = mMainChart.getViewPortHandler().getMatrixTouch();
        initData();
    }

    private void initData() {
        setMainChart();
        setMainXConfig();
        setMainYConfig();
    }

    /**
     * Builds a dashed line at the given y value whose line and label share one color, with the
     * label at the top left.
     */
    private LimitLine getLimitLine(float value, String text, int color) {
        LimitLine mLimitLine = new LimitLine(value, text);
        mLimitLine.setLineColor(color);
        mLimitLine.setLineWidth(1f);
        //文字位置
        mLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        //文字大小
        mLimitLine.setTextSize(10f);
        //文字颜色
        mLimitLine.setTextColor(color);
        //线条样式
        mLimitLine.enableDashedLine(15f, 15f, 0f);
        return mLimitLine;
    }

    /**
     * 设置 折线点样式
     */
    private void initLine(LineDataSet lineDataSet, int color) {
        //线条模式为贝塞尔曲线
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //对数据点是否进行填充
        lineDataSet.setHighlightEnabled(lineDataSet.getEntryCount() > 0
                && lineDataSet.getEntryForIndex(0).getData() != null);
        //在拐角处是否需要平滑处理
        lineDataSet.setDrawValues(false);
        //折线是否平滑曲线
        lineDataSet.setDrawCircles(false);
        //是否是虚线
        lineDataSet.setDrawCircleHole(false);
        //设置颜色
        lineDataSet.setColor(mContext.getResources().getColor(color));
        lineDataSet.setLineWidth(2f);
        //是否是实心圆
        lineDataSet.setDrawHighlightIndicators(true);
        //数据点中间的孔洞空心
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setHighLightColor(mContext.getResources().getColor(color));
        //是否绘制颜色值
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        //设置虚线
        lineDataSet.enableDashedHighlightLine(8f, 8f, 0f);
    }

    /**
     * 格式化数据
     *
     * @param data 数据
     */
    private List<Entry> parseEntry(List<HealthChartDataModel> data) {

        List<Entry> entryList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (HealthChartDataModel healthChart : data) {
                // The entry's data must be a HealthChartDataChild, because both the x-axis
                // formatter and HealthMarkerView cast it to that type.
                entryList.add(new Entry(healthChart.x, healthChart.y, healthChart.date));
                if (max < healthChart.y) {
                    max = healthChart.y;
                }
                if (min > healthChart.y) {
                    min = healthChart.y;
                }
            }
        } else {
            //无数据时放一个不可见的占位点
            entryList.add(new Entry(0, 0));
        }

        return entryList;
    }

    /**
     * 更新Y的范围
     */
    private void updateY(float maxY, float minY) {
        mMainChart.getAxisLeft().setAxisMinimum(0f);
    }

    /**
     * 刷新状态
     */
    private void refresh() {
        // At most 7 x units are visible at once, e.g. 20 points show about a third of the series,
        // and the rest is reached by dragging.
        mMainChart.setVisibleXRangeMaximum(7f);

        // The minimum is reapplied at 0 on every refresh, so the y axis always starts at 0.
        mMainChart.getAxisLeft().setAxisMinimum(0f);

        mMainChart.notifyDataSetChanged();
        mMainChart.invalidate();

    }

    /**
     * 主Chart set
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
        // Both scale directions are off, unlike the other chart configs, so the 7-unit window set
        // in refresh stays fixed.
        mMainChart.setScaleXEnabled(false);
        mMainChart.setScaleYEnabled(false);
        float dp = 20;
        mMainChart.setExtraOffsets(dp, 0, dp, dp);
        mMainChart.getLegend().setEnabled(false);
    }

    /**
     * 设置数据data
     */
    private void setMainLineData() {
        // The labels name each series, but the legend is disabled, so they are not drawn.
        LineDataSet lineDataSet1 = new LineDataSet(entryList1, "健康");
        LineDataSet lineDataSet2 = new LineDataSet(entryList2, "亚健康");
        LineDataSet lineDataSet3 = new LineDataSet(entryList3, "欠佳");
        LineDataSet lineDataSet4 = new LineDataSet(entryList4, "未知");

        // The colors for healthy, sub-healthy, poor and unknown, in series order, are green,
        // amber, red and gray in the resource names.
        initLine(lineDataSet1, R.color.c31C38B);
        initLine(lineDataSet2, R.color.cFDBB53);
        initLine(lineDataSet3, R.color.cFF5E5E);
        initLine(lineDataSet4, R.color.c868787);
        // All four series are always added, including those that only hold a placeholder point.
        LineData lineData = new LineData(lineDataSet1, lineDataSet2, lineDataSet3, lineDataSet4);

        MarkerView mv = new HealthMarkerView(mContext);
        mv.setChartView(mMainChart);
        mMainChart.setMarker(mv);
        mMainChart.setData(lineData);
    }

    /**
     * 主 XAxis
     */
    private void setMainXConfig() {
        XAxis xAxis = mMainChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Only the minimum is fixed, so the right end of the axis follows the largest x among the
        // four series.
        xAxis.setAxisMinimum(0f);
        //文字大小
        xAxis.setTextSize(12f);
        //文字颜色
        xAxis.setTextColor(mContext.getResources().getColor(R.color.black));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels come from entryList1 alone, so a value past its end repeats the last
                // label, e.g. value 9 with 4 entries shows the label at index 3. An empty
                // entryList1 yields an empty label.
                if (entryList1.isEmpty()) {
                    return "";
                }
                int index = Math.min(Math.max((int) value, 0), entryList1.size() - 1);
                HealthChartDataModel.HealthChartDataChild child =
                        (HealthChartDataModel.HealthChartDataChild) entryList1.get(index).getData();
                // A placeholder entry carries no data, so its label is empty.
                return child == null ? "" : child.label;
            }
        });
    }

    /**
     * 左侧Y初始化
     */
    private void setMainYConfig() {
        //左侧
        YAxis leftAxis = mMainChart.getAxisLeft();
        //设置文字大小
        leftAxis.setTextSize(12f);
        //右侧不显示
        YAxis rightAxis = mMainChart.getAxisRight();
        rightAxis.setEnabled(false);
        // The top is left unset, so it follows the largest y among the series while the bottom
        // stays at 0.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(Color.BLACK);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // Horizontal grid lines are drawn in a light gray from the resources, while vertical grid
        // lines stay off.
        leftAxis.setGridColor(mContext.getResources().getColor(R.color.cbbb));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawLimitLinesBehindData(true);
    }

    /**
     * 外部更新调用这个
     */
    public void setData(List<HealthChartDataModel> data1,List<HealthChartDataModel> data2,
                        List<HealthChartDataModel> data3,List<HealthChartDataModel> data4) {
        // The lists are cleared first so that old points are not kept alongside the new ones,
        // since the same list objects are reused.
        entryList1.clear();
        entryList2.clear();
        entryList3.clear();
        entryList4.clear();

        // Each input list fills the series at the same position, so data1 must hold the healthy
        // points and data4 the unknown points.
        entryList1.addAll(parseEntry(data1));
        entryList2.addAll(parseEntry(data2));
        entryList3.addAll(parseEntry(data3));
        entryList4.addAll(parseEntry(data4));

        setMainLineData();
        refresh();
    }
}
