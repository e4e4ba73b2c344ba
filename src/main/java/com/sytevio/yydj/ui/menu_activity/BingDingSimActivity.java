/*
 * Shows and edits the SIM card ICCID stored for the member. On start it loads the saved value into
 * the input and remembers it. A new value can be typed, or taken from a scanned QR code whose text
 * is read as a URI with an iccid query parameter. A text watcher keeps the iccid field in step
 * with the input, and save sends the value only when it is non-empty and differs from the loaded
 * one, closing the screen on success.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.IccidModel;
import com.sytevio.yydj.ui.qrscan.QrScanActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class BingDingSimActivity extends BaseActivity {


    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.input_ed)
    EditText inputEd;

    /**
     * iccid copies the input text, and savedIccid is the value last loaded from the server, which
     * save compares against.
     */
    private String iccid;
    private String savedIccid;
    /**
     * Request code for the scan screen; only results that carry it are parsed.
     */
    private int REQUEST_SCAN = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bing_ding_sim;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("SIM卡设置").setOnBackFinish(this);
        inputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                iccid = s.toString();
            }
        });

        loadIccid();
    }

    private void loadIccid() {
        //  /autha/client/getMemberIccid
        EasyHttp.get("/autha/client/getMemberIccid")
                .execute(new SimpleCallBack<IccidModel>() {
                    @Override
                    public void onSuccess(IccidModel o) {
                        // setText fires the text watcher, so iccid also takes this value; with
                        // savedIccid set right after, save reports there is nothing to change
                        // until the text is edited.
                        String iccid = o.getIccid();
                        inputEd.setText(iccid);
                        savedIccid = iccid;
                    }

                    // After a failed load the input stays as it was and savedIccid stays null, so
                    // any non-empty entry counts as a change.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @OnClick({R.id.save, R.id.scan_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_bt:
                startActivityForResult(QrScanActivity.class, REQUEST_SCAN);
                break;
            case R.id.save:
                // An empty input is ignored without a message.
                if (TextUtils.isEmpty(iccid)) return;
                if (iccid.equals(savedIccid)) {
                    showShortToast("已保存过无需重新修改");
                    return;
                }
                saveIccid();
                break;
        }
    }

    private void saveIccid() {
        //  /autha/client/setMemberIccid/{iccid}
        EasyHttp.put("/autha/client/setMemberIccid/" + iccid)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onSuccess(Void o) {
                        showShortToast("sim卡保存成功");
                        // The screen closes only after the server accepts the value, and no result
                        // code is set for the caller.
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast("sim卡保存失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("scanMsg");
                // The scanned text is parsed as a URI: for example a text ending in ?iccid=123
                // puts 123 into the input. Writing the input also updates iccid through the
                // watcher, but nothing is saved until save is tapped.
                Uri uri = Uri.parse(result);
                String iccid = uri.getQueryParameter("iccid");
                inputEd.setText(iccid);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
