/*
 * Shows one member's exception records for the week, fetched from getWeekException using the
 * "memberId" Intent extra. initView builds the list and runs the first load, and pull-to-refresh
 * resets pageIndex to 1 before reloading. pageIndex decides whether a result replaces the list or
 * is appended to it. Each row has a details button, which opens a web page chosen by the item's
 * type, and a more button, which starts HealthHistoryMoreActivity with type, period, the item's
 * type and memberId.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.HealthHistoryErrModel;
import com.sytevio.yydj.ui.adapter.HealthHistoryAdapter;
import com.sytevio.yydj.ui.ecg.HealthHistoryMoreActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ActivityJianCeYiChang extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Not reassigned in this class, so the more screen always receives 0 here.
     */
    private int type = 0;
    /**
     * Likewise fixed, so the more screen always receives 1 as period.
     */
    private int period = 1;
    private String filter = "";
    private HealthHistoryAdapter adapter;
    /**
     * 1 means the next non-empty result replaces the list, and each such result then increments
     * it. For example, refresh sets 1, five items replace the list and pageIndex becomes 2, so the
     * next result is appended.
     */
    private int pageIndex = 1;
    private String memberId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiance_yichang;
    }

    @Override
    public void initPresenter() {
        memberId = getIntent().getStringExtra("memberId");
    }

    @Override
    public void initView() {
        title.setTitleText("本周检测异常").setOnBackFinish(this);
        adapter = new HealthHistoryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableRefresh(true);

        initListener();

        loadWeekExceptions();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before loading so the fresh result replaces the rows instead of being
                // added after them.
                pageIndex = 1;
                loadWeekExceptions();
            }
        });

        // Both ids are registered so that each button reaches the listener's switch.
        adapter.addChildClickViewIds(R.id.tv_more, R.id.tv_details);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                HealthHistoryErrModel.HealthHistoryErrItem model = (HealthHistoryErrModel.HealthHistoryErrItem) baseQuickAdapter.getData().get(i);
                switch (view.getId()){
                    case R.id.tv_details:
                        // Types containing "ai_" use fixed pages. ai_sbp and ai_dbp each open the
                        // history page with a preset keyword, and any other ai_ type opens the tcm
                        // page keyed and titled by the item's title.
                        if (model.getType().contains("ai_")){
                            if (model.getType().equals("ai_sbp")){
                                WebUtils.openUrl(ActivityJianCeYiChang.this, "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=sdp");
                            } else if (model.getType().equals("ai_dbp")){
                                WebUtils.openUrl(ActivityJianCeYiChang.this, "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history?keyword=dbp");
                            } else {
                                WebUtils.openUrl(ActivityJianCeYiChang.this, model.getTitle(), AppConfig.staticBaseUrl + "/yq/pages/index/tcm?keyword=" + model.getTitle());
                            }
                        } else {
                            // For other types the item's url is appended directly after the
                            // history path, with no separator added here.
                            WebUtils.openUrl(ActivityJianCeYiChang.this, "详情", AppConfig.staticBaseUrl + "/yq/pages/index/history" + model.getUrl());
                        }
                        break;
                    case R.id.tv_more:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        bundle.putInt("period", period);
                        bundle.putString("classType", model.getType());
                        // Concatenating with "" passes memberId as a string, and a null memberId
                        // becomes the text "null" rather than null.
                        bundle.putString("memberId", memberId + "");
                        startActivity(HealthHistoryMoreActivity.class, bundle);
                        break;
                }
            }
        });


    }

    private void loadWeekExceptions(){
        EasyHttp.get("/autha/v3/health/getWeekException/" + memberId)
                .execute(new SimpleCallBack<List<HealthHistoryErrModel.HealthHistoryErrItem>>() {
                    @Override
                    public void onError(ApiException e) {
                        smartRefreshLayout.finishRefresh();
                        // On error the spinner stops and load-more is marked failed, while the
                        // existing rows stay.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(List<HealthHistoryErrModel.HealthHistoryErrItem> data) {
                        smartRefreshLayout.finishRefresh();
                        if (!EmptyUtils.isEmptyList(data)) {
                            // Resets the load-more state before the new rows are placed, so the
                            // footer can trigger again.
                            adapter.getLoadMoreModule().loadMoreComplete();

                            if (pageIndex == 1) {
                                adapter.setNewInstance(data);
                            } else {
                                adapter.addData(data);
                            }
                            pageIndex++;
                        } else {
                            // Only an empty first page clears the rows and shows the empty view.
                            // An empty later page keeps what is already listed, and both cases
                            // then mark load-more as ended.
                            if (pageIndex == 1) {
                                View view = LayoutInflater.from(ActivityJianCeYiChang.this).inflate(R.layout.app_empty_view, null, false);
                                adapter.setEmptyView(view);
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                });
    }
}
