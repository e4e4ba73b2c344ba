/*
 * Lists the watch's alarm clocks from the server in a pull-to-refresh list and lets the user add,
 * edit or delete them. Add and edit open WatchSettingsClockAddActivity for a result, and a
 * RESULT_OK return reloads the whole list. Delete asks for confirmation, sends an HTTP DELETE, and
 * removes the item locally once the server accepts. Whether the user leaves through the title bar
 * or the back key, the current adapter item count is posted on RxBus under "clock_number". The
 * adapter's data is the state all these paths read or replace.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.WatchClockNum;
import com.sytevio.yydj.http.model.WatchAlarmClockModel;
import com.sytevio.yydj.ui.adapter.ClockListAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class WatchSettingsClockActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.clock_rv)
    RecyclerView clockRv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ClockListAdapter adapter;
    /**
     * The two codes differ so onActivityResult can recognise results from this screen's own
     * launches; both lead to the same reload.
     */
    private int editRequestCode = 100;
    private int addRequestCode = 101;

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_settings_clock;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Mirrors onBackPressed's reporting before finish(): with three clocks loaded and one
        // deleted, it posts 2, and a null adapter or null list posts 0.
        title.setTitleText("闹钟").setOnBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (adapter != null) {
                    List<WatchAlarmClockModel> list = adapter.getData();
                    if (list != null) {
                        int clock_number = list.size();
                        RxBus.getInstance().post("clock_number", new WatchClockNum(clock_number));
                    } else {
                        RxBus.getInstance().post("clock_number", new WatchClockNum(0));
                    }
                } else {
                    RxBus.getInstance().post("clock_number", new WatchClockNum(0));
                }

                finish();
            }
        });


        clockRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the refresh listener, the item listener and the first
        // requestClockList, because each of them reads or writes it.
        adapter = new ClockListAdapter(this, clockRv, R.layout.item_clock_list);
        clockRv.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestClockList();
            }
        });
        adapter.setListener(new ClockListAdapter.ClockItemListener() {
            @Override
            public void onEditClick(WatchAlarmClockModel model) {
                Bundle bundle = new Bundle();
                bundle.putString("code", "1"); //0添加 1修改
                bundle.putSerializable("data", model);
                startActivityForResult(WatchSettingsClockAddActivity.class, bundle, editRequestCode);
            }

            @Override
            public void onDeleteClick(WatchAlarmClockModel model) {
                // The delete request is sent only from the positive button; the negative button's
                // handler does nothing.
                new com.jaydenxiao.common.commonwidget.DialogBuilder(WatchSettingsClockActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("您确定要删除此闹钟吗？")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestDeleteClock(model);
                            }
                        })
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }
        });
        requestClockList();
    }

    @OnClick(R.id.add_clock)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("code", "0"); //0添加 1修改
        startActivityForResult(WatchSettingsClockAddActivity.class, bundle, addRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, or one for an unrelated request code, leaves the list
        // unchanged.
        if ((requestCode == editRequestCode || requestCode == addRequestCode)
                && resultCode == RESULT_OK) {
            requestClockList();
        }
    }

    private void requestDeleteClock(WatchAlarmClockModel model) {
        EasyHttp.delete("/autha/devices/alarmClock/" + model.getId())
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        // Removal happens only on success, so a delete that fails leaves the clock
                        // visible and counted.
                        adapter.remove(model);
                    }
                });
    }

    private void requestClockList() {
        // The spinner is shown before the request and hidden in both callbacks, so an error does
        // not leave it running.
        swipeRefreshLayout.setRefreshing(true);
        EasyHttp.get("/autha/devices/alarmClocks")
                .execute(new SimpleCallBack<List<WatchAlarmClockModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Null check covers a response that arrives after the bound field has been
                        // cleared.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(List<WatchAlarmClockModel> watchAlarmClockModels) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Replaces the adapter's contents with the server list, so local removals
                        // are overwritten by what the server now returns.
                        adapter.setData(watchAlarmClockModels);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (adapter != null) {
            List<WatchAlarmClockModel> list = adapter.getData();
            if (list != null) {
                int clock_number = list.size();
                RxBus.getInstance().post("clock_number", new WatchClockNum(clock_number));
            } else {
                RxBus.getInstance().post("clock_number", new WatchClockNum(0));
            }
        } else {
            RxBus.getInstance().post("clock_number", new WatchClockNum(0));
        }
        // The count is posted before super.onBackPressed() so that listeners receive it before the
        // activity finishes.
        super.onBackPressed();
    }
}
