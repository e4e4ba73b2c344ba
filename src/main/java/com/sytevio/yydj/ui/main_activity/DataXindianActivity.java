/*
 * Shows one user's ECG results for a chosen day. A calendar picks the date, and loadData sends two
 * requests: one for the remaining check count and one for that day's ECG list. onDataLoaded then
 * spreads the first record across the score text and progress bar, the six indicator views, the
 * waveform chart and the warning list in the RecyclerView. The user id comes from the "userid"
 * intent extra and is passed on to the detail and purchase screens. Every request is held in one
 * CompositeDisposable that onDestroy clears.
 */
package com.sytevio.yydj.ui.main_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.http.EcgApi;
import com.sytevio.yydj.http.model.ChartDataModel;
import com.sytevio.yydj.http.model.DataDetailEcgModel;
import com.sytevio.yydj.http.model.EcgPackageAll;
import com.sytevio.yydj.http.model.XindianModel;
import com.sytevio.yydj.ui.adapter.XinDianAdapter;
import com.sytevio.yydj.ui.ecg.XinDianBuyActivity;
import com.sytevio.yydj.view.ItemDataDetailXdView;
import com.sytevio.yydj.view.chart.XindianDetailLineChartConfig;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.CustomRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.converter.gson.GsonConverterFactory;

public class DataXindianActivity extends BaseActivity implements CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener {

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

    @BindView(R.id.data_chart)
    LineChart dataChart;
    @BindView(R.id.chart_no_data)
    RelativeLayout chartNoDataContent;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_xindian)
    TextView tv_xindian;
    @BindView(R.id.bingzheng)
    TextView bingzheng;
    @BindView(R.id.xindian_num)
    TextView xindian_num;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * getIndicatorView indexes this list by ITEM_XINDIAN_INDEX.getIndex(), so each constant's
     * index must match its view's position in this id order.
     */
    @BindViews({R.id.xinlv, R.id.qtc, R.id.pbo, R.id.pr, R.id.qrs, R.id.qt})
    List<ItemDataDetailXdView> itemDataDetailXdViews;

    /**
     * Read from the "userid" extra. If the extra is absent it stays null, and the string
     * concatenations in loadData then send the text "null".
     */
    private String userId;
    /**
     * Day string passed to getEcgList. It starts as today's date from DateUtils and is rebuilt
     * from the calendar on each click.
     */
    private String date;
    private XinDianAdapter adapter;
    /**
     * Collects the subscriptions from every loadData call, so earlier days' requests stay here
     * until onDestroy clears them.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Year last shown in the header, set by initCalendar and onCalendarSelect. The month/day click
     * opens the year picker on this year.
     */
    private int year;

    @Override
    public void onYearChange(int year) {
        // While the year picker is open, the month/day text view shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_xindian;
    }

    @Override
    public void initPresenter() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XinDianAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userid");
        }

        // Today's data is requested before initCalendar runs, so the calendar's own initial
        // selection is not needed to start the first load.
        date = DateUtils.formatDate(System.currentTimeMillis());

        loadData(date);
        initCalendar();

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userid", userId);
                startActivity(XinDianDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Builds one row per ITEM_FENXI_INDEX constant, in enum order. An empty string gives rows with
     * titles only. Otherwise a row gets warning 1 when the constant's name occurs anywhere in the
     * text, including inside keys or values, and 2 when it doesn't.
     */
    private void updateWarnings(String warnings) {
        List<XindianModel> data = new ArrayList<>();
        for (PublicEnumData.ITEM_FENXI_INDEX item1 : PublicEnumData.ITEM_FENXI_INDEX.values()) {
            XindianModel item = new XindianModel();
            item.setTitle(item1.getName());
            if (!"".equals(warnings)) {
                item.setWarning(warnings.contains(item1.name()) ? 1 : 2);
                item.setUrl("?keyword=" + item1.getType());
            }
            data.add(item);
        }
        adapter.setData(data);
    }

    /**
     * Placeholder state for a day with no records: "--" values, normal flag 0, score "--分" and an
     * empty progress bar.
     */
    private void resetIndicators() {
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.HR).setValue("--")
                .setCankao("").setNormal(0);
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.QTC).setValue("--")
                .setCankao("参考值：小于0ms").setNormal(0);
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.PBO).setValue("--")
                .setCankao("参考值：小于0ms").setNormal(0);
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.PR).setValue("--")
                .setCankao("参考值：0ms～0ms").setNormal(0);
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.QRS).setValue("--")
                .setCankao("参考值：0ms～0ms").setNormal(0);
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.QT).setValue("--")
                .setCankao("参考值：0ms～0ms").setNormal(0);

        tv_xindian.setText("--分");
        progress.setProgress(0);
    }

    /**
     * Copies each average into its indicator view, with a reference label built from the record's
     * bounds and the record's own warning flag. For example, a low of 120 and a high of 200 give
     * "参考值：120ms～200ms".
     */
    private void fillIndicators(final DataDetailEcgModel model) {
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.HR).setValue(model.getAvgHr() + "")
                .setCankao("").setNormal(model.getAvgHrWarning());
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.QTC).setValue(model.getAvgQtc() + "")
                .setCankao("参考值：小于" + model.getAvgQtcValue() + "ms")
                .setNormal(model.getAvgQtcWarning());

        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.PBO).setValue(model.getAvgP() + "")
                .setCankao("参考值：小于" + model.getAvgPValue() + "ms")
                .setNormal(model.getAvgPWarning());
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.PR).setValue(model.getAvgPrIntervals() + "")
                .setCankao("参考值：" + model.getAvgPrIntervalsLow() + "ms～" + model.getAvgPrIntervalsHigh() + "ms")
                .setNormal(model.getAvgPrIntervalsWarning());
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.QRS).setValue(model.getAvgQrs() + "")
                .setCankao("参考值：" + model.getAvgQrsLow() + "ms～" + model.getAvgQrsHigh() + "ms")
                .setNormal(model.getAvgQrsWarning());
        // The QT low bound alone goes through intValue(), so it prints without any fractional
        // part.
        getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX.QT).setValue(model.getAvgQt() + "")
                .setCankao("参考值：" + model.getAvgQtLow().intValue() + "ms～" + model.getAvgQtHigh() + "ms")
                .setNormal(model.getAvgQtWarning());
    }

    /**
     * Uses only the first record of the list. A null list changes nothing on screen, so the
     * previous day's values stay. An empty list shows the server message in the no-data panel and
     * resets the indicators and warnings.
     */
    private void onDataLoaded(ApiResult<List<DataDetailEcgModel>> result) throws Exception {
        List<DataDetailEcgModel> data = result.getData();
        if (data == null) {
            return;
        }
        if (data.size() > 0) {
            chartNoDataContent.setVisibility(View.GONE);
            // A null first record returns after hiding the no-data panel, leaving the other views
            // as they were.
            if (data.get(0) == null) {
                return;
            }
            // getRawEcg is used twice: as the score text and as the progress bar value.
            tv_xindian.setText(data.get(0).getRawEcg() + "分");
            // Parses the record's JSON text into RawEcg. When that yields null, the suggestion
            // falls back to empty and the warning list shows titles only.
            DataDetailEcgModel.RawEcg rawEcg = (data.get(0).getRawEcgJson() == null &&
                    "".equals(data.get(0).getRawEcgJson())) ? null :
                    GsonUtils.fromJson(data.get(0).getRawEcgJson(), DataDetailEcgModel.RawEcg.class);
            bingzheng.setText(rawEcg == null ? "" : rawEcg.getActionSuggestion());
            progress.setProgress(data.get(0).getRawEcg());

            // 6个指标
            fillIndicators(data.get(0));

            // 绘制图
            String rawData = data.get(0) != null ? data.get(0).getRawDigitalEcgSignal() : "";
            showRawSignal(rawData);

            if (rawEcg == null) {
                clearWarnings();
                return;
            }
            // The raw JSON text, not the parsed object, is what updateWarnings scans for constant
            // names.
            updateWarnings(data.get(0).getRawEcgJson());
        } else {
            chartNoDataContent.setVisibility(View.VISIBLE);
            tv_nodata.setText(result.getMsg());
            clearWarnings();

            resetIndicators();
        }
    }

    /**
     * Shows the no-data panel and nothing more, so indicators and chart keep any earlier values.
     */
    private void onLoadError(Throwable e) throws Exception {
        if (chartNoDataContent != null)
            chartNoDataContent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示数据
     */
    private void showRawSignal(String rawData) {
        ArrayList<ChartDataModel> models = new ArrayList<>();
        String arr[] = rawData.split(",");
        // split drops trailing empty strings, so a string of only commas gives length 0 and
        // returns here. An empty string still yields one element.
        if (arr.length <= 0) {
            return;
        }

        chartNoDataContent.setVisibility(View.GONE);
        // The first 200 samples are skipped, and sample i is plotted at x = i - 200. For example,
        // 1200 values give 1000 points labelled 0 to 999. A non-numeric value makes parseFloat
        // throw, which RxJava passes to onLoadError.
        for (int i = 0; i < arr.length; i++) {
            if (i >= 200) {
                models.add(new ChartDataModel(i - 200, Float.parseFloat(arr[i]),
                        "" + (i - 200)));
            }
        }
        drawChart(models);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * The header updates on every selection, including scrolls, but only a click rebuilds the date
     * and reloads. For example, month 3 and day 5 become "03" and "05". Locale.US keeps the digits
     * ASCII.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(String.format(Locale.getDefault(), "%s月%s日", calendar.getMonth(), calendar.getDay()));
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        year = calendar.getYear();
        if (isClick) {
            date = year + "-" + String.format(Locale.US, "%02d", calendar.getMonth())
                    + "-" + String.format(Locale.US, "%02d", calendar.getDay());
            loadData(date);
        }
    }

    /**
     * Click handler for the views wired in the binding class.
     */
    @OnClick({R.id.tv_month_day, R.id.fl_current, R.id.buy_xindian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_current:
                mCalendarView.scrollToCurrent();
                break;
            case R.id.tv_month_day:
                // A collapsed calendar expands on the first tap. Once it is expanded, a tap opens
                // the year picker and reduces the header to the year.
                if (mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(year);
                    mTextLunar.setVisibility(View.GONE);
                    mTextYear.setVisibility(View.GONE);
                    mTextMonthDay.setText(String.valueOf(year));
                } else {
                    mCalendarLayout.expand();
                }
                break;
            case R.id.buy_xindian:
                Intent intent = new Intent(this, XinDianBuyActivity.class);
                intent.putExtra("userid", userId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 初始化日历
     */
    private void initCalendar() {
        // The range ends at the current day, so future days fall outside it and go to
        // onCalendarOutOfRange, which does nothing.
        mCalendarView.setWeekStarWithMon();
        mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);

        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        // Sets year before any selection happens, so the year picker has a value even if the user
        // never taps a day.
        year = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" +
                mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }

    /**
     * Builds a new chart config on every call, sized to the point count, and hands it all the
     * points.
     */
    private void drawChart(ArrayList<ChartDataModel> models) {
        XindianDetailLineChartConfig config = new XindianDetailLineChartConfig(this, dataChart, models.size());
        config.setData(models);
    }

    /**
     * 加载数量
     */
    @SuppressLint("CheckResult")
    private void loadData(String date) {

        // The two requests are independent, and either may finish first. A count of zero or below
        // shows the no-remaining text.
        requests.add(EasyHttp.get("/autha/ecg_order/leavePackageNum/" + userId)
                .execute(new SimpleCallBack<EcgPackageAll>() {
                    @Override
                    public void onSuccess(EcgPackageAll homeInfoFatMedel) {
                        int leaveCheckCount = Integer.parseInt(homeInfoFatMedel.getLeavePackageNum());
                        xindian_num.setText(leaveCheckCount > 0 ? "监测次数剩余:" + leaveCheckCount + "次" : "暂无监测次数");
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }));

        // A custom request with a Gson converter, so EcgApi responses are parsed into ApiResult
        // lists of DataDetailEcgModel.
        CustomRequest request = EasyHttp.custom()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        // Both callbacks update views, which is why onDestroy disposes this subscription together
        // with the count request.
        requests.add(request.call(request.create(EcgApi.class).getEcgList(date, "" + userId))
                .subscribe(data -> onDataLoaded(data), throwable -> onLoadError(throwable)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Answers still on their way would write to the views that are unbound by now.
        requests.clear();
    }

    /**
     * The empty string makes updateWarnings list only titles, with no warning flags or urls.
     */
    private void clearWarnings() {
        updateWarnings("");
    }

    /**
     * Throws IndexOutOfBoundsException if a constant's index is not below the list size of six.
     */
    private ItemDataDetailXdView getIndicatorView(PublicEnumData.ITEM_XINDIAN_INDEX type) {
        ItemDataDetailXdView itemDataDetailXdView = itemDataDetailXdViews.get(type.getIndex());
        return itemDataDetailXdView;
    }

}
