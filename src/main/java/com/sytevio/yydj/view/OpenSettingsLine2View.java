/*
 * A settings row with an optional icon, a title, a switch and two independent min/max range pairs,
 * each with its own label and unit. The constructors cache attributes from the OpenSettingsItem
 * styleable. onFinishInflate inflates the row into this view, binds the children, applies the
 * cached labels and attaches listeners. Edits in the first pair go to saveRangeContent and edits
 * in the second to saveRange2Content, each with both cached bounds of that pair. Switch changes go
 * to isCheck. The setRange overloads and setSwitchOn need the views bound first.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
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

public class OpenSettingsLine2View extends LinearLayout {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.content_switchcompat)
    SwitchCompat contentSwitchcompat;
    @BindView(R.id.input_range1_tip)
    TextView inputRange1Tip;
    @BindView(R.id.input_range_1_1)
    EditText inputRange1_1;
    @BindView(R.id.input_range_1_2)
    EditText inputRange1_2;
    @BindView(R.id.input_range1_unit)
    TextView inputRange1Unit;
    @BindView(R.id.input_range2_tip)
    TextView inputRange2Tip;
    @BindView(R.id.input_range_2_1)
    EditText inputRange2_1;
    @BindView(R.id.input_range_2_2)
    EditText inputRange2_2;
    @BindView(R.id.input_range2_unit)
    TextView inputRange2Unit;
    @BindView(R.id.input_range1_group)
    LinearLayout inputRange1Group;
    @BindView(R.id.input_range2_group)
    LinearLayout inputRange2Group;

    /**
     * Drawable resource id from android:src; 0 makes initView hide the icon.
     */
    private int mDrawable;
    //item name
    private String mItemName;
    //区间1名称
    private String mRange1Tip;
    //区间2名称
    private String mRange2Tip;
    //区间1单位
    private String mRange1Unit;
    //区间2单位
    private String mRange2Unit;
    //区间1、区间2 的低位和高位
    private String mInputRange1_1;
    /**
     * Cached text of each range field, low bound before high. Each stays null until its field is
     * edited or a setRange call fills it, and that null is what the listener receives for an
     * untouched bound.
     */
    private String mInputRange1_2;
    private String mInputRange2_1;
    private String mInputRange2_2;

    /**
     * Optional; each callback site checks for null, so edits before setOnLayoutListener are not
     * reported later.
     */
    private OnLayoutListener onLayoutListener;

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }

    /**
     * Each pair is reported as (low, high) text exactly as typed or formatted, with no numeric
     * parsing or ordering check.
     */
    public interface OnLayoutListener {
        void saveRangeContent(String minContent,String maxContent);// 输入范围保存的回调
        void saveRange2Content(String minContent,String maxContent);
        void isCheck(boolean isCheck);
    }


    public OpenSettingsLine2View(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public OpenSettingsLine2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OpenSettingsLine2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called from every constructor before inflation, so it only caches attribute strings that
     * initView applies later. There is no input type here, so both range pairs are always set up.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // This shares the styleable with OpenSettingsLine1View.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OpenSettingsItem);  //获取自定义属性
            String nameSpace = "http://schemas.android.com/apk/res/android";
            // Read in the android namespace from the raw AttributeSet, giving the resource id or 0
            // when android:src is absent.
            mDrawable = attrs.getAttributeResourceValue(nameSpace, "src", 0);
            mItemName = ta.getString(R.styleable.OpenSettingsItem_settingItemName);
            mRange1Tip = ta.getString(R.styleable.OpenSettingsItem_settingRangeTip);
            mRange1Unit = ta.getString(R.styleable.OpenSettingsItem_settingRangeUnit);
            // Pair 2 labels come from their own settingRange2Tip and settingRange2Unit attributes,
            // while pair 1 reuses settingRangeTip and settingRangeUnit.
            mRange2Tip = ta.getString(R.styleable.OpenSettingsItem_settingRange2Tip);
            mRange2Unit = ta.getString(R.styleable.OpenSettingsItem_settingRange2Unit);
            //注意回收
            ta.recycle();
        }
    }

    private void initView() {
        if (mDrawable != 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(mDrawable);
        } else {
            icon.setVisibility(View.GONE);
        }
        titleName.setText(mItemName);
        inputRange1Tip.setText(mRange1Tip);
        inputRange2Tip.setText(mRange2Tip);
        inputRange1Unit.setText(mRange1Unit);
        inputRange2Unit.setText(mRange2Unit);

        // Must run after binding because it uses the switch and all four inputs.
        initListener();
    }


    private void initListener() {
        // Forwards only real state changes, including ones caused by setSwitchOn.
        contentSwitchcompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onLayoutListener != null) {
                    onLayoutListener.isCheck(buttonView.isChecked());
                }
            }
        });
        // Low bound of pair 1: caches the new text and reports it with the cached high bound;
        // typing 3 with the high field untouched reports ("3", null).
        inputRange1_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mInputRange1_1 = editable.toString();
                if (onLayoutListener != null) {
                    onLayoutListener.saveRangeContent(mInputRange1_1,mInputRange1_2);
                }
            }
        });
        inputRange1_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mInputRange1_2 = editable.toString();
                if (onLayoutListener != null) {
                    onLayoutListener.saveRangeContent(mInputRange1_1,mInputRange1_2);
                }
            }
        });
        // The pair 2 watchers mirror pair 1 but report through saveRange2Content, so a listener
        // can tell the pairs apart only by which method is called.
        inputRange2_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mInputRange2_1 = editable.toString();
                if (onLayoutListener != null) {
                    onLayoutListener.saveRange2Content(mInputRange2_1,mInputRange2_2);
                }
            }
        });

        inputRange2_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mInputRange2_2 = editable.toString();
                if (onLayoutListener != null) {
                    onLayoutListener.saveRange2Content(mInputRange2_1,mInputRange2_2);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the row layout with this view as root and binds the fields from it; initView
        // depends on this having run.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.include_open_settings_line2, this));
        initView();
    }

    /**
     * Toggling here reaches isCheck through the switch listener, but only if the state actually
     * changes.
     */
    public void setSwitchOn(boolean checked) {
        contentSwitchcompat.setChecked(checked);
    }


    //设置区间1 范围
    public void setRange1(double min, double max) {
        // Both cache fields are set before either setText, so each watcher already reports the new
        // pair; with the direct call below the listener receives it three times. Doubles keep a
        // decimal: setRange1(0.5, 2) gives "0.5" and "2.0".
        mInputRange1_1 = String.valueOf(min);
        mInputRange1_2 = String.valueOf(max);
        inputRange1_1.setText(mInputRange1_1);
        inputRange1_2.setText(mInputRange1_2);
        if (onLayoutListener != null) {
            onLayoutListener.saveRangeContent(mInputRange1_1,mInputRange1_2);
        }
    }

    //设置区间1 范围
    public void setRange1(int min, int max) {
        // Integer variant; setRange1(10, 20) yields "10" and "20" with no decimal part.
        mInputRange1_1 = String.valueOf(min);
        mInputRange1_2 = String.valueOf(max);
        inputRange1_1.setText(mInputRange1_1);
        inputRange1_2.setText(mInputRange1_2);
        if (onLayoutListener != null) {
            onLayoutListener.saveRangeContent(mInputRange1_1,mInputRange1_2);
        }
    }

    //设置区间2 范围
    public void setRange2(double min, double max) {
        // Same flow for pair 2, reported through saveRange2Content; setRange2(1.5, 4) gives "1.5"
        // and "4.0".
        mInputRange2_1 = String.valueOf(min);
        mInputRange2_2 = String.valueOf(max);
        inputRange2_1.setText(mInputRange2_1);
        inputRange2_2.setText(mInputRange2_2);
        if (onLayoutListener != null) {
            onLayoutListener.saveRange2Content(mInputRange2_1,mInputRange2_2);
        }
    }

    //设置区间2 范围
    public void setRange2(int min, int max) {
        // Integer variant for pair 2; the two watchers and the direct call each report the same
        // pair.
        mInputRange2_1 = String.valueOf(min);
        mInputRange2_2 = String.valueOf(max);
        inputRange2_1.setText(mInputRange2_1);
        inputRange2_2.setText(mInputRange2_2);
        if (onLayoutListener != null) {
            onLayoutListener.saveRange2Content(mInputRange2_1,mInputRange2_2);
        }
    }
}
