/*
 * Drives the after-sales request screen of a warranty card: fetchApplyService loads the card's
 * data into the view, submitApply sends the request, and requestPermissions asks for location and
 * then takes one fix. Each network call goes through addSubscription, shows the loading indicator
 * on subscribe and hides it when the stream completes or fails. Each call answers through the view
 * cast to WarrCardApplyServiceView, so the view passed in must implement that interface. The
 * location path also casts the context to Activity and the view to WarrCardApplyServiceActivity,
 * so both must be that activity.
 */
package com.bribeto.emall.module.warr.presenter;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.WarrCardApplyServiceEntity;
import com.bribeto.emall.module.warr.WarrCardApplyServiceActivity;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Loads the store and codes of a warranty card, sends the after-sales request, and locates the
 * user for the route to the store.
 */
public class WarrCardApplyServicePresenter extends BasePresenter {

    public WarrCardApplyServicePresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取申请售后信息
     */
    public void fetchApplyService(String uid, String type, int id) {
        // Only onNext is overridden, so the view hears only of a successful answer.
        addSubscription(ApiModel.getInstance().getWarrApplyService(uid, type, id)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<WarrCardApplyServiceEntity>() {
                    @Override
                    public void onNext(WarrCardApplyServiceEntity entity) {
                        super.onNext(entity);
                        ((WarrCardApplyServiceView) view).showApplyService(entity);
                    }
                }));
    }

    /**
     * 提交申请售后
     */
    public void submitApply(String uid, String type, int id, String act, String reason, String images) {
        // On success the view gets onSubmitSuccess with no data; the returned NomalEntity is not
        // passed on.
        addSubscription(ApiModel.getInstance().applyWarrService(uid, type, id, act, reason, images)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((WarrCardApplyServiceView) view).onSubmitSuccess();
                    }
                }));
    }

    /**
     * Asks for the location permission, then takes one fix into the screen's location field and
     * tells the view.
     */
    public void requestPermissions() {
        // Request code 100 tags this request, and both callbacks below act only on that code.
        AndPermission.with(context)
                .requestCode(100)
                .permission(Permission.LOCATION)
                .rationale((requestCode, rationale) -> ConfirmDialogUtil.getInstance().show(context, "系统提示",
                        "您已拒绝过获取定位权限，没有定位权限无法为您导航到门店", "取消", "去授权",
                        new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming in the dialog resumes the permission request;
                                // cancelling stops it.
                                rationale.resume();
                            }

                            @Override
                            public void onCancel() {
                                rationale.cancel();
                            }
                        }, "locationDialog"))
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (requestCode == 100) {
                            startLocation();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == 100) {
                            ToastUtils.show("获取定位权限失败");
                        }
                    }
                })
                .start();
    }

    /**
     * The location field is set before onLocationUpdated, so the view reads the new fix when it is
     * told.
     */
    private void startLocation() {
        // runOnUiThread moves the handling of the fix onto the main thread, where the view is
        // touched.
        BdLocationUtil.getInstance().startLocation(location -> ((Activity) context).runOnUiThread(() -> {
            // Only a GPS or network fix can start a route.
            if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                // A null fix, or a fix of any other type, ends here with a toast and leaves the
                // stored location unchanged.
                ToastUtils.show("定位失败，请稍后重试");
                return;
            }
            ((WarrCardApplyServiceActivity) view).location = location;
            ((WarrCardApplyServiceView) view).onLocationUpdated();
        }));
    }
}
