/*
 * Hosts a web view that runs a Taobao authorization page. It closes itself with RESULT_OK once a
 * page reaches the app's callback address for the current user. initViews configures the web view
 * and reads the start URL from the URL_H5 extra, and initData hands both to AliBcUtils.openTaoBao
 * along with a listener. When a started page matches the callback prefix and contains the user's
 * uid, a two-second timer sets the result and finishes; onDestroy cancels that timer if it is
 * still pending. Activity results are forwarded to the auth SDK's CallbackContext.
 */
package com.bribeto.emall.module.platform.taobao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.utils.AliBcUtils;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.LogUtil;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaoBaoWebActivity extends BaseActivity {
    @BindView(R.id.auth_web_view)
    BridgeWebView authWebView;

    /**
     * Starts empty but is replaced by getStringExtra, which returns null when URL_H5 is absent, as
     * with the Intent built in AliBcLoginActivity.
     */
    private String url = "";
    /**
     * Holds the pending close timer so that onDestroy can cancel it.
     */
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alibc_taobao_web;
    }

    @Override
    protected void initViews() {
        // 应用授权 means app authorization.
        setToolbarTitle("应用授权");
        // Settings are applied before initData loads the page, so the first request already runs
        // with JavaScript and DOM storage enabled.
        initWebSettings(authWebView, this);
        if (getIntent() != null) {
            url = getIntent().getStringExtra("URL_H5");
        }
    }

    @Override
    protected void initData() {
        // Only onPageStarted2 does any work. The other callbacks either return false or have empty
        // bodies.
        AliBcUtils.openTaoBao(this, url,authWebView, new AliBcUtils.TaoBaoWebChromeClient(), new AliBcUtils.TaoBaoWebViewClient(),new AliBcUtils.OnWebViewListener() {
            @Override
            public boolean shouldOverrideUrl() {
                return false;
            }

            @Override
            public void onPageStarted2() {
                LogUtil.logError("WEB加载",authWebView.getUrl());
                // Matches only when the URL begins with the fixed callback prefix (indexOf equals
                // 0) and contains the current uid anywhere in it. requireNonNull throws if the web
                // view has no URL yet.
                if (Objects.requireNonNull(authWebView.getUrl()).indexOf("https://api.shop.example/tbcallback/index")==0&&authWebView.getUrl().contains(CommUtil.getInstance().getUid()))  {
                    // The two-second delay runs on the io scheduler and is delivered on the main
                    // thread, where setResult and finish are called.
                    subscription = Observable.timer(2L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                TaoBaoWebActivity.this.setResult(RESULT_OK);
                                TaoBaoWebActivity.this.finish();
                            });

                }
            }

            @Override
            public void onPageFinished2() {

            }

            @Override
            public void onExceededDatabaseQuota2() {

            }

            @Override
            public boolean onJsConfirm2() {
                return false;
            }

            @Override
            public void onGeolocationPrompt() {

            }

            @Override
            public boolean onJsPrompt2() {
                return false;
            }

            @Override
            public boolean onConsoleMessage2() {
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the auth SDK so that its pending login or authorization callback
        // can complete.
        CallbackContext.onActivityResult(this, requestCode, resultCode, intent);
        LogUtil.logError("淘宝免密登录", resultCode + "," + resultCode + "," + String.valueOf(intent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps the timer from calling finish on a destroyed activity.
        if (null != subscription &&!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    //初始化web的缓存设置
    @SuppressLint("SetJavaScriptEnabled")
    public  void initWebSettings(WebView webView, Context ctx) {
        // A null web view leaves all settings untouched.
        if (webView == null) return;

        WebSettings webSettings = webView.getSettings();
        //不启用缩放
        webSettings.setSupportZoom(false);
        //启用JS脚本的执行
        webSettings.setJavaScriptEnabled(true);

        //自适应分辨率
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 设置缓存目录
        webSettings.setAppCachePath(ctx.getFilesDir().getAbsolutePath() + "/cache/");

        webSettings.setAppCacheEnabled(true);

        //允许数据存储
        webSettings.setDomStorageEnabled(true);
        //允许文件存储
        webSettings.setAllowFileAccess(true);
        // 设置缓存大小
        webSettings.setAppCacheMaxSize(0x800000);

        // LOAD_NO_CACHE sends every load to the network and ignores the HTTP cache, separately
        // from the app cache enabled above. The 0x800000 limit set above is 8,388,608 bytes, which
        // is 8 MiB.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A text zoom of 100 keeps page text at its own size whatever the system font scale is.
        webSettings.setTextZoom(100);

        webSettings.setSupportMultipleWindows(true);

        // setMixedContentMode exists only from API 21, so older devices skip it. Compatibility
        // mode lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }




}
