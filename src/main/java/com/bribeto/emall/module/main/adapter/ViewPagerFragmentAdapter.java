/*
 * Serves a fixed set of fragments and tab titles to a ViewPager: the count and the pages come from
 * the fragment list, and each title from the same index of the titles array.
 */
package com.bribeto.emall.module.main.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Held per instance. Each constructor call sets the titles for that adapter only.
     */
    private String[] titles;
    private ArrayList<Fragment> fragments;

    /**
     * Both are stored as given; titles needs at least as many entries as fragments, since
     * getPageTitle is asked for every position below getCount.
     */
    public ViewPagerFragmentAdapter(@NonNull FragmentManager fm, Context context, String[] groupTitles, ArrayList<Fragment> currFragments) {
        super(fm);
        titles = groupTitles;
        fragments = currFragments;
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
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as unchanged makes notifyDataSetChanged keep the pages already
        // created instead of replacing them.
        return POSITION_UNCHANGED;
    }
}
