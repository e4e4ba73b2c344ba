/*
 * Bottom sheet around a WheelTime date/time picker that shows the fields chosen by Mode, hour and
 * minute by default, and reports results through a TimePickerListener. Callers configure it with
 * the chained setters before it is shown; onCreate then binds the buttons and builds the picker
 * once in initPicker, which applies year offsets, the date range, the starting date, labels and
 * styling in that order. Cancel and confirm both dismiss, and confirm and each wheel change parse
 * WheelTime's formatted text into a Date before calling the listener.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.sytevio.yydj.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.view.WheelTime;

import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.listener.ISelectTimeCallback;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Description: 自定义底部TimePicker弹窗
 */
public class MyTimePickerPopup extends BottomPopupView {

    /**
     * Default HM gives only the hour and minute wheels, per getVisibleFields.
     */
    private Mode mode = Mode.HM;
    TextView cancelButton;
    TextView confirmButton;
    private WheelTime pickerView;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Starting selection, defaulting to the moment this object is created; clampCurrentDate may
     * replace it with startDate or endDate, sharing that Calendar object.
     */
    private Calendar currentDate = Calendar.getInstance();
    private boolean cyclic = false;

    /**
     * Year bounds for the wheels, applied only when both are non-zero and startOffset <=
     * endOffset, for example 2000 and 2030.
     */
    private int startOffset = 0;
    private int endOffset = 0;
    private int itemsVisibleCount = 5;

    private int textSize = 14;

    /**
     * Styling fields are read once in initPicker; in dark mode dividerColor and textColorCenter
     * are replaced by fixed lighter values, while textColorOut is used in both modes.
     */
    public int dividerColor = 0xffd5d5d5;
    public float lineSpacing = 3.8f;
    public int textColorOut = 0xff999999;
    public int textColorCenter = 0xff333333;
    /**
     * When true, initPicker sets year, month, day, hour, minute and second labels from string
     * resources.
     */
    boolean showLabels = true;
    /**
     * Must be set before onCreate to get wheel-change callbacks, since initPicker registers that
     * callback only when this is non-null; the buttons read it at click time.
     */
    public TimePickerListener listener;

    public enum Mode {
        YMDHMS,
        YMDHM,
        YMDH,
        YMD,
        YM,
        Y,
        HM;
    }

    public MyTimePickerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelButton = (TextView) findViewById(R.id.btnCancel);
        confirmButton = (TextView) findViewById(R.id.btnConfirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel runs before dismiss, so the listener sees the popup still open.
                if (listener != null)
                    listener.onCancel();
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        // The selected text is parsed with WheelTime.dateFormat. If parsing fails, the stack
                        // trace is printed and onTimeConfirm is skipped, but dismiss() still runs.
                        Date date = WheelTime.dateFormat.parse(pickerView.getTime());
                        listener.onTimeConfirm(date, v);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                dismiss();
            }
        });
        LinearLayout timepickerview = (LinearLayout) findViewById(R.id.timepicker);
        initPicker(timepickerview);
    }

    /**
     * Six flags in the order year, month, day, hour, minute, second. This is the same order as the
     * labels passed to setLabels.
     */
    public boolean[] getVisibleFields() {
        boolean[] visibleFields;
        switch (mode) {
            case Y:
                visibleFields = new boolean[]{true, false, false, false, false, false};
                break;
            case YM:
                visibleFields = new boolean[]{true, true, false, false, false, false};
                break;
            case YMD:
                visibleFields = new boolean[]{true, true, true, false, false, false};
                break;
            case YMDH:
                visibleFields = new boolean[]{true, true, true, true, false, false};
                break;
            case YMDHM:
                visibleFields = new boolean[]{true, true, true, true, true, false};
                break;
            case HM:
                visibleFields = new boolean[]{false, false, false, true, true, false};
                break;
            case YMDHMS:
            default:
                visibleFields = new boolean[]{true, true, true, true, true, true};
                break;
        }
        return visibleFields;
    }

    /**
     * Order matters: applyRange can reset currentDate through clampCurrentDate, so
     * applyCurrentDate runs afterwards to place the wheels on the clamped value. Styling is
     * applied last, after the wheels hold their data.
     */
    private void initPicker(LinearLayout timepickerview) {
        pickerView = new WheelTime(timepickerview, getVisibleFields(),
                Gravity.CENTER, textSize);
        if (listener != null) {
            pickerView.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date date = WheelTime.dateFormat.parse(pickerView.getTime());
                        listener.onTimeChanged(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        pickerView.setLunarMode(false);
        // Offsets are set first; setRangDate is called afterwards on every path that does not
        // throw, even when both dates are null.
        if (startOffset != 0 && endOffset != 0 && startOffset <= endOffset) {
            applyOffsets();
        }
        // Start after end throws; a lone startDate before year 1900 or a lone endDate after 2100
        // throws. No year check is made when both dates are set.
        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                applyRange();
            }
        } else if (startDate != null) {
            if (startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                applyRange();
            }
        } else if (endDate != null) {
            if (endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                applyRange();
            }
        } else {
            applyRange();
        }

        applyCurrentDate();

        // Labels follow the same six-field order as getVisibleFields.
        if (showLabels) {
            pickerView.setLabels(
                    getResources().getString(R.string._xpopup_ext_year),
                    getResources().getString(R.string._xpopup_ext_month),
                    getResources().getString(R.string._xpopup_ext_day),
                    getResources().getString(R.string._xpopup_ext_hours),
                    getResources().getString(R.string._xpopup_ext_minutes),
                    getResources().getString(R.string._xpopup_ext_seconds));
        }

        pickerView.setItemsVisible(itemsVisibleCount);
        pickerView.setAlphaGradient(true);
        pickerView.setCyclic(cyclic);
        pickerView.setDividerColor(ThemeConfig.darkMode ? 0xffeeeeee : dividerColor);
        pickerView.setDividerType(WheelView.DividerType.FILL);
        pickerView.setLineSpacingMultiplier(lineSpacing);
        pickerView.setTextColorOut(textColorOut);
        pickerView.setTextColorCenter(ThemeConfig.darkMode ? 0xffcccccc : textColorCenter);
        pickerView.isCenterLabel(false);
    }

    private void applyRange() {
        pickerView.setRangDate(startDate, endDate);
        clampCurrentDate();
    }

    private void applyOffsets() {
        pickerView.setStartYear(startOffset);
        pickerView.setEndYear(endOffset);
    }

    /**
     * With both bounds, currentDate is kept only if it lies within them, else it becomes
     * startDate; for a range of Jan 1 to Jan 31 and a current date of Feb 5, the result is Jan 1.
     * With only one bound, currentDate is replaced by that bound whatever its value. With neither,
     * it is left as is.
     */
    private void clampCurrentDate() {
        if (startDate != null && endDate != null) {
            if (currentDate == null ||
                    currentDate.getTimeInMillis() < startDate.getTimeInMillis() ||
                    currentDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                currentDate = startDate;
            }
        } else if (startDate != null) {
            currentDate = startDate;
        } else if (endDate != null) {
            currentDate = endDate;
        }
    }

    /**
     * Falls back to the system clock when currentDate is null. Month is Calendar's zero-based
     * value, so January passes 0 to setPicker.
     */
    private void applyCurrentDate() {
        Calendar c = Calendar.getInstance();
        int year, month, day, hour, minute, second;
        if (null == currentDate) {
            c.setTimeInMillis(System.currentTimeMillis());
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
            second = c.get(Calendar.SECOND);
        } else {
            year = currentDate.get(Calendar.YEAR);
            month = currentDate.get(Calendar.MONTH);
            day = currentDate.get(Calendar.DAY_OF_MONTH);
            hour = currentDate.get(Calendar.HOUR_OF_DAY);
            minute = currentDate.get(Calendar.MINUTE);
            second = currentDate.get(Calendar.SECOND);
        }
        pickerView.setPicker(year, month, day, hour, minute, second);
    }

    /**
     * These setters only store values. They are read when the picker is built in onCreate(), so calls
     * made after that do not change the wheels.
     */
    public MyTimePickerPopup setRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public MyTimePickerPopup setCurrentDate(Calendar currentDate) {
        this.currentDate = currentDate;
        return this;
    }

    public MyTimePickerPopup setTextSize(int textSizeSp) {
        this.textSize = textSizeSp;
        return this;
    }

    public MyTimePickerPopup setItemsVisibleCount(int itemsVisibleCount) {
        this.itemsVisibleCount = itemsVisibleCount;
        return this;
    }

    public MyTimePickerPopup setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public MyTimePickerPopup setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public MyTimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public MyTimePickerPopup setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
        return this;
    }

    public MyTimePickerPopup setListener(TimePickerListener val) {
        listener = val;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_time_picker;
    }

    /**
     * Both values are passed unchanged to setStartYear and setEndYear.
     */
    public MyTimePickerPopup setOffsets(int startYear, int endYear) {
        startOffset = startYear;
        endOffset = endYear;
        return this;
    }
}
