/*
 * Runs the login screen, which signs the user in either by phone and SMS code or by phone and
 * password, or through a third-party authorization code. Input listeners keep the login button
 * enabled only while the fields for the current mode are filled in, and click handling goes
 * through onViewClicked. LoginPresenter performs the requests and reports back through onLogin,
 * onThirdPartyLogin or onCountdownFinished. Every login result, including one posted on EventBus
 * as LoginSuccessToMain, ends in processLogin, which stores the user, broadcasts LoginSuccess and
 * decides where to navigate based on the launch extras.
 */
package com.bribeto.emall.module.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.entity.WXAuthRespEntity;
import com.bribeto.emall.module.lzMall.TopicActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.user.presenter.LoginPresenter;
import com.bribeto.emall.module.user.presenter.LoginView;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.Constants;
import com.bribeto.emall.utils.MD5Util;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_phone)
    EditTextView etPhone;
    @BindView(R.id.et_code)
    EditTextView etCode;
    @BindView(R.id.et_passWord)
    EditTextView etPassWord;
    @BindView(R.id.ll_passWord_eye)
    LinearLayout llPassWordEye;
    @BindView(R.id.cb_passWord_eye)
    CheckBox cbPassWordEye;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.tv_change_passWord)
    TextView tvChangePassWord;
    @BindView(R.id.tv_change_code)
    TextView tvChangeCode;
    @BindView(R.id.tv_find_passWord)
    TextView tvFindPassWord;
    @BindView(R.id.ll_passWord)
    LinearLayout llPassWord;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Starts false, so both login paths refuse to proceed until the user toggles the agreement at
     * least once; rbAgree only mirrors this flag.
     */
    private boolean agreed = false;
    private LoginPresenter presenter;

    /**
     * Overwritten from the launch extras in initViews and again with the trimmed phone field when
     * the login button is pressed.
     */
    private String mobile = "";
    private String password = "";
    /**
     * Replaced by the "isFrom" extra in initViews; processLogin compares it against the back and
     * goods-detail action strings to pick the post-login destination.
     */
    private String from = "101";
    private String goodsId = "";
    /**
     * A non-empty tag sends the user to TopicActivity after login, unless from selects another
     * route first.
     */
    private String spTag = "";

    // mode = 1 验证码登录
    // mode = 2 密码登录
    private int loginType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Does nothing when the response has no data, so the screen stays open after an empty result.
     */
    private void processLogin(LoginEntity entity) {
        LoginEntity.DataBean bean = entity.getData();
        if (bean != null) {
            // 极光设置别名
            JPushInterface.setAlias(LoginActivity.this, 1, MD5Util.md5(entity.getData().getMobile()));

            saveUserInfo(bean);
            // 通知其他界面登录成功
            EventBus.getDefault().post(new EventModel.LoginSuccess());
            // When from is the back action, the activity just finishes and control returns to
            // whoever opened it. Otherwise it opens goods detail with goodsId, or TopicActivity
            // with spTag, or MainActivity, checked in that order.
            if (!"emall_nextaction_back".equals(from)) {
                if ("daogou_next_action_to_goods_detail".equals(from)) {
                    startActivity(new Intent(LoginActivity.this, GoodsDetailActivity.class).putExtra("id", goodsId));
                } else if (!StringUtil.isEmpty(spTag)) {
                    startActivity(new Intent(LoginActivity.this, TopicActivity.class).putExtra("tag",spTag));
                }else {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }
                finish();
            }
            finish();
        }
    }

    /**
     * Registers for EventBus here; onDestroy unregisters, and the two must stay paired or the bus
     * keeps a reference to a destroyed activity.
     */
    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        overridePendingTransition(R.anim.alpha_bottomtotop_in, R.anim.alpha_toptobottom_in);
        EventBus.getDefault().register(this);

        // The mobile, password and isFrom extras are read before the getIntent null check; only
        // goodsId and spTag sit inside it.
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        from = getIntent().getStringExtra("isFrom");
        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra("daogou_goods_id");
            spTag = getIntent().getStringExtra("emall_sp_tag");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        //activity的进入和退出动画
        overridePendingTransition(R.anim.alpha_bottomtotop_in, R.anim.alpha_toptobottom_in);
    }

    /**
     * Calling overridePendingTransition after super.finish() makes the slide-out animation apply
     * to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_toptobottom_in, R.anim.alpha_bottomtotop_out);
    }

    /**
     * 根据当前登录方式和输入内容更新登录按钮状态
     */
    private void updateLoginButton() {
        // Code mode needs an 11-character phone and a 6-character code. For example, 11 digits
        // with a 5-digit code leaves the button disabled.
        if (loginType == 1) {
            btnLogin.setEnabled(etPhone.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() == 6);
        } else if (loginType == 2) {
            // Password mode needs an 11-character phone and a trimmed password of at least 6
            // characters, so a 5-character password keeps the button disabled.
            btnLogin.setEnabled(etPhone.getText().toString().trim().length() == 11 && !StringUtil.isEmpty(etPassWord.getText().toString().trim()) && etPassWord.getText().toString().trim().length() >= 6);
        }
    }

    /**
     * Attaches one watcher to each of the three fields so that any edit re-checks the login
     * button, then creates the presenter.
     */
    @Override
    protected void initData() {
        initAgreementText();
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
                if (loginType == 1) {
                } else if (loginType == 2) {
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

        etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
                // The show-password toggle appears only while the password field has text.
                if (!StringUtil.isEmpty(s.toString())) {
                    llPassWordEye.setVisibility(View.VISIBLE);
                } else {
                    llPassWordEye.setVisibility(View.GONE);
                }
            }
        });

        presenter = new LoginPresenter(this, this);
        // A countdown still running from an earlier visit is resumed. For example, 42 remaining
        // seconds keeps the button disabled and grey while the presenter counts down from 42.
        long seconds = CommUtil.getInstance().getSmsCountdownSeconds();
        if (seconds > 0) {
            btnGetCode.setEnabled(false);
            btnGetCode.setTextColor(ContextCompat.getColor(this, R.color.gray_l));
            presenter.startCountdown(btnGetCode, (int) seconds);
        }
    }

    /**
     * 切换登录方式
     */
    private void switchLoginMode(int loginType) {
        // The mode is stored before updateLoginButton runs, so the button state is checked against
        // the new mode's fields.
        this.loginType = loginType;
        updateLoginButton();
        if (loginType == 1) {
            llPassWord.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);

            tvChangePassWord.setVisibility(View.VISIBLE);
            tvChangeCode.setVisibility(View.GONE);

            tvFindPassWord.setVisibility(View.GONE);

        } else if (loginType == 2) {
            llPassWord.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);

            tvChangePassWord.setVisibility(View.GONE);
            tvChangeCode.setVisibility(View.VISIBLE);

            tvFindPassWord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all ten bound views. The device id and the OS string, system name and
     * version joined by a comma, are read on every click and sent with both login requests.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_get_code, R.id.tv_change_passWord, R.id.tv_change_code, R.id.tv_find_passWord, R.id.btn_login, R.id.ll_passWord_eye, R.id.tv_agree, R.id.img_wchat_login, R.id.ll_close, R.id.ll_agree})
    public void onViewClicked(View view) {
        final String mRAMDISK = CommUtil.getInstance().getDeviceId();
        final String mOS = CommUtil.getInstance().getSystemName() + "," + CommUtil.getInstance().getSystemVersion();
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.btn_get_code:
                presenter.sendVerifyCode(btnGetCode, etPhone.getText().toString().trim());
                break;
            case R.id.tv_change_passWord:
                switchLoginMode(2);
                break;
            case R.id.tv_change_code:
                switchLoginMode(1);
                break;
            case R.id.tv_find_passWord:
                // The empty check is made on the untrimmed text, while the phone passed to
                // FindPasswordActivity is trimmed.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                startActivityForResult(new Intent(LoginActivity.this, FindPasswordActivity.class)
                                .putExtra("mobile", etPhone.getText().toString().trim())
                        , 25);
                break;
            case R.id.btn_login:
                // Double-click protection and the agreement check both run before any request, so
                // a blocked tap sends nothing.
                if (CommUtil.getInstance().isDoubleClick()) {
                    return;
                }

                if (!agreed) {
                    ToastUtils.show("请先同意协议");
                    return;
                }
                mobile = etPhone.getText().toString().trim();
                // The presenter's last argument is 2 for code login and 1 for password login, the
                // reverse of loginType. Only the credential for the current mode is sent, and the
                // other one goes as an empty string.
                if (loginType == 1) {
                    presenter.login(etPhone.getText().toString().trim(),
                            "",
                            etCode.getText().toString().trim(), mOS, mRAMDISK, 2);
                } else if (loginType == 2) {
                    password = etPassWord.getText().toString().trim();
                    presenter.login(mobile,
                            etPassWord.getText().toString().trim(),
                            "", mOS, mRAMDISK, 1);
                }
                break;
            case R.id.ll_passWord_eye:
                if (!cbPassWordEye.isChecked()) {
                    cbPassWordEye.setChecked(true);
                    //显示密码
                    etPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
                } else {
                    cbPassWordEye.setChecked(false);
                    //隐藏密码
                    etPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.tv_agree:
            case R.id.ll_agree:
                // The text label and its container both flip the same flag, and the radio button
                // is set from it instead of keeping its own state.
                agreed = !agreed;
                rbAgree.setChecked(agreed);
                break;
            case R.id.img_wchat_login:
                if (CommUtil.getInstance().isDoubleClick()) {
                    return;
                }

                if (!agreed) {
                    ToastUtils.show("请先同意协议");
                    return;
                }

                // The progress dialog is dismissed on success, cancel and error alike. Only
                // success continues, handing the authorization code to loginThirdParty, whose
                // result returns through onThirdPartyLogin.
                showDefaultProgress();
                WxPayHelper.getInstance().requestAuth(new WxPayHelper.WxAuthCallBack() {
                    @Override
                    public void onSuccess(WXAuthRespEntity bean) {
                        dismissProgress();
                        presenter.loginThirdParty(bean.getCode(), mOS, mRAMDISK);
                    }

                    @Override
                    public void onCancel() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(String s) {
                        dismissProgress();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 初始化协议文本
     */
    private void initAgreementText() {
        // Finds the two bracketed titles in the label's own text and makes each one a clickable
        // span that opens WebActivity with its page URL. Each title, brackets included, is 6
        // characters long, hence start + 6 as the end. LinkMovementMethod is needed for the spans
        // to receive taps.
        String text = tvAgree.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int indexRegisterStart = text.indexOf("《注册协议》");
        int indexPrivacyStart = text.indexOf("《隐私政策》");

        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        Intent intentAgreement = new Intent(this, WebActivity.class);
        intentAgreement.putExtra("URL_H5", Constants.fwxyUrl);
        Intent intentPrivacy = new Intent(this, WebActivity.class);
        intentPrivacy.putExtra("URL_H5", Constants.yszcUrl);

        // "示例" is two characters, so its red colour span ends at its index + 2.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), text.indexOf("示例"), text.indexOf("示例") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体颜色
        spannableStringBuilder.setSpan(new TextClick(this, intentAgreement), indexRegisterStart, indexRegisterStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextClick(this, intentPrivacy), indexPrivacyStart, indexPrivacyStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgree.setText(spannableStringBuilder);
    }

    /**
     * A clickable span that starts a fixed intent from the given activity and draws its text in
     * red.
     */
    private class TextClick extends ClickableSpan {
        private Activity activity;
        private Intent intent;

        public TextClick(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void onClick(@NonNull View widget) {
            TextView textView = (TextView) widget;
            //去掉点击时的高亮背景
            textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
            activity.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so only the red colour is applied and the default link styling
            // from ClickableSpan is skipped.
            ds.setColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Delivered on the main thread, because processLogin touches views and starts activities. It
     * reacts to LoginSuccessToMain, not to the LoginSuccess that processLogin posts, so the post
     * does not loop back here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.LoginSuccessToMain entity) {
        processLogin(entity.entity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // presenter is created only in initData, hence the null check.
        if (presenter != null) {
            presenter.onDestroy();
        }
        hideKeyboard();
    }

    @Override
    public void onCountdownFinished() {
        // Re-enables the code button only if the phone field holds exactly 11 characters, and
        // otherwise leaves it disabled and grey.
        boolean needEnable = !StringUtil.isEmpty(etPhone.getText().toString().trim()) && etPhone.getText().toString().trim().length() == 11;
        btnGetCode.setEnabled(needEnable);
        btnGetCode.setTextColor(ContextCompat.getColor(this, needEnable ? R.color.theme_color : R.color.gray_l));
        btnGetCode.setText("获取验证码");
    }

    @Override
    public void onLogin(LoginEntity entity) {
        processLogin(entity);
    }

    @Override
    public void onThirdPartyLogin(LoginEntity entity) {
        processLogin(entity);
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(LoginEntity.DataBean entity) {
        // Only the uid, username and mobile from the response are kept.
        CommUtil.getInstance().saveLoginInfo(entity.getUid(), entity.getUsername(), entity.getMobile());
    }
}
