/*
 * Configures an MPAndroidChart LineChart as a single smoothed line of time-stamped values, with
 * dashed vertical highlights and a marker. The constructor styles the chart and both axes. setData
 * parses ChartDataModel items into entryList, wraps them in a LineDataSet styled by initLine, and
 * refreshes the viewport through the touch matrix. The x-axis formatter reads entryList at draw
 * time, turning each axis value into the date string of the entry at that index, printed as hour
 * and minute. The y range is recomputed from the data on every non-empty setData.
 */
package com.sytevio.yydj.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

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
import com.jaydenxiao.common.commonutils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明:线性图Config
 */
public class DetailLineChartConfig {
    /**
     * The x axis runs from 0 to maxCount - 1, so this is the number of index slots shown.
     */
    private final int maxCount;
    /**
     * Latest parsed data shared by the line data set and the x-axis formatter; an empty input
     * leaves it empty.
     */
    private List<Entry> entryList = new ArrayList<>();
    //x缩放
    private float scaleX = 1f;
    private Context mContext;
    private LineChart mMainChart;
    /**
     * Starts as the viewport's touch matrix and is replaced by the matrix that each refresh
     * returns.
     */
    private Matrix mMatrix;

    public DetailLineChartConfig(Context context, LineChart mMainChart, int maxCount) {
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
    private void initLine(LineDataSet lineDataSet) {
        //线条模式为贝塞尔曲线
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //对数据点是否进行填充
        lineDataSet.setHighlightEnabled(true);
        //在拐角处是否需要平滑处理
        lineDataSet.setDrawValues(false);
        //折线是否平滑曲线
        lineDataSet.setDrawCircles(true);
        // Circle radius and hole radius are equal, both 2.
        lineDataSet.setCircleRadius(2f);
        //高亮线的宽度
        lineDataSet.setCircleHoleRadius(2f);
        //是否是虚线
        lineDataSet.setDrawCircleHole(true);
        //设置颜色
        lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.char_line));
        lineDataSet.setColor(mContext.getResources().getColor(R.color.char_line));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.chart_fill_drawable));
        lineDataSet.setLineWidth(2f);
        //是否是实心圆
        lineDataSet.setDrawHighlightIndicators(true);
        //数据点中间的孔洞空心
        lineDataSet.setHighlightLineWidth(2f);
        lineDataSet.setHighLightColor(mContext.getResources().getColor(R.color.white));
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
    private void parseEntry(List<ChartDataModel> data) {
        // Unlike the bar chart there is no placeholder entry: empty or null input leaves the list
        // empty and skips updateY, so the y range keeps its previous bounds.
        entryList.clear();
        float maxY = 0;
        float minY = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ChartDataModel bean = data.get(i);
                Entry entry = new Entry(bean.x, bean.y, bean.date);
                // The business type is also copied onto each entry.
                entry.setBusinessType(bean.businessType);
                entryList.add(entry);
                // Both bounds start at 0, so the range always includes 0; for values 12, 40 and 25
                // the range becomes 0 to 60 after updateY.
                if (maxY < bean.y) {
                    maxY = bean.y;
                }
                if (minY > bean.y) {
                    minY = bean.y;
                }
            }
            updateY(maxY, minY);
        }
    }

    /**
     * 更新Y的范围
     */
    private void updateY(float maxY, float minY) {
        // The maximum gets 20 units of headroom above the largest value, e.g. a maximum of 80
        // gives an axis top of 100.
        mMainChart.getAxisLeft().setAxisMaximum(maxY + 20f);
        mMainChart.getAxisLeft().setAxisMinimum(minY);
    }

    /**
     * 刷新状态
     */
    private void refresh() {
        float contentWidth = mMainChart.getContentRect().width();
        // The zoom is not reset beforehand, so the scale held by the matrix, including any user
        // pinch, carries over to the new data.
        mMatrix.preScale(scaleX, 1f);
        // mMatrix is replaced by what refresh returns, so the next refresh builds on that matrix.
        mMatrix = mMainChart.getViewPortHandler().refresh(mMatrix, mMainChart, true);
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
        // With no data set the chart shows this no-data text in black.
        mMainChart.setNoDataText("暂无数据");
        mMainChart.setNoDataTextColor(mContext.getResources().getColor(R.color.black));
        mMainChart.setDrawGridBackground(false);
        mMainChart.setDrawBorders(false);
        mMainChart.setScaleXEnabled(true);
        mMainChart.setScaleYEnabled(false);
        float dp = 20;
        // The left offset is 10 and the top offset is 0, while the right and bottom offsets are
        // 20.
        mMainChart.setExtraOffsets(10, 0, dp, dp);
        mMainChart.getLegend().setEnabled(false);
    }


    /**
     * 设置数据data
     */
    private void setMainLineData() {
        // Entries come straight from entryList and no legend label is given.
        LineDataSet lineDataSet = new LineDataSet(entryList, null);
        initLine(lineDataSet);
        LineData lineData = new LineData(lineDataSet);

        MarkerView mv = new XYMarkerView(mContext);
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
        // Indices 0 to maxCount - 1 fit the axis, e.g. maxCount 24 gives 0 to 23.
        xAxis.setAxisMaximum(maxCount - 1);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(5, false);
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
                // An empty entryList yields an empty label.
                if (entryList.isEmpty()) {
                    return "";
                }
                // The value is clamped to the list: with 5 entries a value of 7 reads index 4, so
                // labels past the data repeat the last date.
                int index = Math.min(Math.max((int) value, 0), entryList.size() - 1);
                String date = (String) entryList.get(index).getData();
                if (TextUtils.isEmpty(date)) {
                    return "";
                }
                // No exception handling here, unlike the bar chart, so every non-empty date must
                // parse through DateUtils.toMillis.
                return DateUtils.formatHourMinute(DateUtils.toMillis(date));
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
        // Until the first non-empty setData, the minimum and maximum are both 5; updateY then sets
        // them from the data.
        leftAxis.setAxisMinimum(5f);
        float maxY = 5f;
        leftAxis.setAxisMaximum(maxY);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(Color.BLACK);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawLimitLinesBehindData(true);
    }

    /**
     * 外部更新调用这个
     *
     * @param data 数据
     */
    public void setData(List<ChartDataModel> data) {
        // entryList must be filled before the data set is built from it, and refresh runs last so
        // that the viewport sees the new data.
        parseEntry(data);
        setMainLineData();
        refresh();
    }
}
