/*
 * Binds an invitation code that the user either types in or reads from a scanned code. Tapping
 * scan asks for camera permission and opens ScanActivity for a result; onActivityResult then
 * copies the referral_code parameter of an accepted scan into the input field. Submit is enabled
 * only for input of at least four characters, and it sends the trimmed code to the presenter,
 * which answers with onBindSuccess or onBindFailed. On success the screen closes, first opening a
 * goods detail page when the launching intent asked for one.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.shoppingGuide.presenter.BindInvitationCodeActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.BindInvitationCodeActivityView;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.util.List;

public class BindInvitationCodeActivity extends BaseActivity implements BindInvitationCodeActivityView {
    @BindView(R.id.et_code)
    EditTextView etCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Records where the screen was opened from; it is read from the isFrom extra and checked in
     * onBindSuccess. initViews replaces the initial value, and it becomes null if the extra is
     * absent.
     */
    private String fromSource = "101";
    /**
     * The goods id and platform are used only to open GoodsDetailActivity after a successful bind.
     */
    private String goodsId = "";
    private String platform = "";
    private BindInvitationCodeActivityPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_invitation_code;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("");
        setStatusBarFitsSystemWindows();
        fromSource = getIntent().getStringExtra("isFrom");
        goodsId = getIntent().getStringExtra("daogou_goods_id");
        platform = getIntent().getStringExtra("platform");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20, the one used to start ScanActivity, is handled, and only together
        // with result code 21; other results are ignored.
        if (requestCode == 20) {
            switch (resultCode) {
                case 21:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // When result_type is missing, the -1 fallback lands in the ignored
                        // default branch; only type 1 carries a string result.
                        int resultType = bundle.getInt("result_type", -1);
                        switch (resultType) {
                            case 1:
                                String scannerResult = bundle.getString("result_string");
                                if (TextUtils.isEmpty(scannerResult)) {
                                    return;
                                }
                                KLog.d(scannerResult);
                                // A scan is accepted only if it contains one of two fixed
                                // prefixes; any other scan gets a toast and leaves the field
                                // unchanged.
                                if (scannerResult.indexOf("https://api.shop.example/") > -1 ||
                                        scannerResult.indexOf("https://www.shop-dev.example/") > -1) {
                                    // Without "=" there is no parameter to read, so the field
                                    // stays as it is.
                                    if (scannerResult.contains("=")) {
                                        String referralCode = extractQueryParam(scannerResult, "referral_code");
                                        etCode.setText(referralCode);
                                    }
                                } else {
                                    ToastUtils.show("请扫描正确的邀请码！");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 提取url param参数
     *
     * @param url       url地址
     * @param paramName 参数名
     */
    private String extractQueryParam(String url, String paramName) {
        String result = "";
        // Without a "?", indexOf returns -1 and substring(0) keeps the whole string, so the split
        // still runs. For "...?a=1&referral_code=AB12" the segments are "a=1" and
        // "referral_code=AB12", and the result is "AB12". The first segment that contains the name
        // wins; if none does, the empty string is returned.
        int index = url.indexOf("?");
        String query = url.substring(index + 1);
        String[] urlArr = query.split("&");
        for (String s : urlArr) {
            if (s.contains(paramName)) {
                //从？后面获取，可能有多个&拼接的参数
                result = s.replace(paramName + "=", "");
                break;
            }
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.btn_submit, R.id.jump_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                presenter.bindInvitationCode(etCode.getText().toString().trim());
                break;
            case R.id.jump_go:
                // Scanning starts only after camera permission is granted, and the scan result
                // comes back through onActivityResult.
                requestCameraPermission();
                break;
        }
    }

    private void requestCameraPermission() {
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA);
        // Shown when the library decides an explanation is needed; confirming resumes the request
        // and cancelling aborts it.
        request.rationale((requestCode, rationale) -> {
            ConfirmDialogUtil.getInstance()
                    .show(BindInvitationCodeActivity.this, "提示",
                            "我们需要您的相机权限进行扫码", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    rationale.resume();
                                }

                                @Override
                                public void onCancel() {
                                    rationale.cancel();
                                }
                            }, "showCameraDialog");
        });

        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                Intent intent = new Intent(BindInvitationCodeActivity.this, ScanActivity.class);
                // Must match the request code checked in onActivityResult.
                startActivityForResult(intent, 20);
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                ToastUtils.show("获取相机权限失败，请打开系统设置开启权限");
            }
        });
        // Nothing happens until start, so all of the options above must be set before it.
        request.start();
    }

    @Override
    public void onBindSuccess() {
        ToastUtils.show("绑定成功");
        // Calling equals on the constant copes with a null fromSource when the isFrom extra was
        // missing.
        if ("daogou_next_action_to_goods_detail".equals(fromSource)) {
            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", goodsId)
                    .putExtra("platform", platform));
        }
        // The screen closes after a successful bind whether or not the goods page was opened.
        finish();
    }

    @Override
    public void onBindFailed() {
        // Clearing the field also disables submit through the text watcher, because a length of 0
        // is below 4.
        etCode.setText("");
    }

    @Override
    protected void initData() {
        presenter = new BindInvitationCodeActivityPresenter(this, this);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, "AB1" keeps submit disabled and "AB12" enables it.
                btnSubmit.setEnabled(s.length() >= 4);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
