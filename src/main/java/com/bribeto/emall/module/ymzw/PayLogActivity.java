/*
 * Lists the payment records of one order, named by the order_sn extra, in a pull-to-refresh list.
 * initData builds the list and the presenter and makes the first request. A pull sends the silent
 * variant of that request. The presenter answers through showPayLog and hideLoading. Both requests
 * send the user id, the default shop id, the order number and "zd_list".
 */
package com.bribeto.emall.module.ymzw;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.PayLogEntity;
import com.bribeto.emall.module.ymzw.adapter.PayLogAdapter;
import com.bribeto.emall.module.ymzw.presenter.PayLogPresenter;
import com.bribeto.emall.module.ymzw.presenter.PayLogView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PayLogActivity extends BaseActivity implements PayLogView {
    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private PayLogAdapter adapter;
    private PayLogPresenter presenter;
    private String orderSn;

    /**
     * Used for the first load; the pull-to-refresh path calls fetchPayLogSilently with the same
     * arguments.
     */
    private void loadData() {
        String uid = CommUtil.getInstance().getUid();
        int defaultShopId = CommUtil.getInstance().getDefaultShopId();

        presenter.loadPayLog(uid, defaultShopId, orderSn, "zd_list");

    }


    private void refreshData() {
        String uid = CommUtil.getInstance().getUid();
        int defaultShopId = CommUtil.getInstance().getDefaultShopId();
        presenter.fetchPayLogSilently(uid, defaultShopId, orderSn, "zd_list");

    }

    @Override
    public void hideLoading() {
        // Ends the refresh or load-more animation that matches the current state; any other state
        // is left alone.
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void initViews() {
        setToolbarTitle("付款记录");
        setStatusBarFitsSystemWindows();
        // Null when the extra is absent; passed unchanged to both requests.
        orderSn = getIntent().getStringExtra("order_sn");
    }

    @Override
    protected void onDestroy() {
        // presenter is created in initData, so this relies on initData having run.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_log;
    }

    @Override
    protected void initData() {
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        appRefreshRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_eee))
                .size(2)
                .build());
        adapter = new PayLogAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);

        presenter = new PayLogPresenter(this, this);

        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled. There is no paging, so each response replaces the whole
        // list in showPayLog.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());

        loadData();

    }

    @Override
    public void showPayLog(PayLogEntity entity) {
        List<PayLogEntity.DataBean> data = entity.getData();
        // setNewData swaps in the full list from the response.
        adapter.setNewData(data);
    }
}
