/*
 * Screen for requesting cancellation of the order named by the order_sn extra. initViews reads
 * order_sn and rent_type and shows either the credit-rent or the deposit-rent section. initData
 * then creates the presenter, asks it for the cancel details and sets up a single-choice reason
 * list. The presenter calls back showCancelDetail, which fills the payee fields, refund amount and
 * reasons, and calls onApplySuccess after a submit. causeList is shared by the adapter and the
 * click handler, and selectedCause holds the chosen reason's title until submit.
 */
package com.bribeto.emall.module.ymzc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.entity.RentCarApplyCancelDetailEntity;
import com.bribeto.emall.module.ymzc.adapter.ApplyCancelOrderCauseAdapter;
import com.bribeto.emall.module.ymzc.presenter.ApplyCancelOrderPresenter;
import com.bribeto.emall.module.ymzc.presenter.ApplyCancelOrderView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;

public class ApplyCancelOrderActivity extends BaseActivity implements ApplyCancelOrderView {

    @BindView(R.id.rv_cause)
    RecyclerView rvCause;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_deposit_rent)
    LinearLayout llDepositRent;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.et_ali_username)
    EditTextView etAliUsername;
    @BindView(R.id.et_ali_account)
    EditTextView etAliAccount;
    @BindView(R.id.ll_credit_rent)
    LinearLayout llCreditRent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ApplyCancelOrderPresenter presenter;
    private ApplyCancelOrderCauseAdapter causeAdapter;
    /**
     * Title of the chosen reason, sent as-is on submit; it stays empty if the user never taps a
     * reason.
     */
    private String selectedCause = "";
    private ArrayList<CheckEntity> causeList = new ArrayList<>();
    private String orderSn;
    /**
     * 1 shows the credit-rent section and 2 the deposit-rent one; any other value, including the
     * default 0 when the extra is missing, leaves both sections as the layout defines them.
     */
    private int rentType;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_emall_ymzc_apply_cancel_order;
    }

    @Override
    protected void initData() {
        presenter = new ApplyCancelOrderPresenter(this, this);
        // orderSn is read from the intent in initViews, so this request relies on initViews having
        // run first; otherwise orderSn would still be null here.
        presenter.loadCancelDetail(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderSn);
        causeAdapter = new ApplyCancelOrderCauseAdapter();
        causeAdapter.bindToRecyclerView(rvCause);
        rvCause.setLayoutManager(new LinearLayoutManager(this));
        // Single choice: every entry is unchecked, the tapped one is checked, and a full refresh
        // redraws all check marks. For example, tapping the third of three reasons leaves only
        // index 2 checked and sets selectedCause to its title.
        causeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (CheckEntity entity : causeList) {
                entity.setChecked(false);
            }
            causeList.get(position).setChecked(true);
            selectedCause = causeList.get(position).getTitle();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initViews() {
        setToolbarTitle("申请退单");
        setStatusBarFitsSystemWindows();
        orderSn = getIntent().getStringExtra("order_sn");
        rentType = getIntent().getIntExtra("rent_type", 0);
        if (rentType == 1) {
            llCreditRent.setVisibility(View.VISIBLE);
            llDepositRent.setVisibility(View.GONE);
        } else if (rentType == 2) {
            llCreditRent.setVisibility(View.GONE);
            llDepositRent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initData, so this call relies on initData having run before the
        // activity is destroyed.
        presenter.onDestroy();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            // Both payee fields are trimmed before sending, and selectedCause may still be empty;
            // no check is made on these values here.
            presenter.applyCancelOrder(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), rentType, orderSn, selectedCause, etAliUsername.getText().toString().trim(), etAliAccount.getText().toString().trim());
        }
    }

    @Override
    public void showCancelDetail(RentCarApplyCancelDetailEntity entity) {
        etAliUsername.setText(StringUtil.nullToEmpty(entity.getData().getAlipay_name()));
        etAliAccount.setText(StringUtil.nullToEmpty(entity.getData().getAlipay_account()));
        // Both amount views get the same text, so a refund_money of 99.00 shows as ¥99.00 in
        // whichever section is visible.
        tvMoney.setText("¥".concat(entity.getData().getRefund_money()));
        tvMoney1.setText("¥".concat(entity.getData().getRefund_money()));
        // A null reason list keeps the previous reasons. Otherwise the list is rebuilt in place
        // with nothing checked, so the adapter and the click handler keep working on the same list
        // object.
        if (entity.getData().getCause_list() != null) {
            causeList.clear();
            for (String cause : entity.getData().getCause_list()) {
                CheckEntity entity1 = new CheckEntity();
                entity1.setTitle(cause);
                entity1.setChecked(false);
                causeList.add(entity1);
            }
        }
        causeAdapter.setNewData(causeList);
    }

    @Override
    public void onApplySuccess() {
        ToastUtils.show("提交成功");
        finish();
    }
}
