/*
 * A one-row item with a key label and value text, inflated from an included layout and styled as
 * normal or warning. The key comes from the lineKey XML attribute read during construction; the
 * child views are inflated and bound only in onFinishInflate, which then applies the normal style
 * and shows the key. Callers set the value with setLineValue and may switch to the warning style,
 * which also reveals the fourth text view.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;

public class HealthyManagerLine extends LinearLayout {
    @BindView(R.id.line_1)
    AlignTextView line1;
    @BindView(R.id.line_2)
    TextView line2;
    @BindView(R.id.line_3)
    TextView line3;
    @BindView(R.id.line_4)
    TextView line4;

    public HealthyManagerLine(Context context) {
        super(context);
        init(context, null);
    }

    public HealthyManagerLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HealthyManagerLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Read from lineKey in init; stays null when built without attributes, which the key view
     * shows as empty text.
     */
    private String mKey;

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.HealthyManagerLine);
            mKey = styledAttributes.getString(R.styleable.HealthyManagerLine_lineKey);
            styledAttributes.recycle();
        }
    }

    private void initView() {
        setLineType(TEXT_TYPE.NORMAL);
        line1.setText(mKey);
    }

    /**
     * Returns this so calls can be chained; it needs the bound views, which exist only after
     * onFinishInflate.
     */
    public HealthyManagerLine setLineValue(String value) {
        line3.setText(value);

        return this;
    }

    public TextView getLineItem4() {

        return line4;
    }

    public enum TEXT_TYPE {
        NORMAL,
        WARN
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflates the row layout into this view as parent and binds the four fields; the
        // constructors leave them null, so no setter works before this runs.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.include_item_line, this));

        initView();

    }

    public void setLineType(TEXT_TYPE type) {
        if (type == TEXT_TYPE.WARN) {
            // Warning style: red bold text on all four views and line4 made visible; NORMAL
            // reverses all three changes.
            line1.setTextColor(Color.parseColor("#F4090F"));
            line2.setTextColor(Color.parseColor("#F4090F"));
            line3.setTextColor(Color.parseColor("#F4090F"));
            line4.setTextColor(Color.parseColor("#F4090F"));

            line4.setVisibility(VISIBLE);

            line1.setTypeface(Typeface.DEFAULT_BOLD);
            line2.setTypeface(Typeface.DEFAULT_BOLD);
            line3.setTypeface(Typeface.DEFAULT_BOLD);
            line4.setTypeface(Typeface.DEFAULT_BOLD);

        } else if (type == TEXT_TYPE.NORMAL) {
            line1.setTextColor(Color.parseColor("#ff000000"));
            line2.setTextColor(Color.parseColor("#ff000000"));
            line3.setTextColor(Color.parseColor("#ff000000"));
            line4.setTextColor(Color.parseColor("#ff000000"));

            line4.setVisibility(GONE);

            line1.setTypeface(Typeface.DEFAULT);
            line2.setTypeface(Typeface.DEFAULT);
            line3.setTypeface(Typeface.DEFAULT);
            line4.setTypeface(Typeface.DEFAULT);
        }
    }
}
