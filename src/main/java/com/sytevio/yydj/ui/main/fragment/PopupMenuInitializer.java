package com.sytevio.yydj.ui.main.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.TitleUserBean;
import com.jaydenxiao.common.commonwidget.e_2;
import com.jaydenxiao.common.commonwidget.l_2;

/**
 * Wires remove, edit and top for an entry other than position 0. bean and position are fixed when
 * the popup is built.
 */
class PopupMenuInitializer implements e_2.a_2 {
    final ItemClickListener listener;
    final TitleUserBean bean;
    final int position;

    PopupMenuInitializer(ItemClickListener listener, TitleUserBean bean, int position) {
        this.listener = listener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void a(View contentView, e_2 popupWindow) {
        contentView.findViewById(R.id.v_arrow).setBackground(new l_2(12, Color.parseColor("#FFF0F0F0")));

        // Each listener gets this popup instance so it can call y() on it before its own action.
        TextView removeTv = contentView.findViewById(R.id.pop_remove);
        removeTv.setOnClickListener(new RemoveClickListener(this, popupWindow));
        TextView editTv = contentView.findViewById(R.id.pop_edit);
        editTv.setOnClickListener(new EditClickListener(this, popupWindow));
        TextView topTv = contentView.findViewById(R.id.pop_top);
        topTv.setOnClickListener(new TopClickListener(this, popupWindow));
    }
}
