/*
 * Draws one labelled percentage as a row of cells above or below a baseline, with a tappable title
 * that opens a web page for that title. Attributes only supply the initial title. The child views
 * come from the layout inflated and bound in onFinishInflate, so every setter needs inflation to
 * have finished. setData sets the title and value from a ZhongYiItemModel and wires the click, and
 * setValue rebuilds the cells on each call, using mCells to find the ones it added before.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.ZhongYiItemModel;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.commonutils.DensityUtils;

public class JingLuoView extends LinearLayout {


    /**
     * mTitle holds the attribute title until initView copies it into tv_title.
     */
    private String mTitle, mValues;

    /**
     * Cells added by the last setValue call, so the next call can remove just those and leave the
     * layout's own children in place.
     */
    private final List<View> mCells = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tv_title;

    public JingLuoView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public JingLuoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JingLuoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JingLuoView);
            mTitle = array.getString(R.styleable.JingLuoView_jingLuoTitle);
            array.recycle();
        }
    }

    private void initView() {
        tv_title.setText(mTitle);
    }
    /**
     * Returns the displayed text, which reflects later setTitle and setData calls, not only the
     * attribute.
     */
    public String getTitle(){
        return tv_title.getText().toString();
    }
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_top_all)
    LinearLayout ll_top_all;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // inflate with this as root returns this view, so the bound ids are found among the
        // children just attached.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.jingluo_view, this));
        initView();
    }

    public JingLuoView setData(ZhongYiItemModel model) {
        // The model's value must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException before the click listener is attached.
        setTitle(model.getContent()).setValue(Integer.parseInt(model.getValue()));
        tv_title.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The model's content is used both as the page title and as the keyword parameter
                // appended to staticBaseUrl.
                WebUtils.openUrl(getContext(),model.getContent(), AppConfig.staticBaseUrl + "/yq/pages/index/tcm?keyword=" + model.getContent());
            }
        });
        return this;
    }

    public JingLuoView setTitle(String title) {
        tv_title.setText(title);
        return this;
    }


    public JingLuoView setTopHight(int value) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_top_all.getLayoutParams();
        // The height is 50dp plus 1.2dp per percent, using integer arithmetic: value 35 gives
        // 12*35/10 = 42, so 92dp before conversion to pixels.
        layoutParams.height = DensityUtils.dp2px(getContext(), 50+12*value/10);
        ll_top_all.setLayoutParams(layoutParams);

        return this;
    }

    // 正值画在上方，负值画在下方，每10%一格
    public JingLuoView setValue(int value) {

        // Zero counts as the lower side, so setValue(0) shows "0%" below with no cells.
        boolean top=value>0;
        int size;
        if (top){
            tv_top.setText(value+"%");
            // One cell per full 10 percent, rounded down: 35 gives 3 cells above, and -25 gives 2
            // cells below.
            size=value/10;
            tv_bottom.setText("");
        }else {
            tv_bottom.setText(value+"%");
            size=-value/10;
            tv_top.setText("");
        }
        // Cells from an earlier call are removed; each new cell is appended after the other children of the chosen row.
        for (View cell : mCells) {
            ll_top.removeView(cell);
            ll_bottom.removeView(cell);
        }
        mCells.clear();
        for (int i = 0; i < size; i++) {
            // Inflated without a parent, so it can be added to whichever row was chosen; upper
            // cells get one rounded background and lower cells another.
            View inflate = View.inflate(getContext(),R.layout.item_jingluo_view,null);
            mCells.add(inflate);
            ((TextView)inflate.findViewById(R.id.tv)).setBackgroundResource(top?R.drawable.round_ff4646:R.drawable.round_ffda48);
            if (top){
                ll_top.addView(inflate);
            }else {
                ll_bottom.addView(inflate);
            }
        }
        return this;
    }
}
