/*
 * Binds a phone number to an account identified by an openId from the launching intent, then signs
 * the user in with the result. Watchers copy the phone and code fields into fields. The send-code
 * button requests an SMS code whose response supplies uuid, and the save button posts phone, code,
 * uuid and openId. The privacy box is checked only at save time, and an unticked box stops with a
 * toast. A successful bind stores the token, sets it as a common Authorization header and moves to
 * the main screen.
 */
package com.sytevio.yydj.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.LoginModel;
import com.sytevio.yydj.http.model.SendCodeModel;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.view.ClearEditText;
import com.sytevio.yydj.view.count_down.CountDownView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.squareup.okhttp.Request;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.IProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import login.LoginManager;

/**
 * @ClassName RegisterPhoneNumActivity
 * @Description 手机号绑定
 */
public class RegisterPhoneNumActivity extends BaseActivity {

    @BindView(R.id.login_input_user)
    ClearEditText loginInputPhone;
    @BindView(R.id.login_input_password)
    EditText loginInputCode;
    @BindView(R.id.send_code)
    CountDownView loginSendCode;
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.login_check)
    CheckBox loginCheck;

    /**
     * ProgressDialogCallBack in bindPhoneNumber gets its dialog here, and each call opens one
     * through startProgressDialog.
     */
    private IProgressDialog progressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return startProgressDialog();
        }
    };

    private String phone;
    private String captcha;
    /**
     * Set only by a successful code request, and bindPhoneNumber needs it.
     */
    private String uuid;
    private String code;
    private String state;
    /**
     * Read from the intent in initView and sent with the bind request. It is null when the extra
     * is absent.
     */
    private String openId;

    private void initListener() {
        loginInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the whole field text, untrimmed, into phone on every edit. The code field
                // below does the same for captcha.
                phone = editable.toString();

            }
        });

        loginInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                captcha = editable.toString();
            }
        });
    }

    /**
     * Sends the current phone value straight into the query. No number format or privacy check
     * comes before this request.
     */
    private void requestSmsCode() {
        startProgressDialog();
        OkHttpUtils.get()
                .url(AppConfig.appBaseUrl + "/sms" + "?phone=" + phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure the dialog is closed and a toast is shown, and the
                        // countdown does not start.
                        stopProgressDialog();
                        showShortToast("验证码发送失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.printResponse(response);
                        stopProgressDialog();
                        Gson gson = new Gson();
                        SendCodeModel sendCodeModel = gson.fromJson(response, SendCodeModel.class);
                        // Only code 200 counts as sent. Otherwise the server message is shown and
                        // uuid keeps its previous value.
                        if (sendCodeModel.getCode() != 200) {
                            String msg = sendCodeModel.getMsg();
                            showShortToast(msg);
                        } else {
                            // The countdown starts and uuid is stored in the same branch, so a
                            // bind can only pass its checks after a response with code 200.
                            loginSendCode.startCountDown();
                            uuid = sendCodeModel.getUuid();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_phone_num;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The back button on the title bar finishes the activity.
        title.setTitleText("").setOnBackFinish(this);
        // Extras are read once, before the listeners are attached.
        code = getIntent().getStringExtra("code");
        state = getIntent().getStringExtra("state");
        openId = getIntent().getStringExtra("openId");
        initListener();
    }

    /**
     * Checks run in order: first the privacy box, then empty phone, captcha or uuid. Each stops
     * with its own toast before anything is sent.
     */
    private void bindPhoneNumber() {
        //隐私协议
        if (!loginCheck.isChecked()) {
            ToastUtils2.showToast("请勾选隐私协议");
            return;
        }

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(captcha) || TextUtils.isEmpty(uuid)) {
            ToastUtils2.showToast("请输入手机号或验证码");
            return;
        }
        // The JSON body adds openId to the three values the phone login sends.
        PostRequest post = EasyHttp.post("/autha/bindPhoneNumber")
                .upJson("phone", phone,
                        "captcha", captcha,
                        "uuid", uuid,
                        "openId", openId
                );
        post.execute(new ProgressDialogCallBack<LoginModel>(progressDialog, true, false) {
            @Override
            public void onSuccess(LoginModel model) {
                // After saving, the token is read back and put into EasyHttp's common headers, so
                // later requests carry it as Authorization.
                LoginManager.getInstance().saveLoginModel(model);
                String accessToken = LoginManager.getInstance().getLoginModel().getAccessToken();
                HttpHeaders commonHeaders = EasyHttp.getInstance().getCommonHeaders();
                commonHeaders.put("Authorization", accessToken);
                EasyHttp.getInstance().addCommonHeaders(commonHeaders);
                onRegisterSuccess();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Shown after the base error handling, for any failure.
                ToastUtils2.showToast("绑定失败！");
            }
        });
    }


    @OnClick({R.id.save, R.id.login_content_xieyi, R.id.login_content_zhengce, R.id.send_code})
    public void onClick(View view) {
        // The send and save buttons call straight through. The two links open the user agreement
        // and privacy policy pages.
        switch (view.getId()) {
            case R.id.send_code:
                requestSmsCode();
                break;
            case R.id.save:
                bindPhoneNumber();
                break;
            case R.id.login_content_xieyi:
                WebUtils.openWebPage(this, "用户协议", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=fwxy");
                break;
            case R.id.login_content_zhengce:
                WebUtils.openWebPage(this, "隐私政策", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=conceal");
                break;
        }
    }

    /**
     * Posts the same login_event a phone login posts, then opens the main screen with CLEAR_TOP
     * and closes this page.
     */
    private void onRegisterSuccess() {
        com.jaydenxiao.common.baserx.RxBus.getInstance().post("login_event", new UserLoginEvent("1"));
        Intent intent = new Intent(this, MainActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
