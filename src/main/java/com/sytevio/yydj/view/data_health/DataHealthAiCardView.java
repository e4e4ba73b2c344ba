/*
 * Fills one AI health card: the four count cells, a line chart built from the chart points, the
 * disclaimer and prompt title chosen by the keyword, and a link that opens a detail web page. The
 * class is not a View itself. Its fields must be bound by DataHealthAiCardView_ViewBinding against
 * the card's layout before init runs, or init fails on a null field.
 */
package com.sytevio.yydj.view.data_health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.DataHealthBean;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.ChartDataNewModel;
import com.sytevio.yydj.http.model.ChartDataNewValueBean;
import com.sytevio.yydj.view.chart.data_health.SeekLineChartView;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class DataHealthAiCardView {

    public View view;
    @BindView(R.id.prompt_title)
    TextView prompt_title;
    @BindView(R.id.ll_prompt_title)
    LinearLayout ll_prompt_title;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_bottom_tips)
    TextView tv_bottom_tips;
    @BindView(R.id.data_health_bottom_view)
    DataHealthCardBottomView dataHealthCardBottomView;
    @BindView(R.id.seek_line_chart_view)
    SeekLineChartView seekLineChartView;

    public void init(DataHealthBean data, String keyword, String unit, String promptTitle, int strokeColor, int ler, int clc) {
        dataHealthCardBottomView.setData(data.getChart_bottom());
        // Only the exact keywords "高压" and "低压" show the prompt title row and the longer
        // disclaimer; any other keyword hides the row, and a null keyword throws here.
        if (keyword.equals("高压") || keyword.equals("低压")) {
            ll_prompt_title.setVisibility(View.VISIBLE);
            prompt_title.setText(promptTitle);
            tv_bottom_tips.setText("该设备不适用于低血压人群。以下数据仅供参考，获取的数据为区间数值，不应作为医学指标。如有身体不适，请及时就医，平台相关法律风险不予承担。");
        } else {
            ll_prompt_title.setVisibility(View.GONE);
            tv_bottom_tips.setText("以下数据仅供参考不应作为医学指标。如有身体不适，请及时就医，平台相关法律风险不予承担。");
        }

        List<ChartDataNewModel> chartDatas = new ArrayList<>();
        for (DataHealthBean.Chart chart : data.getChart()) {

            float value = chart.getValue();
            // A value of exactly 3 is plotted as 2.99; every other value passes through unchanged.
            if (chart.getValue() == 3f) {
                value = 2.99f;
            }

            // The label text is showValue followed by unit, and the flag passed last is true only
            // when showValue is non-empty.
            chartDatas.add(new ChartDataNewModel(chart.getMinute(), value, new ChartDataNewValueBean(chart.getShowTitle(),
                    (chart.getShowValue() + unit), !StringUtils.isEmpty(chart.getShowValue()))));
        }

        seekLineChartView.setColor(strokeColor, ler, clc);
        seekLineChartView.setData(chartDatas);

        tv_look.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // "高压" and "低压" open the history page with keywords sdp and dbp under the fixed
                // title "详情". Any other keyword is appended unchanged to the tcm page address and
                // is also used as the page title.
                if (keyword.equals("高压")) {
                    WebUtils.openWeb(view.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=sdp");
                } else if (keyword.equals("低压")) {
                    WebUtils.openWeb(view.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=dbp");
                } else {
                    WebUtils.openWeb(view.getContext(), keyword, AppConfig.staticBaseUrl + "/yq/pages/index/tcm?keyword=" + keyword);
                }
            }
        });

    }

}
