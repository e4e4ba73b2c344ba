/*
 * Bottom row of the sleep card. Once XML inflation finishes, it inflates its own layout into
 * itself and binds three text views. It then shows a title, a description and a coloured status
 * word chosen from an integer code. setData works only after onFinishInflate has run, because the
 * text fields are null until then.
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

public class DataHealthSleepBottomView extends LinearLayout {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.status)
    TextView status;

    public DataHealthSleepBottomView(Context context) {
        super(context);
    }

    public DataHealthSleepBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataHealthSleepBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as the root attaches the inflated views as children of this view, and
        // inflate returns this view. That is why the bind call below finds title, desc and status
        // among its own children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.card_view_data_health_sleep_bottom, this);
        ButterKnife.bind(this, inflate);
    }

    /**
     * typeStatus 1 shows 偏低 in color_ffc840, and 2 shows 偏高 in color_ff4646. 0 clears the text but
     * keeps whatever colour was set before. Any other value leaves both the status text and its
     * colour unchanged.
     */
    public void setData(String titleText,String descText, int typeStatus) {
        title.setText(titleText);
        desc.setText(descText);
        switch (typeStatus){
            case 0:
                this.status.setText("");
                break;
            case 1:
                this.status.setText("偏低");
                status.setTextColor(getContext().getResources().getColor(R.color.color_ffc840));
                break;
            case 2:
                this.status.setText("偏高");
                status.setTextColor(getContext().getResources().getColor(R.color.color_ff4646));
                break;
        }
    }
}
