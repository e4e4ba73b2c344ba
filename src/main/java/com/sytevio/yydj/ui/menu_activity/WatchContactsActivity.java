/*
 * Shows the watch contacts from /autha/address_book/page in a swipe-to-refresh list. Adding and
 * editing open WatchContactsAddActivity with a "code" of "0" or "1", and an OK result reloads the
 * list. Deleting works one contact at a time after a confirmation dialog, or in a batch mode
 * entered by long-pressing: taps then toggle each item's selection, and the title bar's right text
 * deletes every selected id at once. initData() is the shared reset point. It clears batchMode,
 * restores the title bar and refetches, and is called on refresh, after deletes, on OK results and
 * on back in batch mode.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.http.model.WatchContactsModel;
import com.sytevio.yydj.ui.adapter.WatchContactAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.PutRequest;

import java.util.List;

import location.UserManager;

public class WatchContactsActivity extends BaseActivity {

    @BindView(R.id.watch_contacts_title)
    NormalTitleBar watchContactsTitle;
    @BindView(R.id.watch_contacts_rv)
    RecyclerView watchContactsRv;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeContent;

    private WatchContactAdapter adapter;
    /**
     * Both request codes are checked in onActivityResult, and either one with RESULT_OK triggers a
     * reload.
     */
    private int addRequestCode = 100;

    private int editRequestCode = 101;

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_contacts;
    }
    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::onPermissionResult
            );

    private void onPermissionResult(Boolean isGranted) {
        // Granted: dials the number from the sos_t3_phone string resource. Denied: opens this
        // app's settings screen instead.
        if (isGranted) {
            WebUtils.callPhone(this, getString(R.string.sos_t3_phone));
        } else {
            AppSettingsHelper.openAppSettings(this);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The same title bar setup is repeated in initData(), which runs right after and again on
        // every reset.
        watchContactsTitle.setTitleText(getString(R.string.menu_list_6)).setTitleMode(NormalTitleBar.TITLE_MODE.WHITE)
                .setRightImageResource(R.mipmap.add_contacts)
                .setOnRightImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("code", "0");
                        startActivityForResult(WatchContactsAddActivity.class, bundle, addRequestCode);
                    }
                }).setOnBackFinish(this);
        // Pull-to-refresh reloads the list, which also leaves batch mode.
        swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        watchContactsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WatchContactAdapter(this, watchContactsRv, R.layout.item_watch_contacts);
        watchContactsRv.setAdapter(adapter);
        // First load; it runs before the item listeners are set, but they are in place before its
        // asynchronous response can arrive.
        initData();

        adapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<WatchContactsModel>() {
            @Override
            public void onItemClick(View view, int position, WatchContactsModel item) {
                // Outside batch mode a single tap does nothing here; inside it, the tap flips the
                // item's selection and redraws only that row.
                if(batchMode){
                    item.setUp(!item.isUp());
                    adapter.notifyItemChanged(position);
                }
            }
        });

        adapter.setOnItemLongClickListener(new EasyRVAdapter.OnItemLongClickListener<WatchContactsModel>() {
            @Override
            public void onItemLongClick(View view, int position, WatchContactsModel item) {
                // Enters batch mode: every item is flagged as long-clicked, the pressed item is
                // preselected, and the add icon is replaced by the batch delete text.
                batchMode = true;
                List<WatchContactsModel> data = adapter.getData();
                for (int i = 0;i<data.size();i++){
                    data.get(i).setLongClick(true);
                }
                data.get(position).setUp(true);
                adapter.notifyDataSetChanged();
                watchContactsTitle.getRightImage().setVisibility(View.GONE);
                watchContactsTitle.setRightText("批量删除");
            }
        });
        watchContactsTitle.setOnRightTextListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Joins the selected ids with commas and trims the last comma, e.g. selected ids 3
                // and 7 give "3,7," and then "3,7".
                StringBuilder sb = new StringBuilder();
                List<WatchContactsModel> data = adapter.getData();
                for (int i = 0;i<data.size();i++){
                    if(data.get(i).isUp()){
                        sb.append(data.get(i).getId());
                        sb.append(",");
                    }
                }
                String idsStr = sb.toString();
                if(idsStr.length()>0){
                    idsStr = idsStr.substring(0,idsStr.length()-1);
                }
                String finalIdsStr = idsStr;
                DeleteRequest deleteRequest = EasyHttp.delete("/autha/address_book/deletes")
                        .params("ids", finalIdsStr);
                deleteRequest.execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("删除失败");
                    }

                    @Override
                    public void onSuccess(Void s) {
                        // Reloading on success also leaves batch mode and restores the title bar.
                        initData();
                    }
                });
            }
        });
        adapter.setListener(new WatchContactAdapter.WatchContactListener() {
            @Override
            public void onEditClick(WatchContactsModel item) {
                // Code "1" plus the serialized item opens the add screen in edit mode; code "0"
                // with no data means add.
                Bundle bundle = new Bundle();
                bundle.putString("code", "1");
                bundle.putSerializable("data", item);
                startActivityForResult(WatchContactsAddActivity.class, bundle, editRequestCode);
            }

            @Override
            public void onDeleteClick(WatchContactsModel item) {
                new DialogBuilder(WatchContactsActivity.this).builder().setTitle("提示")
                        .setMessage("您确定要删除吗？")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DeleteRequest putRequest = EasyHttp.delete("/autha/address_book/delete")
                                        .params("id", item.getId() + "");
                                putRequest.execute(new SimpleCallBack<Void>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        showShortToast("删除失败");
                                    }

                                    @Override
                                    public void onSuccess(Void s) {
                                        // Removes the row at once, then reloads so the list
                                        // matches the server.
                                        adapter.remove(item);
                                        initData();
                                    }
                                });
                            }
                        }).setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
    }

    //是否处于批量删除模式
    private boolean batchMode = false;

    /**
     * Resets to normal mode: clears batchMode, reinstalls the add icon and its listener, hides the
     * right text, shows the refresh spinner, then fetches the list.
     */
    private void initData() {
        batchMode = false;
        watchContactsTitle.setTitleText(getString(R.string.menu_list_6)).setTitleMode(NormalTitleBar.TITLE_MODE.WHITE)
                .setRightImageResource(R.mipmap.add_contacts)
                .setOnRightImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("code", "0");
                        startActivityForResult(WatchContactsAddActivity.class, bundle, addRequestCode);
                    }
                }).setRightTextVisibility(false).setOnBackFinish(this);
        swipeContent.setRefreshing(true);
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            user.getId();
        }
        EasyHttp.get("/autha/address_book/page")
                .execute(new SimpleCallBack<List<WatchContactsModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The null check covers the case where the binding was cleared before the
                        // response arrived.
                        if (swipeContent != null) {
                            swipeContent.setRefreshing(false);
                        }
                        showShortToast("获取通讯录失败");
                    }

                    @Override
                    public void onSuccess(List<WatchContactsModel> s) {
                        if (swipeContent != null) {
                            swipeContent.setRefreshing(false);
                        }
                        // Replaces the whole list with the response and marks it as having no more
                        // pages, so no load-more request follows.
                        adapter.setData(s);
                        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.nomore);
                    }
                });
    }

    private void dialContact(WatchContactsModel item){
        WebUtils.callPhone(WatchContactsActivity.this, item.getPhone());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only add or edit results with RESULT_OK reload; a cancel leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data);
        // Check result code
        if ((requestCode == addRequestCode || requestCode == editRequestCode)
                && resultCode == RESULT_OK) {
            initData();
        }
    }

    @OnClick({R.id.import_watch_contact})
    public void onClick() {
        // Checks the list currently held by the adapter, not the server; with no contacts the user
        // gets a dialog and no request is sent.
        if(adapter.getData().size()==0){
            new DialogBuilder(WatchContactsActivity.this).builder().setTitle("提示")
                    .setMessage("请添加手表联系人后导入！")
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
            return;
        }
        // The PUT sends no parameters. Success and failure are both reported to the user.
        PutRequest putRequest = EasyHttp.put("/autha/address_book/addBatch");
        putRequest.execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
                showShortToast("导入失败");
            }

            @Override
            public void onSuccess(Void s) {
                showShortToast("导入成功");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In batch mode, back leaves batch mode by resetting through initData() instead of closing
        // the screen.
        if(batchMode){
            initData();
            return;
        }
        super.onBackPressed();
    }
}
