package com.sytevio.yydj.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.TitleUserBean;

import java.util.List;

/**
 * The row of people at the top of the home and health tabs (the user first, then the people they
 * care for): avatar and name, the selected one highlighted.
 */
public class AdapterHomePeopleTabs extends BaseQuickAdapter<TitleUserBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public AdapterHomePeopleTabs(List<TitleUserBean> data) {
        super(R.layout.item_home_people_tab, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TitleUserBean item) {
        boolean selected = getItemPosition(item) == selectedPosition;
        String name = !TextUtils.isEmpty(item.getSalName()) ? item.getSalName() : item.getNikeName();
        TextView nameView = holder.getView(R.id.tv_name);
        nameView.setText(name);
        nameView.setTextColor(getContext().getResources().getColor(selected ? R.color.color_1D7DEE : R.color.black));
        nameView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        ImageView avatar = holder.getView(R.id.iv_head);
        avatar.setAlpha(selected ? 1f : 0.6f);
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.mipmap.comm_user_icon)
                .error(R.mipmap.comm_user_icon).into(avatar);
    }
}
