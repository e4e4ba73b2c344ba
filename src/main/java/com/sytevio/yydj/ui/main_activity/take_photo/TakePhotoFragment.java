/*
 * Lists one kind of device photo for a member, automatic or remote, in a paged list with
 * pull-to-refresh and swipe-to-delete. newInstance stores the member id, type and IMEI as
 * arguments; initView reads them back, builds the adapter and loads page 1. The page counter is
 * shared by refresh, load-more and delete: refresh and a successful delete reset it to 1, and each
 * non-empty response advances it. Tapping a row's photo or address opens a full-screen image
 * viewer or a map chooser. In the remote list, a change of the newest record id posts an EventBus
 * signal that the hosting activity uses to unlock its shot button.
 */
package com.sytevio.yydj.ui.main_activity.take_photo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.map.MapNavigator;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.TakePhotoListModel;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TakePhotoFragment extends BaseFragment {
    @BindView(R.id.circle_fm_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;
    private takePhotoAdapter adapter;
    private String userId;
    /**
     * 1 selects the remote-photo endpoint; any other value selects the automatic one.
     */
    private int type;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int page = 1;
    private String imei = "";
    /**
     * Id of the newest remote record seen so far. It starts at 0, so the first non-empty remote
     * page 1 whose top id is not 0 posts the event.
     */
    int lastId = 0;
    /**
     * Adds one full-height delete item to the right side of every row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The width comes from a dimension resource, and the height below is MATCH_PARENT so
            // the item matches the row.
            int width = getResources().getDimensionPixelSize(R.dimen.take_photo_item_width);
            int height = getResources().getDimensionPixelSize(R.dimen.take_photo_item_width);
            // MATCH_PARENT 自适应高度，保持和Item一样高
            SwipeMenuItem menuItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(getActivity().getResources().getColor(R.color.red)) // 背景。
                    .setTextColor(getActivity().getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width) // 宽度。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。
            rightMenu.addMenuItem(menuItem); // 添加到右侧菜单。

        }
    };
    /**
     * Handles the delete item: closes the menu, asks for confirmation, then deletes the record at
     * the tapped adapter position.
     */
    OnItemMenuClickListener swipeMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
            menuBridge.closeMenu();
            menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition(); // 菜单项的位置。
            new DialogBuilder(getActivity()).builder().setTitle("提示")
                    .setMsg("您确定要删除吗？")
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The record id is read when the user confirms, from the adapter's
                            // data at that position at that moment.
                            EasyHttp.delete("autha/v3/devices/photo/delete/"+adapter.getData().get(position).getId())
                                    .execute(new SimpleCallBack<Void>() {
                                                @Override
                                                public void onError(ApiException e) {
                                                    ToastUtils2.showShort(e.getMessage().toString());
                                                }

                                                @Override
                                                public void onSuccess(Void s) {
                                                   // Reloads from page 1 instead of removing the row
                                                   // locally, so the list shows what the server now
                                                   // holds.
                                                   refresh();
                                                    ToastUtils2.showShort("删除成功");
                                                }
                                            });
                                }
                            }).setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                }
            };
    /**
     * Must run after setupRecycler creates the adapter, since every listener here is attached to
     * it.
     */
    private void bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses initData, which requests whatever page the counter holds at
                // that moment.
                initData();
            }
        });
        // Only these two child views report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.iv_photo,R.id.tv_adress);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.iv_photo:
                        Object requester = view;
                        // Opens a viewer for the row's photo URL, starting from the tapped
                        // thumbnail; isDestroyOnDismiss frees the popup when it closes.
                        new XPopup.Builder(getContext())
                                .isDestroyOnDismiss(true)
                                .asImageViewer((ImageView) requester, ((TakePhotoListModel) adapter.getData().get(position)).getPhotourl(),
                                        false, Color.parseColor("#f1f1f1"),-1,0,false, Color.BLACK,new SmartGlideImageLoader(R.mipmap.scan_albm),
                                        new OnImageViewerLongPressListener() {
                                            @Override
                                            public void onLongPressed(BasePopupView popupView, int position) {

                                            }
                                        }).show();
                        break;
                    case R.id.tv_adress:
                        // Latitude and longitude are passed to the map chooser as strings.
                        String eventLat = ((TakePhotoListModel) adapter.getData().get(position)).getLat();
                        String eventLon = ((TakePhotoListModel) adapter.getData().get(position)).getLon();
                        openMap(eventLat,eventLon);
                        break;
                }
            }
        });
    }

    /**
     * The swipe menu creator and its click listener are set before the adapter is attached; then
     * the listeners are bound and the first page is loaded.
     */
    private void setupRecycler() {
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeRecyclerView.setOnItemMenuClickListener(swipeMenuClickListener);
        adapter = new takePhotoAdapter(new ArrayList<>(),type);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRecyclerView.setAdapter(adapter);
        bindListeners();
        initData();
    }

    /**
     * Values are stored as arguments, which Android keeps when it re-creates the fragment;
     * initView reads them back under the same keys.
     */
    public static TakePhotoFragment newInstance(String userId,int type,String imei){
        TakePhotoFragment fragment = new TakePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        bundle.putInt("type",type);
        bundle.putString("imei",imei);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openMap(String eventLat, String eventLon) {
        MapNavigator.showMapChooser(getActivity(), eventLat, eventLon);
    }
    private void initData() {
        // Captures the page this request is for, so the callbacks can drop stale responses. For
        // example, if page 3 is in flight and a refresh resets page to 1, the page 3 response
        // arrives with requestPage 3 not equal to 1 and is ignored.
        final int requestPage = page;
        // The path holds user id, IMEI, list kind, page and a fixed size of 10; with type 1 and
        // page 2 it ends in remote/2/10.
        EasyHttp.get("autha/v3/devices/photo/pageData/"+userId+"/"+imei+"/"+
                (type == 1 ? "remote":"auto") +"/"+page+"/"+10)
                .execute(new CallClazzProxy<ApiResult<PageResult<TakePhotoListModel>>,
                        PageResult<TakePhotoListModel>>(new TypeToken<PageResult<TakePhotoListModel>>(){}.getType()) {})
                .subscribe(new CallBackSubsciber<>(getActivity(), new SimpleCallBack<PageResult<TakePhotoListModel>>() {
                    @Override
                    public void onSuccess(PageResult<TakePhotoListModel> PageResult) {
                        if (requestPage != page) {
                            return;
                        }
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        empty_layout.setVisibility(View.GONE);
                        // A non-empty page replaces the list when it is page 1 and is appended
                        // otherwise, then the counter advances.
                        if (!CollectionUtils.isEmpty(PageResult.getRecords())) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            if (page == 1) {
                                adapter.setNewInstance(PageResult.getRecords());
                                // Only the remote list compares its newest record with lastId; a
                                // new top id posts an empty TakePhotoListModel as a signal.
                                if(type == 1 &&  lastId != PageResult.getRecords().get(0).getId()){
                                    lastId = PageResult.getRecords().get(0).getId();
                                    // 有新的远程拍照记录，通知页面恢复拍照按钮
                                    EventBus.getDefault().post(new TakePhotoListModel());
                                }

                            } else {
                                adapter.addData(PageResult.getRecords());
                            }
                            page++;
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 means there are no records, so the empty view is
                            // shown and old rows are cleared.
                            if (page == 1) {
                                empty_layout.setVisibility(View.VISIBLE);
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            // Any empty page ends load-more; this is the only place loading stops,
                            // so a short page is followed by one more request.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors leave the data and counter unchanged, so the next load-more asks
                        // for the same page again.
                        if (requestPage != page) {
                            return;
                        }
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        empty_layout.setVisibility(View.GONE);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }));
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_take_photo;
    }

    @Override
    public void lazyLoad() {

    }

    public void refresh() {
        // Shows the spinner itself, so a refresh started in code, such as after a delete, looks
        // the same as a pull.
        swipeRefreshLayout.setRefreshing(true);
        page = 1;
        initData();
    }

    @Override
    protected void initView() {
        // Resets paging whenever the view is built, because the fragment instance may still hold
        // an older counter.
        page = 1;
        userId = getArguments().getString("userId");
        imei = getArguments().getString("imei");
        // A missing type reads as 0, which initData treats as the automatic list.
        type = getArguments().getInt("type");
        setupRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
