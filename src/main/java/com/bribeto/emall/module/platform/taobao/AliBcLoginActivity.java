/*
 * Shows the Taobao login state from the AlibcLogin session and switches between login and logout
 * through AliBcUtils. initViews registers this screen on the default EventBus and draws the
 * current state, and onDestroy unregisters it. Every switch into the logged-in state fills in
 * nick, openid, token and avatar and also starts TaoBaoWebActivity. That switch can come from the
 * login callback, from an AliBcInitSuccess event, or from opening the screen with a live session.
 * The loggedIn field holds the last state drawn and decides whether the button logs in or out.
 */
package com.bribeto.emall.module.platform.taobao;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.utils.AliBcUtils;
import com.bribeto.emall.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AliBcLoginActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.openid)
    TextView openid;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.token)
    TextView token;
    /**
     * Set only inside updateLoginState and by the two reads of AlibcLogin.isLogin, and read by the
     * btn_login case to choose between login and logout.
     */
    private boolean loggedIn = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_bc_login;
    }

    @Override
    protected void initViews() {
        // Registered before the first draw so that an AliBcInitSuccess posted later still reaches
        // this screen; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        loggedIn = AlibcLogin.getInstance().isLogin();
        updateLoginState(loggedIn);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_login,R.id.iv_bt_buy,R.id.iv_main_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (!loggedIn) {
                    // The callback ignores its arguments. Any invocation switches the screen to
                    // logged in, and logout's callback switches it back.
                    AliBcUtils.login((i, session) -> updateLoginState(true));
                } else {
                    AliBcUtils.logout((i, session) -> updateLoginState(false));
                }
                break;
            case R.id.iv_main_entry:
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    /**
     * Sets loggedIn, then redraws the labels, avatar and button text. The true branch reads
     * getSession() for each field, so the session must exist whenever this is called with true.
     * Each call with true starts TaoBaoWebActivity once.
     */
    private void updateLoginState(boolean isLogin) {
        loggedIn = isLogin;
        if (isLogin) {
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            // nick, openId and topAccessToken go through String.valueOf, so a null shows as "null".
            name.setText("nickName：".concat(String.valueOf(alibcLogin.getSession().nick)));
            openid.setText("openid：".concat(String.valueOf(alibcLogin.getSession().openId)));
            token.setText("token:".concat(String.valueOf(alibcLogin.getSession().topAccessToken)));

            LogUtil.logError("taoSessoin", alibcLogin.getSession().toString());
            Glide.with(this)
                    .load(alibcLogin.getSession().avatarUrl)
                    .placeholder(R.drawable.mimi_default_couples_liked_default)
                    .error(R.drawable.mimi_default_couples_liked_default)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivAvatar);
            // 退出登录 means log out; 淘宝登录 in the other branch means Taobao login.
            btnLogin.setText("退出登录");
            startActivity(new Intent(this, TaoBaoWebActivity.class));
        } else {
            name.setText("nickName：");
            openid.setText("openid：");
            token.setText("token:");
            // Placeholder and error use the same default drawable, so the cleared avatar shows
            // that image whether or not the empty load fails.
            Glide.with(this)
                    .load("")
                    .placeholder(R.drawable.mimi_default_couples_liked_default)
                    .error(R.drawable.mimi_default_couples_liked_default)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivAvatar);
            btnLogin.setText("淘宝登录");

        }

    }

    /**
     * Runs on the main thread because it touches views. Once the SDK reports that it is
     * initialised, it reads isLogin again and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.AliBcInitSuccess evt) {
        loggedIn = AlibcLogin.getInstance().isLogin();
        updateLoginState(loggedIn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.TaoBaoAuthSuccess evt) {
    }


}
