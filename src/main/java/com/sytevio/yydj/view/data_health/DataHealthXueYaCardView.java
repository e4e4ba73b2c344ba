/*
 * Fills a health data card from one DataHealthBean. It sets the title, passes the bottom summary
 * to a DataHealthCardBottomView, converts the bean's chart points into a line chart, and makes the
 * bottom row open a history web page. The widget fields are assigned by
 * DataHealthXueYaCardView_ViewBinding, which must run before init, or the first setText throws
 * NullPointerException.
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

public class DataHealthXueYaCardView {
    /**
     * The bound fields are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.prompt_title)
    TextView prompt_title;
    @BindView(R.id.data_health_bottom_view1)
    DataHealthCardBottomView dataHealthCardBottomView1;
    @BindView(R.id.seek_line_chart_view)
    SeekLineChartView seekLineChartView;


    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    public View view;

    public void init(final DataHealthBean data, String unit) {
        prompt_title.setText(data.getBottom().getPrompt_title());
        dataHealthCardBottomView1.setData(new BottomViewBean(data.getBottom().getChart_bottom()));

        // getChart() must not be null, or the loop throws. Each label is built by string
        // concatenation, so it is the value's text followed directly by unit with no separator.
        List<ChartDataNewModel> list = new ArrayList<>();
        for (DataHealthBean.Chart chart : data.getChart()) {
            list.add(new ChartDataNewModel(chart.getMinute(), chart.getValue(), new ChartDataNewValueBean(chart.getValue() + unit, chart.getDate())));
        }
        seekLineChartView.setData(list);

        ll_bottom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The page chosen depends on text in the prompt title, read again at click time
                // from the captured bean. One marker selects keyword=dbp and the other
                // keyword=sdp. A title containing neither makes the click do nothing.
                if (data.getBottom().getPrompt_title().contains("低压")) {
                    WebUtils.open(v.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=dbp");
                } else  if (data.getBottom().getPrompt_title().contains("高压")) {
                    WebUtils.open(v.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=sdp");
                }
            }
        });
    }
}
