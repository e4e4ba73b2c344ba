/*
 * Renders one user's home page. It fetches that user's devices, shows them as selectable tabs,
 * then fetches details for the selected device and rebuilds each section to fit the device's type
 * code ("000", "L19", "p30" or "P50"). Control runs from requestHomeIndex through selectWatchTab
 * and loadDeviceInfo to refreshMainPage, which calls setupShiShiList, setupFunTabs and, for "L19",
 * setupZhongYi. These methods share devices, devicePosition, deviceType, bound and healthData, so
 * a device switch must pass through selectWatchTab before loadDeviceInfo. Sticky EventBus events
 * and accepted measurement requests reload the selected device's details.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.CeLiangEvent;
import com.sytevio.yydj.bean.DeviceRefreshEvent;
import com.sytevio.yydj.bean.HomeQuanXianEvent;
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.common_utils.AnimUtils;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.http.model.DeviceAllData;
import com.sytevio.yydj.http.model.DeviceData;
import com.sytevio.yydj.http.model.FunTabModel;
import com.sytevio.yydj.http.model.HealthMainDataModel;
import com.sytevio.yydj.http.model.LocationStatusModel;
import com.sytevio.yydj.http.model.TcmModel;
import com.sytevio.yydj.http.model.WatchBatteryMode;
import com.sytevio.yydj.ui.adapter.AdapterHomeWatchTabs;
import com.sytevio.yydj.ui.adapter.AdapterHomeYiChang;
import com.sytevio.yydj.ui.adapter.HomeAiZhongYiAdapter;
import com.sytevio.yydj.ui.adapter.HomeFunTabAdapter;
import com.sytevio.yydj.ui.adapter.HomeShiShiShuJuAdapter;
import com.sytevio.yydj.ui.main_activity.BindDeviceActivity;
import com.sytevio.yydj.ui.main_activity.DataXindianActivity;
import com.sytevio.yydj.ui.main_activity.HealthDetailActivity3;
import com.sytevio.yydj.ui.main_activity.ShengDianYouHuaActivity;
import com.sytevio.yydj.ui.main_activity.SosSingelActivity;
import com.sytevio.yydj.ui.main_activity.take_photo.TakePhotoActivity;
import com.sytevio.yydj.ui.main_activity.zhongyi.ZhongYiReportActivity;
import com.sytevio.yydj.ui.map.AMapActivity;
import com.sytevio.yydj.ui.map.HeatMapActivity;
import com.sytevio.yydj.ui.popup.HomeWatchChoosePopup;
import com.sytevio.yydj.view.GridViewNoScroll;
import com.sytevio.yydj.view.ItemDataCardViewNew;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import location.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class FragmentHomeItem extends BaseFragment {

    /**
     * Shows the value of getSalName() for this page's user followed by a fixed dash suffix;
     * initView sets it once.
     */
    @BindView(R.id.tv_name_page)
    TextView tv_name_page;

    /**
     * Function grid of icon tabs. setupFunTabs gives it a new adapter and click listener each time
     * it runs and fixes it at five columns.
     */
    @BindView(R.id.gv_no_sc)
    GridViewNoScroll gv_no_sc;

    /**
     * Exception list holding at most four entries. A new AdapterHomeYiChang is attached on each
     * successful home-index load whose response has exceptions.
     */
    @BindView(R.id.recycler_view_yichang)
    RecyclerView recycler_view_yichang;
    /**
     * Real-time data cards in a two-column staggered grid. setupShiShiList gives it a new adapter
     * on every refreshMainPage call.
     */
    @BindView(R.id.recy_shishi_shuju)
    RecyclerView recy_shishi_shuju;

    /**
     * Two-column grid of TCM cards, filled by setupZhongYi, with an optional "自定义" entry at the
     * end.
     */
    @BindView(R.id.recy_zhongyi)
    RecyclerView recy_zhongyi;

    @BindView(R.id.tv_more_ai)
    TextView tv_more_ai;

    @BindView(R.id.iv_more_ai)
    ImageView iv_more_ai;

    /**
     * Shown instead of the refresh group when the user has no device. Tapping it opens the bind
     * prompt.
     */
    @BindView(R.id.please_bind)
    TextView pleaseBindTx;
    /**
     * Opens the device-choice popup. It is INVISIBLE while only the placeholder device exists, and
     * an invisible view takes no taps.
     */
    @BindView(R.id.rl_arrow_down)
    RelativeLayout rl_arrow_down;
    /**
     * Runs at 5x speed during a refresh or after onResume, then returns to 1x 2500 ms after
     * delayResetOuterSpeed is called.
     */
    @BindView(R.id.outer_circle_lottie)
    LottieAnimationView outerCircleLottie;

    /**
     * Plays once per refresh because startCircleAnimation2 sets its repeat count to 0.
     */
    @BindView(R.id.inner_circle_lottie)
    LottieAnimationView innerCircleLottie;

    /**
     * Tapping this group replays the ring animations and reloads the whole page. It is hidden
     * while no device is bound.
     */
    @BindView(R.id.refresh_health)
    LinearLayout refreshGroup;

    /**
     * Receives the animated health score from the home-index response.
     */
    @BindView(R.id.refresh_health_values)
    TextView healthValue;
    /**
     * Empty-state label. Every branch of requestHomeIndex gives it the opposite visibility of
     * ll_yichang_shuju.
     */
    @BindView(R.id.tv_zanwu_shuju)
    TextView tv_zanwu_shuju;

    @BindView(R.id.ll_yichang_shuju)
    LinearLayout ll_yichang_shuju;

    @BindView(R.id.ll_yichang)
    LinearLayout ll_yichang;

    /**
     * Visible for the "000" and "L19" types and hidden for "P50" and "p30".
     */
    @BindView(R.id.ll_type_l19)
    LinearLayout ll_type_l19;

    /**
     * Background and label switch with the battery mode reported for "L19" devices. Tapping it
     * opens the power-saving screen, but only on the logged-in user's own page.
     */
    @BindView(R.id.ll_dian_liang_type)
    LinearLayout ll_dian_liang_type;
    /**
     * Section title, hidden only for "P50".
     */
    @BindView(R.id.tv_shishi_shuju)
    TextView tv_shishi_shuju;
    /**
     * TCM section, visible only for "L19".
     */
    @BindView(R.id.ll_ai_zhongyi)
    LinearLayout ll_ai_zhongyi;
    /**
     * Devices of this page's user, in tab order. Each home-index load clears and refills it; when
     * the server returns no devices it holds a single "000" placeholder. Every reader indexes it
     * with devicePosition, so its size must exceed devicePosition before any get.
     */
    private List<DeviceData> devices = new ArrayList<>();
    /**
     * Index of the selected tab. Only selectWatchTab writes it, apart from the range reset after a
     * reload.
     */
    private int devicePosition = 0;
    /**
     * Created once in setupWatchTabs and refilled by requestHomeIndex.
     */
    private AdapterHomeWatchTabs watchTabAdapter;
    /**
     * Replaced on every refreshMainPage call through setupShiShiList.
     */
    private HomeShiShiShuJuAdapter shiShiAdapter;

    private AdapterHomeYiChang yiChangAdapter;
    /**
     * Rebuilt on every setupZhongYi call that gets past the null check.
     */
    private HomeAiZhongYiAdapter aiZhongYiAdapter;

    /**
     * Holds the default bus after this fragment registers or unregisters itself.
     */
    private EventBus eventBus;
    /**
     * Kept so the SOS tab click can clear its badge and refresh the grid.
     */
    private HomeFunTabAdapter funTabAdapter;
    /**
     * Horizontal strip of device tabs driven by watchTabAdapter.
     */
    @BindView(R.id.rv_watch)
    RecyclerView rv_watch;

    /**
     * Visible only for "p30" devices.
     */
    @BindView(R.id.ll_watch_menu)
    LinearLayout ll_watch_menu;
    /**
     * Visible for "P50" and "p30" devices and hidden for "000" and "L19".
     */
    @BindView(R.id.ll_device_time_dianlaing)
    LinearLayout ll_device_time_dianlaing;
    /**
     * Visible only for "p30". It holds the healthLastBattery label's section.
     */
    @BindView(R.id.ll_device_dianliang)
    LinearLayout ll_device_dianliang;
    @BindView(R.id.tv_dian_liang)
    TextView tv_dian_liang;
    @BindView(R.id.tv_dian_liang_type)
    TextView tv_dian_liang_type;
    /**
     * Visible only for "L19".
     */
    @BindView(R.id.ll_device_dianliang1)
    LinearLayout ll_device_dianliang1;

    /**
     * Battery text filled only from the getDeviceInfo response. Tapping it shows a toast about how
     * often the battery level updates.
     */
    @BindView(R.id.health_last_battery)
    TextView healthLastBattery;

    /**
     * Battery text filled from getDeviceInfo and then, for "L19", overwritten by the separate
     * getBatteryNum request. Tapping it explains that a pull-down refresh fetches the latest
     * level.
     */
    @BindView(R.id.health_last_battery1)
    TextView healthLastBattery1;

    /**
     * Visible only for "p30".
     */
    @BindView(R.id.ll_jishi_celiang)
    LinearLayout ll_jishi_celiang;

    /**
     * Measuring row for "L19". ll_celiang_type2 is its "p30" counterpart, and refreshMainPage
     * shows one and hides the other.
     */
    @BindView(R.id.ll_celiang_type1)
    LinearLayout ll_celiang_type1;

    /**
     * Last callback time of the selected device, or "--" when empty or still loading.
     */
    @BindView(R.id.health_last_test_time)
    TextView healthLastTestTime;
    /**
     * First temperature card. It belongs with the heart-rate and blood-oxygen cards without a 2
     * suffix, which refreshL19RemoteStatus drives.
     */
    @BindView(R.id.rl_celiang_tiwen)
    RelativeLayout rl_celiang_tiwen;

    /**
     * Second temperature card. It belongs with the cards ending in 2, which refreshP30RemoteStatus
     * drives.
     */
    @BindView(R.id.rl_celiang_tiwen2)
    RelativeLayout rl_celiang_tiwen2;
    @BindView(R.id.tv_tiwen)
    TextView tv_tiwen;

    @BindView(R.id.tv_tiwen2)
    TextView tv_tiwen2;

    @BindView(R.id.gif_tiwen_ing)
    GifImageView gif_tiwen_ing;

    @BindView(R.id.gif_tiwen_ing2)
    GifImageView gif_tiwen_ing2;

    @BindView(R.id.iv_tiwen_in)
    ImageView iv_tiwen_in;
    @BindView(R.id.iv_tiwen_in2)
    ImageView iv_tiwen_in2;
    @BindView(R.id.rl_celiang_xinlv)
    RelativeLayout rl_celiang_xinlv;
    @BindView(R.id.rl_celiang_xinlv2)
    RelativeLayout rl_celiang_xinlv2;
    @BindView(R.id.rl_celiang_xueya2)
    RelativeLayout rl_celiang_xueya2;

    @BindView(R.id.tv_xueya2)
    TextView tv_xueya2;
    @BindView(R.id.tv_xinlv)
    TextView tv_xinlv;

    @BindView(R.id.tv_xinlv2)
    TextView tv_xinlv2;

    @BindView(R.id.gif_xinv_ing)
    GifImageView gif_xinv_ing;

    @BindView(R.id.gif_small_xinv_ing)
    GifImageView gif_small_xinv_ing;
    @BindView(R.id.tv_small_xinlv_word)
    TextView tv_small_xinlv_word;

    @BindView(R.id.iv_small_xinlv_in)
    ImageView iv_small_xinlv_in;
    /**
     * Small heart-rate card. It is the only measuring card whose tap passes through checkBound.
     */
    @BindView(R.id.rl_small_xinlv_card)
    RelativeLayout rl_small_xinlv_card;

    @BindView(R.id.gif_xinlv_ing2)
    GifImageView gif_xinlv_ing2;

    @BindView(R.id.gif_xueya_ing2)
    GifImageView gif_xueya_ing2;
    @BindView(R.id.gif_xueyang_ing)
    GifImageView gif_xueyang_ing;
    @BindView(R.id.tv_xueyang)
    TextView tv_xueyang;

    @BindView(R.id.iv_xueyang_in)
    ImageView iv_xueyang_in;
    @BindView(R.id.rl_celiang_xueyang)
    RelativeLayout rl_celiang_xueyang;

    @BindView(R.id.gif_xueyang_ing2)
    GifImageView gif_xueyang_ing2;
    @BindView(R.id.tv_xueyang2)
    TextView tv_xueyang2;

    @BindView(R.id.iv_xueyang_in2)
    ImageView iv_xueyang_in2;
    @BindView(R.id.rl_celiang_xueyang2)
    RelativeLayout rl_celiang_xueyang2;


    @BindView(R.id.iv_xinlv_in2)
    ImageView iv_xinlv_in2;
    @BindView(R.id.iv_xinlv_in)
    ImageView iv_xinlv_in;
    @BindView(R.id.iv_xueya_in2)
    ImageView iv_xueya_in2;

    /**
     * Shows getTcmlastTime() for "L19" devices and is cleared for the placeholder.
     */
    @BindView(R.id.tv_zhongyi_time)
    TextView tv_zhongyi_time;

    @BindView(R.id.ll_celiang_type2)
    LinearLayout ll_celiang_type2;


    /**
     * Reminder button. After a successful reminder request it gets a new style and label, and
     * nothing in this class restores it.
     */
    @BindView(R.id.alert_measure_bt)
    TextView alertMeasureBt;

    /**
     * Visible only for "P50" devices on a page whose userPosition is not 0.
     */
    @BindView(R.id.alert_measure_group)
    FrameLayout alertMeasureGroup;

    @BindView(R.id.alert_measure_processing)
    View alertMeasureProcessing;

    /**
     * Hidden on every page rebuild; nothing in this class makes it visible.
     */
    @BindView(R.id.mtv_tuoshou1)
    TextView mtv_tuoshou1;
    /**
     * Shows a server message after measuring error code 201 or event error code 205. Every
     * refreshMainPage hides it again.
     */
    @BindView(R.id.mtv_tuoshou2)
    TextView mtv_tuoshou2;

    /**
     * Filled from healthData's TcmSbp getters. With cardview_zhognyi2, which uses the TcmDbp
     * getters, it shows only when getShowTcmBp() is non-zero.
     */
    @BindView(R.id.cardview_zhognyi1)
    ItemDataCardViewNew cardview_zhognyi1;

    @BindView(R.id.cardview_zhognyi2)
    ItemDataCardViewNew cardview_zhognyi2;
    @BindView(R.id.ll_zhoongyi_xueya)
    LinearLayout ll_zhoongyi_xueya;

    /**
     * Shortcut cards. Their taps in onClick pass through checkBound first.
     */
    @BindView(R.id.rl_weilan_card)
    RelativeLayout rl_weilan_card;

    @BindView(R.id.rl_dingwei_card)
    RelativeLayout rl_dingwei_card;

    @BindView(R.id.rl_sos_card)
    RelativeLayout rl_sos_card;

    @BindView(R.id.rl_paizhao_card)
    RelativeLayout rl_paizhao_card;

    @BindView(R.id.rl_zhongyi_card)
    RelativeLayout rl_zhongyi_card;

    /**
     * Anchor below which the device-choice popup opens.
     */
    @BindView(R.id.v_watch_zhanwei)
    View v_watch_zhanwei;


    /**
     * Last successful getDeviceInfo result. It is null until then and is not cleared when a later
     * request fails or when the placeholder device is loaded.
     */
    private HealthMainDataModel healthData;

    /**
     * All users passed in. This page shows the one at userPosition.
     */
    private List<TitleUserBean> userList;

    /**
     * Index of this page's user in userList. Several branches test it against 0: a non-zero page
     * must pass a server location-status check before opening maps, sends SOS code "1" instead of
     * "0", shows the reminder group for "P50" and gets no "自定义" TCM card.
     */
    private int userPosition;
    private TitleUserBean user;
    /**
     * True only when the last home-index response listed at least one device. loadDeviceInfo does
     * nothing while it is false.
     */
    private boolean bound;
    /**
     * Type code of the selected device, copied from devices in selectWatchTab. It stays null until
     * a device list exists and picks the branch in refreshMainPage, setupFunTabs and checkBound.
     */
    private String deviceType;


    /**
     * 得到当前实例
     */
    public static FragmentHomeItem newInstance(List<TitleUserBean> list, int position) {
        // The list is stored through a Serializable cast, so it must be a serializable List
        // implementation such as ArrayList. The position is stored as given and must index into
        // the list.
        FragmentHomeItem fragment = new FragmentHomeItem();
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) list);
        args.putInt("userPosition", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_item;
    }

    @Override
    public void readArguments() {
        // Reads back what newInstance stored. user stays null when the list is null or empty, and
        // initView dereferences user, so at least one user must be supplied.
        userList = (List<TitleUserBean>) getArguments().getSerializable("data");
        userPosition = getArguments().getInt("userPosition");
        if (!CollectionUtils.isNullOrEmpty(userList)) {
            user = userList.get(userPosition);
        }
    }

    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        // Both subscribers are sticky, so registering delivers already-posted matching events at
        // once; devices is still empty here, so their empty-list guards make them return.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        String nickName = user.getSalName() + "-------";
        tv_name_page.setText(nickName);
        // The tab adapter must exist before requestHomeIndex runs, because its success callback
        // feeds that adapter the device list.
        setupWatchTabs();
        bindRefreshClick();
        requestHomeIndex();
    }

    private void bindRefreshClick() {
        // NoDoubleClickListener filters rapid repeat taps, so one tap starts one reload. The rings
        // are sped up first and slowed again by delayResetOuterSpeed in the success callback.
        refreshGroup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startCircleAnimation2();
                requestHomeIndex();
            }
        });
    }

    /**
     * 获取首页设备信息
     */
    private void requestHomeIndex() {
        // Fetches the device list, health score and exception list for this page's user id. Errors
        // only show a toast and leave the page as it was.
        EasyHttp.get("/autha/v3/main/index/" + user.getId().intValue())
                .execute(new SimpleCallBack<DeviceAllData>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(DeviceAllData data) {
                        // Runs on every success, so a ring sped up by a refresh or by onResume
                        // returns to normal speed 2500 ms later.
                        delayResetOuterSpeed();
                        devices.clear();
                        // With no devices, a placeholder of type "000" is inserted so that tabs,
                        // deviceType and refreshMainPage still have an entry at index 0.
                        // refreshMainPage is called directly here because loadDeviceInfo returns
                        // early while bound is false.
                        if (CollectionUtils.isNullOrEmpty(data.getDevices())) {
                            bound = false;
                            pleaseBindTx.setVisibility(View.VISIBLE);
                            refreshGroup.setVisibility(View.GONE);
                            ll_yichang_shuju.setVisibility(View.GONE);
                            tv_zanwu_shuju.setVisibility(View.VISIBLE);
                            DeviceData d = new DeviceData();
                            d.setDevName("未绑定设备");
                            d.setDevType("000");
                            devices.add(d);
                            rl_arrow_down.setVisibility(View.INVISIBLE);
                            watchTabAdapter.setNewInstance(devices);
                            selectWatchTab(0);
                            refreshMainPage();
                        } else {
                            bound = true;
                            pleaseBindTx.setVisibility(View.GONE);
                            refreshGroup.setVisibility(View.VISIBLE);
                            // The score passes through string concatenation and Float.parseFloat
                            // before animateTextNumber counts up to it; for example 86 becomes
                            // "86" and then 86.0f.
                            AnimUtils.animateTextNumber(healthValue, Float.parseFloat("" + data.getHealthScore()));
                            if (CollectionUtils.isNullOrEmpty(data.getExceptionList())) {
                                ll_yichang_shuju.setVisibility(View.GONE);
                                tv_zanwu_shuju.setVisibility(View.VISIBLE);
                            } else {
                                ll_yichang_shuju.setVisibility(View.VISIBLE);
                                tv_zanwu_shuju.setVisibility(View.GONE);
                                yiChangAdapter = new AdapterHomeYiChang();
                                recycler_view_yichang.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recycler_view_yichang.setAdapter(yiChangAdapter);
                                // Only the first four exceptions are shown. With 7 entries,
                                // subList(0, 4) keeps indexes 0 to 3; with 3 entries the list is
                                // used whole.
                                yiChangAdapter.setNewInstance(data.getExceptionList().size() > 4 ? data.getExceptionList().subList(0, 4) : data.getExceptionList());
                            }
                            devices.addAll(data.getDevices());
                            rl_arrow_down.setVisibility(View.VISIBLE);
                            watchTabAdapter.setNewInstance(devices);
                            // devicePosition is kept on refresh unless it no longer fits the new
                            // list, so the tab chosen before a pull-to-refresh stays selected. The
                            // placeholder branch always selects 0.
                            if (devicePosition >= devices.size()) devicePosition = 0;
                            selectWatchTab(devicePosition);
                            // The battery and time labels are reset to "--" so that values from
                            // the previously selected device are not shown while getDeviceInfo is
                            // pending.
                            healthLastBattery1.setText("--");
                            healthLastBattery.setText("--");
                            healthLastTestTime.setText("--");
                            // For a bound user the page sections are rebuilt only when this
                            // request succeeds, through refreshMainPage in its callback.
                            loadDeviceInfo(devices.get(devicePosition).getImei());
                        }

                    }
                });

    }

    private void startCircleAnimation2() {
        // Runs the outer ring at 5x until delayResetOuterSpeed sets it back to 1x. A repeat count
        // of 0 makes the inner animation play exactly once.
        outerCircleLottie.setSpeed(5f);
        innerCircleLottie.setRepeatCount(0);
        innerCircleLottie.playAnimation();
    }

    private void delayResetOuterSpeed() {
        // new Handler() binds to the calling thread's Looper, and the reset runs there 2500 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                outerCircleLottie.setSpeed(1f);
            }
        }, 2500);
    }

    private void setupWatchTabs() {
        // Starts with an empty list; requestHomeIndex supplies the devices.
        watchTabAdapter = new AdapterHomeWatchTabs(new ArrayList());
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_watch.setLayoutManager(linearLayoutManager);
        rv_watch.setHasFixedSize(true);
        rv_watch.setAdapter(watchTabAdapter);
        // Tab taps and the popup in onClick both select first and then load, because
        // loadDeviceInfo is given the imei of the device at devicePosition.
        watchTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectWatchTab(position);
                loadDeviceInfo(devices.get(devicePosition).getImei());
            }
        });
        // With devices still empty, this only resets the position and highlight; deviceType stays
        // unset.
        selectWatchTab(0);
    }

    /**
     * Keeps devicePosition, the highlighted tab and deviceType in step. Every device switch goes
     * through here, so later reads of devices.get(devicePosition) match the highlighted tab. When
     * devices is non-empty, position must lie within it.
     */
    private void selectWatchTab(int position) {
        devicePosition = position;
        rv_watch.smoothScrollToPosition(position);
        watchTabAdapter.setSelectedPosition(devicePosition);
        if (!CollectionUtils.isNullOrEmpty(devices)) {
            deviceType = devices.get(devicePosition).getDevType();
        }
    }

    /**
     * Builds the function grid for a type code. "000" and "L19" get five tabs (SOS, location,
     * fence, remote photo, AI TCM); "p30" gets four (SOS, location, fence, AI ECG); "P50" or any
     * other code gets none. The click listener captures the parameters, so later clicks use their
     * values from when the grid was built, while user, devices and devicePosition are read at
     * click time.
     */
    private void setupFunTabs(String deviceType, int userPosition, String userId, TitleUserBean userBean) {
        List<FunTabModel> list = new ArrayList<>();
        switch (deviceType) {
            case "000":
            case "L19":
                FunTabModel tab = new FunTabModel();
                tab.setName("SOS");
                tab.setSrc(R.drawable.ic_menu_sos);
                // The SOS badge count comes from healthData, falling back to 0 when getSosNum() is
                // null. Before any device info arrives, the count keeps FunTabModel's default.
                if (healthData != null) {
                    tab.setNum((healthData.getSosNum() != null) ? healthData.getSosNum() : 0);
                }
                list.add(tab);
                FunTabModel tab1 = new FunTabModel();
                tab1.setName("定位");
                tab1.setSrc(R.drawable.ic_menu_dingwei);
                list.add(tab1);
                FunTabModel tab2 = new FunTabModel();
                tab2.setName("电子围栏");
                tab2.setSrc(R.drawable.ic_menu_weilan);
                list.add(tab2);
                FunTabModel tab3 = new FunTabModel();
                tab3.setName("远程拍照");
                tab3.setSrc(R.drawable.ic_menu_paizhao);
                list.add(tab3);

                FunTabModel tab4 = new FunTabModel();
                tab4.setName("AI中医");
                tab4.setSrc(R.drawable.ic_menu_aizhongyi);
                list.add(tab4);
                break;
            // The "p30" grid has no SOS badge count and no remote-photo tab.
            case "p30":
                FunTabModel p30Tab = new FunTabModel();
                p30Tab.setName("SOS");
                p30Tab.setSrc(R.drawable.ic_menu_sos);
                list.add(p30Tab);
                FunTabModel p30Tab2 = new FunTabModel();
                p30Tab2.setName("定位");
                p30Tab2.setSrc(R.drawable.ic_menu_dingwei);
                list.add(p30Tab2);
                FunTabModel p30Tab3 = new FunTabModel();
                p30Tab3.setName("电子围栏");
                p30Tab3.setSrc(R.drawable.ic_menu_weilan);
                list.add(p30Tab3);

                FunTabModel p30Tab4 = new FunTabModel();
                p30Tab4.setName("AI心电");
                p30Tab4.setSrc(R.drawable.ic_menu_xindian);
                list.add(p30Tab4);
                break;
            case "P50":
                break;
        }

        gv_no_sc.setNumColumns(5);
        // A new adapter is made on each call, so badge changes made by a click last only until the
        // next rebuild.
        funTabAdapter = new HomeFunTabAdapter(getContext(), list);
        gv_no_sc.setAdapter(funTabAdapter);
        gv_no_sc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //单个点击事件
                if (deviceType.equals("000")) {
                    // With the placeholder type, every tab opens the same bind prompt. self is
                    // true when the logged-in user's id equals this page's user id: the dialog
                    // then offers to bind; otherwise it only says the other person has no device,
                    // and XPopup's hide-cancel flag (!self) removes the cancel button.
                    boolean self = Integer.valueOf(UserManager.getInstance().getUserInfo().getId()).equals(user.getId());
                    new XPopup.Builder(getActivity())
                            .autoDismiss(true)
                            .asConfirm(
                                    self ? "未绑定设备" : "",
                                    self ? "请绑定设备再试" : "他还没有绑定设备",
                                    "取消",
                                    self ? "去绑定" : "知道了",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (self) {
                                                startActivity(BindDeviceActivity.class);
                                            }
                                        }
                                    },
                                    null,
                                    !self,
                                    R.layout.dialog_confirm)
                            .show();
                    return;
                }
                // Tabs are dispatched by display name, so renaming a tab in the list above needs
                // the same change here.
                switch (list.get(position).getName()) {
                    case "AI中医":
                        int zyUserId = user.getId();
                        Bundle bundleZhongyi = new Bundle();
                        bundleZhongyi.putString("userid", "" + zyUserId);
                        bundleZhongyi.putString("tcmid", "");
                        // An empty tcmid is passed; only the user and the selected device's imei
                        // identify the report.
                        bundleZhongyi.putString("imei", devices.get(devicePosition).getImei());
                        startActivity(ZhongYiReportActivity.class, bundleZhongyi);
                        break;
                    case "电子围栏":
                        // A page with a non-zero userPosition asks the server first. Only location
                        // status "1" opens the map; any other value shows a refusal toast, and
                        // request errors show their message.
                        if (userPosition != 0) {
                            EasyHttp.get("/autha/v3/client/getLocationStatus/" + userId)
                                    .execute(new SimpleCallBack<LocationStatusModel>() {
                                        @Override
                                        public void onSuccess(LocationStatusModel model) {
                                            if (model.getLocationStatus().equals("1")) {
                                                navigateToMap(AMapName, userId);
                                            } else {
                                                showToast("该用户已对您关闭定位，您无法查看信息");
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException apiException) {
                                            showToast(apiException.getMessage());
                                        }
                                    });
                        } else {
                            navigateToMap(AMapName, userId);
                        }

                        break;
                    case "远程拍照":
                        Bundle bundlePhoto = new Bundle();
                        bundlePhoto.putString("userid", userId);
                        bundlePhoto.putString("imei", devices.get(devicePosition).getImei());
                        startActivity(TakePhotoActivity.class, bundlePhoto);
                        break;
                    case "AI心电":
                        Bundle bundle = new Bundle();
                        // Only the user id is passed to the ECG screen, with no imei.
                        bundle.putString("userid", "" + user.getId());
                        startActivity(DataXindianActivity.class, bundle);
                        break;
                    case "定位":
                        // Same location-status gate as the fence tab, but it opens the heat map.
                        if (userPosition != 0) {
                            EasyHttp.get("/autha/v3/client/getLocationStatus/" + userId)
                                    .execute(new SimpleCallBack<LocationStatusModel>() {
                                        @Override
                                        public void onSuccess(LocationStatusModel model) {
                                            if (model.getLocationStatus().equals("1")) {
                                                navigateToMap(HeatMapName, userId);
                                            } else {
                                                showToast("该用户已对您关闭定位，您无法查看信息");
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException apiException) {
                                            showToast(apiException.getMessage());
                                        }
                                    });
                        } else {
                            navigateToMap(HeatMapName, userId);
                        }
                        break;
                    case "SOS":
                        ((FunTabModel) funTabAdapter.getItem(position)).setNum(0);
                        funTabAdapter.notifyDataSetChanged();
                        Bundle bundleSOS = new Bundle();
                        bundleSOS.putInt("position", userPosition);
                        bundleSOS.putString("userid", userId);
                        bundleSOS.putString("imei", devices.get(devicePosition).getImei());
                        // code is "0" on the page at userPosition 0 and "1" on every other page.
                        if (userPosition == 0) {
                            bundleSOS.putString("code", "0");
                        } else {
                            bundleSOS.putString("code", "1");
                        }
                        startActivity(SosSingelActivity.class, bundleSOS);
                        break;
                }
            }
        });
    }

    private void setupShiShiList() {
        // Called at the start of every refreshMainPage, so each rebuild gets a new adapter and
        // layout manager.
        shiShiAdapter = new HomeShiShiShuJuAdapter(new ArrayList<>());
        recy_shishi_shuju.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Nested scrolling is turned off so the grid scrolls with the enclosing page.
        recy_shishi_shuju.setNestedScrollingEnabled(false);
        recy_shishi_shuju.setAdapter(shiShiAdapter);
    }

    /**
     * Reused across rebuilds. Each branch clears it before adding its cards, so the card order
     * follows the add order.
     */
    private List<HealthMainDataModel> shiShiList = new ArrayList<>();
    private List<TcmModel> tcmList = new ArrayList<>();

    /**
     * Shows or hides each section, picks the card set for deviceType, then hands the selected
     * device's data to the card adapter. deviceType must be non-null for the switch, and
     * devicePosition must index into devices, because the last line reads
     * devices.get(devicePosition).
     */
    public void refreshMainPage() {
        setupShiShiList();
        switch (deviceType) {
            // "000" is the placeholder: the device-only sections are hidden and six cards without
            // values are listed, built with the four-argument constructor and true, unlike the
            // other branches.
            case "000":
                tv_shishi_shuju.setVisibility(View.VISIBLE);
                ll_watch_menu.setVisibility(View.GONE);
                ll_type_l19.setVisibility(View.VISIBLE);
                tv_zhongyi_time.setText("");
                alertMeasureGroup.setVisibility(View.GONE);
                ll_device_time_dianlaing.setVisibility(View.GONE);
                ll_device_dianliang.setVisibility(View.GONE);
                ll_device_dianliang1.setVisibility(View.GONE);

                ll_jishi_celiang.setVisibility(View.GONE);
                ll_ai_zhongyi.setVisibility(View.GONE);
                mtv_tuoshou1.setVisibility(View.GONE);
                mtv_tuoshou2.setVisibility(View.GONE);
                // The user id goes in as a string and is captured by the grid's click listener.
                setupFunTabs(deviceType, userPosition, "" + userList.get(userPosition).getId(), userList.get(userPosition));
                HealthMainDataModel t = new HealthMainDataModel("心率", "次/分钟", "", true);
                HealthMainDataModel st = new HealthMainDataModel("运动", "步", "", true);
                HealthMainDataModel l = new HealthMainDataModel("体表温度", "摄氏度(℃)", "", true);
                HealthMainDataModel s = new HealthMainDataModel("血氧", "%", "", true);
                HealthMainDataModel ss = new HealthMainDataModel("摔倒", "次/天", "", true);
                HealthMainDataModel sxendtime = new HealthMainDataModel("睡眠", "小时", "分钟", true);

                shiShiList.clear();
                shiShiList.add(t);
                shiShiList.add(st);
                shiShiList.add(l);
                shiShiList.add(s);
                shiShiList.add(ss);
                shiShiList.add(sxendtime);
                shiShiAdapter.setNewInstance(shiShiList);
                break;
            case "L19":
                tv_shishi_shuju.setVisibility(View.VISIBLE);
                ll_watch_menu.setVisibility(View.GONE);
                alertMeasureGroup.setVisibility(View.GONE);
                ll_device_time_dianlaing.setVisibility(View.GONE);
                ll_device_dianliang.setVisibility(View.GONE);
                ll_device_dianliang1.setVisibility(View.VISIBLE);
                ll_type_l19.setVisibility(View.VISIBLE);

                ll_jishi_celiang.setVisibility(View.GONE);
                ll_celiang_type1.setVisibility(View.VISIBLE);
                ll_celiang_type2.setVisibility(View.GONE);
                ll_ai_zhongyi.setVisibility(View.VISIBLE);
                mtv_tuoshou1.setVisibility(View.GONE);
                mtv_tuoshou2.setVisibility(View.GONE);
                // Sets the remote-measuring indicators from healthData before the cards are built.
                // It does nothing until device info has loaded.
                refreshL19RemoteStatus();
                setupFunTabs(deviceType, userPosition, "" + userList.get(userPosition).getId(), userList.get(userPosition));
                // Same six cards as the placeholder, in the same order, built with the
                // three-argument constructor.
                HealthMainDataModel tl19 = new HealthMainDataModel("心率", "次/分钟", "");
                HealthMainDataModel stl19 = new HealthMainDataModel("运动", "步", "");
                HealthMainDataModel ll19 = new HealthMainDataModel("体表温度", "摄氏度(℃)", "");
                HealthMainDataModel sl19 = new HealthMainDataModel("血氧", "%", "");
                HealthMainDataModel ssl19 = new HealthMainDataModel("摔倒", "次/天", "");
                HealthMainDataModel sxendtimel19 = new HealthMainDataModel("睡眠", "小时", "分钟");

                shiShiList.clear();
                shiShiList.add(tl19);
                shiShiList.add(stl19);
                shiShiList.add(ll19);
                shiShiList.add(sl19);
                shiShiList.add(ssl19);
                shiShiList.add(sxendtimel19);
                shiShiAdapter.setNewInstance(shiShiList);
                // Only "L19" builds the TCM section.
                setupZhongYi();

                break;
            case "P50":
                tv_shishi_shuju.setVisibility(View.GONE);
                ll_watch_menu.setVisibility(View.GONE);
                // The reminder group shows only on pages whose userPosition is not 0.
                alertMeasureGroup.setVisibility(userPosition == 0 ? View.GONE : View.VISIBLE);
                ll_device_time_dianlaing.setVisibility(View.VISIBLE);
                ll_device_dianliang.setVisibility(View.GONE);
                ll_device_dianliang1.setVisibility(View.GONE);
                ll_type_l19.setVisibility(View.GONE);

                ll_jishi_celiang.setVisibility(View.GONE);
                ll_ai_zhongyi.setVisibility(View.GONE);
                mtv_tuoshou1.setVisibility(View.GONE);
                mtv_tuoshou2.setVisibility(View.GONE);
                // Eight cards in the order added below; this branch does not call setupFunTabs or
                // either remote-status refresh.
                HealthMainDataModel x = new HealthMainDataModel("心率", "次/分钟", "");
                HealthMainDataModel y = new HealthMainDataModel("总胆固醇", "mmol/L", "");
                HealthMainDataModel g = new HealthMainDataModel("高压值", "mmhg", "");
                HealthMainDataModel d = new HealthMainDataModel("低压值", "mmhg", "");
                HealthMainDataModel z = new HealthMainDataModel("餐后血糖", "mmol/L", "");
                HealthMainDataModel c = new HealthMainDataModel("餐前血糖", "mmol/L", "");
                HealthMainDataModel sy = new HealthMainDataModel("尿酸", "umol/L", "");
                HealthMainDataModel gsss = new HealthMainDataModel("甘油三酯", "mmol/L", "");

                shiShiList.clear();
                shiShiList.add(x);
                shiShiList.add(y);
                shiShiList.add(g);
                shiShiList.add(d);
                shiShiList.add(z);
                shiShiList.add(c);
                shiShiList.add(sy);
                shiShiList.add(gsss);
                shiShiAdapter.setNewInstance(shiShiList);
                break;
            case "p30":
                tv_shishi_shuju.setVisibility(View.VISIBLE);
                // "p30" is the only type that shows the watch menu and the instant-measure
                // section.
                ll_watch_menu.setVisibility(View.VISIBLE);
                alertMeasureGroup.setVisibility(View.GONE);
                ll_device_time_dianlaing.setVisibility(View.VISIBLE);
                ll_device_dianliang.setVisibility(View.VISIBLE);
                ll_device_dianliang1.setVisibility(View.GONE);
                ll_type_l19.setVisibility(View.GONE);

                ll_jishi_celiang.setVisibility(View.VISIBLE);
                ll_celiang_type1.setVisibility(View.GONE);
                ll_celiang_type2.setVisibility(View.VISIBLE);
                ll_ai_zhongyi.setVisibility(View.GONE);
                mtv_tuoshou1.setVisibility(View.GONE);
                mtv_tuoshou2.setVisibility(View.GONE);
                // Drives the second set of measuring cards (the ones ending in 2) from healthData.
                refreshP30RemoteStatus();
                setupFunTabs(deviceType, userPosition, "" + userList.get(userPosition).getId(), userList.get(userPosition));
                // Seven cards; unlike "L19" there is no sleep card, and the two blood-pressure
                // cards are added.
                HealthMainDataModel x2 = new HealthMainDataModel("心率", "次/分钟", "");
                HealthMainDataModel stl2 = new HealthMainDataModel("运动", "步", "");
                HealthMainDataModel y1 = new HealthMainDataModel("高压值", "mmhg", "");
                HealthMainDataModel d1 = new HealthMainDataModel("低压值", "mmhg", "");
                HealthMainDataModel sxendtimel2 = new HealthMainDataModel("体表温度", "摄氏度(℃)", "");
                HealthMainDataModel g2 = new HealthMainDataModel("血氧", "%", "");
                HealthMainDataModel sk2 = new HealthMainDataModel("摔倒", "次/天", "");

                shiShiList.clear();
                shiShiList.add(x2);
                shiShiList.add(stl2);
                shiShiList.add(y1);
                shiShiList.add(d1);
                shiShiList.add(sxendtimel2);
                shiShiList.add(g2);
                shiShiList.add(sk2);
                shiShiAdapter.setNewInstance(shiShiList);
                break;
        }
        // Every branch ends here. The adapter receives healthData, which is null until the first
        // device-info success, along with bound and the selected device's imei.
        shiShiAdapter.updateData(healthData, user, bound, devices.get(devicePosition).getImei(), deviceType);

    }

    /**
     * 设置中医模块
     */
    public void setupZhongYi() {
        // Returns without touching the TCM views while healthData is null, so before the first
        // device-info success the section keeps its previous contents.
        if (healthData == null) return;
        // getShowTcmBp() of 0 hides both cards; any other value fills them from the TcmSbp and
        // TcmDbp fields.
        if (healthData.getShowTcmBp() == 0) {
            ll_zhoongyi_xueya.setVisibility(View.GONE);
        } else {
            ll_zhoongyi_xueya.setVisibility(View.VISIBLE);
            int zyUserId = user.getId();
            // Both cards share one Bundle. Each click writes its own type and keyword just before
            // starting the activity, so a later click overwrites the keys left by an earlier one.
            final Bundle cardBundle = new Bundle();
            cardBundle.putString("userid", "" + zyUserId);
            cardBundle.putString("imei", "" + devices.get(devicePosition).getImei());

            cardview_zhognyi1
                    .setValue("" + healthData.getTcmSbp())
                    .setAlarmWarnType1(healthData.getTcmSbpWaring())
                    .setTime(healthData.getTcmSbpCallbackTime(), "")
                    .setProgressValuesAndStyle(healthData.getTcmSbpList(), R.drawable.my_progress_gaoya)
                    .setTips("不适于低血压人群进行检测")
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            // The CARD_ENUM, type and keyword extras tell HealthDetailActivity3
                            // which data to open; "ai_sbp" belongs to this card and "ai_dbp" to
                            // the second.
                            cardBundle.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATA_AI);
                            cardBundle.putString("type", "ai_sbp");
                            cardBundle.putString("keyword", "高压");
                            Intent intent = new Intent();
                            intent.setClass(getContext(), HealthDetailActivity3.class);
                            if (cardBundle != null) {
                                intent.putExtras(cardBundle);
                            }
                            getContext().startActivity(intent);
                        }
                    });

            cardview_zhognyi2
                    .setValue("" + healthData.getTcmDbp())
                    .setAlarmWarnType1(healthData.getTcmDbpWaring())
                    .setTime(healthData.getTcmDbpCallbackTime(), "")
                    .setProgressValuesAndStyle(healthData.getTcmDbpList(), R.drawable.my_progress_diya)
                    .setTips("不适于低血压人群进行检测")
                    .setClick()
                    .setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                        @Override
                        public void onCardClick() {
                            cardBundle.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATA_AI);
                            cardBundle.putString("type", "ai_dbp");
                            cardBundle.putString("keyword", "低压");
                            Intent intent = new Intent();
                            intent.setClass(getContext(), HealthDetailActivity3.class);
                            if (cardBundle != null) {
                                intent.putExtras(cardBundle);
                            }
                            getContext().startActivity(intent);
                        }
                    });
        }
        // tcmList is shared across calls and cleared first. On the page with userPosition 0 a
        // "自定义" entry is appended: three server cards become four entries, while an empty server
        // list with userPosition 1 leaves the grid empty.
        tcmList.clear();
        // A new adapter is built with the imei of the selected device at this moment, so a device
        // switch needs another setupZhongYi call, which refreshMainPage makes for "L19".
        aiZhongYiAdapter = new HomeAiZhongYiAdapter(new ArrayList<>(), devices.get(devicePosition).getImei());
        recy_zhongyi.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recy_zhongyi.setNestedScrollingEnabled(false);
        recy_zhongyi.setAdapter(aiZhongYiAdapter);
        if (!CollectionUtils.isNullOrEmpty(healthData.getTcmList())) {
            tcmList.addAll(healthData.getTcmList());
            if (userPosition == 0) {
                TcmModel temp5 = new TcmModel();
                temp5.setTitle("自定义");
                tcmList.add(temp5);
            }
            aiZhongYiAdapter.setNewInstance(tcmList);
        } else {
            if (userPosition == 0) {
                TcmModel temp5 = new TcmModel();
                temp5.setTitle("自定义");
                tcmList.add(temp5);
            }
            aiZhongYiAdapter.setNewInstance(tcmList);
        }
        aiZhongYiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TcmModel tcmModel = (TcmModel) adapter.getData().get(position);
                // Items are routed by title. A "自定义" title opens the add-card screen, even when
                // the item came from the server; any other title opens the detail screen with the
                // item's type and warning key.
                if (tcmModel.getTitle().equals("自定义")) {
                    Intent intent = new Intent(getContext(), ActivityAddAiCard.class);
                    intent.putExtra("imei", devices.get(devicePosition).getImei());
                    getContext().startActivity(intent);
                } else {
                    int zyUserId = user.getId();
                    Bundle bundleZhongyi = new Bundle();
                    bundleZhongyi.putString("userid", "" + zyUserId);
                    bundleZhongyi.putString("imei", "" + devices.get(devicePosition).getImei());
                    bundleZhongyi.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATA_AI);
                    bundleZhongyi.putString("type", tcmModel.getType());
                    bundleZhongyi.putString("keyword", tcmModel.getWarningUrlKey());
                    Intent intent = new Intent();
                    intent.setClass(getContext(), HealthDetailActivity3.class);
                    intent.putExtras(bundleZhongyi);
                    getContext().startActivity(intent);
                }

            }
        });
    }

    /**
     * Fetches details for one device of this user. For a bound user it is the only path that sets
     * healthData and calls refreshMainPage. It returns at once while bound is false, and errors
     * are ignored, leaving the page as it was.
     */
    private void loadDeviceInfo(String imei) {
        if (!bound) return;
        EasyHttp.get("/autha/v3/main/getDeviceInfo/" + imei + "/" + user.getId())
                .execute(new SimpleCallBack<HealthMainDataModel>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(HealthMainDataModel healthModel) {
                        // Stored before anything else, because requestBatteryLevel,
                        // refreshMainPage and its helpers read healthData.
                        healthData = healthModel;
                        Integer battery = healthModel.getBatteryNum();
                        String time = healthModel.getLastCallbackTime();
                        // For "L19", battery mode 1 shows one background and label and any other
                        // value shows the other. A second battery request starts here, and its
                        // result later overwrites healthLastBattery1.
                        if (deviceType.equals("L19")) {
                            ll_dian_liang_type.setBackgroundResource(healthModel.getBatteryMode() == 1 ? R.drawable.round_999999 : R.drawable.round_00ce30);
                            tv_dian_liang_type.setText(healthModel.getBatteryMode() == 1 ? "普通模式" : "省电模式");
                            requestBatteryLevel();
                            tv_zhongyi_time.setText(healthModel.getTcmlastTime());
                        }
                        // Both labels show the same value here; for example, 57 gives "57%".
                        healthLastBattery1.setText(String.format(Locale.getDefault(), "%s", battery + "%"));
                        healthLastBattery.setText(String.format(Locale.getDefault(), "%s", battery + "%"));
                        // Below 20 the text turns red: 19 is red and 20 is normal.
                        if (battery < 20) {
                            healthLastBattery1.setTextColor(getResources().getColor(R.color.red));
                            healthLastBattery.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            healthLastBattery1.setTextColor(getResources().getColor(R.color.c333333));
                            healthLastBattery.setTextColor(getResources().getColor(R.color.c333333));
                        }
                        healthLastTestTime.setText(TextUtils.isEmpty(time) ? "--" : time);
                        // Rebuilds the page last, once healthData holds the new response and
                        // deviceType has been checked.
                        refreshMainPage();
                    }

                });
    }

    /**
     * Keys that tell navigateToMap which map screen to open. They are compared with equals and are
     * not class references.
     */
    private final String AMapName = "AMapActivity";
    private final String HeatMapName = "HeatMapActivity";
    private boolean firstLoad = true;

    /**
     * Opens the fence map (AMapName) or the heat map (HeatMapName) for userId, asking for coarse
     * and fine location first when either permission is missing. An explanation dialog comes
     * before the system request. A sticky HomeQuanXianEvent carrying the title, text and true is
     * posted when the request starts, and one carrying false when it ends in any way.
     */
    private void navigateToMap(String AMap, String userId) {
        final String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        PermissionsUtil permissionsUtil = new PermissionsUtil(getActivity());
        if (!permissionsUtil.hasPermissions(getContext(),
                permissions)) {
            String tips = "";
            // Any key other than the two names leaves the text empty.
            if (AMap.equals(AMapName)) {
                tips = "电子围栏功能需要获取您当前的位置（仅在您使用时定位，不会在后台获取）。是否开启定位权限？";
            } else if (AMap.equals(HeatMapName)) {
                tips = "该功能需要获取您当前的位置（仅在您使用时定位，不会在后台获取）。是否开启定位权限？";
            }
            String title = "定位权限使用说明";
            // tips is reassigned above, so it is not effectively final; this copy lets the
            // anonymous listener capture it.
            String finalTips = tips;
            new DialogBuilder(getContext()).builder().setTitle(title).setMessage(tips).setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new HomeQuanXianEvent(title, finalTips, true));
                    permissionsUtil.requestPermissions(permissions, new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // Cancels the sticky "in progress" event before navigating, so
                                    // whoever shows it can hide it.
                                    EventBus.getDefault().postSticky(new HomeQuanXianEvent(false));
                                    if (AMap.equals(AMapName)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("userid", userId);
                                        bundle.putInt("position", userPosition);
                                        bundle.putString("imei", "" + devices.get(devicePosition).getImei());
                                        startActivity(AMapActivity.class, bundle);
                                    } else if (AMap.equals(HeatMapName)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("userid", userId);
                                        bundle.putString("imei", "" + devices.get(devicePosition).getImei());
                                        startActivity(HeatMapActivity.class, bundle);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> deniedPermissions) {
                                    EventBus.getDefault().postSticky(new HomeQuanXianEvent(false));
                                    AppSettingsHelper.openAppSettings(getContext());
                                }

                                @Override
                                public void onShouldShowRationale(List<String> deniedPermissions) {
                                    EventBus.getDefault().postSticky(new HomeQuanXianEvent(false));
                                    AppSettingsHelper.openAppSettings(getContext());
                                }
                            });
                }
            }).setNegativeButton(new View.OnClickListener() {
                // Declining the explanation dialog only closes it; no event is posted and no
                // request is made.
                @Override
                public void onClick(View v) {

                }
            }).show();
        } else {
            // Permissions already held: the chosen map opens directly.
            if (AMap.equals(AMapName)) {
                Bundle bundle = new Bundle();
                bundle.putString("userid", userId);
                bundle.putInt("position", userPosition);
                bundle.putString("imei", "" + devices.get(devicePosition).getImei());
                startActivity(AMapActivity.class, bundle);
            } else if (AMap.equals(HeatMapName)) {
                Bundle bundle = new Bundle();
                bundle.putString("userid", userId);
                bundle.putInt("position", userPosition);
                bundle.putString("imei", "" + devices.get(devicePosition).getImei());
                startActivity(HeatMapActivity.class, bundle);
            }
        }
    }

    /**
     * Separate POST for the latest battery level of the selected device. Only healthLastBattery1
     * and its colour change, using the same below-20 red rule, and errors are ignored.
     */
    private void requestBatteryLevel() {
        EasyHttp.post("/autha/v3/main/getBatteryNum/")
                .upJson(
                        "imei", "" + devices.get(devicePosition).getImei(),
                        "memberId", "" + user.getId()
                )
                .execute(new SimpleCallBack<WatchBatteryMode>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(WatchBatteryMode watchBatteryMode) {
                        Integer battery = watchBatteryMode.getBatteryNum();
                        healthLastBattery1.setText(String.format(Locale.getDefault(), "%s", battery + "%"));
                        if (battery < 20) {
                            healthLastBattery1.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            healthLastBattery1.setTextColor(getResources().getColor(R.color.c333333));
                        }
                    }
                });
    }

    /**
     * Null until a device has been selected from a non-empty list.
     */
    public String getDeviceTypeName() {
        return deviceType;
    }

    /**
     * Sticky and delivered on the main thread, so an event posted before registration still
     * arrives. It reloads only when the event's imei matches the selected device; events for other
     * devices are dropped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeviceRefreshEvent(DeviceRefreshEvent event) {
        if (CollectionUtils.isNullOrEmpty(devices)) return;
        if (!event.getImei().equals(devices.get(devicePosition).getImei())) return;
        loadDeviceInfo(devices.get(devicePosition).getImei());
    }

    /**
     * Success and failure both reload the selected device when the imei matches; events for other
     * devices are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCeLiangEvent(CeLiangEvent event) {
        if (CollectionUtils.isNullOrEmpty(devices)) return;
        if (event.isSuccess()) {
            if (event.getImei().equals(devices.get(devicePosition).getImei())) {
                loadDeviceInfo(devices.get(devicePosition).getImei());
            }
        } else {
            if (event.getImei().equals(devices.get(devicePosition).getImei())) {
                loadDeviceInfo(devices.get(devicePosition).getImei());
                // refreshMainPage hides mtv_tuoshou2 when the reload completes, so the error text
                // is shown 1000 ms later, after any reload that finishes sooner.
                if (event.getErrCode() == 205) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mtv_tuoshou2.setText(event.getErrMsg());
                            mtv_tuoshou2.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * true shows the gray background, the "正在测量" text and the animated gif in place of the arrow
     * icon; false restores the tap-to-measure look. Each setter below follows the same pattern for
     * its own card.
     */
    public void setTemperatureMeasuring(boolean measuring) {
        if (measuring) {
            rl_celiang_tiwen.setBackgroundResource(R.drawable.bg_celiang_tiwen_gray);
            tv_tiwen.setText("正在测量");
            iv_tiwen_in.setVisibility(View.GONE);
            gif_tiwen_ing.setVisibility(View.VISIBLE);

        } else {
            rl_celiang_tiwen.setBackgroundResource(R.drawable.bg_celiang_tiwen);
            tv_tiwen.setText("点击测量");
            iv_tiwen_in.setVisibility(View.VISIBLE);
            gif_tiwen_ing.setVisibility(View.GONE);
        }
    }

    /**
     * Second temperature card, used by the "p30" layout through refreshP30RemoteStatus.
     */
    public void setTemperatureMeasuring2(boolean measuring) {
        if (measuring) {
            rl_celiang_tiwen2.setBackgroundResource(R.drawable.bg_celiang_tiwen_gray);
            tv_tiwen2.setText("正在测量");
            iv_tiwen_in2.setVisibility(View.GONE);
            gif_tiwen_ing2.setVisibility(View.VISIBLE);

        } else {
            rl_celiang_tiwen2.setBackgroundResource(R.drawable.bg_celiang_tiwen);
            tv_tiwen2.setText("点击测量");
            iv_tiwen_in2.setVisibility(View.VISIBLE);
            gif_tiwen_ing2.setVisibility(View.GONE);
        }
    }

    /**
     * Large heart-rate card of the "L19" layout.
     */
    public void setHeartRateMeasuring(boolean measuring) {
        if (measuring) {
            rl_celiang_xinlv.setBackgroundResource(R.drawable.bg_celiang_xinlv_big_gray);
            tv_xinlv.setText("正在测量");
            iv_xinlv_in.setVisibility(View.GONE);
            gif_xinv_ing.setVisibility(View.VISIBLE);

        } else {
            rl_celiang_xinlv.setBackgroundResource(R.drawable.bg_celiang_xinlv_big);
            tv_xinlv.setText("点击测量");
            iv_xinlv_in.setVisibility(View.VISIBLE);
            gif_xinv_ing.setVisibility(View.GONE);
        }
    }

    /**
     * The background stays the same in both states; only the text, text colour, icon and gif
     * switch.
     */
    public void setSmallHeartRateMeasuring(boolean measuring) {
        if (measuring) {
            rl_small_xinlv_card.setBackgroundResource(R.drawable.ic_l19_xinlv);
            tv_small_xinlv_word.setText("正在测量");
            tv_small_xinlv_word.setTextColor(getResources().getColor(R.color.c999999));
            iv_small_xinlv_in.setVisibility(View.GONE);
            gif_small_xinv_ing.setVisibility(View.VISIBLE);
        } else {
            rl_small_xinlv_card.setBackgroundResource(R.drawable.ic_l19_xinlv);
            tv_small_xinlv_word.setText("点击测量心率");
            tv_small_xinlv_word.setTextColor(getResources().getColor(R.color.color_1D7DEE));
            iv_small_xinlv_in.setVisibility(View.VISIBLE);
            gif_small_xinv_ing.setVisibility(View.GONE);
        }
    }

    /**
     * Heart-rate card of the "p30" layout.
     */
    public void setHeartRateMeasuring2(boolean measuring) {
        if (measuring) {
            rl_celiang_xinlv2.setBackgroundResource(R.drawable.bg_celiang_xinlv_small_gray);
            tv_xinlv2.setText("正在测量");
            iv_xinlv_in2.setVisibility(View.GONE);
            gif_xinlv_ing2.setVisibility(View.VISIBLE);

        } else {
            rl_celiang_xinlv2.setBackgroundResource(R.drawable.bg_celiang_xinlv_small);
            tv_xinlv2.setText("点击测量");
            iv_xinlv_in2.setVisibility(View.VISIBLE);
            gif_xinlv_ing2.setVisibility(View.GONE);
        }
    }

    /**
     * Blood-pressure card, present only in the "p30" set.
     */
    public void setBloodPressureMeasuring(boolean measuring) {
        if (measuring) {
            rl_celiang_xueya2.setBackgroundResource(R.drawable.bg_celiang_xueya_gray);
            tv_xueya2.setText("正在测量");
            iv_xueya_in2.setVisibility(View.GONE);
            gif_xueya_ing2.setVisibility(View.VISIBLE);

        } else {
            rl_celiang_xueya2.setBackgroundResource(R.drawable.bg_celiang_xueya);
            tv_xueya2.setText("点击测量");
            iv_xueya_in2.setVisibility(View.VISIBLE);
            gif_xueya_ing2.setVisibility(View.GONE);
        }
    }

    /**
     * Blood-oxygen card of the "L19" layout.
     */
    public void setBloodOxygenMeasuring(boolean measuring) {
        if (measuring) {
            rl_celiang_xueyang.setBackgroundResource(R.drawable.bg_celiang_xueyang_gray);
            tv_xueyang.setText("正在测量");
            iv_xueyang_in.setVisibility(View.GONE);
            gif_xueyang_ing.setVisibility(View.VISIBLE);

        } else {
            rl_celiang_xueyang.setBackgroundResource(R.drawable.bg_celiang_xueyang);
            tv_xueyang.setText("点击测量");
            iv_xueyang_in.setVisibility(View.VISIBLE);
            gif_xueyang_ing.setVisibility(View.GONE);
        }
    }

    /**
     * Blood-oxygen card of the "p30" layout.
     */
    public void setBloodOxygenMeasuring2(boolean measuring) {
        if (measuring) {
            rl_celiang_xueyang2.setBackgroundResource(R.drawable.bg_celiang_xueyang_gray);
            tv_xueyang2.setText("正在测量");
            iv_xueyang_in2.setVisibility(View.GONE);
            gif_xueyang_ing2.setVisibility(View.VISIBLE);

        } else {
            rl_celiang_xueyang2.setBackgroundResource(R.drawable.bg_celiang_xueyang);
            tv_xueyang2.setText("点击测量");
            iv_xueyang_in2.setVisibility(View.VISIBLE);
            gif_xueyang_ing2.setVisibility(View.GONE);
        }
    }


    /**
     * A status value of 1 counts as measuring and any other value as idle. The heart-rate value
     * drives both the small and the large heart-rate card. Once healthData exists,
     * getRemoteTestStatus() must be non-null.
     */
    public void refreshL19RemoteStatus() {
        if (healthData == null) return;
        setSmallHeartRateMeasuring(healthData.getRemoteTestStatus().getHeartRates() == 1);
        setHeartRateMeasuring(healthData.getRemoteTestStatus().getHeartRates() == 1);
        setBloodOxygenMeasuring(healthData.getRemoteTestStatus().getBloodOxygen() == 1);
        setTemperatureMeasuring(healthData.getRemoteTestStatus().getTemperature() == 1);
    }

    /**
     * Same rule as the "L19" version, for the four "p30" cards, including blood pressure.
     */
    public void refreshP30RemoteStatus() {
        if (healthData == null) return;
        setHeartRateMeasuring2(healthData.getRemoteTestStatus().getHeartRates() == 1);
        setBloodOxygenMeasuring2(healthData.getRemoteTestStatus().getBloodOxygen() == 1);
        setBloodPressureMeasuring(healthData.getRemoteTestStatus().getBloodPressure() == 1);
        setTemperatureMeasuring2(healthData.getRemoteTestStatus().getTemperature() == 1);
    }

    /**
     * Only delegates; nothing here reacts to visibility changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * ButterKnife routes each listed id here. Cases wrapped in checkBound are blocked on the
     * placeholder device; the measuring cards other than rl_small_xinlv_card call
     * showMeasureDialog directly.
     */
    @OnClick({
            R.id.please_bind,
            R.id.ll_yichang,
            R.id.alert_measure_bt,
            R.id.v_yichang,
            R.id.tv_more_ai,
            R.id.rl_arrow_down,
            R.id.rl_sos_card,
            R.id.rl_dingwei_card,
            R.id.rl_weilan_card,
            R.id.rl_paizhao_card,
            R.id.rl_zhongyi_card,
            R.id.health_last_battery1,
            R.id.health_last_battery,
            R.id.rl_celiang_xinlv,
            R.id.rl_celiang_tiwen,

            R.id.rl_celiang_xinlv2,
            R.id.rl_celiang_tiwen2,
            R.id.ll_dian_liang_type,
            R.id.rl_small_xinlv_card,
            R.id.rl_celiang_xueyang,
            R.id.rl_celiang_xueyang2,
            R.id.rl_celiang_xueya2
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_small_xinlv_card:
                if (checkBound()) {
                    showMeasureDialog("heartRatesRemoteTest", "heartRatesRemoteData");
                }
                break;
            case R.id.rl_celiang_xueyang2:
                showMeasureDialog("bloodOxygenRemoteTest", "bloodOxygenRemoteData");
                break;
            case R.id.rl_celiang_xueyang:
                showMeasureDialog("bloodOxygenRemoteTest", "bloodOxygenRemoteData");
                break;
            case R.id.ll_yichang:
            // Both exception views open the same list, with the page user's id as memberId.
            case R.id.v_yichang:
                Intent intent = new Intent(getContext(), ActivityJianCeYiChang.class);
                intent.putExtra("memberId", "" + user.getId());
                startActivity(intent);
                break;

            case R.id.ll_dian_liang_type:
                if (checkBound()) {
                    // The power-saving screen opens only when the logged-in user's id equals this
                    // page's user id; otherwise the tap does nothing.
                    if (Integer.valueOf(UserManager.getInstance().getUserInfo().getId()).equals(user.getId())) {
                        Intent intent4 = new Intent(getActivity(), ShengDianYouHuaActivity.class);
                        intent4.putExtra("imei", devices.get(devicePosition).getImei());
                        intent4.putExtra("memberId", "" + userList.get(userPosition).getId());
                        startActivity(intent4);
                    }
                }
                break;
            case R.id.health_last_battery1:
                // Informational dialog only: the confirm action does nothing, and the latest level
                // is fetched by a refresh.
                new XPopup.Builder(getContext())
                        .autoDismiss(true)
                        .asConfirm(
                                "电量更新提示",
                                "下拉刷新获取最新电量，最新电量结果可能需要等待1-3分钟。",
                                "取消",
                                "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                },
                                null,
                                true,  //不显示按钮
                                R.layout.dialog_confirm)
                        .show();
                break;
            case R.id.health_last_battery:
                showToast("绑定设备后每5-8分钟更新一次电量");
                break;
            case R.id.rl_arrow_down:
                // The popup receives the current list and position. On a pick it follows the same
                // select-then-load order as a tab tap.
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .enableDrag(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .atView(v_watch_zhanwei)
                        .asCustom(new HomeWatchChoosePopup(getContext(), devices, devicePosition, new HomeWatchChoosePopup.WatchChooseListener() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }

                            @Override
                            public void onItemClick(int position) {
                                selectWatchTab(position);
                                loadDeviceInfo(devices.get(devicePosition).getImei());
                            }
                        }))
                        .show();
                break;
            case R.id.alert_measure_bt:
                // Sends a reminder for this page's user. On success the button switches to its
                // reminded style and the processing view appears; errors show a toast.
                EasyHttp.get("/autha/devices/friHasVhSendNotice")
                        .params(
                                "memberId", "" + user.getId()
                        )
                        .execute(new SimpleCallBack<Void>() {
                            @Override
                            public void onError(ApiException e) {
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onSuccess(Void aVoid) {
                                showToast("已提醒对方测量");
                                alertMeasureProcessing.setVisibility(View.VISIBLE);
                                alertMeasureBt.setText("已提醒");
                                alertMeasureBt.setBackgroundResource(R.drawable.round_80dcdcdc);
                                alertMeasureBt.setTextColor(getResources().getColor(R.color.color_801D7DEE));
                            }
                        });
                break;

            case R.id.rl_zhongyi_card:
                // Opens the TCM report with an empty tcmid, the same as the AI TCM grid tab.
                if (checkBound()) {
                    int zyUserId = user.getId();
                    Bundle bundleZhongyi = new Bundle();
                    bundleZhongyi.putString("userid", "" + zyUserId);
                    bundleZhongyi.putString("tcmid", "");
                    bundleZhongyi.putString("imei", devices.get(devicePosition).getImei());
                    startActivity(ZhongYiReportActivity.class, bundleZhongyi);
                }
                break;
            case R.id.rl_paizhao_card:
                if (checkBound()) {
                    Bundle bundlePhoto = new Bundle();
                    bundlePhoto.putString("userid", "" + userList.get(userPosition).getId());
                    bundlePhoto.putString("imei", devices.get(devicePosition).getImei());
                    startActivity(TakePhotoActivity.class, bundlePhoto);
                }
                break;
            case R.id.rl_dingwei_card:
                if (checkBound()) {
                    // Same location-status gate as the grid tabs: a non-zero userPosition needs
                    // status "1" before the heat map opens.
                    if (userPosition != 0) {
                        EasyHttp.get("/autha/v3/client/getLocationStatus/" + userList.get(userPosition).getId())
                                .execute(new SimpleCallBack<LocationStatusModel>() {
                                    @Override
                                    public void onSuccess(LocationStatusModel model) {
                                        if (model.getLocationStatus().equals("1")) {
                                            navigateToMap(HeatMapName, "" + userList.get(userPosition).getId());
                                        } else {
                                            showToast("该用户已对您关闭定位，您无法查看信息");
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException apiException) {
                                        showToast(apiException.getMessage());
                                    }
                                });
                    } else {
                        navigateToMap(HeatMapName, "" + userList.get(userPosition).getId());
                    }
                }
                break;
            case R.id.rl_weilan_card:
                if (checkBound()) {
                    // Same gate, but it opens the fence map.
                    if (userPosition != 0) {
                        EasyHttp.get("/autha/v3/client/getLocationStatus/" + userList.get(userPosition).getId())
                                .execute(new SimpleCallBack<LocationStatusModel>() {
                                    @Override
                                    public void onSuccess(LocationStatusModel model) {
                                        if (model.getLocationStatus().equals("1")) {
                                            navigateToMap(AMapName, "" + userList.get(userPosition).getId());
                                        } else {
                                            showToast("该用户已对您关闭定位，您无法查看信息");
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException apiException) {
                                        showToast(apiException.getMessage());
                                    }
                                });
                    } else {
                        navigateToMap(AMapName, "" + userList.get(userPosition).getId());
                    }
                }
                break;
            case R.id.rl_sos_card:
                if (checkBound()) {
                    // Same extras as the grid's SOS tab, but the badge count is left unchanged.
                    Bundle bundleSOS = new Bundle();
                    bundleSOS.putInt("position", userPosition);
                    bundleSOS.putString("userid", "" + userList.get(userPosition).getId());
                    bundleSOS.putString("imei", devices.get(devicePosition).getImei());
                    if (userPosition == 0) {
                        bundleSOS.putString("code", "0");
                    } else {
                        bundleSOS.putString("code", "1");
                    }
                    startActivity(SosSingelActivity.class, bundleSOS);
                }
                break;
            // Passes the whole user bean as a Serializable extra, along with the selected device's
            // imei.
            case R.id.tv_more_ai:
                //更多AI卡片
                Intent intent1 = new Intent(getActivity(), ActivityMoreAiCardList.class);
                intent1.putExtra("mBean", user);
                intent1.putExtra("imei", devices.get(devicePosition).getImei());
                startActivity(intent1);
                break;
            case R.id.rl_celiang_xinlv:
                showMeasureDialog("heartRatesRemoteTest", "heartRatesRemoteData");
                break;

            case R.id.rl_celiang_xinlv2:
                showMeasureDialog("heartRatesRemoteTest", "heartRatesRemoteData");
                break;
            case R.id.rl_celiang_xueya2:
                showMeasureDialog("bloodPressureRemoteTest", "bloodPressureRemoteData");
                break;

            case R.id.rl_celiang_tiwen:
                showMeasureDialog("temperatureRemoteTest", "temperatureRemoteData");
                break;
            case R.id.rl_celiang_tiwen2:
                showMeasureDialog("temperatureRemoteTest", "temperatureRemoteData");
                break;

            case R.id.please_bind:
                // The same self-or-other bind prompt as checkBound, shown directly because this
                // view appears only when nothing is bound.
                boolean self = Integer.valueOf(UserManager.getInstance().getUserInfo().getId()).equals(user.getId());
                new XPopup.Builder(getActivity())
                        .autoDismiss(true)
                        .asConfirm(
                                self ? "未绑定设备" : "",
                                self ? "请绑定设备再试" : "他还没有绑定设备",
                                "取消",
                                self ? "去绑定" : "知道了",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        if (self) {
                                            startActivity(BindDeviceActivity.class);
                                        }
                                    }
                                },
                                null,
                                !self,
                                R.layout.dialog_confirm)
                        .show();
                break;
        }
    }


    /**
     * Asks for confirmation, then POSTs imei and memberId to "/autha/v3/main/" + url; for example,
     * "temperatureRemoteTest" posts to "/autha/v3/main/temperatureRemoteTest". On success it
     * reloads the device info so the measuring state shows, and starts a MeasurePoller with
     * listenParams such as "temperatureRemoteData".
     */
    private void showMeasureDialog(String url, String listenParams) {
        new XPopup.Builder(getContext())
                .autoDismiss(true)
                .asConfirm(
                        "温馨提示",
                        "确定要测量吗？（测量结果预计将在1~5分钟内返回）",
                        "取消",
                        "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                EasyHttp.post("/autha/v3/main/" + url)
                                        .upJson(
                                                "imei", devices.get(devicePosition).getImei(),
                                                "memberId", "" + user.getId()
                                        )
                                        .execute(new SimpleCallBack<Void>() {
                                            @Override
                                            public void onError(ApiException e) {
                                                // Every error is shown in a single-button dialog
                                                // with the server message.
                                                new XPopup.Builder(getActivity())
                                                        .autoDismiss(true)
                                                        .asConfirm(
                                                                "",
                                                                e.getMessage(),
                                                                "",
                                                                "知道了",
                                                                new OnConfirmListener() {
                                                                    @Override
                                                                    public void onConfirm() {

                                                                    }
                                                                },
                                                                null,
                                                                true,  //不显示按钮
                                                                R.layout.dialog_confirm)
                                                        .show();
                                                // Error code 201 also writes the message under the
                                                // cards. No reload follows an error, so it stays
                                                // until the next rebuild.
                                                if (e.getCode() == 201) {
                                                    mtv_tuoshou2.setText(e.getMessage());
                                                    mtv_tuoshou2.setVisibility(View.VISIBLE);
                                                }
                                            }

                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                // Reloads first, so the card's measuring state comes
                                                // from the server's remote-test status.
                                                loadDeviceInfo(devices.get(devicePosition).getImei());
                                                new MeasurePoller(devices.get(devicePosition).getImei(),
                                                        listenParams,
                                                        "" + user.getId(), getContext());
                                            }
                                        });
                            }
                        },
                        null,
                        false,
                        R.layout.dialog_confirm)
                .show();
    }

    /**
     * Returns false and shows the bind prompt for the placeholder type "000", and true for any
     * other type. deviceType must already be set.
     */
    private boolean checkBound() {
        if (deviceType.equals("000")) {
            boolean self = Integer.valueOf(UserManager.getInstance().getUserInfo().getId()).equals(user.getId());
            new XPopup.Builder(getActivity())
                    .autoDismiss(true)
                    .asConfirm(
                            self ? "未绑定设备" : "",
                            self ? "请绑定设备再试" : "他还没有绑定设备",
                            "取消",
                            self ? "去绑定" : "知道了",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (self) {
                                        startActivity(BindDeviceActivity.class);
                                    }
                                }
                            },
                            null,
                            !self,
                            R.layout.dialog_confirm)
                    .show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each return to the page replays the ring animation: a fast start now, and back to 1x after
     * 2500 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        startCircleAnimation2();
        delayResetOuterSpeed();
    }

    @Override
    public void onDestroy() {
        // Unregisters so the sticky subscribers stop receiving events once the fragment is
        // destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.unregister(this);
        }
    }
}
