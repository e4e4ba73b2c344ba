/*
 * Shows one health report for a user. initView takes userId, imei and an optional tcmId from the
 * launching Intent, and initData then fetches the report over HTTP. On success the screen is
 * filled section by section: summary counts, a heart-rate card with a positioned pointer, two
 * clickable item grids, index gauges and progress bars, advice text and a bar chart built from
 * inflated views. The fetched ReportModel is kept in the report field, which every show/init
 * helper reads, so those helpers may only run after onSuccess has stored it. Taps on labels and
 * grid items open keyword web pages, and the header and empty-state buttons open other screens.
 */
package com.sytevio.yydj.ui.main_activity.zhongyi;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.ZhongYiItemModel;
import com.sytevio.yydj.http.model.ZhongYiReportModel;
import com.sytevio.yydj.ui.me_activity.middle.ActivityDeviceSetting;
import com.sytevio.yydj.view.JingLuoView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonutils.StatusBarUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import location.UserManager;

public class ZhongYiReportActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.view_my_bar)
    View view_my_bar;
    @BindView(R.id.ll_right1)
    LinearLayout ll_right1;
    @BindView(R.id.ll_right2)
    LinearLayout ll_right2;
    @BindView(R.id.iv_right1)
    ImageView iv_right1;
    @BindView(R.id.iv_right2)
    ImageView iv_right2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv21)
    TextView tv21;
    @BindView(R.id.recyclerViewFengXian)
    RecyclerView recyclerViewFengXian;
    @BindView(R.id.recyclerViewZangFu)
    RecyclerView recyclerViewZangFu;
    @BindView(R.id.tv31)
    TextView tv31;
    @BindView(R.id.tv41)
    TextView tv41;
    @BindView(R.id.tv_liliao11)
    TextView tv_liliao11;
    @BindView(R.id.tv_liliao21)
    TextView tv_liliao21;
    @BindView(R.id.waveLoading1)
    WaveLoadingViewAll mWaveLoadingView1;
    @BindView(R.id.waveLoading)
    WaveLoadingView mWaveLoadingView;
    @BindView(R.id.tv_liliao1)
    TextView tv_liliao1;
    @BindView(R.id.tv_liliao2)
    TextView tv_liliao2;
    @BindView(R.id.tv_shiqi)
    TextView tv_shiqi;
    @BindView(R.id.tv_shiqi_type)
    TextView tv_shiqi_type;
    @BindView(R.id.pb_shiqi)
    ProgressBar pb_shiqi;
    @BindView(R.id.tv_xueyv)
    TextView tv_xueyv;
    @BindView(R.id.tv_xueyv_type)
    TextView tv_xueyv_type;
    @BindView(R.id.pb_xueyv)
    ProgressBar pb_xueyv;
    @BindView(R.id.seekBar1)
    SeekBar mSeekBar1;
    @BindView(R.id.tv_tizhi_bianzheng)
    TextView tv_tizhi_bianzheng;
    @BindView(R.id.tv_tips_content)
    TextView tv_tips_content;
    @BindView(R.id.tv_xinlv)
    TextView tv_xinlv;
    @BindView(R.id.tv_xinlv_type)
    TextView tv_xinlv_type;
    @BindView(R.id.rl_xinlv_card)
    RelativeLayout rl_xinlv_card;
    @BindView(R.id.tv_xinlv_card)
    TextView tv_xinlv_card;
    @BindView(R.id.tv_shiliao)
    TextView tv_shiliao;
    @BindView(R.id.tv_yundong)
    TextView tv_yundong;
    @BindView(R.id.tv_liliao)
    TextView tv_liliao;
    @BindView(R.id.ll_liliao)
    LinearLayout ll_liliao;
    @BindView(R.id.ll_shiliao)
    LinearLayout ll_shiliao;
    @BindView(R.id.ll_yundong)
    LinearLayout ll_yundong;
    @BindView(R.id.ll_tiaoli_jianyi)
    LinearLayout ll_tiaoli_jianyi;
    @BindView(R.id.tv_shiqi_tips)
    TextView tv_shiqi_tips;
    @BindView(R.id.tv_xueyv_tips)
    TextView tv_xueyv_tips;
    @BindView(R.id.data_close)
    TextView data_close;
    @BindView(R.id.open_all)
    AppCompatButton open_all;
    @BindView(R.id.ll_jingluo_add)
    LinearLayout ll_jingluo_add;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    /**
     * Full scale for the heart-rate pointer: its x position is the heart value divided by this,
     * times the card width. showHeartRate sets it back to 200 before each draw.
     */
    int heartRange = 200;

    private String userId;
    /**
     * Defaults to "" so the request path in initData ends with "/" when no imei was passed; it is
     * also forwarded to ZhongYiHistoryActivity.
     */
    private String imei = "";
    /**
     * Optional report id from the Intent; when present it is inserted into the request path and
     * ll_right1 is hidden.
     */
    private String tcmId;
    /**
     * Null until initData receives a response whose hasReport is not 0; every show/init helper
     * dereferences it.
     */
    private ZhongYiReportModel.ReportModel report;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhongyi_report;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .init();
        // Sizes the placeholder view to the status bar height so the layout reserves exactly that
        // space at the top.
        view_my_bar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this)));

        if (getIntent() != null) {
            tcmId = getIntent().getStringExtra("tcmid");
            // imei is read only when userid is present. Otherwise it keeps its "" default and
            // userId falls back to the signed-in user's id.
            if (getIntent().getStringExtra("userid") != null) {
                userId = getIntent().getStringExtra("userid");
                imei = getIntent().getStringExtra("imei");
            }
        }
        // Reached when there was no Intent or no userid extra; getUserInfo() is dereferenced
        // directly, so a signed-in user is required here.
        if (userId == null) {
            userId = String.valueOf(UserManager.getInstance().getUserInfo().getId());
        }
        // ll_right2 is hidden in every case; ll_right1 is also hidden, but only when a specific
        // tcmId is being viewed.
        ll_right2.setVisibility(View.GONE);
        if (!EmptyUtils.isEmptyText(tcmId)) {
            ll_right1.setVisibility(View.GONE);
            ll_right2.setVisibility(View.GONE);
        }
        // initData starts the network request last, after the listeners are in place.
        initListener();
        initData();
    }

    //记录风险评估列表
    private void initFengXianList() {
        // Two-column grid over risk_estimate. Tapping an item's ll_parent opens the tcm web page
        // for that item's keyword, and the keyword is also used as the page title.
        FengXianAdapter adapter = new FengXianAdapter(report.getRisk_estimate());
        recyclerViewFengXian.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewFengXian.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.ll_parent);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ZhongYiItemModel item = (ZhongYiItemModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_parent:
                        String url = AppConfig.STATIC_BASE_URL + "/yq/pages/index/tcm?keyword=" + item.getKeyword();
                        WebUtils.openWebPage(ZhongYiReportActivity.this, item.getKeyword(), url);
                        break;
                }
            }
        });
    }

    //经络柱状图
    private void showMeridianChart() {
        List<ZhongYiItemModel> list = report.getMeridian_bar_chart();
        if (EmptyUtils.isEmptyList(list)) return;

        // grayValue ends as the largest value in the list, or 0 if all are ≤ 0, and every
        // JingLuoView gets it as the common top of its scale; e.g. values 30, 80 and 55 give 80
        // for all three. Each value must parse as an int or parseInt throws.
        int grayValue = 0;
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i).getValue()) > grayValue){
                grayValue = Integer.parseInt(list.get(i).getValue());

            }
        }
        // One inflated jingluo_add_view per entry, appended to ll_jingluo_add in list order after
        // any children it already holds.
        for (int i = 0; i < list.size(); i++) {
            View addView = View.inflate(this,R.layout.jingluo_add_view,null);
            JingLuoView jingluo_view = addView.findViewById(R.id.jl_v);
            jingluo_view.setTopHight(grayValue).setData(list.get(i));
            ll_jingluo_add.addView(addView);
        }
        String strContent = "注：人体的气血时刻在变化，多次测量略有波动属于人体正常现象，肾经、膀胱经一般变化较大、脾经、胃经变化较小。在短时间内、并且心率波动不大的情况下，经络值偏差一般不超过正负10%";
        SpannableString styledText = new SpannableString(strContent);
        // The span offsets are character indices into strContent, end exclusive, and they colour
        // four short runs. Editing the text above shifts which characters get coloured.
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#14A9DB")), 30, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#14A9DB")), 33, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#14A9DB")), 43, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#14A9DB")), 46, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tips_content.setText(styledText);
    }


    //阴阳指数湿气指数血瘀指数
    private void showFactorInterpretation() {
        // Entries are read by position 0 to 3, so a non-empty list needs at least four entries or
        // get() throws. Order fixes the meaning: 0 and 1 feed the two wave gauges, 2 and 3 the two
        // progress bars.
        if (report.getFactor_interpretation().isEmpty()) return;

        float yinZhi = Float.parseFloat(report.getFactor_interpretation().get(0).getValue());
        float yangZhi = Float.parseFloat(report.getFactor_interpretation().get(1).getValue());
        // The labels show the truncated integer while the gauges get the float, e.g. 67.8 shows
        // "67" but sets 67.8.
        tv_liliao1.setText("" + (int) yinZhi);
        tv_liliao2.setText("" + (int) yangZhi);
        mWaveLoadingView1.setPercent(yinZhi);
        mWaveLoadingView.setPercent(yangZhi);


        float shiqi = Float.parseFloat(report.getFactor_interpretation().get(2).getValue());
        float xueyv = Float.parseFloat(report.getFactor_interpretation().get(3).getValue());
        tv_shiqi.setText("" + shiqi);
        // With a max of 120 and progress equal to value×10, a value of 12 fills the bar; e.g. 4.57
        // becomes 45.7, which truncates to progress 45.
        pb_shiqi.setMax(120);
        pb_shiqi.setProgress((int) Float.parseFloat("" + shiqi * 10));
        // Bands are ≤3 green, 3 < v ≤ 6 orange and above 6 red. Each band sets the number's
        // background, the type label's text, colour and outline, and the bar drawable together.
        if (shiqi <= 3) {
            tv_shiqi.setBackgroundResource(R.drawable.round_01cd9a);
            tv_shiqi_type.setText("湿气一般");
            tv_shiqi_type.setTextColor(getResources().getColor(R.color.color_01CD9A));
            tv_shiqi_type.setBackgroundResource(R.drawable.round_stroke_01cd9a);
            pb_shiqi.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_01cd9a));
        } else if (shiqi <= 6) {
            tv_shiqi.setBackgroundResource(R.drawable.round_ffaa5a);
            tv_shiqi_type.setText("湿气较重");
            tv_shiqi_type.setTextColor(getResources().getColor(R.color.color_FFAA5A));
            tv_shiqi_type.setBackgroundResource(R.drawable.round_stroke_ffaa5a);
            pb_shiqi.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_ffaa5a));
        } else {
            tv_shiqi.setBackgroundResource(R.drawable.round_ff4646);
            tv_shiqi_type.setText("湿气严重");
            tv_shiqi_type.setTextColor(getResources().getColor(R.color.color_FF4646));
            tv_shiqi_type.setBackgroundResource(R.drawable.round_stroke_ff4646);
            pb_shiqi.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_ff4646));
        }

        // Same scale and bands as the block above, applied to the fourth entry.
        tv_xueyv.setText("" + xueyv);
        pb_xueyv.setMax(120);
        pb_xueyv.setProgress((int) Float.parseFloat("" + xueyv * 10));
        if (xueyv <= 3) {
            tv_xueyv.setBackgroundResource(R.drawable.round_01cd9a);
            tv_xueyv_type.setText("血瘀一般");
            tv_xueyv_type.setTextColor(getResources().getColor(R.color.color_01CD9A));
            tv_xueyv_type.setBackgroundResource(R.drawable.round_stroke_01cd9a);
            pb_xueyv.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_01cd9a));
        } else if (xueyv <= 6) {
            tv_xueyv.setBackgroundResource(R.drawable.round_ffaa5a);
            tv_xueyv_type.setText("血瘀较重");
            tv_xueyv_type.setTextColor(getResources().getColor(R.color.color_FFAA5A));
            tv_xueyv_type.setBackgroundResource(R.drawable.round_stroke_ffaa5a);
            pb_xueyv.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_ffaa5a));
        } else {
            tv_xueyv.setBackgroundResource(R.drawable.round_ff4646);
            tv_xueyv_type.setText("血瘀严重");
            tv_xueyv_type.setTextColor(getResources().getColor(R.color.color_FF4646));
            tv_xueyv_type.setBackgroundResource(R.drawable.round_stroke_ff4646);
            pb_xueyv.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_ff4646));
        }

        // While the seekbar is dragged, it overwrites the gauges and labels set above. One gauge
        // and one label get progress, the others get half of it by integer division; e.g. progress
        // 55 gives 55 and 27.
        mSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //滑动时的进度
                mWaveLoadingView.setPercent(progress);
                mWaveLoadingView1.setPercent(progress / 2);
                tv_liliao1.setText("" + progress);
                tv_liliao2.setText("" + progress / 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始拖动的回调
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止拖动的回调
            }
        });
    }


    //体质辨证
    private void showPhysicalDialectics() {
        // Only the first entry's content is shown; any further entries are ignored.
        if (report.getPhysical_dialectics().isEmpty()) return;
        tv_tizhi_bianzheng.setText(report.getPhysical_dialectics().get(0).getContent());
    }


    //饮食 体育 理疗建议
    private void showAdvice() {
        // Each of the three lists is joined with "、" and the trailing separator is stripped; e.g.
        // contents A and B give "A、B、" and then "A、B". A list EmptyUtils reports as empty hides
        // its row instead, and strs is reset before each list so the texts don't mix.
        String strs = "";
        if (!EmptyUtils.isEmptyList(report.getDietary_advice())) {
            ll_shiliao.setVisibility(View.VISIBLE);
            for (ZhongYiItemModel item : report.getDietary_advice()) {
                strs += item.getContent() + "、";
            }
            strs = strs.trim().replaceAll("、$", "");
            tv_shiliao.setText(strs);
        } else {
            ll_shiliao.setVisibility(View.GONE);
        }

        strs = "";
        if (!EmptyUtils.isEmptyList(report.getSports_advice())) {
            ll_yundong.setVisibility(View.VISIBLE);
            for (ZhongYiItemModel item : report.getSports_advice()) {
                strs += item.getContent() + "、";
            }
            strs = strs.trim().replaceAll("、$", "");
            tv_yundong.setText(strs);
        } else {
            ll_yundong.setVisibility(View.GONE);
        }

        strs = "";
        if (!EmptyUtils.isEmptyList(report.getPhysical_therapy_advice())) {
            ll_liliao.setVisibility(View.VISIBLE);
            for (ZhongYiItemModel item : report.getPhysical_therapy_advice()) {
                strs += item.getContent() + "、";
            }
            strs = strs.trim().replaceAll("、$", "");
            tv_liliao.setText(strs);
        } else {
            ll_liliao.setVisibility(View.GONE);
        }
        // The outer advice block is hidden only when all three rows above were hidden, so this
        // check must stay after them.
        if (ll_shiliao.getVisibility() == View.GONE &&
                ll_yundong.getVisibility() == View.GONE &&
                ll_liliao.getVisibility() == View.GONE) {
            ll_tiaoli_jianyi.setVisibility(View.GONE);
        } else {
            ll_tiaoli_jianyi.setVisibility(View.VISIBLE);
        }
    }


    private void showHeartRate() {
        // Without heart data the card is drawn for 0, which falls in the under-50 band and puts
        // the pointer at its lower clamp.
        heartRange = 200;
        int heart = 0;
        if (!EmptyUtils.isEmptyList(report.getHeart())) {
            // Only the first entry is used, and its value must parse as an int.
            heart = Integer.parseInt(report.getHeart().get(0).getValue());
            showHeartRateCard(heart);
        } else {
            showHeartRateCard(heart);
        }
    }

    //脏腑辨证
    private void initZangFuList() {
        // Same pattern as initFengXianList, but over dirty_dialectic and with the click bound to
        // each item's tv1.
        ZangFuAdapter adapter = new ZangFuAdapter(report.getDirty_dialectic());
        recyclerViewZangFu.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewZangFu.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.tv1);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ZhongYiItemModel item = (ZhongYiItemModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv1:
                        String url = AppConfig.STATIC_BASE_URL + "/yq/pages/index/tcm?keyword=" + item.getKeyword();
                        WebUtils.openWebPage(ZhongYiReportActivity.this, item.getKeyword(), url);
                        break;
                }
            }
        });
    }

    /**
     * Binds each item's content to tv1; the "" + prefix turns a null content into the text "null"
     * instead of passing null.
     */
    public class ZangFuAdapter extends BaseQuickAdapter<ZhongYiItemModel, BaseViewHolder>
            implements com.chad.library.adapter.base.module.LoadMoreModule {

        public ZangFuAdapter(@Nullable List<ZhongYiItemModel> data) {
            super(R.layout.item_zangfu_bianzheng_value, data);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ZhongYiItemModel item) {
            holder.setText(R.id.tv1, "" + item.getContent());
        }
    }

    /**
     * Shows each item's content and its valueFormat label, colouring the label by exact match
     * against four risk strings. Any other label gets the same green styling as "正常".
     */
    public class FengXianAdapter extends BaseQuickAdapter<ZhongYiItemModel, BaseViewHolder>
            implements com.chad.library.adapter.base.module.LoadMoreModule {

        public FengXianAdapter(@Nullable List<ZhongYiItemModel> data) {
            super(R.layout.item_fengxian_pinggu_value, data);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ZhongYiItemModel item) {
            holder.setText(R.id.tv1, item.getContent());
            holder.setText(R.id.tv2, item.getValueFormat());
            if (item.getValueFormat().equals("正常")) {
                holder.setTextColor(R.id.tv2, ZhongYiReportActivity.this.getResources().getColor(R.color.color_01CD9A));
                holder.setBackgroundResource(R.id.tv2, R.drawable.round_stroke_01cd9a);
            } else if (item.getValueFormat().equals("低风险")) {
                holder.setTextColor(R.id.tv2, Color.parseColor("#FFDA48"));
                holder.setBackgroundResource(R.id.tv2, R.drawable.round_stroke_ffda48);
            } else if (item.getValueFormat().equals("中风险")) {
                holder.setTextColor(R.id.tv2, Color.parseColor("#FF6B0D"));
                holder.setBackgroundResource(R.id.tv2, R.drawable.round_stroke_ff6b0d);
            } else if (item.getValueFormat().equals("高风险")) {
                holder.setTextColor(R.id.tv2, ZhongYiReportActivity.this.getResources().getColor(R.color.color_FF4646));
                holder.setBackgroundResource(R.id.tv2, R.drawable.round_stroke_ff4646);
            } else {
                holder.setTextColor(R.id.tv2, ZhongYiReportActivity.this.getResources().getColor(R.color.color_01CD9A));
                holder.setBackgroundResource(R.id.tv2, R.drawable.round_stroke_01cd9a);
            }
        }
    }

    /**
     * One handler for the bound views. iv_back is listed but has no case and falls to default, so
     * back navigation comes from the listener set in initListener.
     */
    @OnClick({R.id.ll_right1, R.id.ll_right2, R.id.tv_liliao11, R.id.tv_liliao21, R.id.tv_shiqi_tips, R.id.tv_xueyv_tips, R.id.open_all, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right1:
                // Passes the resolved userId and imei so the history screen opens for the same
                // user and device.
                Intent intent = new Intent(this, ZhongYiHistoryActivity.class);
                intent.putExtra("userid", userId);
                intent.putExtra("imei", imei);
                startActivity(intent);
                break;
            case R.id.ll_right2:
                startActivity(ZhongYiSettingActivity.class);
                break;
            case R.id.open_all:
                // Reached from the empty-state button. In XPopup's asConfirm order, "去设置" is the
                // confirm button and opens ActivityDeviceSetting; the cancel listener is null, so
                // "知道了" only dismisses the dialog.
                new com.lxj.xpopup.XPopup.Builder(ZhongYiReportActivity.this)
                        .autoDismiss(Boolean.TRUE)
                        .asConfirm("温馨提示", "通过手表测量或点击app去设置", "知道了", "去设置", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(ActivityDeviceSetting.class);
                            }
                        }, null, false, R.layout.dialog_confirm).show();
                break;
            case R.id.tv_liliao11:
                // Each label opens the tcm page for a fixed keyword, which doubles as the page
                // title.
                WebUtils.openWebPage(this, "阴指数", AppConfig.STATIC_BASE_URL + "/yq/pages/index/tcm?keyword=阴指数");
                break;
            case R.id.tv_liliao21:
                WebUtils.openWebPage(this, "阳指数", AppConfig.STATIC_BASE_URL + "/yq/pages/index/tcm?keyword=阳指数");
                break;
            case R.id.tv_shiqi_tips:
                WebUtils.openWebPage(this, "湿气指数", AppConfig.STATIC_BASE_URL + "/yq/pages/index/tcm?keyword=湿气指数");
                break;
            case R.id.tv_xueyv_tips:
                WebUtils.openWebPage(this, "血瘀指数", AppConfig.STATIC_BASE_URL + "/yq/pages/index/tcm?keyword=血瘀指数");
                break;
            default:
                break;
        }
    }

    /**
     * The type label here and the pointer card below use the same bands: under 50 low risk, 50 to
     * 109 normal, 110 and above high risk.
     */
    private void showHeartRateCard(int heart) {

        if (heart < 50) {
            tv_xinlv_type.setBackgroundResource(R.drawable.round_stroke_ffda48);
            tv_xinlv_type.setTextColor(getResources().getColor(R.color.color_FFDA48));
            tv_xinlv_type.setText("低风险");
        } else if (heart < 110) {
            tv_xinlv_type.setBackgroundResource(R.drawable.round_stroke_01cd9a);
            tv_xinlv_type.setTextColor(getResources().getColor(R.color.color_01CD9A));
            tv_xinlv_type.setText("正常");
        } else {
            tv_xinlv_type.setBackgroundResource(R.drawable.round_stroke_ff4646);
            tv_xinlv_type.setTextColor(getResources().getColor(R.color.color_FF4646));
            tv_xinlv_type.setText("高风险");
        }
        // Posted to the view's message queue so that the card width is read after the pending
        // layout pass, not before it.
        tv_xinlv_card.post(new Runnable() {
            @Override
            public void run() {

                if (heart < 50) {
                    tv_xinlv_card.setBackgroundResource(R.mipmap.bg_xinlv_zhizhen_di);
                    tv_xinlv_card.setText("低风险");
                } else if (heart < 110) {
                    tv_xinlv_card.setBackgroundResource(R.mipmap.bg_xinlv_zhizhen_zhengchang);
                    tv_xinlv_card.setText("正常");
                } else {
                    tv_xinlv_card.setBackgroundResource(R.mipmap.bg_xinlv_zhizhen_gao);
                    tv_xinlv_card.setText("高风险");
                }

                tv_xinlv.setText("" + heart);


                // 指针位置限制在 12..188 之间
                int nowHeart = heart;
                if (nowHeart < 12) {
                    nowHeart = 12;
                } else if (nowHeart > 188) {
                    nowHeart = 188;
                }

                // For example, a 900px card at heart 100 on a 3x-density screen gives 900×0.5 − 63
                // = 387. Heart 0 clamps to 12 and gives 54 − 63 = −9.
                int offset = ((int) (rl_xinlv_card.getWidth() *(nowHeart / (float)heartRange))) - DensityUtils.dpToPx(mContext, 21);
                tv_xinlv_card.setX(offset);
            }
        });
    }

    private void initListener() {
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // The path is userId, then /tcmId when present, then /imei. For example, user 42, tcmId 7
        // and imei "" give autha/v3/devices/tcm/report/42/7/, and without a tcmId the path is
        // autha/v3/devices/tcm/report/42/.
        String url = "" + userId;
        if (!EmptyUtils.isEmptyText(tcmId)) {
            url += "/" + tcmId;
        }
        url = "autha/v3/devices/tcm/report/" + url + "/" + imei;
        EasyHttp.get(url).execute(new SimpleCallBack<ZhongYiReportModel>() {
            @Override
            public void onSuccess(ZhongYiReportModel message) {
                // When hasReport is 0, only the empty-state text and button are shown, report
                // stays null and no section helper runs.
                if (message.getHasReport() == 0) {
                    data_close.setVisibility(View.VISIBLE);
                    open_all.setVisibility(View.VISIBLE);
                } else {
                    data_close.setVisibility(View.GONE);
                    open_all.setVisibility(View.GONE);
                    // report must be assigned before the helpers below, because each of them reads
                    // it.
                    report = message.getReport();
                    tv1.setText("" + message.getNormal());
                    tv2.setText("" + message.getMidrisk());
                    tv3.setText("" + message.getHighrisk());
                    tv4.setText("" + message.getLowrisk());
                    tv_time.setText("体检时间：" + message.getGendate());
                    // The line about time since the last check-up appears only when the day count
                    // is positive.
                    if (message.getLastTimeTcmDay() > 0) {
                        tv_time1.setVisibility(View.VISIBLE);
                        tv_time1.setText("距上次体检已超过" + message.getLastTimeTcmDay() + "天");
                    } else {
                        tv_time1.setVisibility(View.GONE);
                    }
                    showHeartRate();
                    initFengXianList();
                    showPhysicalDialectics();
                    initZangFuList();
                    showFactorInterpretation();
                    showAdvice();
                    showMeridianChart();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure only a toast is shown; report is not assigned and no section is
                // filled.
                ToastUtils2.show("请求失败");
            }
        });
    }

}
