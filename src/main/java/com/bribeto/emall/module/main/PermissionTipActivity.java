/*
 * Shows the tip text in tv_msg and lets the user agree or leave. initData makes the two titles
 * inside that text tappable and coloured; each one starts WebActivity with its own URL under
 * "URL_H5". Agreeing stores isAgreePermission=true in publicPrefs, opens MainActivity with any
 * "bundles" extra passed on, and finishes this screen. Exiting asks AppManager to close the app.
 */
package com.bribeto.emall.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.AppManager;
import com.bribeto.emall.utils.Constants;

/**
 * 类说明：权限申请说明弹窗
 */
public class PermissionTipActivity extends BaseActivity {

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private Intent privacyIntent;
    private Intent agreementIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_tip;
    }

    @Override
    protected void initViews() {
        addActivity(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvMsg and attaches the btn_confirm and btn_exit clicks through
        // PermissionTipActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                MyApplication.publicPrefs.edit().putBoolean("isAgreePermission", true).apply();
                Intent intent = new Intent(this, MainActivity.class);
                // The extra is copied only when present, so MainActivity gets no "bundles" key
                // rather than a null one.
                Bundle bundle = getIntent().getBundleExtra("bundles");
                if (bundle != null) {
                    intent.putExtra("bundles", bundle);
                }
                startActivity(intent);
                finish();
                break;
            case R.id.btn_exit:
                //关闭所有界面
                AppManager.getInstance().exitApp();
                break;
        }
    }

    @Override
    protected void initData() {
        String msgContent = tvMsg.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(msgContent);
        // Each title is 8 characters long including the 《 》 marks, which is where the +8 span ends
        // below come from. Both titles must appear in the layout text for their spans to be
        // placed.
        int startPrivate = msgContent.indexOf("《示例隐私政策》");

        int startAgreement = msgContent.indexOf("《示例服务协议》");

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());

        privacyIntent = new Intent(this, WebActivity.class);
        privacyIntent.putExtra("URL_H5", Constants.yszcAltUrl);
        agreementIntent = new Intent(this, WebActivity.class);
        agreementIntent.putExtra("URL_H5", Constants.fwxyUrl);
        //添加點擊事件
        builder.setSpan(new TextClick(this, privacyIntent), startPrivate, startPrivate + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextClick(this, agreementIntent), startAgreement, startAgreement + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The indices were taken from this same string, so the spans still line up once the
        // spanned copy replaces the plain text.
        tvMsg.setText(builder);
    }

    /**
     * 点击协议文字时打开对应的网页
     */
    private class TextClick extends ClickableSpan {
        /**
         * Held so the span can start its page from the activity it was built with.
         */
        private Activity activity;
        private Intent intent;

        public TextClick(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        /**
         * The transparent highlight keeps the tapped title from being drawn with a selection
         * background before the page opens.
         */
        @Override
        public void onClick(View widget) {
            ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
            activity.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set and super is not called, so the title is not underlined.
            ds.setColor(getResources().getColor(R.color._30A5FF));
        }
    }
}
