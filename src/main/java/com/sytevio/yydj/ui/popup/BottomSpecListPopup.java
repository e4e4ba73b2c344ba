/*
 * Bottom sheet for choosing a goods spec and a quantity. onCreate binds the views and shows the
 * monthly limit line when saleWay is 1. showSpec then fills price, annuity, stock and image for
 * selectedIndex and resets the quantity to 1. renderSpecs builds one tag per spec and highlights
 * the selected one. Tapping a tag changes selectedIndex and repeats both steps. Plus and minus
 * edit the quantity held only as text in tvBuyNum, and confirm passes the chosen spec and quantity
 * to the listener.
 */
package com.sytevio.yydj.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.GoodsInfoModel;
import com.sytevio.yydj.http.model.GoodsSpecModel;
import com.sytevio.yydj.view.CircleImageView;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class BottomSpecListPopup extends BottomPopupView {
    private GoodsInfoModel goods;
    private List<GoodsSpecModel> specList;
    /**
     * Index into specList of the spec currently shown, starting at the first entry.
     */
    private int selectedIndex = 0;

    private TextView tvPrice;
    private TextView tvYuan;
    private TextView tvOriginalPrice;
    private TextView tvCount;
    private TextView tvPlus;
    private TextView tvAnnuity;
    private TextView tvNianbi;
    /**
     * Holds the quantity as text. Plus, minus and confirm read it back with Integer.parseInt.
     */
    private TextView tvBuyNum;
    private TextView tvExchange;
    private TextView tvLimit;

    private ImageView ivClose;
    private ImageView ivPlus;
    private ImageView ivMinus;
    private CircleImageView ivImage;

    private FlowLayout flowLayout;
    private OnSpecSelectedListener listener;

    public BottomSpecListPopup(@NonNull Context context, GoodsInfoModel goods, OnSpecSelectedListener listener) {
        super(context);
        // goods must be non-null. Its spec list may be null, and showSpec handles that case by
        // dismissing.
        this.specList = goods.getSpecList();
        this.goods = goods;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_bottom_spec_list;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this::onCloseClick);

        ivImage = findViewById(R.id.image);

        tvAnnuity = findViewById(R.id.tv_annuity);
        tvNianbi = findViewById(R.id.tv_nianbi);
        tvPlus = findViewById(R.id.tv_plus);
        tvPrice = findViewById(R.id.tv_price);
        tvYuan = findViewById(R.id.tv_yuan);
        tvOriginalPrice = findViewById(R.id.tv_original_price);
        tvCount = findViewById(R.id.tv_count);

        // setFlags replaces all the paint's flags with strike-through alone, rather than adding
        // strike-through to the existing flags.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        flowLayout = findViewById(R.id.flow_layout);

        tvLimit = findViewById(R.id.tv_xiandui);
        // saleWay 1 shows the monthly limit line, and any other value hides it.
        tvLimit.setVisibility(goods.getSaleWay() == 1 ? View.VISIBLE : View.GONE);
        if(goods.getSaleWay() == 1){
            tvLimit.setText("每人每月限兑" + goods.getLimitMonthMax() + "件");
        }

        tvExchange = findViewById(R.id.tv_duihuan);
        ivPlus = findViewById(R.id.iv_jia);
        ivMinus = findViewById(R.id.iv_jian);
        tvBuyNum = findViewById(R.id.tv_buy_num);

        ivPlus.setOnClickListener(this::onIncreaseClick);
        ivMinus.setOnClickListener(this::onDecreaseClick);
        tvExchange.setOnClickListener(this::onConfirmClick);

        // showSpec runs before renderSpecs. With a null or empty list, showSpec shows a toast and
        // calls dismiss(), and renderSpecs then adds no tags.
        showSpec(this.selectedIndex);

        renderSpecs();

    }

    private void onSpecTagClick(View view) {
        // The tag holds the boxed index set in renderSpecs.
        this.selectedIndex = (int) view.getTag();
        showSpec(this.selectedIndex);
        renderSpecs();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onIncreaseClick(View view) {
        // When saleWay is 1, the quantity is capped by limitDayMax, and it is always capped by the
        // spec's stock. Example: with stock 3 and limit 2, plus stops at 2.
        int intBuyNum = Integer.parseInt(tvBuyNum.getText().toString());
        if (goods.getSaleWay() == 1) {
            if (intBuyNum >= goods.getLimitDayMax()) {
                ToastUtils2.showLong("已达到可购买上限，不能再多啦~");
                return;
            }
        }
        // With a stock of 0, the starting quantity of 1 already meets this check, so plus only
        // shows the toast.
        if (intBuyNum >= specList.get(this.selectedIndex).getCount()) {
            ToastUtils2.showLong("已达到可购买上限，不能再多啦~");
            return;
        }
        intBuyNum += 1;
        tvBuyNum.setText("" + intBuyNum);
    }

    private void onDecreaseClick(View view) {
        int intBuyNum = Integer.parseInt(tvBuyNum.getText().toString());
        // The lower bound is 1, so minus at 1 only shows a toast.
        if (intBuyNum <= 1) {
            ToastUtils2.showLong("最少购买1件哦~");
            return;
        }
        intBuyNum -= 1;
        tvBuyNum.setText("" + intBuyNum);
    }

    private void onConfirmClick(View view) {
        // With no listener, the confirm button neither reports the choice nor calls dismiss().
        if (listener != null) {
            int intBuyNum = Integer.parseInt(tvBuyNum.getText().toString());
            // The listener is called before dismiss(), the reverse of the other popups.
            listener.onSpecConfirm(specList.get(selectedIndex), intBuyNum);
            dismiss();
        }
    }


    @SuppressLint("SetTextI18n")
    private void showSpec(int selectedIndex) {
        if (specList == null || specList.isEmpty()) {
            ToastUtils2.showLong("规格列表为空");
            dismiss();
            return;
        }
        // selectedIndex is either 0 or an index taken from a rendered tag.
        GoodsSpecModel spec = specList.get(selectedIndex);
        // Each price part shows only when it is positive, and "+" shows only when both are.
        // Example: annuity 0 and price 9.9 shows just the price and "元".
        tvAnnuity.setVisibility(spec.getAnnuity() > 0 ? View.VISIBLE : View.GONE);
        tvNianbi.setVisibility(spec.getAnnuity() > 0 ? View.VISIBLE : View.GONE);
        tvPrice.setVisibility(spec.getPrice() > 0.0 ? View.VISIBLE : View.GONE);
        tvYuan.setVisibility(spec.getPrice() > 0.0 ? View.VISIBLE : View.GONE);
        tvPlus.setVisibility((spec.getAnnuity() > 0 && spec.getPrice() > 0.0) ? View.VISIBLE : View.GONE);


        tvPrice.setText("" + spec.getPrice());
        tvAnnuity.setText("" + spec.getAnnuity());
        tvOriginalPrice.setText(spec.getOriginalPrice() + "元");
        tvCount.setText("库存：" + spec.getCount());
        // Switching spec resets the quantity to 1, so a count chosen for one spec does not carry
        // over to another.
        tvBuyNum.setText("1");
        Glide.with(getContext()).load(spec.getCoverUrl()).placeholder(R.mipmap.comm_user_icon).into(ivImage);
    }

    public void renderSpecs() {
        // The tags are rebuilt from scratch each time, so only the current selectedIndex gets the
        // selected style.
        flowLayout.removeAllViews();
        if (specList == null) {
            return;
        }
        for (int i = 0; i < specList.size(); i++) {
            CheckedTextView checkedTextView = new CheckedTextView(getContext());
            checkedTextView.setText(specList.get(i).getSpecName());
            checkedTextView.setTextSize(14);
            checkedTextView.setMaxLines(1);
            checkedTextView.setEllipsize(TextUtils.TruncateAt.END);
            checkedTextView.setTextColor(selectedIndex == i ? Color.parseColor("#FF1D7DEE") : Color.BLACK);
            checkedTextView.getPaint().setFakeBoldText(selectedIndex == i);

            checkedTextView.setBackgroundResource(selectedIndex == i ? R.drawable.round_1d7dee_1a1d7dee : R.drawable.bg_f9f9f9_8dp);
            // Each tag gets 8dp of right and bottom margin as spacing between tags.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(getContext(), 8), DensityUtils.dp2px(getContext(), 8));
            checkedTextView.setLayoutParams(layoutParams);
            checkedTextView.setPadding(
                    DensityUtils.dp2px(getContext(), 16),
                    DensityUtils.dp2px(getContext(), 12),
                    DensityUtils.dp2px(getContext(), 16),
                    DensityUtils.dp2px(getContext(), 12));

            // The tag stores the index that onSpecTagClick reads back.
            checkedTextView.setTag(i);
            checkedTextView.setOnClickListener(this::onSpecTagClick);
            flowLayout.addView(checkedTextView);
        }
    }

    public interface OnSpecSelectedListener {
        /**
         * num is the quantity shown in tvBuyNum when confirm is tapped, and it is at least 1.
         */
        void onSpecConfirm(GoodsSpecModel goodsSpecModel, int num);
    }
}
