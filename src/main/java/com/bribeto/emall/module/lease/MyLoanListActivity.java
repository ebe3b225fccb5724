/*
 * Shows the user's settled loans in a single-column list and opens agreement, repayment or
 * payment-history screens from buttons inside each row. initViews sets the title. initData builds
 * the adapter and only then creates the presenter and asks it for the list. The presenter answers
 * through showLoanList, which replaces the adapter's data, and onDestroy passes the end of life on
 * to the presenter.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeaseMyLoanListEntity;
import com.bribeto.emall.module.lease.adapter.MyLoanListAdapter;
import com.bribeto.emall.module.lease.presenter.MyLoanListPresenter;
import com.bribeto.emall.module.lease.presenter.MyLoanListView;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.utils.ActionSheetDialogUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLoanListActivity extends BaseActivity implements MyLoanListView {

    @BindView(R.id.srl)
    SmartRefreshLayout appRefreshRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView appRefreshRecyclerView;
    private MyLoanListAdapter loanListAdapter;
    private MyLoanListPresenter loanListPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lease_my_loan_list_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("已结清贷款");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initData having run, since loanListPresenter is only assigned there.
        loanListPresenter.onDestroy();
    }

    @Override
    protected void initData() {
        // Pull-to-refresh and paging are both off, so the list is fetched once each time the
        // screen opens.
        appRefreshRefreshLayout.setEnableRefresh(false);
        appRefreshRefreshLayout.setEnableLoadMore(false);

        loanListAdapter = new MyLoanListAdapter();
        loanListAdapter.bindToRecyclerView(appRefreshRecyclerView);
        // Shown by the adapter whenever its data is empty, including before the first response
        // arrives.
        loanListAdapter.setEmptyView(createFullMessageView("暂无已结清记录~"));
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One column with 20dp spacing converted to pixels for the device density; false leaves
        // the outer edges without spacing.
        appRefreshRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, JUtils.dpToPx(20.0F), false));
        // Fires for child views inside a row, not the row itself; the row's entity is read from
        // the adapter's current data at click time.
        loanListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LeaseMyLoanListEntity.DataBean dataBean = ((LeaseMyLoanListEntity.DataBean) adapter.getData().get(position));
            switch (view.getId()) {
                case R.id.tv_loan_ht:
                    // pdfTitles and pdfTypes pair by index. The chosen index picks the type,
                    // so both arrays must keep the same length and order.
                    String[] pdfTitles = {"租赁协议", "征信授权协议", "嘉兴银行代扣协议", "嘉兴银行贷款合同"};
                    String[] pdfTypes = {"zjd_jxccb", "1", "2", "3"};
                    // The chosen index feeds both the "sign" and "fileIndex" extras, so picking
                    // the second title sends "1" in each; order_id is turned into a string while
                    // plan_id and date_id keep their getter types.
                    ActionSheetDialogUtil.getInstance().show(MyLoanListActivity.this, pdfTitles, index -> startActivity(new Intent(MyLoanListActivity.this, LeaseArgumentActivity.class)
                            .putExtra("sign", pdfTypes[index])
                            .putExtra("order_sn", dataBean.getOrder_sn())
                            .putExtra("order_id", String.valueOf(dataBean.getOrder_id()))
                            .putExtra("fileIndex", pdfTypes[index])
                            .putExtra("plan_id", dataBean.getId())
                            .putExtra("date_id", dataBean.getDate_id())));
                    break;
                case R.id.tv_loan_now_repayment:
                    // Repayment needs only the order number of the tapped loan.
                    startActivity(new Intent(MyLoanListActivity.this, BankPayActivity.class).putExtra("order_sn", dataBean.getOrder_sn()));
                    break;
                case R.id.tv_payment_history:
                    // The loan's id is sent as a string under "id".
                    startActivity(new Intent(MyLoanListActivity.this, PaymentHistoryActivity.class).putExtra("id", String.valueOf(dataBean.getId())));
                    break;
            }
        });

        // Created after the adapter exists, because its callback writes into loanListAdapter.
        loanListPresenter = new MyLoanListPresenter(this, this);
        loanListPresenter.loadLoanList("list", "");
    }

    @Override
    public void showLoanList(LeaseMyLoanListEntity leaseMyLoanListEntity) {
        // A null data list leaves the current rows or empty view as they are rather than clearing
        // them.
        if (leaseMyLoanListEntity.getData() != null) {
            loanListAdapter.setNewData(leaseMyLoanListEntity.getData());
        }
    }
}
