/*
 * Combines a line chart, a seek bar under it and a row of up to seven hour labels into one view,
 * whose behaviour depends on an integer mode read from XML attributes. The mode picks one
 * BaseLineChartConfig implementation, which parses the data and highlights points on the chart;
 * this view only passes data to it and relays seek-bar progress. The index array of minute offsets
 * is the shared scale: its last value becomes the maximum of both the chart config and the seek
 * bar. Its entries also set the label texts and the sections used to lift labels as the thumb
 * moves.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataNewModel;
import com.sytevio.yydj.http.model.ChartDataSleepModelList;
import com.jaydenxiao.common.commonutils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SeekLineChartView extends LinearLayout {
    @BindView(R.id.data_chart)
    LineChart chart;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.label_name)
    TextView label_name;
    @BindViews({R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7})
    List<TextView> textViewList;
    /**
     * Set only in initView, and every data and progress call goes through it, so initView must
     * have run before setData, setSleepData or any progress change.
     */
    private BaseLineChartConfig lineChartConfig;
    private int lineColor = R.color.char_line_f24;
    private int cycleColor = R.color.char_line_f24;
    private int fillDrawable = R.drawable.chart_fill_drawable_f24444;
    private String leftTopLabelName;
    /**
     * 0 builds DataLineChartConfig, 1 ThreeDataLineChartConfig, 2 SleepDataLineChartConfig and 3
     * DataLineChartAIConfig; only 2 accepts setSleepData, and the others accept setData.
     */
    private int mode = 0;
    private int progress = 0;
    private final int[] colors = new int[]{R.color.char_line_22b0df, R.color.char_line_f24, R.color.char_line_fb872c};
    /**
     * Minute offsets of the tick labels, four hours apart over a day; the last entry is the seek
     * range, and setSleepData can replace the whole array.
     */
    private int[] index = new int[]{0, 240, 480, 720, 960, 1200, 1440};

    /**
     * No attributes exist on this path, so the defaults hold; the layout is inflated and bound
     * here because onFinishInflate runs only after XML inflation.
     */
    public SeekLineChartView(Context context) {
        super(context);
        init(context, null);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.seek_line_chart_view, this);
        ButterKnife.bind(this, view);
        initView();
    }


    /**
     * The attribute constructors only read attributes; the layout is inflated and configured later
     * in onFinishInflate.
     */
    public SeekLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public SeekLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Resource ids from attributes replace the defaults only when present; an absent label name
     * stays null and an absent mode becomes 0. The TypedArray is recycled once read.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeekLineChartView);
            fillDrawable = ta.getResourceId(R.styleable.SeekLineChartView_seekFillDrawable, fillDrawable);
            lineColor = ta.getResourceId(R.styleable.SeekLineChartView_seekLineColor, lineColor);
            cycleColor = ta.getResourceId(R.styleable.SeekLineChartView_seekCycleColor, cycleColor);
            leftTopLabelName = ta.getString(R.styleable.SeekLineChartView_seekLeftTopLabelName);
            mode = ta.getInt(R.styleable.SeekLineChartView_seekMode, 0);
            ta.recycle();
        }
    }

    /**
     * Builds a fresh chart config for the current mode and colours, wires the seek bar to it and
     * schedules the layout pass; each call replaces the config and drops its data.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        if (mode == 0) {
            lineChartConfig = new DataLineChartConfig(getContext(), chart, lineColor, cycleColor, fillDrawable);
        } else if (mode == 1) {
            lineChartConfig = new ThreeDataLineChartConfig(getContext(), chart, colors);
        } else if (mode == 2) {
            lineChartConfig = new SleepDataLineChartConfig(getContext(), chart);
        } else if (mode == 3) {
            lineChartConfig = new DataLineChartAIConfig(getContext(), chart, lineColor, cycleColor, fillDrawable);
        }

        // The new config starts with an empty list, so no series shows until setData or
        // setSleepData is called.
        lineChartConfig.setData(new ArrayList());
        label_name.setText(leftTopLabelName);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is kept so measureChartView can reapply the same position after the
                // scale or layout changes.
                progress = i;
                lineChartConfig.selectProgress(i);
                moveTextViewsAccordingToProgress(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Delayed so the label views have been laid out, because measureChartView reads their
        // widths, which are zero before layout.
        ll_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                measureChartView();
            }
        }, 100);
    }

    /**
     * Aligns the seek-bar track with the chart plot area: left padding is the width the left axis
     * needs, right padding a fixed 24 dp. The label row gets the same paddings minus half a label
     * width, so each label is centred on its tick.
     */
    private void measureChartView() {


        //如何让seekbar对应位置在当前view里面   思路 根据view的左右边缘 则seekbar左偏移view的左边为 lineChart左到最底的宽度   右偏移view的右边距为 lineChart右到底的宽度

        int mxxx = index[index.length - 1];//得到最大的index
        // Both ranges come from the last index, so progress is in the same minute units as the
        // chart's x values.
        lineChartConfig.setMax(mxxx);
        seekBar.setMax(mxxx);
        int paddingLeft = Math.round(chart.getAxisLeft().getRequiredWidthSpace(new Paint()));// padding左
        int paddingRight = DisplayUtil.dp2px(getContext(), 24);//  padding右
        seekBar.setPadding(paddingLeft, 0, paddingRight, 0);
        // Half the thumb width keeps the thumb centre, not its edge, on the progress point at both
        // ends.
        seekBar.setThumbOffset(seekBar.getThumb().getIntrinsicWidth() / 2);//设置偏移位置
        int width = 0;
        if (index.length > 0) {
            int llPaddingLeft = paddingLeft - textViewList.get(0).getWidth() / 2;//左内边距是 图表左到底的距离 - view宽的一半
            int llPaddingRight = paddingRight - textViewList.get(0).getWidth() / 2;// 右内边距是 图表右到底的距离 - view宽的一半
            width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;//屏幕宽
            // Example: with a 1080 px screen, paddings of 60 and 72, and labels 40 px wide, the
            // row paddings are 40 and 52, totalWidth is 948 and margin is 948/6 = 158. The row is
            // sized to the full screen width, not this view's width.
            int totalWidth = width - llPaddingLeft - llPaddingRight - textViewList.get(0).getWidth(); // 总宽度减去padding和其中一个view的宽
            int margin = totalWidth / (index.length - 1);// 设置view的左外边距 为 中间空余的距离除去 part个数-1
            ll_text.setPadding(llPaddingLeft, 0, llPaddingRight, 0);//  设置内边距
            ll_text.getLayoutParams().width = width;//设置view的宽为屏幕的全宽
            for (int i = 0; i < textViewList.size(); i++) {
                String text = "";
                if (index.length > i) {
                    // Sleep mode starts the day at 21:00: offset 0 gives 1260/60 = 21, shown as
                    // "21", and offset 240 gives 25, wrapped to "01". Otherwise 720 gives "12" and
                    // 1440 gives "24", because only values above 24 wrap.
                    int base = mode == 2 ? 21 * 60 : 0;
                    int v = (index[i] + base) / 60;
                    if (v > 24) {
                        v -= 24;
                    }
                    text = (v < 10 ? "0" + v : v) + "";
                }
                textViewList.get(i).setText(text);
                // Labels beyond the index array are emptied and hidden, so a shorter index shows
                // fewer ticks.
                textViewList.get(i).setVisibility(index.length - 1 >= i ? VISIBLE : GONE);

                LinearLayout.LayoutParams layoutParams = (LayoutParams) textViewList.get(i).getLayoutParams();

                // The first label sits at the row padding; each later one is 158 - 40 = 118 px
                // from the previous in the example above.
                layoutParams.setMargins(i == 0 || index.length - 1 < i ? 0 : (margin - textViewList.get(0).getWidth()), 0, 0, 0);
                textViewList.get(i).setLayoutParams(layoutParams);

            }

        }
        // Re-selects the kept progress so the highlight and the label lift match the new scale and
        // data.
        lineChartConfig.selectProgress(progress);
        moveTextViewsAccordingToProgress(progress);
    }

    /**
     * Lifts the two labels around the thumb by up to 6 dp, shifting the lift from the lower label
     * to the upper one as progress rises. All labels are reset first. A value on a boundary
     * belongs to the earlier section, and a value outside every section leaves section 0.
     */
    private void moveTextViewsAccordingToProgress(int progress) {
        int PIXELS_MOVEMENT = DisplayUtil.dp2px(getContext(), 6) * -1;
        int section = 0;
        for (int i = 0; i < index.length - 1; i++) {
            if (progress >= index[i] && progress <= index[i + 1]) {
                section = i;
                break;
            }
        }

        for (TextView label : textViewList) {
            label.setTranslationY(0);
        }

        // Example with the default index: progress 300 lies in section 1 (240 to 480), fraction
        // 60/240 = 0.25, so label 1 rises 4.5 dp and label 2 rises 1.5 dp.
        float progressInSection = (float) (progress - index[section]) / (index[section + 1] - index[section]);
        textViewList.get(section).setTranslationY(PIXELS_MOVEMENT * (1 - progressInSection));
        if (section + 1 < index.length)
            textViewList.get(section + 1).setTranslationY(PIXELS_MOVEMENT * progressInSection);
    }

    /**
     * Attributes were read in the constructor, so mode and colours are known before initView
     * builds the config.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.seek_line_chart_view, this);
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Rebuilding the config drops any data already shown.
     */
    public void setColor(int lineColor, int cycleColor, int fillDrawable) {
        this.lineColor = lineColor;
        this.cycleColor = cycleColor;
        this.fillDrawable = fillDrawable;
        initView();
    }

    /**
     * Ignored in sleep mode; re-measures so the highlight follows the new data.
     */
    public void setData(List<ChartDataNewModel> data) {
        if (mode == 0 || mode == 1 || mode == 3) {
            lineChartConfig.setData(data);
            measureChartView();
        }

    }

    /**
     * Ignored unless mode is 2; the new index changes the seek range, the label count and the
     * label texts in the measureChartView that follows.
     */
    public void setSleepData(List<ChartDataSleepModelList> data, int[] index) {
        if (mode == 2) {
            this.index = index;
            lineChartConfig.setData(data);
            measureChartView();
        }

    }

}
