/*
 * Shows the rent instalments of one order, named by the order_sn extra, in a pull-to-refresh list,
 * and sends each instalment to its detail or payment screen. The presenter fetches the list with
 * the user id, the default shop id and the order number, then returns it through showRentList.
 * That method copies the rows into rentList so click positions can be resolved, and hideProgress
 * stops the refresh animation. The rent_type extra chooses the payment path: type 1 asks the
 * presenter for credit pay info and continues in showCreditPayInfo, and type 2 opens the cashier
 * screen directly.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.YmzcCreditRentPayInfo;
import com.bribeto.emall.entity.YmzcRentListEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzc.adapter.MyOrderRentListAdapter;
import com.bribeto.emall.module.ymzc.presenter.MyOrderRentListPresenter;
import com.bribeto.emall.module.ymzc.presenter.MyOrderRentListView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;

public class MyOrderRentListActivity extends BaseActivity implements MyOrderRentListView {

    @BindView(R.id.appRefreshRecyclerView)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.appRefreshRefreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;
    private MyOrderRentListPresenter presenter;

    private MyOrderRentListAdapter adapter;
    /**
     * Starts as an empty string, but initViews overwrites it with whatever the order_sn extra
     * holds.
     */
    private String orderSn = "";
    /**
     * Stays 0 when the extra is missing; only the values 1 and 2 lead to a payment screen.
     */
    private int rentType = 0;
    /**
     * Holds a copy of the last loaded rows. Item clicks index into it by adapter position, so it
     * must hold the same rows in the same order as the adapter.
     */
    private ArrayList<YmzcRentListEntity.DataBean> rentList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_rent_list;
    }


    @Override
    protected void initViews() {
        setToolbarTitle("我的租金");
        setStatusBarFitsSystemWindows();
        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // that null then goes to the presenter and to every screen opened from here.
        orderSn = this.getIntent().getStringExtra("order_sn");
        rentType = this.getIntent().getIntExtra("rent_type", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter that initData creates.
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the list again each time the screen comes back to the foreground, for example
        // after returning from the detail, bank or cashier screens it opens.
        loadRentList();
    }

    private void loadRentList() {
        presenter.loadRentList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderSn);
    }

    @Override
    protected void initData() {
        presenter = new MyOrderRentListPresenter(this, this);
        // Only pull-to-refresh is turned on. The list is always fetched whole and never paged.
        appRefreshRefreshLayout.setEnableAutoLoadMore(false);
        appRefreshRefreshLayout.setEnableRefresh(true);
        appRefreshRefreshLayout.setOnRefreshListener(refreshLayout -> loadRentList());
        // The adapter starts with no rows; showRentList supplies them.
        adapter = new MyOrderRentListAdapter(null);
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_order_list_repayment:
                    Intent intent = new Intent(this, MyOrderRentDetailActivity.class);
                    // position is an adapter position, and it is valid in rentList because
                    // showRentList gives the adapter that same list.
                    intent.putExtra("id", rentList.get(position).getId());
                    intent.putExtra("order_sn", orderSn);
                    intent.putExtra("rent_type", rentType);
                    startActivity(intent);
                    break;
                case R.id.item_my_order_rent_pay:

                    // For any rent_type other than 1 or 2, this button does nothing.
                    if (rentType == 1) {
                        // The answer arrives later in showCreditPayInfo, which receives the
                        // clicked row's id as zdid.
                        presenter.loadCreditPayInfo(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderSn, rentList.get(position).getId(), rentType);
                    } else if (rentType == 2) {
                        Intent intent1 = new Intent(this, CashierActivity.class);
                        intent1.putExtra("order_sn", orderSn);
                        intent1.putExtra("order_title", "账单支付");
                        intent1.putExtra("money", rentList.get(position).getRent_money().replace("\uffe5", ""));
                        intent1.putExtra("loan_type", rentType);
                        intent1.putExtra("isFrom", 104);
                        intent1.putExtra("dopost", "zdPay");
                        intent1.putExtra("zdid", rentList.get(position).getId());
                        startActivity(intent1);
                    }

                    break;
            }
        });
        loadRentList();
    }

    @Override
    public void hideProgress() {

        if (appRefreshRefreshLayout != null) {
            // Stops whichever animation is running; in any other state, nothing happens.
            if (appRefreshRefreshLayout.getState() == RefreshState.Refreshing) {
                appRefreshRefreshLayout.finishRefresh();
            } else if (appRefreshRefreshLayout.getState() == RefreshState.Loading) {
                appRefreshRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showRentList(YmzcRentListEntity entity) {
        // Clears and refills the list instead of assigning a new one, so rentList stays the same
        // object that was handed to the adapter.
        rentList.clear();
        rentList.addAll(entity.getData());
        adapter.setNewData(rentList);
    }

    @Override
    public void showCreditPayInfo(YmzcCreditRentPayInfo model, int zdid) {
        // Bank payment for rent_type 1 uses the amount returned by the server, not the amount
        // shown in the list row.
        Intent intent = new Intent(this, BankPayActivity.class);
        intent.putExtra("isFrom", 103);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("money", model.getData().getMoney());
        intent.putExtra("zdid", zdid);
        intent.putExtra("rent_type", rentType);
        startActivity(intent);
    }
}
