/*
 * Shows a user's ECG records for one chosen day, with a calendar for picking the day and a paged
 * list below it. initView reads the user id from the intent, sets date from the current time,
 * configures the calendar and requests page 1. loadEcgData then fetches 20 records per page
 * through a GET path built from date, user id and page. Clicking a calendar day rewrites date,
 * resets page to 1, clears the list and reloads. Each response checks that page and date still
 * match the values it was sent with, and a reply for an older day or page is dropped. Tapping a
 * record opens DataXindianDetailActivity with that record in a Bundle.
 */
package com.sytevio.yydj.ui.main_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.TrunkBranchAnnals;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.DataDetailEcgModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.ui.adapter.XinDianDetailAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.util.List;
import java.util.Locale;

/**
 * 心电详情
 */
public class XinDianDetailActivity extends BaseActivity implements CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnWeekChangeListener, CalendarView.OnYearViewChangeListener,
        OnChartValueSelectedListener, CalendarView.OnViewChangeListener {

    @BindView(R.id.me_care_title)
    NormalTitleBar meCareTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    /**
     * Year shown in the header. It starts as the current year, follows every selected day, and is
     * where the year view opens.
     */
    private int year;
    /**
     * Day whose records are listed; load-more requests and the stale-response check both read it.
     */
    private String date;
    private XinDianDetailAdapter adapter;
    /**
     * Next page to fetch; it is reset to 1 whenever a new day is clicked.
     */
    private int page = 1;
    private String userId;

    @OnClick({R.id.fl_current, R.id.tv_month_day})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_current:
                mCalendarView.scrollToCurrent();
                break;
            case R.id.tv_month_day:
                // When isExpand() is false, only expand() runs and the label is left alone. Otherwise the year
                // view opens on the stored year, and the label shows just that year with the lunar
                // and year text hidden.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    break;
                }
                mCalendarView.showYearSelectLayout(year);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(year));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xindian_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // The back text finishes the activity, just as the title bar's back action does.
        tvBack.setOnClickListener(this::onBackClick);
        meCareTitle.setTitle("更多历史记录")
                .setOnBackFinish(this);
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userid");
        }
        // The first request uses the current day as formatted by DateUtils.formatDate.
        date = DateUtils.formatDate(System.currentTimeMillis());
        initCalendar();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XinDianDetailAdapter(this, recycler_view, R.layout.item_xindian_detail_list);
        recycler_view.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the current date and page, so it continues the day already on
                // screen.
                loadEcgData(date);
            }
        });
        adapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<DataDetailEcgModel>() {
            @Override
            public void onItemClick(View view, int position, DataDetailEcgModel item) {
                Bundle bundle = new Bundle();
                // The record travels under the key "xinDainItem", and the receiving activity has
                // to read that same key.
                bundle.putSerializable("xinDainItem", item);
                startActivity(DataXindianDetailActivity.class, bundle);
            }
        });
        loadEcgData(date);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initCalendar() {
        mCalendarView.setWeekStarWithMon();
        // Limits the calendar to the span from 1 January 2000 through today.
        mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnYearViewChangeListener(this);
        mCalendarView.setOnViewChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        year = mCalendarView.getCurYear();
        // Until a day is selected, the header shows today's month and day, with "今日" on the lunar
        // line.
        mTextMonthDay.setText(String.format(Locale.getDefault(), "%s月%s日", mCalendarView.getCurMonth(), mCalendarView.getCurDay()));
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }

    private void loadEcgData(String date) {
        // Captures the page this request is for; the date parameter is captured the same way, so a
        // late reply can be compared with the fields as they stand when it arrives.
        final int requestPage = page;
        // Example: page 2 of the selected day ends the path with "/2/20", which is page number
        // then page size.
        EasyHttp.get("/autha/devices/pageEcg/" + date + "/" + userId + "/" + page + "/" + 20)
                .execute(new CallClazzProxy<ApiResult<PageResult<DataDetailEcgModel>>, PageResult<DataDetailEcgModel>>(new TypeToken<PageResult<DataDetailEcgModel>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(this, new SimpleCallBack<PageResult<DataDetailEcgModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Example: page 1 is requested for one day, then another day is clicked;
                        // page is 1 again but date differs, so the old reply is ignored.
                        if (requestPage != page || !date.equals(XinDianDetailActivity.this.date)) {
                            return;
                        }
                        // Error state is shown only for the current request; page is not advanced,
                        // so the next load-more asks for the same page.
                        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                    }

                    @Override
            public void onSuccess(PageResult<DataDetailEcgModel> response) {
                if (requestPage != page || !date.equals(XinDianDetailActivity.this.date)) {
                    return;
                }
                if (page == 1) {
                    adapter.setData(response.getRecords());
                } else {
                    adapter.addData(response.getRecords());
                }
                // Example: with a total of 45, replies of 20 and 20 leave load-more normal, and
                // the third reply brings the count to 45, which sets nomore.
                page++;
                int total = response.getTotal();
                int currentCount = adapter.getData().size();
                adapter.setLoadMoreState(total > currentCount ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);
            }
        }));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
    }

    /**
     * 年份改变事件
     *
     * @param year 年份
     */
    @Override
    public void onYearChange(int year) {
        // While the year view is being scrolled, the label shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * 当月周模式下切换周时触发
     *
     * @param weekCalendars weekCalendars
     */
    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
    }

    //视图改变
    @Override
    public void onViewChange(boolean isMonthView) {
    }

    @Override
    public void onYearViewChange(boolean isClose) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        // Stored so that tapping the month-day label later opens the year view on this year.
        year = calendar.getYear();
        // Only selections with isClick true change date and reload; other selections update only
        // the header.
        if (isClick) {
            // Month and day are zero-padded with Locale.US so they stay ASCII digits; month 3, for
            // example, becomes "03".
            date = year + "-" + String.format(Locale.US, "%02d", calendar.getMonth())
                    + "-" + String.format(Locale.US, "%02d", calendar.getDay());
            page = 1;
            // Clearing together with the page reset means the reply's requestPage matches page 1
            // and takes the setData path, so rows from the previous day do not linger.
            adapter.clear();
            loadEcgData(date);
        }
        new StringBuilder().append("  ").append(mCalendarView.getSelectedCalendar().getScheme())
                .append("  --  ").append(mCalendarView.getSelectedCalendar().isCurrentDay());
        new StringBuilder().append(" -- ").append(TrunkBranchAnnals.getTrunkBranchYear(calendar.getLunarCalendar().getYear()));
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

}
