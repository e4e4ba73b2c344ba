/*
 * Shows the photo screen for one watched member: two tabs each hold a list fragment, one for
 * automatic photos and one for remote photos, while the activity itself owns the remote-shot
 * button and the member's permission switch. initView reads the member id and device IMEI from the
 * intent, registers for EventBus events, then builds the tabs and fetches the permission state.
 * Pressing the shot button posts a request and locks the button. It stays locked until the
 * remote-photo fragment finds a new newest record and posts an event, which onTakePhotoListEvent
 * handles by unlocking it. The switch state lives in isPhoto and changes only after the server
 * accepts a toggle.
 */
package com.sytevio.yydj.ui.main_activity.take_photo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.TakePhotoListModel;
import com.sytevio.yydj.http.model.TakePhotoStatusModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.adapter.CommPagerAdapter;
import com.sytevio.yydj.view.NoScrollViewPager;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import location.UserManager;

public class TakePhotoActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.take_photo)
    AppCompatButton take_photo;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.rl_button)
    RelativeLayout rl_button;
    @BindView(R.id.ll_can_take_photo)
    LinearLayout ll_can_take_photo;
    @BindView(R.id.switchcompat_can_take_photo)
    SwitchCompat switchcompat_can_take_photo;
    @BindView(R.id.work_tab_title)
    XTabLayout workTabTitle;
    @BindView(R.id.work_view_pager)
    NoScrollViewPager viewPager;
    /**
     * Tab labels in tab order; the same array goes to the pager adapter, so index 0 pairs with the
     * automatic-photo fragment and index 1 with the remote one.
     */
    String[] titles = {"自动拍照","远程拍照"};
    private String userId;
    private EventBus eventBus;
    /**
     * Overwritten from the intent in initView, where getStringExtra yields null if the extra is
     * absent.
     */
    private String imei = "";
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Mirrors the server's permission flag, where 1 maps to true; it stays false until initData's
     * response arrives and is flipped locally only after a toggle request succeeds.
     */
    private boolean isPhoto = false;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    /**
     * Must run after initView has read userId and imei, because both are copied into each
     * fragment's arguments when the fragment is created.
     */
    private void setupTabs() {
        workTabTitle.addTab(workTabTitle.newTab()
                .setText(titles[0]));
        workTabTitle.addTab(workTabTitle.newTab()
                .setText(titles[1]));

        // Type 2 makes the fragment query the automatic-photo list and type 1 the remote list; the
        // order of these two fragments must match the titles array.
        TakePhotoFragment fragmentAuto = TakePhotoFragment.newInstance(userId,2,imei);
        fragments.add(fragmentAuto);
        TakePhotoFragment fragmentRemote = TakePhotoFragment.newInstance(userId,1,imei);
        fragments.add(fragmentRemote);

        // Setting the limit to the fragment count keeps both pages attached whichever tab is
        // shown, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new CommPagerAdapter(getSupportFragmentManager(), ViewPager.
                SCROLL_STATE_DRAGGING,fragments, titles));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        workTabTitle.setupWithViewPager(viewPager);
        // Selecting tab 0 opens the screen on the automatic-photo list.
        workTabTitle.getTabAt(0).select();
        viewPager.setNoScroll(true);
    }
    @Override
    public void initView() {
        // Registers only when not already registered, because EventBus throws on a second
        // registration; otherwise eventBus stays null and onDestroy skips unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        if(getIntent()!=null){
            userId = getIntent().getStringExtra("userid");
            imei = getIntent().getStringExtra("imei");
        }
        title.setTitleText("远程拍照").setOnBackFinish(this);
        // Shows false until initData's response sets the real value.
        switchcompat_can_take_photo.setChecked(isPhoto);
        User user = UserManager.getInstance().getUser();
        // The switch row is shown only when the viewed member is the logged-in user; the toggle
        // request sends no member id.
        if (userId.equals(user.getId())) {
            ll_can_take_photo.setVisibility(View.VISIBLE);
        } else {
            ll_can_take_photo.setVisibility(View.GONE);
        }
        // Tabs are built after userId and imei are read, and data is fetched last so the switch
        // already exists when the response callback updates it.
        setupTabs();
        initListener();
        initData();
    }

    private void initListener() {

    }

    private void initData() {
        // Fetches the permission flag; on error the switch keeps its current state.
        EasyHttp.get("autha/client/getMemberPhoto").execute(new SimpleCallBack<TakePhotoStatusModel>() {
            @Override
            public void onSuccess(TakePhotoStatusModel takePhotoStatusModel) {
                // Any value other than 1 counts as disabled.
                isPhoto = takePhotoStatusModel.getIsPhoto() == 1;
                switchcompat_can_take_photo.setChecked(isPhoto);
            }
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Routes the three bound clickable views by id; both actions that change server state ask for
     * confirmation first.
     */
    @OnClick({R.id.take_photo,R.id.rl_tips,R.id.rl_button})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.take_photo:
                new DialogBuilder(this).builder().setTitle("提示")
                        .setMsg("您确定要拍照吗？")
                        .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the member id as a string together with the device IMEI.
                            PostRequest request = EasyHttp.post("autha/v3/devices/photo")
                                    .upJson("yyMemberId",""+userId,"imei",imei);
                            request.execute(new SimpleCallBack<Void>() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils2.showShort(e.getMessage().toString());
                                }

                                @Override
                                public void onSuccess(Void s) {
                                    ToastUtils2.showShort("发起远程拍照成功");
                                    // Locks the button so the same request cannot be sent again;
                                    // onTakePhotoListEvent is the only place that unlocks it.
                                    take_photo.setBackgroundResource(R.drawable.shape_btn_bg_grey);
                                    take_photo.setEnabled(false);
                                    take_photo.setText("请下拉刷新获取最新数据");
                                }
                            });
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                break;
            case R.id.rl_tips:
                showShortToast("SOS和跌倒自动拍照");
                break;
            case R.id.rl_button:
                String content = "";
                // The confirmation text depends on whether the switch is about to be turned off or
                // on.
                if (isPhoto) {
                    content = "您确定要关闭吗？";
                } else {
                    content = "开启此开关，关注您的人可进行远程拍照";
                }
                new DialogBuilder(this).builder().setTitle("提示")
                        .setMsg(content)
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PostRequest request = EasyHttp.post("autha/client/setMemberPhoto")
                                        .upJson("isPhoto",isPhoto ? "0":"1");
                                request.execute(new SimpleCallBack<Void>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        ToastUtils2.showShort(e.toString());
                                    }

                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // Flipped only after the server accepts, so a failed
                                        // request leaves isPhoto and the switch unchanged.
                                        isPhoto = !isPhoto;
                                        switchcompat_can_take_photo.setChecked(isPhoto);
                                    }
                                });
                            }
                        }).setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // eventBus is non-null only when initView did the registering.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    /**
     * Runs on the main thread because it touches views. The posted TakePhotoListModel carries no
     * data and only signals that the remote fragment saw a newer record, so the shot button is
     * restored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTakePhotoListEvent (TakePhotoListModel token) {
        take_photo.setBackgroundResource(R.drawable.shape_comm_btn_bg);
        take_photo.setEnabled(true);
        take_photo.setText("远程拍照");
    }
}
