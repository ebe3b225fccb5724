/*
 * Checks that each WeChat request made through WxPayHelper, whether pay, shareText or requestAuth,
 * ends in the callback passed with it. A test makes a request, then weChatAnswersIn launches the
 * wxapi screen from the intent started last and asserts it finished at once. Outcome.told records
 * only the latest callback, so one Outcome serves both requests of a test. WXAPIFactory.setAnswer
 * chooses the code, and for sign-in the auth code, of later answers. The @After hook resets it to
 * a user cancel, the answer each test's first request expects.
 */
package com.bribeto.emall.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.entity.WXAuthRespEntity;
import com.bribeto.emall.entity.WxPayEntity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat's answers to a payment, a share and a sign-in: the stand-in WeChat answers in the app's
 * wxapi screens, which hand them to WxPayHelper and on to the callback of the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class WxCallbackTest {

    /** What a screen's callback was told. */
    private static class Outcome implements WxPayHelper.WxPayCallBack, WxPayHelper.WxAuthCallBack {
        /**
         * Overwritten by every callback, so a test only sees the latest one; it stays null if no
         * callback ran.
         */
        String told;

        @Override
        public void onError(String msg) {
            told = "error " + msg;
        }

        @Override
        public void onSuccess() {
            // Pay and share successes both arrive here, since neither carries data.
            told = "paid or shared";
        }

        @Override
        public void onSuccess(WXAuthRespEntity entity) {
            // The sign-in code from WeChat's answer reaches the caller through the entity.
            told = "signed in with " + entity.getCode();
        }

        @Override
        public void onCancel() {
            told = "cancelled";
        }
    }

    @After
    public void userCancelsAgain() {
        // setAnswer is a static call, so an answer set in one test would outlast it unless it is
        // put back here.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
    }

    /** Opens the wxapi screen WeChat answered in, as the system would; it closes once it has handed on. */
    private static void weChatAnswersIn(Class<? extends Activity> entry) throws Exception {
        Intent answer = AppHarness.nextStarted();
        // The started intent must target the given wxapi screen, WXPayEntryActivity for payments
        // and WXEntryActivity for shares and sign-in.
        assertEquals(entry.getName(), answer.getComponent().getClassName());
        assertTrue(AppHarness.launch(answer).get().isFinishing());
    }

    @Test
    public void payAnswersReachThePayersCallback() throws Exception {
        Outcome outcome = new Outcome();
        WxPayHelper.getInstance().pay(new WxPayEntity(), outcome);
        weChatAnswersIn(WXPayEntryActivity.class);
        assertEquals("cancelled", outcome.told);

        // A general error answer reaches onError with the message "fail", so told reads "error
        // fail".
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_COMM, null);
        WxPayHelper.getInstance().pay(new WxPayEntity(), outcome);
        weChatAnswersIn(WXPayEntryActivity.class);
        assertEquals("error fail", outcome.told);
    }

    @Test
    public void shareAnswersReachTheSharersCallback() throws Exception {
        Outcome outcome = new Outcome();
        WxPayHelper.getInstance().shareText(0, "分享的文字", outcome);
        weChatAnswersIn(WXEntryActivity.class);
        assertEquals("cancelled", outcome.told);

        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        WxPayHelper.getInstance().shareText(1, "分享的文字", outcome);
        weChatAnswersIn(WXEntryActivity.class);
        assertEquals("paid or shared", outcome.told);
    }

    @Test
    public void signInAnswersReachTheAuthCallbackWithTheCode() throws Exception {
        Outcome outcome = new Outcome();
        WxPayHelper.getInstance().requestAuth(outcome);
        weChatAnswersIn(WXEntryActivity.class);
        assertEquals("cancelled", outcome.told);

        // The code given here, "wx-code-1", is expected back unchanged from entity.getCode().
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        WxPayHelper.getInstance().requestAuth(outcome);
        weChatAnswersIn(WXEntryActivity.class);
        assertEquals("signed in with wx-code-1", outcome.told);
    }
}
