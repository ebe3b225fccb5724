/*
 * Lists the payment records of one lease order. initViews reads the order serial number and an
 * order object from the intent, and initData sets up the list and fills it from that object's
 * getZd() records. The presenter is created, but refresh and load-more are switched off, so the
 * list shows what came in the intent.
 */
package com.bribeto.emall.module.lease;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeaseMyOrderInfoEntity;
import com.bribeto.emall.entity.LeasePayLogEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lease.adapter.OrderPayLogAdapter;
import com.bribeto.emall.module.lease.presenter.OrderPayLogPresenter;
import com.bribeto.emall.module.lease.presenter.OrderPayLogView;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPayLogActivity extends BaseActivity implements OrderPayLogView,PageView {

    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private OrderPayLogPresenter presenter;

    private String orderSn;
    private OrderPayLogAdapter adapter;

    /**
     * Order passed in through the intent. Its records fill the list, so it must be set before
     * initData uses it.
     */
    private LeaseMyOrderInfoEntity.DataBean payBean;

    @Override
    public void showEmpty() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_log;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("付款记录");
        setStatusBarFitsSystemWindows();

        orderSn = getIntent().getStringExtra("order_sn");

        // The intent must carry a "bundle" extra whose "data" entry is a serialized
        // LeaseMyOrderInfoEntity.DataBean. If the bundle is missing this line throws
        // NullPointerException, and an entry of another type throws ClassCastException.
        payBean = (LeaseMyOrderInfoEntity.DataBean) getIntent().getBundleExtra("bundle").getSerializable("data");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.onDestroy();
    }

    @Override
    protected void initData() {

        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Records are separated by a gap of 1 dp converted to pixels.
        appRefreshRecyclerView.addItemDecoration(
                new GridSpacingItemDecoration(
                        1,
                        JUtils.dpToPx(1.0F),
                        false));

        adapter = new OrderPayLogAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);

        // With pull-to-refresh disabled, a pull gesture never reaches the listener below.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.loadPayLog(orderSn, false);
        });

        presenter = new OrderPayLogPresenter(this, this);

        // The payment records come with the order passed in the intent.
        adapter.setNewData(payBean.getZd());

    }

    @Override
    public void showLoading() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showPayLog(LeasePayLogEntity data) {

    }

    @Override
    public void hideLoading() {

    }
}
