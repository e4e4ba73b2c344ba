/*
 * Fills a health data card from one DataHealthBean. It shows a title, a description with
 * highlighted parts, four bottom counts, and a line chart of the bean's points. Tapping the bottom
 * row opens a fixed history web page. The widget fields come from
 * DataHealthXueYangCardView_ViewBinding, which must run before init.
 */
package com.sytevio.yydj.view.data_health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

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

public class DataHealthXueYangCardView {
    @BindView(R.id.prompt_title)
    TextView prompt_title;
    @BindView(R.id.prompt_desc)
    TextView prompt_desc;
    @BindView(R.id.tv_xueyang_di)
    TextView tv_xueyang_di;
    @BindView(R.id.tv_xueyang_pingjun)
    TextView tv_xueyang_pingjun;
    @BindView(R.id.tv_xueyang_gao)
    TextView tv_xueyang_gao;
    @BindView(R.id.tv_xueyang_num)
    TextView tv_xueyang_num;
    @BindView(R.id.seek_line_chart_view)
    SeekLineChartView seekLineChartView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    public View view;

    public void init(final DataHealthBean bean, String unit) {
        prompt_title.setText(bean.getBottom().getPrompt_title());
        // Every <em> pair in the description is rewritten into a span with an inline colour before
        // parsing, so fromHtml sees the emphasised words as coloured spans. getPrompt_desc() must
        // not return null, or replace throws.
        String desc = bean.getBottom().getPrompt_desc().replace("<em>", "<span style='color:#DC3131;'>").replace("</em>", "</span>");
        prompt_desc.setText(HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY));

        tv_xueyang_di.setText(bean.getBottom().getCount_1());
        tv_xueyang_pingjun.setText(bean.getBottom().getCount_2());
        tv_xueyang_gao.setText(bean.getBottom().getCount_3());
        tv_xueyang_num.setText(bean.getBottom().getCount_4());

        // Each chart point keeps its minute and value for plotting. Its label is the value text
        // followed directly by unit, paired with the point's date. An empty chart list passes an
        // empty list to setData.
        List<ChartDataNewModel> list = new ArrayList<>();
        for (DataHealthBean.Chart chart : bean.getChart()) {
            list.add(new ChartDataNewModel(chart.getMinute(), chart.getValue(), new ChartDataNewValueBean(chart.getValue() + unit, chart.getDate())));
        }
        seekLineChartView.setData(list);

        ll_bottom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The keyword here does not depend on the bean, so every card of this type opens
                // the same history page.
                WebUtils.open(v.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=oxygen");
            }
        });
    }
}
