/*
 * Runs the order detail screen: it loads the order, ends or cancels it, fetches the electronic
 * contract URL, dials a number, and starts navigation from the user's position. Navigation is a
 * chain: requestPermissions checks or asks for five permissions, startLocation runs one Baidu
 * location fix, MyLocationListener accepts the first fix while needLocate is true, and
 * chooseMapApp either tells the view which navigation to open or shows a popup to pick a map app.
 * The popup dims the activity window through setWindowAlpha and onDismiss restores it. The context
 * must be a BaseActivity and the view a MyOrderInfoView, because both are cast.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bribeto.emall.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jude.utils.JUtils;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ArgumentEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.YmzcJieShuEntity;
import com.bribeto.emall.entity.YmzcOrderInfoEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.List;

import rx.Subscription;

/**
 * 我的订单详情
 */
public class MyOrderInfoPresenter extends BasePresenter implements PopupWindow.OnDismissListener {

    /**
     * Taken once from contextRef at construction; the location callback, popup, dialog and window
     * code cast it to BaseActivity, so the presenter must be built with an activity.
     */
    private Context context;

    /**
     * Replaced by a new client on every startLocation call and stopped once a fix has been
     * accepted.
     */
    private LocationClient locationClient;
    /**
     * Built on the first showMapPopup call and reused afterwards, so the layout is inflated and
     * its click listeners are attached once.
     */
    private PopupWindow popupWindow;
    /**
     * The fix accepted by MyLocationListener; every navigation call to the view receives this
     * value.
     */
    private BDLocation location;

    /**
     * Gate that lets only the first location fix after requestPermissions through; the listener
     * clears it before acting, so repeated callbacks cannot open navigation twice.
     */
    private boolean needLocate = true;

    public MyOrderInfoPresenter(Context context, BaseView view) {
        super(context, view);
        this.context = contextRef.get();
    }

    /**
     * 获取订单详情
     */
    public void loadOrderInfo(String access_token, int orderId, String contractId) {
        // A successful response is passed whole to showOrderInfo while the shared loading dialog
        // covers the request.
        Subscription subscription = ApiModel.getInstance().getYmzcOrderInfo(access_token, orderId, contractId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcOrderInfoEntity>() {
                    @Override
                    public void onNext(YmzcOrderInfoEntity entity) {
                        super.onNext(entity);
                        ((MyOrderInfoView) view).showOrderInfo(entity);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取权限
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestPermissions() {
        // Re-armed on every call so a new fix is accepted even after an earlier navigation attempt
        // closed the gate.
        needLocate = true;
        // All five must already be held to skip the request; if any one is missing, the whole set
        // is requested again.
        if (AndPermission.hasPermission(context, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 已有权限，直接开始定位
            startLocation();
        } else {
            Request request = AndPermission.with(context);
            // Code 100 is the value permissionListener checks for; results with any other code are
            // ignored, so the two must stay in step.
            request.requestCode(100);
            request.permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            request.rationale(rationaleListener);
            request.callback(permissionListener);
            request.start();
        }
    }

    // 初始化百度定位
    private void startLocation() {
        // Built from the application context so the client does not hold the activity.
        locationClient = new LocationClient(context.getApplicationContext());
        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式, 设置为高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置定位结果类型为bd09ll(百度经纬度坐标)
        option.setCoorType("bd09ll");
        // 设置发起请求的间隔, 设置成0表示只进行一次定位
        option.setScanSpan(0);
        // 设置结果是否包含地址信息
        option.setIsNeedAddress(true);
        // 设置手机是否用gps
        option.setOpenGps(true);
        // 设置locationNotify，当gps有效时，是否按1秒1次的频率返回。
        option.setLocationNotify(false);
        // 设置location的语义化
        option.setIsNeedLocationDescribe(true);
        // 设置是否需要poi的信息
        option.setIsNeedLocationPoiList(true);
        // 设置停止定位时不杀死定位服务进程
        option.setIgnoreKillProcess(true);
        // 设置不忽略缓存异常
        option.SetIgnoreCacheException(false);
        // 设置不允许模拟gps结果
        option.setEnableSimulateGps(false);
        // Options are applied before start so the first request already uses them.
        locationClient.setLocOption(option);
        // 开始定位
        locationClient.start();
    }

    /**
     * 百度 定位信息回调
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is ignored and leaves needLocate set, so a later non-null fix can still
            // be accepted.
            if (bdLocation != null) {
                ((BaseActivity) context).runOnUiThread(() -> {
                    // The SDK callback is moved onto the UI thread because chooseMapApp may build
                    // a popup and call the view; the needLocate test and clear also run there, on
                    // one thread.
                    if (needLocate) {
                        try {
                            // Cleared before chooseMapApp runs, so even if it throws the gate
                            // stays closed until requestPermissions is called again.
                            needLocate = false;
                            location = bdLocation;

                            chooseMapApp();

                            // The client is stopped only after navigation has been chosen, ending
                            // the single-shot request.
                            locationClient.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * 选择地图软件
     */
    private void chooseMapApp() {
        // Installation is checked afresh on each accepted fix, so installing or removing a map app
        // between attempts changes the choice.
        boolean hasBaidu = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.BAIDU_MAP_PACKAGE);
        boolean hasAmap = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.AMAP_PACKAGE);
        // Both apps installed: the popup is posted to the main thread's queue so the user picks;
        // one installed: it opens directly; neither: system navigation. For example, Baidu present
        // and Amap absent calls showBaiduNavigation(location) with no popup.
        if (hasBaidu && hasAmap) {
            // 两软件都有
            new Handler().post(() -> showMapPopup());
        } else {
            if (hasBaidu) {
                // 百度地图
                ((MyOrderInfoView) view).showBaiduNavigation(location);
            } else {
                if (hasAmap) {
                    ((MyOrderInfoView) view).showAmapNavigation(location);
                } else {
                    ((MyOrderInfoView) view).showSystemNavigation(location);
                }
            }
        }
    }

    /**
     * 地图软件选择dialog
     */
    private void showMapPopup() {
        // First call builds and shows the popup; later calls reuse it and return early if it is
        // already on screen, so the dim is not applied twice.
        if (popupWindow == null) {
            View subView = LayoutInflater.from(context).inflate(R.layout.map_navigation_dialog, null);
            // Full screen width and content height, shown at the bottom of the activity's root
            // view.
            popupWindow = new PopupWindow(subView, JUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches do not dismiss it; it closes through its own rows or the cancel
            // button.
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            // 设置背景为透明
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setAnimationStyle(R.style.MapPopupWindowStyle);

            LinearLayout baiduLayout = (LinearLayout) subView.findViewById(R.id.ll_baidu_map_navigation_dialog);
            LinearLayout anotherLayout = (LinearLayout) subView.findViewById(R.id.ll_another_map_navigation_dialog);
            // This presenter as dismiss listener pairs each dim applied on showing with the
            // restore in onDismiss, whichever control closes the popup.
            popupWindow.setOnDismissListener(this);
            // Alpha 0.5 with FLAG_DIM_BEHIND dims the activity while the popup is up.
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(((BaseActivity) context).getRootView(), Gravity.BOTTOM, 0, 0);

            // Dismissing first fires onDismiss, which restores full alpha, before the view is
            // asked to open navigation with the stored fix.
            baiduLayout.setOnClickListener(v -> {
                popupWindow.dismiss();
                ((MyOrderInfoView) view).showBaiduNavigation(location);
            });
            subView.findViewById(R.id.tv_cancel_map_navigation_dialog).setOnClickListener(v -> popupWindow.dismiss());
            anotherLayout.setOnClickListener(v -> {
                popupWindow.dismiss();
                ((MyOrderInfoView) view).showBaiduNavigation(location);
            });
        } else {
            if (popupWindow.isShowing()) {
                return;
            }
            // The reused popup is dimmed and shown as on first creation; its listeners are already
            // attached.
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(((BaseActivity) context).getRootView(), Gravity.BOTTOM, 0, 0);
        }

    }

    @Override
    public void onDismiss() {
        // Full opacity; setWindowAlpha clears the dim flag for 1.0.
        setWindowAlpha(1.0f);
    }

    /**
     * 权限曾被拒绝时的提示
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        // The request stays paused until a button is pressed: cancel calls rationale.cancel() and
        // ends it, the other calls rationale.resume() and continues it.
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_default, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in pixels, leaving a 50 px margin on each side of the dialog content.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title_dialog);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_message_dialog);
        TextView add_card_cancel_btn = (TextView) view.findViewById(R.id.add_card_cancel_btn);
        TextView add_card_ok_btn = (TextView) view.findViewById(R.id.add_card_ok_btn);
        tv_title.setText("友情提示");
        tv_msg.setText("您已拒绝过获取手机信息/定位/读写存储权限，没有这些权限无法精确获取您的位置信息");
        add_card_cancel_btn.setText("取消");
        add_card_ok_btn.setText("去授权");
        add_card_cancel_btn.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.cancel();
        });
        add_card_ok_btn.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.resume();
        });
    };

    private PermissionListener permissionListener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only code 100, set in requestPermissions, starts location.
            if (requestCode == 100) {
                startLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Failure ends this navigation attempt: no location is started, and needLocate stays
            // true until the next requestPermissions.
            if (requestCode == 100) {
                // 用户勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission((BaseActivity) context, deniedPermissions)) {
                    ToastUtils.show("获取手机信息/定位/读写存储权限获取失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("获取手机信息/定位/读写存储权限获取失败");
                }
            }
        }
    };

    /**
     * 确认结束
     */
    public void endOrder(String access_token, int orderId, String contractId) {
        // The "jieshu" action goes through getSettlementInfo, and the response is passed whole to
        // showEndResult.
        Subscription subscription = ApiModel.getInstance().getSettlementInfo(access_token, orderId, "jieshu", contractId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcJieShuEntity>() {
                    @Override
                    public void onNext(YmzcJieShuEntity entity) {
                        super.onNext(entity);
                        ((MyOrderInfoView) view).showEndResult(entity);
                    }
                });

        addSubscription(subscription);
    }

    /**
     * 修改界面透明度
     */
    private void setWindowAlpha(float alpha) {
        // Dimming needs an activity window, so the stored context is cast to BaseActivity.
        Activity newActivity = (BaseActivity) context;
        if (newActivity == null) {
            return;
        }
        // Example: 0.5 sets alpha 0.5 and adds FLAG_DIM_BEHIND; 1.0 sets full alpha and clears the
        // flag. Changes take effect only when written back through setAttributes.
        WindowManager.LayoutParams layoutParams = newActivity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        // 0.0-1.0
        if (alpha == 1) {
            newActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            newActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        newActivity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 一键拨打
     */
    public void dialPhone(String phone) {
        // Delegates to the CommUtil singleton with the stored context; the number is passed
        // through as given.
        CommUtil.getInstance().dialPhone(context, phone);
    }

    /**
     * 获取合同电子版
     */
    public void loadContract(String access_token, int currentPage, int flag, int pageSize, String imei, String contractId) {
        // Paging, flag, IMEI and contract id are forwarded unchanged; only the URL inside the
        // response's data object reaches the view, so the response must carry that object.
        Subscription subscription = ApiModel.getInstance().getFileArgument(access_token, currentPage, flag, pageSize, imei, contractId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ArgumentEntity>() {
                    @Override
                    public void onNext(ArgumentEntity entity) {
                        super.onNext(entity);
                        ((MyOrderInfoView) view).showContract(entity.getData().getUrl());
                    }
                });

        addSubscription(subscription);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String access_token, int orderId, String contractId) {
        // Uses the "cancel" action; on success the view only receives onOrderCanceled, with no
        // response data.
        Subscription subscription = ApiModel.getInstance().cancelOrder(access_token, orderId, "cancel", contractId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((MyOrderInfoView) view).onOrderCanceled();
                    }
                });
        addSubscription(subscription);
    }
}
