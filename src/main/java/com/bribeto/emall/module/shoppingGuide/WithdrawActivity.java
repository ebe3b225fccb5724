/*
 * Runs the withdrawal screen: it shows the bound Alipay account and balance, lets the user request
 * an SMS code, and submits an amount together with that code. initData creates a WithdrawPresenter
 * with this activity as its view. The presenter then answers through the WithdrawView callbacks
 * below, which fill the fields, drive the code button's countdown, or move on to another screen. A
 * successful apply opens ResultActivity and closes this one. If no account is bound, the user is
 * sent to BindAliActivity instead.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouDrawListEntity;
import com.bribeto.emall.entity.DaoGouWithdrawEntity;
import com.bribeto.emall.module.shoppingGuide.presenter.WithdrawPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.WithdrawView;
import com.bribeto.emall.widget.EditTextView;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity implements WithdrawView {


    @BindView(R.id.tvAliAccount)
    TextView tvAliAccount;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.etMoney)
    EditTextView etMoney;
    @BindView(R.id.etCode)
    EditTextView etCode;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Assigned only in initData, so it is null until then; the get-code and submit clicks and
     * onDestroy all dereference it.
     */
    private WithdrawPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("提现");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tvAllMoney, R.id.btnGetCode, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAllMoney:
                // Copies the balance into the amount field exactly as tvMoney shows it, i.e. the
                // text String.valueOf produced in showWithdrawInfo; nothing is reformatted.
                etMoney.setText(tvMoney.getText().toString());
                break;
            case R.id.btnGetCode:
                presenter.sendSmsCode("sendsms", "", false);
                break;
            case R.id.btnSubmit:
                // Both inputs are trimmed, so an amount typed as " 50 " is sent as "50"; no check
                // is made on either value here before the call.
                presenter.applyWithdraw("cash", etMoney.getText().toString().trim(), etCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onApplySuccess() {
        etMoney.setText("");
        etCode.setText("");
        presenter.loadWithdrawInfo("");
        startActivity(new Intent(WithdrawActivity.this, ResultActivity.class));
        finish();
    }

    @Override
    protected void initData() {
        presenter = new WithdrawPresenter(this,this);
        presenter.loadWithdrawInfo("");
    }

    /**
     * @description 没有绑定支付宝
     */
    @Override
    public void showUnbindAliDialog() {
        // With no bound account there is nothing to withdraw to, so this screen opens the binding
        // screen and finishes, leaving itself off the back stack.
        startActivity(new Intent(WithdrawActivity.this, BindAliActivity.class));
        finish();
    }

    /**
     * @description 显示提现信息
     */
    @Override
    public void showWithdrawInfo(DaoGouWithdrawEntity entity) {
        // A response without data leaves the account and balance text as they were.
        if (entity.getData() != null) {
            tvAliAccount.setText(entity.getData().getAlipay_account());
            tvMoney.setText(String.valueOf(entity.getData().getMoney()));
        }
    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {
        // The null check covers callbacks that arrive after unbind has set the bound fields back
        // to null.
        if (btnGetCode != null) {
            btnGetCode.setEnabled(enabled);
            btnGetCode.setBackgroundResource(enabled ?
                    R.drawable.btn_content_color_small :
                    R.drawable.btn_weakenedblack);
            btnGetCode.setTextColor(ContextCompat.getColor(this, enabled ? R.color.themeOrange : R.color.textHintColor));
        }
    }

    @Override
    public void showCountdown(int countdown) {
        if (btnGetCode != null) {
            // Shows the remaining seconds with a unit, e.g. 42 becomes "42s".
            btnGetCode.setText(String.valueOf(countdown).concat("s"));
        }
    }

    @Override
    public void resetCodeButton() {
        if (btnGetCode != null) {
            // Restores the button after the countdown with the full-size btn_content_color
            // background, not the small one setCodeButtonEnabled uses; the text colour set there
            // is left unchanged.
            btnGetCode.setBackgroundResource(R.drawable.btn_content_color);
            btnGetCode.setEnabled(true);
            btnGetCode.setText("发送验证码");
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        btnSubmit.setEnabled(isShow);
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void showDrawList(DaoGouDrawListEntity entity) {

    }

    @Override
    public void onWithdrawSuccess() {

    }
}
