/*
 * Shows one of five per-day measurement series for a user: a calendar picks the date, a ViewPager
 * of five range cards picks the series, and a line chart plots its points. initView reads the
 * starting page and the user id from the intent, requests today's data, and then sets up the
 * calendar and the pager. Each request, whether started by a clicked calendar day or by a page
 * change, fetches every series for selectedDate and userId. On success, showRangeValues and
 * showChartData act only on the branch that matches tabIndex. A failed load, or an empty or null
 * series, shows the chartNoDataContent placeholder instead of redrawing the chart.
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
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Of the calendar and chart listener methods below, only onCalendarSelect and onYearChange act;
 * the rest have empty bodies.
 */
public class DataDetailBlock_2_Activity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, CalendarView.OnWeekChangeListener, CalendarView.OnViewChangeListener, CalendarView.OnYearViewChangeListener, OnChartValueSelectedListener {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    /**
     * Calendar year currently shown, updated by setupCalendar and onCalendarSelect.
     */
    private int year;
    /**
     * Date of the data on screen, sent as the first path segment of every request.
     * onCalendarSelect builds it as year-MM-dd with a zero-padded month and day, e.g. month 3 and
     * day 5 give a string ending in -03-05.
     */
    private String selectedDate;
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

    @BindView(R.id.data_detail_viewPager)
    ViewPager dataDetailViewPager;

    /**
     * Holder for one pager page. ButterKnife.bind(card, contentView) fills itemMin and itemMax
     * from that page's inflated layout, so setRange works only after binding.
     */
    static class CardView {
        @BindView(R.id.item_min)
        TextView itemMin;
        @BindView(R.id.item_max)
        TextView itemMax;
        private View contentView;

    /**
     * Writes the given minimum and maximum strings unchanged into the page's two labels.
     */
    public void setRange(String min, String max){
        itemMin.setText(min);
        itemMax.setText(max);
    }
}private CardView gluPreCard;private CardView gluCard;private CardView choCard;private CardView triCard;private CardView uriCard;private int tabIndex;private String userId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_data_detail;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Reads the starting page and user id from the launching intent, requests today's data, then
     * builds the calendar and the pager.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (getIntent() != null) {
            // The CARD_ENUM extra must be a PublicEnumData.ITEM_INDEX. Its index minus 9 gives the
            // pager page, e.g. index 11 selects page 2, which is choCard.
            PublicEnumData.ITEM_INDEX item_index = (PublicEnumData.ITEM_INDEX) getIntent().getSerializableExtra("CARD_ENUM");
            // card indices of this block start at 9
            tabIndex = item_index.getIndex() -9;
            // When the intent has no userid extra, userId stays null, and the string concatenation
            // in requestData puts the text null into the path.
            userId = getIntent().getStringExtra("userid");
        }
        selectedDate = DateUtils.formatDate(System.currentTimeMillis());
        requestData(selectedDate);
        setupCalendar();
        setupViewPager();
    }



    /**
     * Builds the five pages in a fixed order (gluPreCard, gluCard, choCard, triCard, uriCard), so
     * that each page position equals the matching tabIndex case in showRangeValues and
     * showChartData.
     */
    private void setupViewPager(){
        LayoutInflater layoutInflater = getLayoutInflater();
        ArrayList<View> list = new ArrayList<>();
        // Each card inflates its layout without a parent, binds its labels to that view, and then
        // adds the view to the list the adapter shows.
        gluPreCard = new CardView(); gluPreCard.contentView = layoutInflater.inflate(R.layout.data_detail_xuetang_pre, null, false); ButterKnife.bind(gluPreCard, gluPreCard.contentView); list.add(gluPreCard.contentView);
        gluCard = new CardView(); gluCard.contentView = layoutInflater.inflate(R.layout.data_detail_xuetang, null, false); ButterKnife.bind(gluCard, gluCard.contentView); list.add(gluCard.contentView);
        choCard = new CardView(); choCard.contentView = layoutInflater.inflate(R.layout.data_detail_danguchun, null, false); ButterKnife.bind(choCard, choCard.contentView); list.add(choCard.contentView);
        triCard = new CardView(); triCard.contentView = layoutInflater.inflate(R.layout.data_detail_ganyou, null, false); ButterKnife.bind(triCard, triCard.contentView); list.add(triCard.contentView);
        uriCard = new CardView(); uriCard.contentView = layoutInflater.inflate(R.layout.data_detail_niaosuan, null, false); ButterKnife.bind(uriCard, uriCard.contentView); list.add(uriCard.contentView);
        // A limit of 5 keeps up to five pages on each side of the current one alive. With only
        // five pages, none is torn down while swiping, and every card's bound labels stay
        // attached.
        dataDetailViewPager.setOffscreenPageLimit(5);
        dataDetailViewPager.setAdapter(new ViewPagerAdapter(list));
        // Opens at the page from the intent. This happens before the page listener is added, so it
        // starts no extra request.
        dataDetailViewPager.setCurrentItem(tabIndex);
        dataDetailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
              // Switching pages refetches the same date, because the result handlers only update
              // the card and the series that match tabIndex.
              tabIndex = position;
                requestData(selectedDate);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Makes weeks start on Monday and allows dates only from the start of 2000 up to today. It
     * also registers this activity for the calendar's events and fills the header with today's
     * values.
     */
    private void setupCalendar() {
        mCalendarView.setWeekStarWithMon();
        mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnYearViewChangeListener(this);
        mCalendarView.setOnViewChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        // year is what onClick passes to mCalendarView.showYearSelectLayout and shows in the header.
        year = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        // Shows a fixed label for the initial day; onCalendarSelect replaces it with the lunar
        // text of a selected day.
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }


    /**
     * Each draw creates a new DetailLineChartConfig for dataChart, sized to the number of points,
     * and then hands it the models.
     */
    private void drawChart(ArrayList<ChartDataModel> dataModels) {
        DetailLineChartConfig config = new DetailLineChartConfig(this, dataChart, dataModels.size());
        config.setData(dataModels);
    }

    /**
     * Plots only the series selected by tabIndex, and every branch follows the same rule. A null
     * or empty list shows chartNoDataContent and leaves the chart untouched; otherwise the
     * placeholder is hidden and the points are drawn. A tabIndex outside 0 to 4 does nothing.
     */
    private void showChartData(DataDetailModel model){
        ArrayList<ChartDataModel> chartModels = new ArrayList<>();
        switch (tabIndex){
            case 0:
                List<DataDetailModel.DataListDot> dataListGluPre = model.getDataListGluPre();
                if(dataListGluPre != null){
                    if(dataListGluPre.size() == 0){
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    }else {
                        chartNoDataContent.setVisibility(View.GONE);

                        for (int i = 0; i < dataListGluPre.size(); i++) {
                            DataDetailModel.DataListDot data = dataListGluPre.get(i);
                            // The x value is the position in the list (the third point gets 2).
                            // The y value is the reading parsed with Float.parseFloat, so each
                            // reading must be a numeric string, and createTime is carried along
                            // with the point.
                            chartModels.add(new ChartDataModel(i, Float.parseFloat(data.getGluPre()),data.getCreateTime()));
                        }
                        drawChart(chartModels);
                    }
                }else{
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }

                break;
            case 1:

                List<DataDetailModel.DataListDot> dataListGlu = model.getDataListGlu();
                if(dataListGlu != null){
                    if(dataListGlu.size() == 0){
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    }else {
                        chartNoDataContent.setVisibility(View.GONE);

                        for (int i = 0; i < dataListGlu.size(); i++) {
                            DataDetailModel.DataListDot data = dataListGlu.get(i);
                            chartModels.add(new ChartDataModel(i, Float.parseFloat(data.getGlu()),data.getCreateTime()));
                        }
                        drawChart(chartModels);
                    }
                }else{
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }

                break;
            case 2:

                List<DataDetailModel.DataListDot> dataListCho = model.getDataListCho();
                if(dataListCho != null){
                    if(dataListCho.size() == 0){
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    }else {
                        chartNoDataContent.setVisibility(View.GONE);

                        for (int i = 0; i < dataListCho.size(); i++) {
                            DataDetailModel.DataListDot data = dataListCho.get(i);
                            chartModels.add(new ChartDataModel(i, Float.parseFloat(data.getCho()),data.getCreateTime()));
                        }
                        drawChart(chartModels);
                    }
                }else{
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                List<DataDetailModel.DataListDot> dataListTri = model.getDataListTri();
                if(dataListTri != null){
                    if(dataListTri.size() == 0){
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    }else {
                        chartNoDataContent.setVisibility(View.GONE);

                        for (int i = 0; i < dataListTri.size(); i++) {
                            DataDetailModel.DataListDot data = dataListTri.get(i);
                            chartModels.add(new ChartDataModel(i, Float.parseFloat(data.getTri()),data.getCreateTime()));
                        }
                        drawChart(chartModels);
                    }
                }else{
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                List<DataDetailModel.DataListDot> dataListUri = model.getDataListUri();
                if(dataListUri != null){
                    if(dataListUri.size() == 0){
                        chartNoDataContent.setVisibility(View.VISIBLE);
                    }else {
                        chartNoDataContent.setVisibility(View.GONE);

                        for (int i = 0; i < dataListUri.size(); i++) {
                            DataDetailModel.DataListDot data = dataListUri.get(i);
                            chartModels.add(new ChartDataModel(i, Float.parseFloat(data.getUri()),data.getCreateTime()));
                        }
                        drawChart(chartModels);
                    }
                }else{
                    chartNoDataContent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Updates the min and max labels of only the card for tabIndex. Other cards keep what they
     * last showed, and a tabIndex outside 0 to 4 changes nothing.
     */
    private void showRangeValues(DataDetailModel.DataDTO data){
        switch (tabIndex){
            case 0:
             String gluPreMin = data.getGluPreMin();
             String gluPreMax = data.getGluPreMax();
             gluPreCard.setRange(gluPreMin, gluPreMax);
                break;
            case 1:
                String gluMin = data.getGluMin();
                String gluMax = data.getGluMax();
                gluCard.setRange(gluMin, gluMax);
                break;
            case 2:
                String choMin = data.getChoMin();
                String choMax = data.getChoMax();
                choCard.setRange(choMin, choMax);
                break;
            case 3:
                String triMin = data.getTriMin();
                String triMax = data.getTriMax();
                triCard.setRange(triMin, triMax);
                break;
            case 4:
                String uriMin = data.getUriMin();
                String uriMax = data.getUriMax();
                uriCard.setRange(uriMin, uriMax);
                break;
        }
    }


    /**
     * Fetches all five series and their ranges for one date and userId, e.g. date D and user U
     * request /autha/devices/listVh/D/U, and routes the result to the two display methods.
     */
    private void requestData(String date) {


        EasyHttp.get("/autha/devices/listVh/" +date+"/"+ userId).execute(new SimpleCallBack<DataDetailModel>() {

            @Override
            public void onSuccess(DataDetailModel model) {

                if (model != null) {
                    DataDetailModel.DataDTO data = model.getData();
                    // A missing data object only skips the range labels; the chart is still
                    // updated from the model's lists.
                    if (data != null) {
                        showRangeValues(data);
                    }
                    showChartData(model);
                }
            }


            @Override
            public void onError(ApiException e) {
                // The null check matters if the failure is delivered after the view binding's
                // unbind() has set chartNoDataContent to null.
                if(chartNoDataContent != null) chartNoDataContent.setVisibility(View.VISIBLE);

            }
        });



    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
    }

    /**
     * Shows the new year in place of the month-day text, matching the header state set when the
     * year picker opens in onClick.
     */
    @Override
    public void onYearChange(int year) {

        mTextMonthDay.setText(String.valueOf(year));
    }

    /**
     * A selection outside the range set in setupCalendar that reaches this method causes no
     * request and no header change.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Every selection refreshes the header and the year. Only selections with isClick rebuild
     * selectedDate and start a request, so other selection events leave the chart and cards on the
     * earlier date.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Undoes the hiding done when the year picker was opened in onClick.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(String.format(Locale.getDefault(), "%s月%s日", calendar.getMonth(), calendar.getDay()));
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        year = calendar.getYear();
        if (isClick) {
            selectedDate = year + "-" + String.format(Locale.US, "%02d", calendar.getMonth()) + "-" + String.format(Locale.US, "%02d", calendar.getDay());

            requestData(selectedDate);
        }
        new StringBuilder().append("  ").append(mCalendarView.getSelectedCalendar().getScheme()).append("  --  ")
                .append(mCalendarView.getSelectedCalendar().isCurrentDay());
        new StringBuilder().append(" -- ").append(TrunkBranchAnnals.getTrunkBranchYear(calendar.getLunarCalendar().getYear()));

    }


    @Override
    public void onViewChange(boolean b) {
    }

    @Override
    public void onYearViewChange(boolean b) {

    }


    @Override
    public void onWeekChange(List<Calendar> list) {

    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }
    @Override
    public void onNothingSelected() {

    }


    @OnClick({R.id.tv_month_day, R.id.fl_current})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_month_day:
                // When mCalendarLayout.isExpand() is false, only expand() runs. The header is left unchanged.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                // Opens the year picker at the stored year, hides the lunar and year labels, and
                // shows the bare year in their place until a day is selected again.
                mCalendarView.showYearSelectLayout(year);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(year));
                break;
            case R.id.fl_current:
                mCalendarView.scrollToCurrent();
                break;
        }
    }

}
