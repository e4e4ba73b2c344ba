/*
 * Shows one member's health report records of a single measurement type as a paged list. The
 * records can be narrowed to a date range, and tapping a row opens a detail web page for it.
 * Pull-to-refresh, the first load and every accepted date change call requestHealthReport with
 * page 1, which replaces the list, while load-more asks for the page held in `page`, which is
 * appended. Each successful response updates `page`, `videoUrl` and the adapter's load-more state.
 * The date filter lives in `startDate` and `endDate`, and the two picker callbacks change those
 * fields only after an order check.
 */
package com.sytevio.yydj.ui.main_activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.HealthyManagerItemModel;
import com.sytevio.yydj.http.model.HealthyManagerModel;
import com.sytevio.yydj.ui.adapter.HealthyManagerAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.DatePickerHelper;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Date;

public class HealthManagerActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;

    @BindView(R.id.select_start_date_text)
    TextView selectStartDateText;

    @BindView(R.id.select_end_date_text)
    TextView selectEndDateText;

    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    @BindView(R.id.health_history_rv)
        RecyclerView healthHistoryRv;

    /**
     * An empty string means no bound has been picked yet. Both values are sent unchanged as the
     * startTime and endTime query parameters, and only the date picker callbacks change them.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Read from the "code" and "userid" intent extras and sent as healType and targetMemberId.
     * They stay null when the extras are missing.
     */
    private String code;
    private String userId;
    /**
     * The next page that load-more asks for. It is set only on success, to the answered page plus
     * one, so after a failed request load-more asks for the same page again.
     */
    private int page = 1;

    private HealthyManagerAdapter adapter;

    /**
     * Path prefixes from the latest successful response, which the item listener combines with a
     * warning suffix to build the detail URL.
     */
    private HealthyManagerModel.VideoUrlDTO videoUrl = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_manager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText(getString(R.string.t_health_data_normal_title)).setOnBackFinish(this);
        if (getIntent() != null) {
            code = getIntent().getStringExtra("code");
            userId = getIntent().getStringExtra("userid");
        }
        selectStartDateText.setText("选择开始时间");
        selectEndDateText.setText("选择结束时间");

        healthHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HealthyManagerAdapter(this,healthHistoryRv,R.layout.item_healthy_manager);
        healthHistoryRv.setAdapter(adapter);

        swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
               // A refresh always restarts at page 1 so that onSuccess replaces the adapter data
               // instead of appending it.
               requestHealthReport(1, startDate,endDate,code,userId);
            }
        });

        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener(){
            @Override
            public void onLoadMore() {
               requestHealthReport(page, startDate,endDate,code,userId);
            }
        });

        adapter.setListener(new HealthyManagerAdapter.ItemActionListener() {
            @Override
            public void onItemAction(PublicEnumData.ITEM_INDEX item, HealthyManagerItemModel model) {
                // A warning above zero selects the "High" page, otherwise the "Low" one
                String v = "";
                // For example, a DATAXINLV row with heartRateWarning 2 gives the heart_rate path
                // plus "High", and a warning of 0 gives that path plus "Low". A kind not listed
                // here leaves v empty.
                switch (item){
                    case DATAGAOYA:
                        v = videoUrl.getSdp() + (model.getSdpWarning() >0 ? "High" : "Low");
                        break;
                    case DATADIYA:
                        v = videoUrl.getDbp() + (model.getDbpWarning() >0 ? "High" : "Low");
                        break;
                    case DATAXINLV:
                        v = videoUrl.getHeart_rate() + (model.getHeartRateWarning() >0 ? "High" : "Low");
                        break;
                    case DATATIWEN:
                        v = videoUrl.getTemperature() + (model.getTemperatureWarning() >0 ? "High" : "Low");
                        break;
                    case DATAXUEYANG:
                        v = videoUrl.getOxygen() + (model.getOxygenWarning() >0 ? "High" : "Low");
                        break;
                    case DATAXUETANG:
                        v = videoUrl.getBlood_sugar() + (model.getBloodSugarWarning() >0 ? "High" : "Low");
                        break;
                    case DATAGANYOU:
                        v = videoUrl.getTri() + (model.getTriWarning() >0 ? "High" : "Low");
                        break;
                    case DATANIAOSUAN:
                        v = videoUrl.getUri() + (model.getUriWarning() >0 ? "High" : "Low");
                        break;
                    case DATADANGUCHUN:
                        v = videoUrl.getCho() + (model.getChoWarning() >0 ? "High" : "Low");
                        break;
                }
                // The final address is staticBaseUrl + "/yq" + v, so v must begin with whatever
                // separator the server path expects.
                WebUtils.openWebPage(HealthManagerActivity.this,"详情", AppConfig.staticBaseUrl +  "/yq" + v);
            }
        });

        // The first load uses empty dates, which means no date filter.
        requestHealthReport(1, startDate,endDate,code,userId);
    }

    /**
     * Fetches one page of 20 records with the current filter. Page 1 replaces the list and any
     * later page is appended. The load-more state is then worked out from the server's total
     * against how many rows the adapter now holds.
     */
    private void requestHealthReport(int pageIndex, String sTime, String eTime, String code, String userId){
        // The spinner is shown for load-more requests as well, not only for pull-to-refresh.
        swipeContent.setRefreshing(true);
        EasyHttp.get("/autha/health_report/page")
                .params("startTime",sTime)
                .params("endTime",eTime)
                .params("healType",code)
                .params("targetMemberId",userId)
                .params("page",""+pageIndex)
                .params("size","20")
                .execute(new SimpleCallBack<HealthyManagerModel>() {

                    @Override
                    public void onSuccess(HealthyManagerModel data) {
                        // unbind sets swipeContent to null, and a response can arrive after that,
                        // so the field is checked before use.
                        if(swipeContent != null){
                            swipeContent.setRefreshing(false);
                        }
                        videoUrl = data.getVideoUrl();
                        if(pageIndex == 1){
                            adapter.setData(data.getRecords());
                        }else{
                            adapter.addData(data.getRecords());
                        }
                        // Derived from the requested index rather than incremented, so a repeated
                        // response for the same page does not skip a page.
                        page = pageIndex + 1;
                        int total = data.getTotal();
                        int currentItemCount = adapter.getData().size();
                        // Example: with total 45, page 1 leaves 20 rows (normal), page 2 leaves 40
                        // (normal), and page 3 leaves 45 (nomore).
                        adapter.setLoadMoreState(total > currentItemCount ?  EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);

                    }

                    @Override
                    public void onError(ApiException e) {
                        if(swipeContent != null){
                            swipeContent.setRefreshing(false);
                        }

                        // The error state leaves `page` unchanged, so the next load-more retries
                        // the same page.
                        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                    }
                });
    }


    @OnClick({R.id.select_end_date_text,R.id.select_start_date_text})
    public void onClick(View view) {
        // The current time in milliseconds, passed to both pickers together with 0L.
        Date date = new Date();
        long curtTime = date.getTime();
        switch (view.getId()) {
            case R.id.select_end_date_text:
                DatePickerHelper.showDatePicker(HealthManagerActivity.this, selectEndDateText,
                        "yyyy-MM-dd ",
                        new DatePickerHelper.DateSelectCallback(){
                            @Override
                            public void onDateSelected(String pickedEndDate) {
                                LogUtils.logd(pickedEndDate);
                                // An end date picked before any start date is discarded, and the
                                // user is prompted to pick a start date first.
                                if(TextUtils.isEmpty(startDate)){
                                    showShortToast("请选择开始时间");
                                }else {
                                    long sTime = DateUtils.toMillis(startDate);
                                    long eTime = DateUtils.toMillis(pickedEndDate);
                                    // The order check runs only when both conversions give a
                                    // non-zero value. If either gives 0, the date is accepted
                                    // without comparison.
                                    if(sTime != 0 && eTime != 0 && sTime > eTime){
                                        showShortToast("结束时间需要大于开始时间");
                                    }else {
                                        // The end date is stored only once it passes the check,
                                        // and then the list reloads from page 1.
                                        endDate = pickedEndDate;
                                        requestHealthReport(1, startDate,endDate,code,userId);
                                    }
                                }
                            }
                        },
                        false, 0L, curtTime);

                break;
            case R.id.select_start_date_text:
                DatePickerHelper.showDatePicker(HealthManagerActivity.this, selectStartDateText,
                        "yyyy-MM-dd ",
                        new DatePickerHelper.DateSelectCallback(){
                            @Override
                            public void onDateSelected(String pickedStartDate) {
                                LogUtils.logd(pickedStartDate);
                                // Stored at once while no end date exists; otherwise, like the
                                // end date, stored only if it passes the order check.
                                if(TextUtils.isEmpty(endDate)){
                                    // With no end date yet, the start date is stored but no
                                    // request is sent; the reload waits until an end date is
                                    // accepted.
                                    startDate = pickedStartDate;
                                    showShortToast("请选择结束时间");
                                }else {
                                    long sTime = DateUtils.toMillis(pickedStartDate);
                                    long eTime = DateUtils.toMillis(endDate);
                                    if(sTime != 0 && eTime != 0 && sTime > eTime){
                                        showShortToast("结束时间需要大于开始时间");
                                    }else {
                                        startDate = pickedStartDate;
                                        // A changed start date also resets paging, because the
                                        // request restarts at page 1.
                                        requestHealthReport(1, startDate,endDate,code,userId);
                                    }
                                }

                            }
                        },
                        false, 0L, curtTime);

                break;
        }
    }
}
