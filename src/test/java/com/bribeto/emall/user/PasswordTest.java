/*
 * Tests two password flows, both starting from LoginActivity with its agreement ticked in setUp.
 * Forgotten password: switch the sign-in page to password mode, type the mobile and open
 * FindPasswordActivity. That page sends an SMS code as it opens, rejects a wrong code, and with
 * the right one resets the password and signs in user 2. New account: an SMS sign-in for an
 * unknown mobile leads to SetPasswordActivity without signing in. That page checks the two
 * passwords match and that the password mixes letters with digits before it signs the user in.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static com.bribeto.emall.user.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.user.FindPasswordActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.user.SetPasswordActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Finding a forgotten password (FindPasswordActivity) and setting one (SetPasswordActivity). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private BackendServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement has to be ticked first; SignInTest shows that without it the sign-in page
        // sends nothing.
        tap(login, R.id.ll_agree);
    }

    private static void typePasswords(Activity screen, String password, String again) {
        type(screen, R.id.et_pass_word, password);
        type(screen, R.id.et_pass_word1, again);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheUserIsSignedIn() throws Exception {
        // This switches the page to password sign-in, which is where the find-password link is
        // used.
        tap(login, R.id.tv_change_passWord);
        type(login, R.id.et_phone, "13800000002");
        tap(login, R.id.tv_find_passWord);
        Intent intent = started(FindPasswordActivity.class);
        assertEquals("13800000002", intent.getStringExtra("mobile"));
        Activity find = AppHarness.launch(intent).get();
        // The page sends the code as it opens.
        await("the SMS code", () -> server.smsCode("13800000002") != null);
        String code = server.smsCode("13800000002");

        // The wrong code is chosen so it can never equal the real one: "111111" if the real code
        // is "000000", else "000000".
        type(find, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        typePasswords(find, "abc1234", "abc1234");
        tap(find, R.id.btn_confirm);
        awaitToast("验证码错误");

        // Only the code is retyped; the passwords typed before stay in their fields.
        type(find, R.id.et_code, code);
        tap(find, R.id.btn_confirm);
        // A successful reset closes both the find-password page and the sign-in page behind it.
        await("sign-in", () -> find.isFinishing() && login.isFinishing());
        // That mobile belongs to user 2 in the backend, who ends up signed in with the new
        // password stored.
        assertEquals("2", CommUtil.getInstance().getUid());
        assertEquals("abc1234", server.state().user(2).password);
    }

    @Test
    public void aNewAccountsFirstSmsSignInAsksForAPasswordAndSettingItSignsIn() throws Exception {
        type(login, R.id.et_phone, "13900000009");
        tap(login, R.id.btn_get_code);
        await("the SMS code", () -> server.smsCode("13900000009") != null);
        type(login, R.id.et_code, server.smsCode("13900000009"));
        tap(login, R.id.btn_login);

        // A first SMS sign-in for an unknown mobile opens SetPasswordActivity and shows a toast,
        // but does not sign in yet.
        Intent intent = started(SetPasswordActivity.class);
        awaitToast("请设置登录密码");
        assertFalse(CommUtil.getInstance().isLogin());
        Activity set = AppHarness.launch(intent).get();
        typePasswords(set, "abc123", "abc124");
        tap(set, R.id.btn_confirm);
        awaitToast("密码输入不一致");
        // "123456" matches and has six characters but no letters, so it fails the
        // letters-and-digits rule.
        typePasswords(set, "123456", "123456");
        tap(set, R.id.btn_confirm);
        awaitToast("请设置6-16位数字加英文密码");

        typePasswords(set, "abc123", "abc123");
        tap(set, R.id.btn_confirm);
        await("sign-in", () -> set.isFinishing() && login.isFinishing());
        // The new account's uid is whatever the backend assigned; the test looks it up to check
        // the mobile and password.
        String uid = CommUtil.getInstance().getUid();
        assertEquals("13900000009", server.state().user(Integer.parseInt(uid)).mobile);
        assertEquals("abc123", server.state().user(Integer.parseInt(uid)).password);
    }
}
