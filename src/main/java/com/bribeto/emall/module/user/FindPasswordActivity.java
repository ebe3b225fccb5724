/*
 * Drives an SMS-code password reset in two modes chosen by the type extra. Type 2 changes the
 * password for the phone saved in preferences, and 3 recovers a forgotten one for the phone passed
 * in the intent. On open it either resumes a running SMS countdown or sends a code at once.
 * Watchers enable the confirm button only when the inputs are long enough. Clicks pass the phone,
 * code, both passwords and type to FindPasswordPresenter. It calls back onCodeSent, onResetSuccess
 * or onLoginSuccess, and the last one posts a LoginSuccessToMain event before closing.
 */
package com.bribeto.emall.module.user;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.module.user.presenter.FindPasswordPresenter;
import com.bribeto.emall.module.user.presenter.FindPasswordView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 找回密码、修改登录密码
 */
public class FindPasswordActivity extends BaseActivity implements FindPasswordView {
  @BindView(R.id.et_code)
  EditTextView etCode;
  @BindView(R.id.btn_get_code)
  Button btnGetCode;
  @BindView(R.id.ll_pass_word)
  LinearLayout llPassWord;
  @BindView(R.id.et_pass_word)
  EditTextView etPassWord;
  @BindView(R.id.ll_pass_word_eye)
  LinearLayout llPassWordEye;
  @BindView(R.id.cb_pass_word_eye)
  CheckBox cbPassWordEye;
  @BindView(R.id.ll_pass_word1)
  LinearLayout llPassWord1;
  @BindView(R.id.et_pass_word1)
  EditTextView etPassWord1;
  @BindView(R.id.ll_pass_word_eye1)
  LinearLayout llPassWordEye1;
  @BindView(R.id.cb_pass_word_eye1)
  CheckBox cbPassWordEye1;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;
  @BindView(R.id.tv_tip)
  TextView tvTip;
  // 2 修改登录密码 3 忘记密码
  private int type = 3;
  /**
   * Starts empty and is replaced in initViews from preferences or the intent. Every presenter call
   * and the masked tip text read it.
   */
  private String mobile = "";

  private FindPasswordPresenter presenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_find_password;
  }

  @Override
  protected void initViews() {
    setStatusBarFitsSystemWindows();
    // Any value other than 2, including a missing extra, takes the forgotten-password branch
    // below.
    type = getIntent().getIntExtra("type", 3);
    if (type == 2) {
      setToolbarTitle("登录密码修改");
      mobile = CommUtil.getInstance().getStringPref("mobile");
      btnConfirm.setText("确认");
    } else {
      setToolbarTitle("忘记密码");
      mobile = getIntent().getStringExtra("mobile");
      btnConfirm.setText("确认登录");
    }
  }

  @Override
  protected void onDestroy() {
    // The presenter is released before the base class teardown runs.
    presenter.onDestroy();
    super.onDestroy();
  }

  @OnClick({R.id.btn_get_code, R.id.ll_pass_word_eye, R.id.ll_pass_word_eye1, R.id.btn_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_get_code:
        // The code goes to the stored mobile, not a typed field, since this screen has no phone
        // input.
        presenter.sendCode(btnGetCode, mobile, type);
        break;
      case R.id.ll_pass_word_eye:
        if (!cbPassWordEye.isChecked()) {
          cbPassWordEye.setChecked(true);
          // Plus acts like bitwise OR here because the class and variation bits don't overlap. The
          // checkbox records which mode is showing, so the next tap flips it back.
          etPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
        } else {
          cbPassWordEye.setChecked(false);
          etPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        break;
      case R.id.ll_pass_word_eye1:
        if (!cbPassWordEye1.isChecked()) {
          cbPassWordEye1.setChecked(true);
          etPassWord1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
        } else {
          cbPassWordEye1.setChecked(false);
          etPassWord1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        break;
      case R.id.btn_confirm:
        // This screen does not compare the two passwords; both are passed to the presenter along
        // with the type.
        presenter.resetPassword(mobile, etCode.getText().toString().trim(), etPassWord.getText().toString().trim(),
            etPassWord1.getText().toString().trim(), type);
        break;
    }
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void initData() {
    etCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        updateConfirmButton();
      }
    });
    etPassWord.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        updateConfirmButton();
        // The eye toggle is hidden while the field is empty and shown once it has any text.
        llPassWordEye.setVisibility(StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
      }
    });
    etPassWord1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        updateConfirmButton();
        llPassWordEye1.setVisibility(StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
      }
    });
    presenter = new FindPasswordPresenter(FindPasswordActivity.this, this);
    // Remaining seconds of an earlier SMS countdown. Above zero, the button stays disabled and the
    // countdown resumes from that value; otherwise a new code is sent as soon as the screen opens.
    long l = CommUtil.getInstance().getSmsCountdownSeconds();
    if (l > 0) {
      btnGetCode.setEnabled(false);
      btnGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_a7a7a7));
      // The regex masks the middle four digits of an 11-digit run, so 12345678901 becomes
      // 123****8901. A string with no such run is shown unchanged.
      tvTip.setText("已向手机" + mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "发送短信验证码");
      presenter.startCountdown(btnGetCode, (int) l);
    } else {
      presenter.sendCode(btnGetCode, mobile, type);
    }
  }

  @Override
  public void onCodeSent() {
    tvTip.setText("已向手机" + mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "发送短信验证码");
  }

  // 验证码和两次密码输入满足条件时启用确认按钮
  private void updateConfirmButton() {
    // All checks use trimmed text: the code must be non-empty and both passwords at least 6
    // characters. For example, code 1234 with abcdef and abc12 stays disabled because the second
    // password has only 5.
    btnConfirm.setEnabled(!StringUtil.isEmpty(etCode.getText().toString().trim()) &&
        !StringUtil.isEmpty(etPassWord.getText().toString().trim()) &&
        etPassWord.getText().toString().trim().length() >= 6 &&
        !StringUtil.isEmpty(etPassWord1.getText().toString().trim()) &&
        etPassWord1.getText().toString().trim().length() >= 6);
  }

  @Override
  public void onResetSuccess() {
    // Confirms the change and closes without posting a login event.
    Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  public void onLoginSuccess(LoginEntity entity) {
    Toast.makeText(this, "找回密码成功", Toast.LENGTH_SHORT).show();
    // Posts the returned login entity so LoginSuccessToMain subscribers, such as
    // BindMobileActivity, can react, then closes this screen.
    EventBus.getDefault().post(new EventModel.LoginSuccessToMain(entity));
    finish();
  }
}
