/*
 * Pays an order by bank card with an SMS code. initViews reads the order number, amount and flow
 * flags from the launching Intent. onResume and the add-card event ask the presenter for the
 * user's cards, and the presenter calls back through the view methods to show the first card,
 * drive the resend countdown and report payment success. Clicks lead to adding or choosing a card,
 * requesting the code, or paying, and fromType chooses between the plain and the auto-pay request.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.YmzcBankListEntity;
import com.bribeto.emall.module.ymzc.presenter.BankPayPresenter;
import com.bribeto.emall.module.ymzc.presenter.BankPayView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankPayActivity extends BaseActivity implements BankPayView {
    private BankPayPresenter presenter;

    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.addBank)
    TextView addBank;
    @BindView(R.id.llHaveBank)
    LinearLayout llHaveBank;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.tvBankNo)
    TextView tvBankNo;
    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;
    @BindView(R.id.etCardPhoneCode)
    EditTextView etCardPhoneCode;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;

    private String orderSn = "";
    private String money = "";
    private String cardNum="";
    private String phoneNum ="";
    /**
     * Holds the first card from the last list load. cardNum and phoneNum are copied from it for
     * the SMS and pay requests, and they stay empty until a card is loaded.
     */
    private YmzcBankListEntity.DataBean bankData;
    /**
     * Read from the isFrom extra. 0 pays through verifyAndPay and opens the result screen on
     * success, 103 pays through autoPay with zdId and rentType, and any other value sends no pay
     * request.
     */
    private int fromType=0;
    private int zdId=0;
    private int rentType=0;
    private int extMonth=0;
    @Override
    public void showBankList(YmzcBankListEntity bankListEntity) {
        // Only the first card is used; with none, the add-card link replaces the card row and the
        // pay button is hidden.
        if (bankListEntity.getData() != null && bankListEntity.getData().size() > 0) {
            bankData = bankListEntity.getData().get(0);
            addBank.setVisibility(View.GONE);
            llHaveBank.setVisibility(View.VISIBLE);
            // Shows the bank name with the short card number in full-width brackets, so name X
            // with card 1234 gives X（1234）, while cardNum below keeps the full number for
            // requests.
            tvBankNo.setText(StringUtil.nullToEmpty(bankData.getBack_name()).concat("（").concat(StringUtil.nullToEmpty(bankData.getCard_num())).concat("）"));
            String strPhone = StringUtil.nullToEmpty(bankData.getYltel());
            String com="将向".concat(maskPhone(strPhone)).concat("发送验证短信");
            tvPhoneNo.setText(com);
            btnPay.setVisibility(View.VISIBLE);
            cardNum=bankData.getAll_card_num();
            phoneNum=bankData.getYltel();
        } else {
            addBank.setVisibility(View.VISIBLE);
            llHaveBank.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSendCodeEnabled(boolean enabled) {
        btnGetCode.setEnabled(enabled);
        // The text colour switches between two raw colour resource ids depending on enabled.
        btnGetCode.setTextColor(ContextCompat.getColor(this, enabled ? 2131100076 : 2131099918));
    }

    @Override
    public void updateCountdown(int seconds) {
        // For example, 5 seconds shows as 5s.
        btnGetCode.setText("".concat(String.valueOf(seconds)).concat("s"));
    }

    @Override
    public void onCountdownFinished() {
        // Re-enables the button and restores its label once the countdown ends.
        setSendCodeEnabled(true);
        btnGetCode.setText("获取验证码");
    }
    @Override
    public void onPaySuccess(String orderSn) {
        // In the normal flow, posts the order-paid event and opens PayResultActivity with the
        // order number and ext_month before this screen closes.
        if(fromType==0) {
            EventBus.getDefault().post(new EventModel.RentCarCreateOrderPaySuccess());
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("ext_month", extMonth);
            intent.putExtra("order_sn", orderSn);
            startActivity(intent);
        }else if(fromType==103){
            finish();

        }
        finish();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.ymzc_bank_pay_layout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("支付");
        setStatusBarFitsSystemWindows();
        // Registered here and unregistered in onDestroy, so onEvent receives add-card events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        orderSn = getIntent().getStringExtra("order_sn");
        money = getIntent().getStringExtra("money");
        fromType= getIntent().getIntExtra("isFrom",0);
        zdId=getIntent().getIntExtra("zdid",0);
        rentType=getIntent().getIntExtra("rent_type",0);
        extMonth=getIntent().getIntExtra("ext_month",0);
        // Missing extras fall back to a bare label and ¥0.
        tvOrderSn.setText(StringUtil.isEmpty(orderSn) ? "订单编号" : "订单编号：".concat(orderSn));
        tvMoney.setText(StringUtil.isEmpty(money) ? "¥0" : "¥".concat(money));
    }

    /**
     * 手机号隐藏
     */
    private String maskPhone(String phoneNum) {
        String maskPhone = "";
        // Only 11-character numbers are masked, so 12345678901 becomes 123****8901. Any other
        // length yields an empty string, which leaves no number in the SMS notice.
        if (phoneNum.length() == 11) {
            maskPhone = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
        }
        return maskPhone;
    }


    @Override
    protected void initData() {
        presenter = new BankPayPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers; the fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RentCarAddBank bank) {
        // Reloads the card list after a card is added elsewhere, so the card shown is current.
        presenter.loadBankList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), 1, "list");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the card shown after returning from the add-card or
        // card-list screens.
        presenter.loadBankList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), 1, "list");
    }

    @OnClick({R.id.addBank, R.id.tvBankNo, 2131362098, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addBank:
                startActivity(new Intent(BankPayActivity.this, AddBankActivity.class));
                break;
            case R.id.tvBankNo:
                startActivity(new Intent(BankPayActivity.this, BankListActivity.class));
                break;
            // This raw id is the one the binding attaches to btnGetCode. The code is requested for
            // the stored full card number and phone.
            case 2131362098:
                presenter.sendSmsCode(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), cardNum, phoneNum);
                break;
            case R.id.btn_pay:
                if(fromType==0) {
                    // The typed code is trimmed before it is sent with the order number.
                    presenter.verifyAndPay(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderSn, etCardPhoneCode.getText().toString().trim());
                }else if(fromType==103){
                    presenter.autoPay(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderSn, etCardPhoneCode.getText().toString().trim(),zdId,rentType);
                }
                break;
        }
    }
}
