/*
 * Shows orders in four swipeable tabs, each backed by its own OrderListFragment. initData calls
 * initTabs, which fills the title list, builds one fragment per title, and gives the same titles
 * and fragments to both the pager adapter and the SlidingTabLayout, so tab labels and pages line
 * up by index.
 */
package com.bribeto.emall.module.shoppingGuide;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.main.adapter.ViewPagerFragmentAdapter;
import com.bribeto.emall.module.shoppingGuide.fragment.OrderListFragment;

import java.util.ArrayList;

public class AllOrderActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerFragmentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("全部订单");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void initData() {
        initTabs();
    }

    /**
     * Titles are appended in display order, and each title's position sets the number its fragment
     * receives.
     */
    private void initTabs() {
        titles.add("全部");
        titles.add("待结算");
        titles.add("已结算");
        titles.add("已失效");

        fragments.clear();
        // Numbers start at 1, so the first tab gets 1 and the fourth gets 4.
        int x = 1;
        for (String title : titles) {
            fragments.add(OrderListFragment.newInstance(x));
            x++;
        }
        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), this, titles.toArray(new String[titles.size()]), fragments);
        viewPager.setAdapter(adapter);
        // Gets the same title array as the adapter, so each tab label matches the page at the same
        // index.
        tabLayout.setViewPager(viewPager, titles.toArray(new String[titles.size()]), this, fragments);
    }
}
