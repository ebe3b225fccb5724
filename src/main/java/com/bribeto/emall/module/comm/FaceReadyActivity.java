/*
 * Entry screen for the face check. initViews reads name, id, isFrom and isFromUserClick from the
 * launching intent. A tap on the bound view asks AndPermission for camera, storage and microphone
 * access under request code 100. If access is granted, the same four extras are forwarded to
 * FaceRecActivity. If it is refused, a toast is shown instead, and a rationale dialog can pause
 * the request so the user chooses to cancel or continue. The activity registers itself with
 * addActivity and closes its class with finishActivity in onDestroy.
 */
package com.bribeto.emall.module.comm;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.List;

/**
 * 人脸识别进入页面
 */
public class FaceReadyActivity extends BaseActivity {

    /**
     * Copied from the intent in initViews and passed on unchanged to FaceRecActivity when
     * permission is granted.
     */
    private String name;
    private String id;
    /**
     * Starts empty, but initViews overwrites it with the extra, which is null when the caller sent
     * no isFrom.
     */
    private String isFrom = "";
    private boolean isFromUserClick = false;

    @Override
    protected int getLayoutId() {
        setStatusBarFitsSystemWindows();
        return R.layout.activity_face_ready;
    }

    @Override
    protected void initViews() {
        // Pairs with finishActivity in onDestroy; FaceRecActivity also closes this class by name
        // after a successful submission.
        addActivity(this);
        setToolbarTitle("人脸识别");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        isFrom = getIntent().getStringExtra("isFrom");
        isFromUserClick = getIntent().getBooleanExtra("isFromUserClick", false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        finishActivity(FaceReadyActivity.class);
        super.onDestroy();
    }


    /**
     * Code 100 is the value both callbacks in permissionListener check, so changing it here means
     * changing them too; the rationale listener and the result callback are attached before start
     * sends the request.
     */
    private void requestFacePermissions() {
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA, Permission.STORAGE, Permission.MICROPHONE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }

    /**
     * 监听请求权限相关操作
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int i, @NonNull List<String> list) {
            // Results for any other request code are ignored.
            if (i == 100) {
                // The extra keys must match the ones FaceRecActivity.initViews reads: name, id,
                // isFrom and isFromUserClick.
                Intent intent = new Intent(context, FaceRecActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("id", id);
                intent.putExtra("isFrom", isFrom);
                intent.putExtra("isFromUserClick", isFromUserClick);
                startActivity(intent);
            }
        }

        @Override
        public void onFailed(int i, @NonNull List<String> list) {
            if (i == 100) {
                // 是否有不再提示并拒绝的权限。
                if (AndPermission.hasAlwaysDeniedPermission(context, list)) {
                    // The system prompt no longer appears for permanently denied permissions, so
                    // this message sends the user to system settings.
                    ToastUtils.show("相机/图库、存储、麦克风权限获取失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("相机/图库、存储、麦克风权限获取失败");
                }
            }
        }
    };

    /**
     * 自定义对话框。
     */
    RationaleListener rationaleListener = (i, rationale) -> {
        // Custom confirm dialog in MyDialogStyle; the shared layout is added at full width and
        // wrapped height, with 50 px of horizontal padding on the window's decor view.
        Dialog dialog = new Dialog(FaceReadyActivity.this, R.style.MyDialogStyle);
        View contentView = LayoutInflater.from(FaceReadyActivity.this).inflate(
                R.layout.view_normal_confirm_layout, null);
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        // The views come from contentView, which was inflated above, so looking them up after show
        // still finds them.
        TextView tv_title = (TextView) contentView.findViewById(R.id.tvTitle);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tvMessage);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tvCancel);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tvConfirm);

        tv_title.setText("友情提示");
        tv_content.setText("您已拒绝过相机/图库、SD卡/麦克风权限，没有相机、SD卡、麦克风权限无法使用人脸识别功能");
        tv_cancel.setText("取消");
        tv_confirm.setText("去授权");

        // Each button dismisses the dialog first; cancel abandons the pending permission request
        // and resume lets it continue to the system prompt.
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.cancel();
        });

        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.resume();
        });
    };

    /**
     * The generated binding class wires this click through a debouncing listener.
     */
    @OnClick(R.id.tv_right_record_video_look)
    public void onViewClicked() {
        requestFacePermissions();
    }
}
