/*
 * Binds the home screen's health cards: each list item supplies a card's title, units and closed
 * flag, while the readings, the viewed user and the device id come from shared fields that
 * updateData sets before making every card rebind. convert matches the item title against fixed
 * labels and fills the card's value, alarm level, time and chart from the matching healthData
 * getters. It also attaches a click listener that opens a detail screen, with the user id, the
 * device id and a card enum or title as extras. Until both a user and readings have been supplied,
 * a card shows only its title and units. In that state, if clicks are enabled, a tap opens a
 * dialog asking for a device to be bound.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.http.model.HealthMainDataModel;
import com.sytevio.yydj.ui.main_activity.BindDeviceActivity;
import com.sytevio.yydj.ui.main_activity.DataDetailList1Activity;
import com.sytevio.yydj.ui.main_activity.HealthDetail2Activity;
import com.sytevio.yydj.ui.main_activity.HealthDetailActivity;
import com.sytevio.yydj.view.ItemDataCardViewNew;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import location.UserManager;

import java.util.List;

public class HomeShiShiShuJuAdapter extends BaseQuickAdapter<HealthMainDataModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * Person whose data the cards show; its id goes into every detail screen's extras and is
     * compared with the logged-in user in showBindDialog. While it is null, convert skips all
     * value binding.
     */
    private TitleUserBean user;

    /**
     * Device id sent as the "imei" extra; it is joined to an empty string, so a null id would be
     * sent as the text "null".
     */
    private String imei;
    /**
     * Readings that every card takes its value from; the list items only decide which reading a
     * card shows. updateData never clears it, so passing null keeps the previous readings.
     */
    private HealthMainDataModel healthData;
    /**
     * When true, convert leaves out the bind-device listener and the early green fall styling; the
     * per-title listeners are still attached once a user and readings exist.
     */
    private boolean disableClick = false;
    private String sourceTag;


    /**
     * Stores the new state and calls notifyDataSetChanged so every card rebinds through convert
     * with it. Readings are replaced only when h is non-null, while the user, device id and click
     * flag are overwritten even with null or false. No card can show values until this has been
     * called with a user and readings.
     */
    public void updateData(HealthMainDataModel h, TitleUserBean u, boolean diableClick, String imei,String sourceTag) {
        if (h != null) {
            healthData = h;
        }
        this.imei = imei;
        user = u;
        this.disableClick = diableClick;
        this.sourceTag = sourceTag;
        notifyDataSetChanged();
    }

    /**
     * Every item uses the item_home_shishi_shuju layout, whose card view convert fills.
     */
    public HomeShiShiShuJuAdapter(@Nullable List<HealthMainDataModel> data) {
        super(R.layout.item_home_shishi_shuju, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HealthMainDataModel healthMainDataModel) {
        ItemDataCardViewNew viewItem = (ItemDataCardViewNew) baseViewHolder.getView(R.id.item_data_cardview);
        // Title, units and closed flag come from the list item and are set on every bind, so they
        // show even before any readings arrive.
        viewItem.setTitle(healthMainDataModel.getTitle());
        viewItem.setValuesUnit(healthMainDataModel.getUnit());
        viewItem.setValues2Unit(healthMainDataModel.getUnit2());
        viewItem.setFunClose(healthMainDataModel.isFunClose());

        // Default tap action, which prompts for a device. Once a user and readings are present,
        // each case below sets its own listener on the same card afterwards.
        if (!disableClick) {
            viewItem.setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                @Override
                public void onCardClick() {
                    showBindDialog();
                }
            });
            // Gives the fall card the green look before data arrive; the "摔倒" case below later
            // picks green or red from the count.
            if (healthMainDataModel.getTitle().equals("摔倒")){
                viewItem.setBackgroundRes(R.drawable.shape_shuaidao_green8).setPicRes(R.mipmap.ic_shuaidao_green_people);
            }
        }

        // Without both the viewed user and readings there is nothing to show or pass on, so the
        // card keeps only what was set above.
        if (user == null || healthData == null) return;
        int userId = user.getId();
        // A new Bundle is made on each bind and captured by this card's click listener. It already
        // holds the user id and device id as strings, and the listener adds the card-specific key
        // only when tapped. For example, user id 42 is stored as "userid" = "42".
        Bundle args = new Bundle();
        args.putString("userid", "" + userId);
        args.putString("imei", "" + imei);
        // Dispatches on the item title. The 心率, 血氧, 体表温度 and 运动 cards draw a line chart, the
        // pressure, 总胆固醇, 甘油三酯, blood sugar and 尿酸 cards a progress bar, 睡眠 a bar chart, and 摔倒
        // none. A title matched by no case keeps only the setup above.
        switch (healthMainDataModel.getTitle()) {
            case "心率":
                // Value, warning level, time and history list all come from the heart-rate
                // getters. A tap opens HealthDetailActivity with DATAXINLV under "CARD_ENUM".
                viewItem.setValue("" + healthData.getHeartRate())
                        .setAlarmWarn(healthData.getHeartRateWaring())
                        .setTime(healthData.getHeartRateCallbackTime(), "")
                        .setLineChart(healthData.getHeartRateList(), "心率").setFunClose(healthMainDataModel.isFunClose())
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        // The enum tells the shared detail screen which measurement to show; it is
                        // added to the captured bundle only at tap time.
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATAXINLV);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetailActivity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;

            case "血氧":
                // Same pattern as the 心率 card, using the oxygen getters and DATAXUEYANG.
                viewItem.setValue("" + healthData.getOxygen())
                        .setAlarmWarn(healthData.getOxygenWaring())
                        .setTime(healthData.getOxygenCallbackTime(), "")
                        .setLineChart(healthData.getOxygenList(), "血氧").setFunClose(healthMainDataModel.isFunClose())
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATAXUEYANG);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetailActivity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;
            case "体表温度":
                // The temperature is passed to setValue as returned, not joined to an empty string
                // like the heart-rate and oxygen values; the tap sends DATATIWEN.
                viewItem.setValue(healthData.getTemperature())
                        .setAlarmWarn(healthData.getTemperatureWaring())
                        .setTime(healthData.getTemperatureCallbackTime(), "")
                        .setLineChart(healthData.getTemperatureList(), "体表温度").setFunClose(healthMainDataModel.isFunClose())
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATATIWEN);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetailActivity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;
            case "摔倒":
                // The count as text decides both the background and the figure. "", "0" and "0.0"
                // give green, and anything else gives red. For example, a count of 2 becomes "2"
                // and shows red. This card sets no alarm level.
                String s = "" + healthData.getTripNum();
                viewItem.setValue(s)
                        .setTime(healthData.getTripNumCallbackTime(), "暂无数据")
                                .setBackgroundRes(TextUtils.isEmpty(s) ||s.equals("0")||s.equals("0.0")
                                        ?R.drawable.shape_shuaidao_green8:R.drawable.shape_shuaidao_red8)
                                .setPicRes(TextUtils.isEmpty(s) || s.equals("0")||s.equals("0.0")
                                ?R.mipmap.ic_shuaidao_green_people:R.mipmap.ic_shuaidao_red_people).setFunClose(healthMainDataModel.isFunClose())
                                .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                            @Override
                            public void onCardClick() {
                                // Unlike the other cards, this one opens DataDetailList1Activity
                                // and sends a "title" string from resources instead of a
                                // CARD_ENUM.
                                args.putString("title",getContext().getString(R.string.health_data_shuaidao));
                                Intent intent22 = new Intent();
                                intent22.setClass(getContext(), DataDetailList1Activity.class);
                                if (args != null) {
                                    intent22.putExtras(args);
                                }
                                getContext().startActivity(intent22);
                            }
                        });
                break;
            case "低压值":
                // Pressure cards show their history as a progress bar styled by the given
                // drawable. setFunClose is not called again here, so only the value set at the top
                // applies.
                viewItem.setValue("" + healthData.getDbp())
                        .setAlarmWarn(healthData.getDbpWaring())
                        .setTime(healthData.getDbpCallbackTime(), "")
                        .setProgressValuesAndStyle(healthData.getDbpList(), R.drawable.my_progress_diya)
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATADIYA);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetailActivity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;

            case "高压值":
                viewItem.setValue("" + healthData.getSdp())
                        .setAlarmWarn(healthData.getSdpWaring())
                        .setTime(healthData.getSdpCallbackTime(), "")
                        .setProgressValuesAndStyle(healthData.getSdpList(), R.drawable.my_progress_gaoya)
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATAGAOYA);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetailActivity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;
            case "总胆固醇":
                // The 总胆固醇, 甘油三酯, both blood sugar and 尿酸 cards open HealthDetail2Activity rather
                // than HealthDetailActivity, and their values are passed to setValue as returned.
                viewItem.setValue(healthData.getCho())
                        .setAlarmWarn(healthData.getChoWaring())
                        .setTime(healthData.getChoCallbackTime(), "")
                        .setProgressValuesAndStyle(healthData.getChoList(), R.drawable.my_progress_dan_gu_chun)
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATADANGUCHUN);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetail2Activity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });

                break;
            case "甘油三酯":
                viewItem.setValue(healthData.getTri())
                        .setAlarmWarn(healthData.getTriWaring())
                        .setTime(healthData.getTriCallbackTime(), "")
                        .setProgressValuesAndStyle(healthData.getTriList(), R.drawable.my_progress_ganyou_sanzhi)
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATAGANYOU);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetail2Activity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;

            case "餐前血糖":
                // The 餐前 card uses the BloodSugarPre getters and DATAXUETANG_PRE; the 餐后 card
                // below uses the plain BloodSugar getters and DATAXUETANG.
                viewItem.setValue(healthData.getBloodSugarPre())
                        .setAlarmWarn(healthData.getBloodSugarPreWaring())
                        .setTime(healthData.getBloodSugarPreCallbackTime(), "")
                        .setProgressValuesAndStyle(healthData.getBloodSugarPreList(), R.drawable.my_progress_can_qian_xuetang)
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATAXUETANG_PRE);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetail2Activity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;
            case "餐后血糖":
                viewItem.setValue(healthData.getBloodSugar())
                        .setAlarmWarn(healthData.getBloodSugarWaring())
                        .setTime(healthData.getBloodSugarCallbackTime(), "")
                        .setProgressValuesAndStyle(healthData.getBloodSugarList(), R.drawable.my_progress_can_hou_xuetang)
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATAXUETANG);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetail2Activity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;

            case "睡眠":
                // The sleep time is split, as seconds, into whole hours and leftover minutes by
                // integer division. For example, 27000 gives 7 hours and (27000 % 3600) / 60 = 30
                // minutes.
                int sleepHour = healthData.getSleepTime()/3600;
                int sleepMinute = (healthData.getSleepTime()%3600)/60;
                // The three shares are scaled by 100 for the bar chart, so 0.25 becomes 25.0.
                float deep = healthData.getDeepSleepPercent()*100.0f;
                float shallow = healthData.getLightSleepPercent()*100.0f;
                float awake = healthData.getAwakePercent()*100.0f;
                // Hours fill the main value and minutes the second value, whose unit came from
                // getUnit2 above. This card sets no alarm level.
                viewItem.setTime(healthData.getSleepCallbackTime(), "")
                        .setValue(String.valueOf(sleepHour))
                        .setValue2(String.valueOf(sleepMinute))
                        .setSleepBarChart(deep,shallow,awake)
                        .setFunClose(healthMainDataModel.isFunClose())
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATASLEEP);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetailActivity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;

            case "运动":
                // The step count has no warning getter, so its alarm level is fixed at 0.
                viewItem.setValue("" + healthData.getPedometer())
                        .setAlarmWarn(0)
                        .setTime(healthData.getPedometerCallbackTime(), "")
                        .setLineChart(healthData.getPedometerList(), "运动").setFunClose(healthMainDataModel.isFunClose())
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATAYUNDONG);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetailActivity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;
            case "尿酸":
                // Same as the other HealthDetail2Activity cards, with the Uri getters and
                // DATANIAOSUAN.
                viewItem.setValue(healthData.getUri())
                        .setAlarmWarn(healthData.getUriWaring())
                        .setTime(healthData.getUriCallbackTime(), "")
                        .setProgressValuesAndStyle(healthData.getUriList(), R.drawable.my_progress_niaosuan)
                        .setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                    @Override
                    public void onCardClick() {
                        args.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATANIAOSUAN);
                        Intent intent22 = new Intent();
                        intent22.setClass(getContext(), HealthDetail2Activity.class);
                        if (args != null) {
                            intent22.putExtras(args);
                        }
                        getContext().startActivity(intent22);
                    }
                });
                break;
        }
    }

    /**
     * Shows the bind-device dialog, worded by whether the card's user is the logged-in user. Only
     * in that case does confirming open BindDeviceActivity. It returns without a dialog when no
     * user has been set. The logged-in user's id is read before that check, so UserManager must
     * already have a current user.
     */
    public void showBindDialog(){
        int currentUserId = Integer.valueOf(UserManager.getInstance()
                .getCurrentUser().getId());
        if (user == null) return;
        int userId = user.getId();
        // only the logged-in user can bind a device for themselves
        boolean isSelf = currentUserId == userId;

        // The arguments are, in XPopup order: title, message, cancel text, confirm text, confirm
        // listener, cancel listener, hide-cancel flag and custom layout. For another user's card
        // the title is empty, the cancel button is hidden and confirming only closes the dialog.
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .autoDismiss(true)
                .asConfirm(isSelf?"未绑定设备":"",
                        isSelf?"请绑定设备再试":"他还没有绑定设备",
                        "取消", isSelf?"去绑定":"知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if(isSelf){
                                    Intent intent = new Intent(getContext(), BindDeviceActivity.class);
                                    getContext().startActivity(intent);
                                }

                            }
                        }, null, !isSelf, R.layout.dialog_confirm)
                .show();
    }


}
