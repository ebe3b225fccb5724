/*
 * Shows a hot-sell ranking screen with two sort tabs at the top (CommonTabLayout) and, below them,
 * a SlidingTabLayout bound to a ViewPager of HotSellRankFragment pages. initData builds the top
 * tabs, then creates the presenter and asks it to load the ranking. The presenter answers through
 * showHotSellRank, which builds the pager pages and the adapter. Switching a top tab stores its
 * position in currentTab and passes it as the sort type to the first page, so a tab switch only
 * reaches a fragment after showHotSellRank has added one.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouPddHotSellRankEntity;
import com.bribeto.emall.module.main.adapter.ViewPagerFragmentAdapter;
import com.bribeto.emall.module.shoppingGuide.fragment.HotSellRankFragment;
import com.bribeto.emall.module.shoppingGuide.presenter.HotSellRankActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.HotSellRankActivityView;

import java.util.ArrayList;

public class HotSellRankActivity extends BaseActivity implements HotSellRankActivityView {
    @BindView(R.id.tab_lay)
    CommonTabLayout tabLayout;
    @BindView(R.id.tab_sub_lay)
    SlidingTabLayout tabSubLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private HotSellRankActivityPresenter presenter;
    /**
     * Top-tab titles and the entities wrapping them are filled in the same order, so a tab's
     * position indexes both lists.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Sub-tab titles and pager fragments share positions: entry i of subTabTitles labels
     * fragments.get(i).
     */
    private ArrayList<String> subTabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerFragmentAdapter pagerAdapter;
    /**
     * Position of the selected top tab (0 or 1), which also serves as the sort type given to the
     * fragment.
     */
    private int currentTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.hotseallrank_activity;
    }

    private void initTabs() {
        tabTitles.add("实时排行");
        tabTitles.add("今日排行");
        for (String title : tabTitles) {
            // Each entity returns its own title and resource id 0 for both icon states.
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                // Before showHotSellRank has run the list is empty, so a tab switch only records
                // currentTab; the cast holds because showHotSellRank adds only HotSellRankFragment
                // instances.
                if (fragments.size() > 0) {
                    ((HotSellRankFragment) fragments.get(0)).setSortType(currentTab);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarColor(R.color.white).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is assigned in initData, and here it is released after the activity's own
        // teardown.
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        toolbar.setNavigationIcon(null);
        // Top tabs are set up first; the pager has no adapter until the presenter answers through
        // showHotSellRank.
        initTabs();
        presenter = new HotSellRankActivityPresenter(this, this);
        presenter.loadHotSellRank();
    }

    // Index of the selected rank tab.
    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void showHotSellRank(DaoGouPddHotSellRankEntity entity) {
        // A response without data builds nothing and leaves the pager empty; otherwise one title
        // and one fragment are appended to the shared lists before a new adapter is built from
        // their contents.
        if (entity.getData() != null) {
            if (entity.getData().getCat_list() != null) {
                int size = entity.getData().getCat_list().size();
            }
            subTabTitles.add("全部");
            fragments.add(HotSellRankFragment.newInstance("", ""));
            // The array is sized to the list, so toArray fills and returns this same array in both
            // calls below.
            String[] items = new String[subTabTitles.size()];
            pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), this, subTabTitles.toArray(items), fragments);
            viewPager.setAdapter(pagerAdapter);
            // The sliding tabs get the same titles and fragments as the adapter, which keeps tab i
            // paired with page i.
            tabSubLayout.setViewPager(viewPager, subTabTitles.toArray(items), this, fragments);
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // Only iv_close is routed here, and it acts like the back button.
        if (view.getId() == R.id.iv_close) {
            onBackPressed();
        }
    }
}
