/*
 * Configures a two-series LineChart: measured values and a standard series, both drawn as
 * smoothed, filled curves, with a DoubleXYMarkerView. Each setData call runs parseEntry to refill
 * entryList and standardEntryList and to fit the Y axis to both. It then builds two data sets with
 * setMainLineData and redraws with refresh. The x-axis formatter reads date labels from entryList,
 * so labels follow the measured series only. The x axis always spans 0 to maxCount-1.
 */
package com.sytevio.yydj.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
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

public class LineChartConfig {

    private Context mContext;
    private LineChart mMainChart;
    private Matrix mMatrix;
    /**
     * Stays at 1.0, so the preScale in refresh leaves the matrix unchanged.
     */
    private float scaleX = 1.0f;
    private List<Entry> entryList = new ArrayList<>();
    /**
     * Points of the standard series. They carry no date, so they never supply axis labels.
     */
    private List<Entry> standardEntryList = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();
    private final int maxCount;

    public LineChartConfig(Context context, LineChart lineChart, int maxCount) {
        this.mMainChart = lineChart;
        this.mContext = context;
        this.maxCount = maxCount;
        // Keeps the touch matrix so that refresh can prescale it and store the matrix returned by
        // the viewport refresh.
        this.mMatrix = lineChart.getViewPortHandler().getMatrixTouch();
        initData();
    }

    //绘制虚线限制线
    private LimitLine getLimitLine(float labelCount, String lable, int color) {
        LimitLine limitLine = new LimitLine(labelCount, lable);
        limitLine.setLineColor(color);
        limitLine.setLineWidth(1f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        limitLine.setTextSize(10f);
        limitLine.setTextColor(color);
        limitLine.enableDashedLine(15, 15, 0f);
        return limitLine;
    }

    private void initData() {
        setMainChart();
        setMainXConfig();
        setMainYConfig();
    }

    /**
     * Styles the measured series as a horizontal Bézier curve with a fill and no values drawn.
     * Only the vertical highlight is shown, dashed 8 on and 8 off.
     */
    private void initLine1(LineDataSet lineDataSet) {
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);

        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setCircleHoleRadius(2f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.char_line));

        lineDataSet.setColor(mContext.getResources().getColor(R.color.char_line));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.chart_fill_drawable));
        lineDataSet.setLineWidth(2);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setValueTextSize(2f);

        lineDataSet.setFillColor(mContext.getResources().getColor(R.color.white));

        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.enableDashedHighlightLine(8f, 8f, 0f);
    }

    /**
     * Same styling as the measured series, but uses the char_line2 color and the second fill
     * drawable, so the two curves can be told apart.
     */
    private void initLine2(LineDataSet lineDataSet) {
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);

        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setCircleHoleRadius(2f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.char_line2));

        lineDataSet.setColor(mContext.getResources().getColor(R.color.char_line2));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.chart_fill_drawable2));
        lineDataSet.setLineWidth(2);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setValueTextSize(2f);

        lineDataSet.setFillColor(mContext.getResources().getColor(R.color.white));

        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.enableDashedHighlightLine(8f, 8f, 0f);
    }

    /**
     * Minimum and maximum both start at 0 and carry across both lists, so the Y axis covers both
     * series and includes 0. For example, measured values 3 to 12 and a standard of 8 give a max
     * of 12 and a min of 0, so the axis runs 0 to 22. updateY runs after each non-empty list, and
     * the second call widens the range to cover both.
     */
    private void parseEntry(List<ChartDataModel> list, List<ChartDataModel> standardList) {
        entryList.clear();
        standardEntryList.clear();
        colorList.clear();
        float maxVal = 0;
        float minVal = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ChartDataModel item = list.get(i);
                // The date is stored as the entry's data, which the x-axis formatter later casts
                // to String.
                Entry entry = new Entry(item.x, item.y, item.date);
                entryList.add(entry);
                if (item.y <= 4) {
                    colorList.add(mContext.getResources().getColor(R.color.orange));
                } else if (item.y <= 10) {
                    colorList.add(mContext.getResources().getColor(R.color.blue));
                } else {
                    colorList.add(mContext.getResources().getColor(R.color.red));
                }
                if (maxVal < item.y) {
                    maxVal = item.y;
                }
                if (minVal > item.y) {
                    minVal = item.y;
                }
            }
            updateY(maxVal, minVal);
        } else {
            // An empty or null list still gets one point at (1000, 1000), so the data set is never
            // empty. With the x axis fixed to 0 to maxCount-1, that point lies past the shown
            // range whenever maxCount is at most 1000. Its null data gives an empty label.
            entryList.add(new Entry(1000, 1000));
        }

        if (standardList != null && standardList.size() > 0) {
            for (int i = 0; i < standardList.size(); i++) {
                ChartDataModel item = standardList.get(i);
                Entry entry = new Entry(item.x, item.y);
                standardEntryList.add(entry);
                colorList.add(mContext.getResources().getColor(R.color.orange));
                if (maxVal < item.y) {
                    maxVal = item.y;
                }
                if (minVal > item.y) {
                    minVal = item.y;
                }
            }
            updateY(maxVal, minVal);
        } else {
            // The standard series gets the same single far-off point when it has no data.
            standardEntryList.add(new Entry(1000, 1000));
        }
    }

    /**
     * Applies the current scale to the touch matrix and refreshes the viewport. It then
     * recalculates offsets and invalidates the chart so both series are drawn.
     */
    private void refresh() {
        float xTotal = mMainChart.getContentRect().width();
        mMatrix.preScale(scaleX, 1);
        mMatrix = mMainChart.getViewPortHandler().refresh(mMatrix, mMainChart, true);
        mMainChart.calculateOffsets();
        mMainChart.invalidate();
    }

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
        mMainChart.setScaleXEnabled(true);
        mMainChart.setScaleYEnabled(false);
        // Extra offsets of 10 on the left and 20 on the right and bottom keep edge labels from
        // being clipped.
        mMainChart.setExtraOffsets(10f, 0f, 20f, 20f);

        mMainChart.getLegend().setEnabled(false);
    }

    private void setMainLineData() {
        LineDataSet lineDataSet1 = new LineDataSet(entryList, null);
        LineDataSet lineDataSet2 = new LineDataSet(standardEntryList, null);
        initLine1(lineDataSet1);
        initLine2(lineDataSet2);
        // The measured series is data set 0 and the standard series is data set 1.
        LineData lineData = new LineData(lineDataSet1, lineDataSet2);
        DoubleXYMarkerView xyMarkerView = new DoubleXYMarkerView(mContext);
        xyMarkerView.setChartView(mMainChart);
        mMainChart.setMarker(xyMarkerView);
        mMainChart.setData(lineData);
    }

    private void setMainXConfig() {
        XAxis xAxis = mMainChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis range is fixed by maxCount, with about 5 labels that are not forced. Vertical
        // grid lines are drawn at each label.
        xAxis.setAxisMaximum(maxCount - 1);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(5, false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.black));
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are looked up by list position in entryList and clamped to its last
                // index, so any x beyond the data reuses the last date. An empty entryList yields
                // an empty label.
                if (entryList.isEmpty()) {
                    return "";
                }
                int index = Math.min(Math.max((int) value, 0), entryList.size() - 1);
                Entry entry = entryList.get(index);
                // The cast requires every entry in entryList to carry a String date or null.
                return entry.getData() == null ? "" : (String) entry.getData();
            }
        });
    }

    private void setMainYConfig() {
        YAxis leftAxis = mMainChart.getAxisLeft();
        leftAxis.setTextSize(12f);
        mMainChart.getAxisRight().setEnabled(false);
        leftAxis.setAxisMinimum(5);
        leftAxis.setAxisMaximum(5);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridColor(Color.BLACK);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawTopYLabelEntry(true);
    }

    private void updateY(float topVal, float bottomVal) {
        // Adds 10 of headroom above the largest value, while the bottom stays at the exact
        // minimum. For example, a maximum of 12 gives a top of 22.
        mMainChart.getAxisLeft().setAxisMaximum(topVal + 10f);
        mMainChart.getAxisLeft().setAxisMinimum(bottomVal);
    }

    /**
     * Either list may be null or empty; parseEntry handles both cases before the data sets are
     * built.
     */
    public void setData(List<ChartDataModel> list, List<ChartDataModel> standardList) {
        parseEntry(list, standardList);
        setMainLineData();
        refresh();
    }
}
