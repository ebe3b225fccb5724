/*
 * Shows a paged list of service orders and opens the detail screen for an order when it is tapped.
 * initData wires pull-to-refresh and load-more to the presenter, which reports back through
 * showOrderList, showEmpty and the two loading callbacks. pageNo is the one page counter shared by
 * all these paths. Page 1 replaces the adapter's data; any later page is appended.
 */
package com.bribeto.emall.module.rescueMaintenance;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.RescueOrderListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.rescueMaintenance.adapter.OrderListAdapter;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueOrderListPresenter;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueOrderListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Description:  救援维修-我的工单列表
 */
public class RescueOrderListActivity extends BaseActivity implements RescueOrderListView, PageView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rvLsit)
    RecyclerView rvLsit;
    /**
     * Created in initData. onDestroy checks for null because it also runs when initData never did.
     */
    private RescueOrderListPresenter presenter;
    /**
     * Starts at 1. Load-more advances it before requesting, and refresh resets it.
     */
    private int pageNo = 1;
    private OrderListAdapter orderListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("服务订单");
    }

    /**
     * Stops the refresh animation. hideLoading below stops the load-more footer instead.
     */
    @Override
    public void showLoading() {
        srl.finishRefresh();
    }

    @Override
    public void hideLoading() {
        srl.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void initData() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After the initial page 1, the first load-more asks for page 2, the next for page
                // 3. A refresh sets pageNo back to 1, so the load-more after it asks for page 2
                // again.
                ++pageNo;
                presenter.loadOrderList(pageNo, false);
            }

            // reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                // Refresh and load-more pass false; only the first load in initData passes true.
                presenter.loadOrderList(pageNo, false);
            }
        });

        orderListAdapter = new OrderListAdapter();
        orderListAdapter.bindToRecyclerView(rvLsit);
        orderListAdapter.setEmptyView(createFullMessageView("暂无服务订单~"));
        rvLsit.setLayoutManager(new LinearLayoutManager(this));
        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast assumes every adapter item is a DataBeanX. The item's order_sn goes to the
            // detail screen under the key "order_sn".
            startActivity(new Intent(this, RescueOrderDetailActivity.class).putExtra("order_sn",
                    ((RescueOrderListEntity.DataBean.DataBeanX) adapter.getData().get(position)).getOrder_sn()));
        });
        presenter = new RescueOrderListPresenter(this, this);
        pageNo = 1;
        presenter.loadOrderList(pageNo, true);
    }

    @Override
    public void showEmpty() {
        // Marks the list as having no more data, so load-more stops firing until the flag is
        // reset.
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showOrderList(RescueOrderListEntity data, int page) {
        // A response whose data is null leaves the current list unchanged.
        if (data.getData() != null) {
            if (page == 1) {
                orderListAdapter.setNewData(data.getData().getData());
            } else {
                orderListAdapter.addData(data.getData().getData());
            }
        }
    }
}
