/*
 * Fills the sleep card. Each sleep segment of a DataHealthBean becomes a two-point series for
 * SeekLineChartView, and stage durations, percentage rows and weekly counts go into bound text
 * views. The sleep summary goes to a pie chart config, and the bottom row is wired to open a sleep
 * history page. DataHealthSleepView_ViewBinding sets the view fields, so it must run before init.
 * Without a sleep summary, texts fall back to zero durations, 0% and fixed reference ranges, and
 * every status code becomes 0.
 */
package com.sytevio.yydj.view.data_health;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.DataHealthBean;
import com.sytevio.yydj.bean.ReSleepBean;
import com.sytevio.yydj.bean.ReSleepItemBean;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.ChartDataNewValueBean;
import com.sytevio.yydj.http.model.ChartDataSleepModel;
import com.sytevio.yydj.http.model.ChartDataSleepModelList;
import com.sytevio.yydj.view.chart.data_health.DataPieChartConfig;
import com.sytevio.yydj.view.chart.data_health.SeekLineChartView;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DataHealthSleepView {

    @BindView(R.id.prompt_desc)
    TextView prompt_desc;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    public View view;
    @BindView(R.id.seek_line_chart_view)
    SeekLineChartView seekLineChartView;
    /**
     * Rebuilt on every initChart call, so it always wraps the bound chart and the latest summary.
     */
    DataPieChartConfig dataPieChartConfig;
    @BindView( R.id.bottom1)
    DataHealthSleepBottomView bottom1;
    @BindView( R.id.bottom2)
    DataHealthSleepBottomView bottom2;
    @BindView( R.id.bottom3)
    DataHealthSleepBottomView bottom3;

    @BindView( R.id.sleep_time1)
    TextView sleep_time1;
    @BindView( R.id.sleep_time2)
    TextView sleep_time2;
    @BindView( R.id.sleep_time3)
    TextView sleep_time3;
    @BindView( R.id.pie_chart)
    PieChart chart;
    @BindView( R.id.tv_num)
    TextView tv_num;
    @BindView( R.id.tv_1)
    TextView tv_1;
    @BindView( R.id.tv_2)
    TextView tv_2;

    /**
     * Builds a flat segment: both points share the y value status + 1 and the same tooltip, at
     * startX and at endX. For example, a status-1 segment from 30 to 95 gives points (30, 2) and
     * (95, 2). Statuses 0, 1 and 2 therefore sit at heights 1, 2 and 3.
     */
    private List<ChartDataSleepModel> createSleepModelList(ReSleepItemBean bean, String time, String desc) {
        List<ChartDataSleepModel> modelList = new ArrayList<>();
        ChartDataSleepModel model1 = new ChartDataSleepModel(bean.getStartX(), bean.getStatus()+1, new ChartDataNewValueBean(time, desc));
        ChartDataSleepModel model2 = new ChartDataSleepModel(bean.getEndX(), bean.getStatus()+1, new ChartDataNewValueBean(time, desc));
        modelList.add(model1);
        modelList.add(model2);
        return modelList;
    }
    public void init(DataHealthBean bean, Context context) {
        List<ChartDataSleepModelList> lists = new ArrayList<>();
        // Every point of a stage carries that stage's total duration and label, not the segment's
        // own length. Statuses other than 0, 1 and 2 add nothing to the chart.
        for (ReSleepItemBean bean1 : bean.getSleepList()) {
            switch (bean1.getStatus()) {
                case 0:
                    ChartDataSleepModelList model0 = new ChartDataSleepModelList(0);
                    model0.setList(createSleepModelList(bean1, bean.getSleepBottom()==null?"0小时0分钟":bean.getSleepBottom().getAwakeTime(),"清醒时长"));
                    lists.add(model0);
                    break;
                case 1:
                    ChartDataSleepModelList model1 = new ChartDataSleepModelList(1);
                    model1.setList(createSleepModelList(bean1, bean.getSleepBottom()==null?"0小时0分钟":bean.getSleepBottom().getLightSleepTime(),"浅度睡眠时长"));
                    lists.add(model1);
                    break;
                case 2:
                    ChartDataSleepModelList model2 = new ChartDataSleepModelList(2);
                    model2.setList(createSleepModelList(bean1, bean.getSleepBottom()==null?"0小时0分钟":bean.getSleepBottom().getDeepSleepTime(),"深度睡眠时长"));
                    lists.add(model2);
                    break;
            }
        }
        // Axis marks: seven values from 0 to 720, in steps of 2 × 60 = 120.
        int hour = 60;
        int[] times = new int[]{   0, hour * 2, hour * 2*2, hour * 2*3, hour * 2*4, hour * 2*5, hour * 2*6};
        sleep_time1.setText(bean.getSleepBottom()==null?"0小时0分钟":bean.getSleepBottom().getDeepSleepTime());
        sleep_time2.setText(bean.getSleepBottom()==null?"0小时0分钟":bean.getSleepBottom().getLightSleepTime());
        sleep_time3.setText(bean.getSleepBottom()==null?"0小时0分钟":bean.getSleepBottom().getAwakeTime());

        String sleepTime = bean.getSleepBottom()==null?"0小时0分钟":bean.getSleepBottom().getSleepTime();
        String sleepTimeDesc = bean.getSleepBottom()==null?"参考值：6-10小时":bean.getSleepBottom().getSleepTimeDesc();
        // Fractions become one-decimal percentages, so 0.234 becomes 23.4%. Locale.US keeps the
        // decimal separator a dot in any device language.
        String deepSleepTime = bean.getSleepBottom()==null?"0%":String.format(Locale.US, "%.1f", bean.getSleepBottom().getDeepSleepPercent()*100) +"%";
        String deepSleepTimeDesc = bean.getSleepBottom()==null?"参考值：20%-60%":bean.getSleepBottom().getDeepSleepPercentDesc();
        String lightSleepTimePercent =bean.getSleepBottom()==null?"0%": String.format(Locale.US, "%.1f", bean.getSleepBottom().getLightSleepPercent()*100) +"%";
        String lightSleepTimePercentDesc =bean.getSleepBottom()==null?"参考值：<55%": bean.getSleepBottom().getLightSleepPercentDesc();

        // These codes go straight to DataHealthSleepBottomView.setData: 0 shows no status, 1 the
        // 偏低 label and 2 the 偏高 label.
        int sleepTimeType = bean.getSleepBottom()==null?0:bean.getSleepBottom().getSleepTimeType();
        int deepSleepTimeType = bean.getSleepBottom()==null?0:bean.getSleepBottom().getDeepSleepPercentType();
        int lightSleepTimeType = bean.getSleepBottom()==null?0:bean.getSleepBottom().getLightSleepPercentType();

        bottom1.setData("夜间睡眠"+ sleepTime,sleepTimeDesc,sleepTimeType);
        bottom2.setData("深睡比例"+ deepSleepTime,deepSleepTimeDesc,deepSleepTimeType);
        bottom3.setData("浅睡比例"+ lightSleepTimePercent,lightSleepTimePercentDesc,lightSleepTimeType);

        // The segment lists and the tick array go to the line chart together. The pie chart then
        // receives the raw summary, which may be null.
        seekLineChartView.setSleepData(lists, times);
        initChart(context, bean.getSleepBottom());

        String promptDesc = bean.getPrompt_desc();
        // getPrompt_desc must not return null, or replace throws. Each em pair becomes a span with
        // a red colour style before HtmlCompat turns the markup into styled text.
        promptDesc = promptDesc.replace("<em>","<span style='color:#DC3131;'>");
        promptDesc = promptDesc.replace("</em>","</span>");
        prompt_desc.setText(HtmlCompat.fromHtml(promptDesc, HtmlCompat.FROM_HTML_MODE_LEGACY));
        tv_num.setText(bean.getWeekSleepTotal());
        tv_1.setText(bean.getWeekSleep6());
        tv_2.setText(bean.getWeekSleep8());
        // Tapping the bottom row opens the sleep history page under AppConfig.staticBaseUrl, with
        // the title 详情.
        ll_bottom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebUtils.openWebPage(v.getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=sleep");
            }
        });
    }

    /**
     * A fresh DataPieChartConfig is built over the bound chart on each call and then given the
     * summary.
     */
    public void initChart(Context context,ReSleepBean bean) {
        dataPieChartConfig = new DataPieChartConfig(context, chart);
        dataPieChartConfig.setData(bean);
    }
}
