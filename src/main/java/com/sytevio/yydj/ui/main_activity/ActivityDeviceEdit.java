/*
 * Lets the user rename one device passed in through the "deviceData" extra. initView relies on
 * device having been set by initPresenter, and fills the read-only IMEI text and the editable name
 * from it. Saving rejects an empty name, then posts the IMEI and new name to the name-setting
 * endpoint. On success it posts BingDingEvent("1") on RxBus under "BingDingEvent" before closing,
 * the same tag ActivityDeviceList posts after its own changes.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.BingDingEvent;
import com.sytevio.yydj.http.model.DeviceData;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 编辑设备
 */
public class ActivityDeviceEdit extends BaseActivity {
  @BindView(R.id.et_name)
  EditText et_name;
  @BindView(R.id.title)
  NormalTitleBar title;
  @BindView(R.id.tv_imei)
  TextView tv_imei;
  @BindView(R.id.tv_save)
  TextView tv_save;

  private DeviceData device;

  @Override
  public int getLayoutId() {
    return R.layout.activity_device_edit;
  }

  @Override
  public void initPresenter() {
    // The device must arrive as a Serializable extra; initView dereferences it without a null
    // check, so starting this screen without "deviceData" fails there.
    device = (DeviceData) getIntent().getSerializableExtra("deviceData");
  }

  @Override
  public void initView() {
    title.setTitleText("编辑设备").setOnBackFinish(this);
    tv_imei.setText(device.getImei());
    et_name.setText(device.getDevName());
    tv_save.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // An empty name stops here with a long toast and no request.
        if(EmptyUtils.isEmptyText(et_name.getText().toString())){
          showLongToast("请输入设备名称");
          return;
        }
        // upJson takes keys and values in alternating order: "imei" with the device's IMEI, then
        // "devName" with the typed name.
        EasyHttp.post("autha/v3/memberDevice/deviceNameSet")
                .upJson(
                        "imei",device.getImei(),
                        "devName",et_name.getText().toString()
                ).execute(new SimpleCallBack<Void>() {
                  @Override
                  public void onError(ApiException e) {
                    // The screen stays open on failure, keeping the typed name for another try.
                    showShortToast(e.getMessage());
                  }

                  @Override
                  public void onSuccess(Void aVoid) {
                    ToastUtils2.showShort("设置成功");
                    RxBus.getInstance().post("BingDingEvent",new BingDingEvent("1"));
                    finish();
                  }
                });
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }



}
