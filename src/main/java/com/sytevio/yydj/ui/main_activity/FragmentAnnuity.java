/*
 * Loads annuity records for one dataType from a POST endpoint, ten at a time, into a list that
 * supports load-more. page holds the next page to request: it starts at 1, goes up after each
 * non-empty response, and reloadFirstPage sets it back to 1. Each successful response also posts
 * the annuity total and a tip over RxBus under "annuityNum" and "annuityTip" for other listeners.
 * Pull-down refresh is switched off in initView even though a refresh listener is set.
 */
package com.sytevio.yydj.ui.main_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AnnuityDetailModel;
import com.sytevio.yydj.http.model.AnnuityListModel;
import com.sytevio.yydj.ui.adapter.AnnuityDetailAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FragmentAnnuity extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Read from the arguments in readArguments and sent as the dataType request field.
     */
    private int dataType = 0;
    /**
     * Starts at 1 and is the number of the next page to request.
     */
    private int page = 1;
    private AnnuityDetailAdapter adapter;

    /**
     * Stores the type under "type", the key readArguments reads back; without arguments
     * getArguments() would return null there.
     */
    public static FragmentAnnuity newInstance(int dataType) {
        Bundle args = new Bundle();
        args.putInt("type", dataType);
        FragmentAnnuity fragment = new FragmentAnnuity();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_annuity;
    }

    @Override
    public void readArguments() {
        dataType = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnnuityDetailAdapter();
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));

        // Load-more requests the current page value, which the last successful non-empty load
        // already moved forward.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());

        loadData();
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        page = 1;
        loadData();
    }

    private void loadData() {
        // upJson takes alternating keys and values, and every value is sent as a string.
        PostRequest request = EasyHttp.post("/autha/annuity/dataList")
                .upJson("dataType", String.valueOf(dataType), "limit", "10", "page", page + "");

        request.execute(new SimpleCallBack<AnnuityListModel>() {
            @Override
            public void onSuccess(AnnuityListModel datas) {
                smartRefreshLayout.finishRefresh();
                List<AnnuityDetailModel> dataList = datas.getDataList();
                if (datas.getAnnuity() != null) {
                    // The total is posted only when present, so listeners keep their previous
                    // value if it is missing.
                    RxBus.getInstance().post("annuityNum", String.valueOf(datas.getAnnuity()));
                }

                // The tip is always posted, as an empty string when absent, so any old tip is
                // replaced.
                if (datas.getTips() != null) {
                    RxBus.getInstance().post("annuityTip", datas.getTips());
                } else {
                    RxBus.getInstance().post("annuityTip", "");
                }

                if (!CollectionUtils.isNullOrEmpty(dataList)) {
                    adapter.getLoadMoreModule().loadMoreComplete();

                    // Example: the first load sends page=1, replaces the list and moves page to 2;
                    // the next load-more sends page=2 and appends its rows.
                    if (page == 1) {
                        adapter.setNewInstance(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                    page++;
                } else {
                    // An empty first page shows the empty view and clears the list, while an empty
                    // later page only ends load-more.
                    if (page == 1) {
                        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.app_empty_view, null, false);
                        adapter.setEmptyView(emptyView);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
                smartRefreshLayout.finishRefresh();
                // page is not advanced on error, so a retry asks for the same page again.
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
}
