/*
 * Lists abnormal health readings for one member, twenty per page, fetched from getExceptionMore
 * and appended as the adapter's load-more module asks for them. initPresenter copies the time
 * range, period, record type and member id from the intent. initView builds the adapter and calls
 * loadExceptions for page 1, and the load-more listener fetches each following page. pageNum is
 * the only paging state and every request shares it.
 */
package com.sytevio.yydj.ui.ecg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.HealthHistoryErrModel;
import com.sytevio.yydj.ui.adapter.HealthHistoryMoreAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class HealthHistoryMoreActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_fanwei)
    TextView tv_fanwei;
    private String classType = "";
    private HealthHistoryMoreAdapter adapter;
    private int type = 0;  //对应传给接口的timeRange
    private int period = 2;
    private int pageNum = 1;
    private String memberId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_history_more;
    }

    @Override
    public void initPresenter() {
        type = getIntent().getIntExtra("type", 0);
        // Replaces the field's initial value of 2; with no extra, the period sent is 0.
        period = getIntent().getIntExtra("period", 0);
        classType = getIntent().getStringExtra("classType");
        memberId = getIntent().getStringExtra("memberId");
    }

    @Override
    public void initView() {
        title.setTitleText("监测异常").setOnBackFinish(this);
        adapter = new HealthHistoryMoreAdapter(new ArrayList<>(), classType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Types containing "ai_" hide the range label; INVISIBLE keeps its space so the layout
        // does not shift.
        if (classType.contains("ai_")) {
            tv_fanwei.setVisibility(View.INVISIBLE);
        } else {
            tv_fanwei.setVisibility(View.VISIBLE);
        }
        initListener();
        loadExceptions();
    }

    private void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadExceptions();
            }
        });
    }

    private void loadExceptions() {
        PostRequest request = EasyHttp.post("/autha/v3/health/getExceptionMore") //
                .upJson("period", period + "",
                        "timeRange", type + "",
                        "targetMemberId", memberId + "",
                        "type", classType + "",
                        "pageNum", pageNum + "",
                        "pageSize", "20");
        request.execute(new SimpleCallBack<List<HealthHistoryErrModel.HealthHistoryErrItemChild>>() {
            @Override
            public void onError(ApiException e) {
                // pageNum is left unchanged, so a retry from the load-more footer asks for the
                // same page again.
                adapter.getLoadMoreModule().loadMoreFail();
                showShortToast("查询失败");
            }

            @Override
            public void onSuccess(List<HealthHistoryErrModel.HealthHistoryErrItemChild> list) {
                // pageNum advances only after a non-empty page. For example, page 1 with 20 items
                // replaces the list and moves to 2, page 2 with 5 items is appended and moves to
                // 3, and an empty page 3 ends loading.
                if (!CollectionUtils.isNullOrEmpty(list)) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    if (pageNum == 1) {
                        adapter.setNewInstance(list);
                    } else {
                        adapter.addData(list);
                    }
                    pageNum++;
                } else {
                    // An empty first page clears whatever list is showing, so stale rows do not
                    // remain.
                    if (pageNum == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.getLoadMoreModule().loadMoreEnd(); //到底了
                }
            }
        });
    }
}
