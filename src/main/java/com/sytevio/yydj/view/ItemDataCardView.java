/*
 * A FrameLayout card that shows one health reading: an icon, a title, a value, a unit, the
 * measurement time and a status label. init reads XML attributes into fields during construction.
 * onFinishInflate then inflates the layout, binds its views and has initView copy those fields
 * into them. The setters write to the bound views and return the card so calls can be chained, and
 * they need onFinishInflate to have run first because the view fields stay null until then.
 * mValues is shared by setValue and both setAlarmWarn overloads, so set the value before the
 * warning is worked out.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.TextFormatUtil;

public class ItemDataCardView extends FrameLayout {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title_unit)
    TextView titleUnit;
    @BindView(R.id.title_time)
    TextView titleTime;
    @BindView(R.id.values)
    TextView values;
    @BindView(R.id.values_unit)
    TextView valuesUnit;
    @BindView(R.id.alarm_icon)
    TextView alarmIcon;
    @BindView(R.id.iv_ai)
    ImageView iv_ai;
    @BindView(R.id.data_close)
    TextView dataClose;
    /**
     * Resource id taken from the android:src attribute; it is 0 when the attribute is absent or
     * the card has no attributes.
     */
    private int mDrawable;
    private String mTitle;
    private String mUnit;
    private String mValues;

    public ItemDataCardView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ItemDataCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemDataCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // recycle must follow the reads so the TypedArray is handed back; with null attrs
            // every field keeps its default of 0 or null.
            final TypedArray mt = context.obtainStyledAttributes(attrs, R.styleable.ItemDataCardView);
            mDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
            mTitle = mt.getString(R.styleable.ItemDataCardView_cardTitle);
            mUnit = mt.getString(R.styleable.ItemDataCardView_cardUnit);
            mValues = mt.getString(R.styleable.ItemDataCardView_cardValues);

            mt.recycle();
        }
    }

    private void initView() {
        // With no attributes this sets resource 0 and null texts, so the card starts blank until
        // setters fill it.
        icon.setImageResource(mDrawable);
        titleUnit.setText(mTitle);
        valuesUnit.setText(mUnit);
        values.setText(mValues);
        alarmIcon.setText(getContext().getString(R.string.health_data_tip));
    }

    public String getTitle() {
        return titleUnit.getText().toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the layout's views as children, so binding against
        // the returned root finds them inside the card itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_data_card, this);
        ButterKnife.bind(this, inflate);
        initView();
    }

    public ItemDataCardView setAlarmWarn() {
        // Only a null or empty value or the exact strings "0" and "0.0" count as no reading, so
        // "0.00" or "00" would show the warning. INVISIBLE hides the label but keeps its space,
        // and any other value gets the red "异常" label with no range check.
        if (TextUtils.isEmpty(mValues) || mValues.equals("0") || mValues.equals("0.0")) {
            alarmIcon.setVisibility(INVISIBLE);
        } else {
            alarmIcon.setVisibility(VISIBLE);
            alarmIcon.setText("异常");
            alarmIcon.setTextColor(getContext().getResources().getColor(R.color.red_D83838));

        }
        return this;
    }

    public ItemDataCardView setAlarmWarn(Integer alarmCofig, Integer index) {
        // A null config leaves the label exactly as it was, not even hidden.
        if (alarmCofig == null) {
            return this;
        }
        if (TextUtils.isEmpty(mValues) || mValues.equals("0") || mValues.equals("0.0")) {
            alarmIcon.setVisibility(INVISIBLE);
        } else {
            alarmIcon.setVisibility(VISIBLE);
            // the bit at position index marks this item as abnormal
            boolean checkedFirst = (alarmCofig& 1 << index) != 0;
            // Shift binds tighter than &, so this tests alarmCofig & (1 << index). Example:
            // alarmCofig 5 is binary 101, so index 0 or 2 gives a set bit and the red label, while
            // index 1 gives 0 and the green "正常" label.
            if (checkedFirst)
            {
                alarmIcon.setText("异常");
                alarmIcon.setTextColor(getContext().getResources().getColor(R.color.red_D83838));
            }else {
                alarmIcon.setText("正常");
                alarmIcon.setTextColor(getContext().getResources().getColor(R.color.green_44DA92));
            }

        }
        return this;
    }

    public void setFunClose() {
        dataClose.setVisibility(VISIBLE);
    }

    public void setFunOpen() {
        dataClose.setVisibility(GONE);
    }

    public ItemDataCardView setIcon(int resId) {
        iv_ai.setImageResource(resId);
        showAiIcon(true);
        return this;
    }

    public void setTime(String time) {
        // A null or empty time shows the "未测量" placeholder instead of formatted text.
        if (!TextUtils.isEmpty(time)) {
            String substring = TextFormatUtil.format(time);
            titleTime.setText(substring);
        } else {
            titleTime.setText("未测量");
        }

    }

    public ItemDataCardView setValue(String values) {
        // The raw string is stored as well, so a later setAlarmWarn call judges the new value
        // rather than the attribute value.
        this.mValues = values;
        this.values.setText(values);
        return this;
    }

    public ItemDataCardView showAiIcon(boolean isAi) {
        // GONE removes the AI icon from the layout entirely instead of only hiding it.
        iv_ai.setVisibility(isAi ? VISIBLE : GONE);
        return this;
    }

}
