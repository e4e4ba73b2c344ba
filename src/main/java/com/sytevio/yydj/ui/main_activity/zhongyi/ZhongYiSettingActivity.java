/*
 * Settings screen that loads its values from the server, lets the user edit them locally, and
 * posts them back on save. initView sets the title, installs the notice-switch listener, then
 * starts two independent GETs. One fills autoCheck, remindStatus and remindTimes and draws their
 * icons and the three time texts; the other sets the notice switch. Row clicks and the time picker
 * change those fields and mark the screen dirty, and saveSettings sends them only when dirty. The
 * notice switch works on its own: each toggle is sent by PUT at once and flipped back if that
 * request fails.
 */
package com.sytevio.yydj.ui.main_activity.zhongyi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.NoticeSetModel;
import com.sytevio.yydj.http.model.ZhongYiSettingModel;
import com.sytevio.yydj.ui.popup.MyTimePickerPopup;
import com.sytevio.yydj.view.NoticesSettingsView2;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateTimeUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZhongYiSettingActivity extends BaseActivity {

  @BindView(R.id.title)
  NormalTitleBar title;

  @BindView(R.id.rl_1)
  RelativeLayout rl_1;

  @BindView(R.id.iv_1)
  ImageView iv_1;

  @BindView(R.id.rl_2)
  RelativeLayout rl_2;

  @BindView(R.id.iv_2)
  ImageView iv_2;

  @BindView(R.id.rl_3)
  RelativeLayout rl_3;

  @BindView(R.id.iv_3)
  ImageView iv_3;

  @BindView(R.id.rl_4)
  RelativeLayout rl_4;

  @BindView(R.id.iv_4)
  ImageView iv_4;

  @BindView(R.id.rl_close)
  RelativeLayout rl_close;

  @BindView(R.id.iv_close)
  ImageView iv_close;

  @BindView(R.id.tv_save)
  TextView tv_save;

   /**
    * Selected option: 1 to 4 for rows rl_1 to rl_4 and -1 for rl_close; the server value replaces
    * the 0 default, and the value is posted as a string.
    */
   int autoCheck = 0;

  @BindView(R.id.iv_check)
  ImageView iv_check;

  @BindView(R.id.tv1)
  TextView tv1;

  @BindView(R.id.tv2)
  TextView tv2;

  @BindView(R.id.tv3)
  TextView tv3;
   /**
    * 0 means off and any other value on, as updateSwitchImage reads it; iv_check clicks toggle it
    * between 0 and 1.
    */
   int remindStatus = 0;
   /**
    * Stays null until the settings GET succeeds; the picker edits this list in place and
    * saveSettings posts it, so it, not the text views, is what reaches the server.
    */
   private List<String> remindTimes;
  @BindView(R.id.notices_item_定时诊脉)
  NoticesSettingsView2 notices_item_定时诊脉;

  @Override
  public int getLayoutId() {
    return R.layout.activity_zhongyi_setting;
  }

  @Override
  public void initPresenter() {

  }

  /**
   * Set by every settings click except save and by the notice switch; saveSettings sends nothing
   * while it is false.
   */
  private boolean dirty = false;
  /** True while the notice switch is being set back after its PUT failed. */
  private boolean revertingNotice = false;
  @Override
  public void initView() {
    title.setTitleText("中医诊脉设置").setOnBackFinish(this);
    initListener();
    initData();
  }

  /**
   * Both requests go out together and their callbacks may arrive in either order; they write
   * different views, so the order does not matter. A failed notice GET leaves the switch as laid
   * out and shows nothing.
   */
  private void initData() {

    EasyHttp.get("autha/client/getMemberTcm")
            .execute(new SimpleCallBack<ZhongYiSettingModel>() {
              @Override
              public void onError(ApiException e) {
                ToastUtils2.showShort("请求失败");
              }

              @Override
              public void onSuccess(ZhongYiSettingModel data) {

                // Fields are stored before the views are drawn from them, so a later save posts
                // what the screen shows.
                autoCheck = data.getTcmAutoCheck();
                applyCheckIcons(autoCheck);
                remindStatus = data.getTcmRemindStatus();
                updateSwitchImage();
                remindTimes = data.getTcmRemind();
                setRemindText(data);
              }
            });
    EasyHttp.get("/autha/client/noticeSet")
            .execute(new SimpleCallBack<NoticeSetModel>() {
              @Override
              public void onError(ApiException e) {

              }

              @Override
              public void onSuccess(NoticeSetModel data) {

                int tcmStatus = data.getTcmStatus();
                 // Only 1 turns the switch on; any other value, including 0, turns it off.
                 notices_item_定时诊脉.setSwitchOn(tcmStatus == 1 ? true : false);
              }
            });
  }

  /**
   * Reads entries 0, 1 and 2 without a size check, so the server list needs at least three
   * entries.
   */
  private void setRemindText(ZhongYiSettingModel data) {
    tv1.setText(data.getTcmRemind().get(0));
    tv2.setText(data.getTcmRemind().get(1));
    tv3.setText(data.getTcmRemind().get(2));
  }

  private void initListener() {
    notices_item_定时诊脉.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {
      @Override
      public void isCheck(boolean isCheck) {
        if (revertingNotice) {
          return;
        }
        dirty = true;
        tv_save.setBackgroundResource(R.drawable.shape_comm_btn_bg);
        // Builds the path from the new state, so switching on gives autha/devices/tcmConf/1; the
        // change is sent immediately, independent of tv_save.
        String url = "autha/devices/tcmConf/" + (isCheck?"1":"0");
        EasyHttp.put(url)
                .execute(new SimpleCallBack<Void>() {
                  @Override
                  public void onError(ApiException e) {
                    ToastUtils2.showShort("请求失败");
                    revertingNotice = true;
                    notices_item_定时诊脉.setSwitchOn(!isCheck);
                    // Lowered straight after the one revert call, so later user toggles are
                    // handled again.
                    revertingNotice = false;
                  }

                  @Override
                  public void onSuccess(Void data) {
                  }
                });
      }
    });

  }

  /**
   * One handler serves all ten ids. rl_choose1 to rl_choose3 open the picker for the matching
   * time, rl_1 to rl_4 and rl_close pick the option, iv_check flips the reminder, and tv_save
   * saves.
   */
  @OnClick({R.id.rl_1, R.id.rl_choose1, R.id.rl_2, R.id.rl_choose2, R.id.rl_3, R.id.rl_choose3, R.id.rl_4,R.id.rl_close,
          R.id.tv_save, R.id.iv_check})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_check:
        // 处理switch开关的方法
        remindStatus = remindStatus == 0 ? 1 : 0;
        updateSwitchImage();
        break;
      case R.id.rl_choose1:
        // 处理1的方法
        showTimePicker(1);
        break;
      case R.id.rl_choose2:
        // 处理2的方法
        showTimePicker(2);

        break;
      case R.id.rl_choose3:
        showTimePicker(3);
        // 处理3的方法
        break;
      case R.id.rl_1:
        // 处理1的方法
        autoCheck = 1;
        applyCheckIcons(1);
        break;
      case R.id.rl_2:
        // 处理2的方法
        autoCheck = 2;
        applyCheckIcons(2);
        break;
      case R.id.rl_3:
        // 处理3的方法
        autoCheck = 3;
        applyCheckIcons(3);
        break;
      case R.id.rl_4:
        // 处理4的方法
        autoCheck = 4;
        applyCheckIcons(4);
        break;
      case R.id.rl_close:
        // 处理close按钮的方法
        autoCheck = -1;
        applyCheckIcons(-1);
        break;
      case R.id.tv_save:
        // 处理保存按钮的方法
        saveSettings();
        // Save returns here, so the dirty flag and button style below follow only edits.
        return;
    }
    // Every other case reaches here, including opening a picker that may then be cancelled, so
    // tv_save takes the active background after any such click.
    dirty = true;
    tv_save.setBackgroundResource(R.drawable.shape_comm_btn_bg);
  }

  private void updateSwitchImage() {
    // 更新switch图标的状态
    iv_check.setImageResource(remindStatus == 0 ? R.mipmap.icon_switch_no : R.mipmap.icon_switch_yes);
  }

  /**
   * Example: remind 3 resets all five icons to unchecked, then marks iv_3; -1 marks only iv_close.
   * Any other value, such as 0, changes no icon.
   */
  private void applyCheckIcons(int remind) {
    // 更新所有的图标的状态
    // 重置所有的图标
    if (remind >= 1 && remind <= 4) {
      iv_close.setImageResource(R.mipmap.item_un_check);
      iv_1.setImageResource(R.mipmap.item_un_check);
      iv_2.setImageResource(R.mipmap.item_un_check);
      iv_3.setImageResource(R.mipmap.item_un_check);
      iv_4.setImageResource(R.mipmap.item_un_check);
      switch (remind) {
        case 1:
          iv_1.setImageResource(R.mipmap.icon_checkbox_select);
          break;
        case 2:
          iv_2.setImageResource(R.mipmap.icon_checkbox_select);
          break;
        case 3:
          iv_3.setImageResource(R.mipmap.icon_checkbox_select);
          break;
        case 4:
          iv_4.setImageResource(R.mipmap.icon_checkbox_select);
          break;
      }
    }else if (remind == -1){
      iv_close.setImageResource(R.mipmap.icon_checkbox_select);
      iv_1.setImageResource(R.mipmap.item_un_check);
      iv_2.setImageResource(R.mipmap.item_un_check);
      iv_3.setImageResource(R.mipmap.item_un_check);
      iv_4.setImageResource(R.mipmap.item_un_check);
    }

  }

  /**
   * select 1, 2 or 3 picks which text view a confirmed time updates and which remindTimes index
   * (select minus 1) it replaces.
   */
  private void showTimePicker(int select) {
    // 弹出自定义的选择时间的弹窗
    MyTimePickerPopup myPopup = new MyTimePickerPopup(this)
            .setMode(MyTimePickerPopup.Mode.HM)
            .setListener(new TimePickerListener() {
              @Override
              public void onTimeConfirm(Date date, View v) {
                // Without the server list there is nothing to save into, so a confirmed time only
                // brings the failure toast and the text stays as it was.
                if (remindTimes == null) {
                  ToastUtils2.showShort("请求失败");
                  return;
                }
                String time = DateTimeUtils.formatDate(date, DateTimeUtils.TIME_FORMAT);
                if (select == 1) {
                  tv1.setText(time);
                  if (!CollectionUtils.isEmpty(remindTimes)) {
                    // The list changes only when it holds at least three entries; the text view
                    // above is set either way.
                    if (remindTimes.size() > 2) {
                      remindTimes.set(0, time);
                    }
                  }
                } else if (select == 2) {
                  tv2.setText(time);
                  if (!CollectionUtils.isEmpty(remindTimes)) {
                    if (remindTimes.size() > 2) {
                      remindTimes.set(1, time);
                    }
                  }
                } else if (select == 3) {
                  tv3.setText(time);
                  if (!CollectionUtils.isEmpty(remindTimes)) {
                    if (remindTimes.size() > 2) {
                      remindTimes.set(2, time);
                    }
                  }
                }
              }

              @Override
              public void onTimeChanged(Date date) {

              }

              @Override
              public void onCancel() {

              }
            });

    // Only onTimeConfirm acts, so cancelling or scrolling the picker changes nothing.
    new XPopup.Builder(this).asCustom(myPopup).show();

  }

  private void saveSettings() {
    // 保存设置的方法
    if (!dirty){
      // If nothing has changed since the screen opened, save sends no request and shows no toast.
      return;
    }
    Map<String, Object> params = new HashMap<>();
    // Example: autoCheck -1 and remindStatus 1 are sent as "-1" and "1", while remindTimes goes in
    // as the list itself.
    params.put("tcmAutoCheck", ""+autoCheck);
    params.put("tcmRemind", remindTimes);
    params.put("tcmRemindStatus", ""+remindStatus);
    JSONObject jsonObject = new JSONObject(params);
    // Success only shows a toast and leaves the fields as they are; on failure the local edits
    // stay, so pressing save again resends them.
    EasyHttp.post("autha/client/setMemberTcm")
            .upJsonObj(jsonObject)
            .execute(new SimpleCallBack<Void>() {
              @Override
              public void onError(ApiException e) {
                ToastUtils2.showShort("请求失败");
              }

              @Override
              public void onSuccess(Void data) {
                ToastUtils2.showShort("保存成功");

              }
            });


  }
}
