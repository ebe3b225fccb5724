/*
 * Shows after-sales details for one warranty card, submits an after-sales request, and routes to
 * the service department's address in an installed map app or a web map. The card id is read from
 * the "id" extra in initViews and is used by both the fetch and the submit. showApplyService fills
 * the QR code list, address and phone, and stores the coordinates and address that the map methods
 * later read along with location. Tapping the address goes through presenter.requestPermissions.
 * onLocationUpdated, a WarrCardApplyServiceView callback, then picks Baidu, Amap, a chooser when
 * both are installed, or a web URI when neither is. A successful submit posts a refresh
 * WarrCardEvent that makes WarrCardActivity reload on resume.
 */
package com.bribeto.emall.module.warr;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.WarrCardApplyServiceEntity;
import com.bribeto.emall.entity.WarrCardEvent;
import com.bribeto.emall.entity.WarrCardQrCodeEntity;
import com.bribeto.emall.module.warr.adapter.WarrCardQrCodeAdapter;
import com.bribeto.emall.module.warr.presenter.WarrCardApplyServicePresenter;
import com.bribeto.emall.module.warr.presenter.WarrCardApplyServiceView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WarrCardApplyServiceActivity extends BaseActivity implements WarrCardApplyServiceView,
        PopupWindow.OnDismissListener {


    @BindView(R.id.warrCardApplyServiceAddress)
    TextView warrCardApplyServiceAddress;
    @BindView(R.id.warrCardApplyServiceMobile)
    TextView warrCardApplyServiceMobile;
    @BindView(R.id.warrCardApplyServiceRecy)
    RecyclerView warrCardApplyServiceRecy;
    @BindView(R.id.warrCardApplyServiceReason)
    EditTextView warrCardApplyServiceReason;
    private WarrCardApplyServicePresenter presenter;
    private WarrCardQrCodeAdapter qrCodeAdapter;
    private List<WarrCardQrCodeEntity> qrCodeList = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Start point for every route; each map path reads its latitude and longitude, and its street,
     * and the Baidu and web paths also read its city.
     */
    public BDLocation location;
    /**
     * 应用名称
     */
    private String appName;
    /**
     * Holds -1 when the "id" extra is absent.
     */
    private int warrCardId;
    /**
     * 经纬度 | 0是经度， 1是纬度
     */
    private String[] coordinates;
    /**
     * Department address, passed as the destination label in every map URI.
     */
    private String address;

    /**
     * 打开百度地图
     */
    private void openBaiduMap() {
        // Baidu receives the raw location coordinates and the department coordinates unchanged;
        // since index 0 is longitude and index 1 latitude, the end latitude comes from index 1.
        String startLat = String.valueOf(location.getLatitude());
        String startLng = String.valueOf(location.getLongitude());
        String startAddress = location.getStreet();
        String endLat = coordinates[1];
        String endLng = coordinates[0];
        String uri = OpenLocalMapUtil.getBaiduMapUri(startLat, startLng, startAddress, endLat, endLng, address, location.getCity(), appName);
        Intent intent = null;
        try {
            // Flags 0 parse the string as an intent URI.
            intent = Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    /**
     * 打开高德地图导航功能
     * 直接导航
     */
    private void openAmapNavigation() {
        // Only the Amap path converts both points with bd09ToGcj02 first; the Baidu and web paths
        // pass the raw values.
        double[] startPoint = OpenLocalMapUtil.bd09ToGcj02(location.getLatitude(), location.getLongitude());
        double[] endPoint = OpenLocalMapUtil.bd09ToGcj02(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0]));
        String uri = OpenLocalMapUtil.getGaodeMapUri(String.valueOf(startPoint[1]), String.valueOf(startPoint[0]), String.valueOf(endPoint[1]), String.valueOf(endPoint[0]), location.getStreet(), address);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage limits the view intent to the Amap app, so the URI is not offered to other
        // handlers.
        intent.setPackage(OpenLocalMapUtil.AMAP_PACKAGE);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.show("申请成功");
        // Refresh set to true makes WarrCardActivity's onAccountEvent set needRefresh, so its list
        // reloads when it resumes after this screen finishes.
        WarrCardEvent event = new WarrCardEvent();
        event.setRefresh(true);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onLocationUpdated() {
        // The two install checks select one of four routes: both installed gives the chooser, only
        // Baidu or only Amap opens that app directly, and neither opens the web map in any app
        // that can view the URI.
        boolean hasBaiduMap = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.BAIDU_MAP_PACKAGE);
        boolean hasAmap = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.AMAP_PACKAGE);
        if (hasBaiduMap && hasAmap) {
            // 两个地图都已安装，弹窗选择
            new Handler().post(() -> {
                showMapChooser();
            });
        } else if (hasBaiduMap) {
            // 打开百度地图
            openBaiduMap();
        } else if (hasAmap) {
            // 导航功能
            openAmapNavigation();
        } else {
            String startLat = String.valueOf(location.getLatitude());
            String startLng = String.valueOf(location.getLongitude());
            String startAddress = location.getStreet();
            String endLat = coordinates[1];
            String endLng = coordinates[0];
            String uri = OpenLocalMapUtil.getWebMapUri(startLat, startLng, startAddress, endLat, endLng, address, location.getCity(), appName);
            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)));
        }
    }

    @Override
    public void showApplyService(WarrCardApplyServiceEntity entity) {
        WarrCardApplyServiceEntity.DataBean data = entity.getData();
        if (data == null) {
            return;
        }
        WarrCardApplyServiceEntity.DataBean.DepartmentBean department = data.getDepartment();
        List<WarrCardApplyServiceEntity.DataBean.QrcodeListBean> qrcodeListBeans = data.getQrcode_list();
        // Each QR code is appended to qrCodeList; a null or empty list leaves the adapter as it
        // was.
        if (qrcodeListBeans != null && !qrcodeListBeans.isEmpty()) {
            for (WarrCardApplyServiceEntity.DataBean.QrcodeListBean qrcodeListBean : qrcodeListBeans) {
                WarrCardQrCodeEntity qrCodeEntity = new WarrCardQrCodeEntity();
                qrCodeEntity.setQrcode(qrcodeListBean.getQrcode());
                qrCodeList.add(qrCodeEntity);
            }
            qrCodeAdapter.setNewData(qrCodeList);
        }
        if (department != null) {
            address = department.getDept_address();
            String tel = department.getTel();
            // Splits the coordinate string on commas; for example "116.4,39.9" gives index 0
            // "116.4" as longitude and index 1 "39.9" as latitude, the order every map method
            // reads.
            coordinates = department.getCoordinate().split(",");
            warrCardApplyServiceAddress.setText(address);
            warrCardApplyServiceMobile.setText(tel);
        }
    }

    @Override
    protected int getLayoutId() {
        // Keeps the soft keyboard hidden when the screen opens, even though the reason field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_warr_card_apply_service;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("申请售后");
        setStatusBarFitsSystemWindows();
        // 应用名称
        PackageManager manager = this.getPackageManager();
        ApplicationInfo info = this.getApplicationInfo();
        // The app label loaded here is passed into the Baidu and web map URIs.
        appName = info.loadLabel(manager).toString();
        // Read before initData, which uses warrCardId for the first fetch.
        warrCardId = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void onDestroy() {
        // presenter is assigned in initData, so this teardown relies on initData having run.
        presenter.onDestroy();
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        // The reference is dropped even when the popup was not showing, so it is never reused
        // after destroy.
        popupWindow = null;
        super.onDestroy();
    }

    @OnClick({R.id.warr_card_apply_btu, R.id.warr_card_apply_service_address_con})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.warr_card_apply_btu:
                // The submit reuses the fetch's "shouhou" type and card id, adds the "save"
                // action, and sends the reason text with its spaces removed.
                String token = CommUtil.getInstance().getUid();
                String type = "shouhou";
                int id = warrCardId;
                String action = "save";
                String reason = CommUtil.getInstance().getTextWithoutSpaces(warrCardApplyServiceReason);
                String images = "";
                presenter.submitApply(token, type, id, action, reason, images);
                break;
            case R.id.warr_card_apply_service_address_con:
                // The address row does not open a map itself; the choice happens later in
                // onLocationUpdated.
                presenter.requestPermissions();
                break;
        }
    }

    @Override
    protected void initData() {
        warrCardApplyServiceRecy.setLayoutManager(new LinearLayoutManager(this));
        qrCodeAdapter = new WarrCardQrCodeAdapter();
        // The adapter is bound before the fetch so that showApplyService has something to fill.
        qrCodeAdapter.bindToRecyclerView(warrCardApplyServiceRecy);
        // 获取申请售后信息
        String token = CommUtil.getInstance().getUid();
        String type = "shouhou";
        int id = warrCardId;
        presenter = new WarrCardApplyServicePresenter(this, this);
        presenter.fetchApplyService(token, type, id);
    }

    /**
     * 弹窗选择地图
     */
    public void showMapChooser() {
        // 均有 百度地图和高德地图 弹窗选择
        if (popupWindow == null) {
            // The first call inflates, configures and wires the popup; later calls only dim the
            // window and show the same popup again, reusing its listeners.
            View view = LayoutInflater.from(this).inflate(R.layout.view_open_map, null);
            popupWindow = new PopupWindow(view, JUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not focusable and not closed by outside touches, so it closes through the dismiss
            // calls in its own buttons.
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(R.style.popup_window_anim);
            LinearLayout baiduMap = view.findViewById(R.id.ll_baidu_map);
            LinearLayout amapMap = view.findViewById(R.id.ll_amap_map);

            // Every dismissal goes through onDismiss, which restores full alpha, so the dim is
            // cleared whichever button was pressed.
            popupWindow.setOnDismissListener(this);
            // 设置背景颜色变暗
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
            baiduMap.setOnClickListener(v -> {
                popupWindow.dismiss();
                openBaiduMap();
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                popupWindow.dismiss();
            });
            amapMap.setOnClickListener(v -> {
                popupWindow.dismiss();
                openAmapNavigation();
            });
        } else {
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1 clears the dim flag and any other value adds it; for example 0.5 makes this window
        // half transparent while the popup is up, and onDismiss passes 1 to undo it.
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }
}
