/*
 * Configures an MPAndroidChart BarChart to show time-stamped values as gradient bars, and restyles
 * it whenever new data arrives. The constructor applies the chart, x-axis, y-axis and gesture
 * settings once. setData then turns ChartDataModel items into entries, rebuilds the bar data,
 * reapplies the x axis and rescales the viewport. entryList is the shared state: setData fills it,
 * the bars are built from it, and the x-axis formatter reads its date strings at draw time to
 * print hour-minute labels. default_scaleX is written by the gesture listener and read by refresh
 * when few bars are shown.
 */
package com.sytevio.yydj.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataModel;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *   功能说明:柱状图Config
 */

public class BarChartConfig {

    /**
     * Upper end of the x axis, applied in setMainXConfig, so bars with x beyond it fall outside
     * the axis range.
     */
    private final int maxCount;
    /**
     * Latest parsed data, read later by the x-axis formatter; after any setData it holds at least
     * one entry.
     */
    private List<Entry> entryList = new ArrayList<>();
    private Context mContext;
    private BarChart mMainChart;
    /**
     * The viewport's touch matrix; refresh resets it and then prescales it to set the horizontal
     * zoom for the new data.
     */
    private Matrix mMatrix;
    //默认x轴缩放比例
    private float default_scaleX = 1.0f;

    /**
     * Only styles the chart; no bars appear until setData is called.
     */
    public BarChartConfig(Context context, BarChart mMainChart, int maxCount) {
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
        setListener();
    }

    private void setListener() {
        mMainChart.setOnChartGestureListener(new SimpleChartGestureListener() {
            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                // Remembers the zoom the user pinched to, so that refresh can restore it when the
                // data has 10 or fewer entries.
                default_scaleX = mMainChart.getViewPortHandler().getScaleX();
            }

            @Override
            public void onChartTranslate(MotionEvent me, float scaleX, float scaleY) {

            }
        });
    }

    /**
     * 格式化数据
     *
     * @param data 数据
     */
    private void parseEntry(List<ChartDataModel> data) {
        entryList.clear();
        // Both bounds start at 0, so the y range always includes 0; values 3, 8 and 5 give an axis
        // from 0 to 8, and -2 and 4 give -2 to 4.
        float maxY = 0;
        float minY = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ChartDataModel bean = data.get(i);
                Entry entry = new Entry(bean.x, bean.y, bean.date);
                entryList.add(entry);
                if (maxY < bean.y) {
                    maxY = bean.y;
                }

                if (minY > bean.y) {
                    minY = bean.y;
                }
            }
            updateY(maxY, minY);
        } else {
            // An empty or null list leaves one placeholder with an empty date, so the chart still
            // has data and the formatter returns an empty label; the y range keeps its previous
            // bounds.
            entryList.add(new Entry(0, 0, ""));
        }
    }

    /**
     * 更新Y的范围
     */
    private void updateY(float maxY, float minY) {
        mMainChart.getAxisLeft().setAxisMaximum(maxY);
        mMainChart.getAxisLeft().setAxisMinimum(minY);
    }


    /**
     * 刷新状态
     */
    private void refresh() {
        // Resetting first keeps the prescale below absolute instead of multiplying the zoom left
        // by the previous data.
        mMainChart.getViewPortHandler().resetZoom(mMatrix);

        // The zoom depends on the entry count: 30 entries get 6x, 80 get 32x, and 10 or fewer keep
        // the user's last zoom; 6x on 30 bars shows about 5 at a time.
        if (entryList.size() > 10 && entryList.size() < 50) {
            mMatrix.preScale(6f, 1f);
        } else if (entryList.size() >= 50) {
            mMatrix.preScale(32f, 1f);
        } else {
            mMatrix.preScale(default_scaleX, 1f);
        }
        mMainChart.getViewPortHandler().refresh(mMatrix, mMainChart, true);
        mMainChart.notifyDataSetChanged();
        // getData() must already be set, which setData guarantees by calling setMainLineData
        // first.
        mMainChart.getData().notifyDataChanged();
        mMainChart.invalidate();
    }

    /**
     * 主Chart set
     */
    private void setMainChart() {
        Description description = new Description();
        description.setEnabled(false);
        mMainChart.setDescription(description);
        mMainChart.setBackground(null);
        mMainChart.setDragEnabled(true);
        mMainChart.setNoDataText("");
        mMainChart.setNoDataTextColor(mContext.getResources().getColor(R.color.gray));
        mMainChart.setDrawGridBackground(false);
        mMainChart.setDrawBorders(false);
        mMainChart.setScaleXEnabled(true);
        mMainChart.setScaleYEnabled(false);
        float dp = 20;
        mMainChart.setExtraOffsets(dp, dp, dp, dp);
        mMainChart.getLegend().setEnabled(false);
        // The animation is started at construction, before any data is set.
        mMainChart.animateX(2000);
        mMainChart.setDoubleTapToZoomEnabled(false);
        mMainChart.setHorizontalScrollBarEnabled(true);
    }


    /**
     * 设置数据data
     */
    private void setMainLineData() {
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < entryList.size(); i++) {
            float key = entryList.get(i).getX();
            float val = entryList.get(i).getY();
            String date = (String) entryList.get(i).getData();
            // Each bar keeps the date string as its data, for the x-axis labels and the marker.
            values.add(new BarEntry(key, val, date));
        }
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setDrawIcons(false);
        List<Fill> fillList = new ArrayList<>();
        int startColor = Color.parseColor("#E8FDFF");
        int endColor = Color.parseColor("#3FCDDA");
        // A single gradient fill from the light to the dark tint is used for every bar.
        fillList.add(new Fill(startColor, endColor));
        barDataSet.setFills(fillList);
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // The width is in x-axis units, so adjacent integer x values leave a gap of 0.7 between
        // bars.
        barData.setBarWidth(0.3f);
        MarkerView mv = new XYMarkerView(mContext);
        mv.setChartView(mMainChart);
        mMainChart.setMarker(mv);
        mMainChart.setData(barData);
    }

    /**
     * 主 XAxis
     */
    private void setMainXConfig() {
        XAxis xAxis = mMainChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis spans 0 to maxCount, one unit per bar index with granularity 1.
        xAxis.setAxisMaximum(maxCount);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(5, false);
        xAxis.setDrawGridLines(false);
        //文字大小
        xAxis.setTextSize(12f);
        //文字颜色
        xAxis.setTextColor(mContext.getResources().getColor(R.color.black));
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setSpaceMin(40f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The value is clamped to a valid index: -1 maps to 0 and 99 with 20 entries
                    // maps to 19, so labels past the data repeat the last date.
                    int index = Math.min(Math.max((int) value, 0), entryList.size() - 1);
                    String date = (String) entryList.get(index).getData();
                    if (TextUtils.isEmpty(date)) {
                        return "";
                    }
                    return DateUtils.formatHourMinute(DateUtils.toMillis(date));
                } catch (Exception e) {
                    LogUtils.logd("图表数据解析异常");
                }
                return "";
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
        leftAxis.setAxisMinimum(0f);
        // This 0 to 15 range only lasts until the first non-empty setData, when updateY replaces
        // it with the data's bounds.
        float maxY = 15f;
        leftAxis.setAxisMaximum(maxY);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawAxisLine(false);
        // Y labels are hidden, so the bars are read through the marker instead.
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawLimitLinesBehindData(true);
    }

    /**
     * 外部更新调用这个
     *
     * @param data 数据
     */
    public void setData(List<ChartDataModel> data) {
        // Parsing must come first because the data set, the formatter and refresh's zoom choice
        // all read entryList; the x axis is then reapplied before the viewport refresh.
        parseEntry(data);
        setMainLineData();
        setMainXConfig();
        refresh();
    }
}
