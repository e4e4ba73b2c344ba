/*
 * Shows a mall screen with an ad banner, a balance label, sort tabs, a category popup and a
 * two-column goods list that loads twenty items per page. Each tab tap, category pick or load-more
 * event changes the shared fields sortType, isDesc, categoryId or pageNum, then calls initData,
 * which posts them to the mall index endpoint. For page one, the response also rebinds the banner
 * and the balance text, and fills the categories if none are stored yet. Every page replaces or
 * appends goods and advances pageNum. A request counter lets only the newest request change the
 * UI.
 */
package com.sytevio.yydj.ui.mall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.AdJumpHelper;
import com.sytevio.yydj.http.model.AdModel;
import com.sytevio.yydj.http.model.GoodsInfoModel;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.MallCategoryModel;
import com.sytevio.yydj.http.model.MallHomeModel;
import com.sytevio.yydj.ui.main_activity.ActivityAnnuity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.NumberUtils;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import location.UserManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Keeps all query state in plain fields, so each request carries whatever the last tap or page
 * advance set.
 */
public class ActivityMall extends BaseActivity {

    @BindView(R.id.tv_nianbi_num) TextView tv_nianbi_num;


    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.v_status_bar) View v_status_bar;
    @BindView(R.id.v_title_bar) View v_title_bar;


    @BindView(R.id.tv_type_choose) TextView tv_type_choose;
    @BindView(R.id.iv_type_choose) ImageView iv_type_choose;


    @BindView(R.id.tv_moren) TextView tv_moren;
    @BindView(R.id.tv_xiaoliang) TextView tv_xiaoliang;
    @BindView(R.id.iv_xiaoliang) ImageView iv_xiaoliang;
    @BindView(R.id.tv_rmb) TextView tv_rmb;
    @BindView(R.id.iv_rmb) ImageView iv_rmb;
    @BindView(R.id.tv_nianbi) TextView tv_nianbi;
    @BindView(R.id.iv_nianbi) ImageView iv_nianbi;
    @BindView(R.id.tv_jin_nianbi) TextView tv_jin_nianbi;

    @BindView(R.id.ll_xiaoliang) LinearLayout ll_xiaoliang;
    @BindView(R.id.ll_rmb) LinearLayout ll_rmb;
    @BindView(R.id.ll_nianbi) LinearLayout ll_nianbi;

    @BindView(R.id.appbar_layout) AppBarLayout appbar_layout;
    @BindView(R.id.ll_tab_layout) LinearLayout ll_tab_layout;
    @BindView(R.id.sc) NestedScrollView sc;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.main_banner) Banner banner;

    /**
     * Built once in initTypeChoosePopup and reused; initData hands it the category list.
     */
    private MallTypeChoosePopup typeChoosePopup;
    /**
     * Wrapper that anchors typeChoosePopup to ll_tab_layout; the ll_all tap shows it.
     */
    private BasePopupView popupView;

    /**
     * Value 4 is also used, set by the tv_jin_nianbi tap; the value is sent as-is in the sortType
     * request field.
     */
    private int sortType = 0; // 0：默认排序，1：按销量，2：按 价格，3：按年币数量
    private int categoryId = 0; // 分类Id
    /**
     * A sort tab tap flips this when its tab is already active, or resets it to that tab's
     * starting direction.
     */
    private int isDesc = 1; // 0:升序，1：降序
    /**
     * Page to request next; starts at 1, refreshData resets it to 1, and it advances only after a
     * page comes back with goods.
     */
    private int pageNum = 1; // 页号
    /**
     * Each initData call increments this; a callback whose captured number no longer matches it is
     * dropped.
     */
    private int loadSeq = 0; // 最新请求序号

    /**
     * Filled from the first page-one response that has categories; later responses leave it and
     * the popup unchanged.
     */
    private List<MallCategoryModel> categories;
    /**
     * Created in initGoodsList; initListener and initData both use it, so it must exist before
     * either runs.
     */
    private MallGoodsAdapter goodsAdapter;

    /**
     * Hides the banner when the list is empty, sizes it from the screen width minus 32dp, and
     * binds each ad's image. It is only called for page-one responses, so each refresh installs a
     * new adapter and restarts the loop.
     */
    private void initBanner(List<AdModel> loopList) {
        banner.setVisibility(EmptyUtils.isEmptyList(loopList) ? View.GONE : View.VISIBLE);
        // 按 343:110 的宽高比计算 banner 高度
        String width = "" + (DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(32.0F));
        // Height is width divided by the 343/110 ratio; for example, a 984-pixel width gives about
        // 315.6, which the int cast below trims to 315.
        String heightStr =NumberUtils.divide(width,NumberUtils.divide("343","110"));
        int height= (int)Double.parseDouble(heightStr);
        // The cast assumes the banner's parent is a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        banner.setLayoutParams(layoutParams);
        // A new adapter wraps the given list; a tap calls onBannerClick with the tapped ad and its
        // position.
        banner.setAdapter(new BannerImageAdapter<AdModel>(loopList) {
            @Override
            public void onBindView(BannerImageHolder holder, AdModel data, int position, int size) {
                Glide.with(ActivityMall.this).load(data.getImgUrl()).placeholder(0).into(holder.imageView);
            }
        }).setOnBannerListener((OnBannerListener<AdModel>) (data, position) -> onBannerClick(data, position));
        banner.setOrientation(Banner.HORIZONTAL);
        banner.isAutoLoop(true);
        banner.setIndicator(new CircleIndicator(this));
        banner.setScrollBarFadeDuration(2000);
        banner.setIndicatorSelectedColor(Color.BLACK);
        banner.setIndicatorNormalColor(Color.parseColor("#3D000000"));
        // start() begins auto-looping with the settings applied above, so it comes last.
        banner.start();
    }

    /**
     * Creates the category popup only on the first call but rebuilds the XPopup wrapper each time.
     * Picking a category updates the label, stores categoryId and reloads from page one. The shown
     * and dismissed events swap the arrow icon.
     */
    private void initTypeChoosePopup() {
        if (typeChoosePopup == null) {
            typeChoosePopup = new MallTypeChoosePopup(this, new MallTypeChoosePopup.ItemSelectListener() {
                @Override
                public void onPopupShown() {
                    iv_type_choose.setImageResource(R.drawable.ic_arrow_up_black);
                }

                @Override
                public void onPopupDismissed() {
                    iv_type_choose.setImageResource(R.drawable.ic_arrow_dwon_black);
                }

                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Marks the tapped row so the popup shows the current choice the next time it
                    // opens.
                    typeChoosePopup.setSelectedItem(position);
                    String title = ((MallCategoryModel) adapter.getData().get(position)).getTitle();
                    tv_type_choose.setText(title);
                    // categoryId must be set before refreshData, because initData reads the field
                    // when it builds the request.
                    categoryId = ((MallCategoryModel) adapter.getData().get(position)).getCategoryId();
                    refreshData();
                }
            });
        }
        // Anchored to the tab row; tapping outside or pressing back closes it.
        popupView = new XPopup.Builder(this).moveUpToKeyboard(Boolean.FALSE).enableDrag(false).dismissOnTouchOutside(true).dismissOnBackPressed(true).atView(ll_tab_layout).asCustom(typeChoosePopup);
    }

    /**
     * The list starts empty; initData fills it through setNewInstance or addData.
     */
    private void initGoodsList() {
        goodsAdapter = new MallGoodsAdapter(new ArrayList<>());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with the enclosing scroll view instead of
        // scrolling on its own.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setAdapter(goodsAdapter);
    }

    /**
     * Passes each banner tap, with the tapped ad, to AdJumpHelper.
     */
    private void onBannerClick(AdModel data, int position) {
        AdJumpHelper.handleAdJump(this, data);
    }

    /**
     * Reloads from page one with the current sortType and isDesc, then styles the tabs. The active
     * tab turns blue and bold; the others turn black and normal, with the neutral arrow icon. On
     * tabs that have arrows, isDesc 1 shows the bottom arrow and 0 the top arrow. sortType 4
     * highlights tv_jin_nianbi, which has no arrow. Values outside 0 to 4 change no styling.
     */
    private void updateFilterTabs() {
        // initData is asynchronous, so the restyle below finishes before any result arrives.
        refreshData();
        switch (sortType) {
            case 0:
                tv_moren.setTextColor(getResources().getColor(R.color.color_1D7DEE));
                tv_moren.setTypeface(null, Typeface.BOLD);

                tv_xiaoliang.setTextColor(getResources().getColor(R.color.black));
                tv_xiaoliang.setTypeface(null, Typeface.NORMAL);
                iv_xiaoliang.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_rmb.setTextColor(getResources().getColor(R.color.black));
                tv_rmb.setTypeface(null, Typeface.NORMAL);
                iv_rmb.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_nianbi.setTextColor(getResources().getColor(R.color.black));
                tv_nianbi.setTypeface(null, Typeface.NORMAL);
                iv_nianbi.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_jin_nianbi.setTextColor(getResources().getColor(R.color.black));
                tv_jin_nianbi.setTypeface(null, Typeface.NORMAL);
                break;
            case 1:
                tv_moren.setTextColor(getResources().getColor(R.color.black));
                tv_moren.setTypeface(null, Typeface.NORMAL);

                if (isDesc == 1) {
                    tv_xiaoliang.setTextColor(getResources().getColor(R.color.color_1D7DEE));
                    tv_xiaoliang.setTypeface(null, Typeface.BOLD);
                    iv_xiaoliang.setImageResource(R.drawable.ic_shaixuan_bottom);
                } else {
                    tv_xiaoliang.setTextColor(getResources().getColor(R.color.color_1D7DEE));
                    tv_xiaoliang.setTypeface(null, Typeface.BOLD);
                    iv_xiaoliang.setImageResource(R.drawable.ic_shaixuan_top);
                }

                tv_rmb.setTextColor(getResources().getColor(R.color.black));
                tv_rmb.setTypeface(null, Typeface.NORMAL);
                iv_rmb.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_nianbi.setTextColor(getResources().getColor(R.color.black));
                tv_nianbi.setTypeface(null, Typeface.NORMAL);
                iv_nianbi.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_jin_nianbi.setTextColor(getResources().getColor(R.color.black));
                tv_jin_nianbi.setTypeface(null, Typeface.NORMAL);
                break;
            case 2:
                tv_moren.setTextColor(getResources().getColor(R.color.black));
                tv_moren.setTypeface(null, Typeface.NORMAL);

                tv_xiaoliang.setTextColor(getResources().getColor(R.color.black));
                tv_xiaoliang.setTypeface(null, Typeface.NORMAL);
                iv_xiaoliang.setImageResource(R.drawable.ic_shaixuan_moren);

                if (isDesc == 1) {
                    tv_rmb.setTextColor(getResources().getColor(R.color.color_1D7DEE));
                    tv_rmb.setTypeface(null, Typeface.BOLD);
                    iv_rmb.setImageResource(R.drawable.ic_shaixuan_bottom);
                } else {
                    tv_rmb.setTextColor(getResources().getColor(R.color.color_1D7DEE));
                    tv_rmb.setTypeface(null, Typeface.BOLD);
                    iv_rmb.setImageResource(R.drawable.ic_shaixuan_top);
                }

                tv_nianbi.setTextColor(getResources().getColor(R.color.black));
                tv_nianbi.setTypeface(null, Typeface.NORMAL);
                iv_nianbi.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_jin_nianbi.setTextColor(getResources().getColor(R.color.black));
                tv_jin_nianbi.setTypeface(null, Typeface.NORMAL);
                break;
            case 3:
                tv_moren.setTextColor(getResources().getColor(R.color.black));
                tv_moren.setTypeface(null, Typeface.NORMAL);

                tv_xiaoliang.setTextColor(getResources().getColor(R.color.black));
                tv_xiaoliang.setTypeface(null, Typeface.NORMAL);
                iv_xiaoliang.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_rmb.setTextColor(getResources().getColor(R.color.black));
                tv_rmb.setTypeface(null, Typeface.NORMAL);
                iv_rmb.setImageResource(R.drawable.ic_shaixuan_moren);

                if (isDesc == 1) {
                    tv_nianbi.setTextColor(getResources().getColor(R.color.color_1D7DEE));
                    tv_nianbi.setTypeface(null, Typeface.BOLD);
                    iv_nianbi.setImageResource(R.drawable.ic_shaixuan_bottom);
                } else {
                    tv_nianbi.setTextColor(getResources().getColor(R.color.color_1D7DEE));
                    tv_nianbi.setTypeface(null, Typeface.BOLD);
                    iv_nianbi.setImageResource(R.drawable.ic_shaixuan_top);
                }

                tv_jin_nianbi.setTextColor(getResources().getColor(R.color.black));
                tv_jin_nianbi.setTypeface(null, Typeface.NORMAL);
                break;
            case 4:
                tv_moren.setTextColor(getResources().getColor(R.color.black));
                tv_moren.setTypeface(null, Typeface.NORMAL);

                tv_xiaoliang.setTextColor(getResources().getColor(R.color.black));
                tv_xiaoliang.setTypeface(null, Typeface.NORMAL);
                iv_xiaoliang.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_rmb.setTextColor(getResources().getColor(R.color.black));
                tv_rmb.setTypeface(null, Typeface.NORMAL);
                iv_rmb.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_nianbi.setTextColor(getResources().getColor(R.color.black));
                tv_nianbi.setTypeface(null, Typeface.NORMAL);
                iv_nianbi.setImageResource(R.drawable.ic_shaixuan_moren);

                tv_jin_nianbi.setTextColor(getResources().getColor(R.color.color_1D7DEE));
                tv_jin_nianbi.setTypeface(null, Typeface.BOLD);
                break;
        }
    }

    /**
     * Posts the current page, location, sort and category as JSON with a page size of 20, then
     * applies the result. pageNum is read when the request is built and again in the callback. A
     * newer call that resets pageNum also bumps loadSeq, so the older callback is dropped before
     * it reads pageNum.
     */
    private void initData() {
        // With no stored location, both coordinates are sent as "0".
        Location location = UserManager.getInstance().getLocation();
        // If a tab tap starts request 5 while request 4 for page 3 is still pending, request 4's
        // result finds loadSeq at 5 and is ignored.
        final int requestSeq = ++loadSeq;
        EasyHttp.post("/autha/annuityMall/index")
                .upJson(
                        "pageNum", pageNum + "",
                        "lat", location == null ? "0" : location.getLat(),
                        "lon", location == null ? "0" : location.getLon(),
                        "sortType", sortType + "",
                        "categoryId", categoryId + "",
                        "isDesc", isDesc + "",
                        "pageSize", 20 + ""
                )
                .execute(new SimpleCallBack<MallHomeModel>() {
                    @Override
                    public void onSuccess(MallHomeModel mallHomeModel) {
                        if (requestSeq != loadSeq) {
                            return;
                        }
                        // Both spinners are stopped because this one callback serves the first
                        // load, the reloads and load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // The banner, balance text and categories are only applied from the first
                        // page of each query.
                        if (pageNum == 1) {
                            // 请求成功，绑定banner数据
                            initBanner(mallHomeModel.getBanner());
                            // 请求成功，设置年币
                            tv_nianbi_num.setText(mallHomeModel.getAnnuityCount() + "念币");
                            // 绑定分类数据
                            if (!EmptyUtils.isEmptyList(mallHomeModel.getCategoryList()) && EmptyUtils.isEmptyList(categories)) {
                                // The first category is selected and shown as the label.
                                categories = mallHomeModel.getCategoryList();
                                typeChoosePopup.setNewData(categories);
                                typeChoosePopup.setSelectedItem(0);
                                tv_type_choose.setText(mallHomeModel.getCategoryList().get(0).getTitle());
                            }
                        }
                        // 绑定商品数据
                        if (!EmptyUtils.isEmptyList(mallHomeModel.getGoodsList())) {
                            // Marks the adapter's current load-more as complete before the new
                            // items are bound.
                            goodsAdapter.getLoadMoreModule().loadMoreComplete();
                            if (pageNum == 1) {
                                // Page one replaces the list; later pages append.
                                goodsAdapter.setNewInstance(mallHomeModel.getGoodsList());
                            } else {
                                goodsAdapter.addData(mallHomeModel.getGoodsList());
                            }
                            // Advances only on a non-empty page, so the next load-more after an
                            // empty or failed page asks for the same page again.
                            pageNum++;
                        } else {
                            // An empty page one means the query matched nothing: the empty view is
                            // installed and goods from the previous query are cleared.
                            if (pageNum == 1) {
                                View emptyView = LayoutInflater.from(ActivityMall.this).inflate(R.layout.app_empty_view, null, false);
                                goodsAdapter.setEmptyView(emptyView);
                                // The backing list is cleared directly, so the explicit
                                // notifyDataSetChanged that follows is needed to redraw.
                                goodsAdapter.getData().clear();
                                goodsAdapter.notifyDataSetChanged();
                            }
                            // An empty result on any page marks the end; load-more stays off until
                            // refreshData calls setNoMoreData(false).
                            goodsAdapter.getLoadMoreModule().loadMoreEnd();
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Stale failures are dropped for the same reason as stale successes.
                        if (requestSeq != loadSeq) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // pageNum is left unchanged on failure, so the next load-more requests the
                        // same page.
                        goodsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Wires the app bar scroll effects, load-more paging and goods taps. It must run after
     * initGoodsList, because it uses goodsAdapter.
     */
    private void initListener() {
        // AppBarLayout 偏移监听
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The tab row turns white once the app bar is fully collapsed and uses the light
                // background otherwise.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //滑动到顶部
                    ll_tab_layout.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    ll_tab_layout.setBackgroundColor(getResources().getColor(R.color.color_EFF4F6));
                }
                // The collapse fraction, from 0 to 1, fades in the status and title bars; for
                // example, an offset of -150 with a scroll range of 300 gives alpha 0.5.
                Float offset = Float.valueOf(NumberUtils.divide(Math.abs(verticalOffset) + "", appBarLayout.getTotalScrollRange() + ""));

                v_status_bar.setAlpha(offset);
                v_title_bar.setAlpha(offset);
            }
        });

        // 上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current pageNum, which initData already advanced after the last
                // non-empty page.
                initData();
            }
        });

        // 商品点击
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ActivityMall.this, ActivityMallDetail.class);
                // The item's goodsId is turned into a String before it is passed as the extra.
                intent.putExtra("goodsId", "" + ((GoodsInfoModel) adapter.getData().get(position)).getGoodsId());
                startActivity(intent);
            }
        });
    }

    /**
     * Handles back, navigation, the category popup and the sort tabs. Tapping a sort tab that is
     * already active flips isDesc. A newly chosen sales sort starts descending, while the price,
     * ll_nianbi and tv_jin_nianbi sorts start ascending. Each sort change reloads through
     * updateFilterTabs.
     */
    @OnClick({R.id.ll_nianbi_num, R.id.ll_order, R.id.tv_title, R.id.ll_all, R.id.iv_back, R.id.ll_xiaoliang,
            R.id.ll_rmb, R.id.ll_nianbi, R.id.tv_jin_nianbi, R.id.tv_moren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_xiaoliang:
                // 按销量排序
                if (sortType == 1) {
                    // The same tab was tapped again, so the direction is reversed.
                    if (isDesc == 1) {
                        isDesc = 0;
                    } else {
                        isDesc = 1;
                    }
                } else {
                    // Switching to the sales sort starts descending.
                    isDesc = 1;
                }
                sortType = 1;
                updateFilterTabs();
                break;
            case R.id.ll_rmb:
                // 按价格排序
                if (sortType == 2) {
                    if (isDesc == 1) {
                        isDesc = 0;
                    } else {
                        isDesc = 1;
                    }
                } else {
                    // Switching to the price sort starts ascending; for example, the first tap
                    // from the default sort gives sortType 2 and isDesc 0.
                    isDesc = 0;
                }
                sortType = 2;
                updateFilterTabs();
                break;
            case R.id.ll_nianbi:
                // 按年币排序
                if (sortType == 3) {
                    if (isDesc == 1) {
                        isDesc = 0;
                    } else {
                        isDesc = 1;
                    }
                } else {
                    // Switching to this sort starts ascending.
                    isDesc = 0;
                }
                sortType = 3;
                updateFilterTabs();
                break;
            case R.id.ll_order:
                // 点击进入订单列表
                startActivity(ActivityOrderList.class);
                break;
            case R.id.ll_nianbi_num:
                // 点击进入年金账户
                startActivity(ActivityAnnuity.class);
                break;
            case R.id.tv_moren:
                // 默认排序
                sortType = 0;
                // The default sort always resets to descending, so tapping it again only reloads.
                isDesc = 1;
                updateFilterTabs();
                break;
            case R.id.tv_jin_nianbi:
                // Value 4 follows the same toggle rules as the tabs above and also starts
                // ascending.
                if (sortType == 4) {
                    if (isDesc == 1) {
                        isDesc = 0;
                    } else {
                        isDesc = 1;
                    }
                } else {
                    isDesc = 0;
                }
                sortType = 4;
                updateFilterTabs();
                break;
            case R.id.ll_all:
                // 分类筛选
                if (!popupView.isShow()) {
                    // The check keeps show from being called on a popup that is already open.
                    popupView.show();
                }
                break;
        }
    }

    /**
     * Scrolls to the top and restarts at page 1. Results arriving from an earlier request are not
     * cancelled here; initData ignores them.
     */
    public void refreshData() {
        scrollToTop();
        pageNum = 1;
        // Clears the no-more-data flag left by an earlier empty page, so load-more works again for
        // the new query.
        smartRefreshLayout.setNoMoreData(false);
        initData();
    }

    /**
     * Only the outer scroll view is reset here; the app bar's offset is left as it is.
     */
    public void scrollToTop() {
        sc.scrollTo(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activit_mall;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Sets up the status bar, the refresh layout and the status-bar spacer, then builds the list,
     * the listeners and the popup before the first request. The order matters: initListener needs
     * goodsAdapter from initGoodsList, and initData's callback uses typeChoosePopup.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
        // Only load-more is enabled; pull-to-refresh is off, so reloads come from taps through
        // refreshData.
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setEnableRefresh(false);
        // Gives the spacer exactly the status bar's height; the new params assume its parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(this));
        v_status_bar.setLayoutParams(params);
        initGoodsList();
        initListener();
        initTypeChoosePopup();
        initData();
    }
}
