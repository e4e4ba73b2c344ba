/*
 * A settings row with a label, an optional icon and a switch that reuses the NoticesSettingsView
 * attributes with the notices_item2 layout and 5dp side padding. Construction reads the text, the
 * bold flag and the android:src resource id. onFinishInflate inflates the layout into the row,
 * binds the label, switch and icon through ButterKnife and applies the stored values. Switch
 * changes reach an optional OnSwitchChange listener, and setSwitchOn changes the state from code.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.DensityUtil;

public class NoticesSettingsView2 extends LinearLayout {
    @BindView(R.id.notices_text)
    TextView noticesText;
    @BindView(R.id.notices_switch)
    SwitchCompat noticesSwitch;
    @BindView(R.id.icon)
    ImageView icon;
    private String mItemText;
    private boolean isBold;
    /**
     * android:src resource id; 0 means no icon, and the icon view is then set to GONE.
     */
    private int mDrawable;
    private OnSwitchChange onSwitchChange;
    public NoticesSettingsView2(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public NoticesSettingsView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoticesSettingsView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticesSettingsView);
            mItemText = typedArray.getString(R.styleable.NoticesSettingsView_noticeItemText);
            // Taken from the tag's own attributes, not the TypedArray, so a value set only through
            // a style is not seen; the default is 0.
            mDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
            isBold = typedArray.getBoolean(R.styleable.NoticesSettingsView_noticeIsBold, false);
            typedArray.recycle();
        }
    }


    private void initView() {
        noticesText.setText(mItemText);
        // 5dp on both sides, set after inflation, overrides any horizontal padding from XML.
        int padding = DensityUtil.dp2px(getContext(), 5);
        setPadding(padding, 0, padding, 0);
        if (mDrawable != 0) {
            icon.setVisibility(VISIBLE);
            icon.setImageResource(mDrawable);
        } else {
            icon.setVisibility(GONE);
        }
        if (isBold) {
            noticesText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Looks up onSwitchChange each time the switch changes, so the listener may be set at any
        // point; when it is null nothing happens.
        noticesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onSwitchChange != null)
                onSwitchChange.isCheck(buttonView.isChecked());
            }
        });

    }

    public void setOnCheckedChangeListener(OnSwitchChange onSwitchChange) {
        this.onSwitchChange = onSwitchChange;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.notices_item2, this);
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Valid only after inflation has bound noticesSwitch. An actual change of state also triggers
     * the listener.
     */
    public void setSwitchOn(boolean on) {
        noticesSwitch.setChecked(on);
    }

    /**
     * Receives the new checked state each time the switch changes.
     */
    public interface OnSwitchChange {
        void isCheck(boolean checked);
    }
}
