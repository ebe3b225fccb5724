/*
 * Shows a paged list of orders for one order status, turning each order into several list rows.
 * initView reads the status argument, sets up the list, pull-to-refresh and load-more, then
 * creates the presenter and requests page 1. MyOrderListPresenter later calls showOrders with each
 * response. The page field is shared by the refresh, load-more and public reload paths and by
 * showOrders, which uses it to decide whether to clear the list. The orders list feeds both the
 * adapter and item clicks, so row positions must line up with it.
 */
package com.bribeto.emall.module.lzMall.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.EMallMyOrdersEntity;
import com.bribeto.emall.entity.MyOrdersItem;
import com.bribeto.emall.module.lzMall.MyOrderDetailActivity;
import com.bribeto.emall.module.lzMall.adapter.MyOrderListAdapter;
import com.bribeto.emall.module.lzMall.presenter.MyOrderListPresenter;
import com.bribeto.emall.module.lzMall.presenter.MyOrderListView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListFragment extends BaseFragment implements MyOrderListView {
    @BindView(R.id.appRefreshRecyclerView)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.appRefreshRefreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;
    private MyOrderListAdapter adapter;
    private MyOrderListPresenter presenter;
    /**
     * Flat row list: for each order, a type-0 shop header, one type-1 row per goods item and a
     * type-2 footer. It is reused across pages and handed to the adapter after every response.
     */
    private List<MyOrdersItem> orders = new ArrayList<>();
    /**
     * 1-based page of the latest request. Refresh and reload reset it to 1, and load-more raises
     * it.
     */
    private int page = 1;
    private String orderStatus = "";
    private boolean dataLoaded = false;

    /**
     * Stores the status under the "order_status" argument key, which initView reads back.
     */
    public static MyOrderListFragment newInstance(String orderStatus) {
        MyOrderListFragment myOrderListFragment = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putString("order_status", orderStatus);
        myOrderListFragment.setArguments(args);
        return myOrderListFragment;
    }

    /**
     * Releases the presenter's work before the view is torn down. It relies on initView having
     * created the presenter.
     */
    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            orderStatus = getArguments().getString("order_status");
        }
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyOrderListAdapter(null);
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        adapter.setEmptyView(((BaseActivity) requireActivity()).inflateView(getContext(), R.layout.view_base_list_empty));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
            // The position indexes directly into orders, so it must match the rows the adapter
            // shows. The id is sent as a string, e.g. 1024 becomes "1024".
            intent.putExtra("order_id", "" + orders.get(position).getOrder_id());
            startActivity(intent);
        });
        appRefreshRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        appRefreshRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes at once, before the request. The page resets so showOrders
            // replaces the list instead of appending.
            appRefreshRefreshLayout.finishRefresh();
            page = 1;
            String uid = CommUtil.getInstance().getUid();
            presenter.loadOrders(uid, orderStatus, page);
        });
        appRefreshRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The spinner closes at once, and the page is raised before the request. Page 2
            // follows page 1, and showOrders appends its rows.
            appRefreshRefreshLayout.finishLoadMore();
            ++page;
            String uid = CommUtil.getInstance().getUid();
            presenter.loadOrders(uid, orderStatus, page);
        });
        // Created after the listeners are set but before the first load. The listeners read this
        // field only when they fire.
        presenter = new MyOrderListPresenter(getActivity(), this);
        dataLoaded = true;
        String uid = CommUtil.getInstance().getUid();
        presenter.loadOrders(uid, orderStatus, page);
    }

    @Override
    protected void loadData() {
        if (dataLoaded) {
        }
    }

    /**
     * Loads page 1 for the current status. showOrders then replaces the list because page is 1.
     */
    public void refreshOrders() {
        String uid = CommUtil.getInstance().getUid();
        page = 1;
        presenter.loadOrders(uid, orderStatus, 1);
    }

    /**
     * Resets to page 1 and passes both the given status and the fragment's own status to the
     * presenter. The orderStatus field itself stays as it was.
     */
    public void reloadOrders(String orderStatus) {
        String uid = CommUtil.getInstance().getUid();
        page = 1;
        presenter.loadOrdersByStatus(uid, orderStatus, this.orderStatus, 1);
    }

    /**
     * Turns one page of the response into rows and returns without change when data is null.
     * Example: page 1 with one order holding two goods yields four rows: header, two goods rows,
     * footer.
     */
    @Override
    public void showOrders(EMallMyOrdersEntity entity) {
        EMallMyOrdersEntity.DataBeanX data = entity.getData();
        if (data == null) return;
        int lastPage = data.getLast_page();
        List<EMallMyOrdersEntity.DataBeanX.DataBean> beans = data.getData();
        boolean empty = beans == null || beans.isEmpty();
        // Only a page-1 response replaces earlier rows; later pages append.
        if (page == 1) {
            orders.clear();
        }
        // Reaching or passing last_page stops further load-more, e.g. page 3 with last_page 3.
        if (page >= lastPage) {
            appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (!empty) {
            for (EMallMyOrdersEntity.DataBeanX.DataBean bean : beans) {
                EMallMyOrdersEntity.DataBeanX.DataBean.OrderBean order = bean.getOrder();
                EMallMyOrdersEntity.DataBeanX.DataBean.ShopBean shop = bean.getShop();
                // A header row is added only when both order and shop are present. Goods and
                // footer rows are still added without it.
                if (order != null && shop != null) {
                    MyOrdersItem item = new MyOrdersItem();
                    item.setItemType(0);
                    item.setOrder_id(order.getOrder_id());
                    item.setStatus(order.getStatus());
                    item.setShopName(shop.getShopname());
                    item.setShoplogo(shop.getShoplogo());
                    orders.add(item);
                }
                List<EMallMyOrdersEntity.DataBeanX.DataBean.GoodsBean> goods = bean.getGoods();
                if (goods != null && !goods.isEmpty()) {
                    for (EMallMyOrdersEntity.DataBeanX.DataBean.GoodsBean goodsBean : goods) {
                        MyOrdersItem item = new MyOrdersItem();
                        item.setItemType(1);
                        item.setGoods_img(goodsBean.getGoods_img());
                        item.setGoods_color(goodsBean.getGoods_color());
                        item.setGoods_name(goodsBean.getGoods_name());
                        item.setGoods_price(String.valueOf(goodsBean.getGoods_price()));
                        item.setGoods_number(goodsBean.getGoods_number());
                        item.setBrand_name(goodsBean.getBrand_name());
                        // Goods rows carry the order id, so a tap on any row of an order can open
                        // that order.
                        if (order != null)
                            item.setOrder_id(order.getOrder_id());
                        orders.add(item);
                    }
                }
                // A footer is added for every bean, even without an order. In that case money,
                // count and id stay unset.
                MyOrdersItem item = new MyOrdersItem();
                item.setItemType(2);
                if (order != null) {
                    item.setMoney(order.getMoney());
                    item.setTotalnum(order.getTotalnum());
                    item.setOrder_id(order.getOrder_id());
                }
                orders.add(item);
            }
        }
        // Called even when the page is empty, so an empty page-1 response still clears the rows
        // shown.
        adapter.setNewData(orders);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recyclerview_list;
    }
}
