/*
 * Shows an order's serial number above a vertical list of its log entries. initView attaches a
 * LinearLayoutManager and an OrderLogAdapter to the RecyclerView; showOrderLog, called later with
 * fetched data, fills both. loadData does nothing here.
 */
package com.bribeto.emall.module.ymzw.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.YmzwOrderInfoLogEntity;
import com.bribeto.emall.module.ymzw.adapter.OrderLogAdapter;

import java.util.List;

/**
 * @ClassName OrderLogFragment
 * @Description 订单轨迹
 */

public class OrderLogFragment extends BaseFragment {
    @BindView(R.id.order_log_order_sn)
    TextView orderLogOrderSn;
    @BindView(R.id.order_log_recyclerView)
    RecyclerView orderLogRecyclerView;

    /**
     * Created in initView; showOrderLog dereferences it, so it must not be called before initView
     * has run.
     */
    private OrderLogAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ymzw_order_log;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        orderLogRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderLogAdapter();
        adapter.bindToRecyclerView(orderLogRecyclerView);
    }

    /**
     * data must be non-null, and the bound views must still be set.
     */
    public void showOrderLog(YmzwOrderInfoLogEntity.DataBean data) {
        String order_sn = data.getOrder_sn();
        orderLogOrderSn.setText(order_sn);
        List<YmzwOrderInfoLogEntity.DataBean.LogBean> log = data.getLog();
        // A null or empty log leaves whatever the adapter already shows, while the order number is
        // still replaced.
        if (log != null && !log.isEmpty()) {
            adapter.setNewData(log);
        }
    }
}
