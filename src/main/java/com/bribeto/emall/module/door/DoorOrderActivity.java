/*
 * Shows the service-order list with pull-to-refresh and paging. initData sets up the list and the
 * refresh callbacks, creates the presenter with this activity as its DoorOrderView, and asks for
 * page 1 through loadOrders. Pulling down resets page to 1 and load-more increments it; both then
 * call refreshOrders. showOrders replaces or appends rows depending on page, and hideLoading ends
 * whichever refresh animation is running. A DoorOrderEvent with refresh set makes the next
 * onResume reload from page 1.
 */
package com.bribeto.emall.module.door;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DoorOrderEntity;
import com.bribeto.emall.entity.DoorOrderEvent;
import com.bribeto.emall.module.door.adapter.DoorOrderAdapter;
import com.bribeto.emall.module.door.presenter.DoorOrderPresenter;
import com.bribeto.emall.module.door.presenter.DoorOrderView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务订单
 */
public class DoorOrderActivity extends BaseActivity implements DoorOrderView {
    private DoorOrderPresenter presenter;
    @BindView(R.id.appRefreshRecyclerView)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.appRefreshRefreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;
    private DoorOrderAdapter adapter;
    /**
     * Page requested last; it is shared by loadOrders, refreshOrders and showOrders, which treats
     * page 1 as a replace and any higher page as an append.
     */
    private int page = 1;
    /**
     * Rows accumulated across pages; the adapter is handed this list after every result.
     */
    private List<DoorOrderEntity.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Set by onEvent and consumed in onResume, so each event causes at most one reload.
     */
    private boolean refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_order_layout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("服务订单");
        setStatusBarFitsSystemWindows();
        // Paired with the unregister in onDestroy so that EventBus does not keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 记录是否需要在页面恢复时重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoorOrderEvent doorOrderEvent) {
        refresh = doorOrderEvent.isRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading, so resuming again without a new event does not
        // reload.
        if (refresh) {
            refresh = false;
            page = 1;
            loadOrders();
        }
    }

    /**
     * Passes the session uid, eid, default shop id and current page to the presenter's loadOrders.
     * It runs on the first load and on resume after a refresh event.
     */
    private void loadOrders() {
        String uid = CommUtil.getInstance().getUid();
        int eid = CommUtil.getInstance().getEid();
        int did = CommUtil.getInstance().getDefaultShopId();
        presenter.loadOrders(uid, eid, did, page);
    }

    @Override
    protected void initData() {
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        appRefreshRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.bg_F5F5F5_60)).size(10).build());
        adapter = new DoorOrderAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        // Opens DoorServiceInfoActivity for the tapped order and passes its order_sn; a position
        // with no item is ignored.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            DoorOrderEntity.DataBeanX.DataBean dataBeanX = (DoorOrderEntity.DataBeanX.DataBean) adapter1.getItem(position);
            if (dataBeanX == null) {
                return;
            }
            String order = dataBeanX.getOrder_sn();
            Intent intent = new Intent(DoorOrderActivity.this, DoorServiceInfoActivity.class);
            intent.putExtra("order_sn", order);
            startActivity(intent);
        });
        // Pulling down restarts at page 1 so showOrders clears the old rows; load-more asks for
        // the next page, e.g. from 2 to 3, and showOrders appends it.
        appRefreshRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refreshOrders();
        });
        appRefreshRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            refreshOrders();
        });

        // Created before the first load, because loadOrders uses it.
        presenter = new DoorOrderPresenter(this, this);
        loadOrders();
    }

    /**
     * Sends the same arguments as loadOrders but to the presenter's refreshOrders; callers must
     * set page before calling it.
     */
    private void refreshOrders() {
        String uid = CommUtil.getInstance().getUid();
        int eid = CommUtil.getInstance().getEid();
        int did = CommUtil.getInstance().getDefaultShopId();
        presenter.refreshOrders(uid, eid, did, page);
    }

    @Override
    public void hideLoading() {
        // Returns early when the views are already unbound, e.g. when a result arrives after the
        // screen is gone.
        if (appRefreshRefreshLayout == null) {
            return;
        }
        // Only a running pull or load-more is finished; in any other state the layout is left
        // unchanged.
        if (appRefreshRefreshLayout.getState() == RefreshState.Refreshing) {//下拉刷新时
            appRefreshRefreshLayout.finishRefresh();
        } else if (appRefreshRefreshLayout.getState() == RefreshState.Loading) {//加载更多
            appRefreshRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showOrders(DoorOrderEntity doorOrderEntity) {
        // With no data object nothing changes, and the list keeps its previous rows.
        DoorOrderEntity.DataBeanX dataBeanX = doorOrderEntity.getData();
        if (dataBeanX == null) {
            return;
        }
        int lastPage = dataBeanX.getLast_page();
        List<DoorOrderEntity.DataBeanX.DataBean> list = dataBeanX.getData();
        boolean isEmpty = (list == null || list.isEmpty());
        // page is the page just requested, so a page 1 result drops whatever earlier pages had
        // added.
        if (page == 1 && !dataList.isEmpty()) {
            dataList.clear();
        }
        // Load-more is switched off once the requested page reaches last_page, e.g. page 3 with
        // last_page 3, or page 1 with last_page 1 at once.
        if (page >= lastPage) {
            appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // An empty or null page adds nothing, but setNewData still runs, so a cleared page 1 shows
        // as an empty list.
        if (!isEmpty) {
            dataList.addAll(list);
        }
        adapter.setNewData(dataList);
    }
}
