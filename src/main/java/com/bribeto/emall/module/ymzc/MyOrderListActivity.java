/*
 * Shows the user's orders in a paged, pull-to-refresh list, with jxz orders (the code's "in
 * progress") and ywc orders ("completed") grouped under pinned title rows. `MyOrderListPresenter`
 * does the loading and calls back into `showOrderList` and `hideProgress`. `pageNo` is state
 * shared between the refresh and load-more listeners and `showOrderList`. The listeners set it
 * before requesting a page, and `showOrderList` reads it to decide whether to clear the list, add
 * titles, or stop paging. Row taps open the order detail screen, and taps on a row's evaluate or
 * pay button open the appraise or rent-list screens.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.MyOrderListEntity;
import com.bribeto.emall.module.ymzc.adapter.MyOrderListAdapter;
import com.bribeto.emall.module.ymzc.presenter.MyOrderListPresenter;
import com.bribeto.emall.module.ymzc.presenter.MyOrderListView;
import com.bribeto.emall.utils.CommUtil;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity acts as the presenter's view. `initData` must run before any presenter callback and
 * before `onDestroy`, because it creates the presenter.
 */
public class MyOrderListActivity extends BaseActivity implements MyOrderListView{

    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private MyOrderListPresenter presenter;
    /**
     * Page numbers start at 1. Refresh resets this to 1, and load-more increments it before
     * requesting. `showOrderList` treats the response as belonging to whatever value it holds when
     * the response arrives.
     */
    private int pageNo = 1;//页码数
    private MyOrderListAdapter orderAdapter;
    /**
     * Accumulates rows across pages and is handed to the adapter as its data. Title rows have item
     * type 1. Completed orders are copied into `JxzBean` so that the list holds one element type.
     */
    private List<MyOrderListEntity.DataBeanX.JxzBean> orderList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorderlist;
    }

    /**
     * 订单列表 空视图
     * @return 视图
     */
    private View createEmptyView() {
        // Inflated against the recycler view's parent for layout parameters but not attached
        // (`false`), because the adapter attaches the empty view itself.
        return getLayoutInflater().inflate(R.layout.my_order_list_empty_view,
                (ViewGroup) appRefreshRecyclerView.getParent(), false);
    }

    /**
     * 构造一个组标题对象
     * @param title 标题
     * @return  标题对象
     */
    private MyOrderListEntity.DataBeanX.JxzBean createTypeHeader(String title) {
        // Only the title and the item type are set. Every other field keeps the bean's default,
        // which is why click handlers must skip these rows.
        MyOrderListEntity.DataBeanX.JxzBean jxzBean = new MyOrderListEntity.DataBeanX.JxzBean();
        jxzBean.setTypeTitle(title);
        // 1 为组标题类型
        jxzBean.setItemType(1);
        return jxzBean;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("订单列表");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on `presenter` having been created in `initData`.
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        presenter = new MyOrderListPresenter(MyOrderListActivity.this, this);

        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(MyOrderListActivity.this));

        // `Builder(1)` pins rows whose item type is 1, which are the title rows from
        // `createTypeHeader`. The title of the current group therefore sticks to the top while
        // scrolling.
        PinnedHeaderItemDecoration.Builder builder = new PinnedHeaderItemDecoration.Builder(1);
        builder.enableDivider(false);
        PinnedHeaderItemDecoration mHeaderItemDecoration = builder.create();
        //设置吸顶组标题
        appRefreshRecyclerView.addItemDecoration(mHeaderItemDecoration);
        //初始化Adapter
        orderAdapter = new MyOrderListAdapter(null);
        // The adapter starts with no data and is bound to the recycler view before the empty view
        // is set. It shows that empty view until `setNewData` supplies rows.
        orderAdapter.bindToRecyclerView(appRefreshRecyclerView);
        //设置空视图
        orderAdapter.setEmptyView(createEmptyView());

        // Positions that give no item, and title rows, are ignored. Otherwise the row's order_sn
        // goes to the detail screen as the "order_sn" extra.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyOrderListEntity.DataBeanX.JxzBean item = orderAdapter.getItem(position);
            if (item == null || item.getItemType() == 1) {
                return;
            }
            String order_sn = item.getOrder_sn();
            Intent i = new Intent(this, MyOrderDetailActivity.class);
            i.putExtra("order_sn",order_sn);
            startActivity(i);
        });

        // `position` indexes `orderList` directly, because that same list is passed to
        // `setNewData`. Unlike the item click above, there is no null or title-row check here.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_order_list_evaluate://评论
                    Intent appraiseIntent = new Intent(MyOrderListActivity.this, MyOrderAppraiseActivity.class);
                    appraiseIntent.putExtra("order_sn",orderList.get(position).getOrder_sn());
                    startActivity(appraiseIntent);
                    break;
                case R.id.item_order_list_pay://还款
                    Intent rentListIntent = new Intent(MyOrderListActivity.this, MyOrderRentListActivity.class);
                    rentListIntent.putExtra("order_sn",orderList.get(position).getOrder_sn());
                    // For a completed row, `rent_type` is whatever the bean holds by default,
                    // because the copy loop in `showOrderList` does not set it.
                    rentListIntent.putExtra("rent_type",orderList.get(position).getRent_type());
                    startActivity(rentListIntent);
                    break;
                default:
                    break;
            }
        });

        // Auto load-more requests the next page when the list scrolls near its end, as well as
        // when the user drags past it.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        /**
         * 刷新和加载监听
         */
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //开始刷新
                pageNo = 1;
                // With `pageNo` back at 1, `showOrderList` clears `orderList` and rebuilds both
                // groups and their titles.
                loadNextPage();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. For example, after page 2 has loaded, the next
                // load-more asks for page 3, and the response is handled with `pageNo == 3`.
                pageNo++;
                loadNextPage();
            }
        });

        //第一次加载数据
        loadFirstPage();
    }

    @Override
    public void showOrderList(MyOrderListEntity entity) {
        // Nothing changes when `data` is null. The `ywc` object must be present whenever `data`
        // is, since it is dereferenced unconditionally. Example: page 1 with 2 jxz orders and 3
        // ywc orders gives 7 rows: jxz title, 2 jxz, ywc title, 3 converted ywc. Page 2 with 4 ywc
        // orders appends just those 4, with no titles and no jxz rows.
        MyOrderListEntity.DataBeanX dataBeans = entity.getData();
        if (dataBeans != null) {
            MyOrderListEntity.DataBeanX.YwcBean ywc = dataBeans.getYwc();
            List<MyOrderListEntity.DataBeanX.YwcBean.DataBean> ywcBeans = ywc.getData();
            List<MyOrderListEntity.DataBeanX.JxzBean> jxzBeans = dataBeans.getJxz();
            boolean ywc_isNull = ywcBeans==null||ywcBeans.isEmpty();
            boolean jxz_isNull = jxzBeans==null || jxzBeans.isEmpty();
            // Paging is driven only by the ywc group's `last_page`. The jxz orders are taken only
            // from page 1.
            int last_page = ywc.getLast_page();
            if (pageNo == 1){
                orderList.clear();
            }
            // For example, with `last_page` 3, loading page 3 ends load-more with the no-more-data
            // state. A `last_page` of 0 or 1 ends it on the first page.
            if (pageNo >= last_page){
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (!jxz_isNull && pageNo == 1){
                //进行中订单
                orderList.add(createTypeHeader(MyOrderListActivity.this.getResources().getString(R.string.jxz)));
                orderList.addAll(jxzBeans);
            }
            if (!ywc_isNull){//已完成订单
                if (pageNo == 1){
                    orderList.add(createTypeHeader(MyOrderListActivity.this.getResources().getString(R.string.ywc)));
                }
                // Repeats the same comparison as above and only runs when ywc rows are present. It
                // sets the same no-more-data flag directly.
                if (pageNo >= ywc.getLast_page()){
                    smartRefreshLayout.setNoMoreData(true);
                }
                MyOrderListEntity.DataBeanX.JxzBean jxzBean;
                MyOrderListEntity.DataBeanX.YwcBean.DataBean ywcBean;
                // Only the fields listed here are copied into the row bean. Any other field, such
                // as `rent_type`, keeps the bean's default.
                for (int i = 0; i < ywcBeans.size(); i++) {
                    jxzBean = new MyOrderListEntity.DataBeanX.JxzBean();
                    ywcBean = ywcBeans.get(i);
                    jxzBean.setOrder_id(ywcBean.getOrder_id());
                    jxzBean.setOrder_sn(ywcBean.getOrder_sn());
                    jxzBean.setName(ywcBean.getName());
                    jxzBean.setOrder_status(ywcBean.getOrder_status());
                    jxzBean.setOrder_txt(ywcBean.getOrder_txt());
                    jxzBean.setRent_money(ywcBean.getRent_money());
                    jxzBean.setRent_date(ywcBean.getRent_date());
                    jxzBean.setTip(ywcBean.getTip());
                    jxzBean.setIs_comment(ywcBean.getIs_comment());
                    orderList.add(jxzBean);
                }
            }
            // The same `orderList` instance is passed every time, so the adapter's data and this
            // field stay the same list.
            orderAdapter.setNewData(orderList);
        }
    }

    @Override
    public void hideProgress() {
        // Finishes whichever indicator is running, the refresh header or the load-more footer; in
        // any other state nothing happens. The null check covers a callback that arrives after the
        // views are unbound.
        if (smartRefreshLayout != null){
            if (smartRefreshLayout.getState() == RefreshState.Refreshing){
                smartRefreshLayout.finishRefresh();
            } else if (smartRefreshLayout.getState() == RefreshState.Loading){
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 加载第一页列表
     */
    private void loadFirstPage(){
        String uid = CommUtil.getInstance().getUid();//用户id
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadOrderList(uid, shopId, pageNo);
    }

    /**
     * 加载下一页列表
     */
    private void loadNextPage(){
        // Despite its name, this serves both refresh (`pageNo` 1) and load-more (`pageNo` already
        // incremented). It sends the same uid and default shop id as the first load.
        String uid = CommUtil.getInstance().getUid();//用户id
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.refreshOrderList(uid, shopId, pageNo);
    }
}
