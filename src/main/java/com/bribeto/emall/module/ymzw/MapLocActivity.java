/*
 * Shows one address on a Baidu map and offers navigation to it in an external map app or a
 * browser. initViews reads the address and coordinate pair from the launching intent into fields.
 * initData prepares the map and creates the presenter, which calls back through the MapLocView
 * methods with the device location. Every callback uses the intent's point as the destination, so
 * the fields must be filled before the presenter reports anything.
 */
package com.bribeto.emall.module.ymzw;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.ymzw.presenter.MapLocPresenter;
import com.bribeto.emall.module.ymzw.presenter.MapLocView;
import com.bribeto.emall.utils.OpenLocalMapUtil;

import java.net.URISyntaxException;

public class MapLocActivity extends BaseActivity implements MapLocView {
    @BindView(R.id.bmapView)
    MapView bmapView;
    private BaiduMap baiduMap;
    private MapLocPresenter presenter;
    /**
     * Destination point; both stay 0.0 when the intent carries no coordinate.
     */
    private double latitude;
    private double longitude;
    private String addr;
    /**
     * Label of this application, passed to the Baidu and web map URIs.
     */
    private String appName;

    @Override
    public void openInAutonavi(BDLocation bdLocation) {
        // Only this path converts the points, passing both through bd09ToGcj02; the Baidu map and
        // browser paths below use the raw values.
        double startCoord[] = OpenLocalMapUtil.bd09ToGcj02(bdLocation.getLatitude(), bdLocation.getLongitude());
        double endCoord[] = OpenLocalMapUtil.bd09ToGcj02(latitude, longitude);

        // Element 1 of each converted pair goes before element 0, the reverse of the order in
        // which bd09ToGcj02 received them.
        String url = OpenLocalMapUtil.getGaodeMapUri(String.valueOf(startCoord[1]), String.valueOf(startCoord[0])
                , String.valueOf(endCoord[1]), String.valueOf(endCoord[0]), bdLocation.getStreet(), addr);

        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        // Restricting the intent to one package lets only that app handle it; if the app is not
        // installed, startActivity throws ActivityNotFoundException.
        intent.setPackage(OpenLocalMapUtil.AMAP_PACKAGE);
        startActivity(intent);

    }

    @Override
    public void openInBaiduMap(BDLocation bdLocation) {

        String urlStr = OpenLocalMapUtil.getBaiduMapUri(String.valueOf(bdLocation.getLatitude()),
                String.valueOf(bdLocation.getLongitude()), bdLocation.getStreet(),
                String.valueOf(latitude), String.valueOf(longitude), addr, bdLocation.getCity(), appName);

        Intent intentBd = null;
        try {
            // With flags 0, parseUri reads the built string as an intent URI; a parse failure is
            // only logged.
            intentBd = Intent.parseUri(urlStr, 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intentBd);

    }

    @Override
    public void openInBrowser(BDLocation bdLocation) {
        String uri = OpenLocalMapUtil.getWebMapUri(String.valueOf(bdLocation.getLatitude()),
                String.valueOf(bdLocation.getLongitude()), bdLocation.getStreet(),
                String.valueOf(latitude), String.valueOf(longitude), addr, bdLocation.getCity(), appName);

        // No package is set, so whichever installed app handles the URI can open the web map.
        Intent intentNav = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intentNav);
    }

    @Override
    public void showLocation(BDLocation location) {

        // The location dot is placed at the intent's destination, not at the reported position;
        // only the accuracy radius comes from the fix.
        MyLocationData myLocationData = new MyLocationData
                .Builder()
                .accuracy(location.getRadius())
                .direction(100)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        baiduMap.setMyLocationData(myLocationData);

        // Animates the camera to the same point and keeps the zoom set in initData.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        baiduMap.animateMapStatus(update);

    }

    @Override
    protected void initViews() {
        setToolbarTitle("地图位置");
        setStatusBarFitsSystemWindows();
        PackageManager packageManager = getPackageManager();
        appName = getApplicationInfo().loadLabel(packageManager).toString();

        addr = getIntent().getStringExtra("addr");

        String coordinate = getIntent().getStringExtra("coordinate");

        // coordinate is given as "longitude,latitude"
        if (!TextUtils.isEmpty(coordinate)) {
            // For example "116.40,39.91" gives longitude 116.40 and latitude 39.91. Text without a
            // comma, or with a non-numeric part, throws.
            String[] split = coordinate.split(",");
            latitude = Double.parseDouble(split[1]);
            longitude = Double.parseDouble(split[0]);
        }
    }

    @Override
    protected void onDestroy() {
        // Disables the location layer and clears overlays before the map view is destroyed, then
        // stops location updates. The null checks allow destruction before initData has run.
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
            baiduMap.clear();
            baiduMap = null;
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        if (presenter != null) {
            presenter.stopLocation();
        }
        super.onDestroy();
    }

    @OnClick(R.id.see_map)
    public void onViewClicked() {
        presenter.openMap();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every gain of focus, so the presenter is asked for permissions again each time
        // the window regains focus.
        if (hasFocus) {
            presenter.requestPermissions();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_loc;
    }

    @Override
    protected void initData() {
        bmapView.removeViewAt(1);
        bmapView.showScaleControl(true);
        baiduMap = bmapView.getMap();
        // The map starts at zoom level 14 with the normal map type and a scale bar.
        MapStatus mapStatus = new MapStatus.Builder().zoom(Float.parseFloat("14")).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //是否允许定位图层
        baiduMap.setMyLocationEnabled(true);

        // Created after baiduMap is ready, because the callbacks it drives draw on the map.
        presenter = new MapLocPresenter(this, this);

    }

    @Override
    public void showAddressWindow() {
        //添加一个图层 提示地图用的
        LatLng ll = new LatLng(latitude, longitude);
        // The bubble is a plain TextView with the address on a tips background, shown at the
        // destination with a y offset of -10.
        TextView textView = new TextView(this);
        textView.setText(addr);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_333));
        textView.setBackgroundResource(R.mipmap.bg_tips);

        InfoWindow infoWindow = new InfoWindow(textView, ll, -10);
        baiduMap.showInfoWindow(infoWindow);
    }
}
