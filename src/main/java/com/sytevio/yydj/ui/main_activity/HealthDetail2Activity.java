/*
 * Shows one health measurement at a time on a swipeable pager of five cards, together with a
 * calendar for picking the day. initView reads the measurement type, user id and IMEI from the
 * intent, sets up the calendar and the pages, and loads the data for the first day. Picking a date
 * or swiping to another page calls loadData, which fetches that day's values for the current type.
 * The result is bound to the matching card, and the days that have data are marked on the
 * calendar. Every request is built from itemIndex and selectedDate, and a reply is dropped if
 * itemIndex changed after the request was sent.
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
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.ui.adapter.ViewPagerAdapter;
import com.sytevio.yydj.view.data_health.DataHealthOneCardView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HealthDetail2Activity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.iv_month)
    ImageView iv_month;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @BindView(R.id.data_detail_viewPager)
    ViewPager dataDetailViewPager;
    /**
     * Each card holds an inflated page view whose fields ButterKnife binds in initCards. bindCard
     * then fills those fields with server data.
     */
    private DataHealthOneCardView xueTangCard;
    private DataHealthOneCardView xueTangAfterMealCard;
    private DataHealthOneCardView niaoSuanCard;
    private DataHealthOneCardView ganYouCard;
    private DataHealthOneCardView danGuChunCard;


    @BindView(R.id.title)
    NormalTitleBar title;

    /**
     * 当前选择的日期
     */
    private String selectedDate;
    /**
     * Read from the intent in initView. If the extras are missing, getStringExtra returns null and
     * the request path contains the text null.
     */
    private String userId = "";
    private String imei ="";

    /**
     * 当前展示的数据类型
     */
    private PublicEnumData.ITEM_INDEX itemIndex = PublicEnumData.ITEM_INDEX.DATAXUETANG_PRE;


    /**
     * 根据日期获取当天数据
     *
     * @param date 日期
     */
    private void loadData(String date) {
        // itemIndex is null when the intent carried no CARD_ENUM. The request path cannot be built
        // without the entry's mod and type.
        if(itemIndex == null){
            showShortToast("获取数据失败");
            return;
        }
        // Captured so that onSuccess can tell whether the user switched pages while the request
        // was running. A late reply for another type is then discarded instead of filling the
        // wrong card.
        final PublicEnumData.ITEM_INDEX requestIndex = itemIndex;
        // The path segments are mod, date, type, user id and IMEI, in that order.
        EasyHttp.get("/autha/v3/devicesTime/" + itemIndex.getMod() + "/" + date + "/" + itemIndex.getType() + "/" + userId + "/" + imei)
                .execute(new SimpleCallBack<DataHealthBean>() {
                    // Errors show a toast; the cards keep whatever they showed before.
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("获取数据失败");
                    }

                    @Override
                    public void onSuccess(DataHealthBean dataHealthBean) {
                        // Past this check itemIndex equals requestIndex and is non-null, which
                        // bindCard's switch relies on.
                        if (dataHealthBean != null && requestIndex == itemIndex) {
                            bindCard(dataHealthBean);
                            markDates(dataHealthBean.getMonth());
                        }
                    }
                });

    }

    /**
     * 标记有数据的日期
     *
     * @param markDateList
     */
    private void markDates(List<String> markDateList) {

        // Each entry must be year, month and day joined by hyphens, with numeric parts. Fewer than
        // three parts or a non-number throws. Parts are parsed as integers, so 07 and 7 mark the
        // same month. Marks add up across calls and are cleared only when the page changes.
        for (String s : markDateList) {
            String[] strs = s.split("-");
            int year = Integer.parseInt(strs[0]);
            int month = Integer.parseInt(strs[1]);
            int day = Integer.parseInt(strs[2]);
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            mCalendarView.addSchemeDate(calendar);
        }
    }

    /**
     * 更新日历显示头部的箭头方向
     *
     * @param isExpand
     */
    private void updateMonthArrow(boolean isExpand) {
        // Shows the up arrow while the month view is showing and the down arrow otherwise.
        iv_month.setImageResource(isExpand ? R.drawable.icon_arrow_black_up : R.drawable.icon_arrow_black_down);
    }

    /**
     * 数据初始化
     *
     * @param dataHealthBean 服务器返回的数据体bean
     */
    private void bindCard(DataHealthBean dataHealthBean) {
        // Only the five listed types update a card, and any other enum value does nothing.
        // DATAXUETANG_PRE fills xueTangAfterMealCard, and niaoSuanCard is the only card given
        // umol/L.
        switch (itemIndex) {
            case DATAXUETANG:
                xueTangCard.init(dataHealthBean, "mmol/L");
                break;
            case DATADANGUCHUN:
                danGuChunCard.init(dataHealthBean, "mmol/L");
                break;
            case DATAGANYOU:
                ganYouCard.init(dataHealthBean, "mmol/L");
                break;
            case DATANIAOSUAN:
                niaoSuanCard.init(dataHealthBean, "umol/L");
                break;
            case DATAXUETANG_PRE:
                xueTangAfterMealCard.init(dataHealthBean, "mmol/L");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_detail;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * 用来初始化日历控件
     */
    private void initCalendar() {

        // Weeks start on Sunday. Selectable days run from the fixed lower bound given here up to
        // today, so future days cannot be picked.
        mCalendarView.setWeekStarWithSun();
        mCalendarView.setRange(
                2000, 1, 1,
                mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(),
                mCalendarView.getCurDay());

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // The callback reports whether the month view is showing, and that value picks the arrow
        // direction.
        mCalendarView.setOnViewChangeListener(isMonthView -> updateMonthArrow(isMonthView));
        tv_month.setText(String.format(Locale.getDefault(), "%s年%s月", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));


    }

    /**
     * 初始化数据展示的card
     */
    public void initCards() {
        // Pages are added in this order: position 0 is xueTangCard, 1 is xueTangAfterMealCard, 2
        // is niaoSuanCard, 3 is ganYouCard and 4 is danGuChunCard. onPageSelected relies on this
        // order matching the enum indexes.
        LayoutInflater inflate = getLayoutInflater();
        ArrayList<View> views = new ArrayList<>();
        // 血糖
        xueTangCard = new DataHealthOneCardView();
        xueTangCard.view = inflate.inflate(R.layout.card_view_data_health_xue_tang, null, false);
        ButterKnife.bind(xueTangCard, xueTangCard.view);
        views.add(xueTangCard.view);
        // 血糖(餐后血糖的)
        xueTangAfterMealCard = new DataHealthOneCardView();
        xueTangAfterMealCard.view = inflate.inflate(R.layout.card_view_data_health_xue_tang_hou, null, false);
        ButterKnife.bind(xueTangAfterMealCard, xueTangAfterMealCard.view);
        views.add(xueTangAfterMealCard.view);
        // 尿酸
        niaoSuanCard = new DataHealthOneCardView();
        niaoSuanCard.view = inflate.inflate(R.layout.card_view_data_health_niao_suan, null, false);
        ButterKnife.bind(niaoSuanCard, niaoSuanCard.view);
        views.add(niaoSuanCard.view);
        // 肝油
        ganYouCard = new DataHealthOneCardView();
        ganYouCard.view = inflate.inflate(R.layout.card_view_data_health_gan_you, null, false);
        ButterKnife.bind(ganYouCard, ganYouCard.view);
        views.add(ganYouCard.view);
        // 胆固醇
        danGuChunCard = new DataHealthOneCardView();
        danGuChunCard.view = inflate.inflate(R.layout.card_view_data_health_dan_gu_chun, null, false);
        ButterKnife.bind(danGuChunCard, danGuChunCard.view);
        views.add(danGuChunCard.view);
        //设置数据
        dataDetailViewPager.setOffscreenPageLimit(5);
        dataDetailViewPager.setAdapter(new ViewPagerAdapter(views));
        if (itemIndex != null) {
            // The page position is getIndex() minus 9, so an entry whose index is 9 opens page 0
            // and one whose index is 13 opens page 4. This runs before the page listener is added,
            // so it triggers no load; initView makes the first request.
            dataDetailViewPager.setCurrentItem(itemIndex.getIndex() - 9);
        }
        //页面切换监听
        dataDetailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Looks for the entry whose getIndex() minus 9 equals the new position. If none
                // matches, itemIndex keeps its previous value.
                for (PublicEnumData.ITEM_INDEX i : PublicEnumData.ITEM_INDEX.values()) {
                    if (position == i.getIndex() - 9) {
                        itemIndex = i;
                        break;
                    }
                }
                //更新页面标题
                title.setTitleText(itemIndex.getName());
                // The existing marks belong to the previous type, so they are cleared before the
                // new type loads.
                mCalendarView.clearSchemeDate();
                //切换页面后，加载指定数据
                loadData(selectedDate);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 日历点选事件
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Month and day are zero-padded with Locale.US so the digits stay ASCII; month 3 and day 5
        // become 03 and 05.
        selectedDate = calendar.getYear() + "-" + String.format(Locale.US, "%02d", calendar.getMonth()) + "-" + String.format(Locale.US, "%02d", calendar.getDay());
        loadData(selectedDate);
    }


    /**
     * 获取页面传递过来的参数
     */
    @Override
    public void initView() {
        if (null != getIntent()) {
            // The title is set from itemIndex straight away, so this activity expects CARD_ENUM in
            // the intent.
            itemIndex = (PublicEnumData.ITEM_INDEX) getIntent().getSerializableExtra("CARD_ENUM");
            userId = getIntent().getStringExtra("userid");
            imei = getIntent().getStringExtra("imei");
        }

        // Today is the first date loaded until the user picks another. The steps after this set up
        // the calendar and then the cards, and the first loadData comes last because bindCard
        // writes into cards that must already exist.
        selectedDate = DateUtils.formatDate(System.currentTimeMillis());

        //更新页面标题
        title.setTitleText(itemIndex.getName()).setOnBackFinish(this);

        //初始化日历控件
        initCalendar();

        //初始化数据展示
        initCards();

        //初次数据加载
        loadData(selectedDate);
    }

    /**
     * 月份切换监听
     *
     * @param year
     * @param month
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the header label in step as the user pages through months, using the same
        // year-month format as initCalendar.
        tv_month.setText(String.format(Locale.getDefault(), "%s年%s月", year, month));
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * 页面按钮事件
     *
     * @param view
     */
    @OnClick({R.id.ll_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_month:
                // Toggles the calendar between collapsed and expanded. The arrow is updated by the
                // view-change listener registered in initCalendar, not here.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                } else {
                    mCalendarLayout.shrink();
                }
                break;
        }
    }
}
