/*
 * Shows a screen where the user picks an ECG package from a horizontally paging card list and
 * starts a purchase for the person whose id arrives in the "userid" intent extra. initView sets up
 * the list and listeners, then initData loads the packages and the bought and remaining counts.
 * Scroll callbacks shrink and fade off-centre cards, and they copy the first visible package's
 * details into the text fields and into packageSn. The buy button then fetches a price for that
 * packageSn and userId and opens a purchase popup. A second button opens the purchase-record
 * screen for the same person.
 */
package com.sytevio.yydj.ui.ecg;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.EcgPackage;
import com.sytevio.yydj.http.model.EcgPackageAll;
import com.sytevio.yydj.http.model.EcgPackagePrice;
import com.sytevio.yydj.ui.adapter.AdapterXinDianBuy;
import com.sytevio.yydj.ui.popup.BuyXinDianTaoCanPopup;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.StatusBarUtil;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class XinDianBuyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_my_bar)
    View view_my_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_buy_jilu_num)
    TextView tv_buy_jilu_num;
    @BindView(R.id.tv_shegnyu_num)
    TextView tv_shegnyu_num;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.ll_goumai_jilu)
    LinearLayout ll_goumai_jilu;
    private BasePopupView popup;
    private static final float SELECTED_SCALE = 0.80f; // 两侧页面最小缩放
    private static final float ALPHA_DECAY = 0.5f; // 两侧透明度
    private static final float FULL_SCALE = 1f;   // 居中页面的大小
    private static final float FULL_ALPHA = 1f; // 居中页面透明度
    private AdapterXinDianBuy adapter;
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * Adapter position of the first visible card, recomputed on each scroll callback; it picks
     * which package's details are shown.
     */
    private int currentPosition = 0;
    /**
     * This same list instance is handed to the adapter and refilled in place on every response.
     */
    private List<EcgPackage> packageList = new ArrayList<>();
    /**
     * Set only by showPackageInfo, so it stays null until that has run; fetchAmountInfo builds its
     * request path from it.
     */
    private String packageSn;//产品编码
    private String userId;//心电受检人id


    @Override
    public int getLayoutId() {
        return R.layout.activity_xindian_buy;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userid");
        }
        // Sizes the spacer view to the status bar height, so the content sits below the bar that
        // ImmersionBar makes immersive.
        view_my_bar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this)));
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        adapter = new AdapterXinDianBuy();
        layoutManager = new WrapContentLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper makes a fling settle on a single card rather than stopping part-way
        // between two.
        PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        initListener();
        initData();
    }

    private void initData() {
        // Both userId and the response's package list go straight into the view; the counts are
        // shown as given by the server.
        EasyHttp.get("/autha/ecg_order/ecgPackageList/" + userId)
                .execute(new SimpleCallBack<EcgPackageAll>() {
                    @Override
                    public void onSuccess(EcgPackageAll model) {
                        // Clearing and refilling, rather than replacing the field, keeps
                        // packageList as the one list read by showPackageInfo.
                        packageList.clear();
                        packageList.addAll(model.getPackageList());
                        adapter.setNewInstance(packageList);

                        // Prefixing "" turns the number into a string; TextView.setText with an
                        // int would look it up as a string resource id instead.
                        tv_shegnyu_num.setText("" + model.getLeavePackageNum());
                        tv_buy_jilu_num.setText("" + model.getBuyCountNum());
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils2.showShort("请求失败");

                    }
                });
    }

    private void initListener() {
        // 给中间view设置透明度和大小
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Index of the leftmost child that is at least partly visible; with the snap
                // helper this is the card the list has settled on.
                currentPosition = layoutManager.findFirstVisibleItemPosition();
                for (int j = 0, len = recyclerView.getChildCount(); j < len; j++) {
                    View v = recyclerView.getChildAt(j);
                    //设置缩放效果
                    float rate = Math.min(1.0f, Math.abs(v.getLeft() - recyclerView.getPaddingStart()) * 1.0f / v.getWidth());
                    // Interpolates from full size down to SELECTED_SCALE: rate 0.5 gives 1 - 0.2 ×
                    // 0.5 = 0.9. Only the vertical scale changes, so the cards keep their width
                    // and spacing.
                    float scale = FULL_SCALE - (FULL_SCALE - SELECTED_SCALE) * rate;
                    v.setScaleY(scale);
                    //设置透明度渐变
                    float alpha = FULL_ALPHA - ALPHA_DECAY * rate;
                    v.setAlpha(alpha);
                    showPackageInfo(currentPosition);
                }
            }
        });

        tv_buy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The price lookup uses whichever packageSn the last scroll callback stored.
                fetchAmountInfo();
            }
        });
        ll_goumai_jilu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(XinDianBuyActivity.this, BuyXinDianRecordActivity.class);
                // Passes the person id under the same "userid" key that this screen reads in
                // initView.
                intent.putExtra("userid", userId);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the price details for the selected package and person, and on success shows them in
     * a BuyXinDianTaoCanPopup; a failure only shows a toast.
     */
    private void fetchAmountInfo() {
        EasyHttp.get("/autha/ecg_order/getEcgAmountInfo/" + packageSn + "/" + userId)
                .execute(new SimpleCallBack<EcgPackagePrice>() {
                    @Override
                    public void onSuccess(EcgPackagePrice model) {
                        BuyXinDianTaoCanPopup buyXinDianTaoCanPopup = new BuyXinDianTaoCanPopup(XinDianBuyActivity.this, model, packageSn, userId, new BuyXinDianTaoCanPopup.ConfirmListener() {
                            @Override
                            public void onConfirm(String contentStr) {
                                // The popup field is read when the user confirms, not when the
                                // listener is made, so it refers to the popup that is assigned and
                                // shown just below.
                                popup.dismiss();

                            }
                        });
                        // A new popup is built on every successful lookup and stored in popup,
                        // replacing any earlier one. Back press and touches outside also dismiss
                        // it.
                        popup = new XPopup.Builder(XinDianBuyActivity.this)
                                .dismissOnBackPressed(true)
                                .hasNavigationBar(false)
                                .isDestroyOnDismiss(false)
                                .dismissOnTouchOutside(true)
                                .autoDismiss(true)
                                .moveUpToKeyboard(true)
                                .asCustom(buyXinDianTaoCanPopup)
                                .show();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils2.showShort("请求失败");

                    }
                });
    }

    private void showPackageInfo(int currentPosition) {
        // The size check skips positions beyond the loaded list, for example scroll callbacks
        // before data arrives; the labels then keep their previous text.
        if (packageList.size() > currentPosition) {
            tv_1.setText(packageList.get(currentPosition).getPackageName());
            tv_2.setText("" + packageList.get(currentPosition).getPackageAmount());
            tv_3.setText("可使用" + packageList.get(currentPosition).getUsesNum() + "次");
            tv_4.setText("念币最高可抵扣￥" + packageList.get(currentPosition).getAnnuity());
            // This is the only place packageSn is set, which ties the buy request to the package
            // whose details are on screen.
            packageSn = packageList.get(currentPosition).getPackageSn();
        }


    }
}
