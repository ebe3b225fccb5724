/*
 * Receives WeChat SDK results that the app requested. The activity builds an IWXAPI on each
 * creation and hands the launching intent to handleIntent, which calls back onResp. Responses to
 * send-message requests pass only their error code to WxPayHelper.handlePayResult. Any other
 * response is copied into a WXAuthRespEntity and given to handleAuthResult. The activity finishes
 * after every response, so it never stays on screen.
 */
package com.bribeto.emall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.bribeto.emall.entity.WXAuthRespEntity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描述：微信登录、分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the result being handled now.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WxPayHelper.getInstance().handlePayResult(resp.errCode);
        } else {
            Gson gson = new Gson();
            // Serialising the SDK response and reading it back fills WXAuthRespEntity by matching
            // field names. A parse failure is printed and then dropped, so no auth result is
            // delivered.
            String jsonStr = gson.toJson(resp);
            try {
                WXAuthRespEntity entity = gson.fromJson(jsonStr, WXAuthRespEntity.class);
                WxPayHelper.getInstance().handleAuthResult(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        finish();

    }


    @Override
    public void onReq(BaseReq baseReq) {

    }


}
