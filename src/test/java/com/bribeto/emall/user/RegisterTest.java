/*
 * Tests registering from the old sign-in page. RegisterActivity first shows a privacy notice as a
 * dialog fragment tagged "dialog": agreeing stores isAgree in the public preferences, and
 * declining closes the page. An already registered mobile gets no code. A new mobile gets an SMS
 * code, and the filled form with the agreement ticked creates the user in the backend. The page
 * then finishes with result 32, and the test passes that result back to the sign-in page, which
 * signs the new user in.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static com.bribeto.emall.user.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.user.LoginActivit_old;
import com.bribeto.emall.module.user.RegisterActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Registering (RegisterActivity) from the old sign-in page (LoginActivit_old), then signing in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private BackendServer server;
    private LoginActivit_old login;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        login = Robolectric.buildActivity(LoginActivit_old.class).setup().get();
    }

    /**
     * This returns the root view of the notice's dialog window so tap can find its buttons by
     * their text. It assumes the dialog is already showing.
     */
    private static View privacyNotice(RegisterActivity register) {
        DialogFragment notice = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("dialog");
        return notice.getDialog().getWindow().getDecorView();
    }

    @Test
    public void anAccountRegisteredWithTheSmsCodeSignsInFromTheFilledInForm() throws Exception {
        tap(login, R.id.register_button);
        Intent intent = started(RegisterActivity.class);
        RegisterActivity register = AppHarness.<RegisterActivity>launch(intent).get();
        tap(privacyNotice(register), "同意");
        // Agreeing is recorded in the public preferences as isAgree.
        assertTrue(MyApplication.publicPrefs.getBoolean("isAgree", false));

        type(register, R.id.register_phone, "13800000001");
        tap(register, R.id.checkCode_btu);
        // A mobile already in the backend is turned away with a toast before any code is sent.
        awaitToast("该手机号已注册，请直接登录");

        type(register, R.id.register_userName, "王五");
        // Typing replaces the first mobile with an unregistered one.
        type(register, R.id.register_phone, "13900000005");
        tap(register, R.id.checkCode_btu);
        await("the SMS code", () -> server.smsCode("13900000005") != null);
        type(register, R.id.register_checkCode, server.smsCode("13900000005"));
        type(register, R.id.register_password, "wangwu1");
        type(register, R.id.register_confirmpwd, "wangwu1");
        // The agreement image has to be tapped before the next button will register.
        tap(register, R.id.Agreement_img);
        tap(register, R.id.register_next);
        await("registered", register::isFinishing);
        assertEquals("王五", server.state().userByMobile("13900000005").username);

        assertEquals(32, shadowOf(register).getResultCode());
        // Robolectric does not pass results between activities, so the test hands the register
        // page's result intent to the sign-in page together with the intent that started it.
        shadowOf(login).receiveResult(intent, 32, shadowOf(register).getResultIntent());
        // Nothing is typed on the sign-in page; the login tap relies on what the returned result
        // filled in.
        tap(login, R.id.login_button);
        await("sign-in", login::isFinishing);
        // The signed-in uid is the one the backend gave the new account.
        assertEquals(String.valueOf(server.state().userByMobile("13900000005").uid), CommUtil.getInstance().getUid());
        started(MainActivity.class);
    }

    @Test
    public void decliningThePrivacyNoticeClosesTheRegisterPage() throws Exception {
        tap(login, R.id.register_button);
        RegisterActivity register = AppHarness.<RegisterActivity>launch(started(RegisterActivity.class)).get();
        tap(privacyNotice(register), "不同意");
        assertTrue(register.isFinishing());
    }
}
