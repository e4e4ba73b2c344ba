/*
 * Fills a relation row's popup once it is inflated: it draws the popup's arrow and gives the
 * remove, edit and top entries their click listeners. Each listener keeps this object and reads
 * from it the row's bean, its adapter position and, through listener, the owning fragment.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.TitleUserBean;
import com.jaydenxiao.common.commonwidget.PopupMenu;
import com.jaydenxiao.common.commonwidget.ArrowDrawable;

class PopupMenuInitializer implements PopupMenu.OnViewListener {
    final ItemClickListener listener;
    final TitleUserBean bean;
    final int position;

    PopupMenuInitializer(ItemClickListener listener, TitleUserBean bean, int position) {
        this.listener = listener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void initViews(View contentView, PopupMenu popupWindow) {
        // The arrow view takes its shape from an ArrowDrawable set as its background, filled with
        // an opaque light grey.
        contentView.findViewById(R.id.v_arrow).setBackground(new ArrowDrawable(12, Color.parseColor("#FFF0F0F0")));

        // Each listener gets this popup instance so it can call dismiss() on it before its own action.
        TextView removeTv = contentView.findViewById(R.id.pop_remove);
        removeTv.setOnClickListener(new RemoveClickListener(this, popupWindow));
        TextView editTv = contentView.findViewById(R.id.pop_edit);
        editTv.setOnClickListener(new EditClickListener(this, popupWindow));
        TextView topTv = contentView.findViewById(R.id.pop_top);
        topTv.setOnClickListener(new TopClickListener(this, popupWindow));
    }
}
