/*
 * Draws a clickable menu row of icon and text, with fixed side padding and a selector background.
 * The constructors read the icon from android:src and the text from the view's own styleable.
 * onFinishInflate inflates the menu layout into this view, binds the two children, and then
 * applies the values and row styling in initView.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.DensityUtils;

public class MenuItemView extends LinearLayout {
    @BindView(R.id.menu_icon)
    ImageView menuIcon;
    @BindView(R.id.menu_text)
    TextView menuText;
    private String mItemText;
    /**
     * Resource id of the icon, 0 when the view is built without attributes or android:src is
     * absent.
     */
    private int mDrawable;
    private String mUnit, mValues;


    public MenuItemView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public MenuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MenuItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);
            // Read from the raw attribute set under the Android namespace rather than from the
            // TypedArray.
            mDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
            mItemText = array.getString(R.styleable.MenuItemView_menuItemText);
            array.recycle();
        }
    }


    private void initView() {
        menuIcon.setImageResource(mDrawable);
        menuText.setText(mItemText);
        setClickable(true);
        // 16dp converted to pixels for the screen density and used only as left and right padding.
        int dp2px = DensityUtils.dp2px(getContext(), 16.0F);
        setPadding(dp2px, 0, dp2px, 0);
        // Set after inflation, so it replaces any background given in XML.
        setBackgroundResource(R.drawable.menu_item_selector);
    }
    private void setItemText(String string) {
            menuText.setText(string);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // inflate with this as root returns this view, so binding finds the ids among the attached
        // children.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.menu_item, this));
        initView();
    }
}
