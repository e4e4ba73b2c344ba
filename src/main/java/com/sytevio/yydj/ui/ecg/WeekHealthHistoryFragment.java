/*
 * Shows one member's health history for a single week next to the week before it. The shown week's
 * data ("now") and the previous week's data ("last") fill a four-series line chart, two pie
 * charts, four comparison bars and two lists of detection exceptions. The shared state is
 * weekOffset: the arrow clicks shift it, update the range label and call loadData. loadData sends
 * two independent GET requests, one for the charts and bars and one for the exception lists. The
 * first load happens on the first onResume, after initView has created the adapters that the
 * exception request fills.
 */
package com.sytevio.yydj.ui.ecg;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.DateUtils;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.HealthChartDataModel;
import com.sytevio.yydj.http.model.HealthHistoryErrModel;
import com.sytevio.yydj.http.model.HealthHistoryModel;
import com.sytevio.yydj.ui.adapter.HealthHistoryAdapter;
import com.sytevio.yydj.view.ItemLineProgressView;
import com.sytevio.yydj.view.chart.HealthLineChartConfig;
import com.sytevio.yydj.view.chart.HealthPieChartConfig;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeekHealthHistoryFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.pie_chart)
    PieChart pie_chart;
    @BindView(R.id.pie_chart2)
    PieChart pie_chart2;
    @BindView(R.id.time)
    TextView time;
    /**
     * Week shown, relative to the week the fragment opens on: it starts at 0, the previous arrow
     * subtracts one and the next arrow adds one. The value goes into both request paths and into
     * the extras for the "more" screen.
     */
    private int weekOffset = 0;
    /**
     * Nothing in this class changes it from 1. It is sent as the first path segment of the
     * exception request and passed on to the "more" screen.
     */
    private int period = 1;

    @BindView(R.id.health_progress)
    ItemLineProgressView health_progress;
    @BindView(R.id.sub_progress)
    ItemLineProgressView sub_progress;
    @BindView(R.id.poor_progress)
    ItemLineProgressView poor_progress;
    @BindView(R.id.un_know_progress)
    ItemLineProgressView un_know_progress;

    @BindView(R.id.ll_err1)
    LinearLayout ll_err1;
    @BindView(R.id.ll_err2)
    LinearLayout ll_err2;

    /**
     * Holds the exception rows of the shown week, while lastAdapter holds those of the week
     * before. Both are created in initView and are filled only by the exception request.
     */
    private HealthHistoryAdapter nowAdapter;
    private HealthHistoryAdapter lastAdapter;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_health_history_week;
    }



    private int memberId;

    public WeekHealthHistoryFragment() {
    }

    /**
     * Writes memberId into the arguments as well as the field, so a fragment recreated through the
     * empty constructor can get it back in readArguments.
     */
    public WeekHealthHistoryFragment(int memberId) {
        this.memberId = memberId;
        Bundle args = new Bundle();
        args.putInt("memberId", memberId);
        setArguments(args);
    }

    @Override
    public void readArguments() {
        // Reads back the value that the one-argument constructor put under the "memberId" key.
        memberId = getArguments().getInt("memberId");
    }

    /**
     * Each time a request asks for the dialog, a new LoadingDialog is built for the current
     * activity.
     */
    private IProgressDialog progressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return LoadingDialog.create(getActivity());
        }
    };
    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The range label is set before any data arrives, so it appears even if both requests
        // fail.
        time.setText(DateUtils.getWeekRange(weekOffset));

        nowAdapter = new HealthHistoryAdapter();
        lastAdapter = new HealthHistoryAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(nowAdapter);
        recycler_view2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view2.setAdapter(lastAdapter);

        // Has to run after both adapters exist, because it attaches click handling to them.
        initAdapterListeners();


    }

    /**
     * Sends both requests with the current weekOffset, and their callbacks may come back in either
     * order. Only the first request shows the loading dialog. For example, weekOffset -1 and
     * memberId 42 give "/autha/health_report/healthRationByPeriod/-1/42" and
     * ".../queryWeekDetectionException/1/-1/42".
     */
    private void loadData(){

        EasyHttp.get("/autha/health_report/healthRationByPeriod/" + weekOffset +"/" + memberId)
                .execute(new ProgressDialogCallBack<HealthHistoryModel>(progressDialog, true, false) {
                    @Override
                    public void onSuccess(HealthHistoryModel healthHistoryModel) {
                        //时间线数据
                        renderCharts(healthHistoryModel, weekOffset);
                        setProgressBars(healthHistoryModel);
                    }

                    // On failure the error is shown; the charts and bars keep whatever they last
                    // showed.
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }
                });

        EasyHttp.get("/autha/health_report/queryWeekDetectionException/" + period + "/" + weekOffset +"/" + memberId)
                .execute(new SimpleCallBack<HealthHistoryErrModel>() {
                    @Override
                    public void onSuccess(HealthHistoryErrModel healthHistoryErrModel) {
                        //错误数据
                        //如果没有数据 则对应的容器隐藏起来
                        if(healthHistoryErrModel.getNow().size() <= 0){
                            ll_err1.setVisibility(View.GONE);
                        }else {
                            ll_err1.setVisibility(View.VISIBLE);
                        }

                        if(healthHistoryErrModel.getLast().size() <= 0){
                            ll_err2.setVisibility(View.GONE);
                        }else {
                            ll_err2.setVisibility(View.VISIBLE);
                        }

                        // Replaces each adapter's rows with the matching list from the response.
                        nowAdapter.setNewInstance(healthHistoryErrModel.getNow());
                        lastAdapter.setNewInstance(healthHistoryErrModel.getLast());
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The rows shown are another week's.
                        ll_err1.setVisibility(View.GONE);
                        ll_err2.setVisibility(View.GONE);
                    }
                });

    }




    /**
     * Turns a zero-based, Monday-first day index into a label: 0 gives "周一" and 6 gives "周日". Any
     * index outside 0 to 6 gives an empty string.
     */
    private String weekdayName(int mondayIndex) {
        int monFirst = mondayIndex + 1;
        if (monFirst == 1) return "周一";
        if (monFirst == 2) return "周二";
        if (monFirst == 3) return "周三";
        if (monFirst == 4) return "周四";
        if (monFirst == 5) return "周五";
        if (monFirst == 6) return "周六";
        if (monFirst == 7) return "周日";
        return "";
    }

    /**
     * Builds one point series per category (health, sub, poor, unknown), using the day index i as
     * x. For each i the four points share the same label (month-day, a newline, then the weekday
     * name) and the same ISO date, and differ only in the first child value 0 to 3. The loop runs
     * over the health list, so the other three lists need at least as many entries. For example, i
     * = 2 gives x = 2.0 and the label ends in "周三".
     */
    private void renderCharts(HealthHistoryModel model, int weekOffset) {
        List<HealthChartDataModel> entries = new ArrayList<>();
        List<HealthChartDataModel> entriesProcess = new ArrayList<>();
        List<HealthChartDataModel> entriesSusp = new ArrayList<>();
        List<HealthChartDataModel> entriesRisk = new ArrayList<>();

        for (int i = 0; i < model.getNow().getHealthList().size(); i++) {
            // The point's date comes from the week offset and the one-based day position i + 1,
            // converted by DateUtils before the lookup.
            Date d = DateUtils.getWeekDate(weekOffset, DateUtils.toMondayFirstWeekday(i + 1));
            // 添加数据点并设置显示的标签
            entries.add(new HealthChartDataModel((float) i, model.getNow().getHealthList().get(i), new HealthChartDataModel.HealthChartDataChild(
                    0,
                    DateUtils.monthDayFormat.format(d) + "\n" + weekdayName(i),
                    DateUtils.isoDateFormat.format(d)
            )));
            entriesProcess.add(new HealthChartDataModel((float) i, model.getNow().getSubList().get(i), new HealthChartDataModel.HealthChartDataChild(
                    1,
                    DateUtils.monthDayFormat.format(d) + "\n" + weekdayName(i),
                    DateUtils.isoDateFormat.format(d)
            )));
            entriesSusp.add(new HealthChartDataModel((float) i, model.getNow().getPoorList().get(i), new HealthChartDataModel.HealthChartDataChild(
                    2,
                    DateUtils.monthDayFormat.format(d) + "\n" + weekdayName(i),
                    DateUtils.isoDateFormat.format(d)
            )));
            entriesRisk.add(new HealthChartDataModel((float) i, model.getNow().getUnknowList().get(i), new HealthChartDataModel.HealthChartDataChild(
                    3,
                    DateUtils.monthDayFormat.format(d) + "\n" + weekdayName(i),
                    DateUtils.isoDateFormat.format(d)
            )));
        }

        // The line chart is told how many points the health list has, and each pie chart gets the
        // message of its own week.
        new HealthLineChartConfig(getActivity(), line_chart, model.getNow().getHealthList().size()).setData(entries, entriesProcess, entriesSusp, entriesRisk);
        new HealthPieChartConfig(getActivity(), pie_chart, model.getNow().getMessage()).setData(model.getNow());
        new HealthPieChartConfig(getActivity(), pie_chart2, model.getLast().getMessage()).setData(model.getLast());
    }

    /**
     * Each bar gets the shown week's percent first and the previous week's second, for the same
     * category.
     */
    private void setProgressBars(HealthHistoryModel model) {
        health_progress.setProgress(model.getNow().getHealthRationPercent(),model.getLast().getHealthRationPercent());
        sub_progress.setProgress(model.getNow().getSubHealthRationPercent(),model.getLast().getSubHealthRationPercent());
        poor_progress.setProgress(model.getNow().getPoorRationPercent(),model.getLast().getPoorRationPercent());
        un_know_progress.setProgress(model.getNow().getUnknowRationPercent(),model.getLast().getUnknowRationPercent());
    }

    private void initAdapterListeners() {
        // Only clicks on the child views registered here reach the child-click listeners below.
        nowAdapter.addChildClickViewIds(R.id.tv_more,R.id.tv_details);
        lastAdapter.addChildClickViewIds(R.id.tv_more,R.id.tv_details);

        nowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because this adapter is only ever given the lists from the
                // exception response.
                HealthHistoryErrModel.HealthHistoryErrItem item = (HealthHistoryErrModel.HealthHistoryErrItem)adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_more:
                        Bundle bundle = new Bundle();
                        // The "type" key carries the week offset, and the member id is sent as a
                        // string.
                        bundle.putInt("type", weekOffset);
                        bundle.putInt("period", period);
                        bundle.putString("classType",item.getType());
                        bundle.putString("memberId", memberId + "");
                        openActivity(HealthHistoryMoreActivity.class, bundle);
                        break;
                    case R.id.tv_details:
                        // The item's url is appended directly after the fixed path, so it has to
                        // bring its own separator or query part.
                        WebUtils.openUrl(getActivity(), "详情", AppConfig.staticBaseUrl+"/yq/pages/index/history" + item.getUrl());
                        break;
                }
            }
        });

        lastAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HealthHistoryErrModel.HealthHistoryErrItem item = (HealthHistoryErrModel.HealthHistoryErrItem)adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_more:
                        Bundle bundle = new Bundle();
                        // Rows in this list belong to the week before the shown one, so the offset
                        // is reduced by one. For example, a shown week of -2 opens the "more"
                        // screen with -3.
                        bundle.putInt("type", weekOffset-1);
                        bundle.putInt("period", period);
                        bundle.putString("classType",item.getType());
                        bundle.putString("memberId", memberId + "");
                        openActivity(HealthHistoryMoreActivity.class, bundle);
                        break;
                    case R.id.tv_details:
                        WebUtils.openUrl(getActivity(), "详情", AppConfig.staticBaseUrl+"/yq/pages/index/history" + item.getUrl());
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads data only on the first resume. After that, new data comes only from the arrow
        // clicks, so coming back to the fragment does not refresh it.
        if(firstLoad){
            loadData();
            firstLoad = false;
        }
    }

    private boolean firstLoad = true;


    /**
     * Each arrow changes weekOffset by one, updates the range label and reloads both requests for
     * the new week.
     */
    @OnClick({R.id.report,R.id.iv_last,R.id.iv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report:
                //健康报告
                showShortToast("功能开发中，敬请期待");
                break;

            case R.id.iv_last:
                // 上一周
                weekOffset--;
                time.setText(DateUtils.getWeekRange(weekOffset));
                loadData();
                break;

            case R.id.iv_next:
                // 下一周
                weekOffset++;
                time.setText(DateUtils.getWeekRange(weekOffset));
                loadData();
                break;

        }
    }
}
