/*
 * Shows an order number and that order's log entries in a vertical list. initView creates the
 * layout manager and adapter; showOrderLog later fills the list and the order-number label.
 * showOrderLog therefore needs initView to have run first, or orderLogAdapter is still null.
 * loadData does nothing, so data arrives only when another class calls showOrderLog.
 */
package com.bribeto.emall.module.lease.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.LeaseMyOrderLogEntity;
import com.bribeto.emall.module.lease.adapter.OrderLogAdapter;

public class OrderDetailLogListFragment extends BaseFragment {
  @BindView(R.id.order_log_order_sn)
  TextView orderLogOrderSn;
  @BindView(R.id.order_log_recyclerView)
  RecyclerView orderLogRecyclerView;
  @BindView(R.id.tv_order_sn)
  TextView tvOrderSn;
  /**
   * Created in initView and bound to the RecyclerView there; null before that.
   */
  private OrderLogAdapter orderLogAdapter;

  /**
   * Replaces the list with the entity's log entries, then shows orderSn after the order-number
   * label text.
   */
  public void showOrderLog(String orderSn, LeaseMyOrderLogEntity leaseMyOrderLogEntity) {
    orderLogAdapter.setNewData(leaseMyOrderLogEntity.getData().getLog());
    tvOrderSn.setText("订单号：" + orderSn);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order_detail_log_list;
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initView() {
    // The vertical layout manager must be set before the adapter is bound, or the RecyclerView
    // cannot lay out the rows.
    orderLogRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    orderLogAdapter = new OrderLogAdapter();
    orderLogAdapter.bindToRecyclerView(orderLogRecyclerView);
  }
}
