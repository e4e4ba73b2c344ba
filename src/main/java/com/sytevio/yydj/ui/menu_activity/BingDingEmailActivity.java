/*
 * Binds an email address to the account in two steps: first request a verification code sent to
 * the typed address, then submit the address together with the received code. Text watchers copy
 * both inputs into the email and code fields, and the click handler and request builders read
 * those fields instead of the EditTexts. Both steps check the address format first; the code is
 * not checked locally. A successful bind returns RESULT_OK to the caller and closes the screen.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.RegexValidator;
import com.sytevio.yydj.view.count_down.CountDownView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class BingDingEmailActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.send_code)
    CountDownView sendCode;
    /**
     * Both start empty, so reading them before the user types gives an empty string, not null.
     */
    private String email = "";
    private String code = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bing_ding_email;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("绑定邮箱")
                .setOnBackFinish(this);
        inputEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after every edit, so email always holds the full current
                // text of the input.
                email = s.toString();
            }
        });
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // code is kept in step with its input the same way and is read only when save is
                // tapped.
                code = s.toString();
            }
        });

    }

    @OnClick({R.id.send_code, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // An address that fails the format check stops here with a toast, and nothing is
                // sent.
                if (!RegexValidator.isEmail(email)) {
                    showShortToast("请输入正确的邮箱");
                    return;
                }
                // The countdown starts only once the code was sent, so a failed request leaves
                // the button usable.
                sendEmailCode();
                break;
            case R.id.save:
                // Only the address is checked on save; the code is passed on as typed.
                if (!RegexValidator.isEmail(email)) {
                    showShortToast("请输入正确的邮箱");
                    return;
                }
                bindEmail();
        }
    }

    private void sendEmailCode() {
        //  /autha/client/sendEmailCode/{email}
        EasyHttp.put("/autha/client/sendEmailCode/" + email)
                .execute(new CallBackProxy<ApiResult<Void>, Void>(new CallBack<Void>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // The message carried by the ApiException is shown to the user.
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void o) {
                        sendCode.startCountDown();
                        LogUtils.logd("发送成功");
                    }
                }) {
                });

    }

    private void bindEmail() {
        // /autha/client/bindEmail/{email}/{emailCode}
        EasyHttp.put("/autha/client/bindEmail/" + email + "/" + code)
                .execute(new CallBackProxy<ApiResult<Void>, Void>(new CallBack<Void>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void avoid) {
                        // RESULT_OK tells the opening screen that the bind took effect before this
                        // one closes.
                        setResult(RESULT_OK);
                        finish();

                    }
                }) {
                });


    }
}
