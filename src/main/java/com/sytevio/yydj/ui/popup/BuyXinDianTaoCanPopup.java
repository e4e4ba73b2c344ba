/*
 * Shows a bottom sheet for buying an ECG package, where the user chooses whether to offset part of
 * the price with an annuity amount and then creates the order. The constructor copies the package
 * amount and the available annuity. onCreate binds views and listeners, then refreshPrice derives
 * the largest usable annuity and the starting payType. applyPayType redraws the check icons, the
 * annuity field and the final price, and the text watcher clamps edits and recomputes the price.
 * Confirming posts the order and, on success, opens ChoosePayWayActivity with the order and the
 * displayed final price.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.EcgOrder;
import com.sytevio.yydj.http.model.EcgPackagePrice;
import com.sytevio.yydj.ui.ecg.ChoosePayWayActivity;
import com.jaydenxiao.common.commonutils.DecimalUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 购买心电套餐
 */

public class BuyXinDianTaoCanPopup extends BottomPopupView {


    /**
     * Called with an empty string once the order has been created and the payment screen started.
     */
    public interface ConfirmListener {
        void onConfirm(String price);
    }

    private EcgPackagePrice packagePrice;
    private ImageView closeIcon;
    private TextView priceText;
    private TextView okButton;
    private TextView finalPriceText;

    private TextView noYanglaoText;
    private TextView yesYanglaoText;
    private ImageView noYanglaoIcon;
    private ImageView yesYanglaoIcon;
    private EditText yanglaojinEdit;
    private ConfirmListener confirmListener;
    private double annuity;//享受养老金，0-不享受
    private double packageAmount;//套餐金额
    /**
     * Set by refreshPrice to the smaller of annuity and packageAmount, and zero until onCreate
     * runs refreshPrice.
     */
    private double maxAnnuity;  //如果不能免费 最大的养老金专区
    private String packageSn;
    private String memberId;
    /**
     * Also decides what the order sends as the annuity: "0" when 0, otherwise the field's current
     * text.
     */
    private int payType;  // 0-不享受养老金， 1-享受养老金


    /**
     * payType set here is replaced by refreshPrice when the view is created, so the initial choice
     * really comes from the annuity value.
     */
    public BuyXinDianTaoCanPopup(@NonNull Context context, EcgPackagePrice ecgPackagePrice, String packageSn, String memberId, ConfirmListener confirmListener) {
        super(context);
        payType = 0;
        this.packagePrice = ecgPackagePrice;
        this.packageSn = packageSn;
        this.memberId = memberId;
        this.confirmListener = confirmListener;
        packageAmount = ecgPackagePrice.getPackageAmount();
        annuity = ecgPackagePrice.getAnnuity();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy_xindian_taocan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        closeIcon = findViewById(R.id.iv_close);
        priceText = findViewById(R.id.tv_price);
        okButton = findViewById(R.id.tv_ok);
        finalPriceText = findViewById(R.id.tv_price_final);
        noYanglaoIcon = findViewById(R.id.iv_no_yanglao);
        noYanglaoText = findViewById(R.id.tv_no_yanglao);
        yesYanglaoIcon = findViewById(R.id.iv_yes_yanglao);
        yesYanglaoText = findViewById(R.id.tv_yes_yanglao);
        yanglaojinEdit = findViewById(R.id.et_yanglaojin);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        yesYanglaoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting the annuity option always refills the field with the maximum,
                // discarding any smaller amount the user typed.
                payType = 1;
                applyPayType();
            }
        });
        yesYanglaoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
                applyPayType();
            }
        });
        noYanglaoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing no annuity leaves the field's text in place; only the price reverts to
                // the full amount, and the order sends "0".
                payType = 0;
                applyPayType();
            }
        });
        noYanglaoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 0;
                applyPayType();
            }
        });
        okButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The annuity sent is "0" for payType 0, otherwise whatever the watcher last left
                // in the field, e.g. "30".
                EasyHttp.post("/autha/ecg_order/create/")
                        .upJson("annuity", payType==0?"0":yanglaojinEdit.getText().toString(),"packageSn", packageSn,"memberId", memberId)
                        .execute(new SimpleCallBack<EcgOrder>() {
                    @Override
                    public void onSuccess(EcgOrder ecgOrder) {
                        //下单成功后, 去支付
                        Intent intent = new Intent(getContext(), ChoosePayWayActivity.class);
                        intent.putExtra("ecgOrder", ecgOrder);
                        intent.putExtra("userId", memberId);
                        // Passes the price text as displayed, including the "￥" sign, not a
                        // numeric amount.
                        intent.putExtra("price", finalPriceText.getText().toString());
                        getContext().startActivity(intent);

                        if (confirmListener != null) {
                            confirmListener.onConfirm("");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only a toast is shown on failure; the popup stays open so the order can
                        // be tried again.
                        ToastUtils2.showLong(e.getMessage());
                    }
                });
            }
        });

        yanglaojinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that parseInt rejects, such as "1.5" or a number beyond int range, throws
                // and is caught below, leaving the displayed price unchanged.
                try {
                    if (EmptyUtils.isTextEmpty(s.toString())) {
                        //动态计算综合费用，用套餐加上养老金信息
                        if (payType == 1) {  //享受养老金
                            // An empty field counts as zero annuity, so with the annuity option on
                            // the final price shows the full package amount.
                            finalPriceText.setText("￥" + (packageAmount - 0.0d));
                        }
                        return;
                    }
                    //如果输入的数字大于养老金，那么就输入养老金最大数
                    if (Integer.parseInt(s.toString()) > maxAnnuity) {
                        // Clamping applies even when payType is 0. Example: maxAnnuity 30 and a
                        // typed "45" rewrite the field to "30"; that setText fires this watcher
                        // again, which takes the else branch and shows 100 − 30 for a package of
                        // 100.
                        yanglaojinEdit.setText((int)maxAnnuity + "");
                        yanglaojinEdit.setSelection(yanglaojinEdit.getText().length());
                    } else {
                        if (payType == 1) {
                            finalPriceText.setText("￥" + DecimalUtils.subtract("" + packageAmount, yanglaojinEdit.getText().toString()));
                        }
                    }
                } catch (Exception e) {
                    // 输入不是整数时忽略
                }
            }
        });
        // Runs last because refreshPrice and applyPayType write to the views and fire the watcher
        // installed above.
        refreshPrice();
    }

    /**
     * Example: packageAmount 100 and annuity 150 give maxAnnuity 100 and payType 1; annuity 30
     * gives maxAnnuity 30 and payType 1; annuity 0 gives maxAnnuity 0 and payType 0.
     */
    private void refreshPrice() {
        priceText.setText(packageAmount + "");
        finalPriceText.setText("￥" + packageAmount);
        if (annuity - packageAmount > 0) {  //可以免费
            maxAnnuity = packageAmount;
        } else {
            maxAnnuity = annuity;
        }
        if (annuity > 0) {  //享受养老金
            payType = 1;
        } else {
            payType = 0;
        }
        applyPayType();
    }

    private void applyPayType() {
        if (payType == 1) {  //使用养老金
            yesYanglaoIcon.setImageResource(R.mipmap.ic_check_buy_yellow);
            noYanglaoIcon.setImageResource(R.mipmap.ic_check_buy_gray);
            // The (int) cast drops any fraction, so a maximum of 30.5 fills in "30", and the
            // subtraction below uses that truncated text.
            yanglaojinEdit.setText((int)maxAnnuity+"");
            yanglaojinEdit.setSelection(yanglaojinEdit.getText().length());
            finalPriceText.setText("￥" + DecimalUtils.subtract("" + packageAmount, yanglaojinEdit.getText().toString()));
        } else {
            yesYanglaoIcon.setImageResource(R.mipmap.ic_check_buy_gray);
            noYanglaoIcon.setImageResource(R.mipmap.ic_check_buy_yellow);
            yanglaojinEdit.setSelection(yanglaojinEdit.getText().length());
            finalPriceText.setText("￥" + packageAmount);
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

}
