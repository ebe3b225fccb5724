/*
 * Lets the user pick how to pay a lease order's rent, then either pays directly or, for payment id
 * 5, applies for a rent loan and shows a status dialog. initViews reads the goods id, order number
 * and origin from the Intent. initData wires the list adapter and asks the presenter for rent
 * info. The presenter answers through showRentInfo, showLoanStatus and onPaySuccess. The lists,
 * selectedPayType, selectedFenQiId and the two amounts are shared state that the click handlers
 * and showRentInfo rewrite and the next button reads. Loan status 5 schedules a delayed re-query,
 * and onDestroy releases that subscription.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeaseCreateOrderRentInfoEntity;
import com.bribeto.emall.entity.LeaseLoanStatusEntity;
import com.bribeto.emall.entity.LeasePaymentEntity;
import com.bribeto.emall.module.lease.adapter.RentMoneyPayTypeAdapter;
import com.bribeto.emall.module.lease.presenter.ChoosePayTypePresenter;
import com.bribeto.emall.module.lease.presenter.ChoosePayTypeView;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Description:选择支付类型
 */
public class ChoosePayTypeActivity extends BaseActivity implements ChoosePayTypeView {
    @BindView(R.id.activity_title_tv)
    TextView activityTitleTv;
    @BindView(R.id.rv_pay_type)
    RecyclerView rvPayType;
    @BindView(R.id.tv_total_rent_money)
    TextView tvTotalRentMoney;
    @BindView(R.id.tv_total_rent_money1)
    TextView tvTotalRentMoney1;
    @BindView(R.id.tv_more_ext)
    TextView tvMoreExt;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_rent_money_tip)
    TextView tvRentMoneyTip;

    private RentMoneyPayTypeAdapter payTypeAdapter;
    private ChoosePayTypePresenter presenter;
    /**
     * Filled from the Intent in initViews; getStringExtra yields null when the extra is absent, so
     * goodsId and orderSn can become null rather than empty.
     */
    private String goodsId = "";
    private String orderSn = "";
    //为true时只显示默认支付方式
    private boolean isAllPayType = true;
    //选中支付方式 5 7
    private int selectedPayType = -1;
    /**
     * Toggled only by tapping ll_agree; the checkbox just mirrors it, and the next button requires
     * it only for payment id 5.
     */
    private boolean isAgree = false;
    /**
     * Origin passed as isFrom and forwarded to BankPayActivity; 1 makes onPaySuccess return
     * RESULT_OK to the caller instead of opening the order list.
     */
    private int isfrom = 0;
    /**
     * Installment option id chosen in the adapter; cleared whenever a payment id other than 7 is
     * tapped.
     */
    private String selectedFenQiId = "";
    /**
     * Rent and loan amounts from showRentInfo; the lower amount label switches between them
     * depending on whether payment 5 is selected.
     */
    private String zjMoney = "";
    private String dkMoney = "";
    /**
     * Full list from the server, replaced by reference in showRentInfo. defaultPayTypeList holds
     * at most its first entry, the very same object, when that entry arrives preselected.
     */
    private ArrayList<LeasePaymentEntity> paymentList = new ArrayList<>();
    private ArrayList<LeasePaymentEntity> defaultPayTypeList = new ArrayList<>();
    /**
     * Latest pending status poll; each poll overwrites it, so onDestroy cancels only the most
     * recent one.
     */
    private Subscription timerSubscription;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_paytype;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarColor(R.color.content_bg).statusBarDarkFont(false).init();
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra("goods_id");
            orderSn = getIntent().getStringExtra("order_sn");
            isfrom = getIntent().getIntExtra("isFrom", 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Stops a pending 10 second status poll so it cannot query the presenter after the screen
        // is gone.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    protected void initData() {
        payTypeAdapter = new RentMoneyPayTypeAdapter();
        payTypeAdapter.bindToRecyclerView(rvPayType);
        rvPayType.setLayoutManager(new LinearLayoutManager(this));
        // Position indexes whichever list the adapter currently shows: the one-item default list
        // while isAllPayType is true, otherwise paymentList. tv_more_ext switches the adapter data
        // and the flag together, which keeps these indexes valid.
        payTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_pay_item:
                    int payId = 0;
                    if (isAllPayType) {
                        payId = defaultPayTypeList.get(position).getPayment_id();
                    } else {
                        payId = paymentList.get(position).getPayment_id();
                    }
                    // defaultPayTypeList.get(0) is the same object as paymentList.get(0), so the
                    // loop below overwrites this flag for it.
                    if (!defaultPayTypeList.isEmpty()) {
                        if (payId == 5) {
                            defaultPayTypeList.get(0).setChecked(1);
                        } else {
                            defaultPayTypeList.get(0).setChecked(0);
                        }
                    }
                    // Leaves only entries whose id equals the tapped id checked; for ids [5, 7]
                    // with 7 tapped, the flags end as 0 and 1. Any pick other than 7 also unchecks
                    // every installment option and clears selectedFenQiId.
                    for (LeasePaymentEntity entity : paymentList) {
                        entity.setChecked(0);
                        if (payId == entity.getPayment_id()) {
                            entity.setChecked(1);
                        }
                        if (payId != 7) {
                            for (LeasePaymentEntity.FenQiExtBean bean : entity.getFenqi_ext()) {
                                bean.setChecked(false);
                            }
                            selectedFenQiId = "";
                        }
                    }
                    selectedPayType = payId;
                    adapter.notifyDataSetChanged();
                    // Id 5 is the rent loan: it shows the agreement row and the loan amount. Every
                    // other id is a direct payment of the rent.
                    if (selectedPayType == 5) {
                        btnNext.setText("申请租金贷款");
                        llAgree.setVisibility(View.VISIBLE);
                        tvRentMoneyTip.setText("贷款金额");
                        tvTotalRentMoney1.setText(dkMoney);
                    } else {
                        btnNext.setText("立即支付");
                        llAgree.setVisibility(View.GONE);
                        tvRentMoneyTip.setText("租金");
                        tvTotalRentMoney1.setText(zjMoney);
                    }
                    break;
                case R.id.iv_expand:
                    startActivity(new Intent(ChoosePayTypeActivity.this, InstallmentPreviewActivity.class));
                    break;
            }
        });
        // Picking an installment option implies payment 7: only entries with id 7 end up checked,
        // and the footer switches to direct rent payment. The footer updates run on each pass of
        // the loop but give the same result as running once.
        payTypeAdapter.setHuaBeiListener(fenQiId -> {
            selectedFenQiId = fenQiId;
            for (LeasePaymentEntity entity : paymentList) {
                if (7 == entity.getPayment_id()) {
                    entity.setChecked(1);
                } else {
                    entity.setChecked(0);
                }
                selectedPayType = 7;
                btnNext.setText("立即支付");
                llAgree.setVisibility(View.GONE);
                tvRentMoneyTip.setText("租金");
                tvTotalRentMoney1.setText(zjMoney);
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        // Created after the listeners and before the load, so the adapter is ready when
        // loadRentInfo's results arrive.
        presenter = new ChoosePayTypePresenter(this, this);
        //获取租金信息及支付方式
        presenter.loadRentInfo(goodsId, orderSn, "zujin_info");
    }

    @Override
    public void showRentInfo(LeaseCreateOrderRentInfoEntity entity) {
        // Without data nothing changes; an empty payment list keeps the previous adapter contents
        // and selection.
        if (entity.getData() != null) {
            tvTotalRentMoney.setText(StringUtil.nullToEmpty(entity.getData().getZujin()));
            tvTotalRentMoney1.setText(StringUtil.nullToEmpty(entity.getData().getZujin()));
            zjMoney = entity.getData().getZujin();
            dkMoney = entity.getData().getDaikuan();
            defaultPayTypeList.clear();
            paymentList = entity.getData().getPayment_list();
            // A preselected first entry collapses the list to that single entry and selects it.
            // Otherwise the whole list is shown and selectedPayType is left as it was, so the user
            // has to tap an entry.
            if (paymentList.size() > 0) {
                if (paymentList.get(0).getChecked() == 1) {
                    isAllPayType = true;
                    defaultPayTypeList.add(paymentList.get(0));
                    payTypeAdapter.setNewData(defaultPayTypeList);
                    selectedPayType = defaultPayTypeList.get(0).getPayment_id();
                    if (selectedPayType == 5) {
                        btnNext.setText("申请租金贷款");
                        tvRentMoneyTip.setText("贷款金额");
                        tvTotalRentMoney1.setText(dkMoney);
                    } else {
                        btnNext.setText("立即支付");
                        tvRentMoneyTip.setText("租金");
                        tvTotalRentMoney1.setText(zjMoney);
                    }
                } else {
                    isAllPayType = false;
                    payTypeAdapter.setNewData(paymentList);
                }
            }
        }
    }

    @Override
    public void showLoanStatus(LeaseLoanStatusEntity entity) {
        if (entity.getData() != null) {
            entity.getData().getAudit_id();
            showStatusDialog(entity.getData().getAudit_stat(), entity.getData().getMobile());
        }
    }

    /**
     * Fills the loan-status dialog by audit status, following the case comments: 0 approved, 3
     * rejected, 5 pending, 6 system error, 7 three-element check failed. Any other value leaves
     * the layout defaults and a button click that does nothing.
     */
    private void showStatusDialog(int status, String mobile) {
        CustomDialogUtil dialogUtil = CustomDialogUtil.getInstance();
        //贷款状态弹窗
        dialogUtil.show(this, R.layout.dlg_loan_status, "showAuditDialog", true);
        View view = dialogUtil.getContentView();

        ImageView ivStatus = view.findViewById(R.id.iv_status);
        ImageView ivLoading = view.findViewById(R.id.iv_loading);
        TextView tvCurrentStatus = view.findViewById(R.id.tv_current_status);
        TextView tvDkMoney = view.findViewById(R.id.tv_dk_money);
        // Shows whatever the lower amount label holds; with payment 5 selected, that is dkMoney.
        tvDkMoney.setText("贷款金额：¥" + tvTotalRentMoney1.getText().toString());
        Button btnNextStep = view.findViewById(R.id.btn_next_step);
        // Clears any rotation left from an earlier pending state before the new status is drawn.
        ivLoading.clearAnimation();
        switch (status) {
            case 0://审核通过
                ivStatus.setImageResource(R.drawable.ic_success);
                ivLoading.setVisibility(View.GONE);
                tvCurrentStatus.setText("贷款申请通过");
                tvDkMoney.setVisibility(View.VISIBLE);
                btnNextStep.setVisibility(View.VISIBLE);
                btnNextStep.setText("下一步");
                break;
            case 3://审核不通过
                // Only the rejection state changes the dialog's cancelability here.
                dialogUtil.getDialog().setCancelable(true);
                ivStatus.setImageResource(R.drawable.ic_fail);
                ivLoading.setVisibility(View.GONE);
                tvCurrentStatus.setText("审核不通过");
                tvDkMoney.setVisibility(View.GONE);
                btnNextStep.setVisibility(View.GONE);
                break;
            case 5://审核中
                ivStatus.setVisibility(View.GONE);
                tvCurrentStatus.setText("银行审核中，请稍后...");
                tvDkMoney.setVisibility(View.VISIBLE);
                btnNextStep.setVisibility(View.GONE);
                ivLoading.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_pay));
                // Pending: schedules one re-query after 10 seconds with the same arguments and
                // status.
                pollLoanStatus(status);
                break;
            case 6://系统异常
                ivStatus.setImageResource(R.drawable.ic_exception);
                ivLoading.setVisibility(View.GONE);
                tvCurrentStatus.setText("系统异常，请稍后重试");
                tvDkMoney.setVisibility(View.VISIBLE);
                btnNextStep.setVisibility(View.VISIBLE);
                btnNextStep.setText("再次申请");
                break;
            case 7://三要素验证失败
                ivStatus.setImageResource(R.drawable.ic_fail);
                ivLoading.setVisibility(View.GONE);
                tvCurrentStatus.setText("三要素拒绝");
                tvDkMoney.setVisibility(View.GONE);
                btnNextStep.setVisibility(View.GONE);
                break;
        }
        // The button acts only for statuses 0, 6 and 7; it is hidden for 3 and 5.
        btnNextStep.setOnClickListener(v -> {
            switch (status) {
                case 0://审核通过
                    // Approved: hands the total rent from tvTotalRentMoney, not the loan label, to
                    // bank payment along with the order number and origin, then closes this
                    // screen.
                    startActivity(new Intent(ChoosePayTypeActivity.this, BankPayActivity.class)
                            .putExtra("order_sn", orderSn)
                            .putExtra("money", tvTotalRentMoney.getText().toString())
                            .putExtra("isFrom", isfrom)
                            .putExtra("title", "总租金")
                    );
                    finish();
                    break;
                case 6://系统异常
                    //重新请求审核
                    presenter.loadLoanStatus(goodsId, orderSn, "loansearch", status);
                    break;
                case 7://三要素验证失败
                    startActivity(new Intent(ChoosePayTypeActivity.this, EditPhoneActivity.class)
                            .putExtra("phone", mobile));
                    break;
            }
        });
    }

    //定时获取贷款状态
    private void pollLoanStatus(int status) {
        // Observable.timer emits once after 10 seconds. Progress is shown on subscribe and
        // dismissed when the timer terminates, and the single tick queries the loan status again.
        timerSubscription = Observable.timer(10L, TimeUnit.SECONDS)
                .doOnSubscribe(this::showDefaultProgress).doOnTerminate(this::dismissProgress).subscribe(tick -> {
                    presenter.loadLoanStatus(goodsId, orderSn, "loansearch", status);
                });
    }

    @OnClick({R.id.btn_back, R.id.tv_more_ext, R.id.btn_next, R.id.ll_agree, R.id.tv_zjd_argument, R.id.tv_shixin_argument})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                onBackPressed();
                break;
            case R.id.ll_agree:
                isAgree = !isAgree;
                cbAgree.setChecked(isAgree);
                break;
            case R.id.tv_shixin_argument:
                startActivity(new Intent(ChoosePayTypeActivity.this, LeaseArgumentActivity.class)
                        .putExtra("sign", "shixin"));
                break;
            case R.id.tv_zjd_argument://租金贷协议
                startActivity(new Intent(ChoosePayTypeActivity.this, LeaseArgumentActivity.class)
                        .putExtra("sign", "zjd_jxccb"));
                break;
            case R.id.btn_next://去支付
                // A loan requires the agreement; returning here skips disabling the button, so the
                // user can retry after agreeing.
                if (selectedPayType == 5 && !isAgree) {
                    // 请先同意协议
                    ToastUtils.show("请先同意协议");
                    return;
                }
                //防止重复点击
                btnNext.setEnabled(false);
                // The disabled button is handed to the presenter in both calls. A loan first
                // checks its status; every other type, including -1 when nothing is chosen, goes
                // straight to payment.
                if (selectedPayType == 5) {
                    //首先判断贷款状态
                    presenter.checkLoanStatus(btnNext, goodsId, orderSn, selectedPayType, selectedFenQiId, "pay_zujin");
                } else {
                    presenter.payByType(btnNext, goodsId, orderSn, selectedPayType, selectedFenQiId, "pay_zujin");
                }
                break;
            case R.id.tv_more_ext://更多支付方式
                // Item positions map to the full paymentList from now on, the list shown.
                isAllPayType = false;
                payTypeAdapter.setNewData(paymentList);
                break;
        }
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.show("支付成功");
        // isfrom 1 means the caller expects a result; any other value opens the order list. Both
        // paths finish this screen.
        if (isfrom != 1) {
            startActivity(new Intent(this, OrderListActivity.class));
            finish();
        } else if (isfrom == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
