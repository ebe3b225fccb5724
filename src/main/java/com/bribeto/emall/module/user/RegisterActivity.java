/*
 * Runs the account sign-up screen. It collects user name, phone, password, confirmation and SMS
 * code from bound fields and hands them to a RegisterPresenter, which calls back through the
 * RegisterView methods to drive the code-button countdown and report success. A privacy dialog
 * comes first: cancelling it closes the screen, and confirming stores the isAgree flag in shared
 * preferences. The register button is enabled only while the agreement checkbox is ticked, and the
 * code button only while the phone field holds at least 11 characters. After registration,
 * jump_from decides between opening a login screen and returning the credentials as an activity
 * result.
 */
package com.bribeto.emall.module.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.user.presenter.RegisterPresenter;
import com.bribeto.emall.module.user.presenter.RegisterView;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.Constants;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.LocalPrivacyDialogFragment;

public class RegisterActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.checkCode_btu)
    Button checkCodeBtu;
    @BindView(R.id.register_next)
    TextView registerNext;
    @BindView(R.id.register_userName)
    EditTextView registerUserName;
    @BindView(R.id.register_phone)
    EditTextView registerPhone;
    @BindView(R.id.register_password)
    EditTextView registerPassword;
    @BindView(R.id.register_confirmpwd)
    EditTextView registerConfirmpwd;
    @BindView(R.id.register_checkCode)
    EditTextView registerCheckCode;
    @BindView(R.id.register_eyes)
    CheckBox registerEyes;
    @BindView(R.id.Agreement_checkbox)
    CheckBox AgreementCheckbox;
    @BindView(R.id.user_agreement)
    TextView userAgreement;

    private RegisterPresenter presenter;

    /**
     * Value of the jump_from extra. Only "mine" and "login" are acted on in onRegisterSuccess;
     * null or any other value just closes the screen.
     */
    private String jumpFrom;

    /**
     * Mirrors the agreement checkbox through its change listener, and the Agreement_img click
     * reads it to flip the box.
     */
    private boolean isAgreement = false;

    @Override
    protected void initViews() {
        setToolbarTitle("注册");
        setStatusBarFitsSystemWindows();
        jumpFrom = getIntent().getStringExtra("jump_from");
        userAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        showPrivacyDialog();
        // Created here and used without a null check in onViewClicked and onDestroy, so both rely
        // on initData having run.
        presenter = new RegisterPresenter(this, this);

        // 点击checkbox展示注册的按钮
        AgreementCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                registerNext.setClickable(true);
                registerNext.setEnabled(true);
                isAgreement = true;
            } else {
                registerNext.setClickable(false);
                registerNext.setEnabled(false);
                isAgreement = false;
            }
        });
        registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked, not the content. Ten characters keep sending
                // disabled, the eleventh enables it, and deleting back to ten disables it again.
                if (s.length() < 11) {
                    setSendEnabled(false);
                } else {
                    setSendEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showPrivacyDialog() {
        LocalPrivacyDialogFragment fragment = LocalPrivacyDialogFragment.newInstance(Constants.yszcUrl, "隐私政策");
        // The argument link in the dialog opens the terms screen with sign "lz_fwxy". The
        // registration link below uses "lz_register", the same sign as the user_agreement text on
        // the form.
        fragment.setOnClickArguListener(() -> {
            Intent protocol = new Intent(RegisterActivity.this, LeaseArgumentActivity.class);
            protocol.putExtra("sign", "lz_fwxy");
            startActivity(protocol);
        });

        fragment.setOnConfirmListener(() -> {
            MyApplication.publicPrefs.edit().putBoolean("isAgree", true).apply();
            fragment.dismiss();
        });
        fragment.setOnClickRegistArguListener(strUrl -> {
            Intent protocol = new Intent(RegisterActivity.this, LeaseArgumentActivity.class);
            protocol.putExtra("sign", "lz_register");
            startActivity(protocol);
        });
        // Declining the privacy terms leaves registration entirely by finishing the activity.
        fragment.setOnCancelListener(() -> {
            finish();
        });
        fragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Called by the presenter once per countdown step; for seconds = 45 the code button reads
        // "45s".
        checkCodeBtu.setText(String.valueOf(seconds).concat("s"));
    }

    @Override
    public void onCountdownEnd() {
        // Restores the button's original label and enables it, so a new code can be requested.
        checkCodeBtu.setBackgroundResource(R.drawable.shape_register_noclickable);
        checkCodeBtu.setEnabled(true);
        checkCodeBtu.setText("发送验证码");
    }

    @Override
    public void onRegisterSuccess() {
        ToastUtils.show(RegisterActivity.this, "注册账号成功！");
        // Phone and password are reread from the fields with spaces removed, so the next screen
        // receives them for login.
        String phone = CommUtil.getInstance().getTextWithoutSpaces(registerPhone);
        String password = CommUtil.getInstance().getTextWithoutSpaces(registerPassword);
        if ("mine".equals(jumpFrom)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("mobile", phone);
            intent.putExtra("password", password);
            startActivity(intent);
        } else if ("login".equals(jumpFrom)) {
            // Reusing the incoming intent as the result carries its original extras back, together
            // with refreshLogin and the credentials, under result code 32.
            Intent intent = getIntent();
            intent.putExtra("refreshLogin", true);
            intent.putExtra("mobile", phone);
            intent.putExtra("password", password);
            setResult(32, intent);
        }
        // Both branches, and the case of any other jump_from, end by closing this screen.
        finish();
    }

    @Override
    public void setSendEnabled(boolean enable) {
        checkCodeBtu.setEnabled(enable);
        // The text colour follows the enabled state: third_color when sending is possible,
        // white_ab when it is not.
        checkCodeBtu.setTextColor(ContextCompat.getColor(this, enable ? R.color.third_color : R.color.white_ab));
    }

    @OnClick({R.id.checkCode_btu, R.id.register_next, R.id.register_eyes, R.id.user_agreement, R.id.Agreement_img})
    public void onViewClicked(View view) {

        // All three values are read before the switch on every click, including clicks that don't
        // use them.
        String phone = CommUtil.getInstance().getTextWithoutSpaces(registerPhone);
        String password = CommUtil.getInstance().getTextWithoutSpaces(registerPassword);
        String checkCode = CommUtil.getInstance().getTextWithoutSpaces(registerCheckCode);
        switch (view.getId()) {
            // 获取验证码
            case R.id.checkCode_btu:
                presenter.requestSmsCode(phone);
                break;
            case R.id.register_next:
                // The button is normally disabled while the box is unchecked; this second guard
                // shows a toast instead of registering.
                if (!AgreementCheckbox.isChecked()) {
                    ToastUtils.show(this, "请勾选注册协议");
                    return;
                }
                String userName = CommUtil.getInstance().getTextWithoutSpaces(registerUserName);
                String confirmPassword = CommUtil.getInstance().getTextWithoutSpaces(registerConfirmpwd);
                // Nothing is validated here beyond the agreement check; all five values go to the
                // presenter as read.
                presenter.register(userName, phone, checkCode, password, confirmPassword, "1");
                break;
            case R.id.register_eyes:
                if (registerEyes.isChecked()) {
                    // VISIBLE_PASSWORD 0x90 plus CLASS_TEXT 0x01 gives 0x91, the same as OR
                    // because the bits don't overlap. The hidden branch gives 0x81.
                    registerPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
                } else {
                    registerPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.Agreement_img:
                // Flipping the box through setChecked runs its change listener, which updates
                // isAgreement and the register button as if the box itself had been tapped.
                AgreementCheckbox.setChecked(!isAgreement);
                break;
            case R.id.user_agreement:
                Intent protocol = new Intent(this, LeaseArgumentActivity.class);
                protocol.putExtra("sign", "lz_register");
                startActivity(protocol);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the bound views must already be in the content
        // view by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
