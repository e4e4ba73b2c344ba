/*
 * Fills a test screen with sample data: a title bar, a set of health data cards and a line chart.
 * initView sets the title and then calls initData, which builds one list of ten sample progress
 * entries and gives it to six cards, gives one card an empty list, and changes the image or
 * background of two others. It then makes thirty random chart points and passes them to drawChart,
 * which hands them to HomeCardLineChartConfig together with dataChart. Cards are reached through
 * getItemCardView, which depends on the order of the bound card list. Tapping tv1 opens a confirm
 * dialog whose positive button shows a toast.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.PublicEnumData.ITEM_REAL_TIME_DATA;
import com.sytevio.yydj.http.model.ChartDataModel;
import com.sytevio.yydj.http.model.HealthShowHomeDataListVo;
import com.sytevio.yydj.view.ItemDataCardViewNew;
import com.sytevio.yydj.view.chart.HomeCardLineChartConfig;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LeiLeiTestActivity extends BaseActivity {


    /**
     * Filled by LeiLeiTestActivity_ViewBinding; its text and back action are set in initView.
     */
    @BindView(R.id.title)
    NormalTitleBar title;
    /**
     * The binding class also gives this view the click listener that calls onClick.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * Chart that drawChart configures and fills with the random points made in initData.
     */
    @BindView(R.id.data_chart)
    LineChart dataChart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leilei_test;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // setTitleText returns the bar itself, so setOnBackFinish is chained onto it with this
        // activity.
        title.setTitleText("远程拍照").setOnBackFinish(this);
        initListener();
        // initData reads itemDataCardViewList and dataChart, so those fields must already be bound
        // when initView runs.
        initData();
    }


    private void initData() {
        // One list shared by several cards: ten entries with progress 0, 10, ..., 90 and value 123
        // for each.
        List<HealthShowHomeDataListVo> vos = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            HealthShowHomeDataListVo vo = new HealthShowHomeDataListVo();
            vo.setProgress(i * 10);
            vo.setValue(123f);
            vos.add(vo);
        }

        // Each card is picked by its enum constant's index and gets the shared list plus its own
        // progress drawable.
        getItemCardView(ITEM_REAL_TIME_DATA.GAOYA).setProgressValuesAndStyle(vos, R.drawable.my_progress_gaoya);
        getItemCardView(ITEM_REAL_TIME_DATA.DIYA).setProgressValuesAndStyle(vos, R.drawable.my_progress_diya);
        //摔倒
        getItemCardView(ITEM_REAL_TIME_DATA.SHUAIDAO).setBackgroundRes(R.drawable.shape_shuaidao_green8)
                .setPicRes(R.mipmap.ic_shuaidao_green_people);
        //心房颤动
        getItemCardView(ITEM_REAL_TIME_DATA.XINFANGCHANDONG).setPicRes(R.mipmap.ic_xinfang_warning);
        getItemCardView(ITEM_REAL_TIME_DATA.CANHOUXUETANG).setProgressValuesAndStyle(vos, R.drawable.my_progress_can_hou_xuetang);
        // This card gets a new empty list rather than the shared sample entries.
        getItemCardView(ITEM_REAL_TIME_DATA.CANQIANXUETANG).setProgressValuesAndStyle(new ArrayList<>(), R.drawable.my_progress_can_qian_xuetang);
        //尿酸
        getItemCardView(ITEM_REAL_TIME_DATA.NIAOSUAN).setProgressValuesAndStyle(vos, R.drawable.my_progress_niaosuan);
        //甘油三脂
        getItemCardView(ITEM_REAL_TIME_DATA.GANYOUSANZHI).setProgressValuesAndStyle(vos, R.drawable.my_progress_ganyou_sanzhi);
        getItemCardView(ITEM_REAL_TIME_DATA.DANGUCHUN).setProgressValuesAndStyle(vos, R.drawable.my_progress_dan_gu_chun);

        ArrayList<ChartDataModel> chartModelList = new ArrayList<>();
        //生成30个随机点（0~10）
        for (int i = 0; i < 30; i++) {
            Random r = new Random();
            // nextInt(11) yields 0 to 10 inclusive, so each y lies in that range; x is the loop
            // index 0 to 29, and every point carries the same time label.
            int realValue = r.nextInt(11);
            String time = "nima";
            chartModelList.add(new ChartDataModel(i, realValue, time));
        }
        // The chart receives all 30 points at once.
        drawChart(chartModelList);
    }

    private void initListener() {

    }

    private ItemDataCardViewNew getItemCardView(ITEM_REAL_TIME_DATA itemRealTimeData) {
        return itemDataCardViewList.get(itemRealTimeData.getIndex());
    }

    //绘制折线图
    private void drawChart(ArrayList<ChartDataModel> chartModelList) {

        // The point count is passed with the chart, and setData then receives the points with an
        // empty unit string.
        HomeCardLineChartConfig chartConfig = new HomeCardLineChartConfig(this, dataChart, chartModelList.size());
        String unit = "";
        chartConfig.setData(chartModelList, unit);

    }


    @OnClick({R.id.tv1})
    public void onClick(View view) {
        // The check limits the dialog to taps on tv1, the only id bound to this handler.
        if (view.getId() == R.id.tv1) {
            //拍照
            new DialogBuilder(this)
                    .initDialog()
                    .setTitle("提示")
                    .setMessage("您确定要拍照吗？")
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the positive button reacts, by showing a toast; the negative
                            // button's handler is empty.
                            LeiLeiTestActivity.this.showShortToast("拍照");
                        }
                    })
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        }
    }

    /**
     * The order of these fourteen ids fixes each card's index in the list, which getItemCardView
     * relies on.
     */
    @BindViews({
            R.id.item_xinlv
            , R.id.item_yundong
            , R.id.item_shuai_dao
            , R.id.item_xueyang
            , R.id.item_tibiao_wendu

            , R.id.item_shuimian
            , R.id.item_gaoya
            , R.id.item_diya
            , R.id.item_canhou_xuetang
            , R.id.item_canqian_xuetang

            , R.id.item_niaosuan
            , R.id.item_ganyou_sanzhi
            , R.id.item_danguchumn
            , R.id.item_xinfang_chandong
    })
    List<ItemDataCardViewNew> itemDataCardViewList;
}
