/*
 * Lists a user's fence history in pages of 20 records and returns the tapped record's coordinates
 * to the caller. The user id comes from the "userid" intent extra. initView loads page 1, and each
 * load-more request fetches the page held in the page field, which onSuccess advances. Tapping a
 * row parses its latitude and longitude strings into a LatLonPoint, puts it in the result intent
 * under "LatLonPoint" with RESULT_OK, and closes the screen.
 */
package com.sytevio.yydj.ui.map;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AmapHistoryModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.ui.adapter.AmapHistoryAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

public class AMapHistoryActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.amap_history_rv)
    RecyclerView amapHistoryRv;
    private AmapHistoryAdapter adapter;
    private String userId;
    /**
     * The next page to request, starting at 1; only a successful response moves it forward.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amap_history;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("电子围栏历史").setOnBackFinish(this);
        if (getIntent() != null) {
            Intent intent = getIntent();
            userId = intent.getStringExtra("userid");
        }
        amapHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AmapHistoryAdapter(this, amapHistoryRv, R.layout.item_amap_history);
        amapHistoryRv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever page the last success left in the field, so after an error the
                // same page is asked for again.
                loadHistory(page, userId);
            }
        });

        adapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<AmapHistoryModel>() {
            @Override
            public void onItemClick(View view, int postion, AmapHistoryModel amapHistoryModel) {
                String lat = amapHistoryModel.getLat();
                String lon = amapHistoryModel.getLon();
                // Double.parseDouble throws on a null or non-numeric lat or lon string.
                LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lon));
                Intent intent = new Intent();
                intent.putExtra("LatLonPoint", latLonPoint);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        loadHistory(page, userId);
    }

    private void loadHistory(final int page, String userId) {
        // With no user id, no request is made and only a toast is shown.
        if (TextUtils.isEmpty(this.userId)) {
            showShortToast("获取用户信息失败");
            return;
        }
        // For example, user "u1" and page 2 give "/autha/devices/historyPen/u1/2/20", where the
        // last segment is the page size.
        String userUrl = "/autha/devices/historyPen/" + userId + "/" + page + "/" + 20;
        EasyHttp.get(userUrl)
                .execute(new CallClazzProxy<ApiResult<PageResult<AmapHistoryModel>>, PageResult<AmapHistoryModel>>
                        (new TypeToken<PageResult<AmapHistoryModel>>(){}.getType()){}) //设置数据类型
                .subscribe(new CallBackSubsciber<>(this, new SimpleCallBack<PageResult<AmapHistoryModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error only sets the footer's error state; the loaded data and the
                        // page field stay as they were.
                        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                    }

                    @Override
                    public void onSuccess(PageResult<AmapHistoryModel> pageResult) {
                        // Page 1 replaces the list and later pages append to it. Here page is the
                        // final parameter captured by the callback, not the field, so it names the
                        // page this response answers.
                        if (page == 1) {
                            adapter.setData(pageResult.getRecords());
                        } else {
                            adapter.addAll(pageResult.getRecords());
                        }
                        AMapHistoryActivity.this.page = page + 1;
                        int total = pageResult.getTotal();
                        int now = adapter.getData().size();
                        // Example: with a total of 45, pages 1 and 2 leave 40 items, so loading
                        // stays enabled; page 3 brings the count to 45 and the footer switches to
                        // no more.
                        adapter.setLoadMoreState(total > now ?
                                EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);
                    }
                }));
    }
}
