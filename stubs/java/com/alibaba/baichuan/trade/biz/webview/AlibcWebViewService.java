// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): the extra WebView client
// callbacks the SDK's pages report through.
package com.alibaba.baichuan.trade.biz.webview;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class AlibcWebViewService {

    public interface IAlibcWebChromeClient {
        boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                           JsPromptResult result, boolean handled);

        boolean onJsConfirm(WebView view, String url, String message, String defaultValue,
                            JsResult result, boolean handled);

        boolean onConsoleMessage(WebView view, ConsoleMessage consoleMessage, boolean handled);

        void onExceededDatabaseQuota(WebView view, String url, String databaseIdentifier,
                                     long quota, long estimatedDatabaseSize,
                                     long totalQuota, WebStorage.QuotaUpdater quotaUpdater);

        void onGeolocationPermissionsShowPrompt(WebView view, String origin,
                                                GeolocationPermissions.Callback callback);
    }

    public interface IAlibcWebViewClient {
        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        boolean shouldOverrideUrlLoading(WebView view, String url, boolean handled);
    }
}
