/*
 * Configures a single-series LineChart for one measurement type, with drag and horizontal-only
 * zoom. The constructor styles the chart and both axes once. Each setData call chooses the line
 * color and fill by type. It then turns the models into entries in entryList, fits the Y axis to
 * them, builds the data set with an XYMarkerView, sets the visible range and redraws. The x-axis
 * formatter reads date labels from that same entryList, so labels always follow the latest data.
 * The x axis always spans 0 to maxCount-1, whatever the data.
 */
package com.sytevio.yydj.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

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

/**
 * 首页卡片
 */
public class HomeCardLineChartConfig {

    private Context mContext;
    private LineChart mMainChart;
    private Matrix mMatrix;
    /**
     * Stays at 1.0, so the preScale in refresh leaves the matrix unchanged.
     */
    private float scaleX = 1.0f;
    private List<Entry> entryList = new ArrayList<>();
    /**
     * Along with color, this is set by setData before initLine reads it, so a data set can only be
     * styled after a setData call has chosen them.
     */
    private Drawable drawable;
    private int color;
    /**
     * Fixes the x-axis span and the label count for the life of this object.
     */
    private final int maxCount;

    public HomeCardLineChartConfig(Context context, LineChart lineChart, int maxCount) {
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
     * Styles the series as straight segments with small circles at each point and no value text,
     * using the color and fill chosen for the current type.
     */
    private void initLine(LineDataSet lineDataSet) {
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawValues(false);

        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setCircleHoleRadius(2f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColor(color);

        lineDataSet.setColor(color);
        lineDataSet.setFillDrawable(drawable);
        lineDataSet.setLineWidth(2);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setValueTextSize(2f);

        lineDataSet.setFillColor(mContext.getResources().getColor(R.color.white));

        // Only the vertical highlight line is drawn, dashed 8 on and 8 off.
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.enableDashedHighlightLine(8f, 8f, 0f);
    }

    /**
     * The minimum starts at 0, or at 34 for "体表温度", and the maximum starts at 0. Each point can
     * only widen that range. For example, temperatures from 36.2 to 36.8 keep the minimum at 34
     * and give an axis of 34 to 37.0. If the list is null or empty, the Y axis keeps its previous
     * range.
     */
    private void parseEntry(List<ChartDataModel> list, String type) {
        entryList.clear();
        float minVal = 0;
        if (type.equals("体表温度")) {
            minVal = 34;
        }
        float maxVal = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ChartDataModel item = list.get(i);
                // The point's x comes from the model, but the formatter finds labels by list
                // position. Labels line up with points only when each item's x equals its index in
                // the list.
                Entry entry = new Entry(item.x, item.y, item.date);
                // The entry's data stays the date text, which the x-axis formatter casts to String.
                entry.setBusinessType(item.businessType);
                entryList.add(entry);
                if (maxVal < item.y) {
                    maxVal = item.y;
                }
                if (minVal > item.y) {
                    minVal = item.y;
                }
            }
            updateY(maxVal, minVal);
        }
    }

    /**
     * Applies the current scale to the touch matrix and refreshes the viewport. It then
     * recalculates offsets and invalidates the chart so the new data and range are drawn.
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
        mMainChart.setExtraOffsets(2f, 2f, 2f, 2f);

        // A minimum offset of 0 removes the library's default padding. Together with the extra
        // offsets of 2, the plot nearly fills the view.
        mMainChart.setMinOffset(0);

        mMainChart.getLegend().setEnabled(false);
    }

    private void setMainLineData() {
        // The data set wraps entryList itself, so the chart and the axis formatter read the same
        // list.
        LineDataSet lineDataSet = new LineDataSet(entryList, null);
        initLine(lineDataSet);
        LineData lineData = new LineData(lineDataSet);
        // A new marker is created and attached on every setData call.
        XYMarkerView xyMarkerView = new XYMarkerView(mContext);
        xyMarkerView.setChartView(mMainChart);
        mMainChart.setMarker(xyMarkerView);
        mMainChart.setData(lineData);
    }

    private void setMainXConfig() {
        XAxis xAxis = mMainChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // For example, a maxCount of 7 fixes the axis to 0 to 6 and asks for about 7 labels,
        // without forcing that exact count.
        xAxis.setAxisMaximum(maxCount - 1);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(maxCount, false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.black));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        // A granularity of 1 is stored but not enforced, because granularity is turned off.
        xAxis.setGranularityEnabled(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (entryList.isEmpty()) {
                    return "";
                }
                // The axis value is truncated and clamped to a valid index. For example, a value
                // of 6.7 with 5 entries gives (int) 6, then min(6, 4) = 4, so the last date is
                // shown.
                int index = Math.min(Math.max((int) value, 0), entryList.size() - 1);
                Entry entry = entryList.get(index);
                String label = (String) entry.getData();
                // A null or empty date gives an empty label.
                return TextUtils.isEmpty(label) ? "" : label;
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
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawTopYLabelEntry(true);
    }

    private void updateY(float topVal, float bottomVal) {
        // Adds 0.2 of headroom above the largest value, while the bottom stays at the exact
        // minimum. For example, a maximum of 120 gives a top of 120.2.
        mMainChart.getAxisLeft().setAxisMaximum(topVal + 0.2f);
        mMainChart.getAxisLeft().setAxisMinimum(bottomVal);
    }

    /**
     * Types that are not listed fall back to the char_line color and the default fill. The list
     * must not be null, because its size is read after parsing.
     */
    public void setData(List<ChartDataModel> list, String type) {
        switch (type) {
            case "运动":
                color = mContext.getResources().getColor(R.color.color_2DF582);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.chart_fill_drawable_yundong);
                break;
            case "心率":
            case "血氧":
                color = mContext.getResources().getColor(R.color.color_FA6A6A);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.chart_fill_drawable_xinlv);
                break;
            case "体表温度":
                color = mContext.getResources().getColor(R.color.color_4B8BFD);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.chart_fill_drawable_tiwen);
                break;
            default:
                color = mContext.getResources().getColor(R.color.char_line);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.chart_fill_drawable);
                break;
        }
        parseEntry(list, type);
        setMainLineData();
        // With fewer than 10 points, the visible x range is held at 10 units or more, so zooming
        // cannot stretch the few points across the view. Otherwise the zoom is reset to 1 on both
        // axes.
        if (list.size() < 10) {
            mMainChart.setVisibleXRangeMinimum(10);
        } else {
            mMainChart.getViewPortHandler().setZoom(1f, 1f);
        }
        refresh();
    }
}
