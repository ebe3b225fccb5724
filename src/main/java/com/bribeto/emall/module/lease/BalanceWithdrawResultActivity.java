/*
 * Static screen that sets only its layout, status bar fitting and toolbar title; initData has
 * nothing to load.
 */
package com.bribeto.emall.module.lease;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;

public class BalanceWithdrawResultActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_balance_withdraw_result;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initViews() {
		setStatusBarFitsSystemWindows();
		setToolbarTitle("提交结果");
	}
}
