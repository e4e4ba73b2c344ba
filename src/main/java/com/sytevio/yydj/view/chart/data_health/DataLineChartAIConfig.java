/*
 * Fills the base line chart with level data on a fixed y range of 0 to 3, which the y formatter
 * shows as four named levels. setData copies the models into entryList, builds a new data set and
 * DataMarkerAIView from it, then refreshes. selectProgress reads the same list to decide whether
 * to highlight a position or clear the highlight.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataNewModel;

import java.util.ArrayList;
import java.util.List;

public class DataLineChartAIConfig extends BaseLineChartConfig<ChartDataNewModel> {
    private List<Entry> entryList = new ArrayList<>();
    /**
     * lineColor, cycleColor and fillDrawable are resource ids, resolved through the context
     * whenever initLine styles a data set.
     */
    private int lineColor;
    private int cycleColor;
    private int fillDrawable;

    public DataLineChartAIConfig(Context context, LineChart chart, int line, int cycle, int fill) {
        super(chart, context);
        lineColor = line;
        cycleColor = cycle;
        fillDrawable = fill;
    }

    @Override
    public void selectProgress(int length) {
        // An entry is near when its x lies strictly within 10 of length: with an entry at 100,
        // length 95 highlights and length 110 clears. The highlight uses length itself as x, with
        // y 0 on data set 0, and invalidate redraws at once.
        if (isXValueInDataSet(length, entryList)) {
            Highlight highlight = new Highlight(length, 0, 0);
            getmMainChart().highlightValue(highlight);
            getmMainChart().invalidate();
        } else {
            getmMainChart().highlightValue(null);
            getmMainChart().invalidate();
        }
    }

    @Override
    public int getYLabelCount() {
        // Because parseEntry sets the y range to 0..3, four forced labels fall on 0, 1, 2 and 3,
        // one for each name in setValueFormatter.
        return 4;
    }

    @Override
    public void setData(List<ChartDataNewModel> dataList) {
        parseEntry(dataList);
        setMainLineData();
        refresh();
    }

    private void initLine(LineDataSet dataSet) {
        //折线样式
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(true);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleRadius(2f);
        dataSet.setCircleColor(getmContext().getResources().getColor(cycleColor));
        dataSet.setColor(getmContext().getResources().getColor(lineColor));
        dataSet.setFillDrawable(ContextCompat.getDrawable(getmContext(), fillDrawable));
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(1f);
        // No highlight lines are drawn, so a selection shows only through the marker.
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setHighlightLineWidth(1f);
        dataSet.setHighLightColor(getmContext().getResources().getColor(R.color.white));
        dataSet.setDrawHorizontalHighlightIndicator(false);

    }

    private boolean isXValueInDataSet(int length, List<Entry> list) {
        for (Entry entry : list) {
            if (entry.getX() > length - 10 && entry.getX() < length + 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * 复制list到entry
     */
    private void parseEntry(List<ChartDataNewModel> data) {
        entryList.clear();
        float max = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ChartDataNewModel chartData = data.get(i);
                // The third argument is attached to the entry, and DataMarkerAIView casts it to
                // ChartDataNewValueBean, so getData must return that type or the cast fails.
                Entry entry = new Entry(chartData.getX(), chartData.getY(), chartData.getData());
                entryList.add(entry);
                if (max < chartData.getY()) {
                    max = chartData.getY();
                }
            }
            // The y maximum is 3 in both branches; null or empty input just leaves entryList
            // empty.
            updateY(3);
        } else {
            updateY(3);
        }
    }

    public void setMainLineData() {
        // Must follow parseEntry. Each call builds a new data set and marker, so initLine styling
        // is applied afresh every time.
        LineDataSet dataSet = new LineDataSet(entryList, null);
        initLine(dataSet);
        LineData data = new LineData(dataSet);
        MarkerView makerView = new DataMarkerAIView(getmContext());
        makerView.setChartView(getmMainChart());
        getmMainChart().setMarker(makerView);
        getmMainChart().setData(data);
    }

    @Override
    public void setValueFormatter(YAxis yAxis) {
        yAxis.setValueFormatter((value, axis) -> {
            String stringValue;
            int riskLevel = (int) value;
            // The value is truncated before matching, so 2.9 shows 中风险. 0, negatives and anything
            // from 4 upward show 正常.
            switch (riskLevel) {
                case 1:
                    stringValue = "低风险";
                    break;
                case 2:
                    stringValue = "中风险";
                    break;
                case 3:
                    stringValue = "高风险";
                    break;
                default:
                    stringValue = "正常";
                    break;
            }
            return stringValue;
        });
    }

}
