/*
 * Serves a fixed list of fragments and titles to a ViewPager by position. The titles come from
 * setTitles, which must be called before the pager asks for a page title.
 */
package com.bribeto.emall.module.order.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderFragmentAdapter extends FragmentPagerAdapter{

    private List<String> titles;
    private List<Fragment> fragments;

    public OrderFragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm, 0);
        this.fragments = fragments;
    }
    public void setTitles(List<String> titles){
        this.titles = titles ;
    }

    @Override
    public int getCount() {
        // The count follows the list passed in, so that list must not change without the adapter
        // being notified.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public String getPageTitle(int position) {
        // The titles list must be set and be at least as long as the fragments list, otherwise
        // this lookup fails.
        return titles.get(position);
    }
}
