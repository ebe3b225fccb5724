/*
 * Drives an activity/task screen by sending network requests for comments, praise, activity
 * details and task details, and passes each result to the matching ActiveFragmentView callback
 * with a loading indicator around the request. It also asks for storage permission through
 * AndPermission: requestStoragePermission builds a request with code 100, a rationale dialog, and
 * a result listener that notifies the view on success or shows a toast on failure. Each
 * subscription is registered with addSubscription. Results reach the view by casting the shared
 * view field to ActiveFragmentView, so the view given to the constructor must implement that
 * interface.
 */
package com.bribeto.emall.module.main.presenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bribeto.emall.R;

import com.bribeto.emall.MyApplication;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ActiveEntity;
import com.bribeto.emall.entity.CommentEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.ZanEntity;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.List;

public class ActiveFragmentPresenter extends BasePresenter {

  public ActiveFragmentPresenter(Context context, BaseView view) {
    super(context, view);
  }

  /**
   * Submits an evaluation with the given labels and passes the returned CommentEntity to
   * showComments; loading is shown on subscribe and dismissed on terminate, which covers both
   * success and error.
   */
  public void loadComments(String id, int type, int objType, String labels) {
    addSubscription(ApiModel.getInstance().submitEvaluation(id, type, objType, labels)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<CommentEntity>() {
          @Override
          public void onNext(CommentEntity commentEntity) {
            super.onNext(commentEntity);
            ((ActiveFragmentView) view).showComments(commentEntity);
          }
        }));
  }

  /**
   * Sends a praise request for the object named by id, type and objType and passes the ZanEntity
   * to showZan.
   */
  public void loadPraise(String id, int type, int objType) {
    addSubscription(ApiModel.getInstance().praise(id, type, objType)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<ZanEntity>() {
          @Override
          public void onNext(ZanEntity commentEntity) {
            super.onNext(commentEntity);
            ((ActiveFragmentView) view).showZan(commentEntity);
          }
        }));
  }

  /**
   * Fetches the activity list for id and comm_id and hands it to showActive.
   */
  public void loadActive(String id, int comm_id, int type) {
    addSubscription(ApiModel.getInstance().getActiveList(id, comm_id, type)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<ActiveEntity>() {
          @Override
          public void onNext(ActiveEntity activeEntity) {
            super.onNext(activeEntity);
            ((ActiveFragmentView) view).showActive(activeEntity);
          }
        }));
  }

  /**
   * 拒绝权限后 再次申请时的权限弹框
   */
  private RationaleListener rationaleListener = (requestCode, rationale) -> {
    // The dialog is built on the context from contextRef, not on the application instance that the
    // permission request itself uses.
    Context context = contextRef.get();
    Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
    View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
    dialog.addContentView(viewDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    //让dialog文字内容 可以距离左右都有个空隙
    dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);

    // The texts are set after show(); viewDialog is the inflated layout itself, so its children
    // can be found either way.
    dialog.show();
    TextView tv_title = (TextView) viewDialog.findViewById(R.id.tv_title);
    TextView tv_content = (TextView) viewDialog.findViewById(R.id.tv_content);
    TextView tv_cancel = (TextView) viewDialog.findViewById(R.id.tv_cancel);
    TextView tv_confirm = (TextView) viewDialog.findViewById(R.id.tv_confirm);
    tv_title.setText("系统提示");
    tv_content.setText("您已拒绝过存储权限，没有权限无法下一步分享操作");
    tv_cancel.setText("取消");
    tv_confirm.setText("去授权");
    //点击取消
    tv_cancel.setOnClickListener(view -> {
      dialog.dismiss();
      rationale.cancel();
    });
    //点击确定
    tv_confirm.setOnClickListener(view -> {
      dialog.dismiss();
      rationale.resume();
    });
  };

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public void requestStoragePermission() {
    // Both listener callbacks check code 100, so a change to this request code must be matched
    // there.
    Request request = AndPermission.with(MyApplication.instance);
    request.requestCode(100);
    request.permission(Permission.STORAGE);
    request.rationale(rationaleListener);
    request.callback(permissionListener);
    request.start();
  }

  /**
   * 获取存储权限的结果
   * 读取磁盘权限
   */
  private PermissionListener permissionListener = new PermissionListener() {
    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
      // Results carrying any other request code are ignored.
      if (requestCode == 100) {
        ((ActiveFragmentView) view).onStoragePermissionGranted();
      }
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
      if (requestCode == 100) {
        // When AndPermission.hasAlwaysDeniedPermission returns true for the denied list, the toast
        // points the user to system settings. Otherwise a plain failure toast is shown.
        if (AndPermission.hasAlwaysDeniedPermission(contextRef.get(), deniedPermissions)) {
          ToastUtils.show("获取存储权限失败，请打开系统设置开启权限");
        } else {
          ToastUtils.show("获取存储权限失败");
        }
      }
    }
  };

  /**
   * Fetches task detail for id, type and task_type; the NomalEntity content is unused, and its
   * arrival alone triggers showActionSuccess.
   */
  public void loadNomal(String id, int type, int task_type) {
    addSubscription(ApiModel.getInstance().getTaskDetail(id, type, task_type)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<NomalEntity>() {
          @Override
          public void onNext(NomalEntity commentEntity) {
            super.onNext(commentEntity);
            ((ActiveFragmentView) view).showActionSuccess();
          }
        }));
  }
}
