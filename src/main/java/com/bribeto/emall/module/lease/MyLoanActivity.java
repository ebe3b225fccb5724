/*
 * Shows one lease loan, with its monthly payment, amount, status, receipt number and linked bank
 * card, and opens related screens from its buttons. Every onResume asks MyLoanPresenter to load
 * the loan again. showLoan then fills the views and stores the plan, order and date ids that the
 * click handlers later pass on as intent extras. A receipt_id extra switches the load to that
 * single receipt and hides the loan-list and bank-list entries.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeaseMyLoanEntity;
import com.bribeto.emall.module.lease.presenter.MyLoanPresenter;
import com.bribeto.emall.module.lease.presenter.MyLoanView;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.utils.ActionSheetDialogUtil;
import com.bribeto.emall.utils.StringUtil;

public class MyLoanActivity extends BaseActivity implements MyLoanView {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.iv_bg_logo)
    ImageView ivBgLogo;
    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_loan_status)
    TextView tvLoanStatus;
    @BindView(R.id.tv_loan_date)
    TextView tvLoanDate;
    @BindView(R.id.tv_loan_money)
    TextView tvLoanMoney;
    @BindView(R.id.tv_loan_no)
    TextView tvLoanNo;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_my_loan_list)
    LinearLayout llMyLoanList;
    @BindView(R.id.ll_my_bank)
    LinearLayout llMyBank;
    @BindView(R.id.tv_money_tip)
    TextView tvMoneyTip;
    @BindView(R.id.ll_my_loan)
    LinearLayout llMyLoan;
    @BindView(R.id.tv_loan_ht)
    TextView tvLoanHt;
    @BindView(R.id.ll_un_settlement)
    LinearLayout llUnSettlement;
    @BindView(R.id.tv_payment_history)
    TextView tvPaymentHistory;
    @BindView(R.id.tv_repayment_schedule)
    TextView tvRepaymentSchedule;
    @BindView(R.id.tv_loan_now_repayment)
    TextView tvLoanNowRepayment;
    @BindView(R.id.ll_loan_now_repayment)
    LinearLayout llLoanNowRepayment;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_width_draw)
    TextView tvWidthDraw;

    @BindView(R.id.tv_my_bank_num)
    TextView tvMyBankNum;

    /**
     * Empty when the screen opens without a receipt_id extra. It chooses between the two load
     * modes in onResume.
     */
    private String receiptId = "";

    private MyLoanPresenter presenter;

    /**
     * Filled by showLoan and read by the click handlers. They start as empty strings, so taps
     * before the first response pass empty values.
     */
    private String planId = "";
    private String orderId = "";
    private String orderSn = "";

    private String dateId = "";

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("我的贷款");
        receiptId = StringUtil.nullToEmpty(getIntent().getStringExtra("receipt_id"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns, so changes made on screens opened from here show
        // up. It uses "mydk" without a receipt id and "info" with one. presenter must already
        // exist, which initData provides.
        presenter.loadLoan(StringUtil.isEmpty(receiptId) ? "mydk" : "info", receiptId);
    }

    /**
     * The two raw numeric ids are handled in the switch below, and each opens
     * LeaseArgumentActivity with a fixed sign.
     */
    @OnClick({R.id.tv_width_draw, R.id.ll_my_loan_list, R.id.tv_repayment_schedule, R.id.tv_payment_history, R.id.ll_my_bank, R.id.tv_loan_ht, R.id.tv_loan_now_repayment, 2131363848, 2131364045})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_loan_list:
                startActivity(new Intent(this, MyLoanListActivity.class));
                break;
            case R.id.tv_payment_history:
                startActivity(new Intent(this, PaymentHistoryActivity.class).putExtra("id", planId));
                break;
            case R.id.tv_repayment_schedule:
                startActivity(new Intent(this, RepaymentScheduleActivity.class));
                break;
            case R.id.ll_my_bank:
                startActivity(new Intent(this, MyBankListActivity.class));
                break;
            case R.id.tv_loan_ht:
                // The label array and the code array below are matched by index. Choice 0 sends
                // "zjd_jxccb" and choices 1 to 3 send "1" to "3", each passed as both sign and
                // fileIndex.
                ActionSheetDialogUtil.getInstance().show(this, new String[]{"租赁协议", "征信授权协议", "嘉兴银行代扣协议", "嘉兴银行贷款合同"}, choice -> {
                    String[] url = new String[]{"zjd_jxccb", "1", "2", "3"};
                    startActivity(new Intent(this, LeaseArgumentActivity.class).putExtra("sign", url[choice]).putExtra("order_sn", orderSn).putExtra("order_id", orderId).putExtra("fileIndex", url[choice]).putExtra("plan_id", String.valueOf(planId)).putExtra("date_id", dateId));
                });
                break;
            case 2131363848:
                startActivity(new Intent(this, LeaseArgumentActivity.class).putExtra("sign", "huankuan"));
                break;
            case 2131364045:
                startActivity(new Intent(this, LeaseArgumentActivity.class).putExtra("sign", "shixin"));
                break;
            case R.id.tv_loan_now_repayment:
                startActivity(new Intent(this, BankPayActivity.class).putExtra("order_sn", orderSn).putExtra("is_zhifu", 1));
                break;
            case R.id.tv_width_draw:
                startActivity(new Intent(this, BalanceWithdrawActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_loan;
    }

    @Override
    protected void initData() {
        presenter = new MyLoanPresenter(this, this);

        // When a specific receipt is given, the entries for the full loan list and the card list
        // are hidden.
        if (!StringUtil.isEmpty(receiptId)) {
            llMyLoanList.setVisibility(View.GONE);
            llMyBank.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces all but the last four characters with stars, grouped in fours.
     */
    protected String maskCardNo(String cardNo) {
        // Example: a 16-character number gives 12 stars with a space after every fourth star, then
        // the last four characters: "**** **** **** 1234".
        if (StringUtil.isEmpty(cardNo)) {
            return "****";
        }
        String target = cardNo.substring(cardNo.length() - 4);

        int count = cardNo.length() - 4;
        String masked = "";

        int subCount = 0;
        for (int i = 0; i < count; i++) {
            masked += "*";
            subCount++;
            if (subCount % 4 == 0) masked += " ";
        }
        // A 19-character number leaves 15 stars, ending "**** **** **** ***" with no trailing
        // space, so one space is added before the last four characters.
        if (cardNo.length() == 19) masked += " ";
        return masked + target;
    }

    @Override
    public void showLoan(LeaseMyLoanEntity data) {
        if (data.getData() != null) {
            tvMonthMoney.setText("¥" + StringUtil.nullToEmpty(data.getData().getYuegong()) + "/月");
            tvLoanNo.setText(StringUtil.nullToEmpty(data.getData().getReceipt_id()));
            tvLoanMoney.setText("¥" + StringUtil.nullToEmpty(data.getData().getLoan_amount()));
            tvLoanDate.setText(StringUtil.nullToEmpty(data.getData().getLast_pay_time()));

            tvLoanStatus.setText(StringUtil.nullToEmpty(data.getData().getStatus_tip()));

            // These ids are kept as strings for the intent extras. orderSn is stored as returned,
            // without null-to-empty conversion.
            this.planId = String.valueOf(data.getData().getId());
            this.orderId = String.valueOf(data.getData().getOrder_id());
            this.orderSn = data.getData().getOrder_sn();
            this.dateId = String.valueOf(data.getData().getDate_id());

            // Status 4 is the only value that turns the status text red and shows the repay-now
            // button.
            tvLoanStatus.setTextColor(ContextCompat.getColor(this, data.getData().getStatus() == 4 ? R.color.color_FF6355 : R.color.color_363636));

            llLoanNowRepayment.setVisibility(data.getData().getStatus() == 4 ? View.VISIBLE : View.GONE);
            // The loan block is shown only when the response carries a receipt id.
            llMyLoan.setVisibility(StringUtil.isEmpty(data.getData().getReceipt_id()) ? View.GONE : View.VISIBLE);

            // Without a card number llBank is hidden.
            if (data.getData().getBank() != null && data.getData().getBank().getCard_num() != null) {
                llBank.setVisibility(View.VISIBLE);

                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 turns the background logo grayscale. The filter applies to whatever
                // Glide later loads into ivBgLogo.
                colorMatrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

                ivBgLogo.setColorFilter(filter);


                // The same bank image goes to both the gray background and the colored logo.
                // app_logo shows while the image loads and if loading fails.
                Glide.with(this).load(data.getData().getBank().getBankimage()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).diskCacheStrategy(DiskCacheStrategy.DATA).into(ivBgLogo);
                Glide.with(this).load(data.getData().getBank().getBankimage()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).diskCacheStrategy(DiskCacheStrategy.DATA).into(ivBankLogo);
                llBank.setVisibility(View.VISIBLE);
                tvBankName.setText(data.getData().getBank().getBack_name());

                tvCardNo.setText(maskCardNo(data.getData().getBank().getCard_num()));

            } else {
                llBank.setVisibility(View.GONE);
            }
            // Set whether or not a card is attached, from bank_num in the response.
            tvMyBankNum.setText("我的银行卡（" + data.getData().getBank_num() + "）");
        }
    }
}
