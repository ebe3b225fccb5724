/*
 * Tests LoginActivity sign-in for a user who starts signed out. signInFromMine reaches the page
 * from the Mine tab's card and ticks the agreement. Sign-in state is read back from CommUtil. SMS
 * and password sign-in each reject a wrong entry and then accept the right one, and nothing is
 * sent while the agreement is unticked. WeChat answers are scripted with WXAPIFactory.setAnswer,
 * and answerWeChat launches WXEntryActivity. An openid that is already bound signs in its account,
 * while a new openid leads to BindMobileActivity, which binds a mobile and signs in that account.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static com.bribeto.emall.user.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.user.BindMobileActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.wxapi.WXEntryActivity;
import com.bribeto.emall.utils.CommUtil;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import backend.BackendServer;
import backend.State;

/** Signing in (LoginActivity) by SMS code and by password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
    }

    /** Taps the WeChat icon; the stand-in WeChat answers by opening the app's WXEntryActivity. */
    private void answerWeChat(LoginActivity login) throws Exception {
        tap(login, R.id.img_wchat_login);
        // Robolectric only records the started intent, so WXEntryActivity is launched by hand. The
        // answer it delivers is whatever setAnswer last set.
        AppHarness.launch(started(WXEntryActivity.class));
    }

    /** The sign-in page as the Mine tab's card opens it for a user who is not signed in. */
    private LoginActivity signInFromMine() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_mine);
        tap(main, R.id.ll_user_info);
        LoginActivity login = AppHarness.<LoginActivity>launch(started(LoginActivity.class)).get();
        // The agreement is ticked for every caller; a test that needs it unticked taps it again.
        tap(login, R.id.ll_agree);
        return login;
    }

    @Test
    public void signingInWithTheSmsCodeTheServerSentStoresTheUserAndOpensTheMainScreen() throws Exception {
        LoginActivity login = signInFromMine();
        type(login, R.id.et_phone, "13800000001");
        tap(login, R.id.btn_get_code);
        await("the SMS code", () -> server.smsCode("13800000001") != null);

        // The wrong code is chosen so it can never equal the one the server sent.
        type(login, R.id.et_code, "000000".equals(server.smsCode("13800000001")) ? "111111" : "000000");
        tap(login, R.id.btn_login);
        awaitToast("验证码错误");
        assertFalse(CommUtil.getInstance().isLogin());

        type(login, R.id.et_code, server.smsCode("13800000001"));
        tap(login, R.id.btn_login);
        await("sign-in", login::isFinishing);
        assertTrue(CommUtil.getInstance().isLogin());
        assertEquals("1", CommUtil.getInstance().getUid());
        // The stored user name comes from user 1's backend record.
        assertEquals("张三", CommUtil.getInstance().getUsername());
        started(MainActivity.class);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheRightOneSignsIn() throws Exception {
        LoginActivity login = signInFromMine();
        tap(login, R.id.tv_change_passWord);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_passWord, "1234567");
        tap(login, R.id.btn_login);
        // The toast shows the server's error text, and the page stays open.
        awaitToast("手机号或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.et_passWord, "654321");
        tap(login, R.id.btn_login);
        await("sign-in", login::isFinishing);
        assertEquals("2", CommUtil.getInstance().getUid());
    }

    @Test
    public void nothingIsSentBeforeTheAgreementIsTicked() throws Exception {
        LoginActivity login = signInFromMine();
        tap(login, R.id.ll_agree); // untick
        tap(login, R.id.tv_change_passWord);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_passWord, "654321");
        tap(login, R.id.btn_login);
        // Without the agreement the page only shows this toast, and no one is signed in.
        awaitToast("请先同意协议");
        assertFalse(CommUtil.getInstance().isLogin());
    }

    @Test
    public void weChatSignsInTheAccountItIsBoundToOnceTheUserAgrees() throws Exception {
        LoginActivity login = signInFromMine();
        answerWeChat(login); // the user cancels in WeChat
        // The condition never holds, so this waits out the full 300 and gives a late sign-in time
        // to happen before the negative checks.
        AppHarness.await(() -> false, 300);
        assertFalse(login.isFinishing());
        assertFalse(CommUtil.getInstance().isLogin());

        // This openid is bound to user 2 in the backend, so the same tap now signs that account
        // in.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, "wx-openid-lisi");
        answerWeChat(login);
        await("sign-in", login::isFinishing);
        assertEquals("2", CommUtil.getInstance().getUid());
    }

    @Test
    public void aFirstWeChatSignInBindsAMobileAndSignsInItsAccount() throws Exception {
        // The answer is set before the page opens; this openid has no bound account yet.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, "wx-openid-new");
        LoginActivity login = signInFromMine();
        answerWeChat(login);
        // An unbound openid leads to the bind page, whose intent carries the new WeChat account's
        // wam_id.
        Intent bindIntent = started(BindMobileActivity.class);
        Activity bind = AppHarness.launch(bindIntent).get();
        type(bind, R.id.et_phone, "13800000001");
        tap(bind, R.id.btn_get_code);
        await("the SMS code", () -> server.smsCode("13800000001") != null);
        type(bind, R.id.et_code, server.smsCode("13800000001"));
        tap(bind, R.id.btn_login);

        // Binding closes both the bind page and the sign-in page behind it.
        await("sign-in", () -> bind.isFinishing() && login.isFinishing());
        assertEquals("1", CommUtil.getInstance().getUid());
        State.WxAccount account = server.state().wx_accounts.stream()
                .filter(a -> a.openid.equals("wx-openid-new")).findFirst().get();
        // findFirst().get() throws if the openid was never stored. Matching wam_id shows the bind
        // page worked on the row created for this openid.
        assertEquals(account.wam_id, bindIntent.getIntExtra("wam_id", -1));
        // The row is bound to uid 1, the owner of the mobile typed on the bind page.
        assertEquals(1, account.uid);
    }
}
