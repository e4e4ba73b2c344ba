/*
 * Pages through a fixed list of prebuilt Views in a ViewPager, using each View itself as the page
 * key. It also remembers the page the pager last marked as primary, so callers can ask whether
 * that page's nestedScrollView is scrolled to its top.
 */
package com.sytevio.yydj.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import com.sytevio.yydj.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private View currentView;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    public View getCurrentView() {
        return currentView;
    }

    public boolean isScrolledToTop() {
        // Returns false before the pager has set a primary page, and also when that page has no
        // nestedScrollView.
        if (currentView == null) {
            return false;
        }
        // 查找当前页面中的 NestedScrollView
        NestedScrollView nestedScrollView = currentView.findViewById(R.id.nestedScrollView);
        if (nestedScrollView != null) {
            return !nestedScrollView.canScrollVertically(-1); // 检查是否滚动到顶部
        }

        return false;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The same View object is added here and removed later, so a list entry must not already
        // have another parent when its page is created.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager calls this with the object returned by instantiateItem, which here is the page
        // View itself.
        currentView = (View) object;
    }
}
