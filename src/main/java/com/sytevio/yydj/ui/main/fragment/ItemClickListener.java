package com.sytevio.yydj.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.view.CircleImageView;
import com.jaydenxiao.common.commonwidget.e_2;
import com.jaydenxiao.common.recyclerbase.BaseNormalRVAdapter;

/**
 * Only the currently selected entry opens a menu. A tap at any other position shows a prompt and
 * returns.
 */
class ItemClickListener implements BaseNormalRVAdapter.e_2<TitleUserBean> {
    final FragmentHealth fragment;
    final LinearLayoutManager layoutManager;

    ItemClickListener(FragmentHealth fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void a(View view, int position, TitleUserBean bean) {
        if (FragmentHealth.getSelectedPosition(fragment) != position) {
            fragment.showToast("选中后长按");
            return;
        }
        // Position 0 is the user's own entry and gets a separate menu layout
        e_2 popup;
        // Position 0 uses the self layout and initializer. Every other position gets the
        // remove/edit/top menu with its bean and position.
        if (position == 0) {
            popup = (e_2) e_2.I0().f0(fragment.getContext()).Z(R.layout.layout_health_pop_menu_self)
                    .X(R.style.RightTop2PopAnim).L0(new SelfPopupMenuInitializer(this)).l0(true).p();
        } else {
            popup = (e_2) e_2.I0().f0(fragment.getContext()).Z(R.layout.layout_health_menu)
                    .X(R.style.RightTop2PopAnim).L0(new PopupMenuInitializer(this, bean, position)).l0(true).p();
        }
        // Anchors on the selected row's title_img. findViewByPosition returns null for rows not
        // laid out, but this row has just been clicked and equals the selected position.
        popup.E0((CircleImageView) layoutManager.findViewByPosition(FragmentHealth.getSelectedPosition(fragment))
                .findViewById(R.id.title_img), 2, 0);
    }
}
