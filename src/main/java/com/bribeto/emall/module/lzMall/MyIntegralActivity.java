/*
 * Shows the user's points total and a paged record list under three tabs. Two fields drive every
 * request: tabType, which is the tab index plus one, and pageNum, which a tab switch or a refresh
 * resets to 1 and load-more advances by one. The presenter answers through showIntegralList, which
 * replaces the rows for page 1 and appends them otherwise. It also calls showLoading, hideLoading
 * and showEmpty, which end the refresh, end the load-more and mark the end of data. The presenter
 * is created at the end of initData, so every listener that calls it relies on initData having
 * run.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.MyIntegralEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lzMall.adapter.MyIntegralAdapter;
import com.bribeto.emall.module.lzMall.presenter.MyIntegralPresenter;
import com.bribeto.emall.module.lzMall.presenter.MyIntegralView;
import com.bribeto.emall.widget.arcLayout.ArcLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MyIntegralActivity extends BaseActivity implements MyIntegralView, PageView
{
    @BindView(2131362616)
    ImageView ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.arc_view1)
    ArcLayout arcView1;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private MyIntegralPresenter presenter;
    private MyIntegralAdapter adapter;
    /**
     * Holds 1, 2 or 3 and starts at 1, the value for tab index 0.
     */
    private int tabType;
    /**
     * The 1-based page of the current tab; the next request sends this value.
     */
    private int pageNum;
    
    public MyIntegralActivity() {
        this.tabType = 1;
        this.pageNum = 1;
    }
    
    // Builds the three tabs; selecting one reloads the list from page 1 with tab index + 1 as type
    private void initTabs() {
        String[] tabTitles = { "积分明细", "已到账", "已使用" };
        // Each tab uses one icon for both its selected and its unselected state.
        int[] tabIcons = { 2131231439, 2131231438, 2131231441 };
        final ArrayList<CustomTabEntity> list = new ArrayList<CustomTabEntity>();
        for (int i = 0; i < tabTitles.length; ++i) {
            // Copied to a final local so each anonymous entry keeps its own index; the loop
            // variable itself cannot be captured.
            final int index = i;
            list.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabTitles[index];
                }
                
                @Override
                public int getTabSelectedIcon() {
                    return tabIcons[index];
                }
                
                @Override
                public int getTabUnselectedIcon() {
                    return tabIcons[index];
                }
            });
        }
        this.tabLayout.setTabData(list);
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                // Example: tapping the third tab (position 2) sets type 3 and requests its page 1,
                // with true as the last argument like the first load.
                MyIntegralActivity.this.tabType = position + 1;
                MyIntegralActivity.this.pageNum = 1;
                MyIntegralActivity.this.presenter.loadIntegralList(MyIntegralActivity.this.tabType, MyIntegralActivity.this.pageNum, true);
            }
            
            @Override
            public void onTabReselect(final int position) {
            }
        });
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lzmall_my_integral_layout;
    }
    
    @Override
    protected void initViews() {
        // The toolbar's own title, up arrow and navigation icon are switched off; tvTitle shows
        // the title and ibBack handles going back.
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(this.toolbar).init();
        this.tvTitle.setText("我的积分");
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.toolbar.setNavigationIcon(null);
    }
    
    @Override
    public void hideLoading() {
        // Ends the load-more animation started by onLoadMore.
        this.srl.finishLoadMore();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
    }
    
    @OnClick(2131362616)
    public void onViewClicked(final View view) {
        // Only the back view is bound to this method, and it behaves like the system back key.
        if (view.getId() == 2131362616) {
            this.onBackPressed();
        }
    }
    
    @Override
    protected void initData() {
        // The cast needs arcView1's parent to be a FrameLayout; any other parent type throws
        // ClassCastException here.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.arcView1.getLayoutParams();
        // The height is 77dp plus the status bar plus 44dp. Example: at 3 px per dp with a 72 px
        // status bar, that gives 231 + 72 + 132 = 435 px.
        layoutParams.height = JUtils.dpToPx(77.0f) + JUtils.getStatusBarHeight() + JUtils.dpToPx(44.0f);
        this.arcView1.setLayoutParams(layoutParams);
        this.initTabs();
        this.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // pageNum moves forward before the request, so the request asks for the next page;
                // onRefresh below goes back to page 1 for the same tab.
                ++MyIntegralActivity.this.pageNum;
                MyIntegralActivity.this.presenter.loadIntegralList(MyIntegralActivity.this.tabType, MyIntegralActivity.this.pageNum, false);
            }
            
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                MyIntegralActivity.this.pageNum = 1;
                MyIntegralActivity.this.presenter.loadIntegralList(MyIntegralActivity.this.tabType, MyIntegralActivity.this.pageNum, false);
            }
        });
        (this.adapter = new MyIntegralAdapter()).bindToRecyclerView(this.rvList);
        this.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The message view is shown for an empty list. The presenter is created on the next line,
        // after every listener that calls it is set, and it loads type 1, page 1.
        this.adapter.setEmptyView(this.createFullMessageView("暂无记录~"));
        (this.presenter = new MyIntegralPresenter(this, this)).loadIntegralList(this.tabType, this.pageNum, true);
    }
    
    @Override
    public void showEmpty() {
        // Ends load-more and marks the list as having no more data.
        this.srl.finishLoadMoreWithNoMoreData();
    }
    
    @Override
    public void showLoading() {
        // Finishes the pull-to-refresh and starts nothing.
        this.srl.finishRefresh();
    }
    
    @Override
    public void showIntegralList(final int page, final MyIntegralEntity myIntegralEntity) {
        // A response without data changes nothing, not even the total.
        if (myIntegralEntity.getData() != null) {
            this.tvTotal.setText(String.valueOf(myIntegralEntity.getData().getTotal_jifen()));
            // Page 1, from the first load, a tab switch or a refresh, replaces the rows; a later
            // page, such as page 3 after page 2, is appended.
            if (page == 1) {
                this.adapter.setNewData(myIntegralEntity.getData().getJifen_list().getData());
            }
            else {
                this.adapter.addData(myIntegralEntity.getData().getJifen_list().getData());
            }
        }
    }
}
