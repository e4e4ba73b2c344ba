/*
 * Shows one user's videos as a three-column grid with paged loading. initView reads the "userid"
 * argument, registers for events and requests page 1 of 20 items. The adapter's load-more callback
 * requests the page held in the page field, and each successful response advances that field.
 * Sticky main-thread events either drop an item from the grid or reload page 1. Tapping an item
 * opens the video player with the loaded list and the tapped position.
 */
package com.sytevio.yydj.ui.main.fragment.me_fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.VideoEvent;
import com.sytevio.yydj.bean.VideoTabEvent;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.ui.adapter.MeWorksTab2Adapter;
import com.sytevio.yydj.ui.circle_activity.VideoContainerActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import login.LoginManager;

public class MeWorkTab2Fragment extends BaseFragment {

    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.my_works_rv)
    RecyclerView myWorksRv;

    private GridLayoutManager layoutManager;
    private MeWorksTab2Adapter adapter;
    private EventBus eventBus;
    private String userId;
    /**
     * Next page to request; it starts at 1 and is set to the loaded page plus one after each
     * success, so both load-more and the player screen continue from there.
     */
    private int page = 1;
    private int index;

    /**
     * Requests one page of the user's videos; page 1 replaces the adapter data and later pages
     * append to it. The page argument, not the field, decides both branches.
     */
    private void loadWorks(final int page, int size, String uid) {
        EasyHttp.get("/autha/video/list/user/"+uid+"/1/10" +"/" + page +"/" + size)
                .execute(new CallClazzProxy<ApiResult<PageResult<CommVideoInfoModel>>,PageResult<CommVideoInfoModel>>(new TypeToken<PageResult<CommVideoInfoModel>>() {}.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(getContext(),new SimpleCallBack<PageResult<CommVideoInfoModel>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onError(ApiException error) {
                        // A failed later page keeps the loaded list; a failed first page shows the
                        // empty view and clears the whole list.
                        if (page > 1) {
                            adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                            return;
                        }
                        emptyLayout.setVisibility(View.VISIBLE);
                        if(adapter.getData() != null){
                            adapter.getData().clear();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(PageResult<CommVideoInfoModel> response) {
                        emptyLayout.setVisibility(View.GONE);
                        if (page == 1) {
                            adapter.setData(response.getRecords());
                        } else {
                            adapter.addAll(response.getRecords());
                        }
                        //更新page
                        MeWorkTab2Fragment.this.page = page + 1;
                        // Load-more stays enabled while the server total exceeds the items held.
                        // Example with pages of 20 and a total of 45: after page 2 the size is 40,
                        // so the state is normal; page 3 adds 5, the size becomes 45, and the
                        // state is nomore.
                        int total = response.getTotal();
                        int size = adapter.getData().size();
                        //设置loadmore
                        adapter.setLoadMoreState(total > size ?EasyRVAdapter.LoadMoreState.normal: EasyRVAdapter.LoadMoreState.nomore);
                        // An empty result shows the empty view again after it was hidden above.
                        if (size > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onVideoEvent(VideoEvent event){
        // Only code 100 events whose model is no longer liked remove the item at the event's
        // position.
        if(event.getCode()==100){
            int pt = event.getPosition();
            if(event.getModel().getIsLike()==0){
                adapter.remove(pt);
                adapter.notifyItemChanged(pt);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onVideoTabEvent(VideoTabEvent event){
        // Index 1 matches the tab_index this fragment sends to the player; such an event reloads
        // from page 1 with 20 items, with no login check.
        if(event.getIndex()==1){
            if(StringUtils.isEmpty(userId))return;
            loadWorks(1,20,userId);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.include_tab_works;
    }

    @Override
    protected void initView() {
        // The check keeps a repeated initView from registering twice; onDestroy undoes the
        // registration.
        if(!EventBus.getDefault().isRegistered(this)){
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        // The fragment expects arguments carrying "userid"; if none were set, getArguments()
        // returns null and this call throws.
        userId = getArguments().getString("userid");
        layoutManager = new GridLayoutManager(getContext(), 3);
        myWorksRv.setLayoutManager(layoutManager);
        //2、设置Adapter;
        adapter = new MeWorksTab2Adapter(getContext(), myWorksRv, R.layout.item_me_tab2_work);
        myWorksRv.setAdapter(adapter);
        // The first page is fetched only when logged in and a user id is present; otherwise the
        // grid stays empty until a tab event arrives.
        if(LoginManager.getInstance().isLoggedIn()&&!StringUtils.isEmpty(userId)){
            loadWorks(1,20,userId);
        }
        //3、Adapter点击事件
        adapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<CommVideoInfoModel>() {
            @Override
            public void onItemClick(View v, int pt, CommVideoInfoModel data) {
                startVideoActivity(data, pt);
            }
        });
        //4、设置loadmore事件
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Uses the page field, which the last successful load left at the next page.
                loadWorks(page, 20, userId);
            }
        });
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            eventBus = EventBus.getDefault();
            eventBus.unregister(this);
        }
    }


    /**
     * 前往观看短视频列表的页面
     */
    private void startVideoActivity(CommVideoInfoModel data, int pt) {
        Intent intent = new Intent(getActivity(), VideoContainerActivity.class);
        intent.putExtra("play_url", data.getYurl());
        intent.putExtra("pusher_id", data.getYyMemberId());
        // Falls back to the member id when there is no nickname; the casts give both branches a
        // common type, which selects the Serializable overload of putExtra.
        intent.putExtra("pusher_name", data.getNikeName() == null ? (Serializable) data.getYyMemberId() : (Serializable) data.getNikeName());
        intent.putExtra("pusher_avatar", data.getAvatar());
        intent.putExtra("cover_pic", data.getBgurl());
        intent.putExtra("file_id", data.getVid() != null ? (Serializable) data.getVid() : "");
        // The whole loaded list, the tapped position and the next page number let the player show
        // the same list and continue paging it.
        intent.putExtra("txlive_info_list", (Serializable) adapter.getData());
        intent.putExtra("timestamp", data.getCreateTime());
        intent.putExtra("txlive_info_position", pt);
        intent.putExtra("outerPage", page);
        intent.putExtra("yyVideoClassId", "");
        intent.putExtra("userid", userId);
        intent.putExtra("tab_index", 1);
        intent.putExtra("play_type", "play_tab");
        startActivity(intent);
    }
}
