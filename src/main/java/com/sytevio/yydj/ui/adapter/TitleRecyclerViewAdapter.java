/*
 * Draws a list of TitleUserBean entries, each as an avatar, a name label, an unbind badge and an
 * indicator, with one entry marked as selected. The host sets selectedPosition through
 * setSelectedPosition, which rebinds every row. The newly selected row then gets a border, white
 * text, scale-up animations and a visible indicator, while the other rows get the plain style and
 * the scale_no animation. Avatars load through Glide and show a default user icon until the image
 * arrives.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.view.CircleImageView;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.recyclerbase.BaseNormalRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

import java.util.List;

public class TitleRecyclerViewAdapter extends BaseNormalRVAdapter<TitleUserBean> {

    /**
     * -1 matches no adapter position, so no row is drawn as selected until a position is set.
     */
    public int selectedPosition = -1;

    private int tempPosition;

    public void setSelectedPosition(int selectedPosition) {

        this.selectedPosition = selectedPosition;

        // A full rebind is needed because both the previously selected row and the newly selected
        // row change style.
        notifyDataSetChanged();

    }

    @Override
    public com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader getImageLoader() {
        return new com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).placeholder(R.mipmap.comm_user_icon).into(imageView);
            }
        };
    }

    public TitleRecyclerViewAdapter(Context context, List<TitleUserBean> list, int... layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final TitleUserBean model) {
        holder.setText(R.id.title_relation, model.getSalName());
        holder.setImageUrl(R.id.title_img, model.getAvatar());

        View viewTouShou = holder.getView(R.id.title_tuo_shou);
        View viewUnBind = holder.getView(R.id.title_un_bind);
        View viewIndicator = holder.getView(R.id.title_indicator);
        CircleImageView headerView = (CircleImageView) holder.getView(R.id.title_img);
        TextView textView = (TextView) holder.getView(R.id.title_relation);

        // The badge shows only when watchim equals the string "0"; INVISIBLE rather than GONE
        // keeps its space, so the row layout does not shift.
        viewUnBind.setTag(model.getWatchim());
        if (viewUnBind.getTag().equals("0")) {
            viewUnBind.setVisibility(View.VISIBLE);
        } else {
            viewUnBind.setVisibility(View.INVISIBLE);
        }
        if (selectedPosition == position) {//选中状态
            headerView.setBorderWidth(DensityUtils.dp2px(mContext, 3.0f));
            headerView.setBorderColor(Color.parseColor("#62C6E8"));
            textView.setTextColor(Color.parseColor("#ffffff"));

            Animation animation_icon = AnimationUtils.loadAnimation(mContext, R.anim.scale_up);
            animation_icon.setFillAfter(true);//动画结束后保持最终状态
            headerView.setAnimation(animation_icon);

            // Both copies scale from 1.0 to 1.2 around the view's centre over 300 ms and keep the
            // end size, so a label 50 px wide ends 60 px wide, growing 5 px on each side; the
            // badge and the label each get their own instance.
            ScaleAnimation mShowScaleAnimation = new ScaleAnimation(
                    1.0f, 1.2f, 1.0f, 1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mShowScaleAnimation.setDuration(300);
            mShowScaleAnimation.setFillAfter(true);
            ScaleAnimation mShowScaleAnimation1 = new ScaleAnimation(
                    1.0f, 1.2f, 1.0f, 1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mShowScaleAnimation1.setDuration(300);
            mShowScaleAnimation1.setFillAfter(true);

            if (viewUnBind.getVisibility() == View.VISIBLE) {
                viewUnBind.setAnimation(mShowScaleAnimation1);
            }
            textView.setAnimation(mShowScaleAnimation);
            viewIndicator.setVisibility(View.VISIBLE);
        } else {//未选中状态
            headerView.setBorderWidth(0);
            headerView.setBorderColor(0);
            textView.setTextColor(Color.parseColor("#FFF0F0F0"));

            // In this branch a single scale_no animation object is set on the header, the badge
            // and the label alike.
            Animation animation_icon = AnimationUtils.loadAnimation(mContext, R.anim.scale_no);
            animation_icon.setFillAfter(true);//动画结束后保持最终状态
            headerView.setAnimation(animation_icon);
            if (viewUnBind.getVisibility() == View.VISIBLE) {
                viewUnBind.setAnimation(animation_icon);
            }
            textView.setAnimation(animation_icon);
            viewIndicator.setVisibility(View.INVISIBLE);
        }

    }
}
