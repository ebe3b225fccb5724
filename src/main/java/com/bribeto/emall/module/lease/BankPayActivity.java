/*
 * Bank card payment screen for a lease order. initViews reads the order number and the is_xuzu,
 * is_zhifu and isFrom flags from the intent and registers with EventBus. BankPayPresenter loads
 * the payment details, and showBankPay renders them, showing either the saved card or an add-card
 * row. The user requests an SMS code and submits it, and onPaySuccess decides where to go next.
 * Details are reloaded on resume and on a RentCarAddBank event, so a card added or chosen on
 * another screen appears on return.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LeaseBankPayEntity;
import com.bribeto.emall.module.lease.presenter.BankPayPresenter;
import com.bribeto.emall.module.lease.presenter.BankPayView;
import com.bribeto.emall.widget.EditTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankPayActivity extends BaseActivity implements BankPayView {

	@BindView(R.id.ll_bankMore)
	LinearLayout llBankMore;
	@BindView(R.id.ll_bankInfo)
	LinearLayout llBankInfo;
	@BindView(R.id.ll_bankAdd)
	LinearLayout llBankAdd;
	@BindView(R.id.tv_rentMoneyTip)
	TextView tvRentMoneyTip;
	@BindView(R.id.tv_rentMoney)
	TextView tvRentMoney;
	@BindView(R.id.btn_next)
	Button btnNext;
	@BindView(R.id.tv_orderSn)
	TextView tvOrderSn;
	@BindView(R.id.tv_money)
	TextView tvMoney;
	@BindView(R.id.tv_msg)
	TextView tvMsg;
	@BindView(R.id.tv_bankPhoneTxt)
	TextView tvBankPhoneTxt;
	@BindView(R.id.et_code)
	EditTextView etCode;
	@BindView(R.id.btn_getCode)
	Button btnGetCode;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.tv_bankName)
	TextView tvBankName;
	/**
	 * Read from "is_xuzu"; a value of 1 makes a successful payment post LeaseOrderRefresh instead
	 * of opening order detail.
	 */
	private int isRenew = 0;
	private String orderSn = "";
	private BankPayPresenter presenter;
	/**
	 * Card number and phone of the saved card, kept for the SMS code request. They keep their last
	 * values if a later response has no bank.
	 */
	private String bankCardNum = "";
	private String bankPhone = "";
	/**
	 * Read from "is_zhifu" and passed to every load and submit; a value of 1 also posts
	 * LeaseIndexRefresh on success.
	 */
	private int isPaid = 0;
	/**
	 * Read from "isFrom"; a value of 1 posts LeaseOrderRefresh on success instead of opening order
	 * detail.
	 */
	private int source = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bank_pay;
	}

	@Override
	protected void initData() {
		// orderSn must already hold the intent's value here, because it is shown and used for the
		// first load.
		tvOrderSn.setText("支付订单号：" + orderSn);
		presenter = new BankPayPresenter(this, this);
		presenter.loadBankPay(orderSn, isRenew, isPaid);
	}

	@Override
	protected void initViews() {
		setStatusBarFitsSystemWindows();
		setToolbarTitle("支付");
		// Paired with unregister in onDestroy; without this call onEvent never fires.
		EventBus.getDefault().register(this);
		// A missing extra gives null, which string concatenation then shows as "null" in the order
		// label.
		orderSn = getIntent().getStringExtra("order_sn");
		isRenew = getIntent().getIntExtra("is_xuzu", 0);
		isPaid = getIntent().getIntExtra("is_zhifu", 0);
		source = getIntent().getIntExtra("isFrom", 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the presenter before unregistering from EventBus.
		presenter.onDestroy();

		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventModel.RentCarAddBank bank) {
		presenter.loadBankPay(orderSn, isRenew, isPaid);
	}

	@Override
	public void showBankPay(LeaseBankPayEntity entity) {
		if (entity.getData() != null) {
			// Bank fields are read before is_bank is checked. The bank name and phone text are only
			// set when a bank is present whose card_num has at least four characters and whose
			// yltel has at least three.
			if (entity.getData().getBank() != null) {
				bankCardNum = entity.getData().getBank().getCard_num();
				bankPhone = entity.getData().getBank().getYltel();
			}
			tvOrderSn.setText("支付订单号：" + orderSn);
			tvMsg.setText(entity.getData().getPay_name());
			tvMoney.setText(entity.getData().getPay_money());
			tvRentMoney.setText(entity.getData().getPay_money());
			if (entity.getData().getBank() != null && bankCardNum != null && bankCardNum.length() >= 4) {
				// Shows the bank name followed by the last four characters of the card, for
				// example card_num "6222000011112345" becomes "(2345)".
				tvBankName.setText(entity.getData().getBank().getBack_name() + "(" + entity.getData().getBank().getCard_num().substring(entity.getData().getBank().getCard_num().length() - 4) + ")");
			}
			if (entity.getData().getBank() != null && bankPhone != null && bankPhone.length() >= 3) {
				// Masks the phone to its first three and last two characters, for example
				// "12345678901" becomes "123*******01".
				tvBankPhoneTxt.setText("将向" + entity.getData().getBank().getYltel().substring(0, 3) + "*******" + entity.getData().getBank().getYltel().substring(entity.getData().getBank().getYltel().length() - 2) + "发送短信验证码");
			}

			// is_bank 1 shows the card block and hides the add row; any other value does the
			// reverse.
			llBankInfo.setVisibility(entity.getData().getIs_bank() == 1 ? View.VISIBLE : View.GONE);
			llBankAdd.setVisibility(entity.getData().getIs_bank() == 1 ? View.GONE : View.VISIBLE);
			tvRentMoneyTip.setText(entity.getData().getPay_name() + "：");
		}
	}

	@OnClick({R.id.btn_next, R.id.btn_getCode, R.id.ll_bankAdd, R.id.ll_bankMore})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_getCode:
				// Passes the button itself along with the stored card number and phone; both are
				// empty strings if no bank has been loaded yet.
				presenter.sendSmsCode(btnGetCode, bankCardNum,bankPhone);
				break;
			case R.id.btn_next:
				// Sends the trimmed code with the fixed method "jx_pay" and the same flags used
				// for loading.
				presenter.submitPayment(btnNext, orderSn, "jx_pay", etCode.getText().toString().trim(), isRenew, isPaid);
				break;
			case R.id.ll_bankAdd:
				startActivity(new Intent(this, AddBankActivity.class));
				break;
			case R.id.ll_bankMore:
				startActivity(new Intent(this, MyBankListActivity.class));
				break;
		}
	}

	@Override
	public void onPaySuccess() {
		// For example, isFrom 1 or is_xuzu 1 only posts a refresh, while isFrom 0 with is_xuzu 0
		// opens OrderDetailActivity for this order. LeaseIndexRefresh is independent of this
		// choice.
		if (source == 1 || isRenew == 1) {
			EventBus.getDefault().post(new EventModel.LeaseOrderRefresh());
		} else {
			startActivity(new Intent(this, OrderDetailActivity.class).putExtra("order_sn", orderSn));
		}

		if(isPaid==1){
			EventBus.getDefault().post(new EventModel.LeaseIndexRefresh());
		}
		// finish runs last in every case, after any navigation or events.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so a card added in AddBankActivity or picked in
		// MyBankListActivity shows on return.
		presenter.loadBankPay(orderSn, isRenew, isPaid);
	}
}
