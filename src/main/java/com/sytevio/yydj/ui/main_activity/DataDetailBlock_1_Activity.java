/*
 * Shows one kind of measurement per pager page, together with a date picker. The current page sets
 * itemIndex and the calendar sets selectedDate. A page change, a clicked day or the today button
 * each call loadData. loadData requests step data from one endpoint and every other kind from
 * another. On success, setRangeValues writes the min and max into the matching CardView, and
 * showChartData turns the matching list into chart points or shows the no-data overlay. initView
 * reads the kind and user id from the Intent, loads today, and then builds the calendar and the
 * pager.
 */
package com.sytevio.yydj.ui.main_activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.TrunkBranchAnnals;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.http.model.ChartDataModel;
import com.sytevio.yydj.http.model.DataDetailModel;
import com.sytevio.yydj.ui.adapter.ViewPagerAdapter;
import com.sytevio.yydj.view.chart.DetailLineChartConfig;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DataDetailBlock_1_Activity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener, CalendarView.OnWeekChangeListener, CalendarView.OnViewChangeListener, CalendarView.OnYearViewChangeListener, OnChartValueSelectedListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @BindView(R.id.data_detail_viewPager)
    ViewPager dataDetailViewPager;
    /**
     * Each page has its own CardView holder. All of them stay null until setupViewPager runs, and
     * setRangeValues writes into them.
     */
    private CardView xinlvCard;
    private CardView stepCard;
    private CardView gaoyaCard;
    private CardView diyaCard;
    private CardView tiwenCard;
    private CardView xueyangCard;

    @BindView(R.id.data_chart)
    LineChart dataChart;

    @BindView(R.id.tv_lunar)
    TextView mTextLunar;

    @BindView(R.id.chart_no_data)
    RelativeLayout chartNoDataContent;

    /**
     * The year of the last selected day, or the current year after initCalendar. onClick uses it
     * to open the year selector.
     */
    private int year;

    /**
     * The kind shown now. It comes from the Intent and is replaced in onPageSelected. When it is
     * null, both showChartData and setRangeValues stop with a toast.
     */
    private PublicEnumData.ITEM_INDEX itemIndex;
    private String userId;
    /**
     * Sent as a path segment in loadData. Page changes reuse it, so a new page shows the same day.
     */
    private String selectedDate;

    private void drawChart(ArrayList<ChartDataModel> chartDataModels) {
        // A new chart config is built on every draw and sized by the number of points.
        DetailLineChartConfig chartConfig = new DetailLineChartConfig(this, dataChart, chartDataModels.size());
        chartConfig.setData(chartDataModels);
    }

    /**
     * 获取数据，支持选择日历更新数据
     */
    private void loadData(String dateTimeString) {
        // Only DATAYUNDONG uses the pageBattery endpoint. Every other kind, and a null itemIndex,
        // falls through to listVh.
        if (itemIndex == PublicEnumData.ITEM_INDEX.DATAYUNDONG) {
            LogUtils.logd("获取运动数据" + itemIndex.getIndex());
            EasyHttp.get("/autha/devices/pageBattery/" + dateTimeString + "/" + userId)
                    .execute(new SimpleCallBack<DataDetailModel>() {
                        @Override
                        public void onSuccess(DataDetailModel dataDetailModel) {
                            // itemIndex is checked again when the response arrives, so a step
                            // response is dropped if the user has moved to another page in the
                            // meantime.
                            if (dataDetailModel != null && itemIndex == PublicEnumData.ITEM_INDEX.DATAYUNDONG) {
                                DataDetailModel.DataDTO data = dataDetailModel.getData();
                                // For the step kind, setRangeValues reads the range from the model
                                // itself, so a null data here does no harm.
                                setRangeValues(dataDetailModel, data);

                                showChartData(dataDetailModel);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // On failure only the overlay is shown. The range text and the chart
                            // from the previous load stay as they were.
                            chartNoDataContent.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            LogUtils.logd("获取其他数据");

            EasyHttp.get("/autha/devices/listVh/" + dateTimeString + "/" + userId)
                    .execute(new SimpleCallBack<DataDetailModel>() {
                        @Override
                        public void onSuccess(DataDetailModel dataDetailModel) {
                            if (dataDetailModel != null) {
                                DataDetailModel.DataDTO data = dataDetailModel.getData();
                                // A null data skips the range text, but the point lists live on
                                // the model itself, so the chart is still drawn.
                                if (data != null) {
                                    setRangeValues(dataDetailModel, data);
                                }
                                showChartData(dataDetailModel);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            LogUtils.logd(e.getMessage());
                            if (chartNoDataContent != null) {
                                chartNoDataContent.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    private void setupViewPager() {
        // Each card follows the same steps. Its layout is inflated without a parent,
        // ButterKnife.bind fills itemMin and itemMax, and the root view is added as the next page.
        LayoutInflater layoutInflater = getLayoutInflater();
        ArrayList<View> pageViews = new ArrayList<>();

        xinlvCard = new CardView();
        CardView.setView(xinlvCard, layoutInflater.inflate(R.layout.data_detail_xinlv, null, false));
        ButterKnife.bind(xinlvCard, CardView.getView(xinlvCard));
        pageViews.add(CardView.getView(xinlvCard));

        stepCard = new CardView();
        CardView.setView(stepCard, layoutInflater.inflate(R.layout.data_detail_step, null, false));
        ButterKnife.bind(stepCard, CardView.getView(stepCard));
        pageViews.add(CardView.getView(stepCard));

        gaoyaCard = new CardView();
        CardView.setView(gaoyaCard, layoutInflater.inflate(R.layout.data_detail_gaoya, null, false));
        ButterKnife.bind(gaoyaCard, CardView.getView(gaoyaCard));
        pageViews.add(CardView.getView(gaoyaCard));

        diyaCard = new CardView();
        CardView.setView(diyaCard, layoutInflater.inflate(R.layout.data_detail_diya, null, false));
        ButterKnife.bind(diyaCard, CardView.getView(diyaCard));
        pageViews.add(CardView.getView(diyaCard));

        tiwenCard = new CardView();
        CardView.setView(tiwenCard, layoutInflater.inflate(R.layout.data_detail_tiwen, null, false));
        ButterKnife.bind(tiwenCard, CardView.getView(tiwenCard));
        pageViews.add(CardView.getView(tiwenCard));

        xueyangCard = new CardView();
        CardView.setView(xueyangCard, layoutInflater.inflate(R.layout.data_detail_xueyang, null, false));
        ButterKnife.bind(xueyangCard, CardView.getView(xueyangCard));
        pageViews.add(CardView.getView(xueyangCard));

        // The limit covers all six pages, so the pager keeps each of them within range.
        dataDetailViewPager.setOffscreenPageLimit(6);
        dataDetailViewPager.setAdapter(new ViewPagerAdapter(pageViews));

        // This jump, and the mapping in onPageSelected, assume that ITEM_INDEX.getIndex() matches
        // the order in which the pages were added above.
        if (itemIndex != null) {
            dataDetailViewPager.setCurrentItem(itemIndex.getIndex());
        }

        // The listener is registered after setCurrentItem, so the first jump does not start a
        // second load on top of the one started in initView.
        dataDetailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is mapped back to the enum constant with the same index. If nothing
                // matches, itemIndex keeps its old value.
                PublicEnumData.ITEM_INDEX[] item_indices = PublicEnumData.ITEM_INDEX.values();
                for (PublicEnumData.ITEM_INDEX ii : item_indices) {
                    if (position == ii.getIndex()) {
                        itemIndex = ii;
                        break;
                    }
                }
                //获取数据
                loadData(selectedDate);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_data_detail;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Tapping back closes the activity.
        tvBack.setOnClickListener(this::goBack);

        if (getIntent() != null) {
            // A missing CARD_ENUM leaves itemIndex null. loadData then takes the listVh branch,
            // and the result ends in the "获取数据失败" toast.
            itemIndex = (PublicEnumData.ITEM_INDEX) getIntent().getSerializableExtra("CARD_ENUM");
            userId = getIntent().getStringExtra("userid");
        }

        // The first load starts before setupViewPager creates the cards that the response handlers
        // write into.
        selectedDate = DateUtils.formatDate(System.currentTimeMillis());
        //获取数据
        loadData(selectedDate);

        initCalendar();

        //viewPager
        setupViewPager();
    }

    private void goBack(View view) {
        finish();
    }

    private void showChartData(DataDetailModel dataDetailModels) {
        // This guard is needed because a switch on a null enum throws NullPointerException.
        if (itemIndex == null) {
            showShortToast("获取数据失败");
            return;
        }
        ArrayList<ChartDataModel> chartDataModels = new ArrayList<>();
        // Every case works the same way. A null or empty list shows the overlay. Otherwise the
        // overlay is hidden and each entry becomes a point whose x is its position in the list.
        // For example, pul values "72", "75" and "80" become (0,72), (1,75) and (2,80).
        switch (itemIndex) {
            case DATAXINLV:
                List<DataDetailModel.DataListDot> pulDot = dataDetailModels.getDataListPul();
                if (pulDot != null) {
                    if (pulDot.size() == 0) {
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    } else {
                        chartNoDataContent.setVisibility(View.GONE);
                        for (int i = 0; i < pulDot.size(); i++) {
                            DataDetailModel.DataListDot dot = pulDot.get(i);
                            // Float.parseFloat throws NumberFormatException if the server sends a
                            // non-numeric string.
                            chartDataModels.add(new ChartDataModel(i, Float.parseFloat(dot.getPul()), dot.getCreateTime(), dot.getBusinessType()));
                        }
                        drawChart(chartDataModels);
                    }
                } else {
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }
                break;
            case DATAYUNDONG:
                List<DataDetailModel.DataListDot> pedDot = dataDetailModels.getDataListPed();

                if (pedDot != null) {
                    if (pedDot.size() == 0) {
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    } else {
                        chartNoDataContent.setVisibility(View.GONE);
                        for (int i = 0; i < pedDot.size(); i++) {
                            DataDetailModel.DataListDot dot = pedDot.get(i);
                            // The step count is already a number, so it is converted with
                            // floatValue() instead of being parsed.
                            chartDataModels.add(new ChartDataModel(i, dot.getPedometer().floatValue(), dot.getCreateTime()));
                        }
                        drawChart(chartDataModels);
                    }
                } else {
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }

                break;
            case DATAGAOYA:
                List<DataDetailModel.DataListDot> sysDot = dataDetailModels.getDataListSys();
                if (sysDot != null) {
                    if (sysDot.size() == 0) {
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    } else {
                        chartNoDataContent.setVisibility(View.GONE);
                        for (int i = 0; i < sysDot.size(); i++) {
                            DataDetailModel.DataListDot dot = sysDot.get(i);
                            chartDataModels.add(new ChartDataModel(i, Float.parseFloat(dot.getSys()), dot.getCreateTime(), dot.getBusinessType()));
                        }
                        drawChart(chartDataModels);
                    }
                } else {
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }
                break;
            case DATADIYA:
                List<DataDetailModel.DataListDot> diaDot = dataDetailModels.getDataListDia();
                if (diaDot != null) {
                    if (diaDot.size() == 0) {
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    } else {
                        chartNoDataContent.setVisibility(View.GONE);
                        for (int i = 0; i < diaDot.size(); i++) {
                            DataDetailModel.DataListDot dot = diaDot.get(i);
                            chartDataModels.add(new ChartDataModel(i, Float.parseFloat(dot.getDia()), dot.getCreateTime(), dot.getBusinessType()));
                        }
                        drawChart(chartDataModels);
                    }
                } else {
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }
                break;
            case DATATIWEN:
                List<DataDetailModel.DataListDot> temDot = dataDetailModels.getDataListTem();
                if (temDot != null) {
                    if (temDot.size() == 0) {
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    } else {
                        chartNoDataContent.setVisibility(View.GONE);
                        for (int i = 0; i < temDot.size(); i++) {
                            DataDetailModel.DataListDot dot = temDot.get(i);
                            // The DATATIWEN and DATAXUEYANG points are built without a business
                            // type, unlike DATAXINLV, DATAGAOYA and DATADIYA.
                            chartDataModels.add(new ChartDataModel(i, Float.parseFloat(dot.getTemperature()), dot.getCreateTime()));
                        }
                        drawChart(chartDataModels);
                    }
                } else {
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }
                break;
            case DATAXUEYANG:
                List<DataDetailModel.DataListDot> spo2Dot = dataDetailModels.getDataListSpo2();
                if (spo2Dot != null) {
                    if (spo2Dot.size() == 0) {
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    } else {
                        chartNoDataContent.setVisibility(View.GONE);
                        for (int i = 0; i < spo2Dot.size(); i++) {
                            DataDetailModel.DataListDot dot = spo2Dot.get(i);
                            chartDataModels.add(new ChartDataModel(i, Float.parseFloat(dot.getSpo2()), dot.getCreateTime()));
                        }
                        drawChart(chartDataModels);
                    }
                } else {
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 设置范围值
     */
    private void setRangeValues(DataDetailModel valueList, DataDetailModel.DataDTO dataDTO) {
        // Without this guard the switch below would throw on a null enum.
        if (itemIndex == null) {
            showShortToast("获取数据失败");
            return;
        }

        // The whole response is logged as JSON before the range is picked.
        LogUtils.logd("dataDetailModels" + new Gson().toJson(valueList));
        switch (itemIndex) {
            case DATAXINLV:
                String pulMin = dataDTO.getPulMin();
                String pulMax = dataDTO.getPulMax();
                xinlvCard.setRange(pulMin, pulMax);
                break;
            case DATAYUNDONG:
                // The step range comes from the top-level model, not from dataDTO, so this case
                // works when dataDTO is null.
                String ped_min = valueList.getPedometerMinValue();
                String ped_max = valueList.getPedometerMaxValue();
                stepCard.setRange(ped_min, ped_max);
                break;
            case DATAGAOYA:
                String sysMin = dataDTO.getSysMin();
                String sysMax = dataDTO.getSysMax();
                gaoyaCard.setRange(sysMin, sysMax);
                break;
            case DATADIYA:
                String diaMin = dataDTO.getDiaMin();
                String diaMax = dataDTO.getDiaMax();
                diyaCard.setRange(diaMin, diaMax);
                break;
            case DATATIWEN:
                String temperatureMin = dataDTO.getTemperatureMin();
                String temperatureMax = dataDTO.getTemperatureMax();
                tiwenCard.setRange(temperatureMin, temperatureMax);
                break;
            case DATAXUEYANG:
                String spo2Min = dataDTO.getSpo2Min();
                String spo2Max = dataDTO.getSpo2Max();
                xueyangCard.setRange(spo2Min, spo2Max);
                break;
        }
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The header shows the selected month, day, year and lunar text. These views are made
        // visible again because the year selector in onClick hides them.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        this.year = calendar.getYear();

        // Only user clicks reload data. The date is built as year-MM-dd, and Locale.US makes sure
        // the digits are ASCII; for example, month 3 and day 7 become "03" and "07".
        if (isClick) {
            selectedDate = year + "-" + String.format(Locale.US, "%02d", calendar.getMonth()) + "-" + String.format(Locale.US, "%02d", calendar.getDay());
            loadData(selectedDate);
        }

        new StringBuilder().append("  ")
                .append(mCalendarView.getSelectedCalendar().getScheme())
                .append("  --  ")
                .append(mCalendarView.getSelectedCalendar().isCurrentDay());


        new StringBuilder().append(" -- ")
                .append((TrunkBranchAnnals.getTrunkBranchYear(calendar.getLunarCalendar().getYear())));
    }

    @Override
    public void onYearChange(int year) {
        // In the year view the month/day label shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onYearViewChange(boolean isMonthView) {
    }

    @Override
    public void onViewChange(boolean isSingleSelect) {

    }

    @Override
    public void onWeekChange(List<Calendar> calendars) {

    }

    @OnClick({R.id.tv_month_day, R.id.fl_current})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_month_day:
                // When mCalendarLayout.isExpand() is false, expand() is called and nothing else changes.
                // Otherwise the header is switched to show only the year.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                // Opens the year grid on the year of the last selected day.
                mCalendarView.showYearSelectLayout(year);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(year));
                break;
            case R.id.fl_current:
                // Data for today is reloaded here directly, without relying on the select
                // callback, which reloads only on clicks.
                mCalendarView.scrollToCurrent();
                selectedDate = DateUtils.formatDate(System.currentTimeMillis());
                loadData(selectedDate);
                break;
        }
    }


    @Override
    public void onNothingSelected() {

    }


    /**
     * Builds a Calendar that carries a day, a scheme color and a scheme text. initCalendar uses it
     * both as a map key, through toString, and as the map value.
     */
    private Calendar createScheme(int year, int month, int day, int color, String scheme) {
        Calendar mCalendar = new Calendar();
        mCalendar.setYear(year);
        mCalendar.setMonth(month);
        mCalendar.setDay(day);
        mCalendar.setSchemeColor(color);
        mCalendar.setScheme(scheme);
        return mCalendar;
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * A holder for one page's min/max text views. ButterKnife.bind fills them through the CardView
     * binding class. The static accessors keep the page's root view, so setupViewPager can add it
     * to the pager.
     */
    static class CardView {
        @BindView(R.id.item_min)
        TextView itemMin;
        @BindView(R.id.item_max)
        TextView itemMax;


        private View view;

        static View getView(CardView cardView) {
            return cardView.view;
        }

        static void setView(CardView cardView, View view) {
            cardView.view = view;
        }

        public void setRange(String min, String max) {
            // The server strings are shown as they are, with no formatting.
            itemMin.setText(min);
            itemMax.setText(max);
        }
    }

    private void initCalendar() {
        // Weeks start on Monday.
        mCalendarView.setWeekStarWithMon();
        // The selectable range ends at today, so a future day cannot be picked.
        // onCalendarOutOfRange ignores such taps.
        mCalendarView.setRange(
                2000,
                1,
                1,
                mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(),
                mCalendarView.getCurDay());

        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnYearViewChangeListener(this);
        mCalendarView.setOnViewChangeListener(this);

        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        // This matches the year field to the header before anything is selected.
        year = mCalendarView.getCurYear();
        mTextMonthDay.setText(String.format(Locale.getDefault(), "%s月%s日", mCalendarView.getCurMonth(), mCalendarView.getCurDay()));
        // The lunar line shows a fixed label until the first selection replaces it with the lunar
        // text.
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        //设置日期提示
        Map<String, Calendar> map = new HashMap<>();
        // Each entry builds two equal Calendar objects. One of them is used only for its toString
        // key.
        map.put(createScheme(2023, 10, 3, 0xFF40db25, "20").toString(), createScheme(2023, 10, 3, 0xFF40db25, "20"));
        map.put(createScheme(2023, 10, 24, 0xFF40db25, "12").toString(), createScheme(2023, 10, 24, 0xFF40db25, "12"));
        map.put(createScheme(2023, 10, 23, 0xFF40db25, "1").toString(), createScheme(2023, 10, 23, 0xFF40db25, "1"));
        map.put(createScheme(2023, 10, 20, 0xFF40db25, "加").toString(), createScheme(2023, 10, 20, 0xFF40db25, "加"));

        mCalendarView.setSchemeDate(map);

        mCalendarView.setSchemeColor(0xFFFFAE20, 0xFFFF0000, 0xFFFF0000);
    }
}
