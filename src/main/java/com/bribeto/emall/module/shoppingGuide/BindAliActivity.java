/*
 * Binds an Ali account. The user enters a name, an account, a phone number and an SMS code. A
 * WithdrawPresenter created in initData does the work: the two buttons send it the code request
 * and the bind submission. The presenter in turn drives the code button through
 * setCodeButtonEnabled, showCountdown and resetCodeButton. Only a successful bind has visible
 * handling here; the remaining WithdrawView callbacks are empty.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouDrawListEntity;
import com.bribeto.emall.entity.DaoGouWithdrawEntity;
import com.bribeto.emall.module.shoppingGuide.presenter.WithdrawPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.WithdrawView;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

public class BindAliActivity extends BaseActivity implements WithdrawView {

    @BindView(R.id.et_ali_username)
    EditTextView etAliUsername;
    @BindView(R.id.et_ali_account)
    EditTextView etAliAccount;
    @BindView(R.id.et_phone)
    EditTextView etPhone;
    @BindView(R.id.et_code)
    EditTextView etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private WithdrawPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ali;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("绑定支付宝");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void initData() {
        presenter = new WithdrawPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                // The phone text is trimmed so stray spaces are not sent with the code request.
                presenter.sendSmsCode("sendsms", etPhone.getText().toString().trim(), true);
                break;
            case R.id.btn_submit:
                // Arguments go in this order: account, then holder name, then the SMS code, each
                // trimmed.
                presenter.submitWithdraw("band_alipay",
                        etAliAccount.getText().toString().trim(),
                        etAliUsername.getText().toString().trim(),
                        etCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setCodeButtonEnabled(boolean isEnable) {
        btnGetCode.setEnabled(isEnable);
        // One flag sets three things together, so the button's look always matches whether it can
        // be pressed.
        btnGetCode.setBackgroundResource(isEnable ? R.drawable.bg_btn_blue : R.drawable.bg_btn_blue_unable);
        btnGetCode.setTextColor(ContextCompat.getColor(this, isEnable ? R.color.button_active : R.color.button_unable));
    }

    @Override
    public void showCountdown(int i) {
        // Shows the remaining seconds followed by "s"; for example, 59 becomes "59s".
        btnGetCode.setText(String.valueOf(i).concat("s"));
    }

    @Override
    public void resetCodeButton() {
        // Re-enables the button with its own background and puts the send-code label back in place
        // of the countdown.
        btnGetCode.setBackgroundResource(R.drawable.bg_btn_blue_green);
        btnGetCode.setEnabled(true);
        btnGetCode.setText("发送验证码");
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onWithdrawSuccess() {
        // Closes the screen right after the success toast.
        ToastUtils.show("绑定成功");
        finish();
    }

    @Override
    public void showUnbindAliDialog() {

    }

    @Override
    public void showDrawList(DaoGouDrawListEntity daoGouDrawListEntity) {

    }

    @Override
    public void showWithdrawInfo(DaoGouWithdrawEntity daoGouWithdrawEntity) {

    }

    @Override
    public void showLoading(boolean bool) {

    }

    @Override
    public void onApplySuccess() {

    }
}
