/*
 * Shows one member's weekly health summary: a week label, two pie charts and four progress bars
 * built from the "now" and "last" proportions, and a list of abnormal items. On the first onResume
 * it requests the health index for period, dayOffset and memberId. The previous and next arrows
 * shift dayOffset by one and request again, and each successful response rebinds the charts, bars
 * and list. memberId travels in the arguments Bundle so it survives recreation. Section rows and
 * list-item buttons open other activities or web pages that receive these same values.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.app.Dialog;
import android.content.Context;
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

public class FragmentWeekHealthHistory extends BaseFragment {

    /**
     * These view fields are filled by the view binding when the layout is bound. They are null
     * before that and after unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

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
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_show11)
    TextView tv_show11;
    @BindView(R.id.tv_show12)
    TextView tv_show12;
    @BindView(R.id.tv_show21)
    TextView tv_show21;
    @BindView(R.id.tv_show22)
    TextView tv_show22;
    @BindView(R.id.ll_show1)
    LinearLayout ll_show1;
    @BindView(R.id.ll_show2)
    LinearLayout ll_show2;

    /**
     * Created in initView and refilled with the exception list of each successful response.
     */
    private HealthHistoryAdapter adapter;
    /**
     * Host context captured in onAttach. It is used for the layout manager, the chart configs and
     * one of the web pages, and as the guard in onSuccess.
     */
    private Context context;
    /**
     * Member whose data is shown. It is sent as a path segment of the request and as a string
     * extra to other screens.
     */
    private int memberId;

    /**
     * No-argument form, used when the platform recreates the fragment. memberId then comes back
     * only from the arguments through readArguments.
     */
    public FragmentWeekHealthHistory() {
    }

    public FragmentWeekHealthHistory(int memberId) {
        this.memberId = memberId;
        // Also stores the id in the arguments, because the field alone is lost when the fragment
        // is recreated.
        Bundle args = new Bundle();
        args.putInt("memberId", memberId);
        setArguments(args);
    }

    @Override
    public void readArguments() {
        // Reads the key written by the one-argument constructor. If the Bundle lacks that key,
        // getInt yields 0.
        memberId = getArguments().getInt("memberId");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_health_history_week1;
    }

    /**
     * Week offset that the arrows move by one in either direction, with no bound. The same value
     * feeds DateUtils.getWeekRange for the label, the request path, and the "type" extra of the
     * more-history screen.
     */
    private int dayOffset = 0;
    /**
     * Never changed in this class, so it is 1 in every request and in every "period" extra.
     */
    private int period = 1;

    @Override
    protected void initView() {
        // The label is set from the starting offset before any data arrives.
        time.setText(DateUtils.getWeekRange(dayOffset));
        adapter = new HealthHistoryAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setAdapter(adapter);
        // Only tv_more and tv_details inside a row report child clicks, and the listener below
        // branches on which one was tapped.
        adapter.addChildClickViewIds(R.id.tv_more, R.id.tv_details);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row is read from the adapter's current data by position, so it belongs to
                // the last response that was bound.
                HealthHistoryErrModel.HealthHistoryErrItem item = (HealthHistoryErrModel.HealthHistoryErrItem)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_more:
                        Bundle bundle=new Bundle();
                        // Hands over the same week offset and period used for this list, with the
                        // item's type as classType and memberId converted to text.
                        bundle.putInt("type",dayOffset);
                        bundle.putInt("period",period);
                        bundle.putString("classType",item.getType());
                        bundle.putString("memberId",memberId+"");
                        openActivity(HealthHistoryMoreActivity.class,bundle);
                        break;
                    case R.id.tv_details:
                        // Types containing "ai_" open fixed pages: the two exact types map to
                        // fixed keywords, and any other ai_ type uses its title as both page title
                        // and keyword. Other types append the item's url to the history path, so a
                        // url of "?id=5" gives ".../history?id=5".
                        if (item.getType().contains("ai_")) {
                            if (item.getType().equals("ai_sbp")) {
                                WebUtils.openWeb(getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=sdp");
                            } else if (item.getType().equals("ai_dbp")) {
                                WebUtils.openWeb(getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=dbp");
                            } else {
                                WebUtils.openWeb(getContext(), item.getTitle(), AppConfig.staticBaseUrl + "/yq/pages/index/tcm?keyword=" + item.getTitle());
                            }
                        } else {
                            WebUtils.openWeb(context, "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history" + item.getUrl());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for later use, and checked in onSuccess before any view is touched.
        this.context = context;
    }

    /**
     * Makes onResume load only once. Later resumes keep the data already shown, and new loads come
     * only from the week arrows.
     */
    private boolean firstLoad = true;
    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad){
            loadHealthIndex();
            firstLoad = false;
        }
    }

    private void loadHealthIndex() {
        // The path is period/dayOffset/memberId, e.g. ".../index/1/-1/42" for the previous week of
        // member 42. An error is shown, and the screen keeps whatever it showed before.
        EasyHttp.get("autha/v3/health/index/" + period + "/" + dayOffset + "/" + memberId).execute(new SimpleCallBack<HealthIndexModel>() {
            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(HealthIndexModel model) {
                // Skips updating views when no context was attached or the fragment is detached,
                // since the response arrives asynchronously.
                if (context != null && !FragmentWeekHealthHistory.this.isDetached()) {
                    // Charts are bound first, then the bars, the error section and the list, all
                    // from the same model.
                    bindPieCharts(model, dayOffset);
                    bindProgressBars(model);
                    // The abnormal-items section is visible only when the list has entries. An
                    // empty list hides it, and the adapter still receives that empty list.
                    ll_err1.setVisibility(model.getExceptionList().size() > 0 ? View.VISIBLE : View.GONE);
                    adapter.setNewInstance(model.getExceptionList());
                }
            }
        });
    }

    @OnClick({R.id.iv_last, R.id.iv_next,R.id.ll1,R.id.ll2,R.id.ll3,R.id.ll4})
    public void onClick(View view) {
        // One Bundle serves every branch. The four section rows differ only in code, "1" to "4",
        // and each passes memberId as the "userid" string.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.ll1:
                bundle.putString("userid", memberId + "");
                bundle.putString("code", "1");
                openActivity(HealthManagerActivity.class, bundle);
                break;
            case R.id.ll2:
                bundle.putString("userid", memberId + "");
                bundle.putString("code", "2");
                openActivity(HealthManagerActivity.class, bundle);
                break;
            case R.id.ll3:
                bundle.putString("userid", memberId + "");
                bundle.putString("code", "3");
                openActivity(HealthManagerActivity.class, bundle);
                break;
            case R.id.ll4:
                bundle.putString("userid", memberId + "");
                bundle.putString("code", "4");
                openActivity(HealthManagerActivity.class, bundle);
                break;
            case R.id.iv_last:
                // Moving one week back updates the label at once and starts a new request. The
                // charts and list keep the old week's data until that request succeeds.
                dayOffset-=1;
                time.setText(DateUtils.getWeekRange(dayOffset));
                loadHealthIndex();
                break;
            case R.id.iv_next:
                // Mirrors the previous-week case in the other direction, and nothing caps how far
                // the offset can grow.
                dayOffset+=1;
                time.setText(DateUtils.getWeekRange(dayOffset));
                loadHealthIndex();
                break;
        }
    }

    private IProgressDialog progressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return LoadingDialog.create(getActivity());
        }
    };

    /**
     * 更新下方进度条
     */
    private void bindProgressBars(HealthIndexModel model) {
        // Labels show the current proportions with "%" appended, so 12.5 becomes "12.5%".
        tv1.setText(model.getNowProportion().getHealthRationPercent()+"%");
        tv2.setText(model.getNowProportion().getSubHealthRationPercent()+"%");
        tv3.setText(model.getNowProportion().getPoorRationPercent()+"%");
        tv4.setText(model.getNowProportion().getUnknowRationPercent()+"%");

        // Each bar receives the current value first and the value from getLastProportion second.
        health_progress.setProgress(model.getNowProportion().getHealthRationPercent(), model.getLastProportion().getHealthRationPercent());
        sub_progress.setProgress(model.getNowProportion().getSubHealthRationPercent(), model.getLastProportion().getSubHealthRationPercent());
        poor_progress.setProgress(model.getNowProportion().getPoorRationPercent(), model.getLastProportion().getPoorRationPercent());
        un_know_progress.setProgress(model.getNowProportion().getUnknowRationPercent(), model.getLastProportion().getUnknowRationPercent());
    }

    /**
     * 更新饼图
     */
    private void bindPieCharts(HealthIndexModel model, int i) {
        // If all four current proportions are zero, the section around the first chart is hidden.
        // Otherwise it is shown, its labels are reset to the empty state and "- -", and the
        // highlight is cleared so a slice chosen for an earlier week does not stay selected.
        if (model.getNowProportion().getHealthRationPercent().floatValue() == 0.0F && /*健康*/
                model.getNowProportion().getSubHealthRationPercent().floatValue() == 0.0F &&/*亚健康*/
                model.getNowProportion().getPoorRationPercent().floatValue() == 0.0F && /*非健康*/
                model.getNowProportion().getUnknowRationPercent().floatValue() == 0.0F/*未知*/) {
            ll_show1.setVisibility(View.GONE);
        } else {
            ll_show1.setVisibility(View.VISIBLE);
            tv_show11.setText("");
            tv_show12.setText("- -");

            // 清除选中效果
            pie_chart.highlightValues(null);
        }

        // The chart is filled in both cases, with a new config and a new listener on every
        // response.
        HealthPieChartConfig pieChartConfig = new HealthPieChartConfig(context, pie_chart, model.getNowProportion().getMessage());
        pieChartConfig.setData(model.getNowProportion());

        pieChartConfig.setOnChartClickListener(new HealthPieChartConfig.OnChartClickListener() {
            @Override
            public void onItemClick(String state, float p) {
                // Tapping a slice shows its state and percentage. A percentage of -1 is shown as
                // the "- -" placeholder, while 30.5 shows as "30.5%".
                tv_show11.setText(state);
                tv_show12.setText(p == -1 ? "- -" : p + "%");
            }
        });

        // Applies the same rule to the last proportions, the second chart and its section.
        if (model.getLastProportion().getHealthRationPercent().floatValue() == 0.0F && /*健康*/
                model.getLastProportion().getSubHealthRationPercent().floatValue() == 0.0F &&/*亚健康*/
                model.getLastProportion().getPoorRationPercent().floatValue() == 0.0F && /*非健康*/
                model.getLastProportion().getUnknowRationPercent().floatValue() == 0.0F/*未知*/) {
            ll_show2.setVisibility(View.GONE);
        } else {
            ll_show2.setVisibility(View.VISIBLE);
            tv_show21.setText("");
            tv_show22.setText("- -");

            // 清除选中效果
            pie_chart2.highlightValues(null);
        }

        pieChartConfig = new HealthPieChartConfig(context, pie_chart2, model.getLastProportion().getMessage());
        pieChartConfig.setData(model.getLastProportion());

        pieChartConfig.setOnChartClickListener(new HealthPieChartConfig.OnChartClickListener() {
            @Override
            public void onItemClick(String state, float p) {
                tv_show21.setText(state);
                tv_show22.setText(p == -1 ? "- -" : p + "%");
            }
        });
    }

    private String weekdayName(int index) {
        index++;
        if (index == 1) {
            return "周一";
        } else if (index == 2) {
            return "周二";
        } else if (index == 3) {
            return "周三";
        } else if (index == 4) {
            return "周四";
        } else if (index == 5) {
            return "周五";
        } else if (index == 6) {
            return "周六";
        } else if (index == 7) {
            return "周日";
        }
        return "";
    }
}
