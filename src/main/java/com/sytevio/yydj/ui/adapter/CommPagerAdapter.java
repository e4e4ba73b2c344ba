/*
 * Feeds a fixed list of fragments to a ViewPager and takes each page title from a parallel array
 * by the same position. The page count comes only from the fragment list, so the titles array
 * needs at least as many entries as there are fragments.
 */
package com.sytevio.yydj.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private final String[] titles;


    /**
     * The behavior flag goes straight to FragmentStatePagerAdapter; both the list and the array
     * are kept by reference.
     */
    public CommPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments, String[] titles) {
        super(fm, behavior);

        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
