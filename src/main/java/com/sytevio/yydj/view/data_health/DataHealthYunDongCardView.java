/*
 * Fills a card from one DataHealthBean with two count texts and a line chart built from the bean's
 * points. Tapping the bottom row opens a fixed history web page. The widget fields are set by
 * DataHealthYunDongCardView_ViewBinding, which must run before init.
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

public class DataHealthYunDongCardView {
    @BindView(R.id.count_1)
    TextView count_1;
    @BindView(R.id.count_2)
    TextView count_2;
    @BindView(R.id.seek_line_chart_view)
    SeekLineChartView seekLineChartView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    public View view;

    public void init(DataHealthBean bean, String unit) {
        count_1.setText(bean.getBottom().getCount_1());
        count_2.setText(bean.getBottom().getCount_3());

        // getChart() must not be null. Each label is the value text joined directly to unit,
        // paired with the point's date, while minute and value feed the plot.
        List<ChartDataNewModel> list = new ArrayList<>();
        for (DataHealthBean.Chart chart : bean.getChart()) {
            list.add(new ChartDataNewModel(chart.getMinute(), chart.getValue(), new ChartDataNewValueBean(chart.getValue() + unit, chart.getDate())));
        }
        seekLineChartView.setData(list);

        ll_bottom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The URL is the static base address plus a fixed path and keyword, independent of
                // the bean.
                WebUtils.open(v.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=runiing");
            }
        });
    }
}
