/*
 * Shows a settings screen for each device bound to the logged-in account. A horizontal tab list of
 * devices sits above a ViewPager2 that holds one settings fragment per device. loadDevices fetches
 * the list, and setupPager builds one fragment per supported device type and removes the other
 * devices, so tab position and page position point to the same device. Pages change only when a
 * tab is tapped. A save bar is shown or hidden by sticky SettingChangeEvents that match the
 * current device's IMEI, and tapping save posts a sticky SettingChangeItemEvent. The pager's
 * height is kept equal to the measured height of the current page's content.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.SettingChangeEvent;
import com.sytevio.yydj.bean.SettingChangeItemEvent;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.http.model.DeviceData;
import com.sytevio.yydj.ui.adapter.AdapterHomeWatchTabs;
import com.sytevio.yydj.ui.adapter.AdapterTabFragmentPage;
import com.sytevio.yydj.ui.main.newmain.FragmentJianKang;
import com.sytevio.yydj.view.EmptyLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.tencent.qcloud.tuicore.util.SoftKeyBoardUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import login.LoginManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 设备设置
 */
public class ActivityDeviceSetting extends BaseActivity {

    private static final String TAG = FragmentJianKang.class.getSimpleName();
    private static final int REQUEST_CODE = 101;
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.rv_watch)
    RecyclerView rv_watch;
    @BindView(R.id.view_page)
    ViewPager2 view_page;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;

    boolean isFirst = true;
    private List<TitleUserBean> titleUsers = new ArrayList<>();
    private List<DeviceData> devices = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private AdapterHomeWatchTabs watchAdapter;
    /**
     * Index of the selected page. Each onPageSelected call updates it, and setupPager uses it to
     * choose the initial page.
     */
    private int currentIndex;

    private AdapterTabFragmentPage pagerAdapter;
    /**
     * IMEI of the device on the selected page. SettingChangeEvents whose IMEI differs from it are
     * ignored, and the save button posts it.
     */
    private String currentImei;
    /**
     * This is assigned only when this instance registers itself, so onDestroy unregisters only a
     * subscription that this instance made.
     */
    private EventBus eventBus; //事件

    @Override
    public int getLayoutId() {
        return R.layout.activity_devive_setting;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 初始化数据
     */
    public void initData() {
        // When no user is logged in, nothing is loaded and the empty layout stays in the state
        // that initView set. The empty layout's click listener also calls this method as a retry.
        if (LoginManager.getInstance().isLogin()) {
            loadDevices();
        }
    }


    @Override
    public void initView() {
        // The subscriber is sticky, so registering here delivers the last posted
        // SettingChangeEvent right away, and onSettingChanged must cope with views or the current
        // IMEI not being set yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }

        title.setTitleText("设备设置").setOnBackFinish(this);
        empty_layout.setErrorType(2);
        empty_layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        watchAdapter = new AdapterHomeWatchTabs(devices);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_watch.setLayoutManager(layoutManager);
        rv_watch.setHasFixedSize(true);
        rv_watch.setAdapter(watchAdapter);
        // Listeners are attached before loading starts, so they are in place when the pager first
        // receives fragments.
        setupListeners();
        initData(); //初始化数据
    }

    private void setupListeners() {
        watchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                view_page.setCurrentItem(position);
            }
        });

        // Global layout can fire before any fragment exists, and the size check prevents the get
        // call from failing on an empty list.
        view_page.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (fragments.size() > 0) {
                    View view = fragments.get(view_page.getCurrentItem()).getView();
                    adjustPagerHeight(view, view_page);
                }
            }
        });

        // A one-element array lets the anonymous callback keep the previous page index between
        // calls.
        final int[] lastPosition = new int[1];
        view_page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                watchAdapter.setSelectedPosition(position);
                // This keeps a neighbouring tab in view. For example, going from page 2 to 3
                // scrolls the tab list to 4, and going from 3 back to 2 scrolls it to 1. Page 0
                // never scrolls.
                if (position >= 1 && position <= watchAdapter.getItemCount() - 1) {
                    if (lastPosition[0] < position) {
                        rv_watch.smoothScrollToPosition(position + 1);
                    } else {
                        rv_watch.smoothScrollToPosition(position - 1);
                    }
                }
                lastPosition[0] = position;
                currentIndex = position;
                // Indexing devices by page position works only because setupPager removed every
                // device that has no fragment.
                currentImei = devices.get(position).getImei();
                // Switching devices hides the save bar and the keyboard, so a pending edit on the
                // old page is not shown as savable on the new one.
                ll_save.setVisibility(View.GONE);
                SoftKeyBoardUtil.hideKeyBoard(getWindow());
                Fragment fragment = fragments.get(position);
                // The instanceof checks already exclude null, and isAdded skips pages whose
                // fragment is not attached yet, so their initData is not called before attachment.
                if (fragment instanceof FragmentDeviceSetting0) {
                    if (fragment != null && fragment.isAdded())
                        ((FragmentDeviceSetting0) fragment).initData();//更新数据
                } else if (fragment instanceof FragmentDeviceSetting1) {
                    if (fragment != null && fragment.isAdded())
                        ((FragmentDeviceSetting1) fragment).initData();//更新数据
                } else if (fragment instanceof FragmentDeviceSetting2) {
                    if (fragment != null && fragment.isAdded())
                        ((FragmentDeviceSetting2) fragment).initData();//更新数据
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSettingChanged(SettingChangeEvent event) {
        // Returns early for a sticky event delivered while the bar is not bound.
        if (ll_save == null) {
            return;
        }
        if (!currentImei.equals(event.getImei())) {
            return;
        }
        if (event.isShow) {
            ll_save.setVisibility(View.VISIBLE);
        } else {
            ll_save.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_save)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            ll_save.setVisibility(View.GONE);
            SoftKeyBoardUtil.hideKeyBoard(getWindow());
            // The event is sticky, so a subscriber that registers after this post still receives
            // it, together with the IMEI of the device being saved.
            EventBus.getDefault().postSticky(new SettingChangeItemEvent(currentImei));
        }
    }

    private void setupPager() {
        // Clearing first keeps fragments from gaining duplicates when this method runs again.
        fragments.clear();
        Iterator<DeviceData> iterator = devices.iterator();
        while (iterator.hasNext()) {
            DeviceData device = iterator.next();
            // Type strings are compared case-sensitively. Devices of any other type are removed,
            // so every tab has a page.
            if (device.getDevType().equals("L19")) {
                fragments.add(FragmentDeviceSetting0.newInstance(device));
            } else if (device.getDevType().equals("p30")) {
                fragments.add(FragmentDeviceSetting1.newInstance(device));
            } else if (device.getDevType().equals("P50")) {
                fragments.add(FragmentDeviceSetting2.newInstance(device));
            } else {
                iterator.remove();
            }
        }
        // The adapter is refreshed here because unsupported devices may just have been removed
        // from the list it shows.
        watchAdapter.notifyDataSetChanged();

        // With no supported device, no pager adapter is set and the pager stays empty.
        if (CollectionUtils.isEmpty(fragments)) return;
        pagerAdapter = new AdapterTabFragmentPage(getSupportFragmentManager(), getLifecycle(), fragments);
        view_page.setOffscreenPageLimit(1);
        view_page.setAdapter(pagerAdapter);
        // Swiping is disabled, so a page changes only through a tab click that calls
        // setCurrentItem.
        view_page.setUserInputEnabled(false);
        view_page.setCurrentItem(currentIndex);
    }

    //调整ViewPager的高度
    private void adjustPagerHeight(View view, ViewPager2 pager) {
        if (view == null) return;
        // Posting delays measurement until the view has been laid out, so getWidth returns a real
        // width.
        view.post(new Runnable() {
            @Override
            public void run() {
                int width = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                // An exact width and an unspecified height make the view report the full height of
                // its content.
                int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(width, height);
                // Setting layout params starts another layout pass, which fires the global layout
                // listener again. Changing them only when the height differs stops this from
                // repeating.
                if (pager.getLayoutParams().height != view.getMeasuredHeight()) {
                    ViewGroup.LayoutParams lp = pager.getLayoutParams();
                    lp.height = view.getMeasuredHeight();
                    pager.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * 查询所有设备列表
     * autha/v3/memberDevice/deviceList
     */
    private void loadDevices() {
        EasyHttp.get("autha/v3/memberDevice/deviceList")
                .execute(new SimpleCallBack<List<DeviceData>>() {
                    @Override
                    public void onError(ApiException e) {
                        empty_layout.setErrorType(1);
                        empty_layout.setErrorImag(R.drawable.img_no_network);
                    }

                    @Override
                    public void onSuccess(List<DeviceData> deviceList) {
                        if (!CollectionUtils.isEmpty(deviceList)) {
                            // The new devices are appended to the list the tab adapter already
                            // holds, and setupPager then filters this same list.
                            devices.addAll(deviceList);
                            empty_layout.setErrorType(4);
                            watchAdapter.setNewInstance(devices);
                            // The tab list and its highlight are reset to the first device before
                            // pages are built.
                            rv_watch.smoothScrollToPosition(0);
                            watchAdapter.setSelectedPosition(0);
                            setupPager();
                        } else {
                            // A successful but empty or null reply shows the no-device image and
                            // text instead of the network error state.
                            empty_layout.setErrorType(3);
                            empty_layout.setErrorImag(R.drawable.img_no_device);
                            empty_layout.showTvNoData("暂无绑定设备");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if initView registered this instance.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }
}
