/*
 * Handles taps on a health item's function-tab grid. The name of the tapped entry selects the
 * action: open an activity through the item view's fragment, show a toast or dialog, start a chat,
 * or send an EasyHttp GET. Each GET's result goes to ConversationStartCallback,
 * LocationStatusCallback or HeatMapStatusCallback, which read healthView and userId back from this
 * listener. When the listener's own position is 0, map tabs skip the location-status check and the
 * call list gets code "0".
 */
package com.sytevio.yydj.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.FunTabModel;
import com.sytevio.yydj.ui.device.BSXActivity;
import com.sytevio.yydj.ui.main_activity.SosActivity;
import com.sytevio.yydj.ui.main_activity.take_photo.TakePhotoActivity;
import com.sytevio.yydj.ui.me_activity.homePage.PersonHomePageActivity;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.zhouyou.http.EasyHttp;

import java.util.List;

class FunTabItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentHealth.ItemHealthDataView healthView;
    /**
     * Indexed by the tapped grid position and cast to FunTabModel, so it must hold FunTabModel
     * entries in grid order.
     */
    final List items;
    final String userId;
    /**
     * Set when the listener is created. It is separate from position0, which onItemClick receives
     * for the tapped cell.
     */
    final int position;
    final TitleUserBean bean;

    FunTabItemClickListener(FragmentHealth.ItemHealthDataView healthView, List<FunTabModel> items, String userId, int position, TitleUserBean bean) {
        this.healthView = healthView;
        this.items = items;
        this.userId = userId;
        this.position = position;
        this.bean = bean;
    }

    private void openBsxDevice(View v) {
        this.healthView.fragment.openActivity(BSXActivity.class);
    }

    /**
     * The dialog's negative button calls this, and it does nothing.
     */
    private static void onDialogCancel(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position0, long id) {
        // Actions are matched on the display name, so an entry whose name matches no case does
        // nothing, and a null name throws NullPointerException.
        switch (((FunTabModel) this.items.get(position0)).getName()) {
            case "手表微聊":
                // A value of 0 means the user has no bound watch. intValue() would throw if the
                // getter returned null.
                if (FragmentHealth.ItemHealthDataView.getUserModel(this.healthView).getHasBindDevice0().intValue() == 0) {
                    this.healthView.fragment.showToast("该用户没有绑定手表");
                    return;
                }
                // Watch chat goes ahead when healthData is null or the device type is anything but
                // l19 or L19. Those two types get a not-supported toast. The "远程拍照" case below
                // allows only those two types.
                if (this.healthView.healthData == null || (!this.healthView.healthData.getDevType().equals("l19") && !this.healthView.healthData.getDevType().equals("L19"))) {
                    // Sends the bound device's IMEI and a nickname with a suffix.
                    // ConversationStartCallback opens the chat with the user the server returns.
                    EasyHttp.get("/autha/letter/getWatchIMUserId").params("imei", "" + this.bean.getImei())
                            .params("nikeName", this.bean.getNikeName() + "-的手表")
                            .execute(new ConversationStartCallback(this));
                    return;
                } else {
                    this.healthView.fragment.showToast("当前绑定设备不支持使用该功能");
                    return;
                }
            case "APP聊天":
                // App chat needs no request: userId is used directly as the conversation ID, with
                // the user bean's nickname and avatar.
                ConversationInfo conversationInfo = new ConversationInfo();
                conversationInfo.setId(this.userId);
                conversationInfo.setTop(false);
                conversationInfo.setTitle(FragmentHealth.ItemHealthDataView.getUserBean(this.healthView).getNikeName());
                conversationInfo.setIconPath(FragmentHealth.ItemHealthDataView.getUserBean(this.healthView).getAvatar());
                this.healthView.startConversation(conversationInfo);
                return;
            case "远程拍照":
                if (this.healthView.healthData == null || (!this.healthView.healthData.getDevType().equals("l19") && !this.healthView.healthData.getDevType().equals("L19"))) {
                    this.healthView.fragment.showToast("当前绑定设备不支持使用该功能（注：目前仅示例品牌L18型号的手表支持）");
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", this.userId);
                    this.healthView.fragment.openActivity(TakePhotoActivity.class, bundle);
                    return;
                }
            case "ta的圈子":
                Bundle bundle1 = new Bundle();
                bundle1.putString("userid", this.userId);
                this.healthView.fragment.openActivity(PersonHomePageActivity.class, bundle1);
                return;
            case "医生问诊":
                this.healthView.fragment.showToast("功能开发中，敬请期待");
                return;
            case "电子围栏":
                // When position is not 0, the server is first asked whether this user shares
                // location. LocationStatusCallback opens AMapActivity only on status "1". When
                // position is 0, the map opens directly.
                if (this.position != 0) {
                    EasyHttp.get("/autha/v3/client/getLocationStatus/" + this.userId)
                            .execute(new LocationStatusCallback(this));
                    return;
                } else {
                    FragmentHealth.ItemHealthDataView.openMapPage(this.healthView, "AMapActivity", this.userId);
                    return;
                }
            case "精准血压":
                // Shows a confirmation dialog, and only its positive button opens BSXActivity.
                new DialogBuilder(this.healthView.fragment.getContext()).builder().setTitle("提示")
                        .setMessage("该功能需结合示例品牌旗下蓝牙血压计使用")
                        .setPositiveButton((v) -> this.openBsxDevice(v))
                        .setNegativeButton((v) -> onDialogCancel(v))
                        .show();
                return;
            case "定位":
                if (this.position != 0) {
                    EasyHttp.get("/autha/v3/client/getLocationStatus/" + this.userId)
                            .execute(new HeatMapStatusCallback(this));
                    return;
                } else {
                    FragmentHealth.ItemHealthDataView.openMapPage(this.healthView, "HeatMapActivity", this.userId);
                    return;
                }
            case "购买商城":
                WebUtils.openWeb(this.healthView.fragment.getActivity(), "京东", "https://shop.example/shop/home?shopId=10000000");
                return;
            case "更多":
                this.healthView.fragment.showToast("功能开发中，敬请期待");
                return;
            case "呼叫列表":
                ((FunTabModel) this.healthView.fragment.funTabAdapter.getItem(position0)).setNum(0);
                this.healthView.fragment.funTabAdapter.notifyDataSetChanged();
                Bundle bundle0 = new Bundle();
                bundle0.putString("position", "" + this.position);
                bundle0.putString("userid", this.userId);
                // code is "0" when position is 0 and "1" otherwise. position itself is also passed
                // as text.
                if (this.position == 0) {
                    bundle0.putString("code", "0");
                } else {
                    bundle0.putString("code", "1");
                }
                this.healthView.fragment.openActivity(SosActivity.class, bundle0);
                return;
            default:
        }
    }
}
