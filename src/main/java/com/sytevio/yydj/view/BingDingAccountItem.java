/*
 * A clickable row view with an icon, a name and a status label, configured from XML attributes.
 * The constructors read the attributes into fields through init. onFinishInflate then inflates
 * account_item into this view, binds the three child views and applies the stored values through
 * initView. The chained setters change the icon, name or status afterwards.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;

public class BingDingAccountItem extends LinearLayout {

    @BindView(R.id.bing_ding_icon)
    ImageView bingDingIcon;
    @BindView(R.id.bing_ding_name)
    TextView bingDingName;
    @BindView(R.id.bing_ding_status)
    TextView bingDingStatus;

    private int mDrawable;
    /**
     * Stays null when no attributes were given. Because getBoolean's result is autoboxed to the
     * cached Boolean.TRUE, the identity check in initView matches a true attribute, and null
     * counts as hidden.
     */
    private Boolean mShowStatus;
    private String mItemText;

    /**
     * Passes no attributes, so the fields keep their defaults: no text, no icon and a hidden
     * status.
     */
    public BingDingAccountItem(Context context) {
        super(context);
        this.init(context, null);
    }
    private void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray t = context.obtainStyledAttributes(attributeSet, R.styleable.BingDingAccountItem);
            // The standard android:src attribute is read as a resource id; 0 means it is absent,
            // and initView then hides the icon.
            mDrawable = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
            mItemText = t.getString(R.styleable.BingDingAccountItem_bindItemText);
            mShowStatus = t.getBoolean(R.styleable.BingDingAccountItem_bindShowStatus, false);
            t.recycle();//需要调用方法回收
        }
    }

    private void initView() {
        bingDingName.setText(mItemText);
        // For example, bindShowStatus="true" shows the status label, while a missing attribute
        // hides it.
        if (mShowStatus == Boolean.TRUE) {
            bingDingStatus.setVisibility(VISIBLE);
        } else {
            bingDingStatus.setVisibility(GONE);
        }
        if (mDrawable != 0) {
            bingDingIcon.setVisibility(VISIBLE);
            bingDingIcon.setImageResource(mDrawable);
        } else {
            bingDingIcon.setVisibility(GONE);
        }
        this.setClickable(true);
        this.setBackgroundResource(R.drawable.menu_item_selector);
    }

    public BingDingAccountItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BingDingAccountItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Returns the status label's current text, or an empty string when the label is empty.
     */
    public String getBingDingStatus() {
        String bingStatus = bingDingStatus.getText().toString();
        if (TextUtils.isEmpty(bingStatus)) {
            bingStatus = "";
        }
        return bingStatus;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as the root attaches account_item's views as children and returns
        // this view, so the binding searches inside the item.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.account_item,this));
        initView();
    }

    public BingDingAccountItem setBingDingIcon(Bitmap icon) {
        bingDingIcon.setImageBitmap(icon);
        return this;
    }

    public BingDingAccountItem setBingDingName(String name) {
        bingDingName.setText(name);
        return this;
    }

    public BingDingAccountItem setBingDingStatus(String status) {
        // Setting a status always makes the label visible, even if the attribute hid it.
        bingDingStatus.setVisibility(VISIBLE);
        bingDingStatus.setText(status);
        return this;
    }
}
