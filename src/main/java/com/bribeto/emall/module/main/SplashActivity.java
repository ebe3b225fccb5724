/*
 * Shows a full-screen splash layout for three seconds, then opens either the main screen or a
 * permission notice, depending on a stored flag. It passes along any "bundles" extra. If the
 * launch only brought an existing task forward, it closes at once without scheduling anything. The
 * delayed start is posted on a handler whose pending callbacks onDestroy removes, so a splash
 * closed early does not launch the next screen.
 */
package com.bribeto.emall.module.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.utils.LogUtil;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {
    /**
     * In seconds; multiplied by 1000 to get the millisecond delay.
     */
    private int SPLASH_DISPLAY_DURATION = 3;

    private MyHandler myHandler;

    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        return R.layout.activity_splesh;
    }

    @Override
    protected void initViews() {
        //判断app进入后台和前台
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing here leaves myHandler null, which is why onDestroy checks it before
            // removing callbacks.
            finish();
            return;
        }
        myHandler = new MyHandler(this);
        myHandler.postDelayed(() -> startNextActivity(), SPLASH_DISPLAY_DURATION * 1000);
    }

    @Override
    protected void initData() {
        LogUtil.logError("进入首页", "SplashActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    private static class MyHandler extends Handler {
        private MyHandler(SplashActivity activity) {
            new WeakReference<>(activity);
        }
    }

    private void startNextActivity() {
        Intent intent;
        // A missing preference reads as false, so a launch without the stored flag goes to the
        // permission notice.
        if (MyApplication.publicPrefs.getBoolean("isAgreePermission", false)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, PermissionTipActivity.class);
        }
        Bundle bundle = getIntent().getBundleExtra("bundles");
        if (null != bundle) {
            intent.putExtra("bundles", bundle);
        }
        intent.putExtra("transition", "explode");
        startActivity(intent);
        // Called right after startActivity so the fade applies to this transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
