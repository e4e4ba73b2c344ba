/*
 * Reacts to a press on a relation row in the health screen by showing a popup menu anchored to
 * that row's avatar. The row must already be selected in the fragment. The menu layout and its
 * view callback depend on whether the row is the user's own entry at position 0 or another
 * relation.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.view.CircleImageView;
import com.jaydenxiao.common.commonwidget.PopupMenu;
import com.jaydenxiao.common.recyclerbase.BaseNormalRVAdapter;

class ItemClickListener implements BaseNormalRVAdapter.OnItemScrollListener<TitleUserBean> {
    final FragmentHealth fragment;
    final LinearLayoutManager layoutManager;

    ItemClickListener(FragmentHealth fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onItemScroll(View view, int position, TitleUserBean bean) {
        // Only the selected row opens a menu; pressing any other row shows a toast and does
        // nothing else, so the row must be selected first.
        if (FragmentHealth.getSelectedPosition(fragment) != position) {
            fragment.showToast("选中后长按");
            return;
        }
        // Position 0 is the user's own entry and gets a separate menu layout
        PopupMenu popup;
        if (position == 0) {
            popup = PopupMenu.create().setContext(fragment.getContext()).setContentView(R.layout.layout_health_pop_menu_self)
                    .setAnimationStyle(R.style.RightTop2PopAnim).setOnViewListener(new PopupViewCallback(this)).setFocusAndOutsideEnable(true).apply();
        } else {
            popup = PopupMenu.create().setContext(fragment.getContext()).setContentView(R.layout.layout_health_menu)
                    .setAnimationStyle(R.style.RightTop2PopAnim).setOnViewListener(new PopupMenuInitializer(this, bean, position)).setFocusAndOutsideEnable(true).apply();
        }
        // The anchor is found from the selected position, which the check above makes equal to
        // position, and its avatar view is cast to CircleImageView.
        popup.showAtAnchorView((CircleImageView) layoutManager.findViewByPosition(FragmentHealth.getSelectedPosition(fragment))
                .findViewById(R.id.title_img), 2, 0);
    }
}
