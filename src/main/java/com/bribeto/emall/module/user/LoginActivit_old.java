/*
 * Signs a user in with mobile and password, opens register or password recovery, and routes the
 * app after a successful login. initViews prefills the fields and reads where the user came from.
 * The click handler sends the login through LoginPresenter, whose success arrives in onLogin.
 * onLogin stores the user, sets the push alias, posts a login event on EventBus, then either just
 * closes or opens goods detail, a topic page or the main screen, depending on the "isFrom" extra.
 */
package com.bribeto.emall.module.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.module.lzMall.TopicActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.user.presenter.LoginPresenter;
import com.bribeto.emall.module.user.presenter.LoginView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.MD5Util;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

import org.greenrobot.eventbus.EventBus;

public class LoginActivit_old extends BaseActivity implements LoginView {

    @BindView(R.id.login_mobile)
    EditTextView loginMobile;

    @BindView(R.id.login_password)
    EditTextView loginPassword;

    private LoginPresenter presenter;

    private String mobile = "";
    private String password = "";
    /**
     * This default is replaced in initViews by the "isFrom" extra, which is null when absent. Null
     * is routed like any value other than the two checked in onLogin.
     */
    private String fromPage = "101";
    private String goodsId = "";
    private String topicTag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();

        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        fromPage = getIntent().getStringExtra("isFrom");

        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra("daogou_goods_id");
            topicTag = getIntent().getStringExtra("emall_sp_tag");
        }

        if (!TextUtils.isEmpty(mobile)) {
            loginMobile.setText(mobile);
        }

        // A prefilled password gets focus with the cursor at its end, so the user can submit or
        // edit it directly.
        if (!TextUtils.isEmpty(password)) {
            loginPassword.setText(password);
            loginPassword.setFocusable(true);
            loginPassword.setFocusableInTouchMode(true);
            loginPassword.requestFocus();
            loginPassword.setSelection(password.length());
        }

        presenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x19 is the request code for both register and forgot-password. Only a result of 0x20
        // whose refreshLogin flag is true refills the fields.
        if (requestCode == 0x19 && resultCode == 0x20 && data != null) {
            boolean isLoginRefresh = data.getBooleanExtra("refreshLogin", false);
            if (isLoginRefresh) {
                String newMobile = data.getStringExtra("mobile");
                String newPassword = data.getStringExtra("password");

                loginMobile.setText(newMobile);
                loginPassword.setText(newPassword);

                loginPassword.setFocusable(true);
                loginPassword.setFocusableInTouchMode(true);
                loginPassword.requestFocus();
                loginPassword.setSelection(newPassword.length());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both onCreate overloads apply the same enter transition, whichever one the system calls.
        overridePendingTransition(R.anim.alpha_bottomtotop_in, R.anim.alpha_toptobottom_in);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        overridePendingTransition(R.anim.alpha_bottomtotop_in, R.anim.alpha_toptobottom_in);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the keyboard is hidden and the superclass teardown
        // runs.
        presenter.onDestroy();

        hideKeyboard();
        super.onDestroy();
    }

    @OnClick({R.id.key_back,
            R.id.register_button,
            R.id.login_button,
            R.id.forget_password})
    public void onViewClicked(View view) {
        // The fields are read before the switch so that forgot-password passes the current mobile
        // and login sends the latest input.
        mobile = loginMobile.getText().toString();
        password = loginPassword.getText().toString();

        switch (view.getId()) {
            case R.id.key_back:
                finish();
                break;

            case R.id.register_button:
                // 注册
                startActivityForResult(new Intent(this, RegisterActivity.class)
                        .putExtra("jump_from", "login"), 0x19);
                break;

            case R.id.login_button:
                // 登录操作
                if (CommUtil.getInstance().isDoubleClick()) {
                    // A repeat tap inside the double-click window is ignored, so only one login
                    // request goes out.
                    return;
                }

                String cid = CommUtil.getInstance().getDeviceId();
                // Client info is the manufacturer and the model joined by a comma.
                String client_info = CommUtil.getInstance().getManufacturer() + ","
                        + CommUtil.getInstance().getModel();
                presenter.login(mobile, password, "", client_info, cid, 1);
                break;

            case R.id.forget_password:
                // 忘记密码操作
                startActivityForResult(new Intent(this, FindPasswordActivity.class).putExtra("mobile", mobile), 0x19);
                break;
        }
    }

    @Override
    public void onLogin(LoginEntity entity) {
        LoginEntity.DataBean data = entity.getData();
        // With no data block, nothing is saved and the screen stays open.
        if (data != null) {
            int seq = 1;
            // The push alias is the MD5 of the mobile number, set with sequence 1.
            JPushInterface.setAlias(this, seq, MD5Util.md5(entity.getData().getMobile()));
            // 保存用户信息
            saveUserInfo(data);

            // 发送登录成功消息
            EventBus.getDefault().post(new EventModel.LoginSuccess());
            // 来源不要求直接返回时，跳转到对应页面
            if (!"emall_nextaction_back".equals(fromPage)) {
                // 下一步跳转导购商品详情
                if ("daogou_next_action_to_goods_detail".equals(fromPage)) {
                    startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", goodsId));
                } else {
                    // With no goods-detail target, a non-empty topic tag from the launching intent
                    // opens that topic; otherwise the main screen opens.
                    if (!StringUtil.isEmpty(topicTag)) {
                        startActivity(new Intent(this, TopicActivity.class).putExtra("tag", topicTag));
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                }

                finish();
            }

            // Reached on every successful login, so a source of "emall_nextaction_back" simply
            // closes the screen.
            finish();
        }
    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void onThirdPartyLogin(LoginEntity entity) {

    }

    private void saveUserInfo(LoginEntity.DataBean data) {
        SharedPreferences.Editor editor = MyApplication.userPrefs.edit();
        // Each value is applied on its own, under the keys isLogin, uid, username and mobile.
        editor.putBoolean("isLogin", true).apply();
        editor.putString("uid", data.getUid()).apply();
        editor.putString("username", data.getUsername()).apply();
        editor.putString("mobile", data.getMobile()).apply();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition runs after every finish, including key_back and each route in
        // onLogin.
        overridePendingTransition(R.anim.alpha_toptobottom_in, R.anim.alpha_bottomtotop_out);
    }
}
