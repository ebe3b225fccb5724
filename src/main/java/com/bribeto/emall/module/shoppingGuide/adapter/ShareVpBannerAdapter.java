/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment in list order, and
 * reports that page positions never change.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * <p>
 * 分享VpBanner-适配器
 * </p>
 */
public class ShareVpBannerAdapter extends FragmentPagerAdapter {

  /**
   * 碎片集合
   */
  private ArrayList<Fragment> fragments;

  @SuppressLint("WrongConstant")
  public ShareVpBannerAdapter(@NonNull FragmentManager fm, Context context, ArrayList<Fragment> fragments) {
    // 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, so off-screen fragments get setUserVisibleHint calls
    // rather than being held at the STARTED state.
    super(fm, 0);

    // The list is stored, not copied, so later changes the caller makes to it change the count and
    // the pages returned.
    this.fragments = fragments;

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
  public int getItemPosition(@NonNull Object object) {
    // POSITION_UNCHANGED tells the ViewPager to keep its existing pages when notifyDataSetChanged
    // is called, instead of removing or recreating them.
    return POSITION_UNCHANGED;
  }
}
