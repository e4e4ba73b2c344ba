/*
 * Lets the user rename a followed person. The id and current name come from the launching intent,
 * and the edited text goes into the request path. On success the screen posts an event and returns
 * RESULT_OK. The text watcher keeps editedName in step with the field, and the save click reads
 * that value.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.AddGuanXinEvent;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 编辑人员档案
 */
public class EditPersonInfo extends BaseActivity {


    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.input_yy_name)
    EditText inputYYName;

    private String userId;
    private String editedName;
    private String originalName;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_person;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("编辑昵称").setOnBackFinish(this);
        // Either extra may be absent; a missing name leaves the field empty.
        if (getIntent()!=null){
            userId = getIntent().getStringExtra("userid");
            originalName = getIntent().getStringExtra("salName");
        }
        inputYYName.setText(originalName);

        inputYYName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Holds the latest field text for the save handler.
                editedName = s.toString();
            }
        });
    }


    @OnClick(R.id.save)
    public void onClick() {
        // Empty or null input is rejected with a prompt before any request is sent.
        if (TextUtils.isEmpty(editedName)){
            showShortToast("请输入关注人称谓");
            return;
        }
        // Uri.encode percent-encodes the name, so spaces, slashes or non-ASCII characters stay
        // inside one path segment.
        EasyHttp.put("/autha/client/modifyImp/"+userId+"/"+Uri.encode(editedName))
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("编辑失败");
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        LogUtils.logd("编辑成功");
                        // Tells subscribers of home_edit_person that the name changed, then
                        // returns RESULT_OK to the caller and closes.
                        RxBus.getInstance().post("home_edit_person", new AddGuanXinEvent("0"));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
