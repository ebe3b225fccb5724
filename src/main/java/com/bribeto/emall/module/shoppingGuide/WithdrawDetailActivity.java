/*
 * Shows the withdrawal history as three swipeable tabs, each holding its own
 * WithdrawDetailFragment. initData builds the titles and fragments once, then passes the same
 * lists to the pager adapter and to the sliding tab strip, so tab i matches page i.
 */
package com.bribeto.emall.module.shoppingGuide;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.main.adapter.ViewPagerFragmentAdapter;
import com.bribeto.emall.module.shoppingGuide.fragment.WithdrawDetailFragment;

import java.util.ArrayList;

/**
 * 提现明细
 */

public class WithdrawDetailActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerFragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("提现明细");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void initData() {
        initViewPager();
    }

    /**
     * Fragments get a 1-based index in tab order: "全部" gets 1, "提现中" 2 and "完成" 3, so the titles
     * and the fragment creation must stay in the same order.
     */
    private void initViewPager() {
        titles.add("全部");
        titles.add("提现中");
        titles.add("完成");
        // Sized to the title count, so toArray fills this array instead of allocating a new one.
        String[] titlesArr = new String[titles.size()];
        int start = 1;
        fragments.clear();
        for (String title : titles) {
            WithdrawDetailFragment mainFragment = WithdrawDetailFragment.newInstance(start);
            fragments.add(mainFragment);
            start++;
        }
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), this, titles.toArray(titlesArr), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager,titles.toArray(titlesArr),this,fragments);

    }
}
