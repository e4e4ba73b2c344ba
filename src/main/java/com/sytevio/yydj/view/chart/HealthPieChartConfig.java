/*
 * Configures an MPAndroidChart PieChart that shows up to four health-ratio slices from one
 * HealthHistoryItem. The constructor applies fixed styling once and installs a selection listener
 * that forwards taps to an optional OnChartClickListener. Each setData call clears and refills
 * three shared lists: slice entries, slice colors and custom legend entries. It then passes them
 * to the chart through setMainData and redraws with refresh. The slice and color lists stay
 * index-aligned because each category adds to both together.
 */
package com.sytevio.yydj.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.HealthHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图
 */
public class HealthPieChartConfig {

    private Context mContext;
    private PieChart pieChart;
    private Matrix mMatrix;
    private String noData = "暂无数据";
    /**
     * One color per slice, at the same index as the matching entry in pieEntries.
     */
    private ArrayList<Integer> colors = new ArrayList<>();
    private List<PieEntry> pieEntries = new ArrayList<>();
    /**
     * Legend entries that replace the chart's computed legend, so each label can carry its
     * percentage.
     */
    private List<LegendEntry> legendEntryList = new ArrayList<>();
    private OnChartClickListener onChartClickListener;

    public HealthPieChartConfig(Context context, PieChart pieChart, String noData) {
        this.pieChart = pieChart;
        this.mContext = context;
        // Keeps the viewport's touch matrix so that refresh can pass it back to the viewport
        // handler and store the returned matrix.
        this.mMatrix = pieChart.getViewPortHandler().getMatrixTouch();
        // Overrides the default no-data text before setMainChart applies it to the chart.
        this.noData = noData;
        initData();
    }

    private void initData() {
        setMainChart();
    }

    /**
     * Refreshes the viewport with the stored matrix and recalculates offsets, because the legend's
     * size can change between data sets. The chart is then invalidated so it redraws.
     */
    private void refresh() {
        mMatrix = pieChart.getViewPortHandler().refresh(mMatrix, pieChart, true);
        pieChart.calculateOffsets();
        pieChart.invalidate();
    }

    private void setMainChart() {
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setRotationEnabled(false);
        pieChart.setBackgroundColor(Color.WHITE);
        pieChart.setNoDataText(noData);
        pieChart.setNoDataTextColor(mContext.getResources().getColor(R.color.c999999));
        // The hole takes 68 percent of the radius. The center text is fixed at "100%" and does not
        // depend on the data.
        pieChart.setHoleRadius(68f);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterText(100 + "%");
        pieChart.setCenterTextSize(22);
        // Slice labels are not drawn on the pie; the custom legend carries them instead.
        pieChart.setDrawEntryLabels(false);
        pieChart.setCenterTextColor(mContext.getResources().getColor(R.color.black));
        // Adds 20 to the top offset only, leaving extra space above the pie.
        pieChart.setExtraOffsets(0f, 20, 0f, 0f);

        pieChart.getLegend().setEnabled(true);
        pieChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        pieChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        // Word wrap lets the legend entries flow onto a second row when they do not fit on one.
        pieChart.getLegend().setWordWrapEnabled(true);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Every entry in this chart's data is a PieEntry created in setData, so the cast
                // holds.
                PieEntry entry = (PieEntry) e;
                String label = entry.getLabel();
                float val = entry.getValue();
                if (onChartClickListener != null) {
                    onChartClickListener.onItemClick(label, val);
                }
            }

            @Override
            public void onNothingSelected() {
                // Deselection is reported as an empty label with -1. Real slices are only added
                // for values above 0, so the listener can tell the two cases apart.
                if (onChartClickListener != null) {
                    onChartClickListener.onItemClick("", -1f);
                }
            }
        });
    }

    private void setMainData() {
        // The custom legend must be installed together with the data so that the legend matches
        // the slices just built.
        pieChart.getLegend().setCustom(legendEntryList);
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setColors(colors);
        // A selection shift of 0 keeps a selected slice in place instead of pushing it outward.
        pieDataSet.setSelectionShift(0f);
        pieDataSet.setValueTextColor(mContext.getResources().getColor(R.color.c999999));
        PieData pieData = new PieData(pieDataSet);
        // Passing null makes the chart show the no-data text. For example, if all four percentages
        // are 0, no entry is added and the chart shows noData.
        pieChart.setData(pieEntries.size() > 0 ? pieData : null);
    }

    /**
     * The item must not be null, because its getters are called directly. The lists are cleared
     * first so that repeated calls do not pile up old slices. Only categories with a percentage
     * above 0 get a slice and a legend entry, always in the order 健康, 亚健康, 欠佳, 未知.
     */
    public void setData(HealthHistoryModel.HealthHistoryItem item) {
        pieEntries.clear();
        legendEntryList.clear();
        colors.clear();
        if (item.getHealthRationPercent() > 0) {
            PieEntry pieEntry = new PieEntry(item.getHealthRationPercent(), "健康");
            colors.add(mContext.getResources().getColor(R.color.c31C38B));
            pieEntries.add(pieEntry);

            // The legend text is built from the entry's float value. For example, a percentage of
            // 62.5 gives "健康:62.5%" and 60 gives "健康:60.0%". The form is a circle of size 10 drawn
            // in the same color as the slice.
            LegendEntry legendEntry = new LegendEntry(pieEntry.getLabel() + ":" + pieEntry.getValue() + "%",
                    Legend.LegendForm.CIRCLE,
                    10f,
                    5f,
                    null,
                    mContext.getResources().getColor(R.color.c31C38B));
            legendEntryList.add(legendEntry);
        }
        if (item.getSubHealthRationPercent() > 0) {
            PieEntry pieEntry = new PieEntry(item.getSubHealthRationPercent(), "亚健康");
            colors.add(mContext.getResources().getColor(R.color.cFDBB53));
            pieEntries.add(pieEntry);

            LegendEntry legendEntry = new LegendEntry(pieEntry.getLabel() + ":" + pieEntry.getValue() + "%",
                    Legend.LegendForm.CIRCLE,
                    10f,
                    5f,
                    null,
                    mContext.getResources().getColor(R.color.cFDBB53));
            legendEntryList.add(legendEntry);
        }
        if (item.getPoorRationPercent() > 0) {
            PieEntry pieEntry = new PieEntry(item.getPoorRationPercent(), "欠佳");
            colors.add(mContext.getResources().getColor(R.color.cFF5E5E));
            pieEntries.add(pieEntry);

            LegendEntry legendEntry = new LegendEntry(pieEntry.getLabel() + ":" + pieEntry.getValue() + "%",
                    Legend.LegendForm.CIRCLE,
                    10f,
                    5f,
                    null,
                    mContext.getResources().getColor(R.color.cFF5E5E));
            legendEntryList.add(legendEntry);
        }
        if (item.getUnknowRationPercent() > 0) {
            PieEntry pieEntry = new PieEntry(item.getUnknowRationPercent(), "未知");
            colors.add(mContext.getResources().getColor(R.color.c868787));
            pieEntries.add(pieEntry);

            LegendEntry legendEntry = new LegendEntry(pieEntry.getLabel() + ":" + pieEntry.getValue() + "%",
                    Legend.LegendForm.CIRCLE,
                    10f,
                    5f,
                    null,
                    mContext.getResources().getColor(R.color.c868787));
            legendEntryList.add(legendEntry);
        }
        // The data and legend must be set before refresh, so that offsets are calculated against
        // the new legend.
        setMainData();
        refresh();
    }


    public void setOnChartClickListener(OnChartClickListener onChartClickListener) {
        this.onChartClickListener = onChartClickListener;
    }

    /**
     * Receives the selected slice's label and percentage, or "" and -1 when the selection is
     * cleared.
     */
    public interface OnChartClickListener {
        void onItemClick(String label, float value);
    }
}
