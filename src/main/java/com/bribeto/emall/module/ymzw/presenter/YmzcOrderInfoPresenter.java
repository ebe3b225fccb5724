/*
 * Drives an order-detail screen: it loads the order and then its log into the view, runs a
 * per-second countdown, starts and stops a background timing service, and helps the user open a
 * map app from the current location. startLocation asks for a single location fix, which arrives
 * in MyLocationListener and is kept in mLocation. The listener then calls showMapChoice, which
 * either opens one map app through the view or shows a bottom popup so the user can pick one. The
 * popup lowers the activity window's alpha through setWindowAlpha, and onDismiss restores it.
 * releaseResources closes any open dialog and the popup and stops the timing service; network and
 * timer work is registered through addSubscription.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.bribeto.emall.entity.YmzwOrderInfoEntity;
import com.bribeto.emall.entity.YmzwOrderInfoLogEntity;
import com.bribeto.emall.module.ymzw.service.OrderTimeService;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YmzcOrderInfoPresenter extends BasePresenter implements PopupWindow.OnDismissListener {
    /**
     * Reads the context from the base class's reference once and keeps it in a field. The dialog,
     * location, service and window calls below all use that field.
     */
    public YmzcOrderInfoPresenter(Context context, BaseView view){
        super(context, view);
        mContext = contextRef.get();
    }
    /**
     * Public so a caller can unsubscribe the countdown on its own. Each startCountdown call
     * overwrites it, so it holds only the latest countdown, while earlier ones stay registered
     * through addSubscription.
     */
    public Subscription timerSubscription;
    private Context mContext;
    /**
     * Each of these is dismissed and cleared in releaseResources when it is set.
     */
    private Dialog firstDialog, secondDialog,thirdDialog;
    /**
     * The last location fix from the listener; it is passed to whichever map method the view is
     * asked to open.
     */
    private BDLocation mLocation;
    private LocationClient mLocationClient;
    /**
     * Set to false on the first fix and never set back, so the map choice appears at most once per
     * presenter.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Built on the first showMapPopup call and reused until releaseResources clears it.
     */
    private PopupWindow popupWindow;

    //权限说明对话框
    private RationaleListener mRationaleListener = (requestCode, rationale) -> {
        // 自定义对话框。
        final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.comm_tip_dialog, null);
        ViewGroup.LayoutParams dialog_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 50-pixel padding on each side of the decor view keeps the full-width content away
        // from the screen edges.
        dialog.addContentView(view, dialog_params);
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();
        TextView title_tv=view.findViewById(R.id.title_tv);
        TextView content_tv=view.findViewById(R.id.content_tv);
        TextView ignore_tv = view.findViewById(R.id.ignore_tv);
        TextView sure_tv = view.findViewById(R.id.sure_tv);
        title_tv.setText("系统提示");
        content_tv.setText("您已拒绝过获取手机信息/定位/读写存储权限，没有这些权限无法精确获取位置信息");
        ignore_tv.setText("取消");
        sure_tv.setText("去授权");
        ignore_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用户拒绝授权。
                dialog.dismiss();
                // Passes the user's choice back to the permission library: cancel stops this
                // request, and resume continues it.
                rationale.cancel();
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用户同意继续授权。
                dialog.dismiss();
                rationale.resume();
            }
        });
    };

    /*权限请求结果的回调*/
    private PermissionListener mPermissionListener = new PermissionListener() {

        // Only request code 100 is handled; a grant for it starts a location request.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == 100) {
                startLocation();
            }

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // For code 100, the toast depends on whether any denied permission was marked as never
            // ask again. In that case the text points the user to system settings.
            if (requestCode == 100) {
                // 权限申请失败回调。
                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                }
            }

        }
    };
    //调用百度地图定位的方法，并实现监听
    private void startLocation(){
        // -----------location config ------------
        mLocationClient = new LocationClient(mContext.getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(new MyLocationListener());
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式：高精度
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标；
        option.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息
        option.setOpenGps(true);
        //可选，设置是否使用gps
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //可选，是否需要位置描述信息
        option.setIsNeedLocationPoiList(true);
        //可选，是否需要周边poi的信息
        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程
        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);
        // Starts the asynchronous request. A new client is built on each call; the result comes to
        // MyLocationListener, which stops this client after the first fix.
        mLocationClient.start();
    }
    //定位信息监听器
    private class MyLocationListener implements BDLocationListener {
        /**
         * Null results are ignored. A usable fix is handled on the UI thread, because it leads to
         * view calls and a popup.
         */
        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (null != location) {
                ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against repeated callbacks: only the first fix is stored and
                        // shown, and then the client is stopped.
                        if (isFirstLoc) {
                            isFirstLoc = false;
                            mLocation=location;
                            showMapChoice(); //选择当前使用的地图
                            mLocationClient.stop();
                        }
                    }
                });
            }
        }
    }


    /**
     * 可选择的打开地图
     */
    private void showMapChoice(){
        // With both map apps installed, the user picks in a popup. With only one installed, Baidu
        // Maps is checked first, then AMap. With neither, the view's fallback map is used.
        boolean isInstallBaiDu = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.BAIDU_MAP_PACKAGE);
        boolean isInstallGaoDe = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.AMAP_PACKAGE);
        if(isInstallBaiDu&&isInstallGaoDe){
            // ------出现选择地图的底部导航
            //   延后到消息循环中再显示弹窗
            new Handler().post(()-> {
                // Posted to the current thread's message queue, so the popup is shown on a later
                // pass of the loop rather than inside this call.
                showMapPopup();
            });
        }else{
            if(isInstallBaiDu){
                ((YmzcOrderInfoView)view).openBaiduMap(mLocation);
            }else if(isInstallGaoDe){
                ((YmzcOrderInfoView)view).openAutonaviMap(mLocation);
            }else{
                ((YmzcOrderInfoView)view).openFallbackMap(mLocation);
            }
        }

    }

    private void showMapPopup() {
        // The popup and its click handlers are created only once; later calls just show the kept
        // instance again.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_map, null);
            popupWindow = new PopupWindow(contentView, JUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is not focusable and outside touches are off, so a tap outside it does not
            // close it.
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            // A transparent drawable is used as the background; the dimming comes from the window
            // alpha set just below.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setAnimationStyle(R.style.pop_window_anim_style);// 设置进出弹窗的动画style
            LinearLayout ll_container_baidu = (LinearLayout) contentView.findViewById(R.id.ll_container_baidu);
            LinearLayout ll_container_user_define_title = (LinearLayout) contentView.findViewById(R.id.ll_container_user_define_title);
            popupWindow.setOnDismissListener(this);
            // Sets the activity window to half opacity before showing. onDismiss sets it back to 1
            // whichever row closes the popup.
            setWindowAlpha(0.5f);
            // Anchored at the bottom of the activity's root view, with the screen width taken when
            // the popup was built.
            popupWindow.showAtLocation(((BaseActivity) mContext).getRootView(), Gravity.BOTTOM, 0, 0);
            //百度地图
            ll_container_baidu.setOnClickListener(view -> {
                popupWindow.dismiss();
                ((YmzcOrderInfoView)this.view).openBaiduMap(mLocation);
            });
            //取消
            contentView.findViewById(R.id.ll_container_cancel).setOnClickListener(v -> {
                popupWindow.dismiss();
            });
            // The title row does the same as the Baidu row: it closes the popup and opens Baidu
            // Maps with the stored location.
            ll_container_user_define_title.setOnClickListener(view -> {
                popupWindow.dismiss();
                ((YmzcOrderInfoView)this.view).openBaiduMap(mLocation);
            });
        }
        else {
            // A popup that is already visible is left as is, so the alpha is not lowered twice.
            if (popupWindow.isShowing()) return;
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(((BaseActivity) mContext).getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 停止计时服务
     */
    public void stopOrderTimer(){
        // Only a running service is stopped. isServiceRunning checks for it by class name in the
        // system's running-service list.
        if(isServiceRunning(mContext, OrderTimeService.class.getName())){
            mContext.stopService(new Intent(mContext, OrderTimeService.class));
        }
    }

    /**
     * Paired with setWindowAlpha(0.5f) before each popup show, this restores full opacity whenever
     * the popup closes.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    /**
     * Dismisses whichever dialogs and popup are showing and drops the references, so the next
     * showMapPopup builds a new popup. Then it stops the timing service if it is running.
     */
    public void releaseResources() {
        if (firstDialog != null) {
            if (firstDialog.isShowing()) {
                firstDialog.dismiss();
            }
            firstDialog = null;
        }
        if (secondDialog != null) {
            if (secondDialog.isShowing()) {
                secondDialog.dismiss();
            }
            secondDialog = null;
        }
        if (thirdDialog != null) {
            if (thirdDialog.isShowing()) {
                thirdDialog.dismiss();
            }
            thirdDialog = null;
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }

        stopOrderTimer();
    }

    /**
     * 订单信息以及状态
     */
    public void loadOrderInfo(String uid, int shopId, String orderSn, String act) {
        // The order info goes to the view first, then the log request is chained on it with the
        // same uid, shop id and order number plus act. The subscriber receives only the log.
        Subscription subscription = ApiModel.getInstance().getOrderInfo(uid, shopId, orderSn)
                .doOnNext(success -> {
                    ((YmzcOrderInfoView)this.view).showOrderInfo(success);
                })
                .flatMap(success -> ApiModel.getInstance().getOrderInfoLog(uid, shopId, orderSn, act))
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzwOrderInfoLogEntity>()
                {

                    @Override
                    public void onNext(YmzwOrderInfoLogEntity param)
                    {
                        super.onNext(param);
                        ((YmzcOrderInfoView)view).showOrderLog(param);
                    }

                    @Override
                    public void onCompleted()
                    {
                        // hideLoading runs only on normal completion. The base loading dialog is
                        // closed by doOnTerminate on both completion and error.
                        super.onCompleted();
                        ((YmzcOrderInfoView)view).hideLoading();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 开始计时
     */
    public void startCountdown(int seconds){
        // Tick n is mapped to seconds - n, and the view shows it as remaining seconds. With seconds
        // 60, tick 0 shows 60 and tick 60 shows 0.
        Subscription subscription=Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> seconds - tick.intValue())
                .take(seconds + 1)
                .subscribe(new HttpFunc<Integer>() {
                    // Runs on the main thread, because observeOn moves each tick there from the io
                    // scheduler; the last value passed is 0.
                    @Override
                    public void onNext(Integer secondsLeft) {
                        super.onNext(secondsLeft);
                        ((YmzcOrderInfoView)view).showCountdown(secondsLeft);
                    }

                    // Fires right after the 0 tick, once take(seconds + 1) has let all its items
                    // through. With seconds 0, the view gets a single tick of 0 and then this
                    // call.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ((YmzcOrderInfoView)view).onCompleted();
                    }

                });
        // Also registered with the base class, like the other subscriptions.
        timerSubscription=subscription;
        addSubscription(subscription);
    }

// <editor-fold defaultstate="collapsed" desc="Time Logic">


    //启动计时时间类
    public void startOrderTimer(long exitTime) {
        // If the service is already running, nothing is written or started, so the start time
        // saved for the running service is kept.
        if (!isServiceRunning(mContext, OrderTimeService.class.getName())) {
            // Stores exitTime, formatted by CommUtil, under the key exit_rent_start_time before
            // startService is issued.
            CommUtil.getInstance().savePref("exit_rent_start_time", CommUtil.getInstance().formatTimestamp(exitTime));
            mContext.startService(new Intent(mContext, OrderTimeService.class));
        }
    }

    /**
     * 检测服务是否运行
     */
    private boolean isServiceRunning(Context mContext, String className) {
        // An empty class name cannot match, so the method returns false.
        if(TextUtils.isEmpty(className)){
            return false;
        }

        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 1000 running services and looks for one whose component class name
        // equals className exactly.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(1000);

        // An empty list means nothing can match.
        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="UI Helpers">

    public void setWindowAlpha(float alpha){
        // The presenter's context must be a BaseActivity for this cast to succeed; a null context
        // makes the method return early.
        Activity mActivity=(BaseActivity)mContext;
        if (mActivity == null) {
            return;
        }
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Alpha 1 clears FLAG_DIM_BEHIND. Any other value, such as the 0.5 used with the popup,
        // sets the flag along with the lowered alpha.
        if (alpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect once they are handed back to the window.
        mActivity.getWindow().setAttributes(lp);
    }

// </editor-fold>
}
