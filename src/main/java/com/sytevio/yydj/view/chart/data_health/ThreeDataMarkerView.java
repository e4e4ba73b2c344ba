/*
 * Chart marker popup that, when a point is highlighted, lists one reading per business type found
 * near that point's x index. refreshContent gathers the matching models from the list given to the
 * constructor, then fills a shared container with one row per model: a type label, value, time and
 * coloured dot. The offset methods place the popup above the point, on its right or its left, and
 * switch the container background to match.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataNewModel;
import com.sytevio.yydj.http.model.ChartDataNewValueBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据管理marker view
 */
public class ThreeDataMarkerView extends MarkerView {
    /**
     * Container for the inflated rows; it is emptied and refilled on every refreshContent call.
     */
    private final LinearLayout markContent;
    //进行匹配的数据源
    private List<ChartDataNewModel> dataNewModelList;


    /**
     * The list is kept by reference and searched again on each highlight, so later changes to it
     * show up in the marker.
     */
    public ThreeDataMarkerView(Context context, List<ChartDataNewModel> dataNewModelList) {
        super(context, R.layout.custom_three_data_marker_view);
        this.dataNewModelList = dataNewModelList;
        markContent = findViewById(R.id.marker_content);
    }

    /**
     * 获取对应类型对应标识点颜色
     */
    private int getDrawable(int type) {
        // Types 1 and 2 get their own dot drawable; any other value, including 0, falls to the
        // default.
        switch (type) {
            case 1:
                return R.drawable.oval_f24;
            case 2:
                return R.drawable.oval_fb872c;
            default:
                return R.drawable.oval_22b0df;
        }
    }


    /**
     * 获取对应的类型
     */
    private String getLabel(int type) {
        // Uses the same type mapping as getDrawable, so a row's label and dot colour always agree.
        switch (type) {
            case 1:
                return "血压计：";
            case 2:
                return "体检机：";
            default:
                return "手表：";
        }
    }



    /**
     * 获取指定x轴上的所有标签集合
     *
     * @param x       x轴上的索引
     * @param dataSet 数据集
     * @return 指定x轴上的所有标签集合
     */
    private List<ChartDataNewModel> isXValueInDataSet(int x, List<ChartDataNewModel> dataSet) {
        List<ChartDataNewModel> chartDataNewModels = new ArrayList<>();
        Set<Integer> xValue = new HashSet<>();
        for (ChartDataNewModel dataNewModel : dataSet) {
            if (dataNewModel.getX() == x) {
                chartDataNewModels.add(dataNewModel);
                xValue.add(dataNewModel.getBusinessType());
                // Stops at the first model whose x equals the index, so only one exact match is
                // taken even when several share that x.
                break;
            }
        }
        //在x轴索引前后10的范围内补充其他类型的数据
        for (ChartDataNewModel dataNewModel : dataSet) {
            // Both bounds are exclusive: for x = 20, models with x from 11 to 29 qualify, and the
            // first one met for each type not yet seen wins.
            if (dataNewModel.getX() > x - 10 && dataNewModel.getX() < x + 10) {
                if (!xValue.contains(dataNewModel.getBusinessType())) {
                    chartDataNewModels.add(dataNewModel);
                    xValue.add(dataNewModel.getBusinessType());
                }
            }
        }
        // Exact match first, then the window finds, in list order; the list is empty when nothing
        // lies in the window, leaving the marker with no rows.
        return chartDataNewModels;
    }

    @Override
    public MPPointF getOffset() {
        //标记显示在点的右上方
        markContent.setBackgroundResource(R.drawable.bg_maker_view);
        // Shifting up by the full height puts the marker's bottom-left corner on the point.
        MPPointF offset = new MPPointF(0f, -getHeight());
        return offset;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        ChartDataNewValueBean beanE = (ChartDataNewValueBean) e.getData();
        //x轴上的索引
        int x = (int) e.getX();
        //获取该索引上的所有对应的数据
        List<ChartDataNewModel> chartDataNewModelList = isXValueInDataSet(x, dataNewModelList);
        //移除所有的view
        markContent.removeAllViews();
        for (ChartDataNewModel dataNewModel : chartDataNewModelList) {
            View inflate = View.inflate(getContext(), R.layout.custom_three_data_marker_item_view, null);
            TextView tvValue = inflate.findViewById(R.id.tvValue);
            TextView tvTime = inflate.findViewById(R.id.tvTime);
            View vDot = inflate.findViewById(R.id.vDot);
            tvValue.setText(getLabel(dataNewModel.getBusinessType()) + dataNewModel.getData().getData());
            tvTime.setText("时间：" + dataNewModel.getData().getTime());
            vDot.setBackgroundResource(getDrawable(dataNewModel.getBusinessType()));
            markContent.addView(inflate);

        }
        // Called after the rows are added so the base MarkerView measures and lays out the marker
        // with its new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetRight() {
        //标记显示在点的左上方
        markContent.setBackgroundResource(R.drawable.bg_maker_view_right);
        // Negative width and height put the marker's bottom-right corner on the point; the
        // matching background is set first.
        return new MPPointF(-getWidth(), -getHeight());
    }
}
