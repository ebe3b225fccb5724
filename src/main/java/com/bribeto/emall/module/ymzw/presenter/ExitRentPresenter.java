/*
 * Backs the rent-exit screen: it loads the exit notice, submits the exit step, and helps the user
 * navigate by taking one location fix and opening a map. requestLocationPermission checks for, or
 * asks for, phone, location and storage permissions, and then startLocation starts a Baidu
 * location client. The listener keeps the first fix and calls openMapApp. That method opens the
 * single installed map app through the view, or offers a bottom popup when both are installed. The
 * needLocate flag and the location field are shared across these steps. The presenter is the
 * popup's dismiss listener, so closing the popup removes the window dim that showing it applied.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ExitRentMsgEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.List;

public class ExitRentPresenter extends BasePresenter implements PopupWindow.OnDismissListener{
    /**
     * The last accepted fix; every map call in this class passes it to the view.
     */
    private BDLocation location;
    
    /**
     * Replaced on each startLocation; the previous client is stopped first.
     */
    private LocationClient locationClient;
    
    private Context activityContext;
    
    /**
     * One-shot guard: the first accepted fix clears it, and later fixes are ignored. It is set
     * back to true on each location request.
     */
    private boolean needLocate = true;
    
    private Dialog dialog;
    private PopupWindow popupWindow;
    
    public ExitRentPresenter(Context context, BaseView v) {
        super(context, v);
        
        activityContext = contextRef.get();
    }
    
    /**
     * 退租消息
     */
    public void loadExitRentMsg(String uid, int shopId, String orderSn, String act) {
        // A successful result hands the notice payload to showExitRentMsg; no state is kept here.
        addSubscription(ApiModel.getInstance().getExitRentMsg(uid, shopId, orderSn, act)
            .doOnSubscribe(this::showDefaultLoading)
            .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<ExitRentMsgEntity>() {
            @Override
            public void onNext(ExitRentMsgEntity entity) {
                super.onNext(entity);

                ((ExitRentView) view).showExitRentMsg(entity);
            }
        }));
    }

    /**
     * 提交退租信息
     */
    public void submitExitRent(String uid, int shopId, String orderSn, String step, int isYq, String act) {
        // step and isYq go to the server unchanged; a successful result only signals
        // onExitRentSubmitted.
        addSubscription(ApiModel.getInstance().submitExitRent(uid, shopId, orderSn, step, isYq, act)
            .doOnSubscribe(this::showDefaultLoading)
            .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<NomalEntity>() {
            @Override
            public void onNext(NomalEntity entity) {
                super.onNext(entity);

                ((ExitRentView) view).onExitRentSubmitted();
            }
    
        }));
    }

    public void showMessage(String phone) {
        CommUtil.getInstance().dialPhone(activityContext, phone);
    }

    /**
     * 回调函数
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Handling is posted to the UI thread, where needLocate is read and the map UI is
            // opened; a null fix is dropped without stopping the client.
            if (location != null) {
                ((BaseActivity)activityContext).runOnUiThread(() -> {
                    if(needLocate){
                        needLocate=false;
                        
                        ExitRentPresenter.this.location = location;
                        
                        openMapApp();
                        
                    }
                    
                    // Stops the client after each fix that reaches here, accepted or not, so with
                    // needLocate one request leads to at most one map action.
                    locationClient.stop();
                });
            }
        }

    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // Stopping the old client before building a new one keeps a repeated request from leaving
        // two clients running.
        if (locationClient != null) {
            locationClient.stop();
        }
        
        locationClient = new LocationClient(activityContext.getApplicationContext());
        
        // Each new client gets its own listener instance; all of them share needLocate and the
        // location field.
        locationClient.registerLocationListener(new MyLocationListener());  //注册监听函数

        LocationClientOption option = new LocationClientOption();

        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型为百度经纬度坐标
        option.setCoorType("bd09ll");

        //设置发起定位请求的间隔
        option.setScanSpan(0);

        //设置使用gps
        option.setOpenGps(true);

        option.setLocationNotify(true);

        option.setIgnoreKillProcess(false);

        // Address, location description and nearby POI data are requested along with the
        // coordinates.
        option.setIsNeedAddress(true);

        option.setEnableSimulateGps(false);

        option.setIsNeedLocationDescribe(true);

        //需要周边POI信息
        option.setIsNeedLocationPoiList(true);


        locationClient.setLocOption(option);

        locationClient.start();//启动定位
    }

    /**
     * Chooses by the installed apps: with both the Baidu and Amap packages it shows the popup,
     * with one it opens that app, and with neither it opens the web map. For example, with only
     * Amap installed, openAmap receives the stored fix.
     */
    private void openMapApp() {
        boolean isBaidu = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.BAIDU_MAP_PACKAGE);
        boolean isGaoDe = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.AMAP_PACKAGE);
        
        if (isBaidu && isGaoDe) {
            // Posted rather than shown at once, so the popup appears on a later pass of the
            // current thread's looper, which here is the UI thread from the listener.
            new Handler().post(() -> showMapPopup());
        } else if (isBaidu) {
            ((ExitRentView)view).openBaiduMap(location);
        } else if (isGaoDe) {
            ((ExitRentView)view).openAmap(location);
        } else {
            ((ExitRentView)view).openWebMap(location);
        }
    }

    private void showMapPopup(){
        // Built once and kept; later calls reuse it and only dim and show it again, unless it is
        // already showing.
        if(popupWindow==null){
            View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_location_type, null);
            
            popupWindow = new PopupWindow(view, JUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(R.style.pop_bottom_anim_style);
            
            LinearLayout ll_baidu = view.findViewById(R.id.ll_baidu);
            LinearLayout ll_gaode = view.findViewById(R.id.ll_gaode);
            
            popupWindow.setOnDismissListener(this);
            
            // The dim is applied before showAtLocation; onDismiss clears it whichever option
            // closes the popup.
            setWindowAlpha(0.5f);

            popupWindow.showAtLocation(((BaseActivity)activityContext).getRootView(), Gravity.BOTTOM, 0,0);

            ll_baidu.setOnClickListener(v -> {
                popupWindow.dismiss();

                ((ExitRentView)ExitRentPresenter.this.view).openBaiduMap(location);
            });

            view.findViewById(R.id.ll_tencent).setOnClickListener(v -> popupWindow.dismiss());

            ll_gaode.setOnClickListener(v -> {
                popupWindow.dismiss();

                ((ExitRentView)ExitRentPresenter.this.view).openAmap(location);
            });
        }else{
            if (popupWindow.isShowing()) {
                return;
            }
            
            setWindowAlpha(0.5f);
            
            popupWindow.showAtLocation(((BaseActivity)activityContext).getRootView(), Gravity.BOTTOM, 0,0);
        }
    }
    
    /**
     * Closes and releases the dialog and the popup, so the next showMapPopup inflates a fresh one.
     */
    public void dismissAll(){
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            
            dialog = null;
        }
        
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            
            popupWindow = null;
        }
    }
    
    /**
     * Exactly 1 clears FLAG_DIM_BEHIND; any other value, such as 0.5f, sets the flag along with
     * that alpha, and setAttributes applies the change.
     */
    public void setWindowAlpha(float alpha) {
        Activity activity = (BaseActivity) activityContext;

        if (activity == null) {
            return;
        }

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        lp.alpha=alpha;

        if (alpha == 1.0) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        activity.getWindow().setAttributes(lp);
    }
    
    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    /**
     * needLocate is reset in both branches so the next fix is accepted. With all five permissions
     * held, location starts at once; otherwise it starts from permissionListener after a grant.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestLocationPermission() {
        if(AndPermission.hasPermission(activityContext, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            needLocate=true;

            startLocation();
        } else {
            needLocate=true;

            Request request = AndPermission.with(activityContext);

            // Both permissionListener callbacks match on code 100; results with any other code are
            // ignored.
            request.requestCode(100);
            request.permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            request.rationale(rationaleListener);

            request.callback(permissionListener);

            request.start();
        }
    }

    /**
     * Shown when the permission library asks for a rationale: cancel calls rationale.cancel, and
     * the authorize button calls rationale.resume to continue the request. The dialog here is a
     * local variable, not the dialog field.
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        final Dialog dialog = new Dialog(activityContext, R.style.MyDialogStyle);
        
        View view = LayoutInflater.from(activityContext).inflate(R.layout.dialog_custom_etype, null);
        
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Pads the dialog window by 50 on the left and right so the card does not reach the screen
        // edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_confirm2 = view.findViewById(R.id.tv_confirm2);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        tv_title.setText("系统提示");
        tv_text.setText("您已拒绝过获取手机信息/定位/读写存储权限，没有这些权限无法精确获取位置信息");
        tv_confirm2.setText("取消");
        tv_confirm.setText("去授权");

        tv_confirm2.setOnClickListener(v -> {
            dialog.dismiss();
            
            rationale.cancel();
        });

        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            
            rationale.resume();
        });
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if(requestCode==100){
                startLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 100) {
                // hasAlwaysDeniedPermission selects the toast that points the user to system
                // settings; otherwise a plain failure toast is shown. In both cases location does
                // not start.
                if (AndPermission.hasAlwaysDeniedPermission(activityContext, deniedPermissions)) {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                }
            }
        }
    };
}
