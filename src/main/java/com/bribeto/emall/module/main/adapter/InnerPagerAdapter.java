/*
 * Feeds a fixed list of prepared fragments and matching titles to a view pager that keeps fragment
 * state. getItemPosition answers POSITION_NONE for every page, so notifyDataSetChanged makes the
 * pager rebuild all pages. destroyItem does not call the base class.
 */
package com.bribeto.emall.module.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class InnerPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces this list with the caller's list, which is kept by reference.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report page visibility through
        // setUserVisibleHint rather than by limiting lifecycle state.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title array gives an empty title for every page; otherwise the array
        // needs an entry for each page position.
        if (null == titles || titles.length <= 0) {
            return "";
        } else {
            return titles[position];
        }
    }
}
