/*
 * Lets a user change their phone number. The get-code button asks the presenter to send an SMS
 * code to the typed number, and submit sends the number and code with the "save" action.
 * showPhone, the EditPhoneView callback, only closes the screen. The presenter is created in
 * initData and released in onDestroy.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.lease.presenter.EditPhonePresenter;
import com.bribeto.emall.module.lease.presenter.EditPhoneView;
import com.bribeto.emall.widget.EditTextView;

public class EditPhoneActivity extends BaseActivity implements EditPhoneView {

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.et_new_phone)
    EditTextView etNewPhone;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.ll_other_phone_info)
    LinearLayout llOtherPhoneInfo;
    @BindView(R.id.et_code)
    EditTextView etCode;

    private EditPhonePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("修改手机号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Depends on initData having created the presenter.
        presenter.onDestroy();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The button is handed to the presenter along with the number exactly as typed;
                // nothing is checked here.
                presenter.sendSmsCode(btnGetCode, etNewPhone.getText().toString());
                break;
            case R.id.btn_submit:
                presenter.changePhone(btnSubmit, "save", etNewPhone.getText().toString(), etCode.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        presenter = new EditPhonePresenter(this, this);
    }

    @Override
    public void showPhone(String mobile) {
        // The new number that is passed in is not used; finishing returns to the previous screen.
        finish();
    }
}
