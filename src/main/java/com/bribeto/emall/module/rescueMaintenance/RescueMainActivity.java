/*
 * Drives a one-tap doorstep service request on a Baidu map: it locates the user, asks the
 * presenter for nearby stores and service types, and lets the user pick a type, a store, an
 * address, a voice recording, up to three photos and a remark. A location fix or a picked address
 * feeds presenter.loadIndex, whose answer arrives in showIndex to draw store markers and rebuild
 * the type tags. The next button works in two stages: it first reveals the order panel, then calls
 * submitOrder, which encodes the recording, compresses photos and hands everything to the
 * presenter. showCreateOrder then opens payment or the order detail and resets the form.
 */
package com.bribeto.emall.module.rescueMaintenance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.entity.RescueCreateOrderEntity;
import com.bribeto.emall.entity.RescueIndexEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lease.adapter.PhotoAddAdapter;
import com.bribeto.emall.module.rescueMaintenance.adapter.ServiceTypeAdapter;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueMainPresenter;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueMainView;
import com.bribeto.emall.module.user.ImagePreviewActivity;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.utils.ActionSheetDialogUtil;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommCompressionUtils;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.GlideImageLoader;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.recording.AudioLayout;
import com.bribeto.emall.widget.recording.RecordingButton;
import com.bribeto.emall.widget.recording.ShadowDrawable;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RescueMainActivity extends BaseActivity implements RescueMainView {

    /**
     * Created in initData before any location request, because the permission and location
     * callbacks call presenter.loadIndex; it is set to null again in onDestroy.
     */
    private RescueMainPresenter presenter;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_tip_open_location)
    TextView tvTipOpenLocation;
    @BindView(R.id.fl_map_content)
    FrameLayout flMapContent;
    @BindView(R.id.iv_shop_avatar)
    ImageView ivShopAvatar;
    @BindView(R.id.tv_choose_store)
    TextView tvChooseStore;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.rv_tag_list)
    RecyclerView rvTagList;
    @BindView(R.id.bottom_sheet_line)
    View bottomSheetLine;
    @BindView(R.id.bottom_sheet_line_collapsed)
    ImageView bottomSheetLineCollapsed;
    @BindView(R.id.ll_bottom_sheet_line)
    LinearLayout llBottomSheetLine;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.ll_rec_content)
    LinearLayout llRecContent;
    @BindView(R.id.ll_order_content)
    LinearLayout llOrderContent;
    @BindView(R.id.recordingBtn)
    RecordingButton recordingBtn;
    @BindView(R.id.audioLayout)
    AudioLayout audioLayout;
    @BindView(R.id.ll_recording_btn)
    LinearLayout llRecordingBtn;
    @BindView(R.id.btn_rec_cancel)
    Button btnRecCancel;
    @BindView(R.id.btn_rec_pause)
    Button btnRecPause;
    @BindView(R.id.btn_rec_complete)
    Button btnRecComplete;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_rec_no)
    LinearLayout llRecNo;
    @BindView(R.id.btn_re_rec)
    Button btnReRec;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.etv_remark)
    EditTextView etvRemark;

    private BaiduMap baiduMap;
    /**
     * The single "you are here" marker; showLocationMarker removes the previous one before adding
     * a new one, so at most one exists.
     */
    private Overlay locationMarker;
    private BDLocation location;
    /**
     * Last device fix from startLocation; it stays null until a fix arrives, and the store-choice
     * and next-button checks treat null as "no location service".
     */
    private LatLng currentLatLng;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Adapter for the wrapping service-type tags, fed from serviceTypeItems in showIndex.
     */
    private ServiceTypeAdapter serviceTypeAdapter;
    /**
     * Empty means no finished recording; btn_reRec and btn_next pick their behaviour by testing
     * this for emptiness.
     */
    private String recordFilePath = "";//录音文件地址
    private ArrayList<CheckEntity> serviceTypeItems;
    /**
     * Filled only inside submitOrder and cleared again after an order is created.
     */
    private String uploadedRecordPath = "";//录音文件转码后的数据
    /**
     * Stores returned by the last loadIndex answer; showIndex uses it to check whether the
     * selected store is still offered.
     */
    private ArrayList<RescueIndexEntity.DataBean.DeptlistBean.DataBeanX> storeList = new ArrayList<>();
    /**
     * Null until the user taps an open store marker or returns from the store picker; showIndex
     * sets it back to null when a reload no longer lists it.
     */
    private RescueIndexEntity.DataBean.DeptlistBean.DataBeanX selectedStore;
    /**
     * Markers for the stores currently drawn, kept so the next showIndex can remove them before
     * drawing the new set.
     */
    private ArrayList<Overlay> storeMarkers = new ArrayList<>();
    /**
     * True only when the last showIndex answer held at least one store; it decides between the
     * out-of-area tip and opening the store picker.
     */
    private boolean hasStores = false;
    /**
     * The chosen service type's attr id, with -1 meaning none chosen; it is checked before
     * submitting and restored as the checked tag when types reload.
     */
    private int serviceTypeId = -1;

    private PhotoAddAdapter photoAdapter;
    /**
     * Caps the photo grid and the picker selection; with one photo already chosen the album picker
     * is limited to 3 - 1 = 2.
     */
    private int maxPhotoCount = 3;
    /**
     * Display list for the photo grid; add and remove steps keep it in step, index for index, with
     * imagePaths.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Absolute file paths of the chosen photos, handed to the preview screen so it can return the
     * remaining set.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Set by the action sheet just before requestPhotoPermission, so the permission callback knows
     * whether to open the album or the camera.
     */
    private boolean fromAlbum;

    /**
     * Location used for store search, the store picker and the submitted order; both a new fix and
     * a picked address overwrite it, so whichever came last wins.
     */
    private LatLng selectedLatLng; // 默认使用当前定位，地址选择后也会更新

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_rescue;
    }

    @Override
    protected void initViews() {
        // Configures the shared ImagePicker singleton once for this screen: multi-select, no
        // cropping, camera tile shown and at most maxPhotoCount photos.
        setStatusBarFitsSystemWindows();
        ImmersionBar.with(this).keyboardEnable(true).init();
        setToolbarTitle("一键上门");
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE); //是否裁剪,自由裁剪
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxPhotoCount);//最大照片数
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪样式
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 is the camera and 17 the album, both started from requestPhotoPermission;
        // either returns its picks through the same extra.
        if (requestCode == 16 || requestCode == 17) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
                addSelectedImages(data);
            }
        } else if (requestCode == 1001) {
            // Result code 32 from the address list carries "area", "address" and a "coordinate"
            // string; an address without a coordinate is rejected so the map and store search
            // never run without a position.
            if (resultCode == 32 && data != null) {
                final String coordinate = data.getStringExtra("coordinate");
                if (StringUtil.isEmpty(coordinate)) {
                    showTipDialog("当前地址没有获取到坐标，请重新编辑");
                    return;
                }
                tvAddress.setText(data.getStringExtra("area") + data.getStringExtra("address"));
                if (!StringUtil.isEmpty(coordinate)) {
                    // The string holds longitude then latitude, as the LatLng built from the
                    // converted pair shows: [1] becomes latitude, [0] longitude.
                    String[] tempCoordinate = coordinate.split(",");
                    double[] baidu = OpenLocalMapUtil.toBaiduCoordinate(Double.parseDouble(tempCoordinate[0]), Double.parseDouble(tempCoordinate[1]));
                    selectedLatLng = new LatLng(baidu[1], baidu[0]);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(selectedLatLng, 18);
                    baiduMap.animateMapStatus(mapStatusUpdate);
                    // The presenter is given the raw stored coordinate (latitude first), not the
                    // Baidu-converted one used for the map, then showIndex redraws stores around
                    // the new spot.
                    presenter.loadIndex(tempCoordinate[1], tempCoordinate[0], true);
                }
            }
        } else if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // Store picker result: the chosen store comes back serialized under "site" inside
                // a "bundle" extra and replaces the header card.
                Bundle bundle = data.getBundleExtra("bundle");
                RescueIndexEntity.DataBean.DeptlistBean.DataBeanX site = (RescueIndexEntity.DataBean.DeptlistBean.DataBeanX) bundle.getSerializable("site");
                selectedStore = site;
                showStoreInfo(selectedStore);
            }
        } else if (requestCode == 66) {
            // Whatever result this request returns, location permission and GPS are checked again
            // from the start.
            requestLocation(false);
        } else if (requestCode == 25) {
            // The preview screen returns the photos still kept; both lists are rebuilt from those
            // paths so the grid and imagePaths match what the preview left.
            if (resultCode == 32 && data != null) {
                ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("extras");
                selectedImages.clear();//清空已选中的照片
                if (paths != null) {
                    imagePaths.clear();//清空照片路径
                    for (String s : paths) {
                        ImageItem imageItem = new ImageItem();
                        Uri imageUri = Uri.fromFile(new File(s));
                        imageItem.uri = imageUri;
                        selectedImages.add(imageItem);
                        imagePaths.add(s);
                    }
                }
                photoAdapter.setData(selectedImages);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the presenter and clearing the map overlays releases references to the screen;
        // mapView.onDestroy is then called to free the map view itself.
        if (presenter != null) {
            presenter = null;
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
            baiduMap.clear();
            baiduMap = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_head_img, R.id.ll_header, R.id.tv_no_address, R.id.tv_tip_openLocation, R.id.tv_chooseStore, R.id.ll_bottom_sheet_line, R.id.btn_recCancel, R.id.btn_recPause, R.id.btn_recComplete, R.id.btn_next, R.id.btn_reRec, R.id.ll_tag_content})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head_img:
                startActivity(new Intent(this, RescueMineActivity.class));
                break;
            case R.id.ll_header:
                startActivityForResult(new Intent(this, MyAddressActivity.class).putExtra("type", "choose_address"), 1001);
                break;
            case R.id.tv_no_address:
            case R.id.tv_tip_openLocation:
                requestLocation(false);
                break;
            case R.id.ll_tag_content:
                // Tapping the tag area only warns when no type is chosen yet; choosing happens
                // through the adapter's item click.
                if (serviceTypeId == -1) {
                    showTipDialog("请选择服务类型");
                }
                break;
            case R.id.tv_chooseStore:
                // The store picker needs a known position and at least one store from the last
                // search; otherwise one of two tips is shown instead.
                if (currentLatLng == null) {
                    showStoreUnavailableTip();
                    return;
                }
                if (!hasStores) {
                    showOutOfServiceAreaTip();
                    return;
                }
                // The picker gets the current search point and the selected store's id, or an
                // empty id when none is selected, and answers through request 1000.
                startActivityForResult(
                        new Intent(this, RescueChooseStoreActivity.class)
                                .putExtra("lat", selectedLatLng.latitude)
                                .putExtra("lng", selectedLatLng.longitude)
                                .putExtra("id", selectedStore != null ? selectedStore.getDid() : ""), 1000);
                break;
            case R.id.ll_bottom_sheet_line:
                // Only toggles between the two settled states; a tap while the sheet is dragging
                // or settling does nothing.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.btn_recCancel:
                // Cancel drops any stored path before discarding the take, so a later submit sends
                // no recording.
                recordFilePath = "";
                recordingBtn.cancelRecording();
                break;
            case R.id.btn_recPause:
                recordingBtn.pauseRecording();
                break;
            case R.id.btn_recComplete:
                // The finished file's path is read after stopping and before reset, then the panel
                // switches to the order view with playback of that file.
                recordingBtn.stopRecording(false);//结束录音
                recordFilePath = recordingBtn.getRecordingFilePath();
                recordingBtn.reset();//重置当前控件状态
                LogUtil.logError(RescueMainActivity.class.getName(), "录音文件地址：" + recordFilePath);
                btnNext.setVisibility(View.VISIBLE);
                btnRecCancel.setVisibility(View.GONE);
                btnRecPause.setVisibility(View.GONE);
                btnRecComplete.setVisibility(View.GONE);
                llRecContent.setVisibility(View.GONE);
                llOrderContent.setVisibility(View.VISIBLE);
                llRecNo.setVisibility(View.GONE);
                audioLayout.setVisibility(View.VISIBLE);
                audioLayout.setFilePath(recordFilePath);
                btnReRec.setText("重新录音");
                btnNext.setText("一键上门");
                break;
            case R.id.btn_reRec:
                // With no recording yet, re-recording starts straight away; with one, the user
                // must confirm that the existing take will be discarded first.
                if (StringUtil.isEmpty(recordFilePath)) {
                    recordFilePath = "";
                    //重新录音显示的部分
                    llRecContent.setVisibility(View.VISIBLE);
                    llOrderContent.setVisibility(View.GONE);
                    llRecNo.setVisibility(View.VISIBLE);
                    audioLayout.stop();
                    audioLayout.setVisibility(View.GONE);
                    recordingBtn.startRecording();
                } else {
                    ConfirmDialogUtil.getInstance().show(this, "提示", "确认重新录音？（重新录音意味着放弃当前录音内容）", "取消", "确认", new ConfirmDialogUtil.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            recordFilePath = "";
                            //重新录音显示的部分
                            llRecContent.setVisibility(View.VISIBLE);
                            llOrderContent.setVisibility(View.GONE);
                            llRecNo.setVisibility(View.VISIBLE);
                            audioLayout.stop();
                            audioLayout.setVisibility(View.GONE);
                            recordingBtn.startRecording();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, "showReRecTipDialog");
                }
                break;
            case R.id.btn_next:
                // Checks run in order: a location fix, a service type, then a store, where a
                // missing store gives "choose a store" when stores exist and the unavailable tip
                // otherwise.
                if (currentLatLng == null) {
                    showStoreUnavailableTip();
                    return;
                }
                if (serviceTypeId == -1) {
                    showTipDialog("请选择服务类型");
                    return;
                }
                if (selectedStore == null) {
                    if (hasStores) {
                        showTipDialog("请选择门店");
                    } else {
                        showStoreUnavailableTip();
                    }
                    return;
                }
                // First press only swaps the recording panel for the order panel, showing playback
                // when a recording exists or the no-recording row when it does not; the second
                // press submits.
                if (llOrderContent.getVisibility() == View.GONE) {
                    //点击之后界面显示的改变：
                    llRecContent.setVisibility(View.GONE);
                    llOrderContent.setVisibility(View.VISIBLE);
                    llRecNo.setVisibility(StringUtil.isEmpty(recordFilePath) ? View.VISIBLE : View.GONE);
                    audioLayout.setVisibility(!StringUtil.isEmpty(recordFilePath) ? View.VISIBLE : View.GONE);
                    btnNext.setText("一键上门");
                } else if (llOrderContent.getVisibility() == View.VISIBLE) {
                    //发送订单：
                    if (selectedStore.getPre_money() > 0f) {
                        //预支服务费支付配置
                        ConfirmDialogUtil.getInstance().show(this, "服务确认", "发送服务需预支付￥" + selectedStore.getPre_money() + "上门服务费（完成服务可抵扣结算金额），是否支付并发起“一键上门服务”？", "暂不发起", "支付并发起", new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                //1-生成订单及预支费订单并跳转到支付界面
                                submitOrder(1);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }, "showSubmitDialog");
                    } else {
                        //2-生成订单
                        submitOrder(0);
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Order matters: the presenter must exist before requestLocation, and initMap must set
        // baiduMap before any marker is drawn.
        presenter = new RescueMainPresenter(this, this);
        initMap();
        requestLocation(false);
        // Sizes the map for the expanded sheet up front, since the sheet starts expanded and the
        // callback only fires on later state changes.
        updateMapHeight(BottomSheetBehavior.STATE_EXPANDED);
        ShadowDrawable.apply(llRecordingBtn, 2, Color.parseColor("#ffffff"), 0, Color.parseColor("#64DCDCDC"), JUtils.dpToPx(10), 0, 0);
        //底部服务面板
        bottomSheetBehavior = BottomSheetBehavior.from(flBottom);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Swaps the handle icon and resizes the map on each settled state; the onSlide callback
        // does nothing, so the map height only changes once the sheet settles.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetLineCollapsed.setVisibility(View.VISIBLE);
                    bottomSheetLine.setVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetLineCollapsed.setVisibility(View.GONE);
                    bottomSheetLine.setVisibility(View.VISIBLE);
                }
                updateMapHeight(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        //支持多行的标签
        serviceTypeAdapter = new ServiceTypeAdapter();
        serviceTypeAdapter.bindToRecyclerView(rvTagList);
        // A wrapping row layout lets tags flow onto several lines, and its own vertical scrolling
        // is turned off.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTagList.setLayoutManager(flexboxLayoutManager);
        // Single choice: only the tapped tag is checked, for example position 2 of 4 leaves
        // indexes 0, 1 and 3 unchecked, its attr id becomes serviceTypeId, and recording is
        // enabled.
        serviceTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < serviceTypeItems.size(); i++) {
                CheckEntity checkEntity = serviceTypeItems.get(i);
                checkEntity.setChecked(i == position);
            }
            serviceTypeId = serviceTypeItems.get(position).getAttrId();
            serviceTypeAdapter.notifyDataSetChanged();
            recordingBtn.setEnable(true);
        });

        photoAdapter = new PhotoAddAdapter(this, selectedImages, maxPhotoCount, R.drawable.photo_add);
        rvPhotoList.setAdapter(photoAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvPhotoList.setLayoutManager(gridLayoutManager);
        rvPhotoList.addItemDecoration(new GridSpacingItemDecoration(3, JUtils.dpToPx(10), false));
        // Position -1 is the add tile and opens the camera or album choice; any other position
        // opens a preview of all paths at that index, answered through request 25.
        photoAdapter.setOnItemClickListener((view, position) -> {
            if (position != -1) {
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("extras", imagePaths);
                intent.putExtra("position", position);
                startActivityForResult(intent, 25);
            } else {
                hideKeyboard();
                ActionSheetDialogUtil.getInstance().show(this, new String[]{"拍照", "从手机相册选择"}, which -> {
                    if (which == 0) {
                        fromAlbum = false;
                    } else {
                        fromAlbum = true;
                    }
                    requestPhotoPermission();
                });
            }
        });

        // Removes the same index from both lists so paths and images stay aligned.
        photoAdapter.setOnRemoveClickListener(position -> {
            imagePaths.remove(position);
            selectedImages.remove(position);
            photoAdapter.setData(selectedImages);
            photoAdapter.notifyDataSetChanged();
        });

        //绑定生命周期
        recordingBtn.bindLifecycle(this);
        //状态回调
        recordingBtn.setOnStateChangeListener(recState -> {
            // Maps the recording button's state to the side buttons: idle shows next, recording
            // shows pause and complete, and paused or complete shows cancel and complete.
            if (recState == RecordingButton.RecordingState.None.getCode()) {

                btnNext.setVisibility(View.VISIBLE);
                btnRecCancel.setVisibility(View.GONE);
                btnRecPause.setVisibility(View.GONE);
                btnRecComplete.setVisibility(View.GONE);

            } else if (recState == RecordingButton.RecordingState.InRecording.getCode()) {

                btnNext.setVisibility(View.GONE);
                btnRecCancel.setVisibility(View.GONE);
                btnRecPause.setVisibility(View.VISIBLE);
                btnRecComplete.setVisibility(View.VISIBLE);

            } else if (recState == RecordingButton.RecordingState.Pause.getCode() || recState == RecordingButton.RecordingState.RecordingComplete.getCode()) {

                btnRecCancel.setVisibility(View.VISIBLE);
                btnRecPause.setVisibility(View.GONE);
                btnRecComplete.setVisibility(View.VISIBLE);

            }
        });
        //绑定音频控件生命周期
        audioLayout.bindLifecycle(this);
    }

    /**
     * 申请定位权限
     */
    private void requestLocation(boolean isAfterGrant) {
        // With GPS off, stores and types are still loaded with empty coordinates while the GPS
        // dialog is shown, so the tags appear without a position.
        if (BdLocationUtil.getInstance().isGpsEnabled(this)) {
            Request request = AndPermission.with(this);
            request.requestCode(100);
            request.permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
            // After an earlier denial the user sees a dialog and can resume or cancel the same
            // permission request.
            request.rationale((requestCode, rationale) -> ConfirmDialogUtil.getInstance().show(RescueMainActivity.this, "系统提示", "您已拒绝过获取定位，没有这些权限无法精确获取您的位置信息", "取消", "去授权", new ConfirmDialogUtil.OnClickListener() {
                @Override
                public void onConfirm() {
                    rationale.resume();
                }

                @Override
                public void onCancel() {
                    rationale.cancel();
                }
            }, "locationDialog"));
            request.callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                    startLocation(isAfterGrant);
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    // On denial the address reads "unknown location" and the index is loaded with
                    // empty coordinates, so service types still show.
                    tvAddress.setText("未知位置");
                    presenter.loadIndex("", "", true);
                }
            });
            request.start();
        } else {
            presenter.loadIndex("", "", true);
            BdLocationUtil.getInstance().showGpsDialog(this, (dialog, which) -> tvAddress.setText("未知位置"));
        }
    }

    @SuppressLint("SetTextI18n")
    private void startLocation(boolean isRefresh) {
        // Hides the no-address and open-location hints and shows the address line before the fix
        // arrives.
        tvNoAddress.setVisibility(View.GONE);
        tvTipOpenLocation.setVisibility(View.GONE);
        tvAddress.setVisibility(View.VISIBLE);
        BdLocationUtil.getInstance().startLocation(bdLocation -> {
            // A null fix is ignored, leaving currentLatLng and the address unchanged.
            if (bdLocation == null) {
                return;
            }
            LogUtil.logError("救援上门定位成功", bdLocation.toString());
            currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // A new fix also replaces any address picked earlier as the search and order location.
            selectedLatLng = currentLatLng;
            this.location = bdLocation;
            if (!StringUtil.isEmpty(bdLocation.getAddrStr())) {
                // Country, province and city names are stripped from the combined address and
                // place description, leaving the local part; the marker is drawn only when an
                // address string exists.
                tvAddress.setText((location.getAddrStr() + location.getLocationDescribe())
                        .replace(location.getCountry(), "")
                        .replace(location.getProvince(), "")
                        .replace(location.getCity(), ""));
                showLocationMarker(currentLatLng);
            }
            // The fix is in Baidu's BD09 system and is converted to GCJ-02 before searching, with
            // element [1] passed before [0].
            double[] bdLatLng = OpenLocalMapUtil.bd09ToGcj02(currentLatLng.latitude, currentLatLng.longitude);
            presenter.loadIndex(String.valueOf(bdLatLng[1]), String.valueOf(bdLatLng[0]), true);
        });
    }

    /**
     * 初始化地图及门店标记的点击
     */
    private void initMap() {
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Store markers carry their store under "data" from showIndex; the location marker has
        // none and is ignored. Only a store with door status 1 becomes selected; others just toast
        // that it is resting. Returning true consumes the tap.
        baiduMap.setOnMarkerClickListener(marker -> {
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo == null) {
                // 定位图标没有门店数据
                return true;
            }
            RescueIndexEntity.DataBean.DeptlistBean.DataBeanX site = (RescueIndexEntity.DataBean.DeptlistBean.DataBeanX) extraInfo.getSerializable("data");
            if (site.getDoor_status() == 1) {
                selectedStore = site;
                showStoreInfo(selectedStore);
            } else ToastUtils.show("该门店休息中");
            return true;
        });
    }

    /**
     * 展示未找到门店信息的提示框
     */
    private void showStoreUnavailableTip() {
        showTipDialog("当前未获取门店信息或未开启定位服务！");
    }

    private void showTipDialog(String message) {
        // An empty cancel label with "got it" as confirm gives a one-button notice; both callbacks
        // do nothing.
        ConfirmDialogUtil.getInstance().show(this, "提示", message, "", "我知道了", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }, "showTipDialog");
    }

    /**
     * 申请相册读写和相机权限
     */
    private void requestPhotoPermission() {
        Request request = AndPermission.with(this);
        request.requestCode(100);
        request.permission(Permission.CAMERA, Permission.STORAGE);
        request.rationale((requestCode, rationale) -> ConfirmDialogUtil.getInstance().show(this, "提示", requestCode == 100 ? "您已拒绝过相机/图库、SD卡权限，没有相机、SD卡权限无法使用拍照、访问文件功能" : "您已拒绝过相机权限，没有相机权限无法使用扫码功能", "取消", "去授权", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                rationale.resume();
            }

            @Override
            public void onCancel() {
                rationale.cancel();
            }
        }, "showPermissionDialog"));
        request.callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                if (requestCode == 100) {
                    // The album picker's limit is lowered to the photos still allowed, for example
                    // 3 - 2 = 1 with two already chosen.
                    int size = maxPhotoCount - selectedImages.size();
                    if (fromAlbum) {
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setMultiMode(true);
                        imagePicker.setSelectLimit(size);//最大照片数
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        startActivityForResult(intent, 17);
                    } else {
                        // The camera path needs mounted external storage; otherwise only a toast
                        // is shown.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(context, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, 16);
                        } else {
                            ToastUtils.show("SD卡不存在");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }
        });
        request.start();
    }

    /**
     * 提示用户当前所在地区暂无上门服务门店
     */
    private void showOutOfServiceAreaTip() {
        showTipDialog("抱歉，当前所在地区暂未开通上门服务门店，敬请期待！");
    }

    /**
     * 显示定位图标
     */
    private void showLocationMarker(LatLng latLng) {
        if (locationMarker != null) {
            locationMarker.remove();
        }
        // Centred on the point with a half-and-half anchor, then the map zooms to level 18 on it.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .perspective(true)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.emall_icon_site));
        locationMarker = baiduMap.addOverlay(markerOptions);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 18);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public void showUnbindPrompt(String msg) {
        // Shows a fixed prompt asking the user to choose another service location.
        showTipDialog("当前服务地点不在门店服务范围内，请重新选择服务地点！");
    }

    @Override
    public void showOrderConflict(String message, String orderSn) {
        ConfirmDialogUtil.getInstance().show(this, "提示", message, "", "确定", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                // Confirming opens the detail of the conflicting order named by orderSn.
                startActivity(new Intent(RescueMainActivity.this, RescueOrderDetailActivity.class).putExtra("order_sn", orderSn));
            }

            @Override
            public void onCancel() {

            }
        }, "showTipDialog");
    }

    /**
     * Called with EXPANDED from initData and with every new state from the sheet callback; states
     * other than collapsed and expanded keep the current height.
     */
    private void updateMapHeight(int state) {
        ViewGroup.LayoutParams layoutParams = flMapContent.getLayoutParams();
        // The map area is the space left after the status bar, the JUtils.dpToPx(44) and JUtils.dpToPx(90)
        // terms and the sheet term. Halving, adding the sheet term and doubling gives that space
        // plus twice the sheet term, one less when the space is odd. For example, space 901 and
        // JUtils.dpToPx(150) = 450 give (450 + 450) * 2 = 1800.
        int collapsedHeight = ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight() - JUtils.dpToPx(44) - JUtils.dpToPx(90) - JUtils.dpToPx(150);
        int heightVal = (collapsedHeight / 2 + JUtils.dpToPx(150)) * 2;
        int expandedHeight = ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight() - JUtils.dpToPx(44) - JUtils.dpToPx(90) - JUtils.dpToPx(408);
        int expandedHeightVal = (expandedHeight / 2 + JUtils.dpToPx(408)) * 2;
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            layoutParams.height = heightVal;
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            layoutParams.height = expandedHeightVal;
        }
        flMapContent.setLayoutParams(layoutParams);
    }

    private void addSelectedImages(Intent data) {
        // Results from the picker come back under "extra_result_items"; when photos already exist
        // each new one is kept only if no existing URI path matches, so picking A and B with A
        // chosen adds only B.
        ArrayList<ImageItem> intentImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        String path;
        ImageItem imageItem;
        if (intentImages != null) {
            if (!selectedImages.isEmpty()) {
                boolean isSame;
                for (int i = 0; i < intentImages.size(); i++) {
                    imageItem = intentImages.get(i);
                    isSame = false;
                    for (ImageItem selectedImage : selectedImages) {
                        if (selectedImage.uri.getPath().equals(imageItem.uri.getPath())) {
                            isSame = true;
                            break;
                        }
                    }
                    if (!isSame) {
                        path = UriUtils.uri2File(imageItem.uri).getAbsolutePath();
                        imagePaths.add(path);
                        selectedImages.add(imageItem);
                    }
                }
            } else {
                // With nothing chosen yet, every result is taken as is and its file path recorded
                // in the same order.
                for (int i = 0; i < intentImages.size(); i++) {
                    imageItem = intentImages.get(i);
                    path = UriUtils.uri2File(imageItem.uri).getAbsolutePath();
                    imagePaths.add(path);
                }
                selectedImages.addAll(intentImages);
            }
            photoAdapter.setData(selectedImages);
        }

    }

    private void submitOrder(int isPere) {
        // Cleared first so a failed or absent recording never sends data from an earlier attempt.
        uploadedRecordPath = "";
        if (!StringUtil.isEmpty(recordFilePath)) {
            //将录音文件转成Base64
            try {
                // The recording is sent as Base64 text; if reading fails the order is abandoned
                // with a toast and nothing is submitted.
                uploadedRecordPath = CommUtil.getInstance().fileToBase64(recordFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("录音文件读取失败，请重试");
                return;
            }
        }

        // Uses selectedLatLng, so the order goes to the picked address or the latest fix,
        // converted from BD09 to GCJ-02.
        double[] bdCoordinate = OpenLocalMapUtil.bd09ToGcj02(selectedLatLng.latitude, selectedLatLng.longitude);
        if (selectedImages.size() >= 1) {
            ArrayList<String> imList = new ArrayList<>();
            for (int j = 0; j < selectedImages.size(); j++) {
                String path = UriUtils.uri2File(selectedImages.get(j).uri).getAbsolutePath();
                imList.add(path);
            }
            // Photos are compressed asynchronously into one photo_data string and submitted from
            // the success callback; on error only a toast is shown and no order is sent.
            CommCompressionUtils.compressImages(this, imList, new CommCompressionUtils.OnCompressListener() {
                @Override
                public void onSuccess(String photo_data) {
                    presenter.submitOrder(btnNext, isPere, serviceTypeId, bdCoordinate[1], bdCoordinate[0], tvAddress.getText().toString(), photo_data, uploadedRecordPath, selectedStore.getDid(), selectedStore.getArea_id(), etvRemark.getText().toString().trim());
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.show("图片处理失败，请重试");
                }
            });
        } else {
            // Without photos the order goes out at once with empty photo data.
            presenter.submitOrder(btnNext, isPere, serviceTypeId, bdCoordinate[1], bdCoordinate[0], tvAddress.getText().toString(), "", uploadedRecordPath, selectedStore.getDid(), selectedStore.getArea_id(), etvRemark.getText().toString().trim());
        }
    }

    private void showStoreInfo(RescueIndexEntity.DataBean.DeptlistBean.DataBeanX selectedStore) {
        // Glide shows the default store image while loading and if the logo fails; null name or
        // distance becomes empty text.
        Glide.with(this).load(selectedStore.getLogo()).placeholder(R.drawable.faculty_mins).error(R.drawable.faculty_mins).into(ivShopAvatar);
        tvChooseStore.setText(StringUtil.nullToEmpty(selectedStore.getName()));
        tvStoreDistance.setText(StringUtil.nullToEmpty(selectedStore.getDistance()));
    }

    @Override
    public void showIndex(RescueIndexEntity data) {
        if (data.getData() != null) {
            // Stores and their markers are replaced wholesale on each answer, so markers from an
            // earlier search location never remain.
            storeList.clear();
            if (data.getData().getDeptlist() != null && data.getData().getDeptlist().getData() != null) {
                storeList.addAll(data.getData().getDeptlist().getData());
            }
            for (Overlay marker : storeMarkers) {
                marker.remove();
            }
            storeMarkers.clear();
            // A selected store missing from the new list is dropped and the header returns to its
            // "choose store" and "no distance" placeholders.
            if (selectedStore != null) {
                boolean isSame = false;
                for (RescueIndexEntity.DataBean.DeptlistBean.DataBeanX datum : storeList) {
                    if (datum.getDid().equals(selectedStore.getDid())) {
                        isSame = true;
                    }
                }
                if (!isSame) {
                    selectedStore = null;
                    ivShopAvatar.setImageResource(R.drawable.faculty_mins);
                    tvChooseStore.setText("选择门店");
                    tvStoreDistance.setText("未获取距离");
                }
            }
            if (data.getData().getDeptlist() != null && data.getData().getDeptlist().getData() != null && data.getData().getDeptlist().getData().size() > 0) {
                hasStores = true;
                LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
                latLngBuilder.include(currentLatLng);
                RescueIndexEntity.DataBean.DeptlistBean.DataBeanX nearestStore = data.getData().getDeptlist().getData().get(0);
                for (int i = 0; i < data.getData().getDeptlist().getData().size(); i++) {
                    // Stores without a coordinate get no marker; each marker keeps its store in
                    // extraInfo for the tap handler in initMap.
                    if (StringUtil.isEmpty(data.getData().getDeptlist().getData().get(i).getCoordinate())) {
                        continue;
                    }
                    String[] coordinate = data.getData().getDeptlist().getData().get(i).getCoordinate().split(",");
                    Bundle bundle = new Bundle();
                    RescueIndexEntity.DataBean.DeptlistBean.DataBeanX store = data.getData().getDeptlist().getData().get(i);
                    bundle.putSerializable("data", store);
                    // 门店坐标转换为百度地图坐标
                    double[] baidu = OpenLocalMapUtil.toBaiduCoordinate(Double.parseDouble(coordinate[0]), Double.parseDouble(coordinate[1]));
                    MarkerOptions overlayOptions = new MarkerOptions()
                            .position(new LatLng(baidu[1], baidu[0]))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_store_opt))
                            .extraInfo(bundle);
                    Overlay marker = baiduMap.addOverlay(overlayOptions);
                    storeMarkers.add(marker);
                    latLngBuilder.include(new LatLng(Double.parseDouble(coordinate[1]), Double.parseDouble(coordinate[0])));
                    if (nearestStore.getDistance_num() > store.getDistance_num()) {
                        nearestStore = store;
                    }
                }
            } else hasStores = false;
            // Tags are rebuilt from the service list each time, with the tag whose id equals
            // serviceTypeId checked again so a reload keeps the user's choice.
            serviceTypeItems = new ArrayList<>();
            for (RescueIndexEntity.DataBean.RescueTypeBean rescueType : data.getData().getRescue_type()) {
                CheckEntity checkEntity = new CheckEntity();
                checkEntity.setTitle(rescueType.getService_name());
                checkEntity.setAttrId(rescueType.getService_id());
                checkEntity.setChecked(serviceTypeId == rescueType.getService_id());
                serviceTypeItems.add(checkEntity);
            }
            serviceTypeAdapter.setNewData(serviceTypeItems);
        }
    }

    @Override
    public void showCreateOrder(RescueCreateOrderEntity data) {
        if (data.getData() != null) {
            // A pre_pay of 1 goes to the cashier with the order number, title, amount, source 402
            // and the pre-payment action; any other value opens the new order's detail.
            if (data.getData().getPre_pay() == 1) {//预支付服务费订单
                startActivity(new Intent(this, CashierActivity.class)
                        .putExtra("order_sn", data.getData().getOrder_sn())
                        .putExtra("order_title", data.getData().getOrder_detail())
                        .putExtra("money", data.getData().getOrder_money())
                        .putExtra("isFrom", 402)
                        .putExtra("dopost", "preSmfwMoney"));
            } else {
                //服务生成订单成功
                startActivity(new Intent(this, RescueOrderDetailActivity.class).putExtra("order_sn", data.getData().getOrder_sn()));
            }
        }
        // Afterwards the form resets whether or not data came back: recording, type, photos and
        // remark are cleared and the recording panel returns, while store and location stay.
        recordFilePath = "";
        uploadedRecordPath = "";
        //重新录音显示的部分
        llRecContent.setVisibility(View.VISIBLE);
        llOrderContent.setVisibility(View.GONE);
        llRecNo.setVisibility(View.VISIBLE);
        audioLayout.stop();
        audioLayout.setVisibility(View.GONE);
        for (CheckEntity serviceTypeItem : serviceTypeItems) {
            serviceTypeItem.setChecked(false);
        }
        serviceTypeAdapter.notifyDataSetChanged();
        serviceTypeId = -1;
        imagePaths.clear();//清空照片路径
        selectedImages.clear();
        photoAdapter.setData(selectedImages);
        etvRemark.setText("");
    }
}
