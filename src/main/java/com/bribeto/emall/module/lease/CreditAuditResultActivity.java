/*
 * Shows the credit audit result layout under a fixed toolbar title; initData is empty, so nothing
 * is loaded.
 */
package com.bribeto.emall.module.lease;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;

public class CreditAuditResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_audit_result;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("信用审核结果");
    }

    @Override
    protected void initData() {

    }
}
