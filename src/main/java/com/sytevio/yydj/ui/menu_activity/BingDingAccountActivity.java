/*
 * Lists the account's binding states and starts the binding flows. initView marks the phone as
 * bound, fetches the email and WeChat states from the server, and subscribes to a "wechat_auth"
 * event on the activity's RxManager. Tapping mail opens the email screen for a result, and a
 * RESULT_OK return reloads the states. Tapping WeChat sends an auth request; when the auth event
 * later arrives, its code and state are posted to the bind endpoint with the access token, and a
 * reply with code 200 reloads the states again.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.WxEventBean;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.HasAllBingModel;
import com.sytevio.yydj.http.model.SendCodeModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.view.BingDingAccountItem;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import location.UserManager;
import login.LoginManager;

public class BingDingAccountActivity extends BaseActivity {
    /**
     * Request code for the email screen. onActivityResult reloads the states only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_EMAIL_BIND = 1;

    @BindView(R.id.bing_ding_account_title)
    NormalTitleBar bingDingAccountTitle;

    @BindView(R.id.account_phone)
    BingDingAccountItem accountPhone;
    @BindView(R.id.account_mail)
    BingDingAccountItem accountMail;
    @BindView(R.id.account_wechat)
    BingDingAccountItem accountWechat;
    @BindView(R.id.account_sim)
    BingDingAccountItem accountSIM;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bing_ding_account;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        bingDingAccountTitle.setTitleText(getString(R.string.menu_list_3)).setOnBackFinish(this);
        // The phone row is always shown as bound. Only the mail and WeChat rows are filled from
        // the server.
        accountPhone.setBingDingStatus("\u5df2\u7ed1\u5b9a");
        loadBindStatus();
        // bindWechat() has no callback of its own, so this listener is where the code and state
        // for binding are received.
        registerWechatAuthListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EMAIL_BIND && resultCode == RESULT_OK) {
            loadBindStatus();
        }
    }

    @OnClick({R.id.account_phone, R.id.account_mail, R.id.account_wechat, R.id.account_sim})
    public void onClick(View view) {
        // account_phone is bound to this handler but matches no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.account_mail:
                startActivityForResult(BingDingEmailActivity.class, REQUEST_EMAIL_BIND);
                break;
            case R.id.account_wechat:
                bindWechat();
                break;
            case R.id.account_sim:
                startActivity(BingDingSimActivity.class);
                break;
        }
    }

    private void bindWechat() {
        IWXAPI api = MyApplication.getWxApi();
        // When there is no API object, nothing happens and no toast is shown. When the WeChat app
        // is missing, a toast is shown instead of sending the request.
        if (api != null) {
            if (!api.isWXAppInstalled()) {
                showShortToast("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
            } else {
                SendAuth.Req req = new SendAuth.Req();
                // state is a fixed value. The event handler below posts whatever state the event
                // carries.
                req.scope = "snsapi_userinfo";
                req.state = "wx_cc";
                api.sendReq(req);
            }
        }
    }

    private void loadBindStatus() {
        User user = UserManager.getInstance().getUser();
        // Without a user there is no memberId to query, so a toast is shown and neither label
        // changes. The toast goes through runOnUiThread because this method is also reached from
        // the OkHttp callback thread via refreshBindStatus.
        if (user == null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShortToast("\u8bf7\u767b\u5f55\u540e\u7ed1\u5b9a");
                }
            });
            return;
        }
        String memberId = user.getId();
        EasyHttp.get("/autha/devices/hasAllBind")
                .params("memberId", memberId)
                .execute(new SimpleCallBack<HasAllBingModel>() {
                    @Override
                    public void onSuccess(HasAllBingModel response) {
                        // A value of 0 selects the not-bound label; any other value, including
                        // unexpected ones, selects the bound label.
                        String mailStatus = response.getHasEmailBind() == 0 ? "\u672a\u7ed1\u5b9a" : "\u5df2\u7ed1\u5b9a";
                        // The null checks cover a response that arrives after the binding's
                        // unbind() has nulled these fields.
                        if (accountMail != null) {
                            accountMail.setBingDingStatus(mailStatus);
                        }
                        String wechatStatus = response.getHasWxBind() == 0 ? "\u672a\u7ed1\u5b9a" : "\u5df2\u7ed1\u5b9a";
                        if (accountWechat != null) {
                            accountWechat.setBingDingStatus(wechatStatus);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    private void registerWechatAuthListener() {
        mRxManager.on("wechat_auth", new Action1<WxEventBean>() {
            @Override
            public void call(WxEventBean wxEventBean) {
                String code = wxEventBean.getCode();
                String state = wxEventBean.getState();
                // This call uses a separate OkHttp client instead of EasyHttp. It builds the full
                // URL from AppConfig.BASE_URL and sends a JSON body holding code and state.
                String requestUrl = AppConfig.BASE_URL + "/autha/client/bind/wechat_open";
                OkHttpClient cli = new OkHttpClient();
                MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", code);
                    jsonObject.put("state", state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String bodyStr = String.valueOf(jsonObject);
                RequestBody formBody = RequestBody.create(mediaType, bodyStr);
                Request request = new Request.Builder()
                        .url(requestUrl)
                        .post(formBody)
                        .addHeader("Authorization", LoginManager.getInstance().getToken().getAccessToken())
                        .build();
                // enqueue delivers its callbacks on an OkHttp worker thread, which is why each
                // toast here is posted through runOnUiThread.
                cli.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showShortToast("\u5fae\u4fe1\u767b\u5f55\u5931\u8d25");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        // The body is read once as a string. A Gson parse failure leaves
                        // sendCodeModel null, and that case is handled the same as a non-200 code.
                        String responseString = response.body().string();
                        Gson gson = new Gson();
                        SendCodeModel sendCodeModel = null;
                        try {
                            sendCodeModel = gson.fromJson(responseString, SendCodeModel.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        if (sendCodeModel == null || sendCodeModel.getCode() != 200) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showShortToast("\u5fae\u4fe1\u767b\u5f55\u5931\u8d25");
                                }
                            });
                        } else if (sendCodeModel.getCode() == 200) {
                            // Success reloads both labels through the static bridge below.
                            refreshBindStatus(BingDingAccountActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * Static helper that lets the anonymous OkHttp callback call the private loadBindStatus on
     * this activity.
     */
    static void refreshBindStatus(BingDingAccountActivity activity) {
        activity.loadBindStatus();
    }
}
