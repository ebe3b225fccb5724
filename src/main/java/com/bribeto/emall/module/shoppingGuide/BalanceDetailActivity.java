/*
 * Lists the user's balance records with pull-to-refresh and paging. initData wires up the refresh
 * layout, the adapter and the presenter, then requests page 1. The presenter reports back through
 * showBalanceDetail and the PageView callbacks, which end the refresh or load-more animations. The
 * page field is the cursor shared between the listener and every presenter call.
 */
package com.bribeto.emall.module.shoppingGuide;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.BalanceDetailEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.shoppingGuide.adapter.BalanceDetailAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.BalanceDetailActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.BalanceDetailActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BalanceDetailActivity extends BaseActivity implements BalanceDetailActivityView, PageView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BalanceDetailAdapter adapter;
    /**
     * Next page to request; a value of 1 means the result replaces the list instead of being
     * appended.
     */
    private int page = 1;
    private BalanceDetailActivityPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("余额流水");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the activity is torn down before initData has created the
        // presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void initData() {
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more advances the cursor before asking, so the first load-more after the
                // initial page requests page 2.
                page += 1;
                presenter.loadBalanceDetail(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh rewinds to 1 so the result replaces the whole list.
                page = 1;
                presenter.loadBalanceDetail(page);
            }
        });
        adapter = new BalanceDetailAdapter();
        adapter.bindToRecyclerView(rvList);
        adapter.setEmptyView(createFullMessageView("暂无流水~"));
        rvList.setLayoutManager(new LinearLayoutManager(this));

        presenter = new BalanceDetailActivityPresenter(this, this);
        presenter.loadBalanceDetail(page);
    }

    @Override
    public void showBalanceDetail(BalanceDetailEntity balanceDetailEntity, int page) {
        if (balanceDetailEntity.getData() != null) {
            // Page 1 replaces the list, which clears old rows after a refresh; any later page is
            // appended. A null data wrapper leaves the list unchanged.
            if (page == 1) {
                adapter.setNewData(balanceDetailEntity.getData().getData());
            } else {
                adapter.addData(balanceDetailEntity.getData().getData());
            }
        }
    }

    @Override
    public void showEmpty() {
        // Tells the refresh layout that no further pages exist, so load more stops triggering.
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showLoading() {
        srl.finishRefresh();
    }

    @Override
    public void hideLoading() {
        srl.finishLoadMore();
    }
}
