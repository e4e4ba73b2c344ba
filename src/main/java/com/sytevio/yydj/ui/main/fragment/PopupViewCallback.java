/*
 * Sets up the popup menu's content once PopupMenu supplies its view. It paints the v_arrow view
 * with a light-grey ArrowDrawable and wires the pop_edit text to a PopupEditClickListener. That
 * listener carries this callback and the popup window, so it can reach the fragment and dismiss
 * the popup.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.ArrowDrawable;
import com.jaydenxiao.common.commonwidget.PopupMenu;

class PopupViewCallback implements PopupMenu.OnViewListener {
    final ItemClickListener itemClickListener;

    PopupViewCallback(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void initViews(View contentView, PopupMenu popupWindow) {
        contentView.findViewById(R.id.v_arrow).setBackground(new ArrowDrawable(12, Color.parseColor("#FFF0F0F0")));
        TextView tvAdd = (TextView) contentView.findViewById(R.id.pop_edit);
        tvAdd.setOnClickListener(new PopupEditClickListener(this, popupWindow));
    }
}
