/*
 * A health card that shows a reading with an optional second value and unit, a tips line,
 * normal/abnormal or risk-level labels, a horizontal row of vertical progress bars, a trend line
 * chart, a sleep chart and a click hook. Attributes read by init are applied by initView once the
 * layout is inflated and bound. A card built in code does this in its one-argument constructor,
 * and a card inflated from XML does it in onFinishInflate. Callers then configure the card through
 * chained setters that write to the bound views, and mValues and mValues2 keep the raw strings
 * that the warning logic reads. Clicks on the card and on v_zhexiantu both reach the single
 * OnCardClickListener field.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataModel;
import com.sytevio.yydj.http.model.HealthShowHomeDataListVo;
import com.sytevio.yydj.view.chart.HomeCardLineChartConfig;
import com.sytevio.yydj.view.chart.SleepLineChartConfig;
import com.jaydenxiao.common.commonutils.ArithUtil;
import com.jaydenxiao.common.commonutils.CollectionUtil;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.TextFormatUtil;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ItemDataCardViewNew extends FrameLayout {

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title_unit)
    TextView titleUnit;
    @BindView(R.id.title_time)
    TextView titleTime;
    @BindView(R.id.title_tips)
    TextView title_tips;
    @BindView(R.id.values)
    TextView values;
    @BindView(R.id.values2)
    TextView values2;
    @BindView(R.id.values_unit)
    TextView valuesUnit;
    @BindView(R.id.values2_unit)
    TextView valuesUnit2;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.data_close)
    TextView dataClose;
    private int mDrawable;
    private String mTitle;
    private String mUnit;
    private String mUnit2;
    private String mValues;
    private String mValues2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.v_zhexiantu)
    View v_zhexiantu;
    private List<HealthShowHomeDataListVo> list_value = new ArrayList<>();
    /**
     * Created by the first setProgressValuesAndStyle call and reused by every later call.
     */
    private progressAdapter progressAdapter;
    public ItemDataCardViewNew(@NonNull Context context) {
        super(context);
        init(context, null);
        // Created in code, so onFinishInflate is not called and the layout is inflated here.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_data_card_view_new, this);
        ButterKnife.bind(this, inflate);
        initView();
    }


    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // recycle must follow the reads; without attrs every field stays 0 or null.
            final TypedArray mt = context.obtainStyledAttributes(attrs, R.styleable.ItemDataCardViewNew);
            // 0 when the android:src attribute is absent.
            mDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
            mTitle = mt.getString(R.styleable.ItemDataCardViewNew_cardNewTitle);
            mUnit = mt.getString(R.styleable.ItemDataCardViewNew_cardNewUnit);
            mUnit2 = mt.getString(R.styleable.ItemDataCardViewNew_cardNewUnit2);
            mValues = mt.getString(R.styleable.ItemDataCardViewNew_cardNewValues);
            mValues2 = mt.getString(R.styleable.ItemDataCardViewNew_cardNewValues2);

            mt.recycle();
        }
    }

    private void initView() {
        // With no attributes this sets resource 0 and null texts, so the card starts blank until
        // setters fill it.
        icon.setImageResource(mDrawable);
        titleUnit.setText(mTitle);
        valuesUnit.setText(mUnit);
        valuesUnit2.setText(mUnit2);
        values.setText(mValues);
        values2.setText(mValues2);
        // The type label starts with the health_data_tip string; the setAlarmWarn variants later
        // replace its text, colour and visibility.
        tv_type.setText(getContext().getString(R.string.health_data_tip));
    }

    public String getTitle() {
        return titleUnit.getText().toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only cards inflated from XML reach this point; the code constructor inflates on its own,
        // so each card inflates the layout once.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_data_card_view_new, this);
        ButterKnife.bind(this, inflate);

        initView();
    }

    public ItemDataCardViewNew setAlarmWarn() {
        // Only a null or empty value, "0" or "0.0" hides the label; any other value is marked
        // abnormal in red.
        if (TextUtils.isEmpty(mValues) || mValues.equals("0") || mValues.equals("0.0")) {
            tv_type.setVisibility(INVISIBLE);
        } else {
            tv_type.setVisibility(VISIBLE);
            tv_type.setText("异常");
            tv_type.setTextColor(getContext().getResources().getColor(R.color.red_D83838));

        }
        return this;
    }

    public ItemDataCardViewNew setAlarmWarn(int type) {
        // Type 2 shows the red abnormal label and 1 the green normal label; any other value, 0
        // included, hides the label while keeping its space.
        if (type == 2) {
            tv_type.setVisibility(VISIBLE);
            tv_type.setText("异常");
            tv_type.setTextColor(getContext().getResources().getColor(R.color.red_D83838));

        } else if (type == 1) {
            tv_type.setVisibility(VISIBLE);
            tv_type.setText("正常");
            tv_type.setTextColor(getContext().getResources().getColor(R.color.green_44DA92));

        } else {
            tv_type.setVisibility(INVISIBLE);

        }
        return this;
    }

    public ItemDataCardViewNew setAlarmWarnType1(int type) {
        // Maps a risk level to a label and a colour: 3 is high, 2 medium, 1 low and 0 normal; any
        // other value, such as -1 or 4, hides the label.
        if (type == 3) {
            tv_type.setVisibility(VISIBLE);
            tv_type.setText("高风险");
            tv_type.setTextColor(getContext().getResources().getColor(R.color.color_F45152));

        } else if (type == 2) {
            tv_type.setVisibility(VISIBLE);
            tv_type.setText("中风险");
            tv_type.setTextColor(getContext().getResources().getColor(R.color.color_F76B15));

        } else if (type == 1) {
            tv_type.setVisibility(VISIBLE);
            tv_type.setText("低风险");
            tv_type.setTextColor(getContext().getResources().getColor(R.color.color_FFD85D));

        } else if (type == 0) {
            tv_type.setVisibility(VISIBLE);
            tv_type.setText("正常");
            tv_type.setTextColor(getContext().getResources().getColor(R.color.color_0FC396));

        } else {
            tv_type.setVisibility(INVISIBLE);

        }
        return this;
    }

    public ItemDataCardViewNew setAlarmWarn(Integer alarmCofig, Integer index) {
        // A null config leaves the label untouched.
        if (alarmCofig == null) {
            return this;
        }
        if (TextUtils.isEmpty(mValues) || mValues.equals("0") || mValues.equals("0.0")) {
            tv_type.setVisibility(INVISIBLE);
        } else {
            tv_type.setVisibility(VISIBLE);
            // the bit at position index marks this item as abnormal
            boolean checkedFirst = (alarmCofig & 1 << index) != 0;
            // Example: alarmCofig 6 is binary 110, so index 1 or 2 gives red abnormal text and
            // index 0 gives green normal text.
            if (checkedFirst) {
                tv_type.setText("异常");
                tv_type.setTextColor(getContext().getResources().getColor(R.color.red_D83838));
            } else {
                tv_type.setText("正常");
                tv_type.setTextColor(getContext().getResources().getColor(R.color.green_44DA92));
            }

        }
        return this;
    }


    public void setFunClose() {
        dataClose.setVisibility(VISIBLE);
    }

    public void setFunOpen() {
        dataClose.setVisibility(GONE);
    }

    public ItemDataCardViewNew setIcon(int resId) {
        showIcon(true);
        return this;
    }

    public ItemDataCardViewNew setTips(String tips) {

        // Null or empty tips leave the tips view as it was, so an earlier tip stays visible.
        if (!TextUtils.isEmpty(tips)) {
            title_tips.setVisibility(VISIBLE);
            title_tips.setText(tips);
        }
        return this;
    }

    public ItemDataCardViewNew setTitle(String titleS) {

        // A null or empty title keeps the title already shown, such as the one from attributes.
        if (!TextUtils.isEmpty(titleS)) {
            titleUnit.setText(titleS);
        }
        return this;
    }

    public ItemDataCardViewNew setTime(String time, String tempS) {
        // With no time, a non-empty tempS is shown as it is; otherwise the "暂无数据" placeholder
        // appears.
        if (!TextUtils.isEmpty(time)) {
            String substring = TextFormatUtil.format(time);
            titleTime.setText(substring);
        } else {
            titleTime.setText(TextUtils.isEmpty(tempS) ? "暂无数据" : tempS);
        }
        return this;
    }

    public ItemDataCardViewNew setValue(String values) {
        // Kept in mValues so that setAlarmWarn evaluates the newest value.
        this.mValues = values;
        this.values.setText(values);
        return this;
    }
    public ItemDataCardViewNew setValue2(String values) {
        this.mValues2 = values;
        this.values2.setText(values);
        // The second value and its unit become visible only once this is called.
        valuesUnit2.setVisibility(VISIBLE);
        values2.setVisibility(VISIBLE);
        return this;
    }

    public ItemDataCardViewNew showIcon(boolean isAi) {

        return this;
    }

    public ItemDataCardViewNew setProgressValuesAndStyle(List<HealthShowHomeDataListVo> dataList, @DrawableRes int style) {
        // The first call wraps dataList in the adapter and sets up a horizontal
        // LinearLayoutManager; later calls reuse the adapter and only swap the data and style.
        if (progressAdapter == null){
            progressAdapter = new progressAdapter(dataList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(progressAdapter);
        }
        // pad the list with empty bars up to ten entries
        int missing = 10 - dataList.size();
        // The padding goes into the caller's own list, so that list must be mutable. With 3
        // entries, 7 zero-progress items are appended; with 10 or more, missing is 0 or negative
        // and nothing is added.
        for (int i = 0; i < missing; i++) {
            HealthShowHomeDataListVo progress = new HealthShowHomeDataListVo();
            progress.setProgress(0);
            dataList.add(progress);
        }
        recyclerView.setVisibility(CollectionUtil.isEmpty(dataList) || dataList.size()<=0? GONE : VISIBLE);
        // The style is set before the new data, so the rows bound after setNewInstance use it;
        // notifyDataSetChanged then redraws every row.
        progressAdapter.setStyle(style);
        progressAdapter.setNewInstance(dataList);
        progressAdapter.notifyDataSetChanged();
        return this;
    }

    public ItemDataCardViewNew setValuesUnit(String values) {

        if (!TextUtils.isEmpty(values)) {
            // The unit text is passed through TextFormatUtil.format; a null or empty unit keeps
            // the previous one.
            String substring = TextFormatUtil.format(values);
            valuesUnit.setText(substring);
        }
        return this;
    }
    public ItemDataCardViewNew setValues2Unit(String values) {

        if (!TextUtils.isEmpty(values)) {
            String substring = TextFormatUtil.format(values);
            valuesUnit2.setText(substring);
        }
        return this;
    }

    @BindView(R.id.line_chart_home)
    LineChart line_chart_home;

    public ItemDataCardViewNew setLineChart(List<Float> values, String unit) {
        // An empty list hides the chart, but the chart config still runs with zero points.
        line_chart_home.setVisibility(CollectionUtil.isEmpty(values) ? View.GONE : VISIBLE);
        ArrayList<ChartDataModel> chartDataModels = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            // Each value's index becomes its x position and the value its y, and every point
            // carries the same fixed label.
            ChartDataModel chartDataModel = new ChartDataModel(i, values.get(i), "横坐标值");
            chartDataModels.add(chartDataModel);
        }
        initChartData(chartDataModels, unit);
        return this;
    }

    private void initChartData(ArrayList<ChartDataModel> chartDataModels,String unit) {
        // Each call builds a new HomeCardLineChartConfig sized to the point count, then hands it
        // the points and the unit.
        HomeCardLineChartConfig chartLine = new HomeCardLineChartConfig(
                getContext(),
                line_chart_home,
                chartDataModels.size());
        chartLine.setData(chartDataModels,unit);
    }

    @BindView(R.id.line_chart_sleep)
    LineChart bar_chart_sleep;
    private void initBarChartData(float deep,float light,float clear) {
        SleepLineChartConfig lineChatConfig = new SleepLineChartConfig(
                getContext(),bar_chart_sleep
        );
        lineChatConfig.setData(deep,light,clear);
    }

    public ItemDataCardViewNew setSleepBarChart(float deep, float light, float clear) {
        // The chart shows if any of the three durations is positive; when all are zero or negative
        // it is hidden, though its data is still set.
        bar_chart_sleep.setVisibility((deep > 0 || light > 0||clear > 0)? VISIBLE : GONE);
        initBarChartData(deep,light,clear);
        return this;
    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    public interface OnCardClickListener {
        void onCardClick();
    }

    /**
     * Read at click time, so the listener can be set before or after setClick.
     */
    OnCardClickListener onCardClickListener;
    public ItemDataCardViewNew setClick() {

        // The card and v_zhexiantu each get their own handler forwarding to the same listener;
        // calling setClick again replaces both.
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onCardClickListener != null){
                    onCardClickListener.onCardClick();
                }
            }
        });
        v_zhexiantu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onCardClickListener != null){
                    onCardClickListener.onCardClick();
                }
            }
        });
        return this;
    }
    public ItemDataCardViewNew setPicRes(@DrawableRes int res) {

            // The icon is always made visible before its image is set.
            icon.setVisibility(VISIBLE);
            icon.setImageResource(res);

        return this;
    }
    public ItemDataCardViewNew setBackgroundRes(@DrawableRes int res) {

        // Applies to rl_all, the bound inner layout, not to the card itself.
        rl_all.setBackgroundResource(res);

        return this;
    }
    public ItemDataCardViewNew setFunClose(boolean flag) {
        // true shows the close marker; false removes it with GONE.
        dataClose.setVisibility(flag ? VISIBLE : GONE);
        return this;
    }

    /**
     * This constructor only reads attributes; inflating and binding follow in onFinishInflate.
     */
    public ItemDataCardViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemDataCardViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * Each row shows the item's type as text and a vertical ProgressBar, and the row width splits
     * half the screen across all items. style holds a layer-list drawable id, and 0 keeps the
     * layout's own drawable. As an inner class it is created from the card.
     */
    public class progressAdapter extends BaseQuickAdapter<HealthShowHomeDataListVo, BaseViewHolder> implements LoadMoreModule {
        @DrawableRes
        private int style;

        public progressAdapter(@Nullable List<HealthShowHomeDataListVo> data) {
            super(R.layout.item_progress_value, data);
        }

        public void setStyle(@DrawableRes int style) {
            this.style = style;
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        protected void convert(@NonNull BaseViewHolder helper, HealthShowHomeDataListVo item) {

            // Appending "" passes the type to setText as text.
            helper.setText(R.id.tv, item.getType()+"");
            LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_parent);
            // item width: (half the screen width - 48dp) shared by all bars
            String value = ArithUtil.divide(ArithUtil.subtract(ArithUtil.divide(DisplayUtil.getScreenWidth(getContext()) + "", "2"), DisplayUtil.dpToPx(48.0F) + ""), getData().size() + "");
            // Example: on a 1080px screen where 48dp is 144px, (540 - 144) / 10 = 39.6, cut to 39
            // px per bar. getData counts the padded list, so ten entries give ten equal slots.
            int i = (int) Double.parseDouble(value);
            ll_parent.getLayoutParams().width = i;
            ProgressBar pb_vertical = (ProgressBar) helper.getView(R.id.pb_vertical);
            // The drawable must be a LayerDrawable or the cast throws; 0 leaves the default
            // progress drawable.
            if (style != 0) {
                LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), style);
                pb_vertical.setProgressDrawable(drawable);
            }
            // The animated setProgress overload needs API 24, hence the RequiresApi mark on
            // convert.
            pb_vertical.setProgress(item.getProgress(), true);
        }
    }
}
