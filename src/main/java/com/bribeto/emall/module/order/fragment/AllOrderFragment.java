/*
 * Shows one order-status tab as a paged list of orders, and turns each order into a header row,
 * one row per goods item and a footer row for a multi-type adapter. initView reads the status from
 * the arguments, wires the list, empty view, item click and refresh and load-more listeners,
 * creates the presenter, then asks for the first page. loadData sends a request only after
 * initView has run and while the tab is visible. MyOrdersPresenter answers through showOrders,
 * where the shared page field decides whether the reply replaces or extends items. The presenter
 * is released in onDestroyView.
 */
package com.bribeto.emall.module.order.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.MyOrdersEntity;
import com.bribeto.emall.entity.MyOrdersItem;
import com.bribeto.emall.module.order.MyOrderDetailActivity;
import com.bribeto.emall.module.order.adapter.MyOrdersAdapter;
import com.bribeto.emall.module.order.presenter.MyOrdersPresenter;
import com.bribeto.emall.module.order.presenter.MyOrdersView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment implements MyOrdersView {
    @BindView(R.id.app_refresh_recyclerView)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.app_refresh_refreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;
    private MyOrdersAdapter ordersAdapter;
    /**
     * Flat row list built by showOrders and handed to the adapter; the click listener indexes into
     * it by adapter position, so its order must match the rows on screen.
     */
    private List<MyOrdersItem> items = new ArrayList<>();
    private String orderStatus;
    /**
     * Set at the end of initView, so loadData calls that arrive before the views and presenter
     * exist do nothing.
     */
    private boolean initialized;
    /**
     * One-based page of the latest request; showOrders reads it to choose between clearing and
     * appending, so it must be set before each request is sent.
     */
    private int page = 1;
    private MyOrdersPresenter presenter;

    /**
     * Stores the status under the same key that initView reads back.
     */
    public static AllOrderFragment newInstance(String orderStatus) {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle arg = new Bundle();
        arg.putString("order_status", orderStatus);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recyclerview;
    }

    @Override
    public void onDestroyView() {
        // The presenter is created in initView, so this relies on initView having run for this
        // view.
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Searches this fragment's order status for the keyword the activity passes as status.
     */
    public void refreshByStatus(String status) {
        String uid = CommUtil.getInstance().getUid();
        // Back to page 1 so the reply replaces the list rather than appending to it.
        page = 1;
        presenter.loadOrdersPage(uid, orderStatus, status, page);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            orderStatus = getArguments().getString("order_status");
        }
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through showOrders.
        ordersAdapter = new MyOrdersAdapter(null);
        ordersAdapter.bindToRecyclerView(appRefreshRecyclerView);
        // Casts the host to BaseActivity, so this fragment must be hosted by one.
        ordersAdapter.setEmptyView(((BaseActivity) requireActivity()).inflateView(getContext(), R.layout.view_no_data));

        ordersAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
            // Header, goods and footer rows of an order all carry its order id when the order
            // block is present, so a click on any of them opens the same detail.
            intent.putExtra("order_id", items.get(position).getOrder_id() + "");
            startActivity(intent);
        });
        // Load-more runs only on an explicit pull, not automatically at the end of the list.
        appRefreshRefreshLayout.setEnableAutoLoadMore(false);
        appRefreshRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is closed at once, not when the reply arrives.
                appRefreshRefreshLayout.finishRefresh();
                page = 1;
                loadData();
            }
        });
        appRefreshRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                appRefreshRefreshLayout.finishLoadMore();
                // Advances before loading, so showOrders sees a page above 1 and appends.
                page = page + 1;
                loadData();
            }
        });
        presenter = new MyOrdersPresenter(getActivity(), this);
        // Raised before the first load so that the guard in loadData passes.
        initialized = true;
        loadData();
    }

    @Override
    protected void loadData() {
        KLog.d("order_status=" + orderStatus);
        // A hidden tab skips the request and keeps its current rows until loadData runs again
        // while visible.
        if (initialized && isVisibleToUser) {
            String uid = CommUtil.getInstance().getUid();
            presenter.loadOrders(uid, orderStatus, page);
        }
    }

    /**
     * Reloads the first page by status alone, with no keyword, and replaces the current rows.
     */
    public void refreshOrders() {
        String uid = CommUtil.getInstance().getUid();
        page = 1;
        presenter.loadOrders(uid, orderStatus, page);
    }

    @Override
    public void showOrders(MyOrdersEntity data) {
        // A null data block leaves both the list and the load-more state as they were.
        MyOrdersEntity.DataBeanX myOrders = data.getData();
        List<MyOrdersEntity.DataBeanX.DataBean> orders;
        if (myOrders != null) {
            int last_page = myOrders.getLast_page();
            orders = myOrders.getData();
            boolean isEmpty = true;
            if (orders != null && !orders.isEmpty()) {
                isEmpty = false;
            }

            // Example: pages 1 and 2 give the rows of both, and a later refresh back to page 1
            // drops them all before adding the new ones.
            if (page == 1) {
                items.clear();
            }

            // Example: with last_page 3, the reply for page 3 marks the list as fully loaded, so
            // further pulls load nothing more.
            if (page >= last_page) {//表示数据全部加载完毕
                appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (!isEmpty) {
                //数据转换
                for (MyOrdersEntity.DataBeanX.DataBean bean : orders) {
                    MyOrdersEntity.DataBeanX.DataBean.OrderBean order = bean.getOrder();
                    MyOrdersEntity.DataBeanX.DataBean.ShopBean shop = bean.getShop();
                    // A header row is added only when both the order and the shop are present.
                    if (order != null && shop != null) {
                        // header row: shop name and order status
                        MyOrdersItem item = new MyOrdersItem();
                        item.setItemType(0);
                        item.setOrder_id(order.getOrder_id());
                        item.setStatus(order.getStatus());
                        item.setShopName(shop.getShopname());
                        items.add(item);
                    }
                    List<MyOrdersEntity.DataBeanX.DataBean.GoodsBean> goods = bean.getGoods();
                    if (goods != null && !goods.isEmpty()) {
                        for (MyOrdersEntity.DataBeanX.DataBean.GoodsBean goodsBean : goods) {
                            // one row per goods item
                            MyOrdersItem item = new MyOrdersItem();
                            item.setItemType(1);
                            item.setGoods_img(goodsBean.getGoods_img());
                            item.setGoods_color(goodsBean.getGoods_color());
                            item.setGoods_name(goodsBean.getGoods_name());
                            item.setGoods_price(String.valueOf(goodsBean.getGoods_price()));
                            item.setGoods_number(goodsBean.getGoods_number());
                            item.setBrand_name(goodsBean.getBrand_name());
                            // Goods rows of a bean without an order block get no order id.
                            if (order != null) {
                                item.setOrder_id(order.getOrder_id());
                            }
                            items.add(item);
                        }
                    }
                    // footer row: order total
                    MyOrdersItem item = new MyOrdersItem();
                    // A footer row is added for every bean, even without an order block; then it
                    // has no totals and no id.
                    item.setItemType(2);
                    if (order != null) {
                        item.setMoney(order.getMoney());
                        item.setTotalnum(order.getTotalnum());
                        item.setOrder_id(order.getOrder_id());
                    }
                    items.add(item);
                }
            }
            // Also runs for an empty page, so a refresh that returns no orders clears the rows on
            // screen.
            ordersAdapter.setNewData(items);
        }
    }
}
