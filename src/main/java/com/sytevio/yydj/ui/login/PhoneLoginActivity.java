/*
 * Signs a user in with a phone number and an SMS code. Text watchers copy the phone and code
 * fields into fields. The send-code button checks the number and, once the privacy box is ticked,
 * requests a code whose response supplies uuid; the login button then posts phone, code and uuid.
 * Both buttons go through checkPrivacyAgreed, which either goes ahead at once or hands the same
 * action to the confirm button of a privacy dialog. On success the access token is stored and
 * added as a common Authorization header, the main screen opens, and the privacy tick is mirrored
 * to UserManager on every change.
 */
package com.sytevio.yydj.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.LoginModel;
import com.sytevio.yydj.http.model.SendCodeModel;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.sytevio.yydj.view.count_down.CountDownView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.squareup.okhttp.Request;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.IProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import location.UserManager;
import login.LoginManager;

/**
 * @ClassName PhoneLoginActivity
 * @Description 手机号登录
 */
public class PhoneLoginActivity extends BaseActivity {
    private static final String TAG = "PhoneLoginActivity";

    @BindView(R.id.login_title)
    NormalTitleBar loginTitle;
    @BindView(R.id.login_content_xieyi)
    TextView yinsi;
    @BindView(R.id.send_code)
    CountDownView sendCode;
    @BindView(R.id.login_input_user)
    EditText loginInputUser;
    @BindView(R.id.login_input_password)
    EditText loginInputPassword;
    @BindView(R.id.login_check)
    CheckBox loginCheck;

    /**
     * ProgressDialogCallBack in login() gets its dialog here, and each call opens one through
     * startProgressDialog.
     */
    private IProgressDialog progressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return startProgressDialog();
        }
    };
    /**
     * Set only by a successful SMS request. login() refuses to run while it is empty, so a code
     * must be requested first.
     */
    private String uuid;
    /**
     * The phone field's watcher sets this on every edit, and onSendCodeClicked overwrites it with
     * a trimmed copy.
     */
    private String phone;
    /**
     * Text of the code field (login_input_password), kept current by its watcher.
     */
    private String captcha;
    
    // 首次 onResume 时不覆盖隐私协议的勾选状态
    private boolean firstResume = true;

    /**
     * Posts phone, captcha and uuid as JSON to the SMS callback endpoint. Any empty value stops
     * here with a toast, including the case where no code request has yet succeeded.
     */
    private void login() {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(captcha) || TextUtils.isEmpty(uuid)) {
            ToastUtils2.showToast("请输入手机号或验证码");
            return;
        }
        PostRequest post = EasyHttp.post("/autha/oauth/callback/sms")
                .upJson("phone", phone,
                        "captcha", captcha,
                        "uuid", uuid
                );
        post.execute(new ProgressDialogCallBack<LoginModel>(progressDialog, true, false) {
            @Override
            public void onSuccess(LoginModel model) {
                // The token is read back from LoginManager after saving and put into EasyHttp's
                // common headers, so later EasyHttp requests send it as Authorization.
                LoginManager.getInstance().saveLoginModel(model);
                String accessToken = LoginManager.getInstance().getLoginModel().getAccessToken();
                HttpHeaders commonHeaders = EasyHttp.getInstance().getCommonHeaders();
                commonHeaders.put("Authorization", accessToken);
                EasyHttp.getInstance().addCommonHeaders(commonHeaders);
                onLoginSuccess();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Runs after the base error handling, so this generic toast appears for any
                // failure.
                ToastUtils2.showToast("登录失败！");
            }
        });
    }

    /**
     * Requests a code for the current phone with a GET on the app base URL, appending the number
     * to the query as is. Both callbacks close the progress dialog opened here.
     */
    private void requestSmsCode() {
        startProgressDialog();
        OkHttpUtils.get()
                .url(AppConfig.appBaseUrl + "/sms" + "?phone=" + phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure the dialog is closed and a toast is shown. The
                        // countdown does not start and uuid keeps its previous value.
                        stopProgressDialog();
                        ToastUtils2.showToast("验证码发送失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response) {
                        stopProgressDialog();
                        LogUtils.printResponse(response);
                        Gson gson = new Gson();
                        SendCodeModel sendCodeModel = gson.fromJson(response, SendCodeModel.class);
                        // Only code 200 counts as sent. Any other code shows the server's message
                        // and leaves the countdown and uuid untouched.
                        if (sendCodeModel.getCode() != 200) {
                            String msg = sendCodeModel.getMsg();
                            // The message is posted through ThreadUtils with zero delay rather
                            // than shown inline.
                            ThreadUtils.postDelayed(0, new Runnable() {
                                @Override
                                public void run() {
                                    showShortToast(msg);
                                }
                            });
                        } else {
                            // The countdown starts and uuid is stored in the same branch, so
                            // login() can only pass its checks after a response with code 200.
                            sendCode.startCountDown();
                            uuid = sendCodeModel.getUuid();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Lays the page under an immersive status bar, makes the title bar transparent and lets
        // its back button finish the activity.
        ImmersionBar.with(this).init();
        loginTitle.setBarBackgroundColor(getResources().getColor(R.color.transparent));
        loginTitle.setTitleText("").setOnBackFinish(this);

        // The box is set from the intent before the listener is attached, so this first value is
        // not written to UserManager.
        boolean privacyChecked = getIntent().getBooleanExtra("privacy_checked", false);
        loginCheck.setChecked(privacyChecked);

        // From here on every change is saved through savePrivacyChecked, including changes made by
        // onResume and by the privacy dialog.
        loginCheck.setOnCheckedChangeListener((buttonView, isChecked) -> savePrivacyChecked(buttonView, isChecked));

        bindListeners();
    }

    private void bindListeners() {
        // Only afterTextChanged does work: it copies the whole field text, untrimmed, into phone.
        loginInputUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString();
            }
        });
        // The code field is mirrored into captcha in the same way.
        loginInputPassword.addTextChangedListener(new TextWatcher() {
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


        // Hands the phone field and privacy box to the countdown view. Its captcha callbacks are
        // left empty because uuid is taken from requestSmsCode's response.
        sendCode.setInputEdit(loginInputUser, loginCheck);
        sendCode.setCaptchaListener(new CountDownView.CaptchaListener() {
            @Override
            public void onPre() {
            }

            @Override
            public void onComplete(String uuid) {
            }
        });
    }

    @OnClick({R.id.send_code, R.id.login_bt,
            R.id.login_content_xieyi,
            R.id.login_content_zhengce})
    public void onClick(View view) {
        // Routes the four bound clicks. The two buttons go through the privacy check; the two
        // links open the user agreement and privacy policy pages by keyword with no check.
        switch (view.getId()) {
            case R.id.send_code:
                onSendCodeClicked();
                break;
            case R.id.login_bt:
                onLoginClicked();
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
     * Static, so it captures no activity. It stores the new state and ignores the button argument.
     */
    private static void savePrivacyChecked(CompoundButton buttonView, boolean isChecked) {
        UserManager.getInstance().setPrivacyChecked(isChecked);
    }
    /**
     * Checks come before the request: the trimmed text replaces phone, an empty or badly formed
     * number stops with a toast, and an unticked box passes requestSmsCode to the dialog.
     */
    private void onSendCodeClicked() {
        phone = loginInputUser.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showToast("请输入手机号");
            return;
        }
        if (!isValidPhone(phone)) {
            ToastUtils2.showToast("请输入正确的手机号");
            return;
        }
        // A false result means the dialog is already showing and will run requestSmsCode itself on
        // confirm. Returning here keeps the request from being sent twice.
        if (!checkPrivacyAgreed(() -> requestSmsCode())) {
            return;
        }
        requestSmsCode();
    }

    /**
     * Accepts exactly 11 digits, starting with 1 and then a digit from 3 to 9. For example,
     * 13000000000 passes, 12000000000 fails on its second digit and 1300000000 fails for having
     * only 10 digits.
     */
    private boolean isValidPhone(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }


    /**
     * Same gate as onSendCodeClicked. The field checks happen inside login(), after the privacy
     * step.
     */
    private void onLoginClicked() {
        if (!checkPrivacyAgreed(() -> login())) {
            return;
        }
        login();
    }

    /**
     * Returns true when the box is ticked. Otherwise it shows the dialog with onAgreed and returns
     * false, and the caller must then stop.
     */
    private boolean checkPrivacyAgreed(Runnable onAgreed) {
        if (loginCheck.isChecked()) {
            return true;
        }
        showPrivacyDialog(onAgreed);
        return false;
    }
    private void showPrivacyDialog(Runnable onAgreed) {
        // 用户协议和隐私政策 SpannableString
        String protocolText = "为了保护您的合法权益，登录/注册前请仔细阅读并同意以下协议：《用户协议》、《隐私政策》";
        SpannableString spannableString = new SpannableString(protocolText);
        // Offsets are character indexes into protocolText. 30 to 36 covers 《用户协议》 and 37 to 43
        // covers 《隐私政策》, leaving out the 、 at index 36, so any change to the text means recounting
        // them.
        spannableString.setSpan(new ForegroundColorSpan(0xFF11A9DB), 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebUtils.openWebPage(PhoneLoginActivity.this, "用户协议", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=fwxy");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the colour from the ForegroundColorSpan but removes the default link
                // underline.
                ds.setUnderlineText(false);
            }
        }, 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFF11A9DB), 37, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebUtils.openWebPage(PhoneLoginActivity.this, "隐私政策", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=conceal");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 37, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Cancel has no listener, so declining leaves the box unticked and runs nothing.
        new XPopup.Builder(this)
                .asConfirm("温馨提示", spannableString, "取消", "我已阅读并同意",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Ticking the box fires the change listener first, so consent is
                                // saved before the deferred action runs.
                                loginCheck.setChecked(true);
                                if (onAgreed != null) {
                                    onAgreed.run();
                                }
                            }
                        },
                        null,
                        false,
                        R.layout.dialog_confirm)
                .show();
    }
    private void onLoginSuccess() {
        // Announces the login on RxBus under login_event, then opens the main screen with
        // CLEAR_TOP and finishes this page.
        com.jaydenxiao.common.baserx.RxBus.getInstance().post("login_event", new UserLoginEvent("1"));
        Intent intent = new Intent(this, MainActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次进来都抓一下隐私协议是否是勾选状态
        if (firstResume) {
            // 第一次进入，保持当前勾选状态
            firstResume = false;
        } else {
            // 再次进入，恢复保存的勾选状态
            loginCheck.setChecked(UserManager.getInstance().isPrivacyChecked());
        }
    }
}
