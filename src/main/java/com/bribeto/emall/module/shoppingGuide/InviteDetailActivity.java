/*
 * Shows an invite-detail screen with three sliding tabs, each backed by a MyFriendFragment page in
 * a ViewPager. initViews sets the title and reads the user id from the intent. initData then
 * builds the tabs and pages, handing each fragment that user id and a per-tab flag string.
 */
package com.bribeto.emall.module.shoppingGuide;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.main.adapter.ViewPagerFragmentAdapter;
import com.bribeto.emall.module.shoppingGuide.fragment.MyFriendFragment;

import java.util.ArrayList;

public class InviteDetailActivity extends BaseActivity {
    /**
     * Replaced in initViews by the "user_id" intent extra; getStringExtra returns null when that
     * extra is absent.
     */
    private String userId = "";

    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerFragmentAdapter pagerAdapter;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void initViews() {
        setToolbarTitle("邀请明细");
        setStatusBarFitsSystemWindows();
        userId = getIntent().getStringExtra("user_id");
    }

    @Override
    protected void initData() {
        initTabs();
    }

    private void initTabs() {
        tabTitles.add("全部");
        tabTitles.add("已授权");
        tabTitles.add("未授权");
        String[] items = new String[tabTitles.size()];
        fragments.clear();
        // A one-element array lets the counter be incremented inside the loop; the postfix
        // increment gives the tabs the flags "1", "2" and "3" in title order.
        int[] flags = {1};
        for (String title : tabTitles) {
            fragments.add(MyFriendFragment.newInstance(false, 1, "" + flags[0]++, userId));
        }
        // Adapter and tab layout receive the same titles array and fragment list, so tab i shows
        // fragments.get(i).
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), this, tabTitles.toArray(items), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(items), this, fragments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_detail_activity;
    }
}
