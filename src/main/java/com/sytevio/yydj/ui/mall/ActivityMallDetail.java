/*
 * Shows one mall item's detail page. The goods id arrives as the "goodsId" intent extra,
 * loadGoodsInfo fetches the item, and showGoodsInfo fills the price, stock and title views, the
 * HTML description WebView and the image banner. goodsInfo holds the loaded item and stays null
 * until that request succeeds, so the spec popup and the service-phone dialog do nothing before
 * then. Choosing a spec in the popup calls requestOrderReady, and its server reply is handed to
 * ActivityOrderCreate. Scrolling fades in the title text and the status-bar strip.
 */
package com.sytevio.yydj.ui.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.GoodsInfoModel;
import com.sytevio.yydj.http.model.GoodsSpecModel;
import com.sytevio.yydj.http.model.OrderReadyModel;
import com.sytevio.yydj.ui.popup.BottomSpecListPopup;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.PhoneUtils;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class ActivityMallDetail extends BaseActivity {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_original_price)
    TextView tv_original_price;//原价

    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.tv_annuity)
    TextView tv_annuity;
    @BindView(R.id.tv_nianbi)
    TextView tv_nianbi;
    @BindView(R.id.tv_plus)
    TextView tv_plus;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;

    @BindView(R.id.tv_sale_num)
    TextView tv_sale_num;

    @BindView(R.id.tv_xianshidui)
    TextView tv_xianshidui; // 每日限量x份，今日还剩y份

    @BindView(R.id.iv_xianshidui)
    ImageView iv_xianshidui;//限时兑标签
    @BindView(R.id.iv_jijiangduiwan)
    ImageView iv_jijiangduiwan;//即将兑完标签

    @BindView(R.id.ll_xianshidui)
    LinearLayout ll_xianshidui;//限时兑的布局
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;//商品标题

    @BindView(R.id.banner_count)
    TextView banner_count;
    @BindView(R.id.banner_num)
    TextView banner_num;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Read from the intent in initPresenter and appended to the goods-info URL, so it must be set
     * before loadGoodsInfo runs.
     */
    private String goodsId;
    /**
     * Last item passed to showGoodsInfo; null until the first successful load, which the popup and
     * phone paths check.
     */
    private GoodsInfoModel goodsInfo;
    /**
     * Built on the first popup open and reused for later opens, so it keeps the goodsInfo it was
     * created with.
     */
    private BottomSpecListPopup specPopup;

    /**
     * Runs only as the confirm action of the dialog opened from the tv_kefu click, which has
     * already checked that goodsInfo is loaded.
     */
    private void callServicePhone() {
        PhoneUtils.callPhone(ActivityMallDetail.this, goodsInfo.getServicePhone());
    }


    /**
     * Alpha grows linearly over the first 300 px of vertical scroll: scrollY 0 gives 0 (hidden),
     * 150 gives 0.5, and 300 gives 1 (fully shown).
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float t = scrollY * 1.0f / 300;
        tv_title.setAlpha(t);
        v_status_bar.setAlpha(t);
    }


    private void onBackClick(View view) {
        onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    public void showGoodsInfo(GoodsInfoModel info) {
        // Kept so the spec popup and the phone dialog use this item.
        goodsInfo = info;
        // The second area title wins when both are set; the area row is hidden only when both are
        // empty or null.
        if (!TextUtils.isEmpty(info.getAreaTitle2())) {
            ll_area.setVisibility(View.VISIBLE);
            tv_area.setText(info.getAreaTitle2());
        } else if (!TextUtils.isEmpty(info.getAreaTitle1())) {
            ll_area.setVisibility(View.VISIBLE);
            tv_area.setText(info.getAreaTitle1());
        } else {
            ll_area.setVisibility(View.GONE);
        }
        // Annuity and price parts show independently. For example, annuity 5 and price 0 shows
        // only the annuity pair, and the plus view appears only when both values are above 0.
        tv_annuity.setVisibility(info.getAnnuity() > 0 ? View.VISIBLE : View.GONE);
        tv_nianbi.setVisibility(info.getAnnuity() > 0 ? View.VISIBLE : View.GONE);
        tv_price.setVisibility(info.getPrice() > 0 ? View.VISIBLE : View.GONE);
        tv_yuan.setVisibility(info.getPrice() > 0 ? View.VISIBLE : View.GONE);
        tv_plus.setVisibility(info.getAnnuity() > 0 && info.getPrice() > 0 ? View.VISIBLE : View.GONE);
        // Texts are set even on hidden views, so a value of 0 is simply not seen.
        tv_price.setText(info.getPrice() + "");
        tv_annuity.setText(info.getAnnuity() + "");
        tv_original_price.setText(info.getOriginalPrice() + "元");
        // The shown count is real plus virtual sales: 12 + 30 gives 已兑42.
        tv_sale_num.setText("已兑" + (info.getSaleNum() + info.getSaleVirtualNum()));
        ll_xianshidui.setVisibility(info.getSaleWay() == 1 ? View.VISIBLE : View.GONE);
        // Shown for stock counts below 10: a count of 9 shows it, and a count of 10 hides it.
        iv_jijiangduiwan.setVisibility(info.getCount() < 10 ? View.VISIBLE : View.GONE);
        tv_goods_title.setText(info.getGoodsName());
        // The daily-limit text is filled only for saleWay 1, the same case that makes its layout
        // visible.
        if (info.getSaleWay() == 1) {
            tv_xianshidui.setText("每日限量" + info.getLimitDayMax() + "份，今日还剩" + info.getLimitDayCount() + "份");
        }
        // The style block is prepended so description paragraphs lose default margins and images
        // shrink to the WebView width.
        String preCss = "<style>p { margin:0px; padding: 0px; } p img { display: block; }img{max-width:100%} </style>";
        // With "base64" as the encoding argument, loadData takes the content as-is, so '#' or '%'
        // in the HTML are not read as URL escapes.
        String encodeText = Base64.encodeToString((preCss + info.getGoodsDesc()).getBytes(), Base64.NO_PADDING);
        webview.loadData(encodeText, "text/html", "base64");
        // setupBanner reads urls.size() at once, so the attachment list must not be null.
        setupBanner(info.getAttachUrls());
    }

    public void showSpecPopup() {
        if (goodsInfo == null) return;
        if (specPopup == null) {
            specPopup = new BottomSpecListPopup(ActivityMallDetail.this, goodsInfo, this::requestOrderReady);
        }
        // Dragging is off, and a tap outside or the back key closes the popup.
        new XPopup.Builder(this).enableDrag(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .autoDismiss(true)
                .asCustom(specPopup)
                .show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_detail;
    }

    @Override
    public void initPresenter() {
        goodsId = getIntent().getStringExtra("goodsId");
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.transparent)
                .init();
        // The strip gets the status bar's height so that, once faded in by scrolling, it covers
        // the area drawn under the transparent bar.
        v_status_bar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getStatusBarHeight(this)));
        // The scroll and back listeners are attached here in code, not through the binding class.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> ActivityMallDetail.this.onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        iv_back.setOnClickListener(view -> ActivityMallDetail.this.onBackClick(view));
    }

    @Override
    public void initView() {
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //加入中划线的样式
        // Keeps the WebView from taking focus inside the scroll view.
        webview.setFocusable(false);
        final WebSettings mSettings = webview.getSettings();
        // A transparent background lets the page background show behind the description.
        webview.setBackgroundColor(0);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The detail request starts once the views are configured; its result arrives in
        // showGoodsInfo.
        loadGoodsInfo();
    }


    /**
     * Both the spec row and the exchange button open the spec popup; the service button asks for
     * confirmation before dialing.
     */
    @OnClick({R.id.tv_duihuan, R.id.ll_spec, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_spec:
            case R.id.tv_duihuan:
                showSpecPopup();
                break;
            case R.id.tv_kefu:
                // Ignored until goodsInfo is loaded, since the phone number comes from it.
                if (goodsInfo == null) break;
                // Back and outside taps cannot dismiss this dialog; only its two buttons close it,
                // and only confirm dials.
                new XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .hasNavigationBar(false)
                        .dismissOnTouchOutside(false)
                        .autoDismiss(true)
                        .asConfirm("", "将要给" + goodsInfo.getServicePhone() + "拨打电话", "取消", "确认",
                                ActivityMallDetail.this::callServicePhone, null, false, R.layout.dialog_confirm)
                        .show();
                break;
        }
    }


    /**
     * All three values are sent as strings in the JSON body: goodsId 7, specId 3 and buyNum 2 post
     * "7", "3" and "2".
     */
    public void requestOrderReady(GoodsSpecModel spec, int buyNum) {
        EasyHttp.post("/autha/annuityOrder/orderReady").upJson("goodsId", spec.getGoodsId() + "", "specId", spec.getSpecId() + "", "buyNum", buyNum + "")
                .execute(new SimpleCallBack<OrderReadyModel>() {
                    @Override
                    public void onSuccess(OrderReadyModel orderReadyModel) {
                        // A null body is dropped without opening the order page.
                        if (orderReadyModel == null) return;
                        Intent intent = new Intent(ActivityMallDetail.this, ActivityOrderCreate.class);
                        intent.putExtra("orderReadyModel", orderReadyModel);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures only show the error message; the page stays as it was.
                        showShortToast(e.getMessage());
                    }
                });
    }

    public void loadGoodsInfo() {
        EasyHttp.get("/autha/annuityMall/goodsInfo/" + goodsId)
                .execute(new SimpleCallBack<GoodsInfoModel>() {
                    @Override
                    public void onSuccess(GoodsInfoModel goodsInfoModel) {
                        // A null body leaves the page empty and goodsInfo unset.
                        if (goodsInfoModel != null) {
                            showGoodsInfo(goodsInfoModel);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }
                });
    }

    public void setupBanner(final List<String> urls) {
        // banner_count holds the total, set once; banner_num tracks the current image.
        banner_count.setText(urls.size() + "");
        banner.setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                // Glide shows the placeholder image while each URL loads.
                RequestBuilder requestOptions = Glide.with(ActivityMallDetail.this).load(url)
                        .placeholder(R.mipmap.comm_user_icon);
                requestOptions.into(holder.imageView);
            }
        });
        banner.setOrientation(Banner.HORIZONTAL);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is 0-based, so the first image shows 1. With a single image the index
                // text is never updated.
                if (urls.size() > 1)
                    banner_num.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        banner.isAutoLoop(true);
        banner.setScrollBarFadeDuration(2000);
        // start() runs last, after the adapter, orientation, listener and looping are configured.
        banner.start();
    }
}
