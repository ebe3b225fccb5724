/*
 * Shows a lease renewal screen for one order. It requests renewal info, lists the renewal periods
 * in a four-column grid, and when a period is tapped it requests that period's payment options.
 * The payment list is shown either as just its pre-checked first entry or in full. The chosen
 * payment id decides whether the bottom bar shows the rent total with a pay button, or the loan
 * amount with an agreement row. The next button submits the period id, payment id and installment
 * choice through the presenter, which answers through onPaySuccess, showRenewal, showPayTypes and
 * showLoanStatus.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LeaseLoanStatusEntity;
import com.bribeto.emall.entity.LeasePaymentEntity;
import com.bribeto.emall.entity.LeaseRenewalEntity;
import com.bribeto.emall.entity.LeaseRenewalPayTypeEntity;
import com.bribeto.emall.module.lease.adapter.RenewalAdapter;
import com.bribeto.emall.module.lease.adapter.RentMoneyPayTypeAdapter;
import com.bribeto.emall.module.lease.presenter.OrderRenewalPresenter;
import com.bribeto.emall.module.lease.presenter.OrderRenewalView;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

public class OrderRenewalActivity extends BaseActivity implements OrderRenewalView {
    @BindView(R.id.renewal_product_pic)
    CustomRoundAngleImageView renewalProductPic;
    @BindView(R.id.renewal_product_name)
    TextView renewalProductName;
    @BindView(R.id.renewal_product_attr)
    TextView renewalProductAttr;
    @BindView(R.id.renewal_product_recyclerview)
    RecyclerView renewalProductRecyclerview;
    @BindView(R.id.renewal_product_end_time)
    TextView renewalProductEndTime;
    @BindView(R.id.renewal_product_balance)
    TextView renewalProductBalance;
    @BindView(R.id.tv_more_ext)
    TextView tvMoreExt;
    @BindView(R.id.rv_pay_type)
    RecyclerView rvPayType;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_jydkht)
    TextView tvJydkht;
    @BindView(R.id.tv_sxtx)
    TextView tvSxtx;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.renewal_product_bottom_balance)
    TextView renewalProductBottomBalance;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_money_info)
    LinearLayout llMoneyInfo;
    @BindView(R.id.cv_pay_type)
    CardView cvPayType;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_bottomT_total_tip)
    TextView tvBottomTotalTip;
    private OrderRenewalPresenter presenter;
    private RenewalAdapter renewalAdapter;
    /**
     * Id of the renewal period to submit. It is first set from the renewal response's date_id,
     * then from each tapped period.
     */
    private int selectedDateId;
    private RentMoneyPayTypeAdapter payTypeAdapter;
    /**
     * Order number from the launching intent, sent with every presenter request on this screen.
     */
    private String orderSn = "";
    /**
     * When true, the pay type adapter shows collapsedPayments, which holds only the pre-checked
     * first option; when false, it shows allPayments. The click handler relies on this flag to map
     * a row position to the right list.
     */
    private boolean isExpanded = true;
    /**
     * Stays -1 until a payment is tapped or arrives pre-checked. Id 5 switches the screen to the
     * loan flow, and id 7 is the installment option.
     */
    private int selectedPaymentId = -1;//支付方式
    private boolean isAgreed = false;//是否同意协议
    /**
     * Passed unchanged as the isFrom extra when an approved loan continues to BankPayActivity.
     */
    private int fromType = 1;
    /**
     * Installment choice reported by the adapter's listener. It is cleared whenever a payment
     * other than id 7 is picked, so only id 7 submits a non-empty value.
     */
    private String installmentInfo = "";
    /**
     * Rent and loan totals from the last payment list response, kept so that switching payment can
     * refill the bottom bar without another request.
     */
    private String rentAmount = "";
    private String loanAmount = "";
    /**
     * Replaced by each showPayTypes response; it is also the list that the more link shows.
     */
    private ArrayList<LeasePaymentEntity> allPayments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_renewal;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("续租");
        //判断Intent是否为空
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so orderSn can become null
            // instead of the empty default.
            orderSn = getIntent().getStringExtra("order_sn");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();

        // Cancels a pending status timer so no loan status request fires after the screen is gone.
        if (pollingSubscription != null && !pollingSubscription.isUnsubscribed()) {
            pollingSubscription.unsubscribe();
        }
    }

    @OnClick({R.id.tv_more_ext, R.id.tv_jydkht, R.id.tv_sxtx, R.id.ll_agree, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_more_ext:
                // The pay type click handler reads positions from allPayments, the list shown.
                isExpanded = false;
                payTypeAdapter.setNewData(allPayments);
                break;
            case R.id.tv_jydkht:
                // Both agreement links open LeaseArgumentActivity; only the sign extra differs.
                startActivity(new Intent(this, LeaseArgumentActivity.class).putExtra("sign", "jbox-phd"));
                break;
            case R.id.tv_sxtx:
                startActivity(new Intent(this, LeaseArgumentActivity.class).putExtra("sign", "breakfaith"));
                break;
            case R.id.ll_agree:
                // Tapping the whole row toggles agreement; the checkbox only mirrors isAgreed.
                isAgreed = !isAgreed;
                cbAgree.setChecked(isAgreed);
                break;
            case R.id.btn_next:
                // Agreement is required only for the loan option (id 5); every other payment
                // submits at once.
                if (selectedPaymentId == 5 && !isAgreed) {
                    ToastUtils.show("请先同意协议");
                    return;
                }
                // Disabling the button before the request keeps a second tap from sending the same
                // submission; the button is handed to the presenter with the request.
                btnNext.setEnabled(false);
                presenter.submitRenewalPayment(btnNext, "xuzu", orderSn, "pay", selectedDateId, selectedPaymentId, installmentInfo);
                break;
        }
    }

    /**
     * Holds at most one entry, the pre-checked first payment of the last response. It is the same
     * object as allPayments.get(0).
     */
    private ArrayList<LeasePaymentEntity> collapsedPayments = new ArrayList<>();

    @Override
    protected void initData() {
        // Renewal periods show in a four-column grid with 20dp spacing.
        renewalProductRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        renewalAdapter = new RenewalAdapter();
        renewalAdapter.bindToRecyclerView(renewalProductRecyclerview);
        renewalProductRecyclerview.addItemDecoration(new GridSpacingItemDecoration(4, JUtils.dpToPx(20), false));
        //续租时间的单击事件
        renewalAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LeaseRenewalEntity.DataBean.CycleArrBean cycleArrBean = (LeaseRenewalEntity.DataBean.CycleArrBean) adapter.getItem(position);
            if (cycleArrBean == null) return;
            cycleArrBean.getDate_money();
            selectedDateId = cycleArrBean.getDate_id();
            String date_tip = cycleArrBean.getDate_tip();
            renewalProductEndTime.setText(date_tip);
            // Checks every entry whose date_id matches the tapped one and clears the rest, so the
            // grid acts as a single choice.
            for (LeaseRenewalEntity.DataBean.CycleArrBean arrBean : (ArrayList<LeaseRenewalEntity.DataBean.CycleArrBean>) adapter.getData()) {
                arrBean.setChecked(0);
                if (cycleArrBean.getDate_id() == arrBean.getDate_id()) {
                    arrBean.setChecked(1);
                }
            }
            adapter.notifyDataSetChanged();
            // Each newly picked period fetches its own payment list, which showPayTypes then uses
            // to replace the options and amounts.
            presenter.loadPayTypes("xuzu", orderSn, "get_payment_list", selectedDateId);
        });

        payTypeAdapter = new RentMoneyPayTypeAdapter();
        payTypeAdapter.bindToRecyclerView(rvPayType);
        rvPayType.setLayoutManager(new LinearLayoutManager(this));
        //支付方式单选点击
        payTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_pay_item://单选框点击事件
                    // The position is resolved against whichever list the adapter currently shows.
                    // For example, in the collapsed view position 0 means
                    // collapsedPayments.get(0).
                    int paymentId = isExpanded ? collapsedPayments.get(position).getPayment_id() : allPayments.get(position).getPayment_id();
                    if (!collapsedPayments.isEmpty()) {
                        // Marks the collapsed entry checked only when the loan option is picked.
                        // The loop below then sets the checked state of each entry in allPayments
                        // by id.
                        collapsedPayments.get(0).setChecked(paymentId == 5 ? 1 : 0);
                    }
                    for (LeasePaymentEntity checkBean : allPayments) {
                        checkBean.setChecked(0);
                        if (paymentId == checkBean.getPayment_id()) {
                            checkBean.setChecked(1);
                        }
                        //如果不等于花呗分期，需恢复select状态与清空分期期数
                        if (paymentId != 7) {
                            for (LeasePaymentEntity.FenQiExtBean e : checkBean.getFenqi_ext()) {
                                e.setChecked(false);
                            }
                            installmentInfo = "";
                        }
                    }
                    selectedPaymentId = paymentId;
                    adapter.notifyDataSetChanged();
                    // The loan option shows the loan amount and the agreement row; any other
                    // option shows the rent total. For example, picking id 1 after id 5 hides the
                    // agreement and restores rentAmount.
                    if (selectedPaymentId == 5) {
                        btnNext.setText("申请租金贷款");
                        llAgree.setVisibility(View.VISIBLE);
                        tvBottomTotalTip.setText("贷款金额");
                        renewalProductBottomBalance.setText(loanAmount);
                    } else {
                        btnNext.setText("立即支付");
                        llAgree.setVisibility(View.GONE);
                        tvBottomTotalTip.setText("合计");
                        renewalProductBottomBalance.setText(rentAmount);
                    }
                    break;
                case R.id.iv_expand://查询可分期账单
                    startActivity(new Intent(this, InstallmentPreviewActivity.class));
                    break;
            }
        });
        //选择花呗分期的具体期数
        payTypeAdapter.setHuaBeiListener(data -> {
            // Picking an installment term forces the selection to id 7 and returns the bottom bar
            // to pay mode with the rent total.
            installmentInfo = data;
            for (LeasePaymentEntity entity : allPayments
            ) {
                if (7 == entity.getPayment_id()) {
                    entity.setChecked(1);
                } else {
                    entity.setChecked(0);
                }
                selectedPaymentId = 7;
                btnNext.setText("立即支付");
                llAgree.setVisibility(View.GONE);
                tvBottomTotalTip.setText("合计");
                renewalProductBottomBalance.setText(rentAmount);
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        // The presenter is created only after both adapters and their listeners exist, because its
        // first response fills those adapters.
        presenter = new OrderRenewalPresenter(this, this);
        presenter.loadRenewalInfo("xuzu", orderSn, "");
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.show("续租成功");
        // Posts a refresh event for any subscriber of LeaseOrderRefresh, then closes this screen.
        EventBus.getDefault().post(new EventModel.LeaseOrderRefresh());
        finish();
    }

    @Override
    public void showRenewal(LeaseRenewalEntity renewalEntity) {
        if (renewalEntity.getData() != null) {
            //租赁设备的图片
            Glide.with(this).load(renewalEntity.getData().getGoods().getGoods_img()).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(renewalProductPic);
            renewalProductName.setText(StringUtil.nullToEmpty(renewalEntity.getData().getGoods().getGoods_name()));
            renewalProductAttr.setText(StringUtil.nullToEmpty(renewalEntity.getData().getGoods().getSpe_str()));
            // If several periods come back checked, the last one's tip is the one shown.
            for (LeaseRenewalEntity.DataBean.CycleArrBean cycleArrBean : renewalEntity.getData().getCycle_arr()) {
                if (cycleArrBean.getChecked() == 1) {
                    renewalProductEndTime.setText(cycleArrBean.getDate_tip());
                }
            }
            renewalAdapter.setNewData(renewalEntity.getData().getCycle_arr());
            // The initial period id comes from the response's date_id, not from the checked period
            // entry.
            selectedDateId = renewalEntity.getData().getDate_id();
        }
    }

    @Override
    public void showPayTypes(LeaseRenewalPayTypeEntity renewalPayTypeEntity) {
        if (renewalPayTypeEntity.getData() != null) {
            renewalProductEndTime.setVisibility(View.VISIBLE);
            llMoneyInfo.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            cvPayType.setVisibility(View.VISIBLE);
            // Cleared on each response so that an option from an earlier period never stays shown.
            collapsedPayments.clear();
            allPayments = (ArrayList<LeasePaymentEntity>) renewalPayTypeEntity.getData().getPayment_list();
            // With an empty list neither branch runs, and whichever list is shown afterwards is
            // empty.
            if (allPayments.size() > 0) {
                // When the first option arrives pre-checked, only that option is shown and it
                // becomes the selection. Otherwise the full list is shown and selectedPaymentId
                // keeps its previous value.
                if (allPayments.get(0).getChecked() == 1) {
                    isExpanded = true;
                    collapsedPayments.add(allPayments.get(0));
                    payTypeAdapter.setNewData(collapsedPayments);
                    selectedPaymentId = collapsedPayments.get(0).getPayment_id();
                    if (selectedPaymentId == 5) {
                        btnNext.setText("申请贷款");
                        tvBottomTotalTip.setText("贷款金额");
                        llAgree.setVisibility(View.VISIBLE);
                        renewalProductBottomBalance.setText(renewalPayTypeEntity.getData().getDaikuan());
                    } else {
                        btnNext.setText("立即支付");
                        tvBottomTotalTip.setText("合计");
                        llAgree.setVisibility(View.GONE);
                        renewalProductBottomBalance.setText(renewalPayTypeEntity.getData().getZujin());
                    }
                } else {
                    isExpanded = false;
                    payTypeAdapter.setNewData(allPayments);
                }
            }
            rentAmount = renewalPayTypeEntity.getData().getZujin();
            loanAmount = renewalPayTypeEntity.getData().getDaikuan();
            payTypeAdapter.setNewData(isExpanded ? collapsedPayments : allPayments);
            // Prefixes the rent total with the yuan sign; for example, "120.00" is shown as
            // "¥120.00".
            renewalProductBalance.setText("¥".concat(renewalPayTypeEntity.getData().getZujin()));
        }
    }

    //查询租金/贷款审核轮询
    private Subscription pollingSubscription;

    /**
     * Waits ten seconds once, with the progress indicator shown, then asks the presenter for the
     * loan status again. If the answer is still status 5, the dialog calls this method again, so
     * the status is re-queried every ten seconds.
     */
    private void startLoanPolling(final int auditStat) {
        pollingSubscription = Observable.timer(10, TimeUnit.SECONDS)
                .doOnSubscribe(this::showDefaultProgress)
                .doOnTerminate(this::dismissProgress)
                .subscribe(aLong -> presenter.loadLoanStatus("", orderSn, "loansearch", auditStat));
    }

    private void showLoanAuditDialog(int stat, String mobile) {
        CustomDialogUtil dialogUtil = CustomDialogUtil.getInstance();
        dialogUtil.show(this, R.layout.dialog_loan_state, "showAuditDialog", true);
        View view = dialogUtil.getContentView();
        ImageView iv = view.findViewById(R.id.iv);
        ImageView ivLoading = view.findViewById(R.id.iv_loading);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        TextView tvMoneyTip = view.findViewById(R.id.tv_money_tip);
        // Copies the bottom balance text, which holds loanAmount while the loan option is
        // selected.
        tvMoneyTip.setText("贷款金额：¥" + renewalProductBottomBalance.getText().toString());
        Button btn = view.findViewById(R.id.btn);
        // Starts the spinner with no animation; only status 5 attaches the rotate animation below.
        ivLoading.clearAnimation();
        // Status 0 shows approval with a next button, 3 shows rejection and makes the dialog
        // cancelable, 5 shows bank review with a spinner and starts polling, 6 shows a system
        // error with a retry button, and 7 shows rejection. Any other value leaves the layout's
        // own defaults.
        switch (stat) {
            case 0:
                iv.setImageResource(R.mipmap.icon_loan_success);
                ivLoading.setVisibility(View.GONE);
                tvTip.setText("贷款申请通过");
                tvMoneyTip.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                btn.setText("下一步");
                break;
            case 3:
                dialogUtil.getDialog().setCancelable(true);
                iv.setImageResource(R.mipmap.icon_loan_fail);
                ivLoading.setVisibility(View.GONE);
                tvTip.setText("审核不通过");
                tvMoneyTip.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
                break;
            case 5:
                iv.setVisibility(View.GONE);
                tvTip.setText("银行审核中，请稍后...");
                tvMoneyTip.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                ivLoading.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
                startLoanPolling(stat);
                break;
            case 6:
                iv.setImageResource(R.mipmap.icon_loan_wait);
                ivLoading.setVisibility(View.GONE);
                tvTip.setText("系统异常，请稍后重试");
                tvMoneyTip.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                btn.setText("再次申请");
                break;
            case 7:
                iv.setImageResource(R.mipmap.icon_loan_fail);
                ivLoading.setVisibility(View.GONE);
                tvTip.setText("三要素拒绝");
                tvMoneyTip.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
                break;
        }
        // The listener uses the stat captured when the dialog was built. Status 0 continues to
        // bank payment with the current bottom balance and closes this screen; status 6 re-queries
        // the loan status at once.
        btn.setOnClickListener(v -> {
            switch (stat) {
                case 0:
                    startActivity(new Intent(this, BankPayActivity.class)
                            .putExtra("is_xuzu", 1)
                            .putExtra("order_sn", orderSn)
                            .putExtra("money", renewalProductBottomBalance.getText().toString())
                            .putExtra("isFrom", fromType)
                            .putExtra("title", "总租金"));
                    finish();
                    break;
                case 6:
                    presenter.loadLoanStatus("", orderSn, "loansearch", stat);
                    break;
                case 7:
                    startActivity(new Intent(this, EditPhoneActivity.class).putExtra("phone", mobile));
                    break;
            }

        });
    }

    @Override
    public void showLoanStatus(LeaseLoanStatusEntity leaseLoanStatusEntity) {
        if (leaseLoanStatusEntity.getData() != null) {
            leaseLoanStatusEntity.getData().getAudit_id();
            // Every status response rebuilds the dialog, which is how a status 5 result keeps
            // polling until a different status arrives.
            int auditStat = leaseLoanStatusEntity.getData().getAudit_stat();
            String mobile = leaseLoanStatusEntity.getData().getMobile();
            showLoanAuditDialog(auditStat, mobile);
        }
    }
}
