/*
 * Shows a screen of AI-derived health data for one device and user: two fixed blood-pressure cards
 * plus a two-column staggered list of further cards, all filled from one GET request. The device
 * imei and the user bean come from the launching intent and are reused in the request path and in
 * the extras passed on. initView builds the list adapter, attaches the pull-to-refresh and
 * item-click listeners, then loads once, and each pull repeats that same load. Tapping a card or
 * list item opens HealthDetailActivity3 with a bundle naming the data type, except the
 * custom-titled item, which opens ActivityAddAiCard.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.http.model.TcmListData;
import com.sytevio.yydj.http.model.TcmModel;
import com.sytevio.yydj.ui.adapter.HomeAiZhongYiAdapter;
import com.sytevio.yydj.ui.main_activity.HealthDetailActivity3;
import com.sytevio.yydj.view.ItemDataCardViewNew;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ActivityMoreAiCardList extends BaseActivity {
    /**
     * Created in initView with an empty list and the imei; its contents are replaced or cleared on
     * each successful load.
     */
    private HomeAiZhongYiAdapter aiAdapter;
    private String imei;
    /**
     * Read from the "mBean" extra; its id feeds both the request path and the "userid" extra of
     * every detail launch.
     */
    private TitleUserBean userBean;
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.recy_zhongyi)
    RecyclerView recy_zhongyi;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cardview_zhognyi1)
    ItemDataCardViewNew cardview_zhognyi1;
    @BindView(R.id.cardview_zhognyi2)
    ItemDataCardViewNew cardview_zhognyi2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_ai_card_list;
    }

    @Override
    public void initPresenter() {
        // Both extras must be read here before initView runs, since the adapter constructor and
        // the request path use them.
        userBean = (TitleUserBean) getIntent().getSerializableExtra("mBean");
        imei = getIntent().getStringExtra("imei");
    }

    @Override
    public void initView() {
        title.setTitleText("全部AI数据").setOnBackFinish(this);
        // Over-scroll drag is off while refresh stays on, so a pull-down triggers the listener set
        // in initListener.
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableRefresh(true);
        aiAdapter = new HomeAiZhongYiAdapter(new ArrayList<>(), imei);
        // Two vertical columns whose items keep their own heights, so cards of different sizes can
        // sit side by side.
        recy_zhongyi.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recy_zhongyi.setNestedScrollingEnabled(false);
        recy_zhongyi.setAdapter(aiAdapter);
        // Listeners are attached before the first load, so items shown by that load are already
        // clickable.
        initListener();
        loadTcmData();
    }

    private void initListener() {
        //下拉加载
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reruns the same full load; there is no paging, and the indicator is
                // stopped in whichever callback that request ends in.
                loadTcmData();
            }
        });
        //ai adapter点击事件
        aiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is taken from the adapter's current data at the clicked position, so it
                // reflects the latest setNewInstance.
                TcmModel item = (TcmModel) adapter.getData().get(position);
                // An item whose title equals this literal opens ActivityAddAiCard with only the
                // imei; every other item opens the detail screen.
                if (item.getTitle().equals("自定义")) {
                    Intent intent = new Intent(ActivityMoreAiCardList.this, ActivityAddAiCard.class);
                    intent.putExtra("imei", imei);
                    startActivity(intent);
                } else {
                    int user_id = userBean.getId();
                    Bundle bundle = new Bundle();
                    // The numeric id is sent as text, e.g. id 42 becomes "42", in the same form
                    // the fixed cards use.
                    bundle.putString("userid", user_id + "");
                    bundle.putString("imei", imei);
                    bundle.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATA_AI);
                    // type and keyword come from the clicked item, unlike the fixed cards below,
                    // which pass hard-coded values.
                    bundle.putString("type", item.getType());
                    bundle.putString("keyword", item.getWarningUrlKey());
                    Intent intent = new Intent();
                    intent.setClass(ActivityMoreAiCardList.this, HealthDetailActivity3.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取中医数据列表
     */
    private void loadTcmData() {
        // The path is built from imei and user id; e.g. imei "abc" and id 7 give
        // /autha/v3/tcm/index/abc/7.
        EasyHttp.get("/autha/v3/tcm/index/" + imei + "/" + userBean.getId())
                .execute(new SimpleCallBack<TcmListData>() {
                    @Override
                    public void onSuccess(TcmListData bean) {
                        // The refresh indicator is stopped before binding, as onError also does,
                        // so both the first load and later pulls end it.
                        smartRefreshLayout.finishRefresh();
                        int user_id = userBean.getId();
                        // One bundle is shared by both card listeners; each click overwrites
                        // CARD_ENUM, type and keyword before starting the activity, and each
                        // successful load creates a new bundle and new listeners.
                        final Bundle bundle = new Bundle();
                        bundle.putString("userid", user_id + "");
                        bundle.putString("imei", imei);
                        //高压
                        cardview_zhognyi1.setValue(bean.getTcmSbp() + "")
                                .setAlarmWarnType1(bean.getTcmSbpWaring())
                                .setTime(bean.getTcmSbpCallbackTime(), "")
                                .setProgressValuesAndStyle(bean.getTcmSbpList(), R.drawable.my_progress_gaoya)
                                .setTips("不适于低血压人群进行检测").setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                            // The upper card opens the detail screen with type ai_sbp; its shown
                            // values come from the Sbp fields of the response.
                            @Override
                            public void onCardClick() {
                                bundle.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATA_AI);
                                bundle.putString("type", "ai_sbp");
                                bundle.putString("keyword", "高压");
                                Intent intent = new Intent();
                                intent.setClass(ActivityMoreAiCardList.this, HealthDetailActivity3.class);
                                if (bundle != null) {
                                    intent.putExtras(bundle);
                                }
                                startActivity(intent);
                            }
                        });
                        //低压
                        cardview_zhognyi2.setValue(bean.getTcmDbp() + "")
                                .setAlarmWarnType1(bean.getTcmDbpWaring())
                                .setTime(bean.getTcmDbpCallbackTime(), "")
                                .setProgressValuesAndStyle(bean.getTcmDbpList(), R.drawable.my_progress_diya)
                                .setTips("不适于低血压人群进行检测").setClick().setOnCardClickListener(new ItemDataCardViewNew.OnCardClickListener() {
                            // Works like the upper card but with type ai_dbp, and its values come
                            // from the Dbp fields of the response.
                            @Override
                            public void onCardClick() {
                                bundle.putSerializable("CARD_ENUM", PublicEnumData.ITEM_INDEX.DATA_AI);
                                bundle.putString("type", "ai_dbp");
                                bundle.putString("keyword", "低压");
                                Intent intent = new Intent();
                                intent.setClass(ActivityMoreAiCardList.this, HealthDetailActivity3.class);
                                if (bundle != null) {
                                    intent.putExtras(bundle);
                                }
                                startActivity(intent);
                            }
                        });
                        // When EmptyUtils.isEmptyList returns false, the response list replaces the adapter data.
                        // Otherwise the empty view is set and old items are cleared, so a refresh
                        // never leaves earlier cards visible.
                        if (!EmptyUtils.isEmptyList(bean.getTcmList())) {
                            aiAdapter.setNewInstance(bean.getTcmList());
                        } else {
                            //无数据，显示空布局
                            View emptyView = LayoutInflater.from(ActivityMoreAiCardList.this).inflate(R.layout.app_empty_view, null, false);
                            // The empty view is inflated with no parent, and a new one is made for
                            // each empty response.
                            aiAdapter.setEmptyView(emptyView);
                            aiAdapter.getData().clear();
                            aiAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error message is shown as a short toast; the list and both cards
                        // keep what the last successful load set.
                        showShortToast(e.getMessage());
                        // Stopping refresh here too keeps a failed pull from leaving the indicator
                        // running.
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }
}
