/*
 * Lets the user pick Alipay or WeChat for an ECG order passed in through the intent, submits the
 * choice to the server and hands the returned payment string to the matching SDK. initView reads
 * the order, price and userId extras and wires the listeners; the row clicks only change payWay
 * and its check icons, while the pay button posts paySubmit. Alipay runs on a worker thread and
 * reports back through handler, while WeChat's outcome arrives as a "wechat_pay" event. Both
 * success paths open PaySuccessActivity with the order number and user id and close this screen.
 */
package com.sytevio.yydj.ui.ecg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.tbrest.utils.LogUtil;
import com.alipay.sdk.app.PayTask;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.WxPayEventBean;
import com.sytevio.yydj.http.model.EcgOrder;
import com.sytevio.yydj.http.model.PayResult;
import com.sytevio.yydj.http.model.PaySubmitModel;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.Map;

import rx.functions.Action1;

public class ChoosePayWayActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_wechatpay)
    ImageView iv_wechatpay;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_wechatpay)
    LinearLayout ll_wechatpay;
    private EcgOrder order;
    private int payWay = 1; //1-支付宝 2-微信
    private String wxPayParams = "{\"timeStamp\":\"1684308156\",\"package\":\"Sign=WXPay\",\"paySign\":\"VYevQu69FPDhfaz372qMeY3ba+yDlqs5NFgf2m82IcSkdQ99vwGxxpUPJEZQgjwiBsIDP0kUBLsgM6KfZFNU7RHkQJsi3G3zdFhmNS5ets9dODtAqDQOwOha4Cpd0dJe+1l5SuCA6fxquo68IWe3Ldnzc63fptzHDsZwHOklTvk77tnQ13dIXyvrAMpI4/SF+N6c4UCzv4+OOiJ5g7WXA7w/Q6TtmSP+ij4NWvw+odmClEr51lWB81Y6qNQlYFFtN1YW+eq5NkjVGv2vbMVkOr6tmuORnRD1fl5RZymUi4eQlHzR3de/xnrFJIHe6RSwy5Zs8b1AVaxLMPeBXSamLA==\",\"appId\":\"YOUR_WX_APP_ID\",\"partnerid\":\"YOUR_PARTNER_ID\",\"prepayid\":\"wx17152233067981c2d22d9f44ddff1e0000\",\"nonceStr\":\"Upyoohjaatp2T5F9RcbjECkhCUVCxlAq\"}";
    private String price;
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_payway;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // order must be non-null here, since the pay click and every success path read its order
        // number.
        order = (EcgOrder) getIntent().getSerializableExtra("ecgOrder");
        price = getIntent().getStringExtra("price");
        userId = getIntent().getStringExtra("userId");
        title.setTitleText("选择支付方式").setOnBackFinish(this);
        tv_price.setText(price);
        initListener();
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.d("支付结果:" + resultStatus);
                    // Status 9000 opens the success screen, 4000 shows a failure toast and 6001 is
                    // only logged; any other status does nothing and leaves the user on this
                    // screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(ChoosePayWayActivity.this, PaySuccessActivity.class);
                        intent.putExtra("orderSn", order.getOrderSn());
                        intent.putExtra("userid", userId);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtils2.showShort("支付失败");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        LogUtil.d("用户取消:" + payResult);
                    }
                    break;
            }
        }

        ;
    };

    private void payAlipay(String orderInfo) {
        PayTask alipay = new PayTask(ChoosePayWayActivity.this);
        // payV2 blocks until the payment flow ends, which is why payAsync calls this on its own
        // thread rather than on the main thread.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        // what = 1 is the only case handler acts on.
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * The pay click passes the method it submitted, so switching method while the request is
     * pending does not change which SDK receives the server result.
     */
    private void startPay(String payResult, int way) {
        if (way == 1) {
            payAsync(payResult);
        } else {
            payWeChat(payResult);
        }
    }

    /**
     * Copies the server's JSON keys (partnerid, prepayid, paySign and the rest) onto the SDK's
     * PayReq fields; packageValue is fixed rather than read from the JSON.
     */
    private void payWeChat(String payResult) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(ChoosePayWayActivity.this, "YOUR_WX_APP_ID");
        // parseObject throws on malformed JSON, while a missing key only leaves the matching
        // PayReq field null.
        JSONObject jsonObject = JSON.parseObject(payResult);
        PayReq request = new PayReq();
        request.appId = jsonObject.getString("appId");
        request.partnerId = jsonObject.getString("partnerid");
        request.prepayId = jsonObject.getString("prepayid");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = jsonObject.getString("nonceStr");
        request.timeStamp = jsonObject.getString("timeStamp");
        request.sign = jsonObject.getString("paySign");
        msgApi.sendReq(request);
    }

    private void initListener() {
        ll_alipay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only records the choice and redraws the icons; nothing is sent until the pay
                // button is clicked.
                payWay = 1;
                refreshPayWayIcons();
            }
        });
        ll_wechatpay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                payWay = 2;
                refreshPayWayIcons();
            }
        });
        tv_pay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                final int submittedWay = payWay;
                // payWay 1 is sent as "ali" and any other value as "wx", matching startPay, which
                // sends every value other than 1 to WeChat.
                PostRequest postRequest = EasyHttp.post("/autha/ecg_order/paySubmit") //
                        .upJson("payWay", submittedWay == 1 ? "ali" : "wx",
                                "orderSn", order.getOrderSn(),
                                "memberId", userId);
                postRequest.execute(new SimpleCallBack<PaySubmitModel>() {
                    @Override
                    public void onSuccess(PaySubmitModel model) {
                        // The result string is passed as an order string to the Alipay path or
                        // parsed as a JSON object on the WeChat path, depending on the submitted
                        // way.
                        startPay(model.getResult(), submittedWay);
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }
                });
            }
        });
        // Subscribed once in initListener; code 0 opens the success screen, -1 shows a failure
        // toast and any other code is ignored.
        mRxManager.on("wechat_pay", new Action1<WxPayEventBean>() {
            @Override
            public void call(WxPayEventBean wxPayEventBean) {
                switch (wxPayEventBean.getCode()) {
                    case 0:
                        Intent intent = new Intent(ChoosePayWayActivity.this, PaySuccessActivity.class);
                        intent.putExtra("orderSn", order.getOrderSn());
                        intent.putExtra("userid", userId);
                        startActivity(intent);
                        finish();
                        break;
                    case -1:
                        showShortToast("付款失败");
                        break;
                }
            }
        });
    }

    private void refreshPayWayIcons() {
        // Exactly one check icon shows as selected; any payWay other than 1 selects the WeChat
        // icon.
        if (payWay == 1) {
            iv_alipay.setImageResource(R.mipmap.ic_check_clice_ok);
            iv_wechatpay.setImageResource(R.mipmap.ic_check_clice_no);
        } else {
            iv_alipay.setImageResource(R.mipmap.ic_check_clice_no);
            iv_wechatpay.setImageResource(R.mipmap.ic_check_clice_ok);
        }
    }

    /**
     * Starts a fresh thread for each payment so the blocking payV2 call stays off the main thread;
     * the result returns through handler.
     */
    public void payAsync(final String orderInfo) {
        Runnable payRunnable = () -> payAlipay(orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
