/*
 * A settings row that shows an optional icon, a title, a switch, an optional tip line and an
 * optional min/max range input. The constructors only cache attribute values. onFinishInflate then
 * inflates the row layout into this view, binds the children and applies those values in initView,
 * which also attaches the listeners. Range edits, switch changes and taps on the tips icon go to
 * an optional OnLayoutListener. setRange fills both fields and reports them. The public setters
 * and getTextViewTip need the views bound, so they must run after inflation.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;

public class OpenSettingsLine1View extends LinearLayout {

    /**
     * settingInputType values: INPUT_NORMAL hides the range row and its divider in initView, and
     * any other value shows both.
     */
    public static final int INPUT_NORMAL = 0;   //不显示范围输入框
    public static final int INPUT_RANGE = 1;    //显示范围输入框

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.iv_tips)
    ImageView iv_tips;

    @BindView(R.id.title_name)
    TextView titleName;


    @BindView(R.id.content_switchcompat)
    androidx.appcompat.widget.SwitchCompat contentSwitchcompat;

    @BindView(R.id.content_input_tip)
    TextView contentInputTip;

    @BindView(R.id.input_range_tip)
    TextView inputRangeTip;

    @BindView(R.id.input_range_1)
    EditText inputRange1;

    @BindView(R.id.input_range_2)
    EditText inputRange2;

    @BindView(R.id.input_range_unit)
    TextView inputRangeUnit;

    @BindView(R.id.input_range)
    LinearLayout inputRange;

    @BindView(R.id.v_line)
    View v_line;

    /**
     * Drawable resource id taken from android:src; 0 means none, and initView then hides the icon.
     */
    private int mDrawable;
    //item name
    private String mItemName;
    //提示
    private String mInputTip;
    //提示
    private String mInputHint;
    private String mInputTime;
    //范围类型  0 不显示范围输入框   1 显示范围输入框
    private int mType = INPUT_RANGE;
    //最小值
    private String mInputRange1;
    //最大值
    private String mInputRange2;
    //范围描述
    private String mRangeTip;
    //范围单位单位
    private String mRangeUnit;

    /**
     * Optional receiver of events; every callback site checks it for null, so events before
     * setOnLayoutListener are dropped, not queued.
     */
    private OnLayoutListener onLayoutListener;


    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }

    /**
     * saveRangeContent gets both cached bounds after any range edit or setRange, isCheck gets
     * switch changes, and saveContent gets an empty string when the tips icon is tapped.
     */
    public interface OnLayoutListener {
        void saveContent(String content); //输入内容保存的回调
        void saveRangeContent(String minContent,String maxContent);// 输入范围保存的回调
        void isCheck(boolean isCheck);
    }


    public OpenSettingsLine1View(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public OpenSettingsLine1View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OpenSettingsLine1View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs in every constructor before inflation, so it only caches values; the views are filled
     * later in initView. With no attrs the fields keep their defaults, including mType =
     * INPUT_RANGE.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OpenSettingsItem);  //获取自定义属性
            String nameSpace = "http://schemas.android.com/apk/res/android";
            // android:src is read from the raw AttributeSet in the android namespace, not from the
            // styleable, giving the resource id or 0 when absent.
            mDrawable = attrs.getAttributeResourceValue(nameSpace, "src", 0);
            mItemName = ta.getString(R.styleable.OpenSettingsItem_settingItemName);
            mInputHint = ta.getString(R.styleable.OpenSettingsItem_settingInputHint);
            mInputTip = ta.getString(R.styleable.OpenSettingsItem_settingInputTip);
            // A missing settingInputType defaults to INPUT_NORMAL here, unlike the field default,
            // so an inflated row hides the range inputs unless the attribute is set.
            mType = ta.getInteger(R.styleable.OpenSettingsItem_settingInputType, INPUT_NORMAL);
            mRangeTip = ta.getString(R.styleable.OpenSettingsItem_settingRangeTip);
            mRangeUnit = ta.getString(R.styleable.OpenSettingsItem_settingRangeUnit);
            //注意回收
            ta.recycle();
        }
    }

    private void initView() {
        if (mType == INPUT_NORMAL) {
            inputRange.setVisibility(View.GONE);
            v_line.setVisibility(GONE);
        } else {
            inputRange.setVisibility(View.VISIBLE);
            v_line.setVisibility(VISIBLE);
        }

        if (mDrawable != 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(mDrawable);
        } else {
            icon.setVisibility(View.GONE);
        }

        titleName.setText(mItemName);
        inputRangeTip.setText(mRangeTip);
        inputRangeUnit.setText(mRangeUnit);
        // The tip line collapses entirely when StringUtils.isEmpty reports the tip empty, so it
        // takes no space in the row.
        contentInputTip.setVisibility(StringUtils.isEmpty(mInputTip) ? GONE : VISIBLE);
        contentInputTip.setText(mInputTip);

        // Each range watcher caches its own field's text and reports it with the other field's
        // cached value, which stays null until that field is edited or setRange runs; typing 5 in
        // the first field alone reports ("5", null).
        inputRange1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mInputRange1 = editable.toString();
                if (onLayoutListener != null) {
                    onLayoutListener.saveRangeContent(mInputRange1, mInputRange2);
                }
            }
        });


        inputRange2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mInputRange2 = editable.toString();
                if (onLayoutListener != null) {
                    onLayoutListener.saveRangeContent(mInputRange1, mInputRange2);
                }
            }
        });


        // Fires only when the checked state actually changes, including changes made through
        // setSwitchOn.
        contentSwitchcompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onLayoutListener != null) {
                    onLayoutListener.isCheck(buttonView.isChecked());
                }
            }
        });

        // A tap on the tips icon is reported through saveContent with an empty string, not a range
        // value.
        iv_tips.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onLayoutListener != null) {
                    onLayoutListener.saveContent("");
                }
            }
        });

    }


    /**
     * Removes focus from both range inputs; their text and the cached bounds stay as they are.
     */
    public void clearAllFocus() {
        inputRange2.clearFocus();
        inputRange1.clearFocus();
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the row's children to this LinearLayout;
        // ButterKnife fills the bound fields from it, which must happen before initView uses them.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.include_open_settings_line1, this));
        initView();
    }


    public void setSwitchOn(boolean checked) {
        contentSwitchcompat.setChecked(checked);
    }


    //设置距离提示
    public TextView getTextViewTip() {
        // Exposes the tip view so callers can change its text or visibility after initView has set
        // them from settingInputTip.
        return contentInputTip;
    }

    //设置范围
    public void setRange(double min, double max) {
        // Both cache fields are set before either setText, so each watcher already reports the new
        // pair; with the direct call below the listener sees the same pair three times. Doubles
        // keep a decimal: setRange(1.5, 3) gives "1.5" and "3.0".
        mInputRange1 = String.valueOf(min);
        mInputRange2 = String.valueOf(max);
        inputRange1.setText(mInputRange1);
        inputRange2.setText(mInputRange2);
        if (onLayoutListener != null) {
            onLayoutListener.saveRangeContent(mInputRange1, mInputRange2);
        }
    }

    //设置范围
    public void setRange(int min, int max) {
        // Integer variant of the same flow; setRange(10, 20) gives "10" and "20" with no decimal
        // part.
        mInputRange1 = String.valueOf(min);
        mInputRange2 = String.valueOf(max);
        inputRange1.setText(mInputRange1);
        inputRange2.setText(mInputRange2);
        if (onLayoutListener != null) {
            onLayoutListener.saveRangeContent(mInputRange1, mInputRange2);
        }
    }

    public void setInputRange1Length(int min){
        // Replaces any filters on the first field with one cap on character count; the value is a
        // length, so 3 accepts "100" but blocks "1000".
        InputFilter[] filters = {new InputFilter.LengthFilter(min)};
        inputRange1.setFilters(filters);
    }

    /**
     * Same length cap for the second field; earlier filters on it are discarded.
     */
    public void setInputRange2Length(int max){
        InputFilter[] filters =  {new InputFilter.LengthFilter(max)};
        inputRange2.setFilters(filters);
    }
}
