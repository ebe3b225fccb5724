/*
 * Hosts two tabs, marketing material and business school, as child fragments in a ViewPager linked
 * to a sliding tab bar. titles and fragments are kept in the same order, so index 0 is the
 * material fragment and index 1 the academy fragment. The selected tab is drawn bold at size 16,
 * and both page swipes and tab taps restyle it through updateTabStyle.
 */
package com.bribeto.emall.module.main.fragment;

import android.graphics.Typeface;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.module.main.adapter.InnerPagerAdapter;

import java.util.ArrayList;

public class MaterialCircleFragment extends BaseFragment {

    /**
     * The order must match the order fragments are added in initView, because the adapter and tab
     * bar pair them by index.
     */
    private String[] titles = {
            "营销素材",
            "商学院"
    };
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.ll_tab) LinearLayout llTab;
    @BindView(R.id.tabLayout) SlidingTabLayout tabLayout;
    @BindView(R.id.vp) ViewPager vp;

    private InnerPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_circle;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Restyles every tab from the given position. For position 1 of two tabs, tab 0 becomes the
     * default typeface at size 14 and tab 1 becomes bold at size 16.
     */
    private void updateTabStyle(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (position == i) {
                tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabLayout.getTitleView(i).setTextSize(16);
            } else {
                tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                tabLayout.getTitleView(i).setTextSize(14);
            }
        }
    }

    @Override
    protected void initView() {

        // Offsets the tab row by the status bar height so it is not drawn under the status bar.
        ImmersionBar.setTitleBar(this, llTab);

        /* 营销素材 */
        MaterialCircleHandpickFragment handpickFragment = MaterialCircleHandpickFragment.newInstance(2);
        fragments.add(handpickFragment);

        /* 商学院. */
        MaterialCircleAcademyFragment academyFragment = new MaterialCircleAcademyFragment();
        fragments.add(academyFragment);

        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in the activity.
        pagerAdapter = new InnerPagerAdapter(getChildFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        // The style is refreshed both from swipes (onPageSelected) and from tab taps (onTabSelect).
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The pager must already have its adapter here, and titles must have as many entries as
        // the adapter has pages, or the tab layout rejects the call.
        tabLayout.setViewPager(vp, titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                updateTabStyle(position);
            }
        });
        // Neither listener fires for the page shown at start, so the first tab is styled directly.
        updateTabStyle(0);
    }
}
