/*
 * Finds the device's position once and lets the user open it in an installed map app or a browser.
 * requestPermissions asks for phone-state, location and storage permissions under request code
 * 100, and only success for that code calls startLocation. The location client then starts, and
 * the listener passes the first non-null fix to the MapLocView, stores it in lastLocation and
 * stops the client. openMap later reads lastLocation to choose a target, and when both map apps
 * are present it shows a bottom popup that dims the activity until it is dismissed. stopLocation
 * stops the client and discards the popup.
 */
package com.bribeto.emall.module.ymzw.presenter;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bribeto.emall.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jude.utils.JUtils;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.List;

/**
 * Presenter
 */
public class MapLocPresenter extends BasePresenter implements PopupWindow.OnDismissListener {

    /**
     * Created in startLocation, so it stays null until permissions are granted; stopLocation
     * checks for that.
     */
    private LocationClient locationClient;
    private PopupWindow popupWindow;

    /**
     * Null until the first fix arrives; openMap and the popup choices pass it to the view as it
     * is, null included.
     */
    private BDLocation lastLocation;//记录最近一次定位结果

    /**
     * Gate for the listener: set to false on the first fix, after which further callbacks change
     * nothing.
     */
    private boolean awaitingFirstFix = true;//标记是否正在等待首次定位结果

    /**
     * Assumed to be a BaseActivity by the listener, the popup and setWindowAlpha, which all cast
     * it.
     */
    private Context context = this.contextRef.get();

    public MapLocPresenter(Context context,BaseView view){
        super(context,view);
    }

    /**
     * 配置定位SDK参数
     */
    private void startLocation() {
        //定位初始化
        locationClient = new LocationClient(context.getApplicationContext());

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();

        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型：bd09ll 百度经纬度坐标
        option.setCoorType("bd09ll");

        //设置发起定位请求的间隔
        option.setScanSpan(0);

        //需要地址信息
        option.setIsNeedAddress(true);

        //使用gps
        option.setOpenGps(true);

        option.setLocationNotify(true);

        //需要位置描述及周边POI
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        option.setIgnoreKillProcess(false);

        //过滤GPS仿真结果
        option.setEnableSimulateGps(false);

        //通过option设置定位参数
        locationClient.setLocOption(option);

        //注册监听函数
        locationClient.registerLocationListener(new MyLocationListener());

        //发起定位请求
        locationClient.start();
    }

    /**
     * 实现定位监听
     */
    private class MyLocationListener implements BDLocationListener {
        /**
         * UI work is posted to the main thread through the activity; a null result is ignored and
         * the client is left running.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if(bdLocation!=null){
                //解析定位结果，并更新UI
                ((BaseActivity)context).runOnUiThread(()->{
                    // Checked on the main thread, so even if several fixes were posted only the
                    // first updates the view; stop() ends the request once that fix is shown.
                    if(awaitingFirstFix){
                        awaitingFirstFix = false;
                        lastLocation = bdLocation;
                        ((MapLocView) view).showLocation(bdLocation);
                        ((MapLocView) view).showAddressWindow();
                        locationClient.stop();
                    }
                });
            }
        }
    }

    //RationaleListener: 拒绝提示
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        //1.创建dialog
        final Dialog dialog = new Dialog(this.context,R.style.MyDialogStyle);
        //2.填充布局
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_confirm,null);
        //3.添加到dialog弹窗
        ViewGroup.LayoutParams layoutParams =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(contentView,layoutParams);
        //4.设置dialog左右间隔
        dialog.getWindow().getDecorView().setPadding(50,0,50,0);
        dialog.show();

        TextView titleView=contentView.findViewById(R.id.tv_confirm_title);
        TextView contentTextView=contentView.findViewById(R.id.tv_confirm_content);
        TextView leftView=contentView.findViewById(R.id.tv_confirm_cancle);

        TextView rightView = contentView.findViewById(R.id.tv_confirm_confirm);
        titleView.setText("系统提示");
        contentTextView.setText("您已拒绝过获取手机信息/定位/读写存储权限，没有这些权限无法精确获取位置信息");
        leftView.setText("取消");
        rightView.setText("去授权");
        // Each button closes the dialog and then settles the pending request: cancel abandons it,
        // resume continues it.
        leftView.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.cancel();
        });
        rightView.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.resume();
        });
    };

    //PermissionListener: 权限回调
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 100 matches the code set in requestPermissions; results for any other code do
            // nothing.
            if(requestCode==100){
                startLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Separates permissions refused with don't-ask-again, which only the system settings
            // can restore, from a plain refusal; both cases only show a toast and location never
            // starts.
            if(requestCode==100){
                // 是否有不再提示并拒绝的权限。
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    // 自定义提示语。
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");


                } else {

                    ToastUtils.show("获取手机信息/定位/读写存储权限失败");

                }
            }
        }
    };

    //请求权限
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestPermissions(){
        // start() is called last, after the request code, the permission list and both listeners
        // are set.
        Request request = AndPermission.with(context);
        request.requestCode(100);
        request.permission(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //设置拒绝权限回调
       request.rationale(rationaleListener);
       request.callback(permissionListener);
       request.start();
    }

    /**
     * 打开地图
     */
    public void openMap(){
        // Choice by installed apps: with both present the popup lets the user choose; with one it
        // opens directly; with neither it falls back to the browser. For example, only the Amap
        // package installed leads to openInAutonavi.
        boolean hasBMap = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.BAIDU_MAP_PACKAGE);//是否有百度地图
        boolean hasGMap = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.AMAP_PACKAGE);//是否有高德地图
        //同时有才弹出!!!!!
        if(hasBMap&&hasGMap){
            // Posting defers the popup to a later pass of the current thread's message loop
            // instead of showing it inside this call.
            new Handler().post(this::showMapPopup);
        }else{
            if(hasBMap){
                ((MapLocView) view).openInBaiduMap(lastLocation);
            } else if(hasGMap){
                ((MapLocView) view).openInAutonavi(lastLocation);
            } else {
                ((MapLocView) view).openInBrowser(lastLocation);
            }
        }
    }

    /**
     * Builds the popup once and reuses it; a call while it is showing returns at once, otherwise
     * the kept popup is dimmed and shown again.
     */
    private void showMapPopup() {
        //底部弹出地图选择
        if(popupWindow==null){
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_choose_map,null);
            // Full screen width and content height; not focusable and not closed by outside
            // touches, so only its own buttons dismiss it.
            popupWindow = new PopupWindow(contentView, JUtils.getScreenWidth(),ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);//接受touch事件
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            //指定弹出动画
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            LinearLayout mapBaidu = contentView.findViewById(R.id.ll_choose_baidu);
            LinearLayout mapBrowser = contentView.findViewById(R.id.ll_choose_browser);

            //恢复屏幕
            popupWindow.setOnDismissListener(this);
            // The dim is applied before showing; the dismiss listener set above restores full
            // opacity whichever button closed the popup.
            setWindowAlpha(0.5f);
            //指定父窗口(修改透明度指定的activity)
            popupWindow.showAtLocation(((BaseActivity)context).getRootView(), Gravity.BOTTOM,0,0);

            //选择百度地图
            mapBaidu.setOnClickListener(v -> {
                popupWindow.dismiss();
                ((MapLocView) view).openInBaiduMap(lastLocation);
            });

            //取消
            contentView.findViewById(R.id.ll_map_cancel).setOnClickListener(v -> popupWindow.dismiss());

            // Both choices close the popup before calling the view, which fires onDismiss and
            // undims the window.
            mapBrowser.setOnClickListener(v -> {
                popupWindow.dismiss();
                ((MapLocView) view).openInBrowser(lastLocation);
            });
        } else {
            if(popupWindow.isShowing()){
                return;
            }
            // Dims again on each reshow, because onDismiss reset the alpha when the popup last
            // closed.
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(((BaseActivity)context).getRootView(), Gravity.BOTTOM,0,0);
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if(locationClient!=null){
            locationClient.stop();
        }
        if(popupWindow!=null){
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
            }
            // Dropping the popup means the next showMapPopup builds and wires a new one.
            popupWindow = null;
        }
    }

    /**
     * 恢复窗口透明度
     */
    @Override
    public void onDismiss() {
        // Runs for every dismissal of the popup, including the one in stopLocation, so the dim
        // ends with it.
        setWindowAlpha(1.0f);
    }

    /**
     * 设置屏幕透明度
     * @param alpha 透明度
     */
    public void setWindowAlpha(float alpha) {
        Activity activity= (BaseActivity) context;
        // 获取当前 Activity 的窗口对象
        Window window = activity.getWindow();
        // 获取该窗口对象的 LayoutParams
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 设置透明度，值范围为 0~1
        layoutParams.alpha = alpha;
        // Exact comparison: only 1.0f clears FLAG_DIM_BEHIND; any other value, such as the popup's
        // 0.5f, adds it.
        if (alpha == 1.0f) {
            // 设置当前 Activity 不变暗
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            // 设置整个窗口范围内都变暗
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // 重新设置该窗口对象的 LayoutParams
        window.setAttributes(layoutParams);
    }
}
