/*
 * Shows the paged list of remittance records. initData sets up refresh and load-more, binds an
 * adapter with an empty-state view, creates the presenter and requests page 1 with "dakuanlog".
 * The presenter answers through showInviteRemit with the page number, which replaces the list for
 * page 1 and appends for later pages. showLoading, hideLoading and showEmpty only end the refresh
 * or load-more animations, and pageNumber is shared by both listeners.
 */
package com.bribeto.emall.module.lzMall;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallInviteRemitEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lzMall.adapter.InviteFriendsRemitAdapter;
import com.bribeto.emall.module.lzMall.presenter.InviteFriendsRemitPresenter;
import com.bribeto.emall.module.lzMall.presenter.InviteFriendsRemitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class InviteFriendsRemitActivity extends BaseActivity implements InviteFriendsRemitView, PageView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private InviteFriendsRemitPresenter presenter;
    private InviteFriendsRemitAdapter remitAdapter;
    /**
     * One-based page counter, reset to 1 on refresh and incremented before each load-more.
     */
    private int pageNumber = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends_remit;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("打款记录");
    }

    @Override
    protected void initData() {
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more asks for page 2.
                ++pageNumber;
                presenter.loadInviteRemit("dakuanlog", pageNumber, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                presenter.loadInviteRemit("dakuanlog", pageNumber, true);
            }
        });
        remitAdapter = new InviteFriendsRemitAdapter();
        remitAdapter.bindToRecyclerView(rvList);
        remitAdapter.setEmptyView(createFullMessageView("暂无记录~"));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The presenter must be created before the first request below; the listeners only use it
        // after user gestures.
        presenter = new InviteFriendsRemitPresenter(this, this);
        presenter.loadInviteRemit("dakuanlog", pageNumber, true);
    }


    @Override
    public void showInviteRemit(EMallInviteRemitEntity entity, int pageNumber) {
        // A response with null data leaves the list unchanged.
        if (entity.getData() != null) {
            if (pageNumber == 1) {
                remitAdapter.setNewData(entity.getData().getData());
            } else {
                remitAdapter.addData(entity.getData().getData());
            }
        }
    }

    @Override
    public void hideLoading() {
        // Ends only the load-more animation; showLoading ends the refresh animation.
        srl.finishLoadMore();
    }

    @Override
    public void showLoading() {
        srl.finishRefresh();
    }

    @Override
    public void showEmpty() {
        // Marks that no more data is left, so load-more stops offering further pages.
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class teardown.
        presenter.onDestroy();
    }
}
