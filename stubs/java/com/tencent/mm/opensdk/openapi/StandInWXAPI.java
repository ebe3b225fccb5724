// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the IWXAPI that WXAPIFactory
// makes. Not a class of the real SDK; see WXAPIFactory for what it does.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class StandInWXAPI implements IWXAPI {

    /** The API level the stand-in WeChat speaks: above every level the SDK defines. */
    private static final int SUPPORTED_API = 0x28000000;

    private static final String EXTRA_TYPE = "stand_in_wxapi_type";
    private static final String EXTRA_ERR_CODE = "stand_in_wxapi_err_code";
    private static final String EXTRA_TRANSACTION = "stand_in_wxapi_transaction";
    private static final String EXTRA_AUTH_CODE = "stand_in_wxapi_auth_code";
    private static final String EXTRA_AUTH_STATE = "stand_in_wxapi_auth_state";

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return SUPPORTED_API;
    }

    /** Answers req as the stand-in WeChat: starts the app's entry activity with the answer. */
    @Override
    public boolean sendReq(BaseReq req) {
        if (appId == null) {
            // WeChat answers only registered apps.
            return false;
        }
        int errCode = WXAPIFactory.answerErrCode;
        if (req instanceof PayReq && errCode == BaseResp.ErrCode.ERR_OK) {
            notifyPaid(((PayReq) req).prepayId);
        }
        Intent intent = new Intent();
        String entry = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX
                ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
        intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, req.getType());
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        intent.putExtra(EXTRA_TRANSACTION, req.transaction);
        if (req instanceof SendAuth.Req) {
            intent.putExtra(EXTRA_AUTH_STATE, ((SendAuth.Req) req).state);
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra(EXTRA_AUTH_CODE, WXAPIFactory.answerAuthCode);
            }
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * WeChat Pay tells the merchant's server that the prepaid order is paid. The pay server's
     * address is a setting, the system property emall.payserver; without it nobody is told.
     */
    private static void notifyPaid(String prepayId) {
        String server = System.getProperty("emall.payserver");
        if (server == null || prepayId == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(server + "pay/notify").openConnection();
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(("out_trade_no=" + prepayId + "&result_code=SUCCESS").getBytes(StandardCharsets.UTF_8));
                }
                http.getResponseCode();
                http.disconnect();
            } catch (IOException e) {
                // The merchant's server is unreachable: WeChat Pay would retry later; the stand-in gives up.
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Reads an answer of the stand-in WeChat out of intent and hands it to handler. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                auth.state = intent.getStringExtra(EXTRA_AUTH_STATE);
                resp = auth;
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                resp = new WXLaunchMiniProgram.Resp();
                break;
            default:
                return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
