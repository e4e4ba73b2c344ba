/*
 * Shows the user's cared-for contacts in a pull-to-refresh list that can be reordered by dragging,
 * and sends each action on an item to the server. initView sets up the title bar and the list,
 * then loadCareList fills the adapter. Adapter callbacks lead to toggleLocation, setImpLike, a
 * delete dialog, the EditPersonInfo screen, and setSortOrder for drags. Requests that succeed post
 * a MeCareEvent("1") on RxBus under the "MeCareEvent" tag. The adapter's data list is shared
 * state: it is replaced on load and swapped in place while dragging.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.MeCareEvent;
import com.sytevio.yydj.http.model.CareModel;
import com.sytevio.yydj.ui.adapter.MeCareAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.Collections;
import java.util.List;

/**
 * 菜单-我关心的人
 */
public class MeCareActivity extends BaseActivity {

    @BindView(R.id.me_care_title)
    NormalTitleBar meCareTitle;
    @BindView(R.id.me_care_rv)
    SwipeRecyclerView meCareRv;
    /**
     * These view fields are set by MeCareActivity_ViewBinding, and its unbind sets them back to
     * null, which is why the network callbacks check meCareSwipe before using it.
     */
    @BindView(R.id.me_care_swipe)
    SwipeRefreshLayout meCareSwipe;

    /**
     * Created in setupRecyclerView. Its data list is the one the drag handler swaps in place and
     * the other callbacks read and change.
     */
    private MeCareAdapter adapter;
    /**
     * Request code for starting EditPersonInfo. onActivityResult reloads the list only for this
     * code.
     */
    private static final int REQUEST_CODE = 100;


    @Override
    public int getLayoutId() {
        return R.layout.activity_me_care;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {

        meCareTitle.setTitleText("关心的朋友")
                .setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发送刷新事件
                        RxBus.getInstance().post("MeCareEvent", new MeCareEvent("1"));
                        finish();
                    }
                });
        // The adapter must exist before loadCareList runs, because its success callback calls
        // adapter.setData.
        setupRecyclerView();
        loadCareList();
    }

    // 更改接受定位
    private void toggleLocation(int position, CareModel item) {
        // The status is flipped locally only after the server accepts the request, so on error the
        // row keeps showing its old value.
        EasyHttp.put("/autha/v3/client/acceptLocation/" + item.getId()).execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(Void s) {
                // "0" becomes "1"; any other value becomes "0".
                item.setLocationStatus(item.getLocationStatus().equals("0") ? "1" : "0");
                adapter.updateItem(position, item);
                //发送刷新事件
                RxBus.getInstance().post("MeCareEvent", new MeCareEvent("1"));
                if (item.getLocationStatus().equals("0")) {
                    ToastUtils2.showLong("定位授权已关闭");
                } else {
                    ToastUtils2.showLong("定位授权已开启");
                }
            }
        });
    }

    // 加载列表
    private void loadCareList() {
        // The spinner is shown here and turned off in both onError and onSuccess. onStart and
        // onCompleted do nothing.
        meCareSwipe.setRefreshing(true);
        EasyHttp
                .get("/autha/v3/client/clientLikeAllList")
                .execute(new CallBackProxy<ApiResult<List<CareModel>>, List<CareModel>>(new CallBack<List<CareModel>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (meCareSwipe != null)
                            meCareSwipe.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(List<CareModel> response) {
                        if (meCareSwipe != null)
                            meCareSwipe.setRefreshing(false);
                        //刷新适配器
                        adapter.setData(response);
                    }
                }) {

                });
    }

    private void setupRecyclerView() {

        // 是否可长按拖拽
        meCareRv.setLongPressDragEnabled(true);

        // 下拉刷新
        meCareSwipe.setOnRefreshListener(this::loadCareList);
        meCareRv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MeCareAdapter(this, meCareRv, R.layout.item_me_care);
        meCareRv.setAdapter(adapter);
        // The whole list comes back in one request, so the footer is set to the no-more state and
        // no paging is done.
        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.nomore);

        // 拖动监听
        meCareRv.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                //首先回去新位置的viewtype
                int fromPosition = srcHolder.getItemViewType();
                // fromPosition and toPosition hold view types here. A move between two different
                // types returns false, and the item stays where it was.
                int toPosition = targetHolder.getItemViewType();

                //我们约定相同的ViewType才能交换位置，return false 代表不支持这种移动。
                if (fromPosition != toPosition) {
                    return false;
                }

                // These adapter positions index into adapter.getData(). Each call covers one step
                // of a drag, so dragging from 0 to 2 gives two calls: 0 to 1, then 1 to 2.
                int fromPosition1 = srcHolder.getAdapterPosition();
                int toPosition1 = targetHolder.getAdapterPosition();
                //得到当拖拽的viewHolder的Position

                //然后调用Collections的交换方法
                Collections.swap(adapter.getData(), fromPosition1, toPosition1);
                //调用adapter的交换位置的方法
                //到这就将数据顺序换好了，viewType也有了，只需要将UI的位置换好就可以了
                adapter.notifyItemMoved(fromPosition1, toPosition1);
                //本例中return true 就代表支持拖拽，及换位置后的ViewHolder
                int impId = adapter.getData().get(toPosition1).getImpId();
                LogUtils.logd("排序 ---->" + toPosition1);
                // After the swap the dragged item sits at toPosition1, so its impId and its new
                // index go to the server. In the 0-to-2 drag above, setSortOrder runs with index 1
                // and then with index 2.
                setSortOrder(impId, toPosition1);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 拖拽移除完成(可以在这里写数据库操作）
            }
        });

        // 点击监听
        adapter.setListener(new MeCareAdapter.CareActionListener() {
            @Override
            public void onAvatarClick(int position, CareModel item) {

            }

            @Override
            public void onCheckChanged(int isCheck, int position, CareModel item) {
                setImpLike(item, isCheck);
            }

            @Override
            public void onEditClick(int position, CareModel item) {
                LogUtils.logd(item.getSalName());
                Bundle bundle = new Bundle();
                // EditPersonInfo receives the impId as a string under the key "userid". The list
                // reloads only if that screen returns RESULT_OK.
                bundle.putString("userid", item.getImpId() + "");
                startActivityForResult(EditPersonInfo.class, bundle, REQUEST_CODE);
            }

            @Override
            public void onLocationClick(int position, CareModel item) {
                toggleLocation(position, item);
            }

            @Override
            public void onDeleteClick(int position, CareModel item) {
                // The delete request is sent only after the positive button is pressed. The
                // negative button's handler does nothing.
                new com.jaydenxiao.common.commonwidget.DialogBuilder(MeCareActivity.this)
                        .builder().setTitle("提示").setMsg("您确定要删除吗？")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion uses item.getId(), like toggleLocation. Liking, sorting
                                // and editing use getImpId() instead.
                                EasyHttp.delete("/autha/v3/client/removeImp/" + item.getId()).execute(new SimpleCallBack<Void>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        showShortToast(e.getMessage());
                                    }

                                    @Override
                                    public void onSuccess(Void s) {
                                        //发送刷新事件
                                        RxBus.getInstance().post("MeCareEvent", new MeCareEvent("1"));
                                        // The item is removed by the object rather than by
                                        // position, and only after the server confirms the delete.
                                        adapter.remove(item);
                                    }
                                });
                            }
                        })
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            }
        });
    }

    // 是否关心它
    private void setImpLike(CareModel item, int isCheck) {
        // An isCheck of 0 sends "1", and any other value sends "0"; for isCheck 1 the URL ends in
        // /0. The item object itself is not changed.
        final String promoted = isCheck == 0 ? "1" : "0";
        EasyHttp.put("/autha/client/clientLikeSetImp/" + item.getImpId() + "/" + promoted).execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
                showShortToast("失败了，请刷新重试！");
            }

            @Override
            public void onSuccess(Void s) {
                //发送刷新事件
                RxBus.getInstance().post("MeCareEvent", new MeCareEvent("1"));
            }
        });
    }


    // 排序
    private void setSortOrder(int impId, int location) {
        // location is the zero-based index of the item in the adapter list after the swap.
        EasyHttp.put("/autha/client/clientLikeSetSort/" + impId + "/" + location).execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
                showShortToast("失败了，请刷新重试！");
                // A failed sort reloads the list so its order matches the server again. The null
                // check skips the reload once the views are unbound.
                if (meCareSwipe != null)
                    loadCareList();
            }

            @Override
            public void onSuccess(Void s) {
            }
        });
    }

    /**
     * 获取编辑人返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the list as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadCareList();
        }
    }
}
