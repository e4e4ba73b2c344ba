/*
 * Shown after a payment. It first shows the waiting panel ll2 with a 3.5-second countdown; when
 * the countdown ends, it fetches the order by orderSn and swaps in the detail panel ll1. orderSn
 * and userId come from the intent in initPresenter. Every exit, whether the title back button, the
 * confirm button or the system back key, goes through openRecords.
 */
package com.sytevio.yydj.ui.ecg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.EcgOrder;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.orderSn)
    TextView tvOrderSn;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.ylPrice)
    TextView ylPrice;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.payWay)
    TextView payWay;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    private String userId;
    private String orderSn;

    /**
     * Created at most once; startCountDown checks it before making a new one, and it is never
     * reset to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starts both record screens as new tasks, each with the same userid extra, the all-records
     * screen second, and then finishes this one so that going back does not return here.
     */
    private void openRecords() {
        Intent intent = new Intent(PaySuccessActivity.this, BuyXinDianRecordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userid", userId);
        PaySuccessActivity.this.startActivity(intent);
        Intent intent2 = new Intent(PaySuccessActivity.this, BuyXinDianRecordAllActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.putExtra("userid", userId);
        PaySuccessActivity.this.startActivity(intent2);
        finish();
    }

    private void fetchOrderDetail() {
        // The order number is placed in the path as it is; a missing extra would put the text
        // "null" there.
        EasyHttp.get("autha/ecg_order/payComplete/" + orderSn)
                .execute(new SimpleCallBack<EcgOrder>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(EcgOrder order) {
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.GONE);
                        tvOrderSn.setText(order.getOrderSn());
                        orderTime.setText(order.getCreateTime());
                        ylPrice.setText(order.getAnnuity() + "");
                        orderPrice.setText(order.getActualAmount() + "");
                        // Pay way 0 shows the first label, and every other value shows the second.
                        payWay.setText(order.getPayWay() == 0 ? "微信" : "支付宝");
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the waiting panel stays visible and the detail panel stays
                        // hidden.
                        showShortToast("获取支付详情失败");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initPresenter() {
        orderSn = getIntent().getStringExtra("orderSn");
        userId = getIntent().getStringExtra("userid");
    }

    @Override
    public void initView() {
        title.setTitleText("").setOnBackListener(this::onTitleBack);
        // The detail panel starts hidden until the order reply fills it.
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
        startCountDown();
    }

    private void onTitleBack(View view) {
        openRecords();
    }

    @OnClick({R.id.btnConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                openRecords();
                break;
        }
    }

    /**
     * super is not called, so the system back key never simply closes this screen; it always goes
     * through openRecords.
     */
    @Override
    public void onBackPressed() {
        openRecords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from starting a fetch after the screen is gone.
        cancelCountDown();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void startCountDown() {
        //第一个是总时间，第二个是间隔时间
        if (countDownTimer == null) {
            // Runs for 3500 ms with a tick every 500 ms. Integer division makes the label count
            // down: a tick near 3499 ms shows 3, one at 999 ms shows 0.
            countDownTimer = new CountDownTimer(3500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = millisUntilFinished + "";
                    tv_time.setText(millisUntilFinished / 1000 + "s后自动刷新");
                }

                @Override
                public void onFinish() {
                    PaySuccessActivity.this.fetchOrderDetail();
                    // The finished timer stays in the field, so startCountDown will not start it
                    // again.
                    cancelCountDown();
                }
            }.start();
        }
    }
}
