/*
 * Feeds a ViewPager with a fixed list of order fragments and with tab titles supplied separately
 * through setTitles.
 */
package com.bribeto.emall.module.lzMall.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // 0 is FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, the older lifecycle mode.
        super(fm, 0);
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public String getPageTitle(int position) {
        // setTitles must be called with at least as many titles as there are fragments before the
        // pager asks for titles.
        return titles.get(position);
    }
}
