/*
 * Shows the user's lease orders as two lists, in progress and completed, inside one
 * pull-to-refresh layout. initData builds both adapters and the presenter, then asks for page 1.
 * The presenter answers through showOrderList, which replaces both lists when its refresh argument
 * is 1 and otherwise appends a further page to the completed list only. The presenter also calls
 * the loading callbacks, which end the refresh or load-more state of srl. Tapping an order in
 * either list opens OrderDetailActivity with that order's id and serial number.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeaseMyOrderListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lease.adapter.MyOrderAdapter;
import com.bribeto.emall.module.lease.presenter.OrderListPresenter;
import com.bribeto.emall.module.lease.presenter.OrderListView;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OrderListActivity extends BaseActivity implements OrderListView,PageView {


    /**
     * Adapter for in-progress orders. It is filled only on a full reload, never by load-more.
     */
    private MyOrderAdapter ingAdapter;
    /**
     * Adapter for completed orders, the only list that grows as further pages arrive.
     */
    private MyOrderAdapter completeAdapter;

    private OrderListPresenter presenter;

    @BindView(R.id.rv_list_ing)
    RecyclerView rvListIng;
    @BindView(R.id.rv_list_complete)
    RecyclerView rvListComplete;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_ing_label)
    TextView tvIngLabel;
    @BindView(R.id.tv_complete_label)
    TextView tvCompleteLabel;

    /**
     * Last page shown. It starts at 1, is reset to 1 on refresh and is raised by one when a
     * load-more page arrives.
     */
    private int page = 1;

    /**
     * Tells srl there is nothing more to load. srl is null once the binding's unbind has cleared
     * it, so this and the next two callbacks check it and do nothing in that case.
     */
    @Override
    public void showEmpty() {
        if (srl != null) {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Ends the pull-to-refresh state.
     */
    @Override
    public void showLoading() {
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    /**
     * Ends the load-more state without marking the list as exhausted.
     */
    @Override
    public void hideLoading() {
        if (srl != null) {
            srl.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();

        setToolbarTitle("我的订单");
    }

    /**
     * super.onDestroy runs first, then the presenter is told to release its work.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Loads the next page.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested; the counter is raised only when that page arrives.
                presenter.loadOrderList(page + 1, false);
            }

            // Reloads from the first page.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadOrderList(page, false);
            }
        });

        // Both adapters are bound before the presenter is created and asked for data, so
        // showOrderList always finds them in place.
        ingAdapter = new MyOrderAdapter(true);
        ingAdapter.bindToRecyclerView(rvListIng);
        rvListIng.setLayoutManager(new LinearLayoutManager(this));
        // The spacing is 15 dp, converted to pixels for the device's density.
        rvListIng.addItemDecoration(
                new GridSpacingItemDecoration(
                        1,
                        JUtils.dpToPx(15.0F),
                        false));
        ingAdapter.setEmptyView(createMessageView("无进行中订单~"));
        // The lists share this behaviour: read order_id and order_sn from the tapped item and pass
        // them as extras to the detail screen.
        ingAdapter.setOnItemClickListener((adapter, view, position) -> {

            String oid = ((LeaseMyOrderListEntity.DataBeanX.JxzBean) adapter.getItem(position)).getOrder_id();
            String oSn = ((LeaseMyOrderListEntity.DataBeanX.JxzBean) adapter.getItem(position)).getOrder_sn();

            startActivity(new Intent(OrderListActivity.this, OrderDetailActivity.class)
                    .putExtra("order_id", oid)
                    .putExtra("order_sn", oSn)
            );
        });


        completeAdapter = new MyOrderAdapter(false);
        completeAdapter.bindToRecyclerView(rvListComplete);
        rvListComplete.setLayoutManager(new LinearLayoutManager(this));
        rvListComplete.addItemDecoration(
                new GridSpacingItemDecoration(
                        1,
                        JUtils.dpToPx(15.0F),
                        false));
        completeAdapter.setEmptyView(createMessageView("无已完成订单~"));
        completeAdapter.setOnItemClickListener((adapter, view, position) -> {

            String oid = ((LeaseMyOrderListEntity.DataBeanX.JxzBean) adapter.getItem(position)).getOrder_id();
            String oSn = ((LeaseMyOrderListEntity.DataBeanX.JxzBean) adapter.getItem(position)).getOrder_sn();

            startActivity(new Intent(OrderListActivity.this, OrderDetailActivity.class)
                    .putExtra("order_id", oid)
                    .putExtra("order_sn", oSn)
            );
        });

        presenter = new OrderListPresenter(this, this);
        presenter.loadOrderList(page, true);

    }

    /**
     * If data.getData() is null nothing changes, not even page, so the next load-more asks for the
     * same page again. A refresh value of 1 replaces both lists, and any other value is treated as
     * a further page. Example: after a refresh page is 1; load-more requests 2, and when it
     * arrives page becomes 2 and its completed orders are appended.
     */
    @Override
    public void showOrderList(int refresh, LeaseMyOrderListEntity data) {
        if (data.getData() != null) {
            if (refresh == 1) {
                ingAdapter.setNewData(data.getData().getJxz());
                completeAdapter.setNewData(data.getData().getYwc().getData());

                // Each section label is hidden when its list is null or empty, so an empty section
                // shows only the adapter's empty-view message.
                if (data.getData().getJxz() == null || data.getData().getJxz().size() == 0) {
                    tvIngLabel.setVisibility(View.GONE);
                } else {
                    tvIngLabel.setVisibility(View.VISIBLE);
                }

                if (data.getData().getYwc().getData() == null || data.getData().getYwc().getData().size() == 0) {
                    tvCompleteLabel.setVisibility(View.GONE);
                } else {
                    tvCompleteLabel.setVisibility(View.VISIBLE);
                }
            } else {
                page++;
                completeAdapter.addData(data.getData().getYwc().getData());
            }

        }
    }
}
