/*
 * Wraps the Baidu location SDK as a process-wide singleton. startLocation builds a fresh
 * LocationClient for each call and asks for one high-accuracy fix. A network or GPS fix is
 * recorded in CommUtil as a converted coordinate string plus the city. Every result, good or bad,
 * is then handed to the caller's listener and the client is stopped. isGpsEnabled and
 * showGpsDialog let a caller check the GPS provider first and, if it is off, send the user to the
 * system location settings.
 */
package com.bribeto.emall.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bribeto.emall.MyApplication;

public class BdLocationUtil {
    /**
     * Called with the first result that arrives, including failed fixes, so implementations should
     * check getLocType before trusting the coordinates.
     */
    public interface MyLocationListener {
        void onLocationReceived(BDLocation location);
    }


    // 单例模式，保证全局唯一的实例
    private static class LocationHolder {
        /**
         * Created when LocationHolder is first loaded, which happens on the first getInstance
         * call; class initialization runs this only once.
         */
        private static final BdLocationUtil INSTANCE = new BdLocationUtil();
    }

    // 获取单例实例
    public static BdLocationUtil getInstance() {
        return LocationHolder.INSTANCE;
    }


    // 私有化构造函数防止外部实例化
    private BdLocationUtil() {
    }

    public void startLocation(final MyLocationListener listener) {

        // A new client for each call, built on the application instance rather than on a caller's
        // context.
        final LocationClient mLocationClient = new LocationClient(MyApplication.instance);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式：高精度
        option.setOpenGps(true);
        // bd09ll is Baidu's own coordinate system; the callback converts it to GCJ-02 before
        // storing it.
        option.setCoorType("bd09ll");
        // Asks for periodic results every 10000 ms, but the client is stopped after the first
        // callback.
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);
        option.setIgnoreKillProcess(false);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setEnableSimulateGps(false);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, 1);
        option.setIsNeedAddress(true);
        //需要地址信息
        option.setNeedNewVersionRgc(true);
        //需要最新版本的地址信息
        mLocationClient.setLocOption(option);


        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                LogUtil.logError("百度定位", "定位信息" + bdLocation.toString());

                // GPS 或网络定位成功
                if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation || bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                    LogUtil.logError("百度定位", "定位成功" + bdLocation.toString());

                    // Element 1 and then element 0 of the converted pair are joined with a comma,
                    // so a pair {a, b} is stored as "b,a".
                    double[] gcj02 = OpenLocalMapUtil.bd09ToGcj02(bdLocation.getLatitude(),bdLocation.getLongitude());
                    CommUtil.getInstance().setMyLocation(String.valueOf(gcj02[1]).concat(",").concat(String.valueOf(gcj02[0])));
                    CommUtil.getInstance().setMyLocationCity(bdLocation.getCity());
                }

                // Runs for every result, successful or not, and before the client is stopped.
                listener.onLocationReceived(bdLocation);

                // Stopping inside the callback makes each startLocation call a single-shot request
                // despite the scan span.
                mLocationClient.stop();  // 停止定位
            }
        });

        mLocationClient.start();

        // Issued right after start so a fix is requested at once.
        mLocationClient.requestLocation();

    }

    /**
     * 检查是否开启 GPS 定位
     *
     * @param context 上下文
     * @return 是否开启
     */
    public boolean isGpsEnabled(Context context) {
        // Below API 23 the provider is not queried and GPS is reported as on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 显示弹窗提示用户开启 GPS 定位
     *
     * @param activity 当前活动
     * @param listener 弹窗点击事件监听器
     */
    public void showGpsDialog(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("开启 GPS")
                .setMessage("我们需要获取您的GPS位置信息，请在设置中开启GPS定位或高精确度定位！")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    // Only the cancel button forwards to the listener, and it dismisses the dialog
                    // first.
                    listener.onClick(dialog, which);
                })
                .setPositiveButton("去开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 66 identifies this settings screen in the activity's
                    // onActivityResult. This button never calls the listener, so the return from
                    // settings must be handled there.
                    activity.startActivityForResult(intent, 66);
                })
                .setCancelable(false)
                .show();
    }


}
