/*
 * A card that takes an icon resource, a title and a value from its XML attributes during
 * construction. When XML inflation finishes, it inflates its item layout into itself, binds the
 * child views and shows the stored values. The constructors only fill the three fields, and the
 * views stay null until onFinishInflate binds them, so initView must run after binding.
 */
package com.sytevio.yydj.view.fun_tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;

public class ItemItemMeasureCardView extends CardView {
    private   int mDrawable;
    private  String mTitle;
    private  String mValues;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.more)
    ImageView more;


    public ItemItemMeasureCardView(@NonNull Context context) {
        super(context);
        init(context,null);
    }
    private void init(Context context, AttributeSet attrs){
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemMeasureCard);
            // Read as a resource id in the android namespace rather than through the styleable; it
            // is 0 when src is absent.
            mDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android","src",0);
            mTitle =typedArray.getString(R.styleable.ItemMeasureCard_measureTitle);
            mValues = typedArray.getString(R.styleable.ItemMeasureCard_measureValues);
            typedArray.recycle();
        }
    }
    private void initView(){
        icon.setImageResource(mDrawable);
        title.setText(mTitle);
        value.setText(mValues);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the layout's views to the card and returns the card
        // itself, so binding searches the card's own children.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.item_measure_card,this));
        initView();
    }

    public ItemItemMeasureCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ItemItemMeasureCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
}
