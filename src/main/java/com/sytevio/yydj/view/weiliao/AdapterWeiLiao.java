/*
 * Binds the rows of a voice-message chat list. Two item types map to a left-hand and a right-hand
 * row layout, and both fill in the same three fields: avatar, clip length and creation time.
 * Implementing UpFetchModule lets the list ask for older pages when it is scrolled to the top.
 */
package com.sytevio.yydj.view.weiliao;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.WeiLiaoModel;
import com.sytevio.yydj.view.CircleImageView;

import java.util.List;

public class AdapterWeiLiao extends BaseMultiItemQuickAdapter<WeiLiaoModel, BaseViewHolder> implements UpFetchModule {
    /**
     * The item type each WeiLiaoModel reports picks its layout: 0 is item_weiliao_left and 1 is
     * item_weiliao_right.
     */
    private static int left = 0, right = 1;


    public AdapterWeiLiao(List<WeiLiaoModel> data) {
        super(data);
        addItemType(left, R.layout.item_weiliao_left);
        addItemType(right, R.layout.item_weiliao_right);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeiLiaoModel item) {
        CircleImageView imageView=holder.getView(R.id.iv_head);
        Glide.with(getContext()).load(item.getYyMemberIdFormAvatar()).placeholder(R.mipmap.comm_user_icon).into(imageView);
        // A timeLong of 5 shows as 5 ''.
        holder.setText(R.id.tv_timeLong,item.getTimeLong()+" \'\'");
        holder.setText(R.id.tv_time,item.getCreateTime());
    }
}
