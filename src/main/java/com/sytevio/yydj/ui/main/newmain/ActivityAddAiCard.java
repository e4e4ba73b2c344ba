/*
 * Lists the custom AI cards for one device and lets the user add or remove each one on the server.
 * The "imei" Intent extra, read in initPresenter, is put into every request path. initView builds
 * the list, wires the listeners and runs the first load, and pull-to-refresh repeats that same
 * load. Tapping an item's choose button posts an add or a cancel based on the item's isAdd flag.
 * On success it flips that flag locally and sets dataChanged, which makes onDestroy post a sticky
 * DeviceRefreshEvent for the device.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.DeviceRefreshEvent;
import com.sytevio.yydj.http.model.TcmModel;
import com.sytevio.yydj.ui.adapter.AddAiCardAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ActivityAddAiCard extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Device key from the launching Intent, concatenated unencoded into the custom-list, add and
     * cancel paths and carried by the refresh event.
     */
    private String imei;
    private AddAiCardAdapter adapter;
    /**
     * Set to true after any successful add or cancel and never reset. An add followed by a cancel
     * of the same card still leaves it true, so the refresh event is posted anyway.
     */
    private boolean dataChanged = false; //数据是否有改变

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ai_card;
    }

    @Override
    public void initPresenter() {
        imei = getIntent().getStringExtra("imei");
    }

    @Override
    public void initView() {
        title.setTitleText("自定义添加").setOnBackFinish(this);

        adapter = new AddAiCardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableRefresh(true);

        // Must run after the adapter is assigned above, because it registers click ids and the
        // child-click listener on that adapter.
        initListener();

        loadCustomList();
    }

    private void initListener() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCustomList();
            }
        });

        // Only tv_choose is registered, so it is the only child id the switch below ever receives.
        adapter.addChildClickViewIds(R.id.tv_choose);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position indexes the adapter's current data. The same model object is
                // captured by the callbacks below and changed in place when the request succeeds.
                TcmModel model = (TcmModel) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.tv_choose:
                        // isAdd 1 means the card is currently added. For example, 1 posts
                        // cancelAiSetting and then stores 0, while 0 or any other value posts
                        // addAiSetting and stores 1.
                        if (model.getIsAdd() == 1) {
                            EasyHttp.post("/autha/v3/tcm/cancelAiSetting/" + imei + "/" + model.getType())
                                    .execute(new SimpleCallBack<Void>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            // On failure the model's flag and dataChanged stay
                                            // untouched and only the server message is shown.
                                            showShortToast(e.getMessage());
                                        }

                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            // The flag changes only after the server confirms. A
                                            // full notifyDataSetChanged then redraws the button
                                            // state.
                                            model.setIsAdd(0);
                                            baseQuickAdapter.notifyDataSetChanged();
                                            dataChanged = true;
                                        }
                                    });
                        } else {
                            EasyHttp.post("/autha/v3/tcm/addAiSetting/" + imei + "/" + model.getType())
                                    .execute(new SimpleCallBack<Void>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            showShortToast(e.getMessage());
                                        }

                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            model.setIsAdd(1);
                                            baseQuickAdapter.notifyDataSetChanged();
                                            dataChanged = true;
                                        }
                                    });
                        }
                        break;
                }
            }
        });
    }

    private void loadCustomList() {
        // The list is not paged: every load fetches the whole list and replaces what is shown.
        EasyHttp.get("/autha/v3/tcm/custom/" + imei)
                .execute(new SimpleCallBack<List<TcmModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // finishRefresh runs on both paths so the pull spinner always stops. On
                        // error the rows already shown stay as they were.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(List<TcmModel> data) {
                        smartRefreshLayout.finishRefresh();
                        if (!EmptyUtils.isEmptyList(data)) {
                            adapter.setNewInstance(data);
                        } else {
                            // When EmptyUtils reports the result empty, the empty view is shown
                            // and old rows are cleared. This way a refresh that returns nothing
                            // does not leave stale cards behind.
                            View view = LayoutInflater.from(ActivityAddAiCard.this).inflate(R.layout.app_empty_view, null, false);
                            adapter.setEmptyView(view);
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted sticky, so a subscriber that registers after this screen closes still receives
        // the last event for this imei.
        if (dataChanged)
            EventBus.getDefault().postSticky(new DeviceRefreshEvent(imei));
    }
}
