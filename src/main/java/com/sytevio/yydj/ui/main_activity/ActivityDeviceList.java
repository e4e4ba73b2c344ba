/*
 * Lists the user's bound devices and lets each row be pinned, edited or unbound. initView wires
 * the adapter, pull-to-refresh and the empty layout, then loadDevices fetches the list once;
 * onResume reloads on every later return, such as coming back from ActivityDeviceEdit. Pin and
 * unbind each ask for confirmation, call the server, reload and post BingDingEvent("1") under
 * "BingDingEvent". loadDevices sets the empty layout's error type to a different value for a
 * failure, a non-empty list and an empty list.
 */
package com.sytevio.yydj.ui.main_activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.BingDingEvent;
import com.sytevio.yydj.http.model.DeviceData;
import com.sytevio.yydj.ui.adapter.AddDeviceList;
import com.sytevio.yydj.view.EmptyLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 设备列表
 */
public class ActivityDeviceList extends BaseActivity {
  @BindView(R.id.empty_layout)
  EmptyLayout empty_layout;
  @BindView(R.id.title)
  NormalTitleBar title;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;

  private AddDeviceList adapter;
  /**
   * Cleared after the first onResume, so the initial load from initView is not repeated when the
   * screen first appears.
   */
  boolean firstResume = true;

  @Override
  public int getLayoutId() {
    return R.layout.activity_device_list;
  }

  @Override
  public void initPresenter() {

  }

  @Override
  public void initView() {
    title.setTitleText("设备列表").setOnBackFinish(this);
    adapter = new AddDeviceList();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    smartRefreshLayout.setEnableOverScrollDrag(false);
    smartRefreshLayout.setEnableRefresh(true);
    // Type 2 stays until the first response replaces it with 1, 4 or 5; tapping the layout retries
    // the load.
    empty_layout.setErrorType(2);
    empty_layout.setOnLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        refreshDevices();
      }
    });

    initListener();
    loadDevices();
  }

  private void initListener() {
    smartRefreshLayout.setEnableRefresh(true);
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshDevices();
      }
    });
    // Only these three child ids reach the listener below; a row view not listed here gets no
    // callback.
    adapter.addChildClickViewIds(R.id.tv_zhiding, R.id.tv_bianji, R.id.tv_jiebang);

    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Reads the row's device from the adapter's current data, so position refers to the list
        // as it is at tap time.
        DeviceData device = (DeviceData) adapter.getData().get(position);

        switch (view.getId()) {
          case R.id.tv_zhiding:
            //置顶
            new XPopup.Builder(ActivityDeviceList.this).autoDismiss(true)
            .asConfirm(
                    "", "确定要置顶吗？", "取消", "确定", new OnConfirmListener() {
                      @Override
                      public void onConfirm() {
                        // Pinning is a GET with the IMEI appended to the path; on success the list
                        // is reloaded.
                        EasyHttp.get("autha/v3/memberDevice/topSet/" + device.getImei()
                        ).execute(new SimpleCallBack<Void>() {
                          @Override
                          public void onError(ApiException e) {
                            showShortToast(e.getMessage());
                          }

                          @Override
                          public void onSuccess(Void aVoid) {
                            ToastUtils2.showShort("置顶成功");
                            refreshDevices();
                            // The event is posted right after the reload starts, without waiting
                            // for it to finish.
                            RxBus.getInstance().post("BingDingEvent",new BingDingEvent("1"));
                          }
                        });
                      }
                    }, null, false, R.layout.dialog_confirm).show();
            break;

          case R.id.tv_bianji:
            //编辑
            Intent intent = new Intent(ActivityDeviceList.this, ActivityDeviceEdit.class);
            // The key and the Serializable type must match what ActivityDeviceEdit reads with
            // getSerializableExtra.
            intent.putExtra("deviceData", device);
            startActivity(intent);
            break;

          case R.id.tv_jiebang:
            //解绑
            new XPopup.Builder(ActivityDeviceList.this).autoDismiss(true)
                    .asConfirm(
                            "确认解除对“" + device.getDevName() + "”的绑定吗？", "解绑设备后，您将无法查看该设备的监测数据。", "取消", "确定", new OnConfirmListener() {
                              @Override
                              public void onConfirm() {
                                //确认解绑

                                EasyHttp.post("autha/v3/memberDevice/deviceUnbind")
                                        .upJson("im", device.getImei())
                                .execute(new SimpleCallBack<Void>() {
                                  @Override
                                  public void onError(ApiException e) {
                                    // On failure only the message is shown and the list is left as
                                    // it was.
                                    showShortToast(e.getMessage());
                                  }

                                  @Override
                                  public void onSuccess(Void aVoid) {
                                    ToastUtils2.showShort("解绑成功");
                                    refreshDevices();
                                    RxBus.getInstance().post("BingDingEvent",new BingDingEvent("1"));
                                  }
                                });
                              }
                            }, null, false, R.layout.dialog_confirm).show();

            break;
        }
      }
    });
  }

  /**
   * Pull-to-refresh and the retry tap on the empty layout both go through here to loadDevices.
   */
  private void refreshDevices(){
    loadDevices();
  }

  private void loadDevices() {
    EasyHttp.get("autha/v3/memberDevice/deviceList"
    ).execute(new SimpleCallBack<List<DeviceData>>() {
      @Override
      public void onError(ApiException e) {
        // finishRefresh is called on both outcomes, so the pull-to-refresh spinner stops either
        // way.
        smartRefreshLayout.finishRefresh();
        empty_layout.setErrorType(1);
        empty_layout.setErrorImag(R.drawable.img_no_network);
      }

      @Override
      public void onSuccess(List<DeviceData> deviceData) {
        smartRefreshLayout.finishRefresh();
        if (!EmptyUtils.isEmptyList(deviceData)) {
          empty_layout.setErrorType(4);
          // setNewInstance replaces the adapter's whole list with the server's, so devices no
          // longer returned disappear.
          adapter.setNewInstance(deviceData);
        } else {
          // With no devices, the adapter gets an empty view and its old rows are cleared.
          // notifyDataSetChanged is needed because clearing getData() directly does not notify the
          // adapter.
          View view = LayoutInflater.from(ActivityDeviceList.this).inflate(R.layout.app_empty_view, null, false);
          adapter.setEmptyView(view);
          adapter.getData().clear();
          adapter.notifyDataSetChanged();
          empty_layout.setErrorType(5);
          empty_layout.setErrorImag(R.drawable.img_no_device);
          empty_layout.showTvNoData("暂无绑定设备");
          empty_layout.setBtnText("去绑定");
          // Returning from BindDeviceActivity triggers onResume, which reloads the list.
          empty_layout.setBtnOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
              startActivity(BindDeviceActivity.class);
            }
          });

        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

  }

  @Override
  public void onResume() {
    super.onResume();
    //初次不需要刷新页面
    if (!firstResume) {
      loadDevices();
    }
    firstResume = false;
  }


}
