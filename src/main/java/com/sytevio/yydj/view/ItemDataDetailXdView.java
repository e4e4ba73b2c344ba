/*
 * Shows one labelled reading with its unit, a status note and a reference line, filled first from
 * XML attributes and then from chained setters. The constructors only read the title, unit and
 * value attributes into strings. The child views exist only after onFinishInflate inflates the
 * layout into this view, binds the fields and copies those strings in. The setters need that step
 * to have run, and each returns this so calls can chain.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;

public class ItemDataDetailXdView extends FrameLayout {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.values)
    TextView values;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.normal)
    TextView normal;
    @BindView(R.id.cankao)
    TextView cankao;

    /**
     * Attribute values kept until the child views exist; mValues is also replaced by setValue and
     * read by setNormal.
     */
    private String mTitle, mUnit, mValues;


    public ItemDataDetailXdView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ItemDataDetailXdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public ItemDataDetailXdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * Without attrs the title, unit and values stay null and the text views show no text.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // getString returns null for any of the three attributes left unset in XML.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemDataDetailXdView);
            mTitle = array.getString(R.styleable.ItemDataDetailXdView_xdTitle);
            mUnit = array.getString(R.styleable.ItemDataDetailXdView_xdUnit);
            mValues = array.getString(R.styleable.ItemDataDetailXdView_xdValues);

            // Recycled once the three strings are copied out, since the TypedArray is not read
            // again.
            array.recycle();
        }
    }


private void initView(){
    title.setText(mTitle);
    unit.setText(mUnit);
    values.setText(mValues);

}
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // inflate with this as root attaches the layout's children to this view and returns this,
        // so ButterKnife searches the whole view for the ids.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.data_detail_xindian_item, this));
        // Must run after binding, because it writes into the text views that binding assigns.
        initView();
    }


    /**
     * Writes the reference text straight to the view; it is not kept in a field.
     */
    public ItemDataDetailXdView setCankao(String text) {
        cankao.setText(text);
        return this;
    }

    // 大于0偏高，小于0偏低，等于0正常（数值为"--"时视为未测量）
    public ItemDataDetailXdView setNormal(int i) {
        // The three checks are exclusive, and each sets both text and colour, so a later call
        // fully replaces the state left by an earlier one.
        if (i > 0) {
            normal.setText("（偏高）");
            normal.setTextColor(getResources().getColor(R.color.cd52020));
        }
        if (i < 0) {
            normal.setText("（偏低）");
            normal.setTextColor(getResources().getColor(R.color.c29cb18));
        }
        if (i == 0) {
            normal.setTextColor(getResources().getColor(R.color.c666666));
            // Tests the last value from the attribute or setValue, so setValue("--") must come
            // before setNormal(0) to get the not-measured text; a null value gives the normal
            // text.
            if ("--".equals(mValues)) {
                normal.setText("（未测量）");
            } else {
                normal.setText("（正常）");
            }
        }
        return this;
    }

    public ItemDataDetailXdView setValue(String value) {
        // Kept as well as shown, because setNormal reads it.
        this.mValues = value;
        values.setText(value);
        return this;
    }
}
