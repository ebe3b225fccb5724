/*
 * Hosts a two-page fragment pager under a sliding tab strip and keeps the tab styling and the
 * toolbar title in step with the current page. Swiping the pager and tapping a tab both lead to
 * updateTabStyle. It bolds and enlarges the chosen title, resets the others and copies the chosen
 * text into the toolbar. The titles array and the fragment list are paired by index, so a new page
 * needs an entry in both.
 */
package com.bribeto.emall.module.lzMall;

import android.graphics.Typeface;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.main.adapter.InnerPagerAdapter;
import com.bribeto.emall.module.main.fragment.MaterialCircleHandpickFragment;
import com.bribeto.emall.utils.ZoomMediaUtil;

import java.util.ArrayList;

public class MaterialCircleActivity extends BaseActivity
{
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    private String[] titles;
    private ArrayList<Fragment> fragments;
    private InnerPagerAdapter pagerAdapter;
    
    public MaterialCircleActivity() {
        this.titles = new String[] { "精选好货", "营销素材" };
        this.fragments = new ArrayList<Fragment>();
    }
    
    /**
     * position is a tab index. A value outside 0 to tabCount-1 styles every tab as unselected and keeps
     * the current toolbar title.
     */
    private void updateTabStyle(final int position) {
        // Example: with two tabs and position 1, tab 0 gets the default typeface at size 14, tab 1
        // turns bold at size 16, and the toolbar title becomes 营销素材.
        for (int i = 0; i < this.tabLayout.getTabCount(); ++i) {
            if (position == i) {
                this.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.tabLayout.getTitleView(i).setTextSize(16.0f);
                this.setToolbarTitle(this.tabLayout.getTitleView(i).getText().toString());
            }
            else {
                this.tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                this.tabLayout.getTitleView(i).setTextSize(14.0f);
            }
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_emall_material_circle_layout;
    }
    
    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(2131100076).titleBar(this.toolbar).init();
        this.setToolbarTitle("素材圈");
    }
    
    @Override
    protected void initData() {
        ZoomMediaUtil.initLoader();
        this.fragments.add(MaterialCircleHandpickFragment.newInstance(1));
        this.fragments.add(MaterialCircleHandpickFragment.newInstance(2));
        // The adapter receives both the fragment list and the titles, and the tab strip below gets
        // the same titles array.
        this.vp.setAdapter(this.pagerAdapter = new InnerPagerAdapter(this.getSupportFragmentManager(), this.fragments, this.titles));
        // A swipe reports the new page here, so the tab styling follows the pager even when no tab
        // was tapped.
        this.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }
            
            @Override
            public void onPageSelected(final int position) {
                MaterialCircleActivity.this.updateTabStyle(position);
            }
            
            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        // The strip takes its tab labels from titles, giving two tabs here.
        this.tabLayout.setViewPager(this.vp, this.titles);
        // A tap restyles at once, and it does not wait for the pager's page-change callback.
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                MaterialCircleActivity.this.updateTabStyle(position);
            }
            
            @Override
            public void onTabReselect(final int position) {
            }
        });
        // Neither listener fires for the starting page, so the first tab is styled here, and the
        // toolbar title then shows that tab's text.
        this.updateTabStyle(0);
    }
}
