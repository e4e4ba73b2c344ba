/*
 * Shows one ECG record passed in through the launching Intent as a score with a progress bar, six
 * measurement rows, a waveform chart and a list of analysis items. initView sets up the back
 * button and an empty list adapter, reads the serialized record, then calls initData, which fills
 * every view from it. Without a record the screen falls back to placeholder rows and an analysis
 * list with titles only. The record's JSON text supplies the suggestion text and decides which
 * analysis items are flagged, while its comma-separated signal feeds the chart.
 */
package com.sytevio.yydj.ui.main_activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.blankj.utilcode.util.GsonUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.http.model.ChartDataModel;
import com.sytevio.yydj.http.model.DataDetailEcgModel;
import com.sytevio.yydj.http.model.XindianModel;
import com.sytevio.yydj.ui.adapter.XinDianAdapter;
import com.sytevio.yydj.view.ItemDataDetailXdView;
import com.sytevio.yydj.view.chart.XindianDetailLineChartConfig;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电
 */
public class DataXindianDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.data_chart)
    LineChart dataChart;
    @BindView(R.id.chart_no_data)
    RelativeLayout chartNoDataContent;
    @BindView(R.id.tv_xindian)
    TextView tv_xindian;
    @BindView(R.id.bingzheng)
    TextView bingzheng;
    @BindView(R.id.tv_Time)
    TextView tv_Time;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * getItemView reads this list by each ITEM_XINDIAN_INDEX value's getIndex(), so the order of
     * ids here decides which row each measurement lands in.
     */
    @BindViews({R.id.xinlv, R.id.qtc, R.id.pbo, R.id.pr, R.id.qrs, R.id.qt,})
    List<ItemDataDetailXdView> itemDataDetailXdViews;

    private XinDianAdapter adapter;
    /**
     * Set once in initView from the Intent extra and null when the extra is absent; initData
     * branches on it.
     */
    private DataDetailEcgModel ecgModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_xindian_detail;
    }

    @Override
    public void initPresenter() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XinDianAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        if (getIntent() != null) {
            ecgModel = (DataDetailEcgModel) getIntent().getSerializableExtra("xinDainItem");
        }

        // Must run after the adapter is attached, because both initData branches end in
        // adapter.setData through bindAnalysisItems.
        initData();

    }

    private void initData() {
        // The no-data overlay is shown only when there is no record; showWaveform hides it again
        // once the signal is split.
        chartNoDataContent.setVisibility(ecgModel == null ? View.VISIBLE : View.GONE);
        if (ecgModel == null) {
            showNoData();
            resetIndexViews();
            return;
        }

        tv_Time.setText(ecgModel.getCreateTime());
        tv_xindian.setText(ecgModel.getRawEcg() + "分");

        DataDetailEcgModel.RawEcg rawEcg = null;
        if (ecgModel.getRawEcgJson() == null && "".equals(ecgModel.getRawEcgJson())) {
        } else {
            // The parsed RawEcg is used only for its action suggestion; the suggestion text is
            // left empty when the result is null.
            rawEcg = GsonUtils.fromJson(ecgModel.getRawEcgJson(), DataDetailEcgModel.RawEcg.class);
        }

        bingzheng.setText(rawEcg != null ? rawEcg.getActionSuggestion() : "");
        progress.setProgress(ecgModel.getRawEcg());

        bindIndexViews(ecgModel);
        // Runs before the JSON null check, so the chart is drawn even when the record has no
        // analysis JSON.
        showWaveform(ecgModel.getRawDigitalEcgSignal());

        // With no JSON, the analysis list shows titles only, without warning flags or keyword
        // URLs.
        if (ecgModel.getRawEcgJson() == null) {
            showNoData();
            return;
        }

        bindAnalysisItems(ecgModel.getRawEcgJson());
    }

    /**
     * index.getIndex() must be in the range 0 to 5 to match the six bound views; otherwise get
     * throws IndexOutOfBoundsException.
     */
    private ItemDataDetailXdView getItemView(PublicEnumData.ITEM_XINDIAN_INDEX index) {
        return itemDataDetailXdViews.get(index.getIndex());
    }

    /**
     * 绘制折线
     */
    private void drawChart(ArrayList<ChartDataModel> chartDataModels) {
        // The config receives the point count as well as the points themselves.
        new XindianDetailLineChartConfig(DataXindianDetailActivity.this, dataChart, chartDataModels.size()).setData(chartDataModels);


    }

    private void showNoData() {
        bindAnalysisItems("");
    }

    /**
     * Builds one row per ITEM_FENXI_INDEX constant, in enum order. If the text is non-empty, a row
     * gets warning 1 when the text contains the constant's name and 2 otherwise, plus a URL
     * carrying the constant's type as the keyword. Matching is a plain substring search, so a name
     * that appears inside a longer key also counts as a match. If the text is empty, only the
     * title is set.
     */
    private void bindAnalysisItems(String rawEcgJson) {
        List<XindianModel> models = new ArrayList<>();

        for (PublicEnumData.ITEM_FENXI_INDEX index : PublicEnumData.ITEM_FENXI_INDEX.values()) {
            XindianModel model = new XindianModel();
            model.setTitle(index.getName());

            if (!"".equals(rawEcgJson)) {
                model.setWarning(rawEcgJson.contains(index.name()) ? 1 : 2);
                model.setUrl("?keyword=" + index.getType());
            }

            models.add(model);

        }

        adapter.setData(models);
    }

    /**
     * Placeholder state for a missing record: every value becomes "--", normal becomes 0, and the
     * score and progress bar are cleared as well.
     */
    private void resetIndexViews() {
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.HR).setValue("--").setCankao("").setNormal(0);
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.QTC).setValue("--").setCankao("参考值：小于0ms").setNormal(0);
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.PBO).setValue("--").setCankao("参考值：小于0ms").setNormal(0);
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.PR).setValue("--").setCankao("参考值：0ms～0ms").setNormal(0);
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.QRS).setValue("--").setCankao("参考值：0ms～0ms").setNormal(0);
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.QT).setValue("--").setCankao("参考值：0ms～0ms").setNormal(0);

        tv_xindian.setText("--" + "分");
        progress.setProgress(0);
    }

    /**
     * Each row gets its value, its reference text and its normal flag from the matching getters.
     * For QT, the lower bound goes through intValue(), so it is shown without a fraction.
     */
    private void bindIndexViews(DataDetailEcgModel ecgModel) {
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.HR).setValue(ecgModel.getAvgHr() + "").setCankao("").setNormal(ecgModel.getAvgHrWarning());
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.QTC).setValue(ecgModel.getAvgQtc() + "").setCankao("参考值：小于" + ecgModel.getAvgQtcValue() + "ms").setNormal(ecgModel.getAvgQtcWarning());
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.PBO).setValue(ecgModel.getAvgP() + "").setCankao("参考值：小于" + ecgModel.getAvgPValue() + "ms").setNormal(ecgModel.getAvgPWarning());
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.PR).setValue(ecgModel.getAvgPrIntervals() + "").setCankao("参考值：" + ecgModel.getAvgPrIntervalsLow() + "ms～" + ecgModel.getAvgPrIntervalsHigh() + "ms").setNormal(ecgModel.getAvgPrIntervalsWarning());
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.QRS).setValue(ecgModel.getAvgQrs() + "").setCankao("参考值：" + ecgModel.getAvgQrsLow() + "ms～" + ecgModel.getAvgQrsHigh() + "ms").setNormal(ecgModel.getAvgQrsWarning());
        getItemView(PublicEnumData.ITEM_XINDIAN_INDEX.QT).setValue(ecgModel.getAvgQt() + "").setCankao("参考值：" + ecgModel.getAvgQtLow().intValue() + "ms～" + ecgModel.getAvgQtHigh() + "ms").setNormal(ecgModel.getAvgQtWarning());
    }

    /**
     * Example: 250 comma-separated samples give points x=0 to 49, labelled "0" to "49", taken from
     * samples 200 to 249. With 200 or fewer samples the list is empty, yet the overlay is still
     * hidden and drawChart still runs. A token that is not a number makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void showWaveform(String waveform) {
        ArrayList<ChartDataModel> modelArrayList = new ArrayList<>();

        String[] ecgWaveform = waveform.split(",");
        if (ecgWaveform.length <= 0) {
            return;
        }
        chartNoDataContent.setVisibility(View.GONE);
        for (int i = 0; i < ecgWaveform.length; i++) {
            if (i >= 200) {// 跳过前200个采样点
                modelArrayList.add(new ChartDataModel(i - 200, Float.parseFloat(ecgWaveform[i]), (i - 200) + ""));
            }
        }

        drawChart(modelArrayList);
    }
}
