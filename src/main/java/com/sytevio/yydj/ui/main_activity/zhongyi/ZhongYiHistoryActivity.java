/*
 * Shows a paged list of history records for one user and device, filtered by a start date and an
 * end date held as text in two fields. Three preset tabs (1, 7 and 30 days) or a date picker set
 * those fields. Each choice goes through updateTabs, which restyles the tabs and calls
 * resetAndReload to fetch page 1 again. initData posts the dates, page and identifiers, then fills
 * or extends the adapter, and the load-more listener asks for later pages. Requests share a page
 * counter and a generation counter, so replies to an earlier reload are dropped. Tapping a record
 * opens the report screen for its id.
 */
package com.sytevio.yydj.ui.main_activity.zhongyi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ZhongYiHistoryBean;
import com.sytevio.yydj.ui.popup.MyTimePickerPopup;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateTimeUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import com.lxj.xpopupext.listener.TimePickerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class ZhongYiHistoryActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv30)
    TextView tv30;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.ll_time1)
    LinearLayout ll_time1;
    @BindView(R.id.ll_time2)
    LinearLayout ll_time2;
    @BindView(R.id.recyclerViewHistory)
    RecyclerView recyclerViewHistory;

    private ZhongYiHistoryAdapter adapter;
    // 1天 7天30天
    private int dayRange = 1;
    // true while a preset range (1/7/30 days) is active, false after a custom date is picked
    private boolean needReload = false;
    /**
     * Next page to request. resetAndReload sets it back to 1, and it advances only when a reply
     * brings records, so a failed page is asked for again.
     */
    private int page = 1;
    // Incremented on every reload from page 1, so responses to earlier requests can be told apart.
    private int loadGeneration = 0;


    private String userId;
    private String imei = "";

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhongyi_history;
    }

    @Override
    public void initView() {
        // imei is read only when a userid extra exists; otherwise userId stays null and imei stays
        // empty.
        if (getIntent().getStringExtra("userid") != null) {
            userId = getIntent().getStringExtra("userid");
            imei = getIntent().getStringExtra("imei");
        }
        title.setTitleText("历史记录").setOnBackFinish(this);

        // The adapter must exist before initListener attaches to its load-more module, and both
        // must exist before selectOneDay sends the first request, whose callback writes to the
        // adapter.
        initAdapter();
        initListener();

        selectOneDay();

    }

    private void initAdapter() {
        adapter = new ZhongYiHistoryAdapter(new ArrayList<>());
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewHistory.setAdapter(adapter);
    }

    /**
     * Highlights the tab for range (1, 7 or 30) and resets the other two; any other value leaves
     * the tabs as they are but still reloads. applyRange rewrites both date fields from the
     * preset, while false keeps the dates already shown, as after a picker confirm. firstLoad
     * picks between the two highlight drawables. Every call ends in a reload from page 1.
     */
    private void updateTabs(int range, boolean applyRange, boolean firstLoad) {
        switch (range) {
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.white));
                tv1.setBackgroundResource(firstLoad ? R.drawable.round_14a9db_4dp : R.drawable.round_dddddd_4dp);
                tv7.setTextColor(getResources().getColor(R.color.c333333));
                tv7.setBackgroundResource(R.drawable.shape_white_corners4);
                tv30.setTextColor(getResources().getColor(R.color.c333333));
                tv30.setBackgroundResource(R.drawable.shape_white_corners4);
                if (applyRange) setDateRange(0);
                break;
            case 7:
                tv1.setTextColor(getResources().getColor(R.color.c333333));
                tv1.setBackgroundResource(R.drawable.shape_white_corners4);
                tv7.setTextColor(getResources().getColor(R.color.white));
                tv7.setBackgroundResource(firstLoad ? R.drawable.round_14a9db_4dp : R.drawable.round_dddddd_4dp);
                tv30.setTextColor(getResources().getColor(R.color.c333333));
                tv30.setBackgroundResource(R.drawable.shape_white_corners4);
                if (applyRange) setDateRange(7);
                break;
            case 30:
                tv1.setTextColor(getResources().getColor(R.color.c333333));
                tv1.setBackgroundResource(R.drawable.shape_white_corners4);
                tv7.setTextColor(getResources().getColor(R.color.c333333));
                tv7.setBackgroundResource(R.drawable.shape_white_corners4);
                tv30.setTextColor(getResources().getColor(R.color.white));

                tv30.setBackgroundResource(firstLoad ? R.drawable.round_14a9db_4dp : R.drawable.round_dddddd_4dp);
                if (applyRange) setDateRange(30);
                break;
        }
        resetAndReload();
    }

    /**
     * Tab clicks record the preset range and mark it active before restyling and reloading. The
     * date rows only open a picker, 0 for the start field and 1 for the end field.
     */
    @OnClick({R.id.tv1,R.id.tv7,R.id.tv30,R.id.ll_time1,R.id.ll_time2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                dayRange = 1;
                needReload = true;
                updateTabs(1, true, true);
                break;
            case R.id.tv7:
                dayRange = 7;
                needReload = true;
                updateTabs(7, true, true);
                break;
            case R.id.tv30:
                dayRange = 30;
                needReload = true;
                updateTabs(30, true, true);
                break;
            case R.id.ll_time1:
                showDatePicker(0);
                break;
            case R.id.ll_time2:
                showDatePicker(1);
                break;
            default:
                break;
        }
    }

    /*  show date picker 0 start , 1 end    */
    private void showDatePicker(int which) {
        // Calendar months count from 0, so month 0 is January. The lower bound keeps the current
        // time of day, and the upper bound is now, so future dates can't be chosen.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(2020, 0, 1);

         MyTimePickerPopup myTimePickerPopup = new MyTimePickerPopup(this)
                .setMode(MyTimePickerPopup.Mode.YMD)
                .setRange(calendar, Calendar.getInstance())//起始终止年月日设定
                .setListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // Clearing needReload makes updateTabs give the still-selected tab its
                        // other drawable. Passing applyRange false keeps the picked date instead
                        // of the preset, and the list then reloads with the new dates.
                        needReload = false;
                        if(which==0) {
                            tv_time1.setText(DateTimeUtils.formatDate(date, DateTimeUtils.DATE_FORMAT));
                        } else {
                            tv_time2.setText(DateTimeUtils.formatDate(date, DateTimeUtils.DATE_FORMAT));
                        }
                        updateTabs(dayRange, false,needReload);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });

        new XPopup.Builder(this).asCustom(myTimePickerPopup).show();
    }

    /**
     * Sets the start to today minus range days and the end to today, both as yyyy-MM-dd in the
     * default time zone. For example, range 0 puts today in both fields, and range 30 puts the
     * start thirty days back; Calendar.add rolls over month and year boundaries.
     */
    public void setDateRange(int range) {
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.DAY_OF_MONTH, -range);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = format.format(date);
        tv_time1.setText(formattedDate);

        calendar = Calendar.getInstance();
        date = calendar.getTime();
        format = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = format.format(date);
        tv_time2.setText(formattedDate);
    }

    /**
     * Starting state of the screen: the one-day preset is highlighted and applied, which also
     * sends the first page request.
     */
    public void selectOneDay() {
        dayRange = 1;
        needReload = true;
        updateTabs(1, true,true);
    }



    /**
     * Posts the current page and the date texts as shown. requestPage and generation are captured
     * now because page and loadGeneration may change before the reply arrives.
     */
    private void initData() {
        final int requestPage = page;
        final int generation = loadGeneration;
        EasyHttp.post("autha/v3/devices/tcm/history")
                .upJson("yyMemberId", "" + userId, "page", "" + page, "size", "10", "stime", tv_time1.getText().toString(), "etime",
                        tv_time2.getText().toString(), "imei", imei)
                .execute(new SimpleCallBack<ZhongYiHistoryBean>() {
                    @Override
                    public void onSuccess(ZhongYiHistoryBean bean) {
                        // A reply from before the latest reset is ignored, so old results can't
                        // mix into the list for the new dates.
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (!EmptyUtils.isEmptyList(bean.getRecords())) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            // Page 1 replaces the list and later pages append to it. The page
                            // number advances only here, after records arrive.
                            if (requestPage == 1) {
                                adapter.setNewInstance(bean.getRecords());
                            } else {
                                adapter.addData(bean.getRecords());
                            }
                            page++;
                        } else {
                            // An empty first page clears old rows and shows the empty view. An
                            // empty later page only ends load-more and keeps the rows already
                            // shown.
                            if (requestPage == 1) {
                                View view = LayoutInflater.from(ZhongYiHistoryActivity.this).inflate(R.layout.app_empty_view, null, false);
                                adapter.setEmptyView(view);
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // The page number is not advanced, so the next load-more retry asks for
                        // the same page.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /*    重置分页数据  重新请求第一页   */
    public void resetAndReload() {
        // Incrementing loadGeneration before the request marks replies still pending for the
        // previous range as out of date.
        recyclerViewHistory.scrollToPosition(0);
        page = 1;
        loadGeneration++;
        initData();
    }

    private void initListener() {

        // Each load-more request uses the page number left by the last reply that brought records.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Passes the same user and device, plus the tapped record's id read from the
                // adapter data at that position, to the report screen through BaseActivity's
                // startActivity helper.
                Bundle bundle = new Bundle();
                bundle.putString("userid","" + userId);
                bundle.putString("imei", imei);
                bundle.putString("tcmid", "" + ((ZhongYiHistoryBean.RecordsBean)adapter.getData().get(position)).getId());
                startActivity(ZhongYiReportActivity.class,bundle);
            }
        });

    }


}
