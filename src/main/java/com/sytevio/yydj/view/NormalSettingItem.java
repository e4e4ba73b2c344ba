/*
 * A clickable settings row that inflates its own layout and shows a label from the normalItemText
 * attribute. Construction only stores the text. onFinishInflate then adds the child layout, binds
 * the label TextView through ButterKnife and fills it, so the row is built only when the view
 * comes from XML inflation.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;

public class NormalSettingItem extends LinearLayout {
    @BindView(R.id.setting_name)
    TextView bingDingName;
    /**
     * Null when the view is built in code or when the attribute is absent.
     */
    private String mItemText;

    public NormalSettingItem(Context context) {
        super(context);
        init(context, null);
    }

    public NormalSettingItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NormalSettingItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalSettingItem);
            mItemText = typedArray.getString(R.styleable.NormalSettingItem_normalItemText);
            typedArray.recycle();
        }
    }

    private void initView() {
        bingDingName.setText(mItemText);
        setClickable(true);
        setBackgroundResource(R.drawable.menu_item_selector);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as the root attaches the layout's views as children of this row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.normal_setting_item, this);
        // Binding has to come before initView, which uses bingDingName.
        ButterKnife.bind(this, view);
        initView();
    }

}
