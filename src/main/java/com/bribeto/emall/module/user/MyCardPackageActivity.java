/*
 * Shows the card package screen: a RecyclerView with a divider and an empty view inside a
 * SmartRefreshLayout. Pull-down and pull-up each set one of two flags, adjust pageNum and then
 * call finishLoading. finishLoading closes whichever indicator the set flag names and clears that
 * flag.
 */
package com.bribeto.emall.module.user;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.user.adapter.MyCardPackageAdapter;
import com.bribeto.emall.module.user.presenter.MyCardPackageView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 卡包
 *
 */
public class MyCardPackageActivity extends BaseActivity implements MyCardPackageView {

    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView appRefreshRecyclerView;

    @BindView(R.id.app_refresh_refresh_layout)
    SmartRefreshLayout appRefreshRefreshLayout;
    /**
     * These flags tell finishLoading which indicator to close; the two handlers always set one and
     * clear the other.
     */
    private boolean refreshing;
    private boolean loadingMore;
    private int pageNum = 1;
    private MyCardPackageAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card_package;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("卡包");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void initData() {
        // Load-more then runs only when the user pulls up, not automatically on reaching the end
        // of the list.
        appRefreshRefreshLayout.setEnableAutoLoadMore(false);
        // Refresh marks refreshing and then resets paging through reloadFirstPage.
        appRefreshRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshing = true;
            loadingMore = false;
            reloadFirstPage();
        });
        appRefreshRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshing = false;
            loadingMore = true;
            // The page advances before finishLoading, for example from 1 to 2 on the first
            // pull-up; reloadFirstPage sets it back to 1.
            pageNum++;
            CommUtil.getInstance().getUid();
            finishLoading();
        });

        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        appRefreshRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.activity_bg)).size(2).build());
        adapter = new MyCardPackageAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        // The empty view is inflated from screen_type_view and is shown while the adapter holds no
        // rows.
        adapter.setEmptyView(inflateView(this, R.layout.screen_type_view));
    }

    private void reloadFirstPage() {
        pageNum = 1;
        CommUtil.getInstance().getUid();
        finishLoading();
    }

    /**
     * A second call does nothing, since each flag is cleared once its indicator is closed.
     */
    public void finishLoading() {
        if (refreshing) {
            appRefreshRefreshLayout.finishRefresh();
            refreshing = false;
        }
        if (loadingMore) {
            appRefreshRefreshLayout.finishLoadMore();
            loadingMore = false;
        }
    }
}
