/*
 * Shows a paged, date-filterable list of records from the watch-status endpoint with warningType
 * "7", scoped by the member id taken from the launching intent. Pull-to-refresh, load-more, the
 * initial load and the date picker all go through fetchWatchStatus. Refresh and a new date restart
 * at page 1, and load-more requests the page field that each successful response advances. Unlike
 * the other list screen, this one sends no IMEI, sends the id under "memberId", and sets no row
 * click callbacks.
 */
package com.sytevio.yydj.ui.main_activity;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapsInitializer;
import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.ShuaiDao_XinFangModel;
import com.sytevio.yydj.ui.adapter.XinFangAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.DatePickerHelper;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.util.Date;

public class DataDetailList2Activity extends BaseActivity {


    @BindView(R.id.data_detail_list_title)
    NormalTitleBar dataDetailListTitle;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.select_date_text)
    TextView selectDateText;
    @BindView(R.id.data_list_rv)
    RecyclerView dataListRv;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;

    private XinFangAdapter adapter;

    /**
     * Date filter included in each request; it stays empty until the user picks a date.
     */
    private String date = "";

    /**
     * Page that load-more will request next. Only onSuccess moves it, so a failed load-more
     * retries the same page.
     */
    private int page = 1;

    private String userId;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_detail_list;
    }

    @Override
    public void initView() {
        // The map SDK's privacy flags are set here too, although this screen sets no map
        // callbacks.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        String title = "";
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            userId = getIntent().getStringExtra("userid");
        }
        // A missing or empty title is shown as "".
        dataDetailListTitle.setTitleText(TextUtils.isEmpty(title) ? "" : title).setOnBackFinish(this);
        selectDateText.setText("请选择");
        dataListRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XinFangAdapter(this, dataListRv, R.layout.item_data_detail_list2);
        dataListRv.setAdapter(adapter);

        swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh restarts from page 1 and keeps the selected date.
                fetchWatchStatus(1, date, userId);

            }
        });


        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the stored next page, for example page 3 after pages 1 and 2 have
                // loaded.
                fetchWatchStatus(page, date, userId);
            }
        });

        fetchWatchStatus(1, date, userId);

    }


    /**
     * Posts the date, the member id under "memberId", the page, a fixed size of 20 and warningType
     * "7". The final parameter lets the callbacks know which page this response answers.
     */
    private void fetchWatchStatus(final int page, String date, String userId) {
        swipeContent.setRefreshing(true);
        EasyHttp.post("/autha/devices/watchStatus")
                .upJson("date", date,
                        "memberId", userId,
                        "page", page + "",
                        "size", 20 + "",
                        "warningType", "7")
                .execute(new CallClazzProxy<ApiResult<PageResult<ShuaiDao_XinFangModel>>, PageResult<ShuaiDao_XinFangModel>>(new TypeToken<PageResult<ShuaiDao_XinFangModel>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(this, new SimpleCallBack<PageResult<ShuaiDao_XinFangModel>>() {

                    @Override
                    public void onError(ApiException e) {
                        // The field may already be null if the views were unbound before the
                        // response arrived.
                        if (null != swipeContent) {
                            swipeContent.setRefreshing(false);
                        }
                        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                    }

                    @Override
                    public void onSuccess(PageResult<ShuaiDao_XinFangModel> pageResult) {
                        if (null != swipeContent) {
                            swipeContent.setRefreshing(false);
                        }
                        // A first-page response replaces the list; any other page is appended.
                        if (page == 1) {
                            adapter.setData(pageResult.getRecords());
                        } else {
                            adapter.addData(pageResult.getRecords());
                        }
                        DataDetailList2Activity.this.page = page + 1;
                        // Loading continues while total exceeds the rows held. For example, total
                        // 20 after page 1 with 20 rows gives nomore.
                        adapter.setLoadMoreState(pageResult.getTotal() > adapter.getData().size() ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);

                    }

                }));
    }


    @OnClick(R.id.select_date)
    public void onClick() {
        long currentTime = new Date().getTime();
        DatePickerHelper.showDatePicker(this, selectDateText, "yyyy-MM-dd ", new DatePickerHelper.DateSelectCallback() {
            @Override
            public void onDateSelected(String date) {
                // Storing the date makes later refreshes and load-mores filter by it; the list
                // then restarts at page 1.
                DataDetailList2Activity.this.date = date;
                fetchWatchStatus(1, DataDetailList2Activity.this.date, userId);
            }
        }, false, 0L, currentTime);
    }
}
