/*
 * A LinearLayout that inflates the four count and four percentage text views into itself and shows
 * a BottomViewBean in them. Its text views exist only after onFinishInflate, which runs when the
 * view is inflated from XML, so setData must come after inflation.
 */
package com.sytevio.yydj.view.data_health;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;

public class DataHealthCardBottomView extends LinearLayout {

    @BindView(R.id.count_1)
    TextView count_1;
    @BindView(R.id.count_2)
    TextView count_2;
    @BindView(R.id.count_3)
    TextView count_3;
    @BindView(R.id.count_4)
    TextView count_4;

    @BindView(R.id.count_1_pct)
    TextView count_1_pct;
    @BindView(R.id.count_2_pct)
    TextView count_2_pct;
    @BindView(R.id.count_3_pct)
    TextView count_3_pct;
    @BindView(R.id.count_4_pct)
    TextView count_4_pct;

    public DataHealthCardBottomView(Context context) {
        super(context);
    }

    public DataHealthCardBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataHealthCardBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the layout's children here and returns this, so the
        // bind below looks up ids among the newly added children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.card_view_data_health_bottom, this);
        ButterKnife.bind(this, view);
    }

    public void setData(BottomViewBean data) {
        // A null bean leaves the current texts untouched; otherwise each of the eight strings goes
        // to the text view of the same name.
        if (data == null) {
            return;
        }
        count_1.setText(data.getCount_1());
        count_2.setText(data.getCount_2());
        count_3.setText(data.getCount_3());
        count_4.setText(data.getCount_4());

        count_1_pct.setText(data.getCount_1_pct());
        count_2_pct.setText(data.getCount_2_pct());
        count_3_pct.setText(data.getCount_3_pct());
        count_4_pct.setText(data.getCount_4_pct());
    }

}
