/*
 * Lists the orders for the current uid and default shop in one scrolling list split into sections,
 * each introduced by a header row of item type 1. Page 1 puts the jxz orders under one header and
 * the ywc orders under another; later pages append only ywc orders. pageNo drives paging:
 * pull-to-refresh resets it to 1, load-more raises it, and showOrderList rebuilds the shared
 * orderList to match. Row taps open the order detail screen, while child views open a dialog, the
 * cashier or the renewal screen. An order event sets needRefresh, which onResume turns into a
 * reload.
 */
package com.bribeto.emall.module.ymzw;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.YmzcOrderEvent;
import com.bribeto.emall.entity.YmzwOrderListEntity;
import com.bribeto.emall.entity.YmzwOrderListEntity.DataBeanX.JxzBean;
import com.bribeto.emall.entity.YmzwOrderListEntity.DataBeanX.YwcBean;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzw.adapter.OrderAdapter;
import com.bribeto.emall.module.ymzw.presenter.YmzcOrderListPresenter;
import com.bribeto.emall.module.ymzw.presenter.YmzcOrderListView;
import com.bribeto.emall.utils.CommUtil;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YmzwOrderListActivity extends BaseActivity implements YmzcOrderListView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView appRefreshRecyclerView;
    private OrderAdapter adapter;
    private YmzcOrderListPresenter presenter;
    /**
     * One-based page index, reset to 1 by pull refresh and by onResume.
     */
    private int pageNo = 1;
    private boolean needRefresh;
    /**
     * The one list handed to the adapter on every showOrderList; header rows and copied ywc orders
     * are stored in it as JxzBean too.
     */
    private List<YmzwOrderListEntity.DataBeanX.JxzBean> orderList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ymzw_order_list;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("订单列表");
        setStatusBarFitsSystemWindows();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        if (orderList != null && !orderList.isEmpty()) {
            orderList.clear();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YmzcOrderEvent event) {
        needRefresh = event.isRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 through loadOrderList, so the result replaces the list.
        if (needRefresh) {
            needRefresh = false;
            pageNo = 1;
            requestOrderList();
        }
    }
    @Override
    protected void initData() {
        presenter = new YmzcOrderListPresenter(this,this);
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Builder(1) matches the item type that createTypeTitleBean gives header rows, so section
        // headers stay pinned while scrolling.
        PinnedHeaderItemDecoration.Builder builder = new PinnedHeaderItemDecoration.Builder(1);
        builder.enableDivider(false);
        PinnedHeaderItemDecoration decoration = builder.create();
        appRefreshRecyclerView.addItemDecoration(decoration);
        // Starts without data; the empty view shows until showOrderList supplies rows.
        adapter = new OrderAdapter(null);
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        adapter.setEmptyView(createEmptyView());
        // For ywc rows built in showOrderList, thcode, tel and money were not copied, so these
        // buttons get whatever the bean holds for unset fields.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            JxzBean item = (JxzBean) adapter.getItem(position);
            if (item == null) return;
            String order_sn = item.getOrder_sn();
            String thcode = item.getThcode();
            String tel = item.getTel();
            String money = item.getMoney();
            switch (view.getId()) {
                case R.id.order_bottom_btn://联系商家
                    presenter.showCallOrPayDialog(tel,1,"");
                    break;
                case R.id.order_item_layout://复制自提码
                    presenter.showCallOrPayDialog("",2,thcode);
                    break;
                case R.id.tv_logistics://继续支付
                    Intent intent = new Intent(this, CashierActivity.class);
                    intent.putExtra("order_sn", order_sn);
                    intent.putExtra("order_title", "商品租金");
                    intent.putExtra("money", money);
                    intent.putExtra("isFrom", 202);
                    intent.putExtra("dopost", "order_pay");
                    startActivity(intent);
                    break;
                case R.id.tv_loading://续期
                    Intent intent1 = new Intent(this, RenewalActivity.class);
                    intent1.putExtra("order_sn", order_sn);
                    startActivity(intent1);
                    break;
            }
        });
        //点击事件
          adapter.setOnItemClickListener((adapter, view, position) -> {
              JxzBean item = (JxzBean) adapter.getItem(position);
              // Header rows have item type 1 and no order number, so only order rows open the
              // detail screen.
              if (item == null || item.getItemType() == 1) return;
              String order_sn1 = item.getOrder_sn();
              Intent intent2 = new Intent(this, YmzwOrderInfoActivity.class);
              intent2.putExtra("order_sn", order_sn1);
              startActivity(intent2);
          });
       smartRefreshLayout.setEnableRefresh(true);
       smartRefreshLayout.setEnableLoadMore(true);
       smartRefreshLayout.setEnableAutoLoadMore(true);
       // Pull refresh and load-more go through refreshOrderList, while the first load and onResume
       // use loadOrderList; both send the current pageNo.
       smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            requestOrderListPage();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; showOrderList reads pageNo when the answer arrives to
            // decide whether to clear and add headers.
            pageNo++;
            requestOrderListPage();
        });
        requestOrderList();
    }

    private void requestOrderList() {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadOrderList(uid, shopId,pageNo);
    }

    private void requestOrderListPage() {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.refreshOrderList(uid, shopId,pageNo);
    }

    /**
     * Inflated against the RecyclerView's parent for layout params but not attached, since the
     * adapter places it.
     */
    private View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.app_empty_view, (ViewGroup) appRefreshRecyclerView.getParent(), false);
    }

    /**
     * Merges one page into orderList; e.g. with last_page 3, page 1 clears the list and builds
     * both sections, page 2 appends ywc rows, and page 3 appends and ends paging.
     */
    @Override
    public void showOrderList(YmzwOrderListEntity infoEntity) {
        YmzwOrderListEntity.DataBeanX dataBeanX = infoEntity.getData();
        if (dataBeanX != null) {
            YwcBean ywcBean = dataBeanX.getYwc();
            List<YwcBean.DataBean> dataBeanList = ywcBean.getData();
            List<JxzBean> jxzBeans = dataBeanX.getJxz();
            int lastPage = ywcBean.getLast_page();
            boolean isJxzEmpty = jxzBeans == null || jxzBeans.isEmpty();
            if (pageNo == 1) {
                orderList.clear();
            }
            // Once pageNo reaches last_page, load-more stops in a no-more-data state; with
            // last_page 1 the first page already ends paging.
            if (pageNo >= lastPage)  smartRefreshLayout.finishLoadMoreWithNoMoreData();
            // jxz orders are only taken from page 1, so later pages cannot add them twice.
            if (!isJxzEmpty&&pageNo==1) {//数据列表不为空
                orderList.add(createTypeTitleBean(getResources().getString(R.string.yqd_pt17)));
                orderList.addAll(jxzBeans);
            }
            if (dataBeanList != null && !dataBeanList.isEmpty()) {
                if (pageNo == 1) {
                    orderList.add(createTypeTitleBean(getResources().getString(R.string.wdd_text6)));
                }
                for (YwcBean.DataBean dataBean : dataBeanList) {
                    // Each ywc order is copied into a JxzBean so the adapter holds one element
                    // type; only order id, order number, goods name, status, status text, spe_str
                    // and zuqi carry over.
                    JxzBean datasBean_temp = new JxzBean();
                    datasBean_temp.setOrder_id(dataBean.getOrder_id());
                    datasBean_temp.setOrder_sn(dataBean.getOrder_sn());
                    datasBean_temp.setGoods_name(dataBean.getGoods_name());
                    datasBean_temp.setOrder_status(dataBean.getOrder_status());
                    datasBean_temp.setOrder_txt(dataBean.getOrder_txt());
                    datasBean_temp.setSpe_str(dataBean.getSpe_str());
                    datasBean_temp.setZuqi(dataBean.getZuqi());
                    orderList.add(datasBean_temp);
                }
            }
            // The same orderList instance is passed every time.
            adapter.setNewData(orderList);
        }
    }

    @Override
    public void hideLoading() {
        // Finishes whichever spinner is active, refresh or load-more; loads started outside either
        // state are left alone.
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Header rows carry only a title and item type 1, which the pinned decoration and the click
     * listener both rely on.
     */
    private JxzBean createTypeTitleBean(String title) {
        JxzBean dataBean = new JxzBean();
        dataBean.setTypeTitle(title);
        dataBean.setItemType(1);
        return dataBean;
    }
}
