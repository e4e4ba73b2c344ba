/*
 * Login screen that offers WeChat sign-in and one-key login, and can hand off to phone login. A
 * privacy-agreement checkbox, whose state is mirrored into UserManager, gates the WeChat path.
 * Clicks arrive through onClick, and the WeChat path either proceeds at once or shows the
 * agreement dialog, whose confirm button ticks the box and resumes the login. WeChat's reply
 * reaches this activity as a "wechat_auth" RxBus event, subscribed in initView. Its code and state
 * are posted to the server, and the reply then leads to phone registration, to storing the token
 * and opening the main screen, or to the server's message.
 */
package com.sytevio.yydj.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.bean.WxEventBean;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.LoginModel;
import com.sytevio.yydj.http.model.SendCodeModel;
import com.sytevio.yydj.ui.main.newmain.MainActivityNew;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.lxj.xpopup.XPopup;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.subsciber.IProgressDialog;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.IOException;

import location.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import login.LoginManager;

public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Privacy-agreement box. Its checked state is the only thing checkPrivacyAccepted tests.
     */
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    /**
     * Keeps the unchecked state that initView sets on the first resume. Only later resumes restore
     * the box from the stored flag.
     */
    private boolean isFirstResume = true;
    private String pendingCode;

    /**
     * Supplies a dialog on demand: each getDialog call starts this activity's progress dialog.
     */
    private IProgressDialog progressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return startProgressDialog();
        }
    };

    /**
     * Persists every change to the box, including the one made by the agreement dialog, so the
     * flag outlives this screen and can be read back in onResume.
     */
    private static void onPrivacyCheckChanged(CompoundButton buttonView, boolean isChecked) {
        UserManager.getInstance().setPrivacyChecked(isChecked);
    }

    /**
     * The current box state is passed as the "privacy_checked" extra, so the phone login screen
     * receives the agreement state.
     */
    private void startPhoneLogin() {
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        intent.putExtra("privacy_checked", loginCheck.isChecked());
        startActivity(intent);
    }

    /**
     * Shows the agreement prompt with the two document titles as tappable links. Confirming ticks
     * the box, which also stores the flag through onPrivacyCheckChanged, and then runs onAgree if
     * one was given. Cancelling only closes the prompt.
     */
    private void showPrivacyDialog(Runnable onAgree) {
        SpannableString spanStr = new SpannableString("为了保护您的合法权益，登录/注册前请仔细阅读并同意以下协议：《用户协议》、《隐私政策》");
        // Span offsets are character indices into the sentence above. The range 30 to 36 covers
        // 《用户协议》 and 37 to 43 covers 《隐私政策》, ending at the string's length of 43, so any change to
        // the wording must move these numbers too.
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#11A9DB")), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebUtils.openWeb(LoginActivity.this, "用户协议", AppConfig.STATIC_BASE_URL + "/yq/pages/index/conceal?keyword=fwxy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The links keep the blue from the color span but lose the default underline.
                ds.setUnderlineText(false);
            }
        }, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#11A9DB")), 37, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebUtils.openWeb(LoginActivity.this, "隐私政策", AppConfig.STATIC_BASE_URL + "/yq/pages/index/conceal?keyword=conceal");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 37, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The null argument is the cancel listener, so cancelling only dismisses the prompt. The
        // false value keeps the cancel button visible, and the custom layout is passed to XPopup's
        // asConfirm.
        new XPopup.Builder(LoginActivity.this)
                .asConfirm("温馨提示", spanStr, "取消", "我已阅读并同意",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                loginCheck.setChecked(true);
                                if (onAgree != null) {
                                    onAgree.run();
                                }
                            }
                        }, null, false, R.layout.dialog_confirm).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        // The box starts unticked on every creation. The listener is attached only afterwards, so
        // this reset is not written to UserManager.
        loginCheck.setChecked(false);
        loginCheck.setOnCheckedChangeListener(LoginActivity::onPrivacyCheckChanged);
        // Subscribed once per creation. Without this subscription, the code that WeChat returns
        // would never reach the server call.
        registerWechatAuthListener();
    }

    @OnClick({R.id.auto_login, R.id.login_wechat, R.id.login_content_xieyi, R.id.login_content_zhengce, R.id.other_login})
    public void onClick(View view) {
        // These ids match the @OnClick list and the listeners set in LoginActivity_ViewBinding.
        // Only the WeChat path checks the box before acting, and the two agreement links open
        // regardless of it.
        switch (view.getId()) {
            case R.id.login_content_xieyi:
                WebUtils.openWeb(this, "用户协议", AppConfig.STATIC_BASE_URL + "/yq/pages/index/conceal?keyword=fwxy");
                break;
            case R.id.login_content_zhengce:
                WebUtils.openWeb(this, "隐私政策", AppConfig.STATIC_BASE_URL + "/yq/pages/index/conceal?keyword=conceal");
                break;
            case R.id.other_login:
                startPhoneLogin();
                break;
            case R.id.login_wechat:
                attemptWechatLogin();
                break;
            case R.id.auto_login:
                autoLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // On a later resume, for example after returning from phone login or an agreement page,
        // the box is restored from the stored flag.
        loginCheck.setChecked(UserManager.getInstance().isPrivacyChecked());
    }

    private void attemptWechatLogin() {
        // When the box is unticked, the dialog is shown and launchWechatAuth runs later from its
        // confirm button. The early return stops it from also running now.
        if (!checkPrivacyAccepted(() -> launchWechatAuth())) {
            return;
        }
        launchWechatAuth();
    }

    private void autoLogin() {
        // The login is started on the cached manager. When one-key login is not enabled on it,
        // getInstance(this) is called first with this activity.
        OneKeyLoginManager manager = OneKeyLoginManager.getCachedInstance();
        if (!manager.isOneKeyEnabled()) {
            OneKeyLoginManager.getInstance(this);
        }
        manager.startOneKeyLogin();
    }

    /**
     * Returns true only when the box is ticked. Otherwise it shows the dialog, which runs onAgree
     * on confirm, and returns false so the caller stops.
     */
    private boolean checkPrivacyAccepted(Runnable onAgree) {
        if (loginCheck.isChecked()) {
            return true;
        }
        showPrivacyDialog(onAgree);
        return false;
    }

    private void launchWechatAuth() {
        IWXAPI api = MyApplication.getWxApi();
        // Without a WeChat API instance, the tap is ignored and no message is shown.
        if (api == null) {
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils2.showShort("您的设备未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The request asks for the user-info scope with a fixed state string. The state that comes
        // back in the auth event is forwarded to the server together with the code.
        req.scope = "snsapi_userinfo";
        req.state = "wx_cc";
        api.sendReq(req);
    }

    private void registerWechatAuthListener() {
        mRxManager.on("wechat_auth", new Action1<WxEventBean>() {
            @Override
            public void call(WxEventBean o) {
                String code = o.getCode();
                String state = o.getState();
                LogUtils.logD(code);
                // Runs for each auth event. It shows progress, then posts the code and state as
                // JSON to the WeChat callback endpoint using a new OkHttp client.
                startProgressDialog();
                String url = AppConfig.APP_BASE_URL + "/autha/oauth/callback/wechat_open";

                OkHttpClient client = new OkHttpClient();

                MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                JSONObject jsonObject = new JSONObject();
                // A JSONException here is only logged, and the request is still sent with whatever
                // fields were put.
                try {
                    jsonObject.put("code", code);
                    jsonObject.put("state", state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonStr = String.valueOf(jsonObject);


                RequestBody body = RequestBody.create(JSON, jsonStr);
                Request request = new Request.Builder().url(url).post(body).build();
                // enqueue runs the call off the main thread and calls back on an OkHttp worker
                // thread, which is why each UI change below is handed to ThreadUtils.post.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onResponse(Response response) throws IOException {
                        String content = response.body().string();
                        stopProgressDialog();

                        // A body that Gson cannot parse, or one that parses to null such as an
                        // empty body, ends in the failure toast.
                        SendCodeModel parsed = null;
                        try {
                            parsed = new Gson().fromJson(content, SendCodeModel.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        if (parsed == null) {
                            ThreadUtils.post(0, new Runnable() {
                                @Override
                                public void run() {
                                    showShortToast("微信登录失败");
                                }
                            });
                            return;
                        }
                        SendCodeModel model = parsed;
                        ThreadUtils.post(0, new Runnable() {
                            @Override
                            public void run() {
                                // Code 202 with data shows the server's message. Its positive
                                // button opens RegisterPhoneNumActivity with the original code and
                                // state plus the openId from the reply, and its negative button
                                // just closes the dialog.
                                if (model.getCode() == 202 && model.getData() != null) {
                                    new DialogBuilder(LoginActivity.this)
                                            .builder()
                                            .setTitle("提示")
                                            .setMsg(model.getMsg())
                                            .setPositiveButton(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("code", code);
                                                    bundle.putString("state", state);
                                                    bundle.putString("openId", model.getData().getOpenId());
                                                    startActivity(RegisterPhoneNumActivity.class, bundle);
                                                }
                                            })
                                            .setNegativeButton(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            })
                                            .show();
                                } else if (model.getCode() == 200) {
                                    // Code 200 stores only the access token in a new LoginModel
                                    // and reads it back through LoginManager.
                                    LoginModel loginModel = new LoginModel();
                                    loginModel.setAccessToken(model.getData().getAccess_token());
                                    LoginManager.getInstance().saveLoginModel(loginModel);

                                    String accessToken = LoginManager.getInstance().getLoginModel().getAccessToken();
                                    // The token becomes the Authorization common header before the
                                    // main screen opens, so later EasyHttp requests carry it.
                                    HttpHeaders headers = EasyHttp.getInstance().getCommonHeaders();
                                    headers.put("Authorization", accessToken);
                                    EasyHttp.getInstance().addCommonHeaders(headers);
                                    goToMainActivity();
                                } else {
                                    // Any other code, including 202 without data, shows the
                                    // server's msg with a button that only closes the dialog.
                                    new DialogBuilder(LoginActivity.this)
                                            .builder()
                                            .setTitle("提示")
                                            .setMsg(model.getMsg())
                                            .setPositiveButton(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            })
                                            .show();
                                }

                            }
                        });

                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A network failure shows the same toast as a reply that cannot be parsed.
                        ThreadUtils.post(0, new Runnable() {
                            @Override
                            public void run() {
                                showShortToast("微信登录失败");
                            }
                        });

                        stopProgressDialog();
                    }
                });
            }
        });
    }


    private void goToMainActivity() {

        // Announces the login on RxBus as "login_event" before leaving, so other subscribers learn
        // of it.
        RxBus.getInstance().post("login_event",new UserLoginEvent("1"));

        Intent intent = new Intent(this, MainActivityNew.class);
        // CLEAR_TOP closes any activities above an existing MainActivityNew in the task. finish
        // removes this screen, so Back does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
