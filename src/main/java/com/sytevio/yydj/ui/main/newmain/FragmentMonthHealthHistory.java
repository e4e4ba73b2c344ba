/*
 * Shows one member's monthly health statistics and lets the user step from month to month.
 * monthOffset, period and memberId make up the request path. Each answer fills two pie charts: one
 * for the current proportions and one for the previous proportions. It also fills four text
 * percentages, four progress bars that compare current with previous values, and a list of
 * exception items. The first load happens on the first onResume. Later loads come only from the
 * previous-month and next-month buttons. Taps on the four category rows and on list items open
 * other screens, carrying the member id and, for list items, the current offset.
 */
package com.sytevio.yydj.ui.main.newmain;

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
import com.github.mikephil.charting.charts.PieChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.DateUtils;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.HealthHistoryErrModel;
import com.sytevio.yydj.http.model.HealthIndexModel;
import com.sytevio.yydj.ui.adapter.HealthHistoryAdapter;
import com.sytevio.yydj.ui.ecg.HealthHistoryMoreActivity;
import com.sytevio.yydj.ui.main_activity.HealthManagerActivity;
import com.sytevio.yydj.view.ItemLineProgressView;
import com.sytevio.yydj.view.chart.HealthPieChartConfig;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

public class FragmentMonthHealthHistory extends BaseFragment {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.health_progress)
    ItemLineProgressView health_progress;
    @BindView(R.id.sub_progress)
    ItemLineProgressView sub_progress;
    @BindView(R.id.poor_progress)
    ItemLineProgressView poor_progress;
    @BindView(R.id.un_know_progress)
    ItemLineProgressView un_know_progress;

    @BindView(R.id.pie_chart)
    PieChart pie_chart;
    @BindView(R.id.pie_chart2)
    PieChart pie_chart2;

    @BindView(R.id.ll_show1)
    LinearLayout ll_show1;
    @BindView(R.id.tv_show11)
    TextView tv_show11;
    @BindView(R.id.tv_show12)
    TextView tv_show12;
    @BindView(R.id.ll_show2)
    LinearLayout ll_show2;
    @BindView(R.id.tv_show21)
    TextView tv_show21;
    @BindView(R.id.tv_show22)
    TextView tv_show22;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_err1)
    LinearLayout ll_err1;

    /**
     * Starts at 0. Each iv_last tap subtracts one and each iv_next tap adds one, with no limit
     * either way. The value is used for the month label, the request path and the "type" extra
     * sent from list items.
     */
    private int monthOffset = 0;
    private HealthHistoryAdapter adapter;
    /**
     * Never changed in this class. It is sent as the first path segment of the request and as the
     * "period" extra.
     */
    private int period = 2;
    private int memberId;


    /**
     * Lets onResume trigger the automatic load only once, so returning to this fragment does not
     * reload the data or reset the month.
     */
    private boolean needsLoad = true;

    private IProgressDialog progressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return LoadingDialog.create(getActivity());
        }
    };

    /**
     * Android recreates fragments through a public no-argument constructor. In that case memberId
     * has to come from the arguments bundle.
     */
    public FragmentMonthHealthHistory() {
    }

    /**
     * Also writes memberId into the arguments, so the value is still there after the fragment is
     * recreated.
     */
    public FragmentMonthHealthHistory(int memberId) {
        this.memberId = memberId;
        Bundle args = new Bundle();
        args.putInt("memberId", memberId);
        setArguments(args);
    }

    @Override
    public void readArguments() {
        // The key must match the "memberId" key written by the one-argument constructor.
        memberId = getArguments().getInt("memberId");
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_health_history_month1;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The month label is set before any data arrives. The adapter has to exist before
        // setupItemClicks runs, because that method registers its listeners on it.
        time.setText(DateUtils.getMonthString(monthOffset));
        adapter = new HealthHistoryAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(adapter);
        setupItemClicks();
    }

    @OnClick({R.id.iv_last, R.id.iv_next,R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4})
    public void onClick(View view) {
        switch (view.getId()) {
            // The four rows ll1 to ll4 each open HealthManagerActivity with the member id as a
            // string under "userid". Only the "code" value differs, "1" to "4".
            case R.id.ll1: {

                Bundle bundle = new Bundle();
                bundle.putString("userid", memberId + "");
                bundle.putString("code", "1");
                openActivity(HealthManagerActivity.class, bundle);
            }
                break;
            case R.id.ll2: {
                Bundle bundle = new Bundle();
                bundle.putString("userid", memberId + "");
                bundle.putString("code", "2");
                openActivity(HealthManagerActivity.class, bundle);
            }
                break;
            case R.id.ll3: {
                Bundle bundle = new Bundle();
                bundle.putString("userid", memberId + "");
                bundle.putString("code", "3");
                openActivity(HealthManagerActivity.class, bundle);

            }
                break;
            case R.id.ll4: {
                Bundle bundle = new Bundle();
                bundle.putString("userid", memberId + "");
                bundle.putString("code", "4");
                openActivity(HealthManagerActivity.class, bundle);
            }
                break;
            // The label is updated immediately, before the request for the new month returns.
            case R.id.iv_last:
                monthOffset--;
                time.setText(DateUtils.getMonthString(monthOffset));
                loadHealthIndex();
                break;
            case R.id.iv_next:
                monthOffset++;
                time.setText(DateUtils.getMonthString(monthOffset));
                loadHealthIndex();
                break;
        }
    }

    private void loadHealthIndex() {
        // The path is built from period, offset and member id. For example, period 2, offset -1
        // and member 15 give "autha/v3/health/index/2/-1/15".
        EasyHttp.get("autha/v3/health/index/" + period + "/" + monthOffset + "/" + memberId).execute(new SimpleCallBack<HealthIndexModel>() {
            @Override
            public void onSuccess(HealthIndexModel healthIndexModel) {
                bindPieCharts(healthIndexModel, monthOffset);
                bindProgressBars(healthIndexModel);

                // The exception header is shown only when the list has at least one item;
                // otherwise it is hidden.
                if (healthIndexModel.getExceptionList().size() > 0) {
                    ll_err1.setVisibility(View.VISIBLE);
                } else {
                    ll_err1.setVisibility(View.GONE);
                }
                // Replaces the adapter's data with this list, so the positions used in
                // setupItemClicks index into it.
                adapter.setNewInstance(healthIndexModel.getExceptionList());
            }

            @Override
            public void onError(ApiException e) {
                // A failed request only shows a toast. The charts and list keep their earlier
                // content, while the month label has already moved.
                showShortToast(e.getMessage());
            }
        });
    }

    private void bindPieCharts(HealthIndexModel healthIndexModel, int monthOffset) {
        // The caption area for the current chart is hidden only when all four current percentages
        // are exactly 0.
        if (healthIndexModel.getNowProportion().getHealthRationPercent() == 0
                && healthIndexModel.getNowProportion().getSubHealthRationPercent() == 0
                && healthIndexModel.getNowProportion().getPoorRationPercent() == 0
                && healthIndexModel.getNowProportion().getUnknowRationPercent() == 0) {
            ll_show1.setVisibility(View.GONE);
        } else {
            ll_show1.setVisibility(View.VISIBLE);
            // Clears the caption and any highlighted slice from the previous month's data, so
            // nothing appears selected until the user taps a slice.
            tv_show11.setText("");
            tv_show12.setText("- -");
            pie_chart.highlightValues(null);
        }

        // The chart is configured even when its caption area is hidden.
        HealthPieChartConfig pieChartConfig = new HealthPieChartConfig(getActivity(), pie_chart, healthIndexModel.getNowProportion().getMessage());
        pieChartConfig.setData(healthIndexModel.getNowProportion());

        pieChartConfig.setOnChartClickListener(new HealthPieChartConfig.OnChartClickListener() {
            @Override
            public void onItemClick(String msg, float percent) {

                tv_show11.setText(msg);
                // A percent of -1 shows "- -"; any other value is shown with a percent sign, so
                // 12.5 becomes "12.5%".
                tv_show12.setText(percent == -1 ? "- -" : (percent + "%"));
            }
        });
        // Same rule for the previous-proportion chart and its caption area ll_show2.
        if (healthIndexModel.getLastProportion().getHealthRationPercent() == 0
                && healthIndexModel.getLastProportion().getSubHealthRationPercent() == 0
                && healthIndexModel.getLastProportion().getPoorRationPercent() == 0
                && healthIndexModel.getLastProportion().getUnknowRationPercent() == 0) {
            ll_show2.setVisibility(View.GONE);
        } else {
            ll_show2.setVisibility(View.VISIBLE);
            tv_show21.setText("");
            tv_show22.setText("- -");
            pie_chart2.highlightValues(null);
        }
        HealthPieChartConfig pieChartConfig2 = new HealthPieChartConfig(getActivity(), pie_chart2, healthIndexModel.getLastProportion().getMessage());
        pieChartConfig2.setData(healthIndexModel.getLastProportion());

        pieChartConfig2.setOnChartClickListener(new HealthPieChartConfig.OnChartClickListener() {
            @Override
            public void onItemClick(String msg, float percent) {
                tv_show21.setText(msg);
                tv_show22.setText(percent == -1 ? "- -" : (percent + "%"));
            }
        });
    }

    private void bindProgressBars(HealthIndexModel healthIndexModel) {
        // The four text labels show only the current proportions.
        tv1.setText(healthIndexModel.getNowProportion().getHealthRationPercent() + "%");
        tv2.setText(healthIndexModel.getNowProportion().getSubHealthRationPercent() + "%");
        tv3.setText(healthIndexModel.getNowProportion().getPoorRationPercent() + "%");
        tv4.setText(healthIndexModel.getNowProportion().getUnknowRationPercent() + "%");
        // Each bar receives a pair of values, current first and previous second, for the same
        // category.
        health_progress.setProgress(healthIndexModel.getNowProportion().getHealthRationPercent(), healthIndexModel.getLastProportion().getHealthRationPercent());
        sub_progress.setProgress(healthIndexModel.getNowProportion().getSubHealthRationPercent(), healthIndexModel.getLastProportion().getSubHealthRationPercent());
        poor_progress.setProgress(healthIndexModel.getNowProportion().getPoorRationPercent(), healthIndexModel.getLastProportion().getPoorRationPercent());
        un_know_progress.setProgress(healthIndexModel.getNowProportion().getUnknowRationPercent(), healthIndexModel.getLastProportion().getUnknowRationPercent());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsLoad) {
            loadHealthIndex();
            needsLoad = false;
        }
    }

    private void setupItemClicks() {
        // Only taps on these two child views inside an item reach the listener below.
        adapter.addChildClickViewIds(R.id.tv_more, R.id.tv_details);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the list set in loadHealthIndex. The item's type selects the
                // branch below.
                HealthHistoryErrModel.HealthHistoryErrItem m = (HealthHistoryErrModel.HealthHistoryErrItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_more: {
                        Bundle arg = new Bundle();
                        // monthOffset is read when the user taps, so the detail screen gets the
                        // month currently shown.
                        arg.putInt("type", monthOffset);
                        arg.putInt("period", period);
                        arg.putString("classType", m.getType());
                        arg.putString("memberId", memberId + "");
                        openActivity(HealthHistoryMoreActivity.class, arg);
                    }
                    break;
                    case R.id.tv_details: {
                        // For types containing "ai_", "ai_sbp" and "ai_dbp" open the history page
                        // with their own keyword and a fixed title. Any other "ai_" type opens the
                        // tcm page, using the item's title both as the keyword and as the page
                        // title.
                        if (m.getType().contains("ai_")) {
                            if (m.getType().equals("ai_sbp")) {
                                WebUtils.openWebPage(getContext(), "详情", AppConfig.BASE_URL + "/yq/pages/index/history?keyword=sdp");
                            }else if (m.getType().equals("ai_dbp")) {
                                WebUtils.openWebPage(getContext(), "详情", AppConfig.BASE_URL + "/yq/pages/index/history?keyword=dbp");
                            } else {
                                WebUtils.openWebPage(getContext(), m.getTitle(), AppConfig.BASE_URL + "/yq/pages/index/tcm?keyword=" + m.getTitle());
                            }

                        } else {
                            // Types without "ai_" append the item's own url to the history path,
                            // with the same fixed title.
                            WebUtils.openWebPage(getActivity(), "详情", AppConfig.BASE_URL + "/yq/pages/index/history" + m.getUrl());
                        }
                    }
                    break;
                }
            }
        });
    }
}
