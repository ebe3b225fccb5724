/*
 * Shows the page given by the "url" intent extra, with a toolbar title picked by the "sign" extra
 * from five agreement names; any other sign leaves the title unchanged. initViews sets the title
 * and calls loadWebPage. loadWebPage loads the URL, creates the handler and installs the clients.
 * MyWebChromeClient fills and hides the progress bar, while onDestroy cancels the pending hide and
 * destroys the web view. Unlike the other agreement screen, no presenter is involved, so the URL
 * comes straight from the intent.
 */
package com.bribeto.emall.module.ymzc;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.widget.ProgressWebView;
import com.bribeto.emall.widget.WebViewProgressBar;

public class LookArguActivity extends BaseActivity {
    /**
     * Null until loadWebPage runs, which is why onDestroy and onProgressChanged check it.
     */
    private Handler handler;
    /**
     * Taken from the web view's first child in loadWebPage.
     */
    private WebViewProgressBar progressBar;
    @BindView(R.id.zhima_credit_score_web_view)
    ProgressWebView zhimaCreditScoreWebView;
    /**
     * Posted 200 ms after progress reaches 100 and removed in onDestroy.
     */
    private Runnable hideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            LookArguActivity.this.progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        // Applies the status bar setting as a side effect of supplying the layout id.
        setStatusBarFitsSystemWindows();
        return R.layout.activity_lzcustom;
    }

    @Override
    protected void initViews() {
        String message = getIntent().getStringExtra("sign");
        String url = getIntent().getStringExtra("url");
        // The first match wins; a null or unknown sign sets no title but the page still loads.
        if ("lease-sign".equals(message)) {
            setToolbarTitle("租赁协议");
        } else if ("jbox-phd-sq".equals(message)) {
            setToolbarTitle("征信授权");
        } else if ("jbox-xnh".equals(message)) {
            setToolbarTitle("嘉兴银行电子开户协议");
        } else if ("jbox-phd".equals(message)) {
            setToolbarTitle("嘉兴银行贷款合同");
        } else if ("jbox-dk".equals(message)) {
            setToolbarTitle("嘉兴银行代扣协议");
        }
        // The url extra is passed on unchecked, even when it is absent.
        loadWebPage(url);
    }

    /**
     * Each call replaces handler and progressBar and installs new clients.
     */
    private void loadWebPage(String webUrl) {
        this.handler = new Handler();
        this.zhimaCreditScoreWebView.loadUrl(webUrl);
        this.zhimaCreditScoreWebView.setFocusable(true);
        this.zhimaCreditScoreWebView.setFocusableInTouchMode(true);
        // The cast requires the web view's first child to be a WebViewProgressBar.
        this.progressBar = (WebViewProgressBar) this.zhimaCreditScoreWebView.getChildAt(0);
        this.zhimaCreditScoreWebView.setWebViewClient(new MyWebClient());
        this.zhimaCreditScoreWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected void onDestroy() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideProgressRunnable);
        }
        // The web view is detached from its parent before destroy() and then nulled.
        if (this.zhimaCreditScoreWebView != null) {
            ViewGroup webViewParent = (ViewGroup) this.zhimaCreditScoreWebView.getParent();
            if (webViewParent != null) {
                webViewParent.removeView(this.zhimaCreditScoreWebView);
            }
            this.zhimaCreditScoreWebView.removeAllViews();
            this.zhimaCreditScoreWebView.destroy();
            this.zhimaCreditScoreWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, WebView history is popped before the activity handles back.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.zhimaCreditScoreWebView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.zhimaCreditScoreWebView.goBack();
        return true;
    }

    private class MyWebClient extends WebViewClient {
        private MyWebClient() {
        }

        /**
         * Keeps navigation in this web view; returning true marks it handled.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clears any network image block once the page finishes, so its images load.
            WebSettings webSettings = view.getSettings();
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            // Takes focus back for the web view after each zoom change.
            if (view != null) {
                view.requestFocus();
                view.requestFocusFromTouch();
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        private MyWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is filled, then hidden 200 ms later; lower values make it visible
            // again.
            if (newProgress == 100) {
                LookArguActivity.this.progressBar.setProgress(100);
                // Guards against a handler that loadWebPage has not created yet.
                if (LookArguActivity.this.handler != null && LookArguActivity.this.hideProgressRunnable != null) {
                    LookArguActivity.this.handler.postDelayed(LookArguActivity.this.hideProgressRunnable, 200L);
                }
            } else if (LookArguActivity.this.progressBar.getVisibility() == View.GONE) {
                LookArguActivity.this.progressBar.setVisibility(View.VISIBLE);
            }
            // A progress of 3 is shown as 10, so the bar never looks empty; super gets the raised
            // value too.
            if (newProgress < 10) {
                newProgress = 10;
            }
            LookArguActivity.this.progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
}
