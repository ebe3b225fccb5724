/*
 * Balance withdrawal screen. It tints the get-code button according to the length of the phone
 * number entered. Tapping the card row opens a bottom dialog that lists bank cards through
 * ChooseBankAdapter.
 */
package com.bribeto.emall.module.lease;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.lease.adapter.ChooseBankAdapter;
import com.bribeto.emall.utils.BottomDialogUtil;
import com.bribeto.emall.widget.EditTextView;

public class BalanceWithdrawActivity extends BaseActivity {

	@BindView(R.id.et_phone)
	EditTextView etPhone;
	@BindView(R.id.btn_getCode)
	Button btnGetCode;
	/**
	 * Replaced by a new dialog each time the card row is tapped.
	 */
	private BottomDialogUtil dialog;
	private ChooseBankAdapter bankAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_balance_withdraw;
	}

	@Override
	protected void initData() {
		// Only afterTextChanged acts, running after every edit; the other two callbacks are empty.
		etPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// At 11 or more characters, such as a full eleven-digit number, the button takes
				// app_color. Any shorter text, including an empty field, turns it back to
				// app_hint. Only the text color changes here.
				if (s.length() >= 11) {
					btnGetCode.setTextColor(ContextCompat.getColor(BalanceWithdrawActivity.this, R.color.app_color));
				} else {
					btnGetCode.setTextColor(ContextCompat.getColor(BalanceWithdrawActivity.this, R.color.app_hint));
				}
			}
		});
	}

	@Override
	protected void initViews() {
		setStatusBarFitsSystemWindows();
		setToolbarTitle("余额提现");
	}

	/**
	 * 显示银行卡选择弹窗
	 */
	private void showBankDialog() {
		dialog = BottomDialogUtil.getInstance().create(this, R.layout.dialog_choose_bank, true);

		RecyclerView recyclerView = (RecyclerView) dialog.getContentView().findViewById(R.id.base_recycler_view);
		bankAdapter = new ChooseBankAdapter();
		// Binds the adapter to this list before the layout manager is set and items are added.
		bankAdapter.bindToRecyclerView(recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Adds three items, each the integer 1, before the dialog is shown.
		bankAdapter.addData(1);
		bankAdapter.addData(1);
		bankAdapter.addData(1);
		dialog.show();
	}

	@OnClick({R.id.btn_getCode, R.id.ll_card, R.id.btn_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_card:
				showBankDialog();
				break;
		}
	}
}
