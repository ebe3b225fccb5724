/*
 * Runs the withdrawal screen: WithdrawalPresenter loads the balance and fee settings at creation
 * and on every resume and returns them through showWithdrawalInfo, which sets the balance, fee
 * rate, prefilled amount, payout label and tips. A text watcher on the amount field turns each
 * edit into a fee preview and enables submit for any non-empty input. Submit passes the raw text
 * to presenter.withdraw, and onWithdrawSuccess clears the field, posts a WithdrawalSuccess event
 * and reloads.
 */
package com.bribeto.emall.module.lzMall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallWithdrawalEntity;
import com.bribeto.emall.entity.EMallWithdrawalSxfEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.lzMall.presenter.WithdrawalPresenter;
import com.bribeto.emall.module.lzMall.presenter.WithdrawalView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.EditTextView;

import org.greenrobot.eventbus.EventBus;

//提现
public class WithdrawalActivity extends BaseActivity implements WithdrawalView {

    @BindView(R.id.tv_drawal_type)
    TextView tvDrawalType;
    @BindView(R.id.et_money)
    EditTextView etMoney;
    @BindView(R.id.tv_monty_tip)
    TextView tvMontyTip;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_set)
    TextView tvSet;
    private WithdrawalPresenter presenter;

    /**
     * Last balance from the server; the all-money link and the empty-field tip read it.
     */
    private double balance = 0;
    /**
     * Fee rate from the sxf field; the fee shown is amount × rate.
     */
    private double serviceFeeRate = 0.00;

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("提现");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Reloads on return, for example from WithdrawalSetActivity, so the payout settings shown are
     * current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadWithdrawals();
    }

    @OnClick({
            R.id.btn_submit,
            R.id.tv_set,
            R.id.tv_all_money,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The presenter gets the button and the unparsed text; any amount checks happen
                // there.
                presenter.withdraw(btnSubmit, etMoney.getText().toString());
                break;
            case R.id.tv_set:
                startActivity(new Intent(this, WithdrawalSetActivity.class));
                break;
            case R.id.tv_all_money:
                // With no positive balance the link does nothing.
                if (balance <= 0) {
                    return;
                }
                etMoney.setText(CommUtil.getInstance().formatDecimal(balance));
                break;
        }
    }

    @Override
    protected void initData() {

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows the balance again and disables submit.
                if (s.length() == 0) {
                    tvMontyTip.setText("账号余额¥" + CommUtil.getInstance().formatDecimal(balance));
                    btnSubmit.setEnabled(false);
                } else {
                    double money;
                    try {
                        money = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        // Text that is not a number, such as a lone ".", counts as 0 for the fee,
                        // but submit stays enabled.
                        money = 0;
                    }
                    // With rate 0.006 and input 100, the tip shows formatDecimal(0.6).
                    tvMontyTip.setText("手续费¥" + CommUtil.getInstance().formatDecimal(money * serviceFeeRate));
                    btnSubmit.setEnabled(true);
                }

            }
        });

        presenter = new WithdrawalPresenter(this, this);
        presenter.loadWithdrawals();
    }

    @Override
    public void onWithdrawSuccess() {
        // Emptying the field runs the watcher, which restores the balance tip and disables submit.
        etMoney.setText("");
        btnSubmit.setEnabled(false);
        // Posted on the default EventBus for any subscriber that refreshes after a withdrawal.
        EventBus.getDefault().post(new EventModel.WithdrawalSuccess());

        presenter.loadWithdrawals();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWithdrawalInfo(EMallWithdrawalEntity withdrawalEntity, EMallWithdrawalSxfEntity drawalSxfEntity) {
        // Maximum transfer amount, 0 when the fee data is absent.
        double transfer_max_money = drawalSxfEntity.getData() != null ? drawalSxfEntity.getData().getTransfer_max_money() : 0;
        if (withdrawalEntity.getData() != null) {
            balance = withdrawalEntity.getData().getMoney();
            tvMontyTip.setText("账号余额¥" + CommUtil.getInstance().formatDecimal(balance));

            if (drawalSxfEntity.getData() != null && drawalSxfEntity.getData().getOnline_cash_enable() == 1) {
                // With online cash (flag 1) the field gets the smaller of balance and maximum,
                // e.g. balance 250 and max 200 give "200.0" from String.valueOf; setText runs the
                // watcher, which replaces the balance tip with a fee tip.
                etMoney.setText(String.valueOf(Math.min(balance, transfer_max_money)));
            } else {
                etMoney.setText(String.valueOf(balance) );
            }
        }
        if (drawalSxfEntity.getData() != null) {
            // The set link is shown only for flag 0, the offline account mode.
            tvSet.setVisibility(drawalSxfEntity.getData().getOnline_cash_enable() == 0 ? View.VISIBLE : View.GONE);
            tvDrawalType.setText("提现方式：" + (drawalSxfEntity.getData().getOnline_cash_enable() == 0 ? "线下账户" : "微信零钱"));
            serviceFeeRate = drawalSxfEntity.getData().getSxf();
            if (drawalSxfEntity.getData().getTips() != null) {
                String tipsText = "";
                // Each tip is followed by a newline, so the joined text also ends with one.
                for (String tip : drawalSxfEntity.getData().getTips()) {
                    tipsText += (tip + "\n");
                }
                tvRole.setText(tipsText);
            }
        }
    }

}
