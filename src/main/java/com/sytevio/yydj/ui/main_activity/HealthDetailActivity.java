/*
 * Shows one health metric per pager page beside a calendar, and fetches the selected day's data
 * for the current metric from a server path. initView reads the metric and ids from the intent,
 * sets the date to today, builds the calendar and the seven pages, then starts the first load.
 * Choosing a day or swiping to another page changes the shared selectedDate or itemIndex and
 * triggers a new load. Each response is ignored unless both still match what was requested. A
 * successful response fills the current metric's card and marks days on the calendar.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.DataHealthBean;
import com.sytevio.yydj.bean.PublicEnumData.ITEM_INDEX;
import com.sytevio.yydj.ui.adapter.ViewPagerAdapter;
import com.sytevio.yydj.view.data_health.DataHealthSleepView;
import com.sytevio.yydj.view.data_health.DataHealthTiWenCardView;
import com.sytevio.yydj.view.data_health.DataHealthXinLvCardView;
import com.sytevio.yydj.view.data_health.DataHealthXueYaCardView;
import com.sytevio.yydj.view.data_health.DataHealthXueYangCardView;
import com.sytevio.yydj.view.data_health.DataHealthYunDongCardView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HealthDetailActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @BindView(R.id.iv_month)
    ImageView iv_month;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.title)
    NormalTitleBar title;

    @BindView(R.id.data_detail_viewPager)
    ViewPager dataDetailViewPager;
    /**
     * Each card wraps one inflated page view; all are created in initCardPages before any data
     * arrives.
     */
    private DataHealthXinLvCardView heartRateCard;
    private DataHealthYunDongCardView sportCard;
    private DataHealthXueYaCardView highBloodPressureCard;
    private DataHealthXueYaCardView lowBloodPressureCard;
    private DataHealthTiWenCardView temperatureCard;
    private DataHealthSleepView sleepCard;
    private DataHealthXueYangCardView oxygenCard;
    /**
     * Day whose data is shown; onCalendarSelect writes it as year-MM-dd, and responses for any
     * other day are dropped.
     */
    private String selectedDate;
    private String userId = "";
    private String imei = "";

    /**
     * CARD ENUM
     */
    private ITEM_INDEX itemIndex = ITEM_INDEX.DATAXINLV;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            ITEM_INDEX cardEnum = (ITEM_INDEX) getIntent().getSerializableExtra("CARD_ENUM");
            if (cardEnum != null) {
                itemIndex = cardEnum;
            }
            userId = getIntent().getStringExtra("userid");
            imei = getIntent().getStringExtra("imei");
        }
        //默认当天的当前数据
        selectedDate = DateUtils.formatDate(System.currentTimeMillis());
        title.setTitleText(itemIndex.getName()).setOnBackFinish(this);
        // Order matters: itemIndex is already read so the pager opens on the right page, and cards
        // and calendar exist before the response callback uses them.
        initCalendar();
        initCardPages();
        loadDeviceData(selectedDate);
    }

    @OnClick({R.id.ll_month})
    public void onClick(View view) {
        // Tapping the month row toggles the calendar between its expanded and shrunk layouts.
        if (view.getId() == R.id.ll_month) {
            if (!mCalendarLayout.isExpand()) {
                mCalendarLayout.expand();
            } else {
                mCalendarLayout.shrink();
            }
        }
    }

    /**
     * 加载 CardView data
     */
    private void loadDeviceData(String date) {
        if (itemIndex == null) {
            showShortToast("获取数据失败");
            return;
        }
        // Snapshot of the metric at request time; the callbacks compare it with itemIndex to spot
        // a page change made while the request was in flight.
        final ITEM_INDEX requestIndex = itemIndex;
        // Path segments are the metric's mod, the date, the metric's type, the user id and the
        // imei, in that order.
        EasyHttp.get("/autha/v3/devicesTime/" + itemIndex.getMod() + "/" + date + "/" + itemIndex.getType() + "/" + userId + "/" + imei)
               .execute(new SimpleCallBack<DataHealthBean>() {
                   @Override
                   public void onSuccess(DataHealthBean item) {
                       // Drops stale responses: if the user has since swiped pages or picked
                       // another day, these values would overwrite the newer view.
                       if (requestIndex != itemIndex || !date.equals(selectedDate)) {
                           return;
                       }
                       if (item != null) {
                           bindCardData(item);
                           // Replaces the calendar marks with the days listed in the response.
                           markCalendarDates(item.getMonth());
                       }
                   }

                   // Failures keep the previously loaded data on the cards and show a short notice.
                   @Override
                   public void onError(ApiException e) {
                       // Errors from stale requests stay silent so an old failure doesn't show a
                       // notice over newer data.
                       if (requestIndex == itemIndex && date.equals(selectedDate)) {
                           showShortToast("获取数据失败");
                       }
                   }
               });
    }

    /**
     * 监听日历日期点击
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        // Month and day are zero-padded and the year is not, so month 3 and day 7 give "-03-07"
        // after the year. This is the dash form markCalendarDates splits.
        selectedDate = year + "-" + String.format(Locale.US, "%02d", month) + "-" + String.format(Locale.US, "%02d", day);
        // Reloads the same metric for the new day.
        loadDeviceData(selectedDate);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * 监听日历月份切换
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Numbers are not padded, so month 5 is shown as 5月.
        tv_month.setText(String.format(Locale.getDefault(), "%s年%s月", year, month));
    }

    /**
     * 初始化日历范围与监听
     */
    private void initCalendar() {
        mCalendarView.setWeekStarWithSun();
        // Limits selection to dates from the start of 2000 through today, so future days can't be
        // picked; taps outside reach the empty onCalendarOutOfRange.
        mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Keeps the arrow in step with the calendar: it points up while the month view is shown.
        mCalendarView.setOnViewChangeListener(isMonthViewShow -> updateMonthArrow(isMonthViewShow));
        tv_month.setText(String.format(Locale.getDefault(), "%s年%s月", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
    }

    /**
     * 将指定的日期标记到日历上
     */
    private void markCalendarDates(List<String> list) {
        // Clears first so marks from an earlier response or metric don't linger.
        mCalendarView.clearSchemeDate();
        for (String timeStamp : list) {
            // Each entry must have at least three dash-separated integers; anything else throws
            // from parseInt or the array index.
            String[] dateArray = timeStamp.split("-");
            int year = Integer.parseInt(dateArray[0]);
            int month = Integer.parseInt(dateArray[1]);
            int day = Integer.parseInt(dateArray[2]);
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            mCalendarView.addSchemeDate(calendar);
        }
    }

    private void updateMonthArrow(boolean isMonthViewShow) {
        int resId = isMonthViewShow ? R.drawable.icon_arrow_black_up : R.drawable.icon_arrow_black_down;
        iv_month.setImageResource(resId);
    }

    /**
     * 绑定卡片数据
     */
    private void bindCardData(DataHealthBean item) {
        // Fills only the card for the current metric, so other pages keep whatever they last
        // showed. The unit string goes to each card, except the sleep card, which gets the
        // activity.
        switch (itemIndex) {
            case DATAXINLV://心率
                heartRateCard.init(item, "次/分钟");
                break;
            case DATAYUNDONG://运动
                sportCard.init(item, "步");
                break;
            case DATAGAOYA://收缩压
                highBloodPressureCard.init(item, "mmHg");
                break;
            case DATADIYA://舒张压
                lowBloodPressureCard.init(item, "mmHg");
                break;
            case DATATIWEN://体温
                temperatureCard.init(item, "℃");
                break;
            case DATAXUEYANG://血氧
                oxygenCard.init(item, "%");
                break;
            case DATASLEEP://睡眠
                sleepCard.init(item, this);
                break;
            default:
                break;
        }
    }

    /**
     * Pages are added as heart rate, sport, oxygen, temperature, sleep, high pressure, low
     * pressure (positions 0 to 6). ITEM_INDEX.getIndex values must follow this order, or the title
     * and request won't match the visible page.
     */
    public void initCardPages() {
        LayoutInflater inflater = getLayoutInflater();
        ArrayList<View> pageList = new ArrayList<>();
        //心律
        heartRateCard = new DataHealthXinLvCardView();
        // Inflated without a parent, so the pager can add the view itself.
        heartRateCard.view = inflater.inflate(R.layout.card_view_data_health_xin_lv, null, false);
        // Binds the card's annotated fields to its own view; init on the card needs this done
        // first.
        ButterKnife.bind(heartRateCard, heartRateCard.view);
        pageList.add(heartRateCard.view);

        //运动
        sportCard = new DataHealthYunDongCardView();
        sportCard.view = inflater.inflate(R.layout.card_view_data_health_yun_dong, null, false);
        ButterKnife.bind(sportCard, sportCard.view);
        pageList.add(sportCard.view);

        //血氧
        oxygenCard = new DataHealthXueYangCardView();
        oxygenCard.view = inflater.inflate(R.layout.card_view_data_health_xue_yang, null, false);
        ButterKnife.bind(oxygenCard, oxygenCard.view);
        pageList.add(oxygenCard.view);

        //体温
        temperatureCard = new DataHealthTiWenCardView();
        temperatureCard.view = inflater.inflate(R.layout.card_view_data_health_ti_wen, null, false);
        ButterKnife.bind(temperatureCard, temperatureCard.view);
        pageList.add(temperatureCard.view);

        //睡眠
        sleepCard = new DataHealthSleepView();
        sleepCard.view = inflater.inflate(R.layout.card_view_data_health_sleep, null, false);
        ButterKnife.bind(sleepCard, sleepCard.view);
        pageList.add(sleepCard.view);

        //高压
        highBloodPressureCard = new DataHealthXueYaCardView();
        highBloodPressureCard.view = inflater.inflate(R.layout.card_view_data_health_gao_ya, null, false);
        ButterKnife.bind(highBloodPressureCard, highBloodPressureCard.view);
        pageList.add(highBloodPressureCard.view);

        //低压
        lowBloodPressureCard = new DataHealthXueYaCardView();
        lowBloodPressureCard.view = inflater.inflate(R.layout.card_view_data_health_di_ya, null, false);
        ButterKnife.bind(lowBloodPressureCard, lowBloodPressureCard.view);
        pageList.add(lowBloodPressureCard.view);

        //view_pager
        dataDetailViewPager.setOffscreenPageLimit(6);
        dataDetailViewPager.setAdapter(new ViewPagerAdapter(pageList));
        if (itemIndex != null) {
            // This is set before the listener is added, so the opening page doesn't fire
            // onPageSelected and load twice alongside initView's load.
            dataDetailViewPager.setCurrentItem(itemIndex.getIndex());
        }
        dataDetailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the position back to its metric; if none matches, itemIndex stays as it
                // was.
                for (ITEM_INDEX index : ITEM_INDEX.values()) {
                    if (position == index.getIndex()) {
                        itemIndex = index;
                        break;
                    }
                }
                title.setTitleText(itemIndex.getName());
                // Reloads the same day for the newly shown metric.
                loadDeviceData(selectedDate);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
