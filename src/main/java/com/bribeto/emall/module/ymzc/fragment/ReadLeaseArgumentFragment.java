/*
 * Shows a web page whose URL is passed in through the fragment arguments, with a thin progress bar
 * drawn over it. newInstance stores the URL, and initView hands it to initWebView, which loads it,
 * finds the bar and attaches the page and progress listeners. The progress listener moves the bar
 * and schedules hideProgressTask on the shared Handler once loading reaches 100. onDestroyView
 * cancels that pending task before tearing down the web view, so the task never runs against a
 * destroyed view.
 */
package com.bribeto.emall.module.ymzc.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.widget.ProgressWebView;
import com.bribeto.emall.widget.WebViewProgressBar;

public class ReadLeaseArgumentFragment extends BaseFragment {

    @BindView(R.id.zhimaCreditScoreWebView)
    ProgressWebView zhimaCreditScoreWebView;

    private WebViewProgressBar progressBar;

    private Handler handler;

    /**
     * Hides the bar. It is posted 200 ms after progress reaches 100, so a completed bar stays
     * briefly visible before it disappears.
     */
    private Runnable hideProgressTask = new Runnable() {
        @Override
        public void run() {
            progressBar.setVisibility(View.GONE);
        }
    };

    /**
     * Stores the URL under the "url" key, which initView reads back. Use this factory rather than
     * the bare constructor, or no page is loaded.
     */
    public static ReadLeaseArgumentFragment newInstance(String url) {
        ReadLeaseArgumentFragment fragment = new ReadLeaseArgumentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

   /**
    * The Handler is bound to the looper of the calling thread, which is the thread later used for
    * the delayed hide task. Making the view focusable in touch mode lets the page's input fields
    * take focus.
    */
   private void initWebView(String url) {
        handler = new Handler();
        zhimaCreditScoreWebView.loadUrl(url);
        zhimaCreditScoreWebView.setFocusable(true);
        zhimaCreditScoreWebView.setFocusableInTouchMode(true);
        // the first child of the web view is its progress bar
        progressBar = (WebViewProgressBar) zhimaCreditScoreWebView.getChildAt(0);
        zhimaCreditScoreWebView.setWebViewClient(new MyWebClient());
        zhimaCreditScoreWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    public void onDestroyView() {
        // Drops a pending hide task so it cannot touch the progress bar after the view is gone.
        if (handler != null) {
            handler.removeCallbacks(hideProgressTask);
        }
        if (zhimaCreditScoreWebView != null) {
            // The web view is detached from its parent and its children are removed before
            // destroy(). Nulling the field makes a repeated call skip this block.
            ViewGroup parent = (ViewGroup) zhimaCreditScoreWebView.getParent();
            if (parent != null) {
                parent.removeView(zhimaCreditScoreWebView);
            }
            zhimaCreditScoreWebView.removeAllViews();
            zhimaCreditScoreWebView.destroy();
            zhimaCreditScoreWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        // Without arguments no page loads, and handler and progressBar stay null. A missing URL
        // falls back to an empty string.
        if(getArguments()!=null)
        initWebView(getArguments().getString("url",""));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.lease_argu_webview_layout;
    }

    private class MyWebClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns network image loading on once a page has finished.
            view.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same web view, and returning true stops the system from
            // handling the URL elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            // Takes focus back after a zoom so the page keeps receiving touch and key input.
            super.onScaleChanged(view, oldScale, newScale);
            if (null != view) {
                view.requestFocus();
                view.requestFocusFromTouch();
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is filled and hidden 200 ms later. Below 100, a bar that a finished
            // page left hidden is shown again, for example when a link starts a new load.
            if (newProgress == 100) {
                progressBar.setProgress(100);
                if (handler != null && hideProgressTask != null) {
                    handler.postDelayed(hideProgressTask, 200);
                }
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            // Raises small values so some progress is always visible, for example 3 becomes 10,
            // while 55 stays 55. The raised value is also what super receives.
            if (newProgress < 10) {
                newProgress = 10;
            }
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
}
