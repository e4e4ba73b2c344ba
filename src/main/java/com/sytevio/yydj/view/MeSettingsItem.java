/*
 * Draws a settings row of icon and label inside a horizontal layout that takes clicks. The
 * constructors read the label from the view's own styleable and the icon from the standard
 * android:src attribute. onFinishInflate then inflates the row layout into this view, binds the
 * two children and applies both values.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;

/**
 * 描述：个人中心设置样式
 */
public class MeSettingsItem extends LinearLayout {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    /**
     * Both stay null and 0 when the view is built without attributes.
     */
    private String mItemText;
    private int mDrawable;

    public MeSettingsItem(Context context) {
        super(context);
        init(context, null);
    }

    public MeSettingsItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeSettingsItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The icon comes from android:src read straight off the attribute set, 0 when absent.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MeSettingsItem);
            mDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
            mItemText = array.getString(R.styleable.MeSettingsItem_meSettingsText);
            array.recycle();
        }
    }

    private void initView() {
        icon.setImageResource(mDrawable);
        name.setText(mItemText);
        // Makes the whole row take touches, so a click listener set on this view receives taps
        // anywhere in the row.
        setClickable(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // inflate with this as root returns this view, so binding searches the children just
        // attached.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.me_settings_item, this));
        // Runs after binding, because it writes into the bound icon and label.
        initView();
    }
}
