/*
 * Builds a title-and-description bar inside a FrameLayout from a layout resource and styles it
 * from XML attributes. Only the (Context, AttributeSet) constructor inflates the layout and reads
 * the attributes. The other two constructors leave every view field unset, so the getters and
 * setters depend on the bar coming from XML. After setup, callers can change text and color
 * through the setters or by taking the TextViews directly.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.StatusBarUtils;

public class QuanXianDesBar extends FrameLayout {

    private View view_my_bar;

    private TextView tv_title;
    private TextView tv_content;

    private LinearLayout ll_quanxian_des_bar;

    /**
     * Hands out the live content TextView, so caller changes bypass the color handling in the
     * setters.
     */
    public TextView getContentText() {
        return tv_content;
    }

    public TextView getTitle() {
        return tv_title;
    }

    public QuanXianDesBar(@NonNull Context context) {
        super(context);
    }

    public QuanXianDesBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The only constructor that inflates and styles the bar.
        initView(context,attrs);
    }

    public QuanXianDesBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attributeSet){
        // Inflating with this as the root attaches the layout's views to the bar, so the lookups
        // below search only inside it.
        View mView = LayoutInflater.from(context).inflate(R.layout.quanxian_des_bar, this);
        tv_title = mView.findViewById(R.id.tv_title);
        tv_content = mView.findViewById(R.id.tv_content);
        view_my_bar = mView.findViewById(R.id.view_my_bar);
        ll_quanxian_des_bar = mView.findViewById(R.id.ll_quanxian_des_bar);
        // Must follow the lookups, because init writes straight into these four views.
        init(context,attributeSet);
    }




    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.QuanXianDesBar);
        String title = typedArray.getString(R.styleable.QuanXianDesBar_desTitle);
        String text = typedArray.getString(R.styleable.QuanXianDesBar_desText);
        // Colors are read as resource ids and default to black; they are resolved to actual colors
        // when applied below.
        int text_title_color = typedArray.getResourceId(R.styleable.QuanXianDesBar_desTextTitleColor, R.color.black);
        int text_content_color = typedArray.getResourceId(R.styleable.QuanXianDesBar_desTextContentColor, R.color.black);
        // Only the value 1, also the default, forces both texts visible; any other value leaves
        // the visibility set in the layout.
        int is_visibility = typedArray.getInt(R.styleable.QuanXianDesBar_desIsVisibility, 1);
        boolean need_show_bar = typedArray.getBoolean(R.styleable.QuanXianDesBar_desNeedShowBar, true);
        typedArray.recycle();
        tv_title.setText(title);
        tv_content.setText(text);
        tv_title.setTextColor(getResources().getColor(text_title_color));
        tv_content.setTextColor(getResources().getColor(text_content_color));

        // When true, the bar is shown at full width and exactly the status bar's height. When
        // false, it keeps whatever visibility the layout gave it.
        if(need_show_bar){
            view_my_bar.setVisibility(VISIBLE);
            view_my_bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(context)));
        }

        if(is_visibility == 1) {
            tv_title.setVisibility(VISIBLE);
            tv_content.setVisibility(VISIBLE);
        }

    }

    /**
     * A colorResId of 0 keeps the current color; for example, setContextText("x", 0) changes only
     * the text.
     */
    public void setContextText(String text,@ColorRes int colorResId){
        tv_content.setText(text);
        if(colorResId != 0) {
            tv_content.setTextColor(getResources().getColor(colorResId));
        }
    }

    /**
     * As with the content text, 0 leaves the title color unchanged.
     */
    public void setTitleText(String txt,@ColorRes int colorResId){
        tv_title.setText(txt);
        if(colorResId != 0) {
            tv_title.setTextColor(getResources().getColor(colorResId));
        }
    }
}
