/*
 * Shows nearby service sites as markers on a Baidu map around the user's position, with a slide-up
 * panel for the tapped site. initData sets up the map listeners, creates the presenter and asks
 * for location permission. Once permission is granted, startLocation places the location marker on
 * each fix and asks the presenter for nearby sites. The presenter returns them through
 * showNearSites, which redraws the markers and frames them together with the user. The
 * selectedSite field is the state the panel actions share: a marker tap sets it, and hiding the
 * panel clears it.
 */
package com.bribeto.emall.module.lzMall;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bumptech.glide.Glide;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.NearServiceSiteEntity;
import com.bribeto.emall.module.lzMall.presenter.ServiceSitePresenter;
import com.bribeto.emall.module.lzMall.presenter.ServiceSiteView;
import com.bribeto.emall.module.shop.ShopMaterActivity;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：服务网点地图</p>
 */
public class ServiceSiteActivity extends BaseActivity implements ServiceSiteView {


    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btnNav)
    Button btnNav;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llSiteInfo)
    LinearLayout llSiteInfo;
    @BindView(R.id.ivShopImg)
    ImageView ivShopImg;
    /**
     * Set in initMap, which initData calls before any permission request, so every later location
     * or site callback finds the map ready.
     */
    private BaiduMap baiduMap;
    /**
     * Only the first fix moves the camera, to zoom 16 on the user. Later fixes update the marker
     * and reload sites without pulling the view away from where the user has panned.
     */
    private boolean firstLocate = true;
    /**
     * Stays null until the first fix; showSitesOnMap then adds it to the bounds so the user stays
     * in frame with the sites.
     */
    private LatLng currentLatLng;
    /**
     * Replaced by the list passed to showSitesOnMap; the marker click handler looks up sites here
     * by the id stored on each marker.
     */
    private ArrayList<NearServiceSiteEntity.DataBean> siteList = new ArrayList<>();
    private ServiceSitePresenter sitePresenter;
    /**
     * Non-null only while the panel is meant to be shown; the navigation and enter-shop actions do
     * nothing while it is null.
     */
    private NearServiceSiteEntity.DataBean selectedSite;
    /**
     * Shown when the user has refused location before. Confirm resumes the pending request and
     * cancel ends it.
     */
    private RationaleListener rationaleListener = (requestCode, rationale) ->
            ConfirmDialogUtil.getInstance().show(this, "系统提示",
                    "您已拒绝过获取定位，没有这些权限无法精确获取您的位置信息", "取消", "去授权",
                    new ConfirmDialogUtil.OnClickListener() {
                        public void onConfirm() {
                            rationale.resume();
                        }

                        public void onCancel() {
                            rationale.cancel();
                        }
                    }, "locationDialog");
    // 回调对象。
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            if (requestCode == 100) {
                startLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            // 权限申请失败回调。
            if (requestCode == 100) {
                // 是否有不再提示并拒绝的权限。
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_site;
    }

    /**
     * A tap on empty map closes the panel. A tap on a marker finds its site by the id that
     * showSitesOnMap put in the marker's extra bundle and opens the panel.
     */
    private void initMap() {
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                hideSiteInfo();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        baiduMap.setOnMarkerClickListener(marker -> {
            int id = marker.getExtraInfo().getInt("id");
            // The loop has no break, so if two sites share an id, the later one in the list is
            // selected.
            for (NearServiceSiteEntity.DataBean siteEntity : siteList) {
                if (id == siteEntity.getId()) {
                    selectedSite = siteEntity;
                }
            }
            if (selectedSite != null) {
                showSiteInfo(selectedSite);
            }
            return false;
        });
    }

    private void hideSiteInfo() {
        // Slides the panel down by the height of the site-info block. Its translation is 0 only
        // when shown, which onBackPressed relies on.
        llBottom.animate().translationY(llSiteInfo.getHeight())
                .setDuration(400)
                .setInterpolator(new DecelerateInterpolator()).start();
        selectedSite = null;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("服务网点");
    }

    @Override
    public void onBackPressed() {
        // A translation of 0 means showSiteInfo has opened the panel. The first back press closes
        // the panel, and a second one leaves the screen.
        if (llBottom.getTranslationY() == 0) {
            hideSiteInfo();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        sitePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /**
     * The binding class wires these five views to this method, each through a debouncing listener.
     */
    @OnClick({R.id.tvPhone, R.id.btnNav, R.id.iv_close, R.id.tvEnterShop, R.id.btnPermission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPhone:
                // 拨打电话
                String phone = tvPhone.getText().toString();
                // The phone text stays empty until a site with a number is shown, so a tap before
                // that dials nothing.
                if (StringUtil.isEmpty(phone)) {
                    return;
                }
                CommUtil.getInstance().dialPhone(this, phone);
                break;
            case R.id.btnNav:
                if (selectedSite == null) {
                    return;
                }
                // The coordinate string is read in showSitesOnMap as longitude then latitude. For
                // example, with "116.40,39.90", openMap receives "39.90" first and then "116.40".
                String coordinate = selectedSite.getCoordinate();
                // 导航
                String[] split = coordinate.split(",");
                OpenLocalMapUtil.openMap(this,split[1],split[0],selectedSite.getName(),selectedSite.getAddress());
                break;
            case R.id.btnPermission:
                // Lets the user retry after a denial, or after turning on location services.
                requestLocationPermission();
                break;
            case R.id.iv_close:
                hideSiteInfo();
                break;
            case R.id.tvEnterShop:
                if (selectedSite == null) {
                    return;
                }
                // The site id is passed as the shop id.
                startActivity(new Intent(this, ShopMaterActivity.class).putExtra("shop_id", selectedSite.getId()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        initMap();
        // Created after initMap and before the permission request, so startLocation and
        // showNearSites can use both the map and the presenter.
        sitePresenter = new ServiceSitePresenter(this, this);
        requestLocationPermission();
    }

    public void requestLocationPermission() {
        // If location services are off, only the GPS dialog appears and no permission is
        // requested. Its click handler is empty, so location starts only once the user taps the
        // permission button again.
        if (BdLocationUtil.getInstance().isGpsEnabled(ServiceSiteActivity.this)) {
            // 开了定位服务
            AndPermission.with(ServiceSiteActivity.this)
                    .requestCode(100)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION
                            , Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .rationale(rationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            BdLocationUtil.getInstance().showGpsDialog(ServiceSiteActivity.this,(dialog, which) -> {

            });
        }
    }


    public void startLocation() {
        // A null location is ignored; the other results update the marker and reload nearby sites.
        BdLocationUtil.getInstance().startLocation(location -> {
            if (location == null) {
                return;
            }
            LogUtil.logInfo("服务网点定位成功", location.toString());
            // 设置定位数据
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locationData);
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            String city = location.getCity();
            sitePresenter.loadNearSites(location.getLatitude(), location.getLongitude());
            if (firstLocate) {
                firstLocate = false;
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16f));
            }
        });
    }

    private void showSitesOnMap(ArrayList<NearServiceSiteEntity.DataBean> sites) {
        siteList.clear();
        siteList = sites;
        // When the location is known, the bounds start from it, so the frame covers the user as
        // well as every marked site.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (currentLatLng != null) {
            builder.include(currentLatLng);
        }
        // 添加网点标记
        for (NearServiceSiteEntity.DataBean site : sites) {
            // Sites with no coordinate get no marker and do not affect the bounds, but they stay
            // in siteList.
            if (!StringUtil.isEmpty(site.getCoordinate())) {
                String coordinate = site.getCoordinate();
                String[] split = coordinate.split(",");
                // The first part of the string goes in as longitude. The returned array is read as
                // [longitude, latitude], as the next line shows.
                double[] latlon = OpenLocalMapUtil.toBaiduCoordinate(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                LatLng point = new LatLng(latlon[1], latlon[0]);
                Bundle bundle = new Bundle();
                bundle.putInt("id", site.getId());
                OverlayOptions option = new MarkerOptions().position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker_green)).extraInfo(bundle);
                baiduMap.addOverlay(option);
                builder = builder.include(point);
            }
        }
        // 放大地图显示所有的点
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mapView.getWidth() - 60, mapView.getHeight() - 60);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public void showNearSites(NearServiceSiteEntity data) {
        if (data.getData() != null) {
            // Clears the old markers before redrawing. If the response has no data, the current
            // markers stay as they are.
            baiduMap.clear();
            showSitesOnMap((ArrayList<NearServiceSiteEntity.DataBean>) data.getData());
        }
    }

    private void showSiteInfo(NearServiceSiteEntity.DataBean shop) {
        // The only caller passes selectedSite, so the logo and the text fields describe the same
        // site.
        Glide.with(ServiceSiteActivity.this).load(selectedSite.getLogo()).into(ivShopImg);
        llBottom.animate().translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        tvName.setText(StringUtil.nullToEmpty(shop.getName()));
        tvDistance.setText("距你" + StringUtil.nullToEmpty(shop.getJuli_str()));
        tvPhone.setText(StringUtil.nullToEmpty(shop.getTel()));
        // setFlags replaces all paint flags, which is why anti-aliasing is switched back on right
        // after.
        tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvPhone.getPaint().setAntiAlias(true);//抗锯齿
        tvAddress.setText(StringUtil.nullToEmpty(shop.getAddress()));
    }
}
