/*
 * Shows a device's SOS records in a paged list. initView reads the member id, list position and
 * IMEI from the launching intent, then initData posts a query with warningType 1, page size 100
 * and the current page. Each successful response replaces the list on page 1 or appends on later
 * pages, advances page, and compares the server total with the items held to decide whether
 * load-more stays open. The adapter's load-more callback calls initData again with the advanced
 * page, so the page field is the cursor shared between requests. Tapping a record opens a map
 * chooser at its coordinates, and the bottom bar, shown only when position is 0, starts
 * ActivityJingJiLianXiRen.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.map.MapNavigator;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.ShuaiDao_XinFangModel;
import com.sytevio.yydj.ui.adapter.SosAdapter;
import com.sytevio.yydj.view.EmptyLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ListUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

public class SosSingelActivity extends BaseActivity {

    @BindView(R.id.sos_title)
    NormalTitleBar sosTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;

    private SosAdapter adapter;
    /**
     * Next page to request; it starts at 1 and is only incremented after a successful response, so
     * a failed request leaves it unchanged.
     */
    private int page = 1;
    /**
     * The empty default is overwritten in initView, where getStringExtra returns null if the
     * launching intent has no "imei" extra.
     */
    private String imei = "";
    private String userId;
    /**
     * Defaults to -1 when the intent lacks "position"; only the value 0 makes the bottom bar
     * visible.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sos_singel;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        sosTitle.setTitle("SOS")
                .setOnBackFinish(this);
        if(getIntent() != null){
            userId = getIntent().getStringExtra("userid");
            position = getIntent().getIntExtra("position",-1);
            String code = getIntent().getStringExtra("code");
            imei = getIntent().getStringExtra("imei");
        }
        ll_bottom.setVisibility(position == 0 ? View.VISIBLE:View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SosAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // The first page is requested here, before the listeners are attached; its result arrives
        // later through the subscriber callbacks.
        initData();

        initListener();
    }

    private void initData() {
        // Page is sent as a string and the size and warning type are fixed; the TypeToken lets the
        // proxy unwrap the ApiResult envelope into a PageResult of records.
        EasyHttp.post("/autha/devices/watchStatus")
                .upJson("yyMemberId",userId,
                        "page",page+"",
                        "size","100",
                        "warningType","1",
                        "imei",imei)
                .execute(new CallClazzProxy<ApiResult<PageResult<ShuaiDao_XinFangModel>>, PageResult<ShuaiDao_XinFangModel>>(new TypeToken<PageResult<ShuaiDao_XinFangModel>>() {}.getType()) {})
                .subscribe(new CallBackSubsciber<>(this,new SimpleCallBack<PageResult<ShuaiDao_XinFangModel>>() {
            @Override
            public void onError(ApiException e) {
                // Any error switches load-more to nomore, so reaching the end of the list will not
                // send another request.
                adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.nomore);
            }

            @Override
            public void onSuccess(PageResult<ShuaiDao_XinFangModel> response) {
                if (page == 1) {
                    adapter.setData(response.getRecords());
                } else {
                    adapter.addData(response.getRecords());
                }
                // The empty state is set only when the first page has no records; any other
                // outcome sets error type 4 on the empty layout.
                if(page == 1 && ListUtils.isEmpty(response.getRecords())){
                    empty_layout.setErrorType(3);
                    empty_layout.setErrorImag(R.drawable.img_no_record);
                    empty_layout.showTvNoData("暂无SOS记录");
                }else {
                    empty_layout.setErrorType(4);
                }

                // Example: with a total of 150, the first reply holds 100 rows, so 150 > 100 keeps
                // load-more normal and page becomes 2; the second reply brings the count to 150,
                // which sets nomore.
                page++;
                int total = response.getTotal();
                int currentCount = adapter.getData().size();
                adapter.setLoadMoreState(total > currentCount ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);
            }
        }));
    }

    private void initListener() {
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData();
            }
        });
        adapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<ShuaiDao_XinFangModel>() {
            @Override
            public void onItemClick(View view, int position, ShuaiDao_XinFangModel item) {
                // Latitude and longitude are passed on as the strings held by the record.
                openMap(item.getLatitude(),item.getLongitude());
            }
        });
        ll_bottom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(ActivityJingJiLianXiRen.class);
            }
        });
    }
    //根据经纬度打开地图
    private void openMap(String la, String lng){
        // Delegates to MapNavigator with this activity as the context.
        MapNavigator.showMapChooser(this, la, lng);
    }
}
