package com.bribeto.emall.module.web;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.utils.StringUtil;

/**
 * Web page screen. Callers pass the address under "URL_H5" and may pass a title under "TITLE_H5";
 * without a title the page's own title is shown once it loads.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private String url = "";
    private String title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        if (getIntent() != null) {
            url = StringUtil.nullToEmpty(getIntent().getStringExtra("URL_H5"));
            title = StringUtil.nullToEmpty(getIntent().getStringExtra("TITLE_H5"));
        }
        setToolbarTitle(title);
        // No _ViewBinding exists for this screen, so the view is looked up directly.
        webView = findViewById(R.id.webView);
        initWebSettings(webView);
    }

    @Override
    protected void initData() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Only web links stay in this WebView; other schemes are left to the system.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    view.loadUrl(link);
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A title given by the caller wins over the page's own.
                if (StringUtil.isEmpty(title) && !StringUtil.isEmpty(pageTitle)) {
                    setToolbarTitle(pageTitle);
                }
            }
        });
        if (!StringUtil.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings(WebView view) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Fixed at 100% so the system font size does not rescale the page.
        settings.setTextZoom(100);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the screen only on the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
