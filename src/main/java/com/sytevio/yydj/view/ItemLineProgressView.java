/*
 * Compares a current and a previous reading as two coloured progress bars, with a trend arrow and
 * sentence. The one constructor reads the title, a period word and a colour from XML attributes.
 * It then inflates and binds the layout at once, so the bars can be used as soon as the view is
 * built. setProgress feeds both bars and derives the trend from their difference.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.line_progress.LineProgress;

public class ItemLineProgressView extends FrameLayout {
    @BindView(R.id.iv_trend)
    ImageView iv_trend;
    @BindView(R.id.tv_trend)
    TextView tv_trend;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.now)
    LineProgress now;
    @BindView(R.id.last)
    LineProgress last;
    @BindView(R.id.now_title)
    TextView now_title;
    @BindView(R.id.last_title)
    TextView last_title;
    /**
     * type is the period word placed after the 上 and 本 prefixes in the two bar labels.
     */
    private String mTitle,type;

    private int color;

    public ItemLineProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        initView();

    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemLineProgressView);
        mTitle = array.getString(R.styleable.ItemLineProgressView_lineProgressTitle);
        type = array.getString(R.styleable.ItemLineProgressView_lineProgressType);
        // Falls back to the opaque colour 0xFF31C38B when the attribute is absent; both bars get
        // the same colour.
        color = array.getColor(R.styleable.ItemLineProgressView_lineProgressColor, 0xFF31C38B);
        array.recycle();
    }


    private void initView() {
        // inflate with this as root returns this, so binding searches the whole view, including
        // the inflated children.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.item_line_progress, this));
    last_title.setText("上"+type);
    now_title.setText("本"+type);
        title.setText(mTitle);
        now.setColor(color);
        last.setColor(color);
    }

    private void setTrend(Float trend) {
        // Any nonzero difference shows the arrow, green up for a rise and red down for a fall,
        // while zero hides it. For example, setProgress(0.6f, 0.4f) gives about 0.2, so a rise.
        if (trend != 0) {
            iv_trend.setVisibility(VISIBLE);
            iv_trend.setImageResource(trend > 0 ? R.mipmap.icon_up_green : R.mipmap.icon_down_red);
            tv_trend.setText(trend > 0 ? "本周与上周对比上升趋势" : "本周与上周对比下降趋势");
        } else {
            iv_trend.setVisibility(GONE);
            tv_trend.setText("本周与上周对比无变化");
        }
    }


    public ItemLineProgressView setProgress(Float now, Float last) {
        this.now.setProgress(now);
        this.last.setProgress(last);
        // The trend is taken from the raw arguments after both bars are set, as the current value
        // minus the previous one.
        setTrend(now - last);
        return this;
    }
}
