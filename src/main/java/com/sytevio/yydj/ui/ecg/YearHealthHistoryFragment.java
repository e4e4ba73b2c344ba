/*
 * Shows a year's health report for one member and lets the user step back and forth by year. Each
 * step updates yearOffset, relabels the year and calls requestData, which sends two independent
 * requests. One fills a line chart, two pie charts (now and last) and four now-versus-last
 * progress bars. The other fills two lists of exception items, whose visibility follows whether
 * each list is empty. Buttons in those lists open a web detail page or a "more" screen carrying
 * the member, the year offset and detectionType.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.DateUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.HealthChartDataModel;
import com.sytevio.yydj.http.model.HealthHistoryErrModel;
import com.sytevio.yydj.http.model.HealthHistoryModel;
import com.sytevio.yydj.ui.adapter.HealthHistoryAdapter;
import com.sytevio.yydj.common_utils.utils.WebUtils;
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
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

//年
public class YearHealthHistoryFragment extends BaseFragment {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.health_progress)
    ItemLineProgressView health_progress;
    @BindView(R.id.sub_progress)
    ItemLineProgressView sub_progress;
    @BindView(R.id.poor_progress)
    ItemLineProgressView poor_progress;
    @BindView(R.id.un_know_progress)
    ItemLineProgressView un_know_progress;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.pie_chart)
    PieChart pie_chart;
    @BindView(R.id.pie_chart2)
    PieChart pie_chart2;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.ll_err1)
    LinearLayout ll_err1;
    @BindView(R.id.ll_err2)
    LinearLayout ll_err2;
    /**
     * Restored from the arguments in readArguments, so it survives recreation through the
     * no-argument constructor.
     */
    private int memberId;
    /**
     * Relative year used in every label and request; iv_next adds one and iv_last subtracts one,
     * with no bound either way.
     */
    private int yearOffset = 0;
    /**
     * Sent unchanged as a request path segment and as the "period" extra of the "more" screen.
     */
    private int detectionType = 3;
    private HealthHistoryAdapter currentAdapter;
    private HealthHistoryAdapter lastAdapter;
    /**
     * Limits onResume to loading data once, so returning to the fragment keeps the year the user
     * was viewing.
     */
    private boolean mIsFirstLoad = true;

    public YearHealthHistoryFragment() {
    }

    /**
     * Stores memberId in the arguments as well as the field, so readArguments can restore it if
     * the system rebuilds the fragment with the empty constructor.
     */
    public YearHealthHistoryFragment(int memberId) {
        this.memberId = memberId;
        Bundle args = new Bundle();
        args.putInt("memberId", memberId);
        setArguments(args);
    }

    @Override
    public void readArguments() {
        memberId = getArguments().getInt("memberId");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_health_history_year;
    }

    @Override
    protected void initView() {
        // The label is set before any data is loaded, from yearOffset's starting value of 0.
        time.setText(DateUtils.getYearString(yearOffset));
        currentAdapter = new HealthHistoryAdapter();
        lastAdapter = new HealthHistoryAdapter();

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(currentAdapter);

        recycler_view2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view2.setAdapter(lastAdapter);

        // The click listeners only need the adapters to exist, so they are attached here, before
        // any data arrives.
        initAdapterListeners();
    }

    @OnClick({R.id.report, R.id.iv_last, R.id.iv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report: {
                showShortToast("功能开发中，敬请期待");
                break;
            }
            case R.id.iv_next: {
                // The label and both requests are updated together, so a tap changes the year
                // shown, the charts and the lists.
                yearOffset++;
                time.setText(DateUtils.getYearString(yearOffset));
                requestData();
                break;
            }
            case R.id.iv_last: {
                yearOffset--;
                time.setText(DateUtils.getYearString(yearOffset));
                requestData();
                break;
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume triggers the initial load; later resumes do not reload.
        if (mIsFirstLoad) {
            requestData();
            mIsFirstLoad = false;
        }
    }

    /**
     * Each getDialog call creates a new LoadingDialog for the current activity;
     * ProgressDialogCallBack uses it while the chart request runs.
     */
    private IProgressDialog progressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return LoadingDialog.create(getActivity());
        }
    };

    private void requestData() {
        // The path carries the year offset and member id; the response feeds both drawCharts and
        // setProgressValues.
        EasyHttp.get("/autha/health_report/healthRationByYearPeriod/" + yearOffset + "/" + memberId)
                .execute(new ProgressDialogCallBack<HealthHistoryModel>(progressDialog, true, false) {
                    @Override
                    public void onSuccess(HealthHistoryModel model) {
                        drawCharts(model, yearOffset);
                        setProgressValues(model);
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }
                });

        // Runs alongside the chart request with no ordering between them, so the charts and the
        // lists may update in either order.
        EasyHttp.get("/autha/health_report/queryWeekDetectionException/" + detectionType + "/" + yearOffset + "/" + memberId)
                .execute(new SimpleCallBack<HealthHistoryErrModel>() {

                    @Override
                    public void onSuccess(HealthHistoryErrModel model) {
                        // Each exception section is shown only when its list has items; an empty
                        // list hides the whole section, including its heading.
                        if (model.getNow().size() > 0) {
                            ll_err1.setVisibility(View.VISIBLE);
                        } else {
                            ll_err1.setVisibility(View.GONE);
                        }

                        if (model.getLast().size() > 0) {
                            ll_err2.setVisibility(View.VISIBLE);
                        } else {
                            ll_err2.setVisibility(View.GONE);
                        }

                        // The adapters' data is replaced, not appended, so only the requested
                        // year's items remain.
                        currentAdapter.setNewInstance(model.getNow());
                        lastAdapter.setNewInstance(model.getLast());
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The rows shown are another year's.
                        ll_err1.setVisibility(View.GONE);
                        ll_err2.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Builds four series, one entry per index of the "now" health list, tagged 0 to 3 for the
     * healthy, sub-healthy, poor and unknown lists. It then passes the series to the line chart
     * and each half of the model to its own pie chart.
     */
    private void drawCharts(HealthHistoryModel model, int yearOffset) {
        List<HealthChartDataModel> data1 = new ArrayList<>();
        List<HealthChartDataModel> data2 = new ArrayList<>();
        List<HealthChartDataModel> data3 = new ArrayList<>();
        List<HealthChartDataModel> data4 = new ArrayList<>();
        // The loop length comes from the health list alone, so the sub, poor and unknown lists
        // must be at least as long.
        for (int i = 0; i < model.getNow().getHealthList().size(); i++) {
            final String yearLabel = DateUtils.getYearLabel(yearOffset, i + 1);
            // For i = 0 the entry has x 0, that month's value and the label "1月", together with
            // DateUtils.getYearLabel(yearOffset, 1).
            data1.add(new HealthChartDataModel(i, model.getNow().getHealthList().get(i), new HealthChartDataModel.HealthChartDataChild(0, (i + 1) + "月", yearLabel)));
            data2.add(new HealthChartDataModel(i, model.getNow().getSubList().get(i), new HealthChartDataModel.HealthChartDataChild(1, (i + 1) + "月", yearLabel)));
            data3.add(new HealthChartDataModel(i, model.getNow().getPoorList().get(i), new HealthChartDataModel.HealthChartDataChild(2, (i + 1) + "月", yearLabel)));
            data4.add(new HealthChartDataModel(i, model.getNow().getUnknowList().get(i), new HealthChartDataModel.HealthChartDataChild(3, (i + 1) + "月", yearLabel)));
        }

        // The line chart gets the point count explicitly, matching the number of entries in each
        // series.
        new HealthLineChartConfig(getActivity(), line_chart, model.getNow().getHealthList().size())
                .setData(data1, data2, data3, data4);
        // The first pie chart shows the "now" half of the model and the second shows the "last"
        // half, each with its own message text.
        new HealthPieChartConfig(getActivity(), pie_chart, model.getNow().getMessage()).setData(model.getNow());
        new HealthPieChartConfig(getActivity(), pie_chart2, model.getLast().getMessage()).setData(model.getLast());
    }

    private void setProgressValues(HealthHistoryModel model) {
        // Each bar gets a pair of percentages: this period's value and the previous period's value
        // for the same category.
        health_progress.setProgress(model.getNow().getHealthRationPercent(), model.getLast().getHealthRationPercent());
        sub_progress.setProgress(model.getNow().getSubHealthRationPercent(), model.getLast().getSubHealthRationPercent());
        poor_progress.setProgress(model.getNow().getPoorRationPercent(), model.getLast().getPoorRationPercent());
        un_know_progress.setProgress(model.getNow().getUnknowRationPercent(), model.getLast().getUnknowRationPercent());

    }

    private void initAdapterListeners() {
        // BaseQuickAdapter reports child clicks only for registered view ids, so both buttons are
        // registered on both adapters.
        currentAdapter.addChildClickViewIds(R.id.tv_more, R.id.tv_details);
        lastAdapter.addChildClickViewIds(R.id.tv_more, R.id.tv_details);
        currentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The item is read from the adapter's current data at click time, so it matches
                // what the row is showing.
                final HealthHistoryErrModel.HealthHistoryErrItem item = (HealthHistoryErrModel.HealthHistoryErrItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_details: {
                        // The detail page URL is the static base URL, a fixed path and the item's
                        // own URL suffix joined directly.
                        WebUtils.openWebPage(getActivity(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history" + item.getUrl());
                        break;
                    }
                    case R.id.tv_more: {
                        Bundle bundle = new Bundle();
                        // The "more" screen receives the year offset being viewed when the button
                        // is tapped.
                        bundle.putInt("type", yearOffset);//年
                        bundle.putInt("period", detectionType);
                        bundle.putString("classType", item.getType());
                        // memberId is passed as a string here, whereas the requests put it into
                        // the URL path.
                        bundle.putString("memberId", memberId + "");
                        startActivity(HealthHistoryMoreActivity.class, bundle);
                        break;
                    }
                }
            }
        });
        lastAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final HealthHistoryErrModel.HealthHistoryErrItem item = (HealthHistoryErrModel.HealthHistoryErrItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_details: {
                        WebUtils.openWebPage(getActivity(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history" + item.getUrl());
                        break;
                    }
                    case R.id.tv_more: {
                        Bundle bundle = new Bundle();
                        // Rows in the second list belong to the previous year, so the offset
                        // passed is one less than the one shown; for yearOffset 0 it passes -1.
                        bundle.putInt("type", yearOffset - 1);//上年
                        bundle.putInt("period", detectionType);
                        bundle.putString("classType", item.getType());
                        bundle.putString("memberId", memberId + "");
                        startActivity(HealthHistoryMoreActivity.class, bundle);
                        break;
                    }
                }
            }
        });

    }
}
