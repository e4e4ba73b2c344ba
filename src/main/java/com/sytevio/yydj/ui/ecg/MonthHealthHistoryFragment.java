/*
 * Shows one member's monthly health report: a daily trend line chart for four categories, two pie
 * charts and four progress bars that compare the current period with the one before, and two lists
 * of detected exceptions. The shared field monthOffset picks the month. The arrow buttons change
 * it, update the label and call loadStatics, which sends it in both requests, and the first
 * onResume triggers the first load. The reply handlers use nowAdapter and lastAdapter, so initView
 * must have created them before any reply arrives. Taps on list items open a detail screen or a
 * web page for that item's month.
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
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class MonthHealthHistoryFragment extends BaseFragment {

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
     * Month offset sent in both request paths and to DateUtils; each arrow tap moves it by exactly
     * one, with no limit in either direction.
     */
    private int monthOffset = 0;
    /**
     * Never changed here; sent as the period segment of the exception request and as the "period"
     * extra of the detail screen.
     */
    private int detectionType = 2;
    /**
     * nowAdapter holds the exceptions from the reply's now list and lastAdapter those from its
     * last list; the last-list click handler sends monthOffset - 1.
     */
    private HealthHistoryAdapter nowAdapter, lastAdapter;
    private int memberId;
    /**
     * True only until the first onResume has loaded, so later resumes, such as returning from a
     * detail screen, keep the data already shown.
     */
    private boolean loadPending = true;

    /**
     * A fragment that is re-created through this constructor gets memberId back only from its
     * arguments, in readArguments.
     */
    public MonthHealthHistoryFragment() {
    }

    /**
     * Keeps memberId in the field and also in the arguments bundle, so readArguments can restore
     * it after re-creation.
     */
    public MonthHealthHistoryFragment(int memberId) {
        this.memberId = memberId;
        Bundle args = new Bundle();
        args.putInt("memberId", memberId);
        setArguments(args);
    }

    @Override
    public void readArguments() {
        // Needs an arguments bundle; if the "memberId" key is absent, Bundle.getInt returns 0 and
        // requests go out for member 0.
        memberId = getArguments().getInt("memberId");
    }

    @OnClick({R.id.report, R.id.iv_last, R.id.iv_next})
    public void onClick(View v) {
        // Each arrow tap sends a new pair of requests; for example, two taps on iv_last from 0 set
        // the offset to -2 and load twice, and the earlier replies are not cancelled.
        switch (v.getId()) {
            case R.id.iv_last:
                monthOffset--;
                time.setText(DateUtils.getMonthString(monthOffset));
                loadStatics();
                break;
            case R.id.iv_next:
                monthOffset++;
                time.setText(DateUtils.getMonthString(monthOffset));
                loadStatics();
                break;
            case R.id.report:
                // The report button only shows a toast saying the feature is still in development.
                showShortToast("功能开发中，敬请期待");
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_health_history_month;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the call, so only the first resume loads.
        if (loadPending) {
            loadStatics();
            loadPending = false;
        }
    }

    /**
     * A new LoadingDialog is built for the current activity each time the callback asks for the
     * dialog.
     */
    private IProgressDialog progressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return LoadingDialog.create(getActivity());
        }
    };

    /**
     * Two independent requests whose replies can arrive in either order. Only the statistics
     * request shows the progress dialog. Its error is shown and the charts keep what they showed
     * before; an error of the other hides the rows, which are another month's.
     */
    private void loadStatics() {
        // The reply handler passes the field monthOffset as it is when the reply arrives, which
        // can differ from the value placed in this URL if the arrows were tapped in the meantime.
        EasyHttp.get("/autha/health_report//healthRationByMonthPeriod/" + monthOffset + "/" + memberId).execute(new ProgressDialogCallBack<HealthHistoryModel>(progressDialog, true, false) {
            @Override
            public void onSuccess(HealthHistoryModel data) {
                renderChart(data, monthOffset);
                renderProgress(data);
            }

            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
            }
        });
        // The exception list is requested with detectionType as its period segment, followed by
        // the same offset and member as the statistics request.
        EasyHttp.get("/autha/health_report/queryWeekDetectionException/" + detectionType + "/" + monthOffset + "/" + memberId).execute(new SimpleCallBack<HealthHistoryErrModel>() {
            @Override
            public void onSuccess(HealthHistoryErrModel data) {
                // An empty list hides its whole section. The adapters below still get the empty
                // lists, which clears old rows.
                ll_err1.setVisibility((data.getNow().size() > 0) ? View.VISIBLE : View.GONE);
                ll_err2.setVisibility((data.getLast().size() > 0) ? View.VISIBLE : View.GONE);
                // setNewInstance replaces each adapter's data with the reply's list, so no rows
                // from a previous month remain.
                nowAdapter.setNewInstance(data.getNow());
                lastAdapter.setNewInstance(data.getLast());
            }

            @Override
            public void onError(ApiException e) {
                // The rows shown are another month's.
                ll_err1.setVisibility(View.GONE);
                ll_err2.setVisibility(View.GONE);
            }
        });
    }

    // 填充趋势图数据
    private void renderChart(HealthHistoryModel historyModel, int monthOffset) {
        // Builds four parallel series, one per category, with child category codes 0 to 3. The
        // loop length comes from the health list, so the sub, poor and unknown lists must be at
        // least that long. For example, 30 health values give x values 0 to 29, labels "1" to "30"
        // and dates from getDateInMonth(monthOffset, 1) to getDateInMonth(monthOffset, 30).
        List<HealthChartDataModel> healthList = new ArrayList<>();
        List<HealthChartDataModel> subList = new ArrayList<>();
        List<HealthChartDataModel> poorList = new ArrayList<>();
        List<HealthChartDataModel> unknowList = new ArrayList<>();
        for (int i = 0; i < historyModel.getNow().getHealthList().size(); i++) {
            // 第一个参数 X轴对应的值，第二个参数 Y轴对应的值
            int index = i + 1;
            String date = DateUtils.getDateInMonth(monthOffset, index);
            healthList.add(new HealthChartDataModel(i, historyModel.getNow().getHealthList().get(i), new HealthChartDataModel.HealthChartDataChild(0, index + "", date)));
            subList.add(new HealthChartDataModel(i, historyModel.getNow().getSubList().get(i), new HealthChartDataModel.HealthChartDataChild(1, index + "", date)));
            poorList.add(new HealthChartDataModel(i, historyModel.getNow().getPoorList().get(i), new HealthChartDataModel.HealthChartDataChild(2, index + "", date)));
            unknowList.add(new HealthChartDataModel(i, historyModel.getNow().getUnknowList().get(i), new HealthChartDataModel.HealthChartDataChild(3, index + "", date)));
        }
        // The point count is passed to the line chart so its axis matches the number of days in
        // the series.
        new HealthLineChartConfig(getActivity(), line_chart, historyModel.getNow().getHealthList().size())
                .setData(healthList, subList, poorList, unknowList);
        // The first pie chart shows the now totals and the second the last totals, each titled
        // with its own message.
        new HealthPieChartConfig(getActivity(), pie_chart, historyModel.getNow().getMessage()).setData(historyModel.getNow());
        new HealthPieChartConfig(getActivity(), pie_chart2, historyModel.getLast().getMessage()).setData(historyModel.getLast());
    }

    // 填充进度条
    private void renderProgress(HealthHistoryModel historyModel) {
        // Each bar gets the current percentage first and the previous one second.
        health_progress.setProgress(historyModel.getNow().getHealthRationPercent(), historyModel.getLast().getHealthRationPercent());
        sub_progress.setProgress(historyModel.getNow().getSubHealthRationPercent(), historyModel.getLast().getSubHealthRationPercent());
        poor_progress.setProgress(historyModel.getNow().getPoorRationPercent(), historyModel.getLast().getPoorRationPercent());
        un_know_progress.setProgress(historyModel.getNow().getUnknowRationPercent(), historyModel.getLast().getUnknowRationPercent());
    }

    @Override
    protected void initView() {
        // The label is set from the initial offset before any request is made.
        time.setText(DateUtils.getMonthString(monthOffset));
        nowAdapter = new HealthHistoryAdapter();
        lastAdapter = new HealthHistoryAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(nowAdapter);
        recycler_view2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view2.setAdapter(lastAdapter);

        // Only taps on these two child views reach the listeners below.
        nowAdapter.addChildClickViewIds(R.id.tv_more, R.id.tv_details);
        lastAdapter.addChildClickViewIds(R.id.tv_more, R.id.tv_details);
        nowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The item is taken from the adapter's current data at the tapped position, so it
                // matches the list last set by setNewInstance.
                HealthHistoryErrModel.HealthHistoryErrItem item = (HealthHistoryErrModel.HealthHistoryErrItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_more:
                        Bundle bundle = new Bundle();
                        // "type" carries the current offset, and memberId goes as a string, unlike
                        // the int stored in this fragment's own arguments.
                        bundle.putInt("type", monthOffset);
                        bundle.putInt("period", detectionType);
                        bundle.putString("classType", item.getType());
                        bundle.putString("memberId", "" + memberId);
                        openActivity(HealthHistoryMoreActivity.class, bundle);
                        break;
                    case R.id.tv_details:
                        // The item's url is appended directly to the fixed history path on the
                        // static base URL.
                        WebUtils.openWebPage(getActivity(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history" + item.getUrl());
                        break;
                }
            }
        });
        lastAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HealthHistoryErrModel.HealthHistoryErrItem item = (HealthHistoryErrModel.HealthHistoryErrItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_more:
                        Bundle bundle = new Bundle();
                        // Rows in this list belong to the period before the shown one, so the
                        // offset is one lower; for example, an offset of 0 sends -1.
                        bundle.putInt("type", monthOffset - 1);
                        bundle.putInt("period", detectionType);
                        bundle.putString("classType", item.getType());
                        bundle.putString("memberId", "" + memberId);
                        openActivity(HealthHistoryMoreActivity.class, bundle);
                        break;
                    case R.id.tv_details:
                        WebUtils.openWebPage(getActivity(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history" + item.getUrl());
                        break;
                }
            }
        });
    }

    /**
     * This fragment has no presenter, so there is nothing to set up here.
     */
    @Override
    public void initPresenter() {

    }
}
