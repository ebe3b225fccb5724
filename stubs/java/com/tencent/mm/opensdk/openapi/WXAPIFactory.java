// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk). There is no WeChat app here; the
// stand-in plays it: it takes every request and answers as WeChat does, by starting the app's
// wxapi entry activity (WXPayEntryActivity for payments, WXEntryActivity for the rest) with the
// answer, which handleIntent there reads back. The user cancels every request unless a test
// sets another answer with setAnswer.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {

    static volatile int answerErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    static volatile String answerAuthCode;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context, appId);
    }

    /**
     * Test hook: how the stand-in WeChat answers later requests. errCode is a BaseResp.ErrCode;
     * authCode is the code a sign-in answers with when errCode is ERR_OK.
     */
    public static void setAnswer(int errCode, String authCode) {
        answerErrCode = errCode;
        answerAuthCode = authCode;
    }
}
