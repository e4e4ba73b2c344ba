/*
 * Shows one health metric's AI chart for a picked day, with a calendar above a one-page pager that
 * holds the chart card. initView reads the card enum, userid, imei, type and keyword extras, sets
 * up the calendar and the pager, then requests data for today. Picking a calendar day updates
 * selectedDate, and changing page updates itemIndex; each then calls loadAiData. Its success
 * callback draws the chart through bindChart and marks the returned dates on the calendar. A
 * response is applied only if itemIndex and selectedDate still match what the request was sent
 * with, because the listeners keep changing those fields.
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
import com.sytevio.yydj.view.data_health.DataHealthAiCardView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own listener for day selection and for month scrolling on the calendar. The
 * fields marked BindView are filled by a generated binding that looks each view up by its id.
 */
public class HealthDetailActivity3 extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.iv_month)
    ImageView iv_month;
    @BindView(R.id.data_detail_viewPager)
    ViewPager dataDetailViewPager;

    /**
     * These four start empty, but initView overwrites them with getStringExtra results, which are
     * null when an extra is absent. They are then joined into the request path as given.
     */
    private String userId = "";
    private String imei = "";
    private String itemType = "";//请求接口的type
    private String keyword = "";//标题名称

    /**
     * initView replaces this default with the CARD_ENUM extra, which may be null. loadAiData
     * checks for that and shows a toast instead of sending a request.
     */
    private PublicEnumData.ITEM_INDEX itemIndex  = PublicEnumData.ITEM_INDEX.DATA_AI;
    /**
     * Starts as DateUtils.formatDate of the current time. After that it is built in i() as year-MM-dd, with month
     * 3 and day 5 giving "-03-05".
     */
    private String selectedDate;

    /**
     * Created in initViewPager, which initView runs before the first loadAiData, so bindChart has
     * a card to fill when a response arrives.
     */
    private DataHealthAiCardView aiCardView;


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
            itemIndex = (PublicEnumData.ITEM_INDEX) getIntent().getSerializableExtra("CARD_ENUM");
            userId = getIntent().getStringExtra("userid");
            imei = getIntent().getStringExtra("imei");
            itemType = getIntent().getStringExtra("type");
            keyword = getIntent().getStringExtra("keyword");
        }

        // Today in DateUtils.formatDate form. Later it is replaced by onCalendarSelect, and each
        // response is checked against it.
        selectedDate = DateUtils.formatDate(System.currentTimeMillis());

        title.setTitleText(keyword)
                .setOnBackFinish(this);
        // 初始化日历
        initCalendar();

        // 初始化卡片
        initViewPager();
        // 加载数据
        loadAiData(selectedDate);
    }

    /**
     * 加载AI数据
     */
    private void loadAiData(String date) {
        // Without an item enum there is no mod for the request path, so the method stops after the
        // toast.
        if (itemIndex == null) {
            showShortToast("获取数据失败");
            return;
        }
        // Captures the item this request is for. If the pager moves to another item before the
        // response arrives, the comparison below drops the late result.
        final PublicEnumData.ITEM_INDEX requestIndex = itemIndex;
        // Path segments in order: the item's mod, the date string, the type extra, userid, then
        // imei.
        EasyHttp.get("/autha/v3/devicesAiTime/"+itemIndex.getMod()+"/"+date+"/"+itemType+"/"+userId+"/"+imei)
                .execute(new SimpleCallBack<DataHealthBean>() {
                    @Override
                    public void onSuccess(DataHealthBean response) {
                        // A null response, a response for a day or item no longer selected, or any
                        // error leaves the chart and date marks as they were.
                        if (response != null && requestIndex == itemIndex && date.equals(selectedDate)) {
                            // The chart is drawn before the month marks are reset, and both come
                            // from the same response.
                            bindChart(response);
                            markDates(response.getMonth());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors are filtered by date only, not by item, so a failure for a
                        // previous page's item still shows a toast if the day is unchanged.
                        if (date.equals(selectedDate)) {
                            showShortToast("获取数据失败");
                        }
                    }
                });

    }

    /**
     * 设置标记日期
     *
     * @param dataList 日期列表，格式为 年-月-日
     */
    private void markDates(List<String> dataList) {
        // Clears the previous response's marks first, so only dates from the latest response stay
        // highlighted.
        mCalendarView.clearSchemeDate();
        for (String dateString : dataList) {
            // Each entry needs at least three dash-separated integer fields. parseInt reads "03"
            // and "3" as the same month.
            String[] dateParts = dateString.split("-");

            int year = Integer.parseInt(dateParts[0]);
            int month = Integer.parseInt(dateParts[1]);
            int day = Integer.parseInt(dateParts[2]);
            Calendar date = new Calendar();
            date.setYear(year);
            date.setMonth(month);
            date.setDay(day);
            mCalendarView.addSchemeDate(date);
        }
    }

    /**
     * 更新箭头
     *
     * @param isMonthView true显示向上箭头，false显示向下箭头
     */
    private void updateArrow(boolean isMonthView) {
        iv_month.setImageResource(isMonthView ? R.drawable.icon_arrow_black_up : R.drawable.icon_arrow_black_down);
    }

    /**
     * 绑定数据
     */
    private void bindChart(DataHealthBean data) {

        // Only DATA_AI produces a chart. For any other index the card keeps whatever it showed
        // before.
        switch (itemIndex) {
            case DATA_AI:
                String info = "";
                String unit="";
                // Every branch below sets both values, including default, so these starting values
                // never reach init.
                int cl = R.color.color_F8374D, fl = R.drawable.chart_fill_drawable_touming;
                // Only ai_dbp and ai_sbp supply a reference-range caption and the unit mmHg. Every
                // other known type passes empty strings and differs only in line colour. An
                // unlisted type falls to default, which also uses a different fill drawable.
                switch (itemType) {
                    case "ai_sleep":
                        info = "";
                        cl = R.color.color_F8374D;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_ga":
                        info = "";
                        cl = R.color.color_FF2A2A;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_gm":
                        info = "";
                        cl = R.color.color_F68724;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_im":
                        info = "";
                        cl = R.color.color_21D36A;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_ami":
                        info = "";
                        cl = R.color.color_F8374D;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_cci":
                        info = "";
                        cl = R.color.color_FFA239;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_rf":
                        info = "";
                        cl = R.color.color_43D1F9;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_dbp":
                        info = "低压值（国际低压标准值：60-85mmHg）";
                        unit="mmHg";
                        cl = R.color.color_FFA16A;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_sbp":
                        info="高压值（国际高压标准值：90-130mmHg）";
                        unit="mmHg";
                        cl = R.color.color_FDCC3B;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_tc":
                        info = "";
                        cl = R.color.color_FDCC3B;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_bg":
                        info = "";
                        cl = R.color.color_36E38F;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_depr":
                        info = "";
                        cl = R.color.color_AD3CFA;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_anxiety":
                        info = "";
                        cl = R.color.color_35F347;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_cs":
                        info = "";
                        cl = R.color.color_425AFD;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_tire":
                        info = "";
                        cl = R.color.color_367DF8;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_scol":
                        info = "";
                        cl = R.color.color_28EE45;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    case "ai_phar":
                        info = "";
                        cl = R.color.color_F5314C;
                        fl = R.drawable.chart_fill_drawable_touming;
                        break;
                    default:
                        cl = R.color.char_line_f24;
                        fl = R.drawable.chart_fill_drawable_f24444;
                        break;
                }
                // cl is passed for both colour arguments, so line and accent colours are the same
                // for every type.
                aiCardView.init(data, keyword,unit,info, cl, cl, fl);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化日历
     */
    private void initCalendar() {
        // Selection is limited to the range from 1 January 2000 through today, so future days
        // cannot be picked. onCalendarOutOfRange does nothing for days outside it.
        mCalendarView.setWeekStarWithSun();
        mCalendarView.setRange(2000,
                1,
                1,
                mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(),
                mCalendarView.getCurDay());
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // The arrow points up while the full month view is shown and down in week view.
        mCalendarView.setOnViewChangeListener(isMonthView -> {
            updateArrow(isMonthView);
        });
        // Sets the initial header; onMonthChange keeps it in step as the user scrolls. The month
        // is not zero-padded here.
        tv_month.setText(String.format(Locale.getDefault(), "%s年%s月", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
    }

    /**
     * 初始化卡片
     */
    public void initViewPager() {
        LayoutInflater lf = getLayoutInflater();
        ArrayList<View> viewList = new ArrayList<>();

        aiCardView = new DataHealthAiCardView();
        // Inflated with no parent. ButterKnife then binds the card's own fields to this view,
        // which bindChart needs before calling init.
        aiCardView.view = lf.inflate(R.layout.card_view_data_health_ai, null, false);
        ButterKnife.bind(aiCardView, aiCardView.view);
        viewList.add(aiCardView.view);
        // 设置缓存页面
        dataDetailViewPager.setOffscreenPageLimit(viewList.size());
        // 创建适配器并将数据传送进去
        dataDetailViewPager.setAdapter(new ViewPagerAdapter(viewList));
        if (itemIndex != null) {
            int index = itemIndex.getIndex();
            // ViewPager clamps the index to the pages the adapter has, so with a single page any
            // index lands on page 0.
            dataDetailViewPager.setCurrentItem(index);
        }
        // 添加页面变更回调
        dataDetailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 页面滚动回调
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // 页面选中回调
            @Override
            public void onPageSelected(int page) {
                // Maps the page position back to the enum value with the same getIndex. If none
                // matches, itemIndex keeps its previous value.
                for (PublicEnumData.ITEM_INDEX itemIndex1 : PublicEnumData.ITEM_INDEX.values()) {
                    if (page == itemIndex1.getIndex()) {
                        itemIndex = itemIndex1;
                        break;
                    }
                }
                // Replaces the keyword title with the enum's own name once the page changes.
                title.setTitleText(itemIndex.getName());

                // Reloads the newly selected item for the day already chosen, so the calendar
                // selection carries over.
                loadAiData(selectedDate);
            }

            // 页面滚动状态回调
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @OnClick({R.id.ll_month})
    public void onClick(View v) {
        // Only ll_month is wired to this handler, but the id check keeps other views from toggling
        // the calendar if more are added.
        if (v.getId() == R.id.ll_month) {
            // Switches the calendar layout to whichever state isExpand() does not currently report.
            if (!mCalendarLayout.isExpand()) {
                // Shows the full month grid when collapsed, and shrinks back to the week row
                // otherwise.
                mCalendarLayout.expand();
            } else {
                mCalendarLayout.shrink();
            }
        }
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Locale.US keeps ASCII digits whatever the device language, so the path and the equality
        // checks in loadAiData see the same string.
        selectedDate = calendar.getYear() + "-" + String.format(Locale.US, "%02d", calendar.getMonth()) + "-" + String.format(Locale.US, "%02d", calendar.getDay());
        // Runs for every selection event, whether or not isClick is true.
        loadAiData(selectedDate);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Only the header changes; the selected day and loaded data stay as they are.
        tv_month.setText(String.format(Locale.getDefault(), "%s年%s月", year, month));
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

}
