/*
 * Fills the base line chart with numeric points and scales the y axis to them. setData copies the
 * models into entryList and sets the y maximum from the largest y plus headroom. It then builds a
 * new data set with a DataMarkerView and refreshes. selectProgress highlights the given position
 * only when some entry lies near it, and clears the highlight otherwise.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataNewModel;

import java.util.ArrayList;
import java.util.List;

public class DataLineChartConfig extends BaseLineChartConfig<ChartDataNewModel> {
    private List<Entry> entryList = new ArrayList<>();
    private int lineColor;
    private int cycleColor;
    private int fillDrawable;

    public DataLineChartConfig(Context context, LineChart chart, int line, int cycle, int fill) {
        super(chart, context);
        lineColor = line;
        cycleColor = cycle;
        fillDrawable = fill;
    }

    @Override
    public void selectProgress(int length) {
        // Near means an entry's x lies strictly within 10 of length: with an entry at 100, length
        // 95 highlights and length 110 clears. The highlight is placed at length itself, with y 0
        // on data set 0.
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
    public void setData(List<ChartDataNewModel> dataList) {
        // parseEntry runs first because it both refills entryList and sets the y range that the
        // new data set is drawn against.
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
        // max starts at 0, so when every y is zero or negative the axis maximum becomes
        // roundUpToFive(0), which is 0.
        float max = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ChartDataNewModel chartData = data.get(i);
                // DataMarkerView casts this attached third argument to ChartDataNewValueBean, so
                // getData must return that type.
                Entry entry = new Entry(chartData.getX(), chartData.getY(), chartData.getData());
                entryList.add(entry);
                if (max < chartData.getY()) {
                    max = chartData.getY();
                }
            }
            // Adds 20% headroom, then rounds with roundUpToFive. Peak 50 gives 60, then 60;
            // peak 42 gives 50.4, then 50, because a fractional remainder under 1 is dropped.
            updateY(roundUpToFive(max * 1.2f));
        } else {
            // Null or empty input leaves entryList empty and restores the initial 0..100 range.
            updateY(100);
        }
    }

    public void setMainLineData() {
        // Each call builds a new data set and marker. With the inherited 6 labels, a y maximum of
        // 60 gives labels at 0, 12, 24, 36, 48 and 60.
        LineDataSet dataSet = new LineDataSet(entryList, null);
        initLine(dataSet);
        LineData data = new LineData(dataSet);
        MarkerView makerView = new DataMarkerView(getmContext());
        makerView.setChartView(getmMainChart());
        getmMainChart().setMarker(makerView);
        getmMainChart().setData(data);
    }
}
