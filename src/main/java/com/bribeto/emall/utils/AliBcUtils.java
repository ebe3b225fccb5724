/*
 * Wraps the Alibaba Baichuan SDK: login and logout forward success to optional listeners, and
 * openTaoBao opens a URL through AlibcTrade with the WebView and the two client classes the caller
 * supplies. Both client classes log each WebView event and forward it to one shared static
 * listener, which openTaoBao sets and later clears when the calling activity is destroyed. Every
 * client method that returns a boolean returns false, discarding any answer from the listener.
 */
package com.bribeto.emall.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.biz.webview.AlibcWebViewService;

import java.util.HashMap;
import java.util.Map;

public class AliBcUtils {
    /**阿里百川授权 登录*/
    public static void login(OnLoginListener loginListener){
        // Success logs the Baichuan session, then passes openId and userNick on; failure only
        // shows a toast of code and message, and the listener is not called.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                Log.i("阿里百川登录成功", "获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                if(loginListener!=null){
                    loginListener.onLoginSuccess(openId,userNick);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(code+":"+msg);
            }
        });
    }
    /**阿里百川授权 注销*/
    public static void logout(OnLogoutListener logoutListener){
        // Failure is ignored, so callers hear only about a successful logout.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback(){
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                Log.i("阿里百川登出成功","阿里百川登出成功 ");
                if(logoutListener!=null){
                    logoutListener.onLogoutSuccess(openId,userNick);
                }
            }

            @Override
            public void onFailure(int code,String msg) {
            }

        });
    }
    public interface OnLoginListener{
        void onLoginSuccess(String openId,String userNick);
    }
    public interface OnLogoutListener{
        void onLogoutSuccess(String openId,String userNick);
    }
    /**
     * A single static listener is shared by both client classes. Each openTaoBao call replaces it,
     * so clients from an earlier call report to the latest listener. It is cleared when the
     * calling activity is destroyed, and the clients skip it while it is null.
     */
    private  static OnWebViewListener webViewListener;
    /**打开淘宝*/
    public static void openTaoBao(final Activity activity, String url, WebView webView, TaoBaoWebChromeClient webChromeClient,
                                  TaoBaoWebViewClient webViewClient, OnWebViewListener listener){
        // Set before the page opens, so the first WebView events already reach this listener.
        webViewListener=listener;
        // A new lifecycle callback is registered on each call and removes itself once the passed
        // activity is destroyed.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override
            public void onActivityDestroyed(Activity a) {
                // Destruction of any other activity is ignored and the callback stays registered.
                if (a != activity) return;
                // Cleared only if no later openTaoBao call has replaced it; otherwise the newer
                // listener is kept.
                if (webViewListener == listener) webViewListener = null;
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setBackUrl("alisdk://");
        String opensub="";
        String opensubnick="";
        String subuid="";
        AlibcTaokeParams taokeParams = new AlibcTaokeParams(opensub, opensubnick, subuid);
        Map<String,String> trackParam = new HashMap<>();
        // On trade success the calling activity is finished; failures are only logged with their
        // code and message.
        AlibcTrade.openByUrl(activity, "", url, webView, webViewClient, webChromeClient, showParams, taokeParams, trackParam,
                new AlibcTradeCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.logError("淘宝授权","code="+code+", msg="+msg);
                    }

                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                        LogUtil.logError("淘宝授权","request success");
                        activity.finish();
                    }
                });
    }
    public interface OnWebViewListener{
        void onPageStarted2();
        void onPageFinished2();
        boolean shouldOverrideUrl();
        boolean onConsoleMessage2();
        void onExceededDatabaseQuota2();
        void onGeolocationPrompt();
        boolean onJsConfirm2();
        boolean onJsPrompt2();
    }

    /**淘宝授权回调*/
    public static class TaoBaoWebChromeClient extends WebChromeClient implements AlibcWebViewService.IAlibcWebChromeClient {
        @Override
        public boolean onJsPrompt(WebView webView, String url, String message,String defaultValue, JsPromptResult jsPromptResult, boolean handled) {
            LogUtil.logError("淘宝,onJsPrompt", url+","+message+","+defaultValue+","+jsPromptResult.toString());
            if (webViewListener != null) webViewListener.onJsPrompt2();
            return false;
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, String defaultValue, JsResult jsResult, boolean handled) {
            LogUtil.logError("淘宝,onJsConfirm", url+","+message+","+defaultValue+","+jsResult.toString());
            if (webViewListener != null) webViewListener.onJsConfirm2();
            return false;
        }

        @Override
        public boolean onConsoleMessage(WebView view, ConsoleMessage consoleMessage, boolean handled) {
            LogUtil.logError("淘宝,onConsoleMessage", consoleMessage.message());
            if (webViewListener != null) webViewListener.onConsoleMessage2();
            return false;
        }

        /**
         * Only logs and notifies; the quota updater is not called here.
         */
        @Override
        public void onExceededDatabaseQuota(WebView view, String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            LogUtil.logError("淘宝,onExceededDatabaseQuota", url);
            if (webViewListener != null) webViewListener.onExceededDatabaseQuota2();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(WebView view, String origin, GeolocationPermissions.Callback callback) {
            LogUtil.logError("淘宝,onGeolocationPermissionsShowPrompt", origin);
            if (webViewListener != null) webViewListener.onGeolocationPrompt();
        }
    }
    /**
     * Page start and finish call the WebViewClient super method first, then log and notify;
     * shouldOverrideUrlLoading ignores the listener's answer and returns false.
     */
    public static class TaoBaoWebViewClient extends WebViewClient implements AlibcWebViewService.IAlibcWebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.logError("淘宝,onPageFinished", url);
            if (webViewListener != null) webViewListener.onPageFinished2();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.logError("淘宝,onPageStarted", url);
            if (webViewListener != null) webViewListener.onPageStarted2();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url, boolean handled) {
            if (webViewListener != null) webViewListener.shouldOverrideUrl();
            return false;
        }
    }
}
