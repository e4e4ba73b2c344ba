/*
 * Shows one member's yearly health proportions: a year label with previous and next arrows, two
 * pie charts, four percentage texts with progress rows, and a list of exception items. initView
 * builds the list adapter, and the first onResume calls loadHealthIndex. Each arrow tap shifts
 * yearOffset, relabels the year and reloads. One GET returns a HealthIndexModel whose "now" and
 * "last" proportions drive the charts, texts and progress rows, and whose exception list fills the
 * adapter. Taps on list items and on the four ll blocks open other screens with memberId,
 * yearOffset or period in a Bundle.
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

/**
 * 年度健康数据概览
 */
public class FragmentYearHealthHistory extends BaseFragment {

    /**
     * Set either by the one-argument constructor or by readArguments from the "memberId" argument;
     * it is the last segment of the request path and is passed as a string to the screens this
     * fragment opens.
     */
    private int memberId; // 当前成员的ID
    /**
     * Starts at 0; iv_last decrements it and iv_next increments it with no bound. The same value
     * goes to DateUtils.getYearString for the label and into the request path.
     */
    private int yearOffset = 0; // 当前显示的时间偏移（0=当前）

    /**
     * Never changed in this class; it goes into the request path before yearOffset and is
     * forwarded as "period" by the tv_more tap.
     */
    private int period = 3; // 统计周期



    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.pie_chart)
    PieChart pie_chart;

    @BindView(R.id.tv_show11)
    TextView tv_show11;

    @BindView(R.id.tv_show12)
    TextView tv_show12;

    @BindView(R.id.pie_chart2)
    PieChart pie_chart2;

    @BindView(R.id.tv_show21)
    TextView tv_show21;

    @BindView(R.id.tv_show22)
    TextView tv_show22;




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


    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.ll_err1)
    LinearLayout ll_err1;


    @BindView(R.id.ll_show1)
    LinearLayout ll_show1;

    @BindView(R.id.ll_show2)
    LinearLayout ll_show2;


    /**
     * Created in initView, which must run before loadHealthIndex, because onSuccess replaces this
     * adapter's data with the exception list.
     */
    private HealthHistoryAdapter historyAdapter;

    /**
     * Cleared after the first onResume, so later resumes do not refetch; after that, reloads come
     * only from the year arrows.
     */
    private boolean needLoad = true; // 首次是否加载

    private IProgressDialog progressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return LoadingDialog.create(getActivity());
        }
    };

    /**
     * Empty constructor used when the framework recreates the fragment; memberId is then restored
     * by readArguments from the saved arguments.
     */
    public FragmentYearHealthHistory() {
    }

    /**
     * Stores memberId in the field and also in the arguments Bundle, so readArguments can recover
     * it after recreation.
     */
    public FragmentYearHealthHistory(int memberId) {
        this.memberId = memberId;
        Bundle args = new Bundle();
        args.putInt("memberId", memberId);
        setArguments(args);
    }

    @Override
    public void readArguments() {
        // Reads the "memberId" key written by the one-argument constructor, so arguments must have
        // been set before this runs.
        memberId = getArguments().getInt("memberId");
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_health_history_year1;
    }

    @Override
    public void initPresenter() {


    }

    /**
     * Shows the label for the current yearOffset and attaches an empty adapter; data arrive later,
     * when onResume triggers loadHealthIndex.
     */
    @Override
    protected void initView() {

        // 设置当前日期
        time.setText(DateUtils.getYearString(yearOffset));

        // 初始化健康记录列表适配器
        historyAdapter = new HealthHistoryAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(historyAdapter);

        // 设置列表项点击监听
        setupItemClickListener();

    }



    /**
     * 加载健康占比数据
     */
    private void loadHealthIndex() {
        // Path order is period/yearOffset/memberId, e.g. period 3, yearOffset -1 and memberId 42
        // give autha/v3/health/index/3/-1/42.
        EasyHttp.get("autha/v3/health/index/"+period+"/" + yearOffset+"/"+memberId)
                .execute(new SimpleCallBack<HealthIndexModel>() {
                    @Override
                    public void onSuccess(HealthIndexModel data) {
                        // 更新图表数据
                        setupPieCharts(data,yearOffset);
                        showProportions(data);
                        // The exception header is hidden when the list is empty, but the adapter
                        // gets the list either way, so an empty result also clears the rows from
                        // the previous year.
                        if(data.getExceptionList().size()>0) ll_err1.setVisibility(View.VISIBLE);
                        else ll_err1.setVisibility(View.GONE);
                        historyAdapter.setNewInstance(data.getExceptionList());
                    }
                    @Override
                    public void onError(ApiException e) {
                        // On failure only a toast appears; charts and list keep their earlier
                        // contents, while the year label was already changed by onClick.
                        showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * 显示占比数值
     */
    private void showProportions(HealthIndexModel data) {

        // Each text appends "%" to the raw getter value, e.g. 25 becomes "25%", in the order
        // healthy, sub-health, poor, unknown for tv1 to tv4.
        tv1.setText(data.getNowProportion().getHealthRationPercent()+"%");
        tv2.setText(data.getNowProportion().getSubHealthRationPercent()+"%");
        tv3.setText(data.getNowProportion().getPoorRationPercent()+"%");
        tv4.setText(data.getNowProportion().getUnknowRationPercent()+"%");

        // Each progress row gets the "now" value first and the "last" value second, in the same
        // four-category order as tv1 to tv4.
        health_progress.setProgress(data.getNowProportion().getHealthRationPercent(),data.getLastProportion().getHealthRationPercent());
        sub_progress.setProgress(data.getNowProportion().getSubHealthRationPercent(),data.getLastProportion().getSubHealthRationPercent());
        poor_progress.setProgress(data.getNowProportion().getPoorRationPercent(),data.getLastProportion().getPoorRationPercent());
        un_know_progress.setProgress(data.getNowProportion().getUnknowRationPercent(),data.getLastProportion().getUnknowRationPercent());

    }

    private void setupPieCharts(HealthIndexModel data, int type) {


        // When all four "now" percentages are zero, the first chart section is hidden; otherwise
        // its labels and any chart highlight are reset, because this reload may follow an earlier
        // slice tap.
        if(data.getNowProportion().getHealthRationPercent() == 0 &&
                data.getNowProportion().getSubHealthRationPercent() == 0 &&
                data.getNowProportion().getPoorRationPercent() == 0 &&
                data.getNowProportion().getUnknowRationPercent() == 0){
            ll_show1.setVisibility(View.GONE);
        }else{
            ll_show1.setVisibility(View.VISIBLE);
            tv_show11.setText("");
            tv_show12.setText("- -");
            pie_chart.highlightValues(null);
        }

        // 初始化图表配置
        HealthPieChartConfig pieChartConfig = new HealthPieChartConfig(getActivity(),pie_chart,data.getNowProportion().getMessage());
        // The chart config is created and filled on every load, whether or not its section is
        // visible.
        pieChartConfig.setData(data.getNowProportion());

        // A slice tap writes the category name and percent into the two labels; a percent of -1
        // shows "- -", while e.g. 12.5 shows "12.5%".
        pieChartConfig.setOnChartClickListener(new HealthPieChartConfig.OnChartClickListener() {
            @Override
            public void onItemClick(String name, float percent) {
                tv_show11.setText(name);
                // 未占比时,显示 "- -"
                tv_show12.setText(percent == -1 ? "- -" : percent+"%");
            }
        });

        // Same all-zero check for the "last" proportion, which controls the second section
        // independently of the first.
        if(data.getLastProportion().getHealthRationPercent() == 0 &&
                data.getLastProportion().getSubHealthRationPercent() == 0 &&
                data.getLastProportion().getPoorRationPercent() == 0 &&
                data.getLastProportion().getUnknowRationPercent() == 0){
            ll_show2.setVisibility(View.GONE);
        }else{
            ll_show2.setVisibility(View.VISIBLE);
            tv_show21.setText("");
            tv_show22.setText("- -");
            pie_chart2.highlightValues(null);
        }

        // 初始化图表配置
        HealthPieChartConfig pieChartConfig2 = new HealthPieChartConfig(getActivity(),pie_chart2,data.getLastProportion().getMessage());
        pieChartConfig2.setData(data.getLastProportion());

        // Mirrors the first chart's listener, writing to the second pair of labels.
        pieChartConfig2.setOnChartClickListener(new HealthPieChartConfig.OnChartClickListener() {
            @Override
            public void onItemClick(String name, float percent) {
                tv_show21.setText(name);
                tv_show22.setText(percent == -1 ? "- -" : percent+"%");
            }
        });



    }

    /**
     * 设置列表项子控件点击事件
     */
    private void setupItemClickListener() {

        // Within a row, only tv_more and tv_details trigger the child click listener below.
        historyAdapter.addChildClickViewIds(R.id.tv_more,R.id.tv_details);

        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // The item is read by position from the adapter's current data, so it belongs to
                // the most recent successful load.
                HealthHistoryErrModel.HealthHistoryErrItem item = (HealthHistoryErrModel.HealthHistoryErrItem)baseQuickAdapter.getData().get(position);
                switch (view.getId()) {
                    // Opens the detailed history for this item's type; yearOffset is passed under
                    // the "type" key and memberId as a string.
                    case R.id.tv_more:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", yearOffset);
                    bundle.putInt("period", period);
                    bundle.putString("classType", item.getType());
                    bundle.putString("memberId", memberId+"");
                    openActivity(HealthHistoryMoreActivity.class, bundle);
                    break;
                    case R.id.tv_details:
                    // For types containing "ai_", an exact "ai_sbp" or "ai_dbp" opens a fixed
                    // history page, and any other ai_ type opens a page keyed by the item title.
                    // All remaining types append the item's url to the history page path.
                    if(item.getType().contains("ai_")){
                        if (item.getType().equals("ai_sbp")) {
                            WebUtils.openWebPage(getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=sdp");
                        } else if (item.getType().equals("ai_dbp")) {
                            WebUtils.openWebPage(getContext(), "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=dbp");
                        } else {
                            WebUtils.openWebPage(getContext(), item.getTitle(), AppConfig.staticBaseUrl + "/yq/pages/index/tcm?keyword=" + item.getTitle());
                        }
                    }else {
                        WebUtils.openWebPage(getActivity(),"详情", AppConfig.staticBaseUrl+"/yq/pages/index/history"+item.getUrl());
                    }
                    break;
                }
            }
        });
    }

    /**
     * Handles the two year arrows and the four ll blocks; the view binding routes clicks on these
     * six ids here.
     */
    @OnClick({R.id.iv_last, R.id.iv_next,R.id.ll2,R.id.ll1,R.id.ll3,R.id.ll4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_last:
                // The label changes at once, before the request for the new year completes.
                yearOffset--;
                time.setText(DateUtils.getYearString(yearOffset));
                loadHealthIndex();
                break;
            case R.id.iv_next:
                yearOffset++;
                time.setText(DateUtils.getYearString(yearOffset));
                loadHealthIndex();
                break;
            // Each block opens HealthManagerActivity with the member id and a fixed code: ll1
            // sends "1", ll2 "2", ll3 "3" and ll4 "4".
            case R.id.ll2:
                Bundle bundle = new Bundle();
                bundle.putString("userid",memberId+"");
                bundle.putString("code","2");
                openActivity(HealthManagerActivity.class,bundle);
                break;
            case R.id.ll1:
                Bundle bundle1 = new Bundle();
                bundle1.putString("userid",memberId+"");
                bundle1.putString("code","1");
                openActivity(HealthManagerActivity.class,bundle1);
                break;
            case R.id.ll3:
                Bundle bundle2 = new Bundle();
                bundle2.putString("userid",memberId+"");
                bundle2.putString("code","3");
                openActivity(HealthManagerActivity.class,bundle2);
                break;
            case R.id.ll4:
                Bundle bundle3 = new Bundle();
                bundle3.putString("userid",memberId+"");
                bundle3.putString("code","4");
                openActivity(HealthManagerActivity.class,bundle3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prevents a refetch on every resume, e.g. returning from HealthManagerActivity keeps the
        // year that was on screen.
        if (needLoad) { // 仅首次加载
            loadHealthIndex();
            needLoad = false;
        }
    }
}
