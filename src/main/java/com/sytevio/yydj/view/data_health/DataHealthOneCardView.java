/*
 * Fills a single-metric health card: the prompt title, the four count cells built from the data's
 * bottom section, and a line chart of the chart points. It then makes the bottom row open a
 * history web page for the metric. Fields must be bound to the card's layout before init, and
 * data.getBottom() must be non-null.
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
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class DataHealthOneCardView {

    public View view;
    @BindView(R.id.prompt_title)
    TextView prompt_title;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.data_health_bottom_view)
    DataHealthCardBottomView dataHealthCardBottomView;
    @BindView(R.id.seek_line_chart_view)
    SeekLineChartView seekLineChartView;

    public void init(DataHealthBean data, String unit) {
        prompt_title.setText(data.getBottom().getPrompt_title());
        // Unlike the AI card, which receives a ready bean, this card wraps the outer Bottom in a
        // new BottomViewBean.
        dataHealthCardBottomView.setData(new BottomViewBean(data.getBottom()));

        List<ChartDataNewModel> chartDatas = new ArrayList<>();
        for (DataHealthBean.Chart chart : data.getChart()) {
            // Values are plotted as given. The label joins the float and the unit as text, so a
            // value of 5.6 with unit "u" reads "5.6u", and the point's date goes in as the second
            // label field.
            chartDatas.add(new ChartDataNewModel(chart.getMinute(), chart.getValue(), new ChartDataNewValueBean((chart.getValue() + unit), chart.getDate())));
        }

        seekLineChartView.setData(chartDatas);

        ll_bottom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {


                // The title is read at tap time and matched by substring in this order, with the
                // first match winning; a title that contains none of the five texts opens nothing.
                if (data.getBottom().getPrompt_title().contains("胆固醇")) {
                    WebUtils.openWeb(view.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=cho");
                } else if (data.getBottom().getPrompt_title().contains("餐后血糖")) {
                    WebUtils.openWeb(view.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=blood_sugar");
                } else if (data.getBottom().getPrompt_title().contains("餐前血糖")) {
                    WebUtils.openWeb(view.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=blood_sugar_pre");
                } else if (data.getBottom().getPrompt_title().contains("尿酸")) {
                    WebUtils.openWeb(view.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=uri");
                } else if (data.getBottom().getPrompt_title().contains("甘油")) {
                    WebUtils.openWeb(view.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=tri");
                }

            }
        });
    }

}
