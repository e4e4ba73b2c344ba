/*
 * Shows the price and a countdown for one annuity order, lets the user pay it with Alipay or
 * WeChat, and opens the order list when a payment succeeds. The order id comes from the intent,
 * and loadOrderInfo fetches the order and starts a countdown that fetches it again when it ends. A
 * tap on a payment row calls submitPayOrder, and the server's answer goes to startAlipayPay or
 * payWechatOrder. The Alipay result returns through payHandler on the main thread, and the WeChat
 * result returns as a "wechat_pay" event on mRxManager. onDestroy stops the last timer and
 * request.
 */
package com.sytevio.yydj.ui.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.tbrest.utils.LogUtil;
import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.WxPayEventBean;
import com.sytevio.yydj.common_utils.FormattedCountDownTimer;
import com.sytevio.yydj.http.model.OrderDetailModel;
import com.sytevio.yydj.http.model.PayResult;
import com.sytevio.yydj.http.model.PaySubmitModel;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class AnnuityChoosePayWayActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.v_status_bar)
    View v_status_bar;

    private String wxPayParams = "{\"timeStamp\":\"1684308156\",\"package\":\"Sign=WXPay\",\"paySign\":\"YOUR_PAY_SIGN\",\"appId\":\"YOUR_WECHAT_APP_ID\",\"partnerid\":\"YOUR_PARTNER_ID\",\"prepayid\":\"YOUR_PREPAY_ID\",\"nonceStr\":\"YOUR_NONCE_STR\"}";

    @Override
    public int getLayoutId() {
        return R.layout.activity_annuity_choose_payway;
    }

    /**
     * Falls back to 0 when the intent has no int extra "orderId", and also when the extra was put
     * as a String. Both the order lookup and the pay request then use 0.
     */
    private int orderId = 0;

    @Override
    public void initView() {
        orderId = getIntent().getIntExtra("orderId", 0);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.transparent)
                .init();

        // Sizes the placeholder view to the status bar's height so the content below it starts
        // beneath the bar.
        v_status_bar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , DisplayUtils.getStatusBarHeight(this)));

        title.setTitleText("选择支付方式").setOnBackListener(this::onTitleBack);

        initListener();

        loadOrderInfo();
    }

    private void initListener() {
        // The WeChat result does not come back from sendReq. It arrives later as an event with
        // this tag and is handled by onWxPayEvent.
        mRxManager.on("wechat_pay", this::onWxPayEvent);
    }

    /**
     * The Alipay row maps to payWay 2 and the WeChat row to payWay 1, and submitPayOrder branches
     * on the same numbers.
     */
    @OnClick({R.id.ll_alipay, R.id.ll_weixin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_alipay:
                submitPayOrder(2);
                break;
            case R.id.ll_weixin:
                submitPayOrder(1);
                break;
        }
    }

    /**
     * Runs at start and again each time the countdown finishes, and every success with time left
     * starts a new countdown. A null model closes the screen. An error only shows a toast, so no
     * new countdown starts.
     */
    private void loadOrderInfo() {
        orderInfoRequest = EasyHttp.get("/autha/annuityOrder/orderInfo/" + orderId)
                .execute(new SimpleCallBack<OrderDetailModel>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(OrderDetailModel model) {
                        if (model == null) {
                            finish();
                            return;
                        }

                        // String concatenation turns whatever number getOrderPrice returns into
                        // text, and getOrder must be non-null here.
                        tv_price.setText("" + model.getOrder().getOrderPrice());

                        // getAutoLastMillis is used as the remaining time in milliseconds. An
                        // order with none left gets no countdown, whose end would reload it again.
                        if (model.getAutoLastMillis() > 0) {
                            startCountdown(model.getAutoLastMillis());
                        }
                    }
                });
    }

    private void onWxPayEvent(WxPayEventBean pay) {
        // Code 0 opens the order list and closes this screen, -1 shows a failure toast, and any
        // other code is ignored.
        switch (pay.getCode()) {
            case 0:
                startActivity(new Intent(this, ActivityOrderList.class));

                finish();
                break;
            case -1:
                showShortToast("付款失败");
                break;
        }
    }

    /**
     * Routes the title bar's back button through onBackPressed, so it also asks for confirmation.
     */
    private void onTitleBack(View v) {
        onBackPressed();
    }

    private FormattedCountDownTimer countDownHelper;
    private Disposable orderInfoRequest;

    /**
     * Ticks once every 1000 ms. When the timer ends it reloads the order, which starts a fresh
     * timer from the server's remaining time while any is left.
     */
    public void startCountdown(long msRemain) {
        (countDownHelper = new FormattedCountDownTimer(msRemain, 1000) {
            @Override
            public void onFormattedTick(String formattedString) {
                time.setText(formattedString);
            }

            @Override
            public void onFinish() {
                loadOrderInfo();
            }
        }).start();
    }

    /**
     * Tag for messages from the Alipay thread, and payHandler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it handles messages on that thread's Looper and may touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Only three statuses are handled: 9000 opens the order list and closes the
                    // screen, 4000 shows a long failure toast, and 6001 is only logged. Any other
                    // status does nothing.
                    String resultInfo = payResult.getResultStatus();

                    LogUtil.d( "支付结果:"+resultInfo);

                    if (TextUtils.equals(resultInfo, "9000")) {
                        Intent intent = new Intent(AnnuityChoosePayWayActivity.this, ActivityOrderList.class);
                        startActivity(intent);

                        finish();
                    } else if (TextUtils.equals(resultInfo, "4000")) {
                        ToastUtils2.showLong("支付失败");
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        LogUtil.d("用户取消:" + payResult);
                    }
                    break;
                }
            }
        }
    };

    /**
     * payV2 returns only once the Alipay flow yields its result map, so it runs on a new thread
     * and hands the map to payHandler as an SDK_PAY_FLAG message.
     */
    public void startAlipayPay(String signedSignStr) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            java.util.Map<String, String> payResultMap = alipay.payV2(signedSignStr, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = payResultMap;
            payHandler.sendMessage(msg);
        };

        Thread aliPayThread = new Thread(payRunnable);
        aliPayThread.start();
    }

    /**
     * payWay is 1 for WeChat or 2 for Alipay. The server's result string is parsed as JSON of pay
     * fields for WeChat, or passed as is to payV2 for Alipay. The loading dialog is stopped on
     * both success and error.
     */
    public void submitPayOrder(int payWay) {
        LoadingDialog.showDialogForLoading(this, "支付中", false);

        EasyHttp.post("/autha/annuityOrder/payOrder")
                .upJson("payWay", "" + payWay, "orderId", "" + orderId)
                .execute(new SimpleCallBack<PaySubmitModel>() {
                    @Override
                    public void onSuccess(PaySubmitModel aliPayModel) {
                        if (payWay == 1) {
                            payWechatOrder(aliPayModel.getResult());
                        } else if (payWay == 2) {
                            startAlipayPay(aliPayModel.getResult());
                        }

                        // The dialog closes as soon as the payment is handed off, not when it
                        // ends. The outcome arrives later through payHandler or onWxPayEvent.
                        stopProgressDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        stopProgressDialog();
                        showShortToast(e.getMessage());
                    }
                });
    }

    private void payWechatOrder(String signResult) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Fills the request from the appId, partnerid, prepayid, nonceStr, timeStamp and paySign
        // keys of the server JSON. packageValue is fixed rather than read from it.
        JSONObject wxParamJsonObj = JSON.parseObject(signResult);
        final PayReq req = new PayReq();

        req.appId = wxParamJsonObj.getString("appId");
        req.partnerId = wxParamJsonObj.getString("partnerid");
        req.prepayId = wxParamJsonObj.getString("prepayid");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxParamJsonObj.getString("nonceStr");
        req.timeStamp = wxParamJsonObj.getString("timeStamp");
        req.sign = wxParamJsonObj.getString("paySign");

        // sendReq only starts the WeChat flow, and its outcome comes back through the "wechat_pay"
        // event.
        api.sendReq(req);
    }

    /**
     * Back never closes the screen directly. It opens a confirm dialog whose cancel-slot button
     * runs finish, while the confirm-slot button only dismisses the dialog because its listener is
     * null.
     */
    @Override
    public void onBackPressed() {
        new XPopup.Builder(this)
                .autoDismiss(Boolean.TRUE)
                .asConfirm("",
                        "请您尽快完成支付，一旦超时，订单将被取消",
                        "确认离开",
                        "继续支付",
                        null,
                        this::finish,
                        false,
                        R.layout.dialog_pay_back)
                .show();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a pending onFinish from reloading the order after the screen is gone, and an
        // answer still on its way from starting a timer. Only the most recently started timer
        // and request are held here.
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        if (orderInfoRequest != null) {
            orderInfoRequest.dispose();
        }
    }
}
