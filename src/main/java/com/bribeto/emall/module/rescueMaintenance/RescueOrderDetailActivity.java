/*
 * Shows one at-home service order and lets the user act on it. initViews reads the order number
 * and registers for EventBus. initData sets up the map, bottom sheet and lists, then creates the
 * presenter and starts the first load. The presenter answers through the view callbacks:
 * showDetail redraws everything from the loaded order, while showCancelCause, showLog, onUnbound,
 * onAppraised and onStoreSwitched handle single operations. Each user action goes back as
 * presenter.operateOrder with an action name. The address and store pickers return through
 * onActivityResult, and a main-thread Handler drives the countdown while an order waits for a
 * store.
 */
package com.bribeto.emall.module.rescueMaintenance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.RescueCancelCauseEntity;
import com.bribeto.emall.entity.RescueIndexEntity;
import com.bribeto.emall.entity.RescueOrderDetailEntity;
import com.bribeto.emall.entity.RescueOrderDetailLogEntity;
import com.bribeto.emall.module.rescueMaintenance.adapter.OrderCancelCauseAdapter;
import com.bribeto.emall.module.rescueMaintenance.adapter.OrderDetailGoodsAdapter;
import com.bribeto.emall.module.rescueMaintenance.adapter.OrderDetailImgAdapter;
import com.bribeto.emall.module.rescueMaintenance.adapter.OrderLogAdapter;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueOrderDetailPresenter;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueOrderDetailView;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.recording.AudioLayout;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 上门服务订单详情
 * Opened with "order_sn" (and "isFromEMall" 1 from an e-mall order). A map shows the service
 * place; the bottom sheet shows the order's state, address, service type, recording, photos,
 * remark, parts and rating, with the actions the state allows: cancel (with a reason), pay the
 * prepayment, change the service place or the store, call the store or technician, rate.
 * Order status: -2 refused by the store, -1 cancelled, 0 waiting for a store, 1 accepted,
 * 2 in service, 3 done.
 */
public class RescueOrderDetailActivity extends BaseActivity implements RescueOrderDetailView {

    /**
     * Pulling it reloads the order; showDetail ends the refresh animation, and initData turns off
     * load-more.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.bottom_sheet_line)
    View bottomSheetLine;
    @BindView(R.id.bottom_sheet_line_collapsed)
    ImageView bottomSheetLineCollapsed;
    @BindView(R.id.llBottomSheetLineBox)
    LinearLayout getLlBottomSheetLineBox;
    @BindView(R.id.llBottomSheetLine)
    LinearLayout llBottomSheetLine;
    /**
     * Holds the remaining wait time as formatted by formatHhMmSs; showDetail sets it first, then
     * autoCancelTick updates it once a second.
     */
    @BindView(R.id.tvWaitingAutoCancelTime)
    TextView tvWaitingAutoCancelTime;
    @BindView(R.id.llWaitingAutoCancel)
    LinearLayout llWaitingAutoCancel;
    @BindView(R.id.tvEditStoreTip)
    TextView tvEditStoreTip;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llAddressInfo)
    LinearLayout llAddressInfo;
    @BindView(R.id.rb_item)
    RadioButton rbItem;
    @BindView(R.id.ll_service_type)
    LinearLayout llServiceType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_no_copy)
    TextView tvOrderNoCopy;
    /**
     * Filled from the order's sfdh field; its row is hidden when the screen is opened with
     * isFromEMall 1 or when sfdh is empty, and nothing in this class shows it again.
     */
    @BindView(R.id.tv_order_link_no)
    TextView tvOrderLinkNo;
    @BindView(R.id.tv_order_link_no_copy)
    TextView tvOrderLinkNoCopy;
    @BindView(R.id.ll_link_order)
    LinearLayout llLinkOrder;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_complete_time)
    TextView tvOrderCompleteTime;
    @BindView(R.id.ll_order_complete_time)
    LinearLayout llOrderCompleteTime;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.ll_order_service_type)
    LinearLayout llOrderServiceType;
    @BindView(R.id.tv_order_service_type)
    TextView tvOrderServiceType;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    /**
     * Bound to the activity lifecycle in initData; shown only when the order has a voice path.
     */
    @BindView(R.id.audioLayout)
    AudioLayout audioLayout;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.ll_photo_info)
    LinearLayout llPhotoInfo;
    @BindView(R.id.etvRemark)
    TextView etvRemark;
    @BindView(R.id.tvEditRemark)
    TextView tvEditRemark;
    @BindView(R.id.llOrderRemark)
    LinearLayout llOrderRemark;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    /**
     * Shown only for status -1; llOtherCancelTip below is its counterpart for -2.
     */
    @BindView(R.id.llCancelTip)
    LinearLayout llCancelTip;
    @BindView(R.id.s_rating_bar)
    BaseRatingBar sRatingBar;
    @BindView(R.id.btnSubmitComment)
    Button btnSubmitComment;
    @BindView(R.id.llCommentInfo)
    LinearLayout llCommentInfo;
    @BindView(R.id.ll_bottom_content)
    LinearLayout llBottomContent;
    @BindView(R.id.btnOrderCancel)
    Button btnOrderCancel;
    @BindView(R.id.btnOrderRePay)
    Button btnOrderRePay;
    @BindView(R.id.llEditAddress)
    LinearLayout llEditAddress;
    @BindView(R.id.llCallStore)
    LinearLayout llCallStore;
    @BindView(R.id.llCallTeach)
    LinearLayout llCallTeach;
    @BindView(R.id.shadowLayoutBottom)
    ShadowLayout shadowLayoutBottom;
    @BindView(R.id.flBottom)
    FrameLayout flBottom;
    @BindView(R.id.llBottomBg)
    LinearLayout llBottomBg;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    /**
     * Shown for status -2; onStoreSwitched hides it without a reload.
     */
    @BindView(R.id.llOtherCancelTip)
    LinearLayout llOtherCancelTip;
    @BindView(R.id.tv_order_info_tip)
    TextView tvOrderInfoTip;
    /**
     * A second call-store entry; it dials the same detail.getTel() as llCallStore.
     */
    @BindView(R.id.llCallStore1)
    LinearLayout llCallStore1;
    /**
     * showDetail toggles these Box wrappers, not the clickable rows inside them.
     */
    @BindView(R.id.llEditAddressBox)
    LinearLayout llEditAddressBox;
    @BindView(R.id.llCallStoreBox)
    LinearLayout llCallStoreBox;
    @BindView(R.id.llCallTeachBox)
    LinearLayout llCallTeachBox;

    /**
     * The address result is accepted only with result code 32, the store result only with
     * RESULT_OK.
     */
    private static final int REQUEST_ADDRESS = 1001;
    private static final int REQUEST_STORE = 1000;

    /**
     * Assigned at the end of initData and released in onDestroy; every listener that calls it runs
     * only after initData has finished.
     */
    private RescueOrderDetailPresenter presenter;
    /**
     * Starts empty, so a missing extra still gives a non-null string for every presenter call.
     */
    private String orderSn = "";
    /**
     * The last order shown; null until the first showDetail with data, which is why the dial and
     * store actions check it.
     */
    private RescueOrderDetailEntity.DataBean detail;
    /**
     * Set to null in onDestroy, which turns showPlace into a no-op.
     */
    private BaiduMap baiduMap;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private OrderDetailImgAdapter photoAdapter;
    private OrderDetailGoodsAdapter goodsAdapter;

    /**
     * Seconds until a waiting order cancels itself.
     */
    private int autoCancelSeconds = 0;
    /**
     * Bound to the main looper so the tick can touch views; onDestroy removes all its callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts down once per second. With cancel_time 3, showDetail shows 3 and posts; the first
     * tick shows 2, the second shows 1, and the third reaches 0 and reloads instead of showing 0.
     */
    private final Runnable autoCancelTick = new Runnable() {
        @Override
        public void run() {
            // The decrement happens before the check, so the value shown is always at least 1.
            autoCancelSeconds--;
            if (autoCancelSeconds <= 0) {
                // The server has cancelled the order by now; show its new state.
                presenter.loadDetail(orderSn, false);
                // Returning without reposting ends the chain; a reload that still reports a
                // waiting order with seconds left starts a new one in showDetail.
                return;
            }
            tvWaitingAutoCancelTime.setText(CommUtil.getInstance().formatHhMmSs(autoCancelSeconds));
            // Re-posts itself, so one tick leads to the next until the count runs out or the
            // callback is removed.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rescue_order_detail_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("订单详情");
        // Guards against a missing intent; orderSn then stays empty.
        if (getIntent() != null) {
            orderSn = StringUtil.nullToEmpty(getIntent().getStringExtra("order_sn"));
            // Opened from the e-mall order that links here: the link back is not shown.
            if (getIntent().getIntExtra("isFromEMall", 0) == 1) {
                llLinkOrder.setVisibility(View.GONE);
            }
        }
        // Registration is matched by unregister in onDestroy; onEvent is the only subscriber
        // method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Runs before the photo list gets its click handler, which calls
        // ZoomMediaUtil.previewUrls.
        ZoomMediaUtil.initLoader();
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();

        // BottomSheetBehavior.from throws IllegalArgumentException unless flBottom is a child of a
        // CoordinatorLayout with a bottom sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(flBottom);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Only the collapsed and expanded states swap the handle images; dragging and settling
        // leave the current image in place.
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
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        srl.setEnableLoadMore(false);
        // Reloads with false, unlike the first load in initData, which passes true.
        srl.setOnRefreshListener(refreshLayout -> presenter.loadDetail(orderSn, false));

        photoAdapter = new OrderDetailImgAdapter();
        photoAdapter.bindToRecyclerView(rvPhotoList);
        // Photos are laid out in a grid of three columns.
        rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        // The preview receives the adapter's current list and the tapped index, so it follows
        // whatever showDetail last set.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> ZoomMediaUtil.previewUrls(this, photoAdapter.getData(), position));

        goodsAdapter = new OrderDetailGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the parts list scrolls with the sheet content instead
        // of on its own.
        rvGoodsList.setNestedScrollingEnabled(false);

        // The state line opens the order log.
        tvOrderInfoTip.setOnClickListener(v -> presenter.operateOrder(orderSn, "log", "", "", "", "", "", ""));
        // A refused order may be passed to another store.
        tvEditStoreTip.setOnClickListener(v -> chooseStore());

        audioLayout.bindLifecycle(this);

        // Created after every listener is in place; the first load follows immediately.
        presenter = new RescueOrderDetailPresenter(this, this);
        presenter.loadDetail(orderSn, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView needs the activity's resume, pause and destroy forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick, so it cannot reach the presenter or the views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        // Clears overlays and drops the map reference before mapView.onDestroy, which is called
        // last.
        if (baiduMap != null) {
            baiduMap.clear();
            baiduMap = null;
        }
        mapView.onDestroy();
    }

    /**
     * Posted by the cashier after the prepayment of this order was paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RescueOrderDetailRefresh event) {
        // Reloads quietly, the same way a pull-to-refresh does.
        presenter.loadDetail(orderSn, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 32 from the address picker counts as a chosen address.
        if (requestCode == REQUEST_ADDRESS && resultCode == 32 && data != null) {
            String coordinate = data.getStringExtra("coordinate");
            // Without a coordinate nothing is sent; the dialog asks the user to edit the address.
            if (StringUtil.isEmpty(coordinate)) {
                showTipDialog("当前地址没有获取到坐标，请重新编辑");
                return;
            }
            // Joins province, city, area and street with no separator; a missing part adds nothing
            // rather than the text null.
            String address = StringUtil.nullToEmpty(data.getStringExtra("province")) + StringUtil.nullToEmpty(data.getStringExtra("city"))
                    + StringUtil.nullToEmpty(data.getStringExtra("area")) + StringUtil.nullToEmpty(data.getStringExtra("address"));
            // operateOrder is positional: set_place puts the address fourth, the coordinate sixth,
            // and the contact name and mobile seventh and eighth.
            presenter.operateOrder(orderSn, "set_place", "", address, "", coordinate,
                    StringUtil.nullToEmpty(data.getStringExtra("username")), StringUtil.nullToEmpty(data.getStringExtra("userMobile")));
        } else if (requestCode == REQUEST_STORE && resultCode == RESULT_OK && data != null) {
            // The store picker returns a Bundle under "bundle" holding a Serializable "site";
            // without either, nothing is sent.
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle == null) return;
            RescueIndexEntity.DataBean.DeptlistBean.DataBeanX site = (RescueIndexEntity.DataBean.DeptlistBean.DataBeanX) bundle.getSerializable("site");
            if (site != null) {
                // The store's did goes fourth, as a string.
                presenter.operateOrder(orderSn, "set_store", "", String.valueOf(site.getDid()), "", "", "", "");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.llLocation, R.id.llBottomSheetLine, R.id.tv_order_no_copy, R.id.tv_order_link_no_copy, R.id.tvEditRemark,
            R.id.btnSubmitComment, R.id.btnOrderCancel, R.id.btnOrderRePay, R.id.llEditAddress, R.id.llCallStore,
            R.id.llCallTeach, R.id.llCallStore1, R.id.btnComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLocation:
                // Asks the server to refresh the order's state, then reloads it.
                ivRefresh.animate().rotationBy(360f).setDuration(500).start();
                presenter.operateOrder(orderSn, "checkstatus", "", "", "", "", "", "");
                break;
            case R.id.llBottomSheetLine:
                // Acts only when the sheet is fully expanded or collapsed; a tap while it is
                // dragging or settling is ignored.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.tv_order_no_copy:
                // Copies the text as displayed; copy skips an empty number.
                copy(tvOrderNo.getText().toString());
                break;
            case R.id.tv_order_link_no_copy:
                copy(tvOrderLinkNo.getText().toString());
                break;
            case R.id.tvEditRemark:
                showEditRemarkDialog();
                break;
            case R.id.btnComment:
                // Reveals the rating section and expands the sheet, so the section is in view.
                llCommentInfo.setVisibility(View.VISIBLE);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.btnSubmitComment:
                // The rating is truncated to an int: 3.5 becomes 3 and 0.5 becomes 0, which is
                // refused with a toast.
                int score = (int) sRatingBar.getRating();
                if (score <= 0) {
                    ToastUtils.show("请选择评分");
                    return;
                }
                presenter.operateOrder(orderSn, "appraise", "", String.valueOf(score), "", "", "", "");
                break;
            // The reason dialog later sends the same action with "save" and the chosen reason.
            case R.id.btnOrderCancel:
                // An empty action first fetches the cancel reasons.
                presenter.operateOrder(orderSn, "cancel", "", "", "", "", "", "");
                break;
            case R.id.btnOrderRePay:
                // Starts the prepayment; the paid state comes back through onEvent.
                presenter.operateOrder(orderSn, "pre_pay", "", "", "", "", "", "");
                break;
            case R.id.llEditAddress:
                // The picker is opened in choose_address mode, and its answer arrives under
                // REQUEST_ADDRESS.
                startActivityForResult(new Intent(this, MyAddressActivity.class).putExtra("type", "choose_address"), REQUEST_ADDRESS);
                break;
            case R.id.llCallStore:
            case R.id.llCallStore1:
                // Dials only once an order is loaded; showDetail hides the box when the number is
                // empty.
                if (detail != null) CommUtil.getInstance().dialPhone(this, detail.getTel());
                break;
            case R.id.llCallTeach:
                if (detail != null) CommUtil.getInstance().dialPhone(this, detail.getTechtel());
                break;
            default:
                break;
        }
    }

    private void copy(String text) {
        // Empty text is not copied and no toast appears.
        if (StringUtil.isEmpty(text)) return;
        CommUtil.getInstance().copyToClipboard(this, text, new CommUtil.OnCopyListener() {
            @Override
            public void onSuccess() {
                ToastUtils.show("复制成功");
            }

            @Override
            public void onFailure(Exception ex) {
                ToastUtils.show("复制失败");
            }
        });
    }

    /**
     * Opens the store list around the order's service place, marking the current store.
     */
    private void chooseStore() {
        // Uses the coordinate of the current service place; without a loaded order the point is
        // null and only the tip dialog appears.
        LatLng point = parseCoordinate(detail == null ? null : detail.getCoordinate());
        if (point == null) {
            showTipDialog("当前服务地点没有坐标，请先修改服务地址");
            return;
        }
        // Passes the Baidu-converted point, so the store list is centred on the same place the map
        // shows.
        startActivityForResult(new Intent(this, RescueChooseStoreActivity.class)
                .putExtra("lat", point.latitude)
                .putExtra("lng", point.longitude)
                .putExtra("id", ""), REQUEST_STORE);
    }

    /**
     * "lng,lat" as stored by the server, turned into a Baidu map point; null when missing.
     */
    private LatLng parseCoordinate(String coordinate) {
        // Needs a comma. For "113.3,23.1", part 0 is read as longitude and part 1 as latitude, and
        // both go through toBaiduCoordinate.
        if (StringUtil.isEmpty(coordinate) || !coordinate.contains(",")) {
            return null;
        }
        try {
            String[] parts = coordinate.split(",");
            double[] baidu = OpenLocalMapUtil.toBaiduCoordinate(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            // LatLng takes latitude first, so the converted pair is swapped: index 1 comes before
            // index 0.
            return new LatLng(baidu[1], baidu[0]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showTipDialog(String message) {
        // Only the confirm label is set; both listeners do nothing, so the dialog is purely
        // informational.
        ConfirmDialogUtil.getInstance().show(this, "提示", message, "", "我知道了", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        }, "showTipDialog");
    }

    //修改备注
    private void showEditRemarkDialog() {
        CustomDialogUtil dialogUtil = CustomDialogUtil.getInstance();
        // The shared CustomDialogUtil instance is reused, so the content view must be read right
        // after show.
        dialogUtil.show(this, R.layout.dialog_rescue_order_edit_remark_layout, "showEditRemarkDialog", true);
        View view = dialogUtil.getContentView();
        EditText etRemark = view.findViewById(R.id.et_remark);
        // Prefilled with the remark as shown, not as the server last sent it.
        etRemark.setText(etvRemark.getText());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialogUtil.getDialog().dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The dialog closes before the request is sent; the remark is trimmed, so all-blank
            // text is sent as empty.
            dialogUtil.getDialog().dismiss();
            presenter.operateOrder(orderSn, "remark", "", etRemark.getText().toString().trim(), "", "", "", "");
        });
    }

    @Override
    public void showDetail(RescueOrderDetailEntity entity) {
        // The refresh is finished first, so the spinner stops even when the response has no data.
        srl.finishRefresh();
        // A response without data leaves the previous order and every view as they were.
        if (entity.getData() == null) {
            return;
        }
        detail = entity.getData();
        int status = detail.getStatus();

        tvOrderInfoTip.setText(StringUtil.nullToEmpty(detail.getStatus_txt()));
        llCancelTip.setVisibility(status == -1 ? View.VISIBLE : View.GONE);
        llOtherCancelTip.setVisibility(status == -2 ? View.VISIBLE : View.GONE);

        //等待接单倒计时
        handler.removeCallbacks(autoCancelTick);
        // The removal just above keeps a single tick chain; without it, each reload would add a
        // chain and the count would drop faster.
        autoCancelSeconds = detail.getCancel_time();
        // Shown only while waiting for a store with seconds left; cancel_time 0, or status 1,
        // hides it and starts no tick.
        llWaitingAutoCancel.setVisibility(status == 0 && autoCancelSeconds > 0 ? View.VISIBLE : View.GONE);
        if (status == 0 && autoCancelSeconds > 0) {
            tvWaitingAutoCancelTime.setText(CommUtil.getInstance().formatHhMmSs(autoCancelSeconds));
            handler.postDelayed(autoCancelTick, 1000);
        }

        //服务地点
        tvAddress.setText(StringUtil.nullToEmpty(detail.getAddress()));
        // The address row is hidden when the address is empty; the text is still set to empty.
        llAddressInfo.setVisibility(StringUtil.isEmpty(detail.getAddress()) ? View.GONE : View.VISIBLE);
        // A missing or unreadable coordinate clears the map and leaves it without a marker.
        showPlace(parseCoordinate(detail.getCoordinate()));

        //服务类型
        rbItem.setText(StringUtil.nullToEmpty(detail.getService_name()));
        // The radio button is display-only and is always shown checked.
        rbItem.setChecked(true);
        llServiceType.setVisibility(StringUtil.isEmpty(detail.getService_name()) ? View.GONE : View.VISIBLE);

        //订单信息
        tvOrderNo.setText(StringUtil.nullToEmpty(detail.getOrder_sn()));
        tvOrderLinkNo.setText(StringUtil.nullToEmpty(detail.getSfdh()));
        // Hidden when there is no linked order number; the row is never made visible again here.
        if (StringUtil.isEmpty(detail.getSfdh())) {
            llLinkOrder.setVisibility(View.GONE);
        }
        tvOrderCreateTime.setText(StringUtil.nullToEmpty(detail.getAddtime()));
        llOrderCompleteTime.setVisibility(StringUtil.isEmpty(detail.getWctime()) ? View.GONE : View.VISIBLE);
        tvOrderCompleteTime.setText(StringUtil.nullToEmpty(detail.getWctime()));
        tvOrderAddress.setText(StringUtil.nullToEmpty(detail.getAddress()));
        llOrderServiceType.setVisibility(StringUtil.isEmpty(detail.getService_name()) ? View.GONE : View.VISIBLE);
        tvOrderServiceType.setText(StringUtil.nullToEmpty(detail.getService_name()));

        //录音和照片
        boolean hasVoice = !StringUtil.isEmpty(detail.getVoice());
        // Null images are treated as an empty list, so both the visibility test and setNewData
        // work.
        List<String> images = detail.getImages() == null ? new ArrayList<>() : detail.getImages();
        // With no voice and two images the section shows with the audio hidden; with neither, the
        // whole section hides.
        llPhotoInfo.setVisibility(hasVoice || !images.isEmpty() ? View.VISIBLE : View.GONE);
        audioLayout.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        if (hasVoice) {
            audioLayout.setFilePath(detail.getVoice());
        }
        photoAdapter.setNewData(images);

        //备注: editable until the service starts
        etvRemark.setText(StringUtil.nullToEmpty(detail.getRemark()));
        // The remark can be edited only while the order is waiting or accepted.
        tvEditRemark.setVisibility(status == 0 || status == 1 ? View.VISIBLE : View.GONE);

        //配件
        goodsAdapter.setNewData(detail.getGoods());
        // Null or empty goods hide the parts list.
        rvGoodsList.setVisibility(detail.getGoods() == null || detail.getGoods().isEmpty() ? View.GONE : View.VISIBLE);

        //评价: a done order without a score can be rated
        boolean canRate = status == 3 && detail.getScore() <= 0;
        // Zero stars are set for an unrated order.
        sRatingBar.setRating(detail.getScore());
        // Status 3 with score 4 shows the section with four stars and no submit button; status 3
        // with score 0 keeps it hidden until btnComment reveals it.
        llCommentInfo.setVisibility(status == 3 && detail.getScore() > 0 ? View.VISIBLE : View.GONE);
        btnSubmitComment.setVisibility(canRate ? View.VISIBLE : View.GONE);

        //底部操作
        llEditAddressBox.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // Any status from 0 up, with a store phone, shows the store call.
        llCallStoreBox.setVisibility(status >= 0 && !StringUtil.isEmpty(detail.getTel()) ? View.VISIBLE : View.GONE);
        // The technician call appears only while the order is accepted or in service and has a
        // technician phone.
        llCallTeachBox.setVisibility((status == 1 || status == 2) && !StringUtil.isEmpty(detail.getTechtel()) ? View.VISIBLE : View.GONE);
        btnOrderCancel.setVisibility(status == 0 || status == 1 ? View.VISIBLE : View.GONE);
        // Shown when pre_pay is 1 and the status is 0, 1 or 2.
        btnOrderRePay.setVisibility(detail.getPre_pay() == 1 && status >= 0 && status < 3 ? View.VISIBLE : View.GONE);
        // btnComment has no bound field, so it is looked up here.
        findViewById(R.id.btnComment).setVisibility(canRate ? View.VISIBLE : View.GONE);
    }

    /**
     * Centres the map on the service place with one marker there.
     */
    private void showPlace(LatLng point) {
        // After onDestroy the map is gone and nothing is drawn.
        if (baiduMap == null) return;
        // Clearing first leaves at most one marker, even after repeated loads.
        baiduMap.clear();
        if (point == null) return;
        baiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.emall_icon_site)));
        // Zoom level 16 around the marker.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16));
    }

    @Override
    public void onUnbound() {
        // Shown when the presenter reports that the service place is outside the store's range.
        showTipDialog("当前服务地点不在门店服务范围内，请重新选择服务地点或门店！");
    }

    @Override
    public void onAppraised() {
        // Shows the rating section and hides submit without reloading the order.
        llCommentInfo.setVisibility(View.VISIBLE);
        btnSubmitComment.setVisibility(View.GONE);
    }

    /**
     * Lets the user pick one reason, then cancels with it ("save").
     */
    @Override
    public void showCancelCause(RescueCancelCauseEntity entity) {
        // Null data becomes an empty list, so the dialog still opens, just without reasons.
        List<RescueCancelCauseEntity.DataBean> causes = entity.getData() == null ? new ArrayList<>() : entity.getData();
        CustomDialogUtil dialogUtil = CustomDialogUtil.getInstance();
        dialogUtil.show(this, R.layout.dialog_rescue_cancel_order_cause_layout, "showCancelCauseDialog", true);
        View view = dialogUtil.getContentView();
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        OrderCancelCauseAdapter causeAdapter = new OrderCancelCauseAdapter();
        causeAdapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        causeAdapter.setNewData(causes);
        // Single choice: tapping a row checks only that index and unchecks the rest.
        causeAdapter.setOnItemClickListener((adapter, v, position) -> {
            for (int i = 0; i < causes.size(); i++) {
                causes.get(i).setChecked(i == position);
            }
            causeAdapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialogUtil.getDialog().dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The value of the last checked reason wins; with single choice there is at most one.
            String reason = "";
            for (RescueCancelCauseEntity.DataBean cause : causes) {
                if (cause.isChecked()) {
                    reason = cause.getValue();
                }
            }
            // With nothing chosen a toast appears and the dialog stays open.
            if (StringUtil.isEmpty(reason)) {
                ToastUtils.show("请选择取消原因");
                return;
            }
            dialogUtil.getDialog().dismiss();
            // The same cancel action as the button, now with "save" and the reason fourth.
            presenter.operateOrder(orderSn, "cancel", "save", reason, "", "", "", "");
        });
    }

    /**
     * Steps with a time are done; the last of them is the current one.
     */
    @Override
    public void showLog(RescueOrderDetailLogEntity entity) {
        // Null data becomes an empty list.
        List<RescueOrderDetailLogEntity.DataBean> logs = entity.getData() == null ? new ArrayList<>() : entity.getData();
        int current = 0;
        // With times on steps 0 and 1 and none on steps 2 and 3, current ends at 1; with no times
        // it stays 0.
        for (int i = 0; i < logs.size(); i++) {
            if (!StringUtil.isEmpty(logs.get(i).getTime())) {
                current = i;
            }
        }
        CustomDialogUtil dialogUtil = CustomDialogUtil.getInstance();
        dialogUtil.show(this, R.layout.dialog_rescue_order_log_layout, "showOrderLogDialog", true);
        View view = dialogUtil.getContentView();
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        // The adapter receives the index of the current step.
        OrderLogAdapter logAdapter = new OrderLogAdapter(current);
        logAdapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        logAdapter.setNewData(logs);
        // Only the close icon dismisses the log dialog from here.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialogUtil.getDialog().dismiss());
    }

    @Override
    public void onStoreSwitched() {
        // The refused notice is hidden directly; the rest of the screen waits for the next load.
        llOtherCancelTip.setVisibility(View.GONE);
    }
}
