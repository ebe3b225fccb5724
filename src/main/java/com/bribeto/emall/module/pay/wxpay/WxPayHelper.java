/*
 * Wraps the WeChat Open SDK IWXAPI in a lazily created singleton that sends payment,
 * login-authorization, share and mini-program-launch requests. register must run first, since
 * every request method reads api and register is what sets it. Each request goes out through
 * api.sendReq, and its result arrives later through handlePayResult, handleShareResult or
 * handleAuthResult, which outside code must call. Payment and the share methods that take a
 * callback all store it in the single payCallBack field, while authorization uses authCallBack.
 * Each handler calls its stored callback at most once and then clears it, so only the most recent
 * request's callback is ever notified.
 */
package com.bribeto.emall.module.pay.wxpay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.WXAuthRespEntity;
import com.bribeto.emall.entity.WxPayEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayHelper {

    /**
     * Set on the first getInstance call and kept for the life of the process.
     */
    private static WxPayHelper instance;

    /**
     * Stays null until register runs, so calling any request method first throws a
     * NullPointerException.
     */
    private IWXAPI api = null;

    private WxPayHelper() {

    }

    /**
     * Creates the API object with a null app id and then registers appid on it; calling this again
     * replaces the previous api.
     */
    public void register(Context context, String appid) {
        api = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        api.registerApp(appid);
    }

    public interface WxPayCallBack {
        void onError(String msg);

        void onSuccess();

        void onCancel();
    }

    public interface WxAuthCallBack {
        void onError(String msg);

        void onSuccess(WXAuthRespEntity entity);

        void onCancel();
    }

    /**
     * Shared by pay and by every share method that accepts a callback; only one pending callback
     * is held at a time, and handlePayResult or handleShareResult consumes it.
     */
    private WxPayCallBack payCallBack;

    private WxAuthCallBack authCallBack;

    /**
     * Creates the instance on the first call, rechecking under the class lock so that two threads
     * racing past the outer check still construct only one.
     */
    public static WxPayHelper getInstance() {
        if (instance == null) {
            synchronized (WxPayHelper.class) {
                if (instance == null) {
                    instance = new WxPayHelper();
                }
            }
        }
        return instance;
    }


    /**
     * True only when WeChat is installed and its reported support API level is at least the fixed
     * threshold; pay and requestAuth gate on this.
     */
    private boolean isPaySupported() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * The callback is stored before the support check, and an unsupported device gets
     * onError("bad") synchronously; otherwise the result comes back later via handleAuthResult.
     */
    public void requestAuth(WxAuthCallBack callBack) {
        authCallBack = callBack;
        if (!isPaySupported()) {
            callBack.onError("bad");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_auth";
        api.sendReq(req);
    }

    /**
     * Copies the prepay fields of entity unchanged into a PayReq; only the timestamp is converted,
     * e.g. 12345 becomes "12345".
     */
    public void pay(WxPayEntity entity, WxPayCallBack callBack) {
        payCallBack = callBack;
        if (!isPaySupported()) {
            callBack.onError("bad");
            return;
        }
        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getPartnerid();
        request.prepayId = entity.getPrepayid();
        request.packageValue = entity.getPackageX();
        request.nonceStr = entity.getNoncestr();
        request.timeStamp = String.valueOf(entity.getTimestamp());
        request.sign = entity.getSign();
        api.sendReq(request);
    }

    /**
     * Result codes outside the four listed reach no callback, yet payCallBack is still cleared, so
     * the caller is not notified for them.
     */
    public void handlePayResult(int resultCode) {
        if (null == payCallBack) return;

        switch (resultCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                payCallBack.onError("fail");
                break;
            case BaseResp.ErrCode.ERR_OK:
                payCallBack.onSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                payCallBack.onCancel();
                break;
        }
        payCallBack = null;
    }

    //微信分享
    private boolean isShareSupported() {
        // Same form of check as isPaySupported, but against a different, lower support level
        // threshold.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 553779201;
    }

    /**
     * The thumbnail is always the app icon resource converted to PNG bytes, whatever page is
     * shared; scene is passed through to the request unchanged.
     */
    public void shareWebpage(Context context, String title, String description, String url, int scene) {
        if (!isShareSupported()) {
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
        byte[] thumb = CommUtil.getInstance().bitmapToPngBytes(bmp, true);
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so two requests made in the same
        // millisecond share one id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Converts the bitmap to PNG bytes and hands off to sendMiniProgram, which repeats the support
     * check before sending.
     */
    public void shareMiniProgramBitmap(String title, String url, Bitmap bitmap) {
        if (!isShareSupported()) {
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }
        sendMiniProgram(url, title, CommUtil.getInstance().bitmapToPngBytes(bitmap, true));
    }

    public void shareMiniProgramWithThumb(String title, String url, byte[] thumb) {
        if (!isShareSupported()) {
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }
        sendMiniProgram(url, title, thumb);
    }

    /**
     * Unlike the other mini-program share methods, this one stores callBack so handleShareResult
     * can report the outcome; an unsupported device gets onError("bad") plus a toast.
     */
    public void shareMiniProgramWithCallback(String title, String url, byte[] thumb, WxPayCallBack callBack) {
        payCallBack = callBack;
        if (!isShareSupported()) {
            callBack.onError("bad");
            ToastUtils.show("手机未安装微信或微信版本功能不支持");
            return;
        }
        sendMiniProgram(url, title, thumb);
    }

    /**
     * Always opens the release build of the mini program named by the fixed userName, at the given
     * path.
     */
    public void launchMiniProgram(String path) {
        if (!isShareSupported()) {
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Builds the same message as sendMiniProgram, but takes the thumbnail from the app icon
     * through MyApplication.instance, so no Context argument is needed.
     */
    public void shareMiniProgramWithDefaultThumb(String title, String url) {
        if (!isShareSupported()) {
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.mall.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.path = url;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "this is miniProgram's description";               // 小程序消息desc

        msg.thumbData = CommUtil.getInstance().bitmapToPngBytes(
                BitmapFactory.decodeResource(MyApplication.instance.getResources(), R.mipmap.icon), true);  // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The scene is always 0 here, whatever the caller wants.
        req.scene = 0;
        api.sendReq(req);
    }

    /**
     * Shares bmp as an image with a thumbnail scaled to width by height; bmp is recycled right
     * after scaling, so the caller must not use it after this call returns.
     */
    public void shareScaledImage(int scene, @NonNull Bitmap bmp, int width, int height, WxPayCallBack callBack) {
        payCallBack = callBack;
        if (!isShareSupported()) {
            callBack.onError("bad");
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bmp);

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        bmp.recycle();
        // The scaled thumbnail is turned into bytes by compressBitmapToBytes with the argument 32.
        msg.thumbData = CommUtil.getInstance().compressBitmapToBytes(thumbBmp, 32);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * The same text fills both the text object and the message description.
     */
    public void shareText(int scene, String text, WxPayCallBack callBack) {
        payCallBack = callBack;
        if (!isShareSupported()) {
            callBack.onError("bad");
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Same flow as shareScaledImage, adding a title; bmp is recycled here as well.
     */
    public void shareImageWithTitle(int scene, @NonNull Bitmap bmp, int width, int height, String title, WxPayCallBack callBack) {
        payCallBack = callBack;
        if (!isShareSupported()) {
            callBack.onError("bad");
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }

        WXMediaMessage msg = new WXMediaMessage();
        WXImageObject imageObj = new WXImageObject(bmp);
        msg.mediaObject = imageObj;
        msg.title = title;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        bmp.recycle();
        msg.thumbData = CommUtil.getInstance().compressBitmapToBytes(thumbBmp, 32);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * desc is used as both title and description; bmp is recycled after the thumbnail is built, so
     * callers must not reuse it.
     */
    public void shareImageWithTitleAndDescription(int scene, String desc, Bitmap bmp, int width, int height, WxPayCallBack callBack) {
        payCallBack = callBack;
        if (!isShareSupported()) {
            callBack.onError("bad");
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }

        WXMediaMessage msg = new WXMediaMessage();
        WXImageObject imageObj = new WXImageObject(bmp);
        msg.mediaObject = imageObj;
        msg.title = desc;
        msg.description = desc;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        bmp.recycle();
        msg.thumbData = CommUtil.getInstance().compressBitmapToBytes(thumbBmp, 32);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Handles a different set of codes than handlePayResult, namely ERR_OK, ERR_USER_CANCEL and
     * ERR_COMM; any other code clears payCallBack without notifying it.
     */
    public void handleShareResult(int resultCode) {
        if (null == payCallBack) return;

        switch (resultCode) {
            case BaseResp.ErrCode.ERR_OK:
                payCallBack.onSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                payCallBack.onCancel();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                payCallBack.onError("fail");
                break;
        }
        payCallBack = null;
    }

    /**
     * entity must be non-null, because errCode is read before the callback check; on success the
     * whole entity is passed to onSuccess.
     */
    public void handleAuthResult(WXAuthRespEntity entity) {

        final int resultCode = entity.errCode;
        if (null == authCallBack) return;

        switch (resultCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                authCallBack.onError("fail");
                break;
            case BaseResp.ErrCode.ERR_OK:
                authCallBack.onSuccess(entity);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                authCallBack.onCancel();
                break;
        }
        authCallBack = null;
    }

    /**
     * Shared by the bitmap and byte-thumbnail share methods; the thumbnail bytes are used as
     * given, and the scene is fixed at 0.
     */
    private void sendMiniProgram(String url, String title, byte[] thumb) {
        if (!isShareSupported()) {
            ToastUtils.show("手机未安装微信或微信版本分享功能不支持");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.mall.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.path = url;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "this is miniProgram's description";               // 小程序消息desc

        msg.thumbData = thumb;  // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }


}
