/*
 * Shows the result page; either button closes it, and one of them first opens the withdrawal
 * details.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;

public class ResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daogou_result_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        setToolbarTitle("结果页");
        setStatusBarFitsSystemWindows();
    }

    /**
     * Both bound views end in finish(); only the first also opens WithdrawDetailActivity before
     * closing.
     */
    @OnClick({2131362121, 2131362122})
    public void onViewClicked(View view) {
        // 查看提现明细
        if (view.getId() == 2131362121) {
            startActivity(new Intent(this, WithdrawDetailActivity.class));
        }
        finish();
    }
}
