/*
 * Lets the user pick a spot on a map and request an on-site service, with an optional recorded
 * fault description. After location permission is granted, one position fix centres the map. Each
 * finished pan then makes the map centre the point that will be submitted, and its
 * reverse-geocoded address fills the address text. An audio state machine in audioState records,
 * cancels, plays and re-records through AudioRecodingUtils, whose listener callbacks move the
 * state forward. Confirming the submit dialog hands the point and address to the presenter, either
 * as plain fields or as a signed multipart upload with the recording, and the presenter answers
 * through showUserMsg and showServiceResult.
 */
package com.bribeto.emall.module.door;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DoServiceEntity;
import com.bribeto.emall.entity.UserMsgEntity;
import com.bribeto.emall.module.door.presenter.DoorServicePresenter;
import com.bribeto.emall.module.door.presenter.DoorServiceView;
import com.bribeto.emall.utils.AudioRecodingUtils;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view and listens to map status changes, so the spot under the redFlag
 * pin follows the map centre.
 */
public class DoorServiceActivity extends BaseActivity implements DoorServiceView ,BaiduMap.OnMapStatusChangeListener{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_service;
    }

    @BindView(R.id.door_service_map)
    MapView bmapView;
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.red_flag)
    ImageView redFlag;
    @BindView(R.id.request_layout)
    LinearLayout requestLayout;
    @BindView(R.id.door_service_result_layout)
    View doorServiceResultLayout;
    @BindView(R.id.door_service_mcf_tip)
    TextView doorServiceMcfTip;
    @BindView(R.id.door_service_finish_and_rec)
    TextView doorServiceFinishAndRec;
    @BindView(R.id.door_service_cancel_and_play)
    TextView doorServiceCancelAndPlay;
    @BindView(R.id.door_service_addr)
    TextView doorServiceAddr;
    /**
     * Holds only the first fix delivered after permission; the two "back to position" buttons read
     * it and treat null as "no fix yet".
     */
    private BDLocation location;
    /**
     * The point that gets submitted: set from the first fix, then replaced by the map centre after
     * every finished map move; both submit paths refuse to send while it is null.
     */
    private LatLng currentLatLng;

    private DoorServicePresenter presenter;
    /**
     * Registered on each new LocationClient in startLocation; callbacks go to onReceiveLocation.
     */
    private BDAbstractLocationListener locationListener = new MyLocationListener();

    /**
     * Never set back to true, so only the very first fix recentres the map and stops the client;
     * later fixes only update the location marker.
     */
    private boolean firstFix = true;
    private AudioRecodingUtils audioRecorder;
    /**
     * Values 0, 1 and 2 are set by the recorder listener callbacks in setupAudioListeners, and 3
     * (and 2 on stop) by the cancel/play button; -1 means neither button branch does anything yet.
     */
    private int audioState = -1; //录音进程 -1:未开始 0:正在录音 1:录音完成 2:播放结束 3:正在播放

    @Override
    protected void initViews() {
        setToolbarTitle("上门服务");
        setStatusBarTransparentWidthTitleView(toolbar);

        // The recorder writes into the "mcf" cache file, and getRecordFilePath later decides
        // whether a submission carries audio.
        File file = CommUtil.getInstance().getCacheFile(this, "mcf");
        audioRecorder = new AudioRecodingUtils(file.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BdLocationUtil.getInstance();
        // A cancelled result for request code 66 restarts the location permission flow, so the
        // user is asked again on returning to this screen.
        if (requestCode == 66 && resultCode == RESULT_CANCELED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                requestLocationPermission();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is created in initData, so this assumes initData has run before the activity
        // is destroyed.
        presenter.onDestroy();
        if(locationClient != null) {
            locationClient.stop();
        }
        if(baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
            baiduMap.clear();
            baiduMap = null;
        }
        // The map view is destroyed only after the location client is stopped and the map layer
        // cleared, so no late fix reaches a destroyed map.
        bmapView.onDestroy();
        // Any recording still in progress is stopped before the player is released, so neither the
        // microphone nor a player is left running after the screen closes.
        audioRecorder.stopRecordAndGetDuration();
        audioRecorder.releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view must receive the activity's pause and resume calls to stop and restart its
        // own rendering.
        bmapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void initData() {
        toolbar.setNavigationIcon(null);
        bmapView.removeViewAt(1);
        bmapView.showScaleControl(true);
        baiduMap = bmapView.getMap();
        // Starts at zoom level 14 until the first fix arrives; moveMapTo later animates the centre
        // without changing this zoom.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(Float.parseFloat("14")).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.setMapStatus(mMapStatusUpdate);
        int[] location = new int[2];
        requestLayout.getLocationOnScreen(location);
        // View positions are only reliable once layout is done, so the scale control is placed
        // when the map reports it has loaded, 50 px above the top-left corner of requestLayout.
        baiduMap.setOnMapLoadedCallback(() ->bmapView.setScaleControlPosition(new Point(requestLayout.getLeft(), requestLayout.getTop() - 50)));
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // Success of this request (code 100) reaches permissionListener, which calls
        // startLocation; without it no fix and no marker ever appear.
        requestLocationPermission();
        // 监听 地图状态改变 事件
        baiduMap.setOnMapStatusChangeListener(this);

        //获取用户信息
        presenter = new DoorServicePresenter(this, this);
        // The user data comes back asynchronously through showUserMsg, which fills the avatar.
        presenter.loadUserMsg(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId());

    }

    /**
     * Some of the bound ids are written as raw resource numbers; the switch below must use the
     * same numbers for those clicks to be handled.
     */
    @OnClick({R.id.iv_back,
            2131362941,
            R.id.user_icon,
            R.id.door_service_finish_and_rec, R.id.door_service_cancel_and_play,
            2131362386,
            R.id.request_layout, R.id.door_service_mcf_tip,
            2131362412})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case 2131362386: // 发送服务
                showSubmitDialog();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // With a fix, this jumps straight to it at zoom 20; without one, the permission and
            // location flow is started again.
            case 2131362941: //回到原位
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(20).build());
                    baiduMap.setMapStatus(mapStatusUpdate);
                } else {
                    requestLocationPermission();
                }
                break;
            case R.id.user_icon:
                Intent intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.door_service_cancel_and_play:
                // While recording, cancel discards the recording and puts the panel back to its
                // idle texts and hidden state.
                if(audioState == 0){
                    audioRecorder.cancelRecord();

                    doorServiceMcfTip.setText("点击描述故障");
                    doorServiceCancelAndPlay.setText("取消");
                    doorServiceFinishAndRec.setText("完成");
                    doorServiceResultLayout.setVisibility(View.GONE);
                }else if(audioState == 1){
                    audioRecorder.startPlay(this);
                    audioState = 3;
                }else if(audioState == 2){
                    audioRecorder.releasePlayer();
                    audioRecorder.startPlay(this);
                    audioState = 3;
                }else if(audioState == 3){
                    audioRecorder.releasePlayer();
                    audioState = 2;
                    doorServiceMcfTip.setText("播放停止");
                    doorServiceCancelAndPlay.setText("播放");
                }
                break;
            case R.id.door_service_finish_and_rec:
                // Finishing a recording only asks the recorder to stop; audioState becomes 1 when
                // onRecordFinished fires, not here.
                if(audioState == 0){
                    // 完成录音
                    audioRecorder.stopRecord();
                }else if(audioState == 1){
                    //重新录音
                    audioRecorder.startRecord();
                    // Re-recording after a finished, stopped or playing clip reattaches the
                    // listeners, so the state updates start again from the new recording.
                    setupAudioListeners();
                }else if(audioState == 2 || audioState == 3){
                    //重新录音
                    audioRecorder.startRecord();
                    setupAudioListeners();
                }
                break;

            case R.id.request_layout:
            case R.id.door_service_mcf_tip:
                // On success (code 200) permissionListener shows the recording panel and starts
                // the first recording.
                requestAudioPermission();
                break;
            // Unlike the other back button, this animates to the first fix and keeps the current
            // zoom, and does nothing when there is no fix.
            case 2131362412://回到我的位置
                if (location != null) {
                    moveMapTo(location.getLatitude(), location.getLongitude());
                }
                break;
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Called once a pan or zoom settles, so an address lookup runs once per move rather than on
     * every intermediate frame.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        KLog.d("public void onMapStatusChangeFinish");

        currentLatLng = mapStatus.target;
        // Pulses the pin from 0.9 to 1.1 scale over 1000 ms to show that the picked spot changed.
        startScaleAnimation(redFlag, 0.9f, 1.1f, 10, 1000);
        reverseGeocode(currentLatLng);
    }


    // ------------------------Logical Functions------------------------
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestLocationPermission() {
        // Permissions are requested only when GPS is on; otherwise the GPS dialog is shown, and
        // its click handler does nothing, so the user must tap again after enabling GPS.
        if (BdLocationUtil.getInstance().isGpsEnabled(this)) {
            Request request = AndPermission.with(this);
            // Code 100 marks the location request; rationaleListener and permissionListener use it
            // to choose their text and action.
            request.requestCode(100);
            request.permission(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            );
            request.rationale(rationaleListener);
            request.callback(permissionListener);
            request.start();
        } else {
            BdLocationUtil.getInstance().showGpsDialog(this, (dialog, which) -> {

            });
        }
    }

    /**
     * Requests microphone and storage under code 200; the same two listeners handle the result.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestAudioPermission() {
        Request request = AndPermission.with(this);
        request.requestCode(200);
        request.permission(Permission.MICROPHONE, Permission.STORAGE);
        request.rationale(rationaleListener);
        request.callback(permissionListener);
        request.start();
    }


    /**
     * Asks for confirmation before sending, because sending creates a service order.
     */
    private void showSubmitDialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
        dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        TextView tv_title = (TextView) dialogView.findViewById(R.id.common_dialog_title);
        TextView tv_desc = (TextView) dialogView.findViewById(R.id.common_dialog_desc);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.common_dialog_cancel);
        TextView tv_confirm = (TextView) dialogView.findViewById(R.id.common_dialog_confirm);
        tv_title.setText("系统提示");
        tv_desc.setText("发送后将产生一笔服务订单，是否发起\"一键服务\"");
        tv_cancel.setText("暂不发送");
        tv_confirm.setText("发送服务");

        tv_cancel.setOnClickListener(v -> dialog.dismiss());

        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // An empty record path means no recording exists, so the plain submission is used;
            // otherwise the audio upload path is taken.
            if (TextUtils.isEmpty(audioRecorder.getRecordFilePath())) {
                String uid = CommUtil.getInstance().getUid();
                int eid = CommUtil.getInstance().getEid();
                int shopId = CommUtil.getInstance().getDefaultShopId();
                String text = doorServiceAddr.getText().toString();

                // The plain path sends longitude before latitude, as strings, in the coordinate
                // system of the map target, with no conversion.
                if (currentLatLng != null) {
                    presenter.submitService(uid, eid, shopId,
                            String.valueOf(currentLatLng.longitude),
                            String.valueOf(currentLatLng.latitude), "", text);
                } else {
                    ToastUtils.show("经纬度不能为空");
                }
            } else {
                submitServiceWithAudio();
            }

        });

    }

    /**
     * Shown when a permission was denied before; "去授权" resumes the system request and "取消" cancels
     * it, and either way the dialog closes first.
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
        dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        TextView tv_title = (TextView) dialogView.findViewById(R.id.common_dialog_title);
        TextView tv_desc = (TextView) dialogView.findViewById(R.id.common_dialog_desc);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.common_dialog_cancel);
        TextView tv_confirm = (TextView) dialogView.findViewById(R.id.common_dialog_confirm);
        tv_title.setText("系统提示");
        // Any code other than 100 is treated as the audio request.
        if (requestCode == 100) {
            tv_desc.setText("您已拒绝过获取手机信息/定位/读写存储权限，没有这些权限无法精确获取您的位置信息");
        } else {
            tv_desc.setText("您已拒绝过获取麦克风/存储权限，没有这些权限无法使用录音");
        }
        tv_cancel.setText("取消");
        tv_confirm.setText("去授权");

        tv_cancel.setOnClickListener(v -> {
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
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 100: {
                    startLocation();
                    break;
                }
                case 200: {
                    // A visible panel means recording was already set up, so repeated taps on the
                    // request area neither reattach the listeners nor start another recording.
                    if (doorServiceResultLayout.getVisibility() == View.VISIBLE) return;
                    doorServiceResultLayout.setVisibility(View.VISIBLE);
                    setupAudioListeners();
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            switch (requestCode) {
                case 100: {
                    // When a permission was denied with "don't ask again", the user is told to
                    // grant it in system settings, because asking again would not show a prompt.
                    if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                        ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                    } else {
                        ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                    }
                    break;
                }
                case 200: {
                    if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                        ToastUtils.show("获取麦克风/存储权限失败，请打开系统设置开启权限");
                    } else {
                        ToastUtils.show("获取麦克风/存储权限失败");
                    }
                }
            }
        }
    };

    //-位置监听----------
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null location is dropped, so neither the marker nor the first-fix handling runs.
            if (bdLocation == null) {
                return;
            }
            // Location callbacks may come off the main thread, so view and map updates are posted
            // to the UI thread.
            runOnUiThread(() -> {
                if (firstFix) {
                    firstFix = false;
                    location = bdLocation;
                    String addr = bdLocation.getAddrStr();
                    double latitude = bdLocation.getLatitude();
                    double longitude = bdLocation.getLongitude();
                    currentLatLng = new LatLng(latitude, longitude);
                    doorServiceAddr.setText(addr);
                    moveMapTo(latitude, longitude);
                    // The client is stopped after the first fix; with a scan span of 0 it was set
                    // up for a single request anyway.
                    locationClient.stop();
                }
                // Every delivered fix, first or not, refreshes the location marker with its
                // accuracy radius and direction.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
            });
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

    /**
     * Stopping the old client first keeps repeated permission grants from leaving several clients
     * running.
     */
    private void startLocation() {
        // 定位初始化
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());

        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back as bd09ll, matching the map; the audio path converts them to
        // GCJ-02 before sending.
        option.setCoorType("bd09ll");
        // A scan span of 0 requests one location rather than periodic updates.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        // Both registered listeners share the activity's firstFix flag, so only the first callback
        // to run recentres the map.
        locationClient.registerLocationListener(myLocationListener);
        // restart both applies the options and starts locating.
        locationClient.restart();
    }

    // 录音 -------------------------------------------------------------------------
    private void setupAudioListeners() {
        // The recorder callbacks keep audioState and the button texts in step: recording updates
        // set state 0 and a finished recording sets state 1.
        audioRecorder.setStatusListener(new AudioRecodingUtils.OnAudioStatusUpdateListener() {

            @Override
            public void onRecordUpdate(double db, long time) {
                doorServiceMcfTip.setText("请说,我在听...");
                doorServiceCancelAndPlay.setText("取消");
                doorServiceFinishAndRec.setText("完成");
                // Set on every level update rather than once, so state 0 holds for as long as
                // recording continues.
                audioState = 0;
            }

            @Override
            public void onRecordFinished(String audioPath) {
                doorServiceMcfTip.setText("录音完成");
                doorServiceCancelAndPlay.setText("播放");
                doorServiceFinishAndRec.setText("重录");
                audioState = 1;
            }
        });

        // The play callbacks only change texts while playing; stop sets state 2 so the next tap on
        // "播放" replays.
        audioRecorder.setPlayUpdateListener(new AudioRecodingUtils.AudioPlayUpdateListener() {
            @Override
            public void onPlayProgress() {
                doorServiceMcfTip.setText("播放中");
                doorServiceCancelAndPlay.setText("停止");
                doorServiceFinishAndRec.setText("重录");

            }

            @Override
            public void stop() {
                doorServiceMcfTip.setText("播放停止");
                doorServiceCancelAndPlay.setText("播放");
                doorServiceFinishAndRec.setText("重录");
                audioState = 2;
            }
        });

        audioRecorder.startRecord();
    }

    private void submitServiceWithAudio() {
        // The timestamp is in whole seconds, for example 12345678 ms becomes "12345"; the same
        // value goes into the signature and the "_" field, so they match.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature input is a fixed prefix followed by "uid=<uid>&_=<seconds>"; md5 turns it
        // into the "sign" field.
        String signForVoice = "YOUR_SIGN_SECRET" + "uid=" + CommUtil.getInstance().getUid() + "&_=" + time;

        //audio的相关处理
        Map<String, RequestBody> photos = new HashMap<>();
        File file = new File(audioRecorder.getRecordFilePath());
        //表单类型
        RequestBody requestFile = RequestBody.create(MediaType.get("multipart/form-data"), file);
        // The recording goes as the multipart part named "file", keeping its file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        photos.put("clientfrom", createTextBody("Android"));
        photos.put("apiversion", createTextBody(JUtils.getVersionName()));
        photos.put("_", createTextBody(time));
        photos.put("uid", createTextBody(CommUtil.getInstance().getUid()));
        photos.put("sign", createTextBody(md5(signForVoice)));
        // The extension is the text after the last dot, for example "a.amr" gives "amr"; a name
        // without a dot gives lastIndexOf -1, so the whole name is sent.
        photos.put("ext", createTextBody(file.getName().substring(file.getName().lastIndexOf(".") + 1)));
        photos.put("Verification", createTextBody("true"));

        String uid = CommUtil.getInstance().getUid();
        int eid = CommUtil.getInstance().getEid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        String text = doorServiceAddr.getText().toString();

        if (currentLatLng != null) {
            // Converts the picked point from BD-09 to GCJ-02 and passes the two result values in
            // array order.
            double[] doubles = OpenLocalMapUtil.bd09ToGcj02(currentLatLng.latitude, currentLatLng.longitude);
            presenter.uploadAndSubmit(photos, body, uid, eid, shopId,
                    String.valueOf(doubles[0]), String.valueOf(doubles[1]), text);
        } else {
            ToastUtils.show("经纬度不能为空");
        }

    }

    /**
     * Wraps a string as a text/plain part so it can travel in the multipart form map.
     */
    private RequestBody createTextBody(String descriptionString) {
        RequestBody body = RequestBody.create(MediaType.get("text/plain"), descriptionString);
        return body;
    }

    /**
     * Returns the MD5 digest as lowercase hex, 32 characters for the 16 digest bytes.
     */
    private String md5(String string) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md5.update(string.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            int temp = b;
            // Java bytes are signed, so negative values are moved into 0..255, for example -1
            // becomes 255 and prints as "ff".
            if (temp < 0) {
                temp += 256;
            }
            // Values under 16 get a leading zero so each byte takes two characters, for example 10
            // prints as "0a".
            if (temp < 16) {
                result.append("0");
            }
            result.append(Integer.toHexString(temp));
        }
        return result.toString().toLowerCase();
    }

    /**
     * 对view执行缩放动画
     */
    private void startScaleAnimation(View view, float fromX, float toX, float fromY, long duration) {
        if (null == view) {
            return;
        }
        // fromX and toX are used for both axes, so the view scales evenly.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                fromX,
                toX,
                fromX,
                toX
        );
        scaleAnimation.setDuration(duration);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        view.startAnimation(animationSet);
    }


    /**
     * 根据经纬度反向地理编码获取地址信息
     */
    private void reverseGeocode(LatLng latLng) {
        GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                mSearch.destroy();
                // The address text shown here is what both submit paths send as the address.
                doorServiceAddr.setText(result.getAddress());
            }
        });
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }


    /**
     * Loads the avatar into the round icon, resized to 100x100 and center-cropped, with the
     * default icon as placeholder and error image; an empty avatar URL keeps the icon from the
     * layout.
     */
    @Override
    public void showUserMsg(UserMsgEntity entity) {
        UserMsgEntity.DataBean data = entity.getData();
        if (data != null) {
            String avatar = data.getAvatar();
            data.getUsername();
            if (!TextUtils.isEmpty(avatar)) {
                RequestCreator creator = Picasso.with(this).load(avatar);
                creator.placeholder(R.drawable.icon_avatar);
                creator.error(R.drawable.icon_avatar);
                creator.resize(100, 100);
                creator.centerCrop();
                creator.into(userIcon);
            }
        }
    }

    /**
     * The response data is expected to be the order number string, which the details screen
     * receives as "order_sn".
     */
    @Override
    public void showServiceResult(DoServiceEntity entity) {
        String orderSn = (String) entity.getData();
        Intent intent = new Intent(this, DoorServiceInfoActivity.class);
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
    }


    /**
     * Animates the map centre to the point and keeps the current zoom level.
     */
    public void moveMapTo(double latitude, double longitude) {
        LatLng latlng = new LatLng( latitude, longitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latlng);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

}
