/*
 * Shows a paged, pull-to-refresh list of care entries from the server and lets the user act on
 * each row. initView sets up the listeners and adapter before the first loadPage(1). Each load
 * then replaces or appends rows and sets the adapter's load-more state from the server total. Row
 * actions send a care request, delete an entry after a confirm dialog, or flip its location
 * authorisation, and each one changes the list only after the server replies.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.MeCareEvent;
import com.sytevio.yydj.http.model.CareModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.ui.adapter.CareMeAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

public class CareMeActivity extends BaseActivity {
    @BindView(R.id.me_care_title)
    NormalTitleBar meCareTitle;
    @BindView(R.id.me_care_rv)
    RecyclerView meCareRv;
    @BindView(R.id.me_care_swipe)
    SwipeRefreshLayout meCareSwipe;

    private CareMeAdapter adapter;
    /**
     * Next page to request on load-more. It is set to pageNo + 1 after each successful load, so a
     * refresh resets it to 2.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_care_me;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        meCareTitle.setTitleRes(R.string.me_settings_b1_t2).setOnBackFinish(this);
        // Must run before loadPage(1), because it creates the adapter that the success callback
        // writes into.
        initListeners();
        loadPage(1);
    }

    /**
     * 加载指定页码数据
     * @param pageNo 请求页码
     */
    private void loadPage(int pageNo){
        meCareSwipe.setRefreshing(true);
        // Requests 20 records per page, with the page number and size as path segments. The
        // spinner is turned on first and turned off in both callbacks.
        EasyHttp.get("/autha/client/beLike/"+pageNo+"/20")
                .execute(new CallClazzProxy<ApiResult<PageResult<CareModel>>, PageResult<CareModel>>(
                        new TypeToken<PageResult<CareModel>>(){}.getType()){
                })
                .subscribe(new CallBackSubsciber<PageResult<CareModel>>(this, new SimpleCallBack<PageResult<CareModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The null check covers replies that arrive after unbind has cleared the
                        // bound view fields.
                        if (meCareSwipe!=null) meCareSwipe.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(PageResult<CareModel> careModelPageResult) {
                        if (meCareSwipe!=null) meCareSwipe.setRefreshing(false);
                        // Page 1 replaces the whole list, on the first load and on
                        // pull-to-refresh; later pages are appended.
                        if(pageNo==1){
                            adapter.setData(careModelPageResult.getRecords());
                        }else {
                            adapter.addData(careModelPageResult.getRecords());
                        }
                        page = pageNo+1;
                        int i = careModelPageResult.getTotal();
                        int loadedCount = adapter.getData().size();
                        // Load-more stays enabled while the server total is larger than the rows
                        // held. Example: with a total of 45, pages 1 to 3 leave 20, 40 and then 45
                        // rows, and the state becomes nomore only after page 3.
                        adapter.setLoadMoreState(i> loadedCount?EasyRVAdapter.LoadMoreState.normal:EasyRVAdapter.LoadMoreState.nomore);
                    }
                }));
    }
    private void initListeners(){
        meCareSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }
        });

        meCareRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CareMeAdapter(this,meCareRv,R.layout.item_care_me);
        meCareRv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page stored by the last success, so a failed load-more requests the
                // same page again.
                loadPage(page);
            }
        });
        adapter.setListener(new CareMeAdapter.CareActionListener() {
            @Override
            public void onTurnBackClick(int position, CareModel model) {
                // Sends a care request back, using this row's name and phone.
                addCareRequest(model.getNikeName(),model.getPhone());
            }

            @Override
            public void onDeleteClick(int position, final CareModel model) {
                new DialogBuilder(CareMeActivity.this).builder().setTitle("提示")
                        .setMsg("您确定要删除吗？")
                        .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only when the user confirms. The row leaves the adapter only after
                        // the server accepts the delete; on failure the row stays and the error
                        // text is shown.
                        EasyHttp.delete("/autha/v3/client/removeImp/"+model.getImpId())
                                .execute(new SimpleCallBack<Void>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        showShortToast(e.getMessage());
                                    }

                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        adapter.remove(model);
                                    }
                                });
                    }
                }).setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }

            @Override
            public void onLocationSwitchClick(int pos,CareModel model) {
                toggleLocation(pos,model);
            }

            @Override
            public void onTurnBackStatusClick(int position, CareModel model) {

            }

            @Override
            public void onIconClick(int position, CareModel model) {

            }
        });
    }

    private void addCareRequest(String name,String phone){
        EasyHttp.post("/autha/client/addLike")
                .upJson("name",name,"phone",phone,"uid","")
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        showShortToast("添加关心通知已发送");
                        // Reloads from page 1 so the list matches the server after the request.
                        loadPage(1);
                    }
                });
    }

    /**
     * 切换定位授权
     */
    private void toggleLocation(final int pos, final CareModel model){
        // The request carries no target state, so the new status is worked out locally on success.
        EasyHttp.put("/autha/v3/client/acceptLocation/"+model.getId())
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        // Flips the cached status between "0" and "1", so the updated row and the
                        // toast below both use the new value.
                        model.setLocationStatus(model.getLocationStatus().equals("0")?"1":"0");
                        adapter.updateItem(pos, model);
                        // Tells subscribers of the MeCareEvent tag that a location setting
                        // changed.
                        RxBus.getInstance().post("MeCareEvent", new MeCareEvent("1"));
                        if (model.getLocationStatus().equals("0")){
                            ToastUtils2.showShort("定位授权已关闭");
                        }else {
                            ToastUtils2.showShort("定位授权已开启");
                        }
                    }
                });
    }
}
