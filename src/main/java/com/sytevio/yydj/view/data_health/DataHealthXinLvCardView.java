/*
 * Fills a card from a DataHealthBean the same way as DataHealthTiWenCardView, but with five
 * counts. The bottom summary supplies the title, a prompt with em passages turned red, and count_1
 * to count_5. Each chart point becomes a labelled entry on a SeekLineChartView. The bound fields
 * must be set before init, and tapping the bottom row opens the heart history page.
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

public class DataHealthXinLvCardView {

    @BindView(R.id.prompt_title)
    TextView prompt_title;

    @BindView(R.id.prompt_desc)
    TextView prompt_desc;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    public View view;
    @BindView(R.id.seek_line_chart_view)
    SeekLineChartView seekLineChartView;

    @BindView(R.id.tv_xinlv_di)
    TextView tv_xinlv_di;
    @BindView(R.id.tv_xinlv_pingjun)
    TextView tv_xinlv_pingjun;

    @BindView(R.id.tv_xinlv_gao)
    TextView tv_xinlv_gao;

    @BindView(R.id.tv_xinlv_guokuai)
    TextView tv_xinlv_guokuai;
    @BindView(R.id.tv_xinlv_guohuan)
    TextView tv_xinlv_guohuan;

    /**
     * bean.getBottom() and its prompt text must be non-null. count_4 and count_5 fill
     * tv_xinlv_guokuai and tv_xinlv_guohuan, the two views beyond the three-count layout.
     */
    public void init(DataHealthBean bean, String xUnit) {
        prompt_title.setText(bean.getBottom().getPrompt_title());
        // Each em pair becomes a span with a red colour style. HtmlCompat in legacy mode then
        // turns the markup into styled text for prompt_desc.
        String promptDesc = bean.getBottom().getPrompt_desc();
        promptDesc = promptDesc.replace("<em>","<span style='color:#DC3131;'>");
        promptDesc = promptDesc.replace("</em>","</span>");
        prompt_desc.setText(HtmlCompat.fromHtml(promptDesc, HtmlCompat.FROM_HTML_MODE_LEGACY));
        tv_xinlv_di.setText(bean.getBottom().getCount_1());
        tv_xinlv_pingjun.setText(bean.getBottom().getCount_2());
        tv_xinlv_gao.setText(bean.getBottom().getCount_3());
        tv_xinlv_guokuai.setText(bean.getBottom().getCount_4());
        tv_xinlv_guohuan.setText(bean.getBottom().getCount_5());
        // Points keep the bean's order, with x from getMinute and y from getValue. The tooltip
        // joins the value, xUnit and the date, so value 72 with xUnit "x" reads "72x".
        List<ChartDataNewModel> lists = new ArrayList<>();
        for (DataHealthBean.Chart chart: bean.getChart()){
            ChartDataNewModel model = new ChartDataNewModel(chart.getMinute(), chart.getValue(), new ChartDataNewValueBean(chart.getValue() + xUnit, chart.getDate()));
            lists.add(model);
        }
        seekLineChartView.setData(lists);
        // Tapping the bottom row opens the heart history page under AppConfig.staticBaseUrl, with
        // the title 详情.
        ll_bottom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebUtils.openWebPage(v.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=heart");
            }
        });
    }
}
