/*
 * Shows a paged, date-filterable list of records from the watch-status endpoint with warningType
 * "2", scoped by the member id and device IMEI taken from the launching intent. initView sets up
 * the adapter, pull-to-refresh, load-more and the initial load, and the date picker sets a date
 * filter; all of these go through fetchWatchStatus. Refresh and date selection restart at page 1,
 * while load-more uses the page field that each successful response advances. Each row can also
 * ask the server for its remote address, which replaces that row, or open a map chooser for its
 * coordinates.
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
import com.sytevio.yydj.common_utils.map.MapNavigator;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.ShuaiDao_XinFangModel;
import com.sytevio.yydj.ui.adapter.ShuaiDaoAdapter;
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

/**
 * 摔倒
 */
public class DataDetailList1Activity extends BaseActivity {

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

    private ShuaiDaoAdapter adapter;

    /**
     * Date filter sent with every request; it stays empty until the user picks a date in the
     * picker.
     */
    private String date = "";

    /**
     * Next page for load-more to request. It is advanced only in onSuccess, so after an error the
     * same page is requested again.
     */
    private int page = 1;

    private String userId;
    /**
     * Replaced in initView by the intent extra, which is null when the launching intent carries no
     * "imei".
     */
    private String imei = "";

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_detail_list;
    }

    @Override
    public void initView() {
        // The map SDK's privacy-display and consent flags are set before any map feature on this
        // screen can be reached.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        String title = "";
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            userId = getIntent().getStringExtra("userid");
            imei = getIntent().getStringExtra("imei");
        }
        // An absent or empty title becomes "", so the title bar never receives null.
        dataDetailListTitle.setTitleText(TextUtils.isEmpty(title) ? "" : title).setOnBackFinish(this);
        selectDateText.setText("请选择");
        dataListRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShuaiDaoAdapter(this, dataListRv, R.layout.item_data_detail_list1);
        dataListRv.setAdapter(adapter);

        // Row callbacks: one requests the record's address from the server, the other hands its
        // stored coordinates to the map chooser.
        adapter.setListener(new ShuaiDaoAdapter.AddressClickListener() {
            @Override
            public void onGetAddressClick(final int position, ShuaiDao_XinFangModel data) {
                // The reply replaces the item at the index captured when the row was clicked.
                EasyHttp.get("/autha/devices/remoteAddress/" + data.getId())
                        .execute(new SimpleCallBack<ShuaiDao_XinFangModel>() {
                            @Override
                            public void onSuccess(ShuaiDao_XinFangModel localDevice) {
                                adapter.updateItem(position, localDevice);
                            }

                            @Override
                            public void onError(ApiException e) {
                                //处理异常
                                showShortToast(e.getMessage());
                            }
                        });
            }

            @Override
            public void onAddressClick(int position, ShuaiDao_XinFangModel data) {
                String latitude = data.getLatitude();
                String longitude = data.getLongitude();
                // Both coordinates must be non-empty; otherwise the click does nothing.
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    MapNavigator.showMapChooser(DataDetailList1Activity.this, latitude, longitude);
                }
            }
        });

        swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh always reloads from page 1 with the current date filter.
                fetchWatchStatus(1, date, userId);

            }
        });
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after page 1 loads successfully, page is 2, so this requests page
                // 2.
                fetchWatchStatus(page, date, userId);
            }
        });

        fetchWatchStatus(1, date, userId);

    }

    @OnClick(R.id.select_date)
    public void onClick() {
        long currentTime = new Date().getTime();
        // The chosen date becomes the stored filter, so later refreshes and load-mores keep using
        // it, and the list reloads from page 1.
        DatePickerHelper.showDatePicker(this, selectDateText, "yyyy-MM-dd ", new DatePickerHelper.DateSelectCallback() {
            @Override
            public void onDateSelected(String date) {
                DataDetailList1Activity.this.date = date;
                fetchWatchStatus(1, DataDetailList1Activity.this.date, userId);
            }
        }, false, 0L, currentTime);
    }

    /**
     * Posts a JSON body with the date, member id, page, a fixed size of 20, warningType "2" and
     * the IMEI. The page parameter shadows the field and is final so the callbacks can read the
     * page that was requested.
     */
    private void fetchWatchStatus(final int page, String date, String userId) {
        swipeContent.setRefreshing(true);
        EasyHttp.post("/autha/devices/watchStatus")
                .upJson("date", date,
                        "yyMemberId", userId,
                        "page", page + "",
                        "size", 20 + "",
                        "warningType", "2",
                        "imei", imei)
                .execute(new CallClazzProxy<ApiResult<PageResult<ShuaiDao_XinFangModel>>, PageResult<ShuaiDao_XinFangModel>>(new TypeToken<PageResult<ShuaiDao_XinFangModel>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(this, new SimpleCallBack<PageResult<ShuaiDao_XinFangModel>>() {

                    @Override
                    public void onError(ApiException e) {
                        // The view field may already have been cleared by unbind when the response
                        // arrives.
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
                        // Page 1 replaces the list, which covers refresh and a new date; later
                        // pages are appended.
                        if (page == 1) {
                            adapter.setData(pageResult.getRecords());
                        } else {
                            adapter.addData(pageResult.getRecords());
                        }
                        DataDetailList1Activity.this.page = page + 1;
                        // For example, with total 45, the adapter holds 40 after page 2, so the
                        // state is normal; after page 3 it holds 45, so the state becomes nomore.
                        adapter.setLoadMoreState(pageResult.getTotal() > adapter.getData().size() ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);

                    }

                }));
    }
}
