/*
 * Shows a shop on a Baidu map and launches navigation to it from the user's current position.
 * initViews reads the shop coordinate, address, name and phone from the intent. Each time the
 * window gains focus, phone, location and storage permissions are requested, and on success a
 * single LocationClient is created. The first fix received is kept in location, the map is centred
 * on the shop with a text label, and the client is stopped. Navigation needs both that fix and the
 * shop coordinates, and it opens Baidu Map, AMap, a chooser popup or a web page depending on which
 * apps are installed.
 */
package com.bribeto.emall.module.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.net.URISyntaxException;
import java.util.List;

public class ShopAddrActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    @BindView(R.id.bmapView)
    MapView bmapView;
    /**
     * Set in initData and nulled in onDestroy, so map calls are only valid between those two
     * callbacks.
     */
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Stays null until the first fix arrives; navigateToShop refuses to navigate while it is null.
     */
    private BDLocation location; //当前位置
    /**
     * Cleared by the first handled fix so that later callbacks do not move the map or replace
     * location.
     */
    private boolean firstLocation = true;
    private String coordinate;
    /**
     * The "coordinate" extra split on commas, or null when the extra is empty; element 0 is read
     * as longitude and element 1 as latitude, so "116.40,39.91" gives longitude 116.40 and
     * latitude 39.91.
     */
    private String[] coordinates;
    private String shopAddress;
    /**
     * Built on the first showNavigationPopup call and reused afterwards.
     */
    private PopupWindow popupWindow;
    private String shopName;
    /**
     * The application's label, loaded in initViews and passed into the Baidu and web map URIs.
     */
    private String appName;
    private String shopTel;

    /**
     * Builds a Baidu Map URI from the current fix and the shop point and starts it as an intent;
     * callers must already have checked that location and coordinates are non-null.
     */
    private void openBaiduMap() {
        String currentLatitude = String.valueOf(location.getLatitude());
        String currentLongitude = String.valueOf(location.getLongitude());
        String currentAddress = location.getStreet();
        String shopLatitude = coordinates[1];
        String shopLongitude = coordinates[0];
        // The current position is in bd09ll because startLocation requests that coordinate type;
        // the shop point is passed as stored, latitude first.
        String httpUrl = OpenLocalMapUtil.getBaiduMapUri(currentLatitude, currentLongitude, currentAddress, shopLatitude, shopLongitude, shopAddress, location.getCity(), appName);

        Intent intent = null;
        try {
            // parseUri turns the URI string into a full Intent, including any action or package it
            // encodes.
            intent = Intent.parseUri(httpUrl, 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }


    /**
     * Runs when AndPermission reports that a rationale is due, showing a custom two-button dialog;
     * resume continues the pending permission request and cancel abandons it.
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        final Dialog dialog = new Dialog(ShopAddrActivity.this, R.style.MyDialogStyle);
        View mView = LayoutInflater.from(ShopAddrActivity.this).inflate(R.layout.dialog_commontips, null);
        dialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        final View decorView = window.getDecorView();
        // Pads the dialog window 50 px on each side so the content does not span the full screen
        // width.
        decorView.setPadding(50, 0, 50, 0);
        dialog.show();

        TextView tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        TextView tvTips = (TextView) mView.findViewById(R.id.tv_tips);
        TextView btnCancle = (TextView) mView.findViewById(R.id.btn_cancle);
        TextView btnAllow = (TextView) mView.findViewById(R.id.btn_allow);

        // The title, message and both button labels are set in code rather than taken from the
        // layout.
        tvTitle.setText("\u53cb\u60c5\u63d0\u793a");
        tvTips.setText("\u60a8\u5df2\u62d2\u7edd\u8fc7\u83b7\u53d6\u624b\u673a\u72b6\u6001/\u5b9a\u4f4d/\u8bfb\u5199\u5b58\u50a8\u6743\u9650\uff0c\u6ca1\u6709\u8fd9\u4e9b\u6743\u9650\u65e0\u6cd5\u7cbe\u786e\u83b7\u53d6\u4f4d\u7f6e\u4fe1\u606f");

        btnCancle.setText("\u53d6\u6d88");
        btnAllow.setText("\u53bb\u6388\u6743");
        btnCancle.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.cancel();
        });

        btnAllow.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.resume();
        });
    };

    /**
     * Receives the outcome of requestLocationPermission; only request code 100 is acted on.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int i, List<String> list) {
            // 100 matches REQUEST_CODE in requestLocationPermission; results for other codes are
            // ignored.
            if (i == 100) {
                startLocation();
            }
        }

        @Override
        public void onFailed(int i, List<String> list) {
            // On failure a different message is shown depending on whether any permission is
            // permanently denied, and the screen is closed in both cases.
            if (i == 100) {
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission(context, list)) {
                    ToastUtils.show("\u83b7\u53d6\u624b\u673a\u4fe1\u606f/\u5b9a\u4f4d/\u8bfb\u5199\u5b58\u50a8\u6743\u9650\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u6253\u5f00\u7cfb\u7edf\u8bbe\u7f6e\u5f00\u542f\u6743\u9650");
                } else {
                    ToastUtils.show("\u83b7\u53d6\u624b\u673a\u4fe1\u606f/\u5b9a\u4f4d/\u8bfb\u5199\u5b58\u50a8\u6743\u9650\u83b7\u53d6\u5931\u8d25");
                }
                finish();
            }
        }
    };

    /**
     * Registered on the LocationClient in startLocation, so it only receives fixes after
     * permission has been granted.
     */
    private BDLocationListener locationListener = new MyLocationListener();

    /**
     * Both rows share this handler; the click wiring is done by ShopAddrActivity_ViewBinding.
     */
    @OnClick({R.id.ll_shop_address_phone, R.id.ll_shop_address_navigate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_address_phone:
                // shopTel comes straight from the intent extra and can be null if the caller did
                // not supply it.
                callShop(shopTel);
                break;
            case R.id.ll_shop_address_navigate:
                navigateToShop();
                break;
        }
    }

    /**
     * 拨打电话
     */
    public void callShop(String shopTelList) {
        CommUtil.getInstance().dialPhone(this, shopTelList);
    }

    /**
     * 导航到店铺
     */
    public void navigateToShop() {
        // Checks run in order: no fix yet, then no shop position, each showing a toast and
        // returning before any map app is considered.
        if (location == null) {
            ToastUtils.show("正在定位，请稍后再试");
            return;
        }
        if (coordinates == null) {
            ToastUtils.show("暂无店铺位置");
            return;
        }
        boolean baiduMapInstalled = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.BAIDU_MAP_PACKAGE);
        boolean gaoDeAMapInstalled = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.AMAP_PACKAGE);
        // With both apps installed the user chooses in a popup; posting defers showing it until
        // the current click handling has returned.
        if (baiduMapInstalled && gaoDeAMapInstalled) {
            new Handler().post(this::showNavigationPopup);
        } else if (baiduMapInstalled) {
            openBaiduMap();
        } else if (gaoDeAMapInstalled) {
            openAmapNavigation();
        } else {
            //尝试调用网页版导航
            String currentLatitude = String.valueOf(location.getLatitude());
            String currentLongitude = String.valueOf(location.getLongitude());
            String currentAddress = location.getStreet();
            String shopLatitude = coordinates[1];
            String shopLongitude = coordinates[0];
            String httpUrl = OpenLocalMapUtil.getWebMapUri(currentLatitude, currentLongitude, currentAddress, shopLatitude, shopLongitude, shopAddress, location.getCity(), appName);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpUrl));
            startActivity(intent);
        }
    }


    /**
     * 开启高德导航
     */
    private void openAmapNavigation() {
        // Both points are converted from BD-09 to GCJ-02, the coordinate system AMap uses; each
        // conversion takes latitude first, and the result elements are passed to getGaodeMapUri
        // index 1 before index 0, an order that must stay matched to that helper's parameters.
        double currentDouble[] = OpenLocalMapUtil.bd09ToGcj02(location.getLatitude(), location.getLongitude());
        double shopGaodooPos[] = OpenLocalMapUtil.bd09ToGcj02(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0]));
        String url = OpenLocalMapUtil.getGaodeMapUri(String.valueOf(currentDouble[1]),String.valueOf(currentDouble[0]),String.valueOf(shopGaodooPos[1]),String.valueOf(shopGaodooPos[0]),location.getStreet(),shopAddress);
        Intent  intent = new Intent(Intent.ACTION_VIEW);
        // Restricting the intent to the AMap package stops any other app from handling the URI.
        intent.setPackage(OpenLocalMapUtil.AMAP_PACKAGE);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // Focus changes can re-run the permission flow and call this again; returning early keeps
        // a single client with a single listener.
        if (locationClient != null) {
            return;
        }
        //定位初始化
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度,默认值gcj02
        // A span of 0 asks for a single location rather than periodic updates; setLocationNotify
        // below can still deliver GPS results, which is why the listener also stops the client
        // after its first fix.
        option.setScanSpan(0); // 设置发起定位请求的间隔时间为0ms
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        option.setOpenGps(true); // 打开GPS
        option.setLocationNotify(true); // 设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true); // 设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true); // 设置是否需要POI结果，可以在BDLocation.getPoiList中获得
        option.setIgnoreKillProcess(false); // 定位SDK内部是一个Service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认(建议)不杀死
        option.setEnableSimulateGps(false); // 设置是否需要过滤GPS仿真结果，默认需要
        locationClient.setLocOption(option);
        // Results are delivered to locationListener, which moves the work onto the UI thread.
        locationClient.start();
    }


    /**
     * 添加mark
     *
     * @param point 坐标点
     * @param text  显示的文本
     */
    private void addMarker(LatLng point, String text) {
        // The label is drawn as an InfoWindow holding a TextView rather than as a marker icon; the
        // -10 offset shifts it vertically relative to the point.
        TextView textView = new TextView(getApplicationContext());
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        textView.setBackgroundResource(R.drawable.ic_shop_address_location_text);

        InfoWindow infoWindow = new InfoWindow(textView, point, -10);
        baiduMap.showInfoWindow(infoWindow);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("\u5e97\u94fa\u5730\u5740");
        setStatusBarFitsSystemWindows();

        //获取跟应用名称相关的信息
        PackageManager packageManager = getPackageManager();
        ApplicationInfo applicationInfo = getApplicationInfo();
        // The label is resolved through PackageManager so any localised application name is used.
        appName = applicationInfo.loadLabel(packageManager).toString();

        coordinate = getIntent().getStringExtra("coordinate");
        shopAddress = getIntent().getStringExtra("shopAddress");
        shopName = getIntent().getStringExtra("shopName");
        shopTel = getIntent().getStringExtra("shopTel");

        // A null or empty coordinate leaves coordinates null, which navigateToShop and the
        // location listener both check before indexing it.
        if (!TextUtils.isEmpty(coordinate)) {
            coordinates = coordinate.split(",");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected void initData() {
        // Removes the MapView's second child view, then turns the scale control on explicitly.
        bmapView.removeViewAt(1);
        bmapView.showScaleControl(true);
        baiduMap = bmapView.getMap();
        // Sets the initial zoom to level 14 before any location is known.
        MapStatus mapStatus = new MapStatus.Builder().zoom(Float.parseFloat("14")).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The location layer must be on for the data set in moveMapTo to be drawn.
        baiduMap.setMyLocationEnabled(true);//开启定位图层
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs its own lifecycle calls forwarded from the activity.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // 未授权时定位客户端尚未创建
        if (locationClient != null) {
            locationClient.stop();
        }
        // The layer is switched off and overlays cleared before the MapView itself is destroyed,
        // and both happen before super.onDestroy.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        baiduMap = null;
        bmapView.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain, so the permission request repeats whenever the window comes
        // back to the front; the location client is created only once.
        if (hasFocus) {
            requestLocationPermission();
        }
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming that showNavigationPopup applies, whichever way the popup was closed.
        setWindowAlpha(1.0f);
    }

    /**
     * READ_EXTERNAL_STORAGE was added to Manifest.permission in API 16, matching the annotation;
     * request code 100 is the value both permissionListener callbacks check.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestLocationPermission() {
        int REQUEST_CODE = 100;
        Request request = AndPermission.with(this);
        request.requestCode(REQUEST_CODE);
        request.permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        // AndPermission calls rationaleListener when a rationale is due and then reports the
        // result to permissionListener.
        request.start();
    }

    /**
     * 弹出框
     */
    public void showNavigationPopup() {
        // The first call builds, wires and shows the popup; later calls only dim the window and
        // show the existing one.
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_map, null);
            popupWindow = new PopupWindow(popupView, JUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

            // Not focusable and with outside touches off, so a touch outside the popup does not
            // dismiss it; its own rows do.
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(R.style.MyPopupAnim);

            LinearLayout baiduLayout = popupView.findViewById(R.id.ll_popup_window_map_baidu);
            LinearLayout amapLayout = popupView.findViewById(R.id.ll_popup_window_map_amap);

            // Every dismissal, whether from a row or from cancel, calls onDismiss to restore the
            // window alpha.
            popupWindow.setOnDismissListener(this);
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);

            // Each app row dismisses the popup before launching, so the window is undimmed when
            // the map app opens.
            baiduLayout.setOnClickListener(v -> {
                popupWindow.dismiss();
                openBaiduMap();
            });
            popupView.findViewById(R.id.ll_popup_window_map_cancel).setOnClickListener(v -> popupWindow.dismiss());

            amapLayout.setOnClickListener(v -> {
                popupWindow.dismiss();
                openAmapNavigation();
            });
        } else {
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Handles location fixes from the Baidu SDK and acts only on the first one.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override

        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // The work runs on the UI thread because it touches the map and fields shared with
                // click handlers.
                runOnUiThread(() -> {
                    // Tested inside the posted runnable, so if several fixes are queued only the
                    // first one is stored.
                    if (firstLocation) {
                        firstLocation = false;
                        // The parameter shadows the field, so the qualified name is needed to
                        // store the fix on the activity.
                        ShopAddrActivity.this.location = location;
                        if (coordinates != null) {
                            // The location layer is given the shop's point, not the user's, so the
                            // location marker and camera both land on the shop.
                            moveMapTo(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0]));
                            //添加marker
                            addMarker(new LatLng(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0])), shopName);
                        }
                        //停止检测当前位置
                        locationClient.stop();
                    }
                });
            }
        }
    }

    /**
     * 将地图移动到指定位置
     */
    public void moveMapTo(double latitude, double longitude) {
        // Uses the radius of the stored fix as accuracy, so location must already be set;
        // direction is fixed at 100 degrees.
        MyLocationData locationData = new MyLocationData.Builder().
                accuracy(location.getRadius()). // 此处设置开发者获取到的方向信息，顺时针0-360
                        direction(100)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        baiduMap.setMyLocationData(locationData);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        // Animates the camera to centre on the given point at the current zoom.
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * A value of 1.0f clears FLAG_DIM_BEHIND and any other value adds it; for example 0.5f from
     * the popup gives a half-transparent, dimmed window. Callers pass the exact literals, so the
     * float equality check holds.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(params);
    }
}
