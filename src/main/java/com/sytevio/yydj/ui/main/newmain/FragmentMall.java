/*
 * Shows the mall tab: a banner, the user's coin balance, a category picker, sort tabs and a
 * two-column paged goods list, all filled from one POST request. initView wires the views and then
 * calls initData, which sends the current page, sort, category and location. The response's first
 * page fills the banner, balance and categories, and every page fills or extends the list. The
 * sort tabs, the category popup and load-more share sortType, sortDesc, categoryId and pageNum: a
 * filter change resets pageNum to 1 through reload, and each non-empty page advances it. When the
 * user is not logged in, no request is sent and the login panel stays visible.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.UserLoginEvent;
import com.sytevio.yydj.common_utils.AdJumpHelper;
import com.sytevio.yydj.http.model.AdModel;
import com.sytevio.yydj.http.model.GoodsInfoModel;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.MallCategoryModel;
import com.sytevio.yydj.http.model.MallHomeModel;
import com.sytevio.yydj.ui.login.LoginActivity;
import com.sytevio.yydj.ui.main_activity.ActivityAnnuity;
import com.sytevio.yydj.ui.mall.ActivityMallDetail;
import com.sytevio.yydj.ui.mall.ActivityOrderList;
import com.sytevio.yydj.ui.mall.MallGoodsAdapter;
import com.sytevio.yydj.ui.mall.MallTypeChoosePopup;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.jaydenxiao.common.commonutils.NumberUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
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

import login.LoginManager;

import rx.functions.Action1;

import location.UserManager;

/**
 * Views are bound by ButterKnife from the layout in getLayoutResource, so the bound fields can
 * only be used once the base class has inflated and bound that layout.
 */
public class FragmentMall extends BaseFragment {
    @BindView(R.id.main_banner)
    Banner banner;
    @BindView(R.id.tv_nianbi_num)
    TextView tv_nianbi_num;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.v_title_bar)
    View v_title_bar;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.mall_logout)
    LinearLayout mall_logout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.ll_tab_layout)
    LinearLayout ll_tab_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_type_choose)
    TextView tv_type_choose;
    @BindView(R.id.iv_type_choose)
    ImageView iv_type_choose;
    @BindView(R.id.ll_xiaoliang)
    LinearLayout ll_xiaoliang;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.iv_xiaoliang)
    ImageView iv_xiaoliang;
    @BindView(R.id.ll_rmb)
    LinearLayout ll_rmb;
    @BindView(R.id.tv_rmb)
    TextView tv_rmb;
    @BindView(R.id.iv_rmb)
    ImageView iv_rmb;
    @BindView(R.id.ll_nianbi)
    LinearLayout ll_nianbi;
    @BindView(R.id.tv_nianbi)
    TextView tv_nianbi;
    @BindView(R.id.tv_moren)
    TextView tv_moren;
    @BindView(R.id.iv_nianbi)
    ImageView iv_nianbi;
    @BindView(R.id.tv_jin_nianbi)
    TextView tv_jin_nianbi;

    /**
     * Holds the goods rows, and is replaced whole on page 1 or appended to on later pages; it is
     * created in setupRecyclerView, which must run before setupListeners attaches its click
     * listener.
     */
    private MallGoodsAdapter goodsAdapter;
    /**
     * Category list, taken from the first non-empty response only; once set, later responses never
     * overwrite it.
     */
    private List<MallCategoryModel> categoryList;
    /**
     * Category chooser, created once and reused; the XPopup in filterPopup wraps this same
     * instance.
     */
    private MallTypeChoosePopup typePopup;

    private int sortType = 0;//0：默认排序，1：销量，2：人民币，3：念币，4：仅用念币
    /**
     * Sent as categoryId with every request; it stays 0 until a category is picked in the popup.
     */
    private int categoryId = 0;
    private int sortDesc = 1; //1降序，0升序
    /**
     * Next page to request, starting at 1; it grows only after a page that returned goods, so an
     * empty or failed load asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Anchored under the tab row; it is built in setupTypePopup, which has to run before the
     * category tab is tapped.
     */
    private BasePopupView filterPopup;

    /**
     * Starts over from the first page with the current filters; the adapter is not cleared here,
     * because onSuccess replaces its data when pageNum is 1.
     */
    public void reload() {
        scrollToTop();
        pageNum = 1;
        initData();
    }

    public void scrollToTop() {
        recycler_view.smoothScrollToPosition(0);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mall;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off and only load-more is active, so paging is driven by the footer
        // calling initData.
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableLoadMore(true);
        ClassicsFooter footer = new ClassicsFooter(getContext());
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setEnableRefresh(false);


        // Sizes the placeholder view to the status bar height so the title bar sits below it; the
        // params are a RelativeLayout type, which matches the parent this view is placed in.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(getContext()));
        v_status_bar.setLayoutParams(layoutParams);

        // Order matters: the adapter must exist before listeners attach to it, and the type popup
        // must exist before initData's success path calls typePopup.setNewData.
        setupRecyclerView();
        setupListeners();
        subscribeLoginEvent();
        setupTypePopup();
        initData();
    }

    @OnClick({R.id.ll_nianbi_num, R.id.ll_order, R.id.tv_title, R.id.ll_all, R.id.ll_xiaoliang, R.id.ll_rmb,
            R.id.ll_nianbi, R.id.tv_jin_nianbi, R.id.tv_moren, R.id.mall_logout_bt})
    public void onClick(View view) {
        // Each sort tab flips the direction when it is already active and otherwise picks a
        // starting direction. Sales starts descending, while yuan, coins and coins-only start
        // ascending. For example, tapping yuan from default sets sortType 2 and sortDesc 0, and
        // tapping it again sets sortDesc 1.
        switch (view.getId()) {
            case R.id.tv_moren:
                sortType = 0;
                sortDesc = 1;
                updateSortTabs();
                break;
            case R.id.ll_xiaoliang:
                if (sortType == 1) {
                    if (sortDesc == 1) {
                        sortDesc = 0;
                    } else {
                        sortDesc = 1;
                    }
                } else {
                    sortDesc = 1;
                }
                sortType = 1;
                updateSortTabs();
                break;
            case R.id.ll_rmb:
                if (sortType == 2) {
                    if (sortDesc == 1) {
                        sortDesc = 0;
                    } else {
                        sortDesc = 1;
                    }
                } else {
                    sortDesc = 0;
                }
                sortType = 2;
                updateSortTabs();
                break;
            case R.id.ll_nianbi:
                if (sortType == 3) {
                    if (sortDesc == 1) {
                        sortDesc = 0;
                    } else {
                        sortDesc = 1;
                    }
                } else {
                    sortDesc = 0;
                }
                sortType = 3;
                updateSortTabs();
                break;
            case R.id.tv_jin_nianbi:
                if (sortType == 4) {
                    if (sortDesc == 1) {
                        sortDesc = 0;
                    } else {
                        sortDesc = 1;
                    }
                } else {
                    sortDesc = 0;
                }
                sortType = 4;
                updateSortTabs();
                break;
            case R.id.ll_all:
                // The guard keeps a second show call from running while the popup is already open.
                if (!filterPopup.isShow()) {
                    filterPopup.show();
                }
                break;
            case R.id.mall_logout_bt:
                // The result of the login screen comes back under LOGIN_REQUEST_CODE (101).
                startActivityForResult(LoginActivity.class, LOGIN_REQUEST_CODE);
                break;
            case R.id.ll_nianbi_num:
                startActivity(ActivityAnnuity.class);
                break;
            case R.id.ll_order:
                startActivity(ActivityOrderList.class);
                break;
        }
    }

    private void setupBanner(List<AdModel> bannerList) {
        // An empty or null list hides the banner, but an adapter is still set on it.
        banner.setVisibility(CollectionUtils.isEmpty(bannerList) ? View.GONE : View.VISIBLE);

        // Height keeps the 343:110 aspect ratio over the screen width minus 32dp of margin. On a
        // 1080px-wide screen at density 3, that is (1080 - 96) / (343/110) ≈ 984 / 3.118 ≈ 315px,
        // with the fraction truncated by the int cast.
        int height = (int) Double.parseDouble(NumberUtils.divide(""
                + (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(32.0F)), NumberUtils.divide("343", "110")));
        // The cast assumes the banner's parent is a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        banner.setLayoutParams(layoutParams);
        banner.setAdapter(new BannerImageAdapter<AdModel>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, AdModel data, int position, int size) {
                //图片加载自己实现
                Glide.with(getContext()).load(data.getImgUrl()).placeholder(0)
                        .into(holder.imageView);
            }
        });
        // A tap hands the tapped ad to AdJumpHelper through onBannerClick; the position is not
        // used.
        banner.setOnBannerListener((OnBannerListener<AdModel>) (model, position) -> onBannerClick(model, position));
        banner.setOrientation(RecyclerView.HORIZONTAL);//水平滚动
        banner.isAutoLoop(true);//是否自动轮播（默认自动
        banner.setIndicator(new CircleIndicator(getContext()));//设置banner滚动指示器（没有默认带有指示器）
        banner.setScrollBarFadeDuration(2000);
        banner.setIndicatorSelectedColor(Color.BLACK);//设置选中颜色
        banner.setIndicatorNormalColor(Color.parseColor("#3D000000"));//设置未选中颜色

        // start is called last, after the adapter, indicator and colours are set, so the banner
        // begins looping with its final configuration.
        banner.start();//开始轮播
    }

    private void setupListeners() {
        // vOffset runs from 0 when the app bar is fully expanded to minus the total scroll range
        // when it is fully collapsed.
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appbar, int vOffset) {
                // The tab row gets a white background only when the bar is fully collapsed; at any
                // other offset it keeps the light grey background.
                if (Math.abs(vOffset) == appbar.getTotalScrollRange()) {
                    // 完全收起
                    ll_tab_layout.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    ll_tab_layout.setBackgroundColor(getResources().getColor(R.color.color_EFF4F6));
                }

                // The title bars fade in linearly with the collapse. With a scroll range of 300
                // and an offset of -150, the alpha is 150/300 = 0.5.
                Float valueAlpha = Float.valueOf(NumberUtils.divide("" + Math.abs(vOffset), "" + appbar.getTotalScrollRange()));
                v_status_bar.setAlpha(valueAlpha);
                v_title_bar.setAlpha(valueAlpha);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses initData, which requests whatever pageNum currently holds.
                initData();
            }
        });

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ActivityMallDetail.class);
                // The goods id is passed as a String extra named "goodsId", built by concatenating
                // the value with an empty string.
                intent.putExtra("goodsId", "" + ((GoodsInfoModel) adapter.getData().get(position)).getGoodsId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request code used when opening LoginActivity from the mall's login button.
     */
    private static final int LOGIN_REQUEST_CODE = 101;

    private void subscribeLoginEvent() {
        // Listens on the "login_event" channel of the base class's rxManager.
        rxManager.on("login_event", new Action1<UserLoginEvent>() {
            @Override
            public void call(UserLoginEvent object) {
                UserLoginEvent event = object;
                // A code equal to "0" shows the login panel over the mall, and any other code
                // hides it. A null code would throw here.
                if (event.getCode().equals("0")) {
                    mall_logout.setVisibility(View.VISIBLE);
                } else {
                    mall_logout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setupRecyclerView() {
        goodsAdapter = new MallGoodsAdapter(new ArrayList<>());
        // Two columns in a staggered grid, so goods cards of different heights pack without gaps.
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayout.VERTICAL));
        recycler_view.setAdapter(goodsAdapter);
    }

    private void setupTypePopup() {
        // The null check keeps a single typePopup, so a repeated call reuses it while filterPopup
        // is rebuilt around it.
        if (typePopup == null) {
            typePopup = new MallTypeChoosePopup(getContext(), new MallTypeChoosePopup.ItemSelectListener() {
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
                    // The selected row is marked and shown in tv_type_choose before reload, so the
                    // request that follows sends the new categoryId from page 1.
                    typePopup.setSelectedItem(position);
                    String title = ((MallCategoryModel) adapter.getData().get(position)).getTitle();
                    tv_type_choose.setText(title);
                    categoryId = ((MallCategoryModel) adapter.getData().get(position)).getCategoryId();
                    reload();
                }
            });
        }
        // The popup is shown under the tab row, closes on an outside touch or the back key, and
        // does not move for the keyboard or respond to drags.
        filterPopup = new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .atView(ll_tab_layout)
                .asCustom(typePopup);
    }

    /**
     * Routing of a tapped ad is left entirely to AdJumpHelper.
     */
    private void onBannerClick(AdModel model, int position) {
        AdJumpHelper.handleAdJump(getContext(), model);
    }

    private void updateSortTabs() {
        // The request starts before the tabs are restyled; both read the sortType and sortDesc
        // values already set by onClick.
        reload();
        // Every case restyles all five tabs. The active tab turns blue and bold, and the others go
        // black and normal with the neutral arrow. Among the arrow tabs, sortDesc 1 shows the down
        // arrow and 0 shows the up arrow. The coins-only tab has no arrow, so its direction is
        // never shown.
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

                if (sortDesc == 1) {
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

                if (sortDesc == 1) {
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

                if (sortDesc == 1) {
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

    private void initData() {
        // Without a login, no request is sent; the load indicators are still finished so the
        // footer does not stay spinning.
        if (LoginManager.getInstance().isLogin()) {
            // A missing location is sent as "0" for both lat and lon.
            Location userLocation = UserManager.getInstance().getLocation();
            EasyHttp.post("/autha/annuityMall/index")
                    .upJson("pageNum", pageNum + "",
                            "lat", userLocation == null ? "0" : userLocation.getLat(),
                            "lon", userLocation == null ? "0" : userLocation.getLon(),
                            "sortType", sortType + "",
                            "categoryId", categoryId + "",
                            "isDesc", sortDesc + "",
                            "pageSize", "20")
                    .execute(new SimpleCallBack<MallHomeModel>() {
                        @Override
                        public void onSuccess(MallHomeModel response) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // This clears any earlier no-more-data state, so load-more is enabled
                            // again after a filter change has ended a previous list.
                            smartRefreshLayout.setNoMoreData(false);

                            // The banner, balance and category list are refreshed only with the
                            // first page, because later pages carry just more goods.
                            if (pageNum == 1) {
                                setupBanner(response.getBanner());
                                tv_nianbi_num.setText(response.getAnnuityCount() + "念币");

                                // Categories are filled only once, when the response has some and
                                // none are stored yet. The first entry is then preselected and its
                                // title shown.
                                if (!CollectionUtils.isEmpty(response.getCategoryList()) && CollectionUtils.isEmpty(categoryList)) {
                                    categoryList = response.getCategoryList();
                                    typePopup.setNewData(categoryList);
                                    typePopup.setSelectedItem(0);
                                    tv_type_choose.setText(response.getCategoryList().get(0).getTitle());
                                }
                            }

                            // A non-empty page replaces the list on page 1 or appends on later
                            // pages, then advances pageNum. For example, after page 1 succeeds,
                            // the next load-more requests page 2.
                            if (!CollectionUtils.isEmpty(response.getGoodsList())) {
                                goodsAdapter.getLoadMoreModule().loadMoreComplete();
                                if (pageNum == 1) {
                                    goodsAdapter.setNewInstance(response.getGoodsList());
                                } else {
                                    goodsAdapter.addData(response.getGoodsList());
                                }
                                pageNum++;
                            } else {
                                // An empty first page shows the empty view and clears the old
                                // rows, since filtered results may have no matches. An empty later
                                // page keeps the rows already loaded.
                                if (pageNum == 1) {
                                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.app_empty_view, null, false);
                                    goodsAdapter.setEmptyView(emptyView);
                                    goodsAdapter.getData().clear();
                                    goodsAdapter.notifyDataSetChanged();
                                }
                                goodsAdapter.getLoadMoreModule().loadMoreEnd();
                                // This marks the end of the list so the footer stops offering
                                // more; the next success resets the flag.
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // On error the indicators are stopped and pageNum is left as it was,
                            // so the next load-more asks for the same page.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            goodsAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    });
            // A logged-in user never sees the login panel while the mall loads.
            mall_logout.setVisibility(View.GONE);
        } else {
            mall_logout.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
