/*
 * Shows the page named by the "target_url" intent extra under the title from "title", falling back
 * to "查看详情" when that extra is empty. initViews stores the URL, and initData then loads it,
 * creates the handler and installs the clients, so initViews must run first or url is still "".
 * MyWebChromeClient drives the progress bar and answers page file pickers. onShowFileChooser
 * stores the callback and starts an image chooser with request code 200. onActivityResult hands
 * the result to the stored callback once and then clears it. onDestroy cancels the pending hide
 * and destroys the web view.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.widget.ProgressWebView;
import com.bribeto.emall.widget.WebViewProgressBar;

public class LeaseBannerInfoActivity extends BaseActivity {
    private Handler handler;
    /**
     * Single-Uri callback answered for request code 100 with the picked Uri or null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Stored by openFileChooser and answered once for request code 200, then cleared.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private WebViewProgressBar progressBar;
    @BindView(R.id.zhima_credit_score_web_view)
    ProgressWebView zhimaCreditScoreWebView;
    /**
     * Stays "" until initViews replaces it with the extra, which may be null.
     */
    private String url = "";
    private Runnable hideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            LeaseBannerInfoActivity.this.progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void initData() {
        // onProgressChanged posts to this handler without a null check, so it has to exist before
        // the load starts.
        this.handler = new Handler();
        this.zhimaCreditScoreWebView.loadUrl(this.url);
        this.zhimaCreditScoreWebView.setFocusable(true);
        this.zhimaCreditScoreWebView.setFocusableInTouchMode(true);
        // Assumes the web view's first child is its WebViewProgressBar, as the cast requires.
        this.progressBar = (WebViewProgressBar) this.zhimaCreditScoreWebView.getChildAt(0);
        this.zhimaCreditScoreWebView.setWebViewClient(new MyWebClient());
        this.zhimaCreditScoreWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lzcustom;
    }

    @Override
    protected void initViews() {
        String sign = getIntent().getStringExtra("title");
        this.url = getIntent().getStringExtra("target_url");
        if (TextUtils.isEmpty(sign)) {
            sign = "查看详情";
        }
        setToolbarTitle(sign);
        // Applies the status bar setting after the title is set.
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void onDestroy() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideProgressRunnable);
        }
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
        // On back, WebView history is popped before default back handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.zhimaCreditScoreWebView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.zhimaCreditScoreWebView.goBack();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both stay null unless a pick succeeds, so a cancel still produces an answer.
        Uri uri = null;
        Uri[] uriArr = null;
        // With no pending single-Uri callback there is nobody to answer, so the result is dropped.
        if (requestCode == 100) {
            if (this.mUploadMessage == null) {
                return;
            }
            // A cancel or a result without data delivers null.
            if (intent != null && resultCode == RESULT_OK) {
                uri = intent.getData();
            }
            this.mUploadMessage.onReceiveValue(uri);
            this.mUploadMessage = null;
        } else if (requestCode == 200) {
            if (this.mUploadMessageForAndroid5 == null) {
                return;
            }
            // Only RESULT_OK with data counts as a pick.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (result != null) {
                uriArr = new Uri[]{result};
            }
            // A cancelled pick still answers with an empty array, since WebView expects the
            // callback to be given a value.
            if (uriArr == null) {
                uriArr = new Uri[0];
            }
            this.mUploadMessageForAndroid5.onReceiveValue(uriArr);
            // Cleared so the same callback is never answered twice.
            this.mUploadMessageForAndroid5 = null;
        }
    }

    /**
     * Saves the page's callback, then opens a system chooser for openable image content. Request
     * code 200 routes the result back to onActivityResult.
     */
    private void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.mUploadMessageForAndroid5 = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, 200);
    }

    private class MyWebClient extends WebViewClient {
        private MyWebClient() {
        }

        /**
         * Loads every link in this same web view; returning true marks the navigation as handled.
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
            WebSettings webSettings = view.getSettings();
            // Clears any network image block once the page finishes, so its images load.
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            // Takes focus back for the web view after a zoom change.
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
            if (newProgress == 100) {
                LeaseBannerInfoActivity.this.progressBar.setProgress(100);
                // Uses the handler without a null check, relying on initData having created it
                // before the load.
                LeaseBannerInfoActivity.this.handler.postDelayed(LeaseBannerInfoActivity.this.hideProgressRunnable, 200L);
            } else if (LeaseBannerInfoActivity.this.progressBar.getVisibility() == View.GONE) {
                LeaseBannerInfoActivity.this.progressBar.setVisibility(View.VISIBLE);
            }
            // A progress of 3 is shown as 10, so the bar never looks empty; super gets the raised
            // value too.
            if (newProgress < 10) {
                newProgress = 10;
            }
            LeaseBannerInfoActivity.this.progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true commits to answering filePathCallback, which onActivityResult does
            // for request code 200.
            LeaseBannerInfoActivity.this.openFileChooser(filePathCallback);
            return true;
        }
    }
}
