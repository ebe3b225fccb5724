/*
 * Shows a paged list of withdrawal records for one flag value that arrives through the fragment
 * arguments. initView reads the flag, wires pull-to-refresh and load-more to
 * WithdrawPresenter.loadDrawList and requests page 1. The presenter answers through the PageView
 * callbacks, which here only finish the refresh or load-more animations, and through showDrawList,
 * which replaces or appends rows depending on the shared page counter.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouDrawListEntity;
import com.bribeto.emall.entity.DaoGouWithdrawEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.shoppingGuide.adapter.WithdrawDetailAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.WithdrawPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.WithdrawView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class WithdrawDetailFragment extends BaseFragment implements WithdrawView, PageView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private WithdrawPresenter presenter;
    private WithdrawDetailAdapter adapter;

    /**
     * Sent to the server as a string; stays 1 unless a "flag" argument is present.
     */
    private int flag = 1;
    /**
     * Page last requested: reset to 1 on refresh, raised before each load-more, and read by
     * showDrawList to choose between replacing and appending rows.
     */
    private int page = 1;

    /**
     * 创建一个实例
     */
    public static WithdrawDetailFragment newInstance(int flag) {
        // The flag is kept in the argument bundle, and initView reads it back under the same
        // "flag" key.
        WithdrawDetailFragment fragment = new WithdrawDetailFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCountdown(int seconds) {

    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showWithdrawInfo(DaoGouWithdrawEntity entity) {

    }

    @Override
    public void showUnbindAliDialog() {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void resetCodeButton() {

    }

    @Override
    public void onApplySuccess() {

    }

    @Override
    public void onWithdrawSuccess() {

    }

    /**
     * Used by the presenter as the end signal for a first-page load, so it stops the
     * pull-to-refresh indicator. The null check covers callbacks arriving after the views were
     * unbound.
     */
    @Override
    public void showLoading() {
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    /**
     * Stops the load-more indicator after a later page; further pages can still be requested.
     */
    @Override
    public void hideLoading() {
        if (srl != null) {
            srl.finishLoadMore();
        }
    }

    /**
     * Ends load-more and marks that no more data exists, so the footer stops asking for pages.
     */
    @Override
    public void showEmpty() {
        if (srl != null) {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showDrawList(DaoGouDrawListEntity entity) {
        if (entity.getData() != null) {
            // Page 1 clears the old rows first, so a refresh replaces the list; for page 3 the new
            // rows are appended after those of pages 1 and 2.
            if (page == 1) {
                adapter.setNewData(null);
            }
            adapter.addData(entity.getData().getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is created in initView, so this relies on initView having run.
        presenter.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.emall_rv_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Without arguments, flag keeps its default of 1.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request, so the presenter is asked for the next
                // page.
                page += 1;
                presenter.loadDrawList("list", flag + "", page, false);
            }

            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showDrawList clear the adapter when the answer arrives.
                page = 1;
                presenter.loadDrawList("list", "" + flag, page, false);
            }
        });
        adapter = new WithdrawDetailAdapter();
        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(((BaseActivity) getActivity()).createFullMessageView("暂无提现记录~"));
        presenter = new WithdrawPresenter(getContext(), this);
        // Only this first request passes true as the last argument; refresh and load-more pass
        // false.
        presenter.loadDrawList("list", flag + "", page, true);
    }
}
