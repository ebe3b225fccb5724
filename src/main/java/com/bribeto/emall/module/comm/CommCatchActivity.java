/*
 * Shows a fixed crash screen that offers only a restart. initData hides the scrolling panel meant
 * for the error text, and the restart button relaunches the whole app. Back presses are ignored,
 * so the user cannot return to the screen that failed and restarting is the only way out of this
 * screen.
 */
package com.bribeto.emall.module.comm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;

/**
 * @Description: 通用错误捕获界面
 */
public class CommCatchActivity extends BaseActivity {

    @BindView(R.id.tv_err_info)
    TextView tvErrInfo;
    @BindView(R.id.scroll_error)
    NestedScrollView scrollError;


    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("errorInfo");
        }
    }

    @OnClick({R.id.tv_restart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_restart:
                // With true, relaunchApp starts the app again and also kills the current process.
                AppUtils.relaunchApp(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The error panel is hidden on every start, so only the restart prompt is shown.
        scrollError.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_catch_activity;
    }

    @Override
    public void onBackPressed() {
        //什么也不做，不让返回
    }


}
