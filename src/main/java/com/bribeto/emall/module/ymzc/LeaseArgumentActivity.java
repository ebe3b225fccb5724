/*
 * Shows one agreement or information page in a web view, chosen by the "sign" intent extra.
 * initViews sets the toolbar title from sign and then takes one of three paths: a fixed URL from
 * Constants, LeaseArgumentPresenter.loadLeaseAgreement, or
 * LeaseArgumentPresenter.loadLeaseArgument. showArgumentUrl, the LeaseArgumentView callback,
 * passes any URL it gets to loadWebPage, the only method here that loads the web view. loadWebPage
 * also creates the handler and takes the progress bar that MyWebChromeClient drives. onDestroy
 * cancels the pending hide and tears the web view down.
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
import com.bribeto.emall.module.ymzc.presenter.LeaseArgumentPresenter;
import com.bribeto.emall.module.ymzc.presenter.LeaseArgumentView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.Constants;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.ProgressWebView;
import com.bribeto.emall.widget.WebViewProgressBar;

public class LeaseArgumentActivity extends BaseActivity implements LeaseArgumentView {
    /**
     * Created in loadWebPage and null until a page is loaded, which is why onDestroy and
     * onProgressChanged check it.
     */
    private Handler handler;
    private LeaseArgumentPresenter presenter;
    /**
     * Set in loadWebPage from the web view's first child, so it is null before the first load.
     */
    private WebViewProgressBar progressBar;
    @BindView(R.id.zhima_credit_score_web_view)
    ProgressWebView zhimaCreditScoreWebView;
    /**
     * Intent extras copied in initViews; an extra that StringUtil reports as empty is stored as
     * "".
     */
    private String extId = "";
    private String packageId = "";
    private String orderSn = "";
    private String planId = "";
    private String orderId = "";
    private String dateId = "";
    private String fileIndex = "";
    /**
     * Posted 200 ms after progress reaches 100 and removed in onDestroy, so it never runs against
     * a destroyed activity.
     */
    private Runnable hideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            LeaseArgumentActivity.this.progressBar.setVisibility(View.GONE);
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
        // sign picks both the title and the loading path. A null sign matches no equals check, so
        // no title is set and it falls through to loadLeaseArgument.
        String message = getIntent().getStringExtra("sign");
        this.extId = StringUtil.isEmpty(getIntent().getStringExtra("ext_id")) ? "" : getIntent().getStringExtra("ext_id");
        this.packageId = StringUtil.isEmpty(getIntent().getStringExtra("package_id")) ? "" : getIntent().getStringExtra("package_id");
        this.orderSn = StringUtil.isEmpty(getIntent().getStringExtra("order_sn")) ? "" : getIntent().getStringExtra("order_sn");
        this.dateId = StringUtil.isEmpty(getIntent().getStringExtra("date_id")) ? "" : getIntent().getStringExtra("date_id");
        this.planId = StringUtil.isEmpty(getIntent().getStringExtra("plan_id")) ? "" : getIntent().getStringExtra("plan_id");
        this.orderId = StringUtil.isEmpty(getIntent().getStringExtra("order_id")) ? "" : getIntent().getStringExtra("order_id");
        this.fileIndex = StringUtil.isEmpty(getIntent().getStringExtra("fileIndex")) ? "" : getIntent().getStringExtra("fileIndex");
        // The first match wins. "1" and "new_zhengxin_jx" share a title with "jbox-phd-sq", and
        // "2" shares one with "new-daikou-jx". Any other value leaves the toolbar title unchanged.
        if ("question-article".equals(message)) {
            setToolbarTitle("常见问题");
        } else if ("about".equals(message)) {
            setToolbarTitle("关于我们");
        } else if ("lz_register".equals(message)) {
            setToolbarTitle("注册协议");
        } else if ("lease-sign".equals(message)) {
            setToolbarTitle("租赁协议");
        } else if ("jbox-phd-sq".equals(message)) {
            setToolbarTitle("征信授权");
        } else if ("jbox-xnh".equals(message)) {
            setToolbarTitle("嘉兴银行电子开户协议");
        } else if ("jbox-phd".equals(message)) {
            setToolbarTitle("嘉兴银行贷款合同");
        } else if ("breakfaith".equals(message)) {
            setToolbarTitle("失信条款");
        } else if ("jbox-dk".equals(message)) {
            setToolbarTitle("嘉兴银行代扣协议");
        } else if ("lz_fwxy".equals(message)) {
            setToolbarTitle("隐私政策");
        } else if ("cjhd".equals(message)) {
            setToolbarTitle("春节活动");
        } else if ("lease-sign-qz".equals(message)) {
            setToolbarTitle("起租活动");
        } else if ("insurance-detail".equals(message)) {
            setToolbarTitle("车辆被盗免赔协议");
        } else if ("shixin".equals(message)) {
            setToolbarTitle("失信提醒");
        } else if ("huankuan".equals(message)) {
            setToolbarTitle("还款说明");
        } else if ("zjd_jxccb".equals(message)) {
            setToolbarTitle("租赁服务协议");
        } else if ("new-daikou-jx".equals(message) || "2".equals(message)) {
            setToolbarTitle("代扣协议");
        } else if ("1".equals(message) || "new_zhengxin_jx".equals(message)) {
            setToolbarTitle("征信授权");
        } else if ("3".equals(message)) {
            setToolbarTitle("贷款合同");
        }
        // Created before the branches below, because two of the three paths call it.
        this.presenter = new LeaseArgumentPresenter(this, this);
        // Only these four signs load a fixed URL and skip the presenter.
        if ("lz_fwxy".equals(message) || "lz_register".equals(message) || "lz_yszc".equals(message) || "breakfaith".equals(message)) {
            // Local agreement pages are loaded directly from fixed URLs
            int c = -1;
            switch (message) {
                case "gxtk":
                    c = 3;
                    break;
                case "lz_register":
                    c = 0;
                    break;
                case "lz_fwxy":
                    c = 2;
                    break;
                case "lz_yszc":
                    c = 1;
                    break;
                case "breakfaith":
                    c = 4;
                    break;
                default:
                    break;
            }
            // The nested checks resolve c in the order 0, 1, 2, 3, 4. A c left at -1 loads
            // nothing.
            if (c == 0) {
                loadWebPage(Constants.fwxyUrl);
            } else if (c != 1) {
                if (c == 2) {
                    loadWebPage(Constants.yszcUrl);
                } else if (c != 3) {
                    if (c == 4) {
                        loadWebPage(Constants.breakfaithUrl);
                    }
                } else {
                    loadWebPage(Constants.yszcGxtkUrl);
                }
            } else {
                loadWebPage(Constants.yszcAltUrl);
            }
        } else if ("shixin".equals(message) || "huankuan".equals(message) || "zjd_jxccb".equals(message) || "new-daikou-jx".equals(message) || "new_zhengxin_jx".equals(message) || "1".equals(message) || "2".equals(message) || "3".equals(message)) {
            // Numeric signs "1", "2" and "3" go to the presenter with an empty sign plus
            // fileIndex. Named signs pass themselves with an empty fileIndex.
            if ("1".equals(message) || "2".equals(message) || "3".equals(message)) {
                this.presenter.loadLeaseAgreement("", this.orderSn, this.dateId, this.planId, this.orderId, this.fileIndex);
            } else {
                this.presenter.loadLeaseAgreement(message, this.orderSn, this.dateId, this.planId, this.orderId, "");
            }
        } else {
            // Every remaining sign, including null, is resolved with the current user id and the
            // default shop id from CommUtil.
            String userId = CommUtil.getInstance().getUid();
            int userType = CommUtil.getInstance().getDefaultShopId();
            this.presenter.loadLeaseArgument(userId, userType, message, this.extId, this.packageId, this.orderSn);
        }
    }

    @Override
    public void showArgumentUrl(String url) {
        loadWebPage(url);
    }

    /**
     * Logs the URL, creates a new handler, starts the load, takes the progress bar and installs
     * both clients. Each call replaces handler and progressBar.
     */
    private void loadWebPage(String webUrl) {
        LogUtil.logInfo("LeaseArgumentActivity", webUrl);
        this.handler = new Handler();
        this.zhimaCreditScoreWebView.loadUrl(webUrl);
        this.zhimaCreditScoreWebView.setFocusable(true);
        this.zhimaCreditScoreWebView.setFocusableInTouchMode(true);
        // The cast assumes ProgressWebView's first child is its WebViewProgressBar; any other
        // child type throws ClassCastException.
        this.progressBar = (WebViewProgressBar) this.zhimaCreditScoreWebView.getChildAt(0);
        this.zhimaCreditScoreWebView.setWebViewClient(new MyWebClient());
        this.zhimaCreditScoreWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, before the web view it reports into is destroyed.
        this.presenter.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideProgressRunnable);
        }
        if (this.zhimaCreditScoreWebView != null) {
            // The web view is detached from its parent before destroy() and then nulled, so it is
            // not used after it is destroyed.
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
        // Back steps through WebView history first and reaches default
        // handling only when there is no page to go back to.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.zhimaCreditScoreWebView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.zhimaCreditScoreWebView.goBack();
        return true;
    }

    /**
     * Keeps every link inside this web view. Returning true after loadUrl tells WebView the app
     * has handled the navigation.
     */
    private class MyWebClient extends WebViewClient {
        private MyWebClient() {
        }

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
            // Clears any network image block once a page finishes, so its images load.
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

    /**
     * Drives the progress bar from the web view's load progress.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private MyWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is filled and then hidden 200 ms later. Any lower value makes a gone
            // bar visible again.
            if (newProgress == 100) {
                LeaseArgumentActivity.this.progressBar.setProgress(100);
                // Guards against a handler not yet created by loadWebPage.
                if (LeaseArgumentActivity.this.handler != null && LeaseArgumentActivity.this.hideProgressRunnable != null) {
                    LeaseArgumentActivity.this.handler.postDelayed(LeaseArgumentActivity.this.hideProgressRunnable, 200L);
                }
            } else if (LeaseArgumentActivity.this.progressBar.getVisibility() == View.GONE) {
                LeaseArgumentActivity.this.progressBar.setVisibility(View.VISIBLE);
            }
            // Values below 10 are raised to 10, so a load at 3 shows 10 and the bar never looks
            // empty. The raised value also goes to super.
            if (newProgress < 10) {
                newProgress = 10;
            }
            LeaseArgumentActivity.this.progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
}
