/*
 * Binds one mall goods record to a reused list item view. It sizes the cover box from the screen
 * width, loads the cover image, and shows or hides the location, daily-limit, stock, annuity,
 * price and exchange-button views from the record's fields. BaseQuickAdapter recycles holders, so
 * every visibility check sets both the shown and the hidden case, and no state carries over from
 * the item a holder showed before. Implementing LoadMoreModule lets the list attach the library's
 * load-more footer to this adapter.
 */
package com.sytevio.yydj.ui.mall;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.GoodsInfoModel;
import com.jaydenxiao.common.commonutils.NumberUtils;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;

import java.util.List;

public class MallGoodsAdapter extends BaseQuickAdapter<GoodsInfoModel, BaseViewHolder> implements LoadMoreModule {
    public MallGoodsAdapter(@Nullable List<GoodsInfoModel> data) {
        // The base class inflates item_mall_goods for each new holder, and convert then fills it
        // per position.
        super(R.layout.item_mall_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsInfoModel goodsInfoModel) {
        RelativeLayout view = holder.getView(R.id.rl_goods_img);
        // Image height: half of (screen width - 40dp), scaled by 168/168
        int heightImg = (int) (Double.parseDouble(NumberUtils.divide(NumberUtils.divide("" + (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(40f)), "2"), NumberUtils.divide("168", "168"))));
        // The cast assumes rl_goods_img sits directly inside a LinearLayout; setLayoutParams is
        // needed so the changed height triggers a relayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = heightImg;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);

        String imgUrl = goodsInfoModel.getCoverUrl();
        Glide.with(getContext())
                .asBitmap()
                .load(imgUrl)
                .placeholder(R.drawable.login_im_bg_serious)
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(200, 200))
                .into((ImageView) holder.getView(R.id.iv_goods_img));
        holder.setText(R.id.tv_goods_name, goodsInfoModel.getGoodsName());

        // areaTitle2 wins over areaTitle1. If neither passes EmptyUtils.isEmptyText, loc is "" and the same check
        // then hides ll_loc.
        String loc = !EmptyUtils.isEmptyText(goodsInfoModel.getAreaTitle2()) ? goodsInfoModel.getAreaTitle2() : (!EmptyUtils.isEmptyText(goodsInfoModel.getAreaTitle1()) ? goodsInfoModel.getAreaTitle1() : "");
        holder.setGone(R.id.ll_loc, EmptyUtils.isEmptyText(loc));
        holder.setText(R.id.tv_loc, loc);

        // Only saleWay 1 shows the daily-limit row; for example, limitDayMax 5 gives "每日限量5份".
        if (goodsInfoModel.getSaleWay() == 1) {
            holder.setGone(R.id.ll_type, false);
            holder.setText(R.id.tv_num, "每日限量" + goodsInfoModel.getLimitDayMax() + "份");
        } else {
            holder.setGone(R.id.ll_type, true);
        }

        // Any count below 10, zero and negatives included, shows iv_type1.
        if (goodsInfoModel.getCount() < 10) {
            holder.setGone(R.id.iv_type1, false);
        } else holder.setGone(R.id.iv_type1, true);

        // The annuity amount and its label are always hidden together, whenever annuity is zero or
        // negative.
        if (goodsInfoModel.getAnnuity() <= 0) holder.setGone(R.id.tv_nianbi_num, true);
        else holder.setGone(R.id.tv_nianbi_num, false);

        if (goodsInfoModel.getAnnuity() <= 0) holder.setGone(R.id.tv_nianbi, true);
        else holder.setGone(R.id.tv_nianbi, false);

        holder.setText(R.id.tv_nianbi_num, goodsInfoModel.getAnnuity() + "");

        // The plus sign appears only when both a positive annuity and a positive price are shown,
        // so it joins the two parts of a mixed price.
        if (goodsInfoModel.getAnnuity() <= 0 || !(goodsInfoModel.getPrice() > 0))
            holder.setGone(R.id.tv_plus, true);
        else holder.setGone(R.id.tv_plus, false);

        // "!(price > 0)" hides the cash price and its word for a zero or negative price, which
        // leaves an annuity-only item.
        if (!(goodsInfoModel.getPrice() > 0)) holder.setGone(R.id.tv_rmb, true);
        else holder.setGone(R.id.tv_rmb, false);

        if (!(goodsInfoModel.getPrice() > 0)) holder.setGone(R.id.tv_rmb_word, true);
        else holder.setGone(R.id.tv_rmb_word, false);

        holder.setText(R.id.tv_rmb, goodsInfoModel.getPrice() + "");

        TextView tvYuanJia = holder.getView(R.id.tv_yuan_jia);
        tvYuanJia.setText(goodsInfoModel.getOriginalPrice() + "元");
        // setFlags replaces all paint flags, anti-aliasing included, so the next line turns
        // anti-aliasing back on after the original price is struck through.
        tvYuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvYuanJia.getPaint().setAntiAlias(true);

        // The exchanged count adds real and virtual sales; for example, 12 sold plus 30 virtual
        // shows "已兑42".
        holder.setText(R.id.tv_duihuan_num, "已兑" + (goodsInfoModel.getSaleNum() + goodsInfoModel.getSaleVirtualNum()));
        // Only a count of exactly zero marks the item as sold out; a negative count still shows
        // the active exchange button.
        if (goodsInfoModel.getCount() != 0) {
            holder.setText(R.id.tv_go, "去兑换");
            holder.setBackgroundResource(R.id.tv_go, R.drawable.round_1d7dee);
        } else {
            holder.setText(R.id.tv_go, "已兑完");
            holder.setBackgroundResource(R.id.tv_go, R.drawable.round_9ba5af);
        }
    }
}
