/*
 * Draws a line chart of one member's per-date maximum and minimum health values for the current
 * week or month. The week and month check boxes act as one exclusive choice: each click sets both
 * boxes, changes the legend labels and starts loadHealthCensus. Every request takes a new sequence
 * number, and a response whose number is no longer the latest is ignored, so quick switching
 * cannot leave an older result on screen. A successful response with data is split by
 * buildChartData into two series and passed to LineChartConfig.
 */
package com.sytevio.yydj.ui.main_activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataModel;
import com.sytevio.yydj.http.model.HealthLineDataModel;
import com.sytevio.yydj.view.chart.LineChartConfig;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class HealthStatisticsActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;

    @BindView(R.id.line_chart)
    LineChart lineChart;

    @BindView(R.id.chart_no_data)
    RelativeLayout chartNoDataContent;

    @BindView(R.id.week)
    CheckBox week;

    @BindView(R.id.month)
    CheckBox month;

    @BindView(R.id.chart_tip1)
    TextView chartTip1;

    @BindView(R.id.chart_tip2)
    TextView chartTip2;

    /**
     * Sent as a path segment of the census request URL.
     */
    public static final String TYPE_WEEK = "1";
    public static final String TYPE_MONTH = "2";

    private String userId;

    /**
     * Raised once for each request that is sent. Only the response carrying the current value may
     * change the views.
     */
    private int censusRequestSeq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_statistics;
    }

    @Override
    public void initPresenter() {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        title.setTitleText("健康统计").setOnBackFinish(this);
        if(getIntent() != null){
            userId = getIntent().getStringExtra("userid");
        }
        // The week view is loaded first, which needs the "userid" extra; without it only a toast
        // appears.
        loadHealthCensus(TYPE_WEEK,userId);
        week.setChecked(true);
    }

    @OnClick({R.id.week,R.id.month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.week:
                // A CheckBox toggles itself when clicked, so both states are set explicitly. This
                // keeps exactly one box checked even when the user taps the one already checked.
                week.setChecked(true);
                month.setChecked(false);
                loadHealthCensus(TYPE_WEEK,userId);
                // The labels change at once, whatever the outcome of the request.
                chartTip1.setText("本周");
                chartTip2.setText("上周");
                break;
            case R.id.month:
                week.setChecked(false);
                month.setChecked(true);
                loadHealthCensus(TYPE_MONTH,userId);
                chartTip1.setText("本月");
                chartTip2.setText("上月");
                break;


        }
    }

    private void drawChart(ArrayList<ChartDataModel> maxList, ArrayList<ChartDataModel> minList){
         // The chart is sized by the max series; buildChartData makes both series the same length.
         new LineChartConfig(this, lineChart, maxList.size())
                .setData(maxList,minList);
    }

    private void loadHealthCensus(String type, String userId){
        // With no user id, no request is sent and the sequence number is not raised, so a request
        // already in flight can still update the chart.
        if(TextUtils.isEmpty(userId)){
            showShortToast("获取用户信息失败");
            return;
        }

        final int seq = ++censusRequestSeq;
        EasyHttp.get("/autha/health_report/censusHealth"+"/"+type+"/"+userId)
                .execute(new SimpleCallBack<HealthLineDataModel>(){
                    @Override
                    public void onError(ApiException e) {
                        // The response belongs to an older request, so it is dropped.
                        if(seq != censusRequestSeq){
                            return;
                        }
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(HealthLineDataModel healthLineDataModel) {
                        if(seq != censusRequestSeq){
                            return;
                        }
                        List<HealthLineDataModel.DataListDTO> dataList = healthLineDataModel.getDataList();
                        // A null or empty list shows the no-data placeholder. Otherwise the
                        // placeholder is hidden and the chart is drawn.
                        if(dataList != null){
                            if(dataList.size() == 0){
                                chartNoDataContent.setVisibility(View.VISIBLE);
                            }else {
                                chartNoDataContent.setVisibility(View.GONE);
                                buildChartData(dataList);
                            }
                        }else {
                            chartNoDataContent.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Turns each entry into a point on the min and max series at its list position. For example,
     * three entries become x values 0, 1 and 2, each labelled with its date.
     */
    private void buildChartData( List<HealthLineDataModel.DataListDTO> dataList){
        ArrayList<ChartDataModel> minList = new ArrayList<>();
        for(int i=0;i<dataList.size();i++){
            HealthLineDataModel.DataListDTO dto = dataList.get(i);
            minList.add(new ChartDataModel(i,dto.getHealthMin().floatValue(),dto.getDate()));
        }

        ArrayList<ChartDataModel> maxList = new ArrayList<>();
        for(int i=0;i<dataList.size();i++){
            HealthLineDataModel.DataListDTO dto = dataList.get(i);
            maxList.add(new ChartDataModel(i,dto.getHealthMax().floatValue(),dto.getDate()));
        }
        drawChart(maxList,minList);
    }

}
