/*
 * Lets the user attach a phone number to the account given by the wam_id intent extra, after
 * confirming it with an SMS code. Text watchers keep the get-code and login buttons enabled only
 * while the inputs have the right lengths. Clicks forward the trimmed inputs to
 * BindMobilePresenter, which reports back through onBindSuccess. Success is posted as a
 * LoginSuccessToMain event on EventBus. This activity subscribes to that event and finishes on it,
 * so it stays registered from initViews until onDestroy.
 */
package com.bribeto.emall.module.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.module.user.presenter.BindMobilePresenter;
import com.bribeto.emall.module.user.presenter.BindMobileView;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.Constants;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号界面
 */
public class BindMobileActivity extends BaseActivity implements BindMobileView {
  @BindView(R.id.et_phone)
  EditTextView etPhone;
  @BindView(R.id.et_code)
  EditTextView etCode;
  @BindView(R.id.btn_get_code)
  Button btnGetCode;
  @BindView(R.id.btn_login)
  Button btnLogin;
  @BindView(R.id.tv_agree)
  TextView tvAgree;
  /**
   * Falls back to -1 when the extra is missing and is passed to bindMobile unchanged.
   */
  private int wamId;

  private BindMobilePresenter presenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bind_mobile;
  }

  @Override
  protected void initViews() {
    // Registered here so onMainEvent receives the event this screen posts on success. It is
    // unregistered in onDestroy so delivery stops once the screen is gone.
    EventBus.getDefault().register(this);
    setStatusBarFitsSystemWindows();
    setToolbarTitle("绑定手机号");
    wamId = getIntent().getIntExtra("wam_id", -1);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (presenter != null) presenter.onDestroy();
  }

  /**
   * Runs on the main thread for any LoginSuccessToMain event, including the one posted by
   * onBindSuccess, and closes this screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMainEvent(EventModel.LoginSuccessToMain eventModel) {
    finish();
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick({R.id.btn_get_code, R.id.btn_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_get_code:
        // The button itself is handed to the presenter along with the trimmed phone text.
        presenter.sendVerifyCode(btnGetCode, etPhone.getText().toString().trim());
        break;
      case R.id.btn_login:
        // A tap that CommUtil reports as a double click returns early, so bindMobile is not called
        // twice.
        if (CommUtil.getInstance().isDoubleClick()) return;
        presenter.bindMobile(wamId, etPhone.getText().toString().trim(), etCode.getText().toString().trim());
        break;
    }
  }

  @Override
  protected void initData() {
    setupAgreementText();
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        updateLoginButton();
        // The get-code button is enabled only for exactly 11 trimmed characters. For example, 10
        // or 12 digits leave it disabled and grey.
        if (StringUtil.isEmpty(s.toString()) || s.toString().trim().length() != 11) {
          btnGetCode.setEnabled(false);
          btnGetCode.setTextColor(ContextCompat.getColor(BindMobileActivity.this, R.color.color_a7a7a7));
        } else {
          btnGetCode.setEnabled(true);
          btnGetCode.setTextColor(ContextCompat.getColor(BindMobileActivity.this, R.color.textWhite));
        }
      }
    });
    etCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        updateLoginButton();
      }
    });

    // Used by onViewClicked for both buttons. onDestroy releases it only if it was created.
    presenter = new BindMobilePresenter(BindMobileActivity.this, this);
  }

  // 手机号和验证码长度满足时启用登录按钮
  private void updateLoginButton() {
    // Both fields are trimmed first, so spaces don't count. An 11-character phone with a
    // 6-character code enables login, while a 5-character code keeps it disabled.
    btnLogin.setEnabled(etPhone.getText().toString().trim().length() == 11 &&
        etCode.getText().toString().trim().length() == 6);
  }

  @Override
  public void onBindSuccess(LoginEntity entity) {
    EventBus.getDefault().post(new EventModel.LoginSuccessToMain(entity));
  }

  /**
   * Turns two bracketed markers in the agreement text into tappable links that open WebActivity
   * with different URL_H5 values. It also tints the first occurrence of a two-character word.
   */
  private void setupAgreementText() {
    String text = tvAgree.getText().toString();
    SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
    // Each marker is 6 characters long (two brackets plus four characters), which is why the spans
    // below end at start + 6.
    int startIndex1 = text.indexOf("《注册协议》");
    int startIndex2 = text.indexOf("《隐私政策》");
    // LinkMovementMethod lets the ClickableSpans receive taps; without it the text would be
    // coloured but not clickable.
    tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

    Intent intent = new Intent(BindMobileActivity.this, WebActivity.class);
    intent.putExtra("URL_H5", Constants.fwxyUrl);
    Intent intent2 = new Intent(BindMobileActivity.this, WebActivity.class);
    intent2.putExtra("URL_H5", Constants.yszcAltUrl);
    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BindMobileActivity.this, R.color.color_15c4ae)),
        text.indexOf("示例"), text.indexOf("示例") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new TextClick(this, intent), startIndex1, startIndex1 + 6,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableString.setSpan(new TextClick(this, intent2), startIndex2, startIndex2 + 6,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    tvAgree.setText(spannableString);
  }

  /**
   * Link span that starts its stored Intent from the given activity when tapped.
   */
  private class TextClick extends ClickableSpan {
    private Activity activity;
    private Intent intent;

    public TextClick(Activity activity, Intent intent) {
      this.activity = activity;
      this.intent = intent;
    }

    @Override
    public void onClick(View widget) {
      TextView tv = (TextView) widget;
      // Makes the highlight drawn behind the tapped span transparent.
      tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
      activity.startActivity(intent);
    }

    //可以通过updateDrawState（）改颜色和下划线
    @Override
    public void updateDrawState(TextPaint ds) {
      // Only the colour is set and super is not called, so the default link underline from
      // ClickableSpan is not applied.
      ds.setColor(getResources().getColor(R.color.color_15c4ae));
    }
  }
}
