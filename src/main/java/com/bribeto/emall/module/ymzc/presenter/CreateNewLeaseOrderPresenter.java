/*
 * Drives the lease-order creation screen. Each ApiModel request (order details, order submission,
 * agreement URLs, saving two emergency contacts) shows the shared loading indicator while it runs
 * and hands the parsed reply to CreateNewLeaseOrderView. A separate one-shot location flow runs in
 * this order: requestLocationPermission checks or requests five permissions, startLocation starts
 * a Baidu LocationClient, and MyLocationListener stores the first fix in location.
 * dispatchLocation then either opens a map app or shows the position on the view. When both map
 * apps are installed, a bottom popup offers the choice and dims the activity window until
 * onDismiss restores it.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.Manifest;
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
import android.view.Window;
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
import com.google.gson.Gson;
import com.jude.utils.JUtils;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AddContactEntity;
import com.bribeto.emall.entity.ArgumentEntity;
import com.bribeto.emall.entity.CreateNewLeaseOrderEntity;
import com.bribeto.emall.entity.CreateOrderMsgEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.ArrayList;
import java.util.List;

public class CreateNewLeaseOrderPresenter extends BasePresenter implements PopupWindow.OnDismissListener {
    /**
     * Read from the base class's contextRef. It is cast to BaseActivity in several places, so it
     * has to be an activity or those casts throw ClassCastException.
     */
    private Context context;
    /**
     * Replaced on every startLocation call; the previous client is stopped first.
     */
    private LocationClient locationClient;
    //只处理一次定位结果
    private boolean locating = true;
    /**
     * Dismissed and cleared by dismissPopups when set.
     */
    private Dialog dialog;
    /**
     * Built on the first showMapPopup call and reused afterwards; dismissPopups nulls it, so the
     * next call rebuilds it.
     */
    private PopupWindow popupWindow;
    /**
     * The first fix of the current location session, read by dispatchLocation and by the popup's
     * click handlers.
     */
    private BDLocation location;

    /**
     * contextRef is read only after super has stored the context.
     */
    public CreateNewLeaseOrderPresenter(Context context, BaseView view) {
        super(context, view);
        this.context = contextRef.get();
    }

    /**
     * The loading indicator is shown on subscribe and removed on terminate, so it also disappears
     * on error. On success, HttpFunc's default onNext runs first and the entity then goes to
     * showLeaseOrder. addSubscription registers the request with the base presenter.
     */
    public void loadLeaseOrder(String qqs, int userKey, int uid, int oid, String token, String shop_ring) {
        addSubscription(ApiModel.getInstance().createNewLeaseOrder(qqs, userKey, uid, oid, token, shop_ring).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<CreateNewLeaseOrderEntity>() {
                    @Override
                    public void onNext(CreateNewLeaseOrderEntity data) {
                        super.onNext(data);
                        ((CreateNewLeaseOrderView) view).showLeaseOrder(data);

                    }
                }));
    }

    /**
     * Same request pattern as loadLeaseOrder, but it submits the order and passes the reply to
     * showOrderMessage.
     */
    public void createOrder(String qqs, int userKey, int uid, int oid, String token, String shop_ringss) {
        addSubscription(ApiModel.getInstance().createOrderMsg(qqs, userKey, uid, oid, token, shop_ringss).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<CreateOrderMsgEntity>() {
                    @Override
                    public void onNext(CreateOrderMsgEntity data) {
                        super.onNext(data);
                        ((CreateNewLeaseOrderView) view).showOrderMessage(data);
                    }
                }));
    }


    /*
     * 权限申请
     * */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestLocationPermission() {
        // Re-arms the listener so the next fix after this request is handled. Without this reset
        // the flag stays false after the first fix and later requests would be ignored.
        locating = true;
        // If all five permissions are already granted, locating starts at once with no dialog;
        // otherwise they are requested as one group.
        if (AndPermission.hasPermission(context,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startLocation();
        } else {
            Request request = AndPermission.with(context);
            // permissionListener compares against this code, so it must match the 100 checked
            // there.
            request.requestCode(100);
            request.permission(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The library calls rationaleListener when it decides an explanation should come
            // before asking again.
            request.rationale(rationaleListener);
            request.callback(permissionListener);//监听权限回调
            request.start();
        }
    }


    /**
     * 定位提醒
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        // Shows a custom two-button dialog. Cancel calls rationale.cancel, which abandons the
        // request; confirm calls rationale.resume, which asks for the permissions again. The
        // dialog is a local variable, so dismissPopups does not reach it.
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comm_layout, null);
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = dialog.getWindow();
        // Padding is in pixels: 50 on each side keeps the dialog from spanning the full window
        // width.
        dialogWindow.getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        TextView titleTv = contentView.findViewById(R.id.titleTv);
        TextView msgTv = contentView.findViewById(R.id.msgTv);
        TextView cancleBtn = contentView.findViewById(R.id.cancleBtn);
        TextView sureBtn = contentView.findViewById(R.id.sureBtn);
        titleTv.setText("友情提示");
        msgTv.setText("您已拒绝过获取手机信息/定位/读写存储权限，没有这些权限无法精确获取您的位置信息");
        cancleBtn.setText("取消");
        sureBtn.setText("去授权");
        cancleBtn.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.cancel();
        });
        sureBtn.setOnClickListener(v -> {
            dialog.dismiss();
            rationale.resume();
        });
    };

    /*
     * 权限回调
     * */
    private PermissionListener permissionListener = new PermissionListener() {
        // Only request code 100 starts locating, so results for other request codes are ignored
        // here.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            //权限申请成功回调
            if (requestCode == 100) {
                startLocation();
            }
        }

        // The toast differs only by whether a settings hint is added. No location request is made
        // after a denial.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            //权限申请失败回调。
            if (requestCode == 100) {
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                if (AndPermission.hasAlwaysDeniedPermission((BaseActivity) context, deniedPermissions)) {
                    ToastUtils.show("获取手机信息/定位/读写存储权限获取失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("获取手机信息/定位/读写存储权限获取失败");
                }
            }
        }
    };

    /**
     * Each call builds a fresh client and a fresh listener. With a scan span of 0, the session
     * yields a single fix, which MyLocationListener then stops.
     */
    private void startLocation() {
        // 定位初始化
        if (locationClient != null) {
            // Stops the old client so two clients are never both delivering fixes to listeners
            // that share the locating flag.
            locationClient.stop();
        }
        locationClient = new LocationClient(context.getApplicationContext());
        locationClient.registerLocationListener(new MyLocationListener());
        // 通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回百度经纬度坐标
        option.setScanSpan(0); // 间隔为0，只定位一次
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        option.setOpenGps(true); // 打开gps
        option.setLocationNotify(false); // 不按固定频率输出GPS结果
        option.setIsNeedLocationDescribe(true); // 需要位置语义化结果
        option.setIsNeedLocationPoiList(true); // 需要POI结果
        option.setIgnoreKillProcess(true); // stop时不杀死定位进程
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false); // 过滤GPS仿真结果
        // 设置定位参数
        locationClient.setLocOption(option);
        // 启动定位
        locationClient.start();

    }

    /**
     * Null fixes are dropped. Handling is posted to the UI thread, and the locating check and
     * reset happen inside that posted block, so only the first fix is handled even if several
     * arrive. If dispatch or stop throws, the error is only printed; locating is already false, so
     * that fix is not retried.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                ((BaseActivity) context).runOnUiThread(() -> {
                    // 只处理第一次定位结果
                    if (locating) {
                        try {
                            locating = false;
                            location = bdLocation;
                            dispatchLocation();
                            // Ends the session after the first fix is handled; the client is not
                            // reused until startLocation creates a new one.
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
     * Four cases: both map apps installed shows the chooser popup; only Baidu opens Baidu Map;
     * only Amap opens Amap; neither passes the raw fix to showLocation. For example, with only the
     * Amap package installed, the view's openAmap receives the stored location.
     */
    private void dispatchLocation() {
        boolean baidu = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.BAIDU_MAP_PACKAGE);
        boolean ali = OpenLocalMapUtil.isAppInstalled(OpenLocalMapUtil.AMAP_PACKAGE);

        if (baidu && ali) {
            // The Handler is created on the UI thread (this runs inside runOnUiThread), so the
            // popup is shown after the current UI work finishes.
            new Handler().post(() -> {
                showMapPopup();
            });
        } else if (baidu) {
            ((CreateNewLeaseOrderView) view).openBaiduMap(location);
        } else if (ali) {
            ((CreateNewLeaseOrderView) view).openAmap(location);
        } else {
            ((CreateNewLeaseOrderView) view).showLocation(location);
        }
    }

    /**
     * The first call inflates the popup, configures it and wires its three items. Later calls
     * reuse it and return early if it is already showing, so repeated fixes do not stack popups.
     * Because it is non-focusable and ignores outside touches, it closes only through its own
     * items or dismissPopups.
     */
    private void showMapPopup() {
        if (popupWindow == null) {
            View v = LayoutInflater.from(context).inflate(R.layout.pop_ship_layout, null);
            popupWindow = new PopupWindow(v, JUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(R.style.popup_bottom_Anim);
            LinearLayout baiduLayout = v.findViewById(R.id.baiduLayout);
            LinearLayout aliLayout = v.findViewById(R.id.aliLayout);
            popupWindow.setOnDismissListener(this);
            // The window is dimmed before the popup appears; onDismiss undoes this however the
            // popup closes.
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(((BaseActivity) context).getRootView(), Gravity.BOTTOM, 0, 0);
            baiduLayout.setOnClickListener(v1 -> {
                // Dismissing before opening the map triggers onDismiss, which restores the window
                // alpha.
                popupWindow.dismiss();
                ((CreateNewLeaseOrderView) view).openBaiduMap(location);
            });
            // Cancel only closes the popup; no map is opened and the view is not told.
            v.findViewById(R.id.cancleTv).setOnClickListener(v1 -> popupWindow.dismiss());
            aliLayout.setOnClickListener(v1 -> {
                popupWindow.dismiss();
                ((CreateNewLeaseOrderView) view).openAmap(location);
            });
        } else {
            if (popupWindow.isShowing()) return;
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(((BaseActivity) context).getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The references are nulled after dismissing, so the next showMapPopup builds a new popup. A
     * popup dismissed here also fires onDismiss, which restores the window alpha.
     */
    public void dismissPopups() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing()) popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1);
    }

    /**
     * Passes the text with this presenter's context to CommUtil's dialPhone.
     */
    public void copyText(String text) {
        CommUtil.getInstance().dialPhone(context, text);
    }

    /**
     * 窗口显示隐藏遮罩层
     */
    private void setWindowAlpha(float n) {
        // Alpha is set on a copy of the window attributes and takes effect only when setAttributes
        // runs at the end. An exact value of 1 clears FLAG_DIM_BEHIND; any other value, such as
        // 0.5f, adds it.
        BaseActivity activity = (BaseActivity) context;
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = n;
        if (n == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Fetches the agreement URL by type through getArgumentByType and passes
     * data.getData().getUrl() to showArgumentUrl.
     */
    public void loadLeaseArgumentUrl(String qqs, int userKey, int uid, int oid, String token) {
        addSubscription(ApiModel.getInstance().getArgumentByType(qqs, userKey, uid, oid, token).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<ArgumentEntity>() {
                    @Override
                    public void onNext(ArgumentEntity data) {
                        super.onNext(data);
                        ((CreateNewLeaseOrderView) view).showArgumentUrl(data.getData().getUrl());
                    }
                }));
    }

    /**
     * Overload that adds shop_ring and calls getFileArgument instead; its reply goes to the same
     * showArgumentUrl callback.
     */
    public void loadLeaseArgumentUrl(String qqs, int userKey, int uid, int oid, String token, String shop_ring) {
        addSubscription(ApiModel.getInstance().getFileArgument(qqs, userKey, uid, oid, token, shop_ring).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<ArgumentEntity>() {
                    @Override
                    public void onNext(ArgumentEntity data) {
                        super.onNext(data);
                        ((CreateNewLeaseOrderView) view).showArgumentUrl(data.getData().getUrl());
                    }
                }));
    }

    /**
     * Checks run in this order: name 1, name 2, phone 1, phone 2. The first empty value shows a
     * toast and returns before any request is made. Both contacts are sent as one JSON array in
     * that order with the action "add"; for example, two filled pairs give a two-element array of
     * name and phone objects.
     */
    public void addUrgentContacts(String qqs, int userKey, String urgentContactsName1, String urgentContactsPhone1, String urgentContactsName2, String urgentContactsPhone2) {
        if (StringUtil.isEmpty(urgentContactsName1)) {
            ToastUtils.show("请输入联系人姓名");
            return;
        }

        if (StringUtil.isEmpty(urgentContactsName2)) {
            ToastUtils.show("请输入联系人姓名");
            return;
        }


        if (StringUtil.isEmpty(urgentContactsPhone1)) {
            ToastUtils.show("请输入联系人手机号");
            return;
        }

        if (StringUtil.isEmpty(urgentContactsPhone2)) {
            ToastUtils.show("请输入联系人手机号");
            return;
        }


        List<AddContactEntity> contacts = new ArrayList<>();
        AddContactEntity contact1 = new AddContactEntity();
        contact1.setUrgent_name(urgentContactsName1);
        contact1.setUrgent_phone(urgentContactsPhone1);
        contacts.add(contact1);

        AddContactEntity contact2 = new AddContactEntity();
        contact2.setUrgent_name(urgentContactsName2);
        contact2.setUrgent_phone(urgentContactsPhone2);
        contacts.add(contact2);
        // Gson serializes the list as a JSON array of AddContactEntity objects, which is the
        // format saveJson receives.
        String paramJson = new Gson().toJson(contacts);

        addSubscription(ApiModel.getInstance().saveJson(qqs, userKey, "add", paramJson).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity data) {
                        // Shows the server's message text, then tells the view that the contacts
                        // were saved.
                        ToastUtils.show(data.getMsg());
                        ((CreateNewLeaseOrderView) view).onContactSaved();
                    }
                }));

    }


}
