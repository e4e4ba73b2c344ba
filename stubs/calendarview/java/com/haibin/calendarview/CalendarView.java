/* Stand-in for haibin CalendarView (com.haibin:calendarview), which no registry serves.
 * A month calendar (6 rows) that can fold into a single week row (CalendarLayout does that), with a week-day bar and
 * a 12-month year view. A tap selects a day (or reports it out of range); a horizontal fling moves to the next or
 * previous month/week, which selects that month's first day (today in the current month). It keeps the range, the
 * first weekday, the scheme (marked) days and their colours, and calls the six listeners. The month and week views
 * are the classes named by the layout's month_view / week_view attributes, else DefaultMonthView / DefaultWeekView. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final LinearLayout weekBar;
    private final MonthView monthView;
    private final WeekView weekView;
    private final GridLayout yearView;
    private final GestureDetector gestureDetector;
    private final Calendar today = new Calendar();
    private Calendar selected;
    private int shownYear, shownMonth;
    private Calendar weekAnchor;
    private boolean monthMode = true;
    private int weekStart = java.util.Calendar.SUNDAY;
    private int minYear = 1971, minMonth = 1, minDay = 1, maxYear = 2055, maxMonth = 12, maxDay = 31;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int schemeColor;
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnYearViewChangeListener yearViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        selected = copy(today);
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        weekAnchor = copy(today);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        weekBar = new LinearLayout(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        weekBar.setPadding(0, pad, 0, pad);
        column.addView(weekBar);
        monthView = (MonthView) createView(context, attrs, "month_view", DefaultMonthView.class);
        weekView = (WeekView) createView(context, attrs, "week_view", DefaultWeekView.class);
        column.addView(monthView);
        column.addView(weekView);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        yearView = new GridLayout(context);
        yearView.setColumnCount(3);
        yearView.setBackgroundColor(Color.WHITE);
        yearView.setVisibility(GONE);
        addView(yearView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        weekView.setVisibility(GONE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy) * 1.5f || Math.abs(e2.getX() - e1.getX()) < pad * 3) return false;
                if (vx < 0) scrollToNext();
                else scrollToPre();
                return true;
            }
        });
        refreshWeekBar();
        refreshViews();
    }

    /** The view class named by the layout attribute (read by name), else the default. */
    private BaseView createView(Context context, AttributeSet attrs, String attrName, Class<?> fallback) {
        Class<?> cls = fallback;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrName.equals(attrs.getAttributeName(i))) {
                try {
                    cls = Class.forName(attrs.getAttributeValue(i));
                } catch (ClassNotFoundException e) {
                    cls = fallback;
                }
            }
        }
        try {
            BaseView view = (BaseView) cls.getConstructor(Context.class).newInstance(context);
            view.mCalendarView = this;
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls, e);
        }
    }

    private static Calendar copy(Calendar c) {
        return day(c.getYear(), c.getMonth(), c.getDay());
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static Calendar fromJava(java.util.Calendar j) {
        return day(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1, j.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static java.util.Calendar toJava(Calendar c) {
        return new GregorianCalendar(c.getYear(), c.getMonth() - 1, c.getDay());
    }

    /** Fills in the per-view flags and the scheme of a day. */
    private Calendar decorate(Calendar c, boolean currentMonth) {
        c.setCurrentMonth(currentMonth);
        c.setCurrentDay(c.equals(today));
        c.setWeek(toJava(c).get(java.util.Calendar.DAY_OF_WEEK) - 1);
        Calendar scheme = schemes.get(c.toString());
        if (scheme != null) {
            c.setScheme(scheme.getScheme() == null || scheme.getScheme().isEmpty() ? "记" : scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : schemeColor);
        }
        return c;
    }

    private java.util.Calendar startOfWeek(java.util.Calendar j) {
        int diff = (j.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        j.add(java.util.Calendar.DAY_OF_MONTH, -diff);
        return j;
    }

    private List<Calendar> weekOf(Calendar anchor) {
        java.util.Calendar j = startOfWeek(toJava(anchor));
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar c = fromJava(j);
            week.add(decorate(c, c.getMonth() == anchor.getMonth()));
            j.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }

    private void refreshViews() {
        List<Calendar> items = new ArrayList<>();
        java.util.Calendar j = startOfWeek(new GregorianCalendar(shownYear, shownMonth - 1, 1));
        for (int i = 0; i < 42; i++) {
            Calendar c = fromJava(j);
            items.add(decorate(c, c.getYear() == shownYear && c.getMonth() == shownMonth));
            j.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.setItems(items);
        weekView.setItems(weekOf(weekAnchor));
    }

    private void refreshWeekBar() {
        weekBar.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF333333);
            tv.setText(WEEK_NAMES[(weekStart - 1 + i) % 7]);
            weekBar.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    boolean isInRange(Calendar c) {
        String key = c.toString();
        return key.compareTo(day(minYear, minMonth, minDay).toString()) >= 0 && key.compareTo(day(maxYear, maxMonth, maxDay).toString()) <= 0;
    }

    /** A tap on a day of the month or week view. */
    void onDayClicked(Calendar c) {
        if (!isInRange(c)) {
            if (calendarSelectListener != null) calendarSelectListener.onCalendarOutOfRange(c);
            return;
        }
        select(c, true);
    }

    private void select(Calendar c, boolean isClick) {
        int oldYear = shownYear;
        int oldMonth = shownMonth;
        selected = decorate(copy(c), true);
        shownYear = c.getYear();
        shownMonth = c.getMonth();
        weekAnchor = copy(c);
        refreshViews();
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(selected, isClick);
        if (oldYear != shownYear || oldMonth != shownMonth) {
            if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
            if (oldYear != shownYear && yearChangeListener != null) yearChangeListener.onYearChange(shownYear);
        }
    }

    /** Shows another month (or week), selecting its first day or today when it holds today. */
    private void moveTo(Calendar first) {
        Calendar target = first.isSameMonth(today) && monthMode ? copy(today) : first;
        if (!isInRange(target)) return;
        select(target, false);
        if (!monthMode && weekChangeListener != null) weekChangeListener.onWeekChange(weekOf(weekAnchor));
    }

    public void scrollToNext() {
        if (monthMode) {
            moveTo(shownMonth == 12 ? day(shownYear + 1, 1, 1) : day(shownYear, shownMonth + 1, 1));
        } else {
            java.util.Calendar j = toJava(weekAnchor);
            j.add(java.util.Calendar.DAY_OF_MONTH, 7);
            moveTo(fromJava(j));
        }
    }

    public void scrollToPre() {
        if (monthMode) {
            moveTo(shownMonth == 1 ? day(shownYear - 1, 12, 1) : day(shownYear, shownMonth - 1, 1));
        } else {
            java.util.Calendar j = toJava(weekAnchor);
            j.add(java.util.Calendar.DAY_OF_MONTH, -7);
            moveTo(fromJava(j));
        }
    }

    /** Selects today and shows it. */
    public void scrollToCurrent() {
        closeYearSelectLayout();
        if (isInRange(today)) select(today, false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = day(year, month, day);
        if (c.isAvailable() && isInRange(c)) select(c, false);
    }

    /** Folds to the week row (false) or unfolds to the month (true); used by CalendarLayout. */
    void setMonthMode(boolean month) {
        if (monthMode == month) return;
        monthMode = month;
        weekAnchor = copy(selected);
        refreshViews();
        monthView.setVisibility(month ? VISIBLE : GONE);
        weekView.setVisibility(month ? GONE : VISIBLE);
        if (viewChangeListener != null) viewChangeListener.onViewChange(month);
        if (!month && weekChangeListener != null) weekChangeListener.onWeekChange(weekOf(weekAnchor));
    }

    boolean isMonthMode() {
        return monthMode;
    }

    /** Shows the twelve months of the given year; picking one shows that month. */
    public void showYearSelectLayout(int year) {
        yearView.removeAllViews();
        int width = getWidth() > 0 ? getWidth() / 3 : LayoutParams.WRAP_CONTENT;
        for (int m = 1; m <= 12; m++) {
            final int month = m;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(m + "月");
            tv.setTextColor(year == shownYear && m == shownMonth ? Color.RED : 0xFF333333);
            tv.setPadding(0, 24, 0, 24);
            tv.setOnClickListener(v -> {
                closeYearSelectLayout();
                Calendar first = day(year, month, 1);
                if (isInRange(first)) select(first.isSameMonth(today) ? copy(today) : first, false);
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = width;
            yearView.addView(tv, lp);
        }
        yearView.setVisibility(VISIBLE);
        if (yearViewChangeListener != null) yearViewChangeListener.onYearViewChange(false);
    }

    public void closeYearSelectLayout() {
        if (yearView.getVisibility() != VISIBLE) return;
        yearView.setVisibility(GONE);
        if (yearViewChangeListener != null) yearViewChangeListener.onYearViewChange(true);
    }

    public boolean isYearSelectLayoutVisible() {
        return yearView.getVisibility() == VISIBLE;
    }

    public int getCurYear() { return today.getYear(); }

    public int getCurMonth() { return today.getMonth(); }

    public int getCurDay() { return today.getDay(); }

    public Calendar getSelectedCalendar() { return selected; }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.minDay = minYearDay;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        this.maxDay = maxYearDay;
        if (!isInRange(selected)) selected = decorate(day(minYear, minYearMonth, minYearDay), true);
        refreshViews();
    }

    /** Scheme colour (mark background), scheme day text colour and scheme lunar text colour. */
    public void setSchemeColor(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        this.schemeColor = schemeColor;
        monthView.applyColors(schemeTextColor, schemeLunarTextColor);
        weekView.applyColors(schemeTextColor, schemeLunarTextColor);
        refreshViews();
    }

    /** Replaces the marked days; keys are Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        refreshViews();
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar == null || !calendar.isAvailable()) return;
        schemes.put(calendar.toString(), calendar);
        refreshViews();
    }

    public void clearSchemeDate() {
        schemes.clear();
        refreshViews();
    }

    private void setWeekStart(int start) {
        weekStart = start;
        refreshWeekBar();
        refreshViews();
    }

    public void setWeekStarWithSun() {
        setWeekStart(java.util.Calendar.SUNDAY);
    }

    public void setWeekStarWithMon() {
        setWeekStart(java.util.Calendar.MONDAY);
    }

    public void setWeekStarWithSat() {
        setWeekStart(java.util.Calendar.SATURDAY);
    }

    /** Also reports the current selection right away when it is in range. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
        if (listener != null && isInRange(selected)) listener.onCalendarSelect(selected, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthChangeListener = listener; }

    public void setOnViewChangeListener(OnViewChangeListener listener) { viewChangeListener = listener; }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) { weekChangeListener = listener; }

    public void setOnYearChangeListener(OnYearChangeListener listener) { yearChangeListener = listener; }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) { yearViewChangeListener = listener; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }
}
