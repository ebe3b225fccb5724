/*
 * Shows nearby goods and shops on two ViewPager pages that share one SmartRefreshLayout. Tab index
 * 0 is goods and uses load type 1; index 1 is shops and uses load type 2. Each tab keeps its own
 * page counter and total page count. Refresh and load-more use currentTab to decide which counter
 * to change and which type to request from NearCityActivityPresenter. The presenter answers
 * through showNearCityShops, which fills the header and then replaces or appends that tab's list.
 * selectTab restyles the tab titles and restores the shared no-more-data flag for the visible tab.
 */
package com.bribeto.emall.module.main;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallNearCityShopEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.main.adapter.InnerPagerAdapter;
import com.bribeto.emall.module.main.fragment.NearCityGoodsFragment;
import com.bribeto.emall.module.main.fragment.NearCityShopFragment;
import com.bribeto.emall.module.main.presenter.NearCityActivityPresenter;
import com.bribeto.emall.module.main.presenter.NearCityActivityView;
import com.bribeto.emall.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class NearCityActivity extends BaseActivity implements NearCityActivityView, PageView {

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_tab_goods)
    TextView tvTabGoods;
    @BindView(R.id.tv_tab_shop)
    TextView tvTabShop;
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.tv_city_address)
    TextView tvCityAddress;
    private NearCityActivityPresenter nearCityPresenter;
    private InnerPagerAdapter pagerAdapter;
    /**
     * Page counters start at 1 and are compared with the total pages from the last response to
     * decide whether more data can load.
     */
    private int goodsPage = 1;
    private int goodsTotalPages = 1;
    private int shopPage = 1;
    private int shopTotalPages = 1;
    /**
     * 0 means goods and 1 means shops. It is set only by selectTab and decides which counter
     * refresh and load-more change.
     */
    private int currentTab = 0;
    private NearCityGoodsFragment goodsFragment;
    private NearCityShopFragment shopFragment;
    private ArrayList<Fragment> pageFragments;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearcy;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("同城出行");
    }

    @Override
    public void hideLoading() {
        // Ends the load-more spinner; showLoading below ends the refresh spinner instead.
        srl.finishLoadMore();
    }
    @OnClick({R.id.tv_tab_goods,R.id.tv_tab_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            // Moving the pager also fires onPageSelected, which runs selectTab again with the same
            // position. This only reapplies the same styling.
            case R.id.tv_tab_goods:
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_shop:
                selectTab(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initData, hence the null check.
        if (nearCityPresenter != null) {
            nearCityPresenter.onDestroy();
        }
    }

    @Override
    protected void initData() {


        // Titles are turned off on both the collapsing layout and the action bar, so only the
        // layout's own views show.
        collapsingToolbarLayout.setTitleEnabled(false);

        // 设置toolbar
        setSupportActionBar(toolbar);

        // 不显示默认标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (currentTab == 0) {
                    // The counter is raised before the request. For example, goodsPage 2 becomes 3
                    // and page 3 of type 1 is requested. The response then appends, because its
                    // page is not 1.
                    goodsPage++;
                    nearCityPresenter.loadNearCityShops(goodsPage, 1, false);
                } else if (currentTab == 1) {
                    shopPage++;
                    nearCityPresenter.loadNearCityShops(shopPage, 2, false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (currentTab == 0) {
                    // Resetting to page 1 makes showNearCityShops replace the list instead of
                    // appending to it.
                    goodsPage = 1;
                    nearCityPresenter.loadNearCityShops(goodsPage, 1, false);
                } else if (currentTab == 1) {
                    shopPage = 1;
                    nearCityPresenter.loadNearCityShops(shopPage, 2, false);
                }
            }
        });
        // Order must match the pager: index 0 is goods and 1 is shops, because selectTab styles
        // titles by these indexes. The list is created by its field initializer, so it exists
        // already.
        tabTitleViews.add(tvTabGoods);
        tabTitleViews.add(tvTabShop);
        pageFragments = new ArrayList<>();
        goodsFragment = new NearCityGoodsFragment();
        shopFragment = new NearCityShopFragment();
        pageFragments.add(goodsFragment);
        pageFragments.add(shopFragment);
        pagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), pageFragments, null);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        nearCityPresenter = new NearCityActivityPresenter(this, this);
        // Both lists load at start, with one request each; only the goods request passes true.
        nearCityPresenter.loadNearCityShops(goodsPage, 1, true);
        nearCityPresenter.loadNearCityShops(shopPage, 2, false);

    }


    /**
     * tab标题列表
     */
    private ArrayList<TextView> tabTitleViews = new ArrayList<>();


    @Override
    public void showEmpty() {
        // Ends the refresh and marks that no more data can load.
        srl.finishRefreshWithNoMoreData();

    }

    /**
     * The selected title gets dark text, the gradient background and 16sp bold; the others get
     * grey text, a white background and 14sp normal. Because both tabs share one refresh layout,
     * the visible tab's no-more-data flag is set again. For example, goodsPage 3 of 3 sets it, and
     * switching to shops at page 1 of 4 clears it.
     */
    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabTitleViews.size(); i++) {
            tabTitleViews.get(i).setTextColor(ContextCompat.getColor(this, i == position ? R.color.color_313232 :
                    R.color.color_a8a8a8));
            tabTitleViews.get(i).setBackgroundResource(i == position ? R.drawable.shape_gradient_yelloworange_40 :
                    R.color.white);
            tabTitleViews.get(i).setTextSize(i == position ? 16 : 14);
            tabTitleViews.get(i).setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (position == 0) {
            srl.setNoMoreData(goodsPage >= goodsTotalPages);
        } else if (position == 1) {
            srl.setNoMoreData(shopPage >= shopTotalPages);
        }
    }



    @Override
    public void showNearCityShops(EMallNearCityShopEntity data, int page, int totalPage, int loadType) {
        // A response without a data payload changes nothing.
        if(data.getData()!=null){
            tvCityAddress.setText(StringUtil.nullToEmpty(data.getData().getLocation()));
            // Only the first banner image is shown, and the image is hidden when there are no
            // banners.
            if(data.getData().getBanner()!=null&&data.getData().getBanner().size()>0){
                ivTopImg.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getData().getBanner().get(0).getImg()).placeholder(R.drawable.banner_placeholder).error(R.drawable.banner_placeholder).into(ivTopImg);
            }else{
                ivTopImg.setVisibility(View.GONE);
            }
            // loadType picks the tab. The shared no-more-data flag changes only if that tab is
            // visible, and page 1 replaces the list while later pages append.
            if (loadType == 1) {
                goodsTotalPages = totalPage;
                if (currentTab == 0) {
                    srl.setNoMoreData(goodsPage >= goodsTotalPages);
                }
                if (page == 1) {
                    goodsFragment.replaceGoods(data.getData().getList().getData());
                } else {
                    goodsFragment.addGoods(data.getData().getList().getData());
                }
            } else if (loadType == 2) {
                shopTotalPages = totalPage;
                if (currentTab == 1) {
                    srl.setNoMoreData(shopPage >= shopTotalPages);
                }
                if (page == 1) {
                    shopFragment.replaceShops(data.getData().getList().getData());
                } else {
                    shopFragment.addShops(data.getData().getList().getData());
                }
            }
        }


    }

    @Override
    public void showLoading() {
        srl.finishRefresh();
    }


}
