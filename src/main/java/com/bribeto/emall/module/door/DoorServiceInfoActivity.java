/*
 * Shows one at-home service order on a map and switches the screen's panels to match the order
 * status the presenter reports. The activity forwards user, enterprise, shop and order number to
 * DoorServiceInfoPresenter and gets results back through the DoorServiceInfoView callbacks it
 * overrides. showServiceInfo caches the order fields (time, address, phone, money, coordinate)
 * that later clicks and showCancelledState read. Route data is parsed into LatLng lists on
 * ThreadManager tasks and handed to PolylineHandle, which draws them on the map through drawRoute
 * and drawNowRoute. onDestroy cancels those tasks and drops pending messages before the map is
 * released.
 */
package com.bribeto.emall.module.door;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CancelReasonEntity;
import com.bribeto.emall.entity.DoorOrderEvent;
import com.bribeto.emall.entity.DoorServiceInfoEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.door.adapter.CancelDoorAdapter;
import com.bribeto.emall.module.door.presenter.DoorServiceInfoPresenter;
import com.bribeto.emall.module.door.presenter.DoorServiceInfoView;
import com.bribeto.emall.module.door.service.TimeService;
import com.bribeto.emall.module.thread.ThreadManager;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the DoorServiceInfoView callbacks (showServiceInfo, showCancelReasons,
 * onSubmitSuccess, onCancelStarted), so screen changes after a request arrive through those
 * overrides rather than from the request calls themselves.
 */
public class DoorServiceInfoActivity extends BaseActivity implements DoorServiceInfoView {

    @BindView(R.id.bmap_view)
    MapView bmapView;

    // 已取消
    @BindView(R.id.door_service_info_cancel_layout)
    LinearLayout doorServiceInfoCancelLayout; // 已取消根布局
    @BindView(R.id.door_service_info_cancel_time)
    TextView doorServiceInfoCancelTime;
    @BindView(R.id.door_service_info_cancel_addr)
    TextView doorServiceInfoCancelAddr;

    // 待接单、已接单布局
    @BindView(R.id.door_service_info_wait_call)
    TextView doorServiceInfoWaitCall;
    @BindView(R.id.door_service_info_wait_layout)
    LinearLayout doorServiceInfoWaitLayout;

    // 评价
    @BindView(R.id.door_service_info_evaluate_layout)
    LinearLayout doorServiceInfoEvaluateLayout;
    /**
     * Evaluation input panel; the click handler shows it or the read-only panel below, never both
     * at once.
     */
    @BindView(R.id.door_service_info_evaluate_evau_layout)
    LinearLayout doorServiceInfoEvaluateEvauLayout;
    @BindView(R.id.door_service_info_evaluate_evau_t_name)
    TextView doorServiceInfoEvaluateEvauTName;
    @BindView(R.id.door_service_info_evaluate_evau_rating_bar)
    SimpleRatingBar doorServiceInfoEvaluateEvauRatingBar;
    @BindView(R.id.door_service_info_evaluate_look_layout)
    LinearLayout doorServiceInfoEvaluateLookLayout;
    @BindView(R.id.door_service_info_evaluate_look_evau_btu)
    TextView doorServiceInfoEvaluateLookEvauBtu;
    @BindView(R.id.door_service_info_evaluate_look_reason)
    TextView doorServiceInfoEvaluateLookReason;
    @BindView(R.id.door_service_info_evaluate_look_order_time)
    TextView doorServiceInfoEvaluateLookOrderTime;
    @BindView(R.id.door_service_info_evaluate_look_help_addr)
    TextView doorServiceInfoEvaluateLookHelpAddr;
    @BindView(R.id.door_service_info_evaluate_look_help_time)
    TextView doorServiceInfoEvaluateLookHelpTime;
    @BindView(R.id.door_service_info_evaluate_look_t_name)
    TextView doorServiceInfoEvaluateLookTName;
    @BindView(R.id.door_service_info_evaluate_look_evau_rating_bar)
    SimpleRatingBar doorServiceInfoEvaluateLookEvauRatingBar;

    // 支付费用
    @BindView(R.id.door_service_info_pay_layout)
    LinearLayout doorServiceInfoPayLayout;
    @BindView(R.id.door_service_info_order_time)
    TextView doorServiceInfoOrderTime;
    @BindView(R.id.door_service_info_order_addr)
    TextView doorServiceInfoOrderAddr;

    /**
     * Opens the cashier with the money value cached by showServiceInfo.
     */
    @BindView(R.id.door_service_info_pay_btu)
    Button doorServiceInfoPayBtu;

    /**
     * Manual refresh control; initData lifts it by a third of the screen height so it sits above
     * the bottom panels.
     */
    @BindView(R.id.normal_refresh)
    View normalRefresh;

    /**
     * Marker image pulsed over the order location while the order is cancelled or waiting, and
     * hidden from status 1 on.
     */
    @BindView(R.id.red_flag)
    ImageView redFlag;

    @BindView(R.id.door_service_wait_addr)
    TextView doorServiceWaitAddr;

    @BindView(R.id.wait_time)
    TextView waitTime;

    @BindView(R.id.wait_hint_text)
    TextView waitHintText;

    /**
     * Info window shown only for statuses 0 and 1, hidden for arrived, payment, evaluation and
     * cancelled.
     */
    @BindView(R.id.wait_window_info)
    View waitWindowInfo;

    /**
     * Built in initViews; every network request and its teardown in onDestroy go through this
     * presenter.
     */
    private DoorServiceInfoPresenter presenter;

    /**
     * Read once from the "order_sn" intent extra and sent with every request, so a missing extra
     * gives null for all of them.
     */
    private String orderSn;
    // 提交费用传参
    private String money = "0";
    /**
     * Order time and address are cached from showServiceInfo so showCancelledState can fill the
     * cancel panel later, even after a cancel triggered from the dialog.
     */
    private String orderTime;
    private String address;

    /**
     * Holds "lng,lat" split on the comma: index 1 is latitude and index 0 is longitude wherever
     * the map is centred.
     */
    private String[] coordinate = null;

    /**
     * Kept so onDestroy can cancel the parsing tasks; each new fetch overwrites the previous
     * handle without cancelling it.
     */
    private Future<?> routeFuture = null;
    private Future<?> routeNowFuture = null;

    /**
     * Phone number from the last loaded info; stays null until showServiceInfo has run.
     */
    private String tel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_service_info_layout;
    }

    @Override
    protected void initViews() {
        // Handler and presenter are created here, before initData or any click can start a request
        // or a route task.
        addActivity(this);
        setStatusBarFitsSystemWindows();
        orderSn = getIntent().getStringExtra("order_sn");
        polylineHandle = new PolylineHandle(this);
        presenter = new DoorServiceInfoPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        // Tasks are cancelled first so fewer parsed routes reach the handler while the activity is
        // going away.
        ThreadManager.getInstance().cancelTask(routeFuture);
        ThreadManager.getInstance().cancelTask(routeNowFuture);
        if (polylineHandle != null) {
            polylineHandle.removeMessages(MSG_ROUTE_BACK);
            polylineHandle.removeMessages(MSG_ROUTE_NOW_BACK);
            // Passing null removes every remaining callback and message; the handler is then
            // nulled so later sends cannot reuse it.
            polylineHandle.removeCallbacksAndMessages(null);
            polylineHandle = null;
        }
        presenter.onDestroy();
        // baiduMap is nulled after clear; PolylineHandle checks that field, so a message that
        // still arrives draws nothing.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        baiduMap = null;
        bmapView.onDestroy();
        finishActivity(DoorServiceInfoActivity.class);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so the status shown follows changes made on
        // other screens such as the cashier.
        requestServiceInfo();
    }

    /**
     * The raw numbers are resource ids used directly; their switch cases below are recognised by
     * what they do to the panels and the presenter.
     */
    @OnClick({2131362395,
            R.id.door_service_info_evaluate_look_evau_btu,
            2131362393,
            R.id.door_service_info_pay_btu,
            R.id.normal_refresh,
            R.id.door_service_info_wait_call,
            2131362386})
    public void onViewClicked(View view) {
        // User, enterprise and shop ids are read fresh on each click instead of being cached with
        // the order fields.
        String user_id = CommUtil.getInstance().getUid();
        int eid = CommUtil.getInstance().getEid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        switch (view.getId()) {
            case R.id.door_service_info_wait_call:
                callTechnician();
                break;
            case R.id.door_service_info_pay_btu: // 支付
                // The pay case sends the order number, enterprise id, title, money, a source code
                // of 401 and the action "pay" as cashier extras.
                Intent cashierIntent = new Intent(this, CashierActivity.class);
                cashierIntent.putExtra("order_sn", orderSn);
                cashierIntent.putExtra("eid", eid);
                cashierIntent.putExtra("order_title", "支付费用");
                // money is replaced by "0" when empty, so the cashier never receives an empty
                // amount.
                cashierIntent.putExtra("money", StringUtil.isEmpty(money) ? "0" : money);
                cashierIntent.putExtra("isFrom", 401);
                cashierIntent.putExtra("dopost", "pay");
                startActivity(cashierIntent);
                break;
            // Switches from input back to the read-only evaluation panel without sending anything.
            case 2131362395: // 评价区收起，回到查看
                doorServiceInfoEvaluateEvauLayout.setVisibility(View.GONE);
                doorServiceInfoEvaluateLookLayout.setVisibility(View.VISIBLE);
                break;
            // Opens the rating input by swapping the two evaluation panels.
            case R.id.door_service_info_evaluate_look_evau_btu: // 去评价
                doorServiceInfoEvaluateLookLayout.setVisibility(View.GONE);
                doorServiceInfoEvaluateEvauLayout.setVisibility(View.VISIBLE);
                break;
            case 2131362393: // 提交评价
                // The rating is truncated to an int, so 3.5 stars become a score of 3.
                int score = (int) doorServiceInfoEvaluateEvauRatingBar.getRating();
                // Sends the truncated score with the order number; the screen changes only through
                // the presenter's callbacks.
                presenter.cancelAndReload(user_id, eid, shopId, orderSn, score);
                break;
            case R.id.normal_refresh:
                // Manual refresh uses the same request as onResume.
                requestServiceInfo();
                break;
            case 2131362386: // 取消订单
                // Only loads the reasons; the dialog opens when showCancelReasons is called back.
                presenter.loadCancelReasons(user_id, eid, shopId, orderSn);
                break;
        }
    }

    @Override
    protected void initData() {
        // The refresh view gets a bottom margin of one third of JUtils.getScreenHeight().
        setBottomMargin(normalRefresh, JUtils.getScreenHeight() / 3);
        normalRefresh.setVisibility(View.VISIBLE);
        // Removes the map view's child at index 1 before the scale control is shown.
        bmapView.removeViewAt(1);
        bmapView.showScaleControl(true);
        baiduMap = bmapView.getMap();
        // 初始化缩放层级
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(Float.parseFloat("14")).build());
        // Starts at zoom 14; later route drawing changes the zoom to 16 or 18.
        baiduMap.setMapStatus(mapStatusUpdate);
        // 设置地图模式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 定位开启
        baiduMap.setMyLocationEnabled(true);
        // Requests the info once the map exists, since showServiceInfo moves and draws on
        // baiduMap.
        requestServiceInfo();
    }


    public void callTechnician() {
        // Dials whatever tel the last showServiceInfo stored, null before the first response.
        CommUtil.getInstance().dialPhone(this, tel);
    }

    public void showWaitingText(String startTime) {
        // Builds "等待技师接单 " followed by the given start time, for example a time of 10:05 shows
        // "等待技师接单 10:05".
        waitTime.setText("等待技师接单 ".concat(startTime));
    }


    @Override
    public void onSubmitSuccess() {
        // Clears the saved wait start time so the next order in state 0 records a new one.
        CommUtil.getInstance().savePref("STARTTIME", "");
        // Tells other screens through EventBus to refresh their order lists before this screen
        // shows the cancelled state.
        postOrderRefresh();
        showCancelledState();
    }

    @Override
    public void onCancelStarted() {
        // Only notifies other screens; this screen's panels stay as they are.
        postOrderRefresh();
    }

    @Override
    public void showServiceInfo(DoorServiceInfoEntity entity) {
        DoorServiceInfoEntity.DataBean data = entity.getData();
        // A response without data leaves every field and panel unchanged.
        if (data == null) {
            return;
        }

        int status = data.getStatus(); // 上门状态
        String coord = data.getCoordinate();
        // Split runs for every status, so coord must be non-null even when the branch taken does
        // not use it.
        coordinate = coord.split(",");

        String time = data.getTime();
        // Stores the raw time string under the "time" preference on every load.
        CommUtil.getInstance().savePref("time", time);

        orderTime = data.getXdtime(); // 下单时间
        tel = data.getTel();
        address = data.getAddress();
        // These cached values are reused by the pay button, the cancel panel and callTechnician.
        money = data.getMoney();

        String topTxt = data.getToptxt();
        String problem = data.getProblem();
        String techName = data.getTechname();
        String wcTime = data.getWctime();
        int score = data.getScore();

        DoorServiceInfoEntity.DataBean.WayValue routeValues = data.getWay();
        DoorServiceInfoEntity.DataBean.WayNowValue routeNowValues = data.getNowway();

        // Any status other than -1, 0, 1, 2, 3 or 9 only refreshes the cached fields and leaves
        // the panels unchanged.
        switch (status) {
            case -1: // 已取消
                // Coordinate order is swapped here: "30,20" centres the map on latitude 20,
                // longitude 30.
                moveMapCenter(Double.parseDouble(coordinate[1]), Double.parseDouble(coordinate[0]));
                pulseView(redFlag);
                showCancelledState();
                break;
            case 0: // 待接单
                setToolbarTitle("待接单");
                // Starts the timer service once per waiting period; a saved STARTTIME is kept so
                // reopening the screen does not reset the start time.
                if (!isServiceRunning(this, TimeService.class.getName())) {
                    if (TextUtils.isEmpty(CommUtil.getInstance().getStringPref("STARTTIME"))) {
                        CommUtil.getInstance().savePref("STARTTIME", CommUtil.getInstance().getCurrentClockTime());
                    }
                    startService(new Intent(this, TimeService.class));
                }
                moveMapCenter(Double.parseDouble(coordinate[1]), Double.parseDouble(coordinate[0]));
                pulseView(redFlag);
                doorServiceInfoCancelLayout.setVisibility(View.GONE);
                doorServiceInfoWaitLayout.setVisibility(View.VISIBLE);
                waitWindowInfo.setVisibility(View.VISIBLE);
                doorServiceWaitAddr.setText(address);
                break;
            case 1: // 技术接单
                setToolbarTitle("已接单");
                moveMapCenter(Double.parseDouble(coordinate[1]), Double.parseDouble(coordinate[0]));
                // Accepting the order stops the waiting timer; statuses 2 and 3 and
                // showCancelledState do the same.
                if (isServiceRunning(this, TimeService.class.getName())) {
                    stopService(new Intent(this, TimeService.class));
                }
                // Only the first route of the current leg is read; its duration is formatted by
                // CommUtil into the remaining wait text.
                DoorServiceInfoEntity.DataBean.WayNowValue.ResultBean ways = routeNowValues.getResult();
                if (ways != null) {
                    List<DoorServiceInfoEntity.DataBean.WayNowValue.ResultBean.RoutesBean> routes = ways.getRoutes();
                    if (routes != null && !routes.isEmpty()) {
                        DoorServiceInfoEntity.DataBean.WayNowValue.ResultBean.RoutesBean routesBean = routes.get(0);
                        if (routesBean != null) {
                            int duration = routesBean.getDuration();
                            waitTime.setText("预计还需等待 ".concat(CommUtil.getInstance().formatDuration(duration)));
                        }
                    }
                }
                waitHintText.setText(topTxt);
                waitHintText.setVisibility(View.VISIBLE);
                doorServiceInfoCancelLayout.setVisibility(View.GONE);
                doorServiceInfoWaitLayout.setVisibility(View.VISIBLE);
                waitWindowInfo.setVisibility(View.VISIBLE);
                redFlag.setVisibility(View.GONE);
                doorServiceWaitAddr.setText(address);
                // Clears all overlays, including markers that routeOverlay and routeNowOverlay do
                // not track, before both routes are redrawn.
                baiduMap.clear();
                // Both routes are parsed on separate tasks; each draw moves the camera, so
                // whichever message is handled last decides the final view.
                fetchRoutePolyline(routeValues);
                fetchNowRoutePolyline(routeNowValues);
                break;
            case 2: // 技术已到达
                setToolbarTitle("已到达");
                if (isServiceRunning(this, TimeService.class.getName())) {
                    stopService(new Intent(this, TimeService.class));
                }
                waitHintText.setText(topTxt);
                waitHintText.setVisibility(View.VISIBLE);
                doorServiceInfoCancelLayout.setVisibility(View.GONE);
                doorServiceInfoWaitLayout.setVisibility(View.VISIBLE);
                // On arrival only the planned route is drawn, without the live leg and without
                // clearing the map first.
                waitWindowInfo.setVisibility(View.GONE);
                redFlag.setVisibility(View.GONE);
                doorServiceWaitAddr.setText(address);
                fetchRoutePolyline(routeValues);
                break;
            case 3: // 待支付费用
                setToolbarTitle("待付款");
                if (isServiceRunning(this, TimeService.class.getName())) {
                    stopService(new Intent(this, TimeService.class));
                }
                moveMapCenter(Double.parseDouble(coordinate[1]), Double.parseDouble(coordinate[0]));

                waitHintText.setVisibility(View.GONE);
                doorServiceInfoCancelLayout.setVisibility(View.GONE);
                redFlag.setVisibility(View.GONE);
                doorServiceInfoWaitLayout.setVisibility(View.GONE);
                waitWindowInfo.setVisibility(View.GONE);

                // The payment panel shows the cached order time and address; the pay button uses
                // the cached money.
                doorServiceInfoPayLayout.setVisibility(View.VISIBLE);

                doorServiceInfoOrderTime.setText(orderTime);
                doorServiceInfoOrderAddr.setText(address);
                break;
            case 9: // 待评价
                // A score below 1 means not yet rated: 0 gives "待评价" and the rate button, 4 gives
                // "已完成" and a rating bar set to 4.
                String title = score < 1 ? "待评价" : "已完成";
                setToolbarTitle(title);
                doorServiceInfoEvaluateLookReason.setText(problem);
                doorServiceInfoEvaluateLookOrderTime.setText(orderTime);
                doorServiceInfoEvaluateLookHelpAddr.setText(address);
                doorServiceInfoEvaluateLookHelpTime.setText(wcTime);
                doorServiceInfoEvaluateLookTName.setText(techName);
                doorServiceInfoEvaluateEvauTName.setText(techName);
                if (score < 1) {
                    doorServiceInfoEvaluateLookEvauRatingBar.setVisibility(View.GONE);
                    doorServiceInfoEvaluateLookEvauBtu.setVisibility(View.VISIBLE);
                } else {
                    doorServiceInfoEvaluateLookEvauRatingBar.setRating(score);
                    doorServiceInfoEvaluateLookEvauRatingBar.setVisibility(View.VISIBLE);
                    doorServiceInfoEvaluateLookEvauBtu.setVisibility(View.GONE);
                }

                waitHintText.setVisibility(View.GONE);
                doorServiceInfoCancelLayout.setVisibility(View.GONE);
                doorServiceInfoWaitLayout.setVisibility(View.GONE);
                waitWindowInfo.setVisibility(View.GONE);
                redFlag.setVisibility(View.GONE);

                doorServiceInfoPayLayout.setVisibility(View.GONE);

                doorServiceInfoEvaluateLayout.setVisibility(View.VISIBLE);
                doorServiceInfoEvaluateLookLayout.setVisibility(View.VISIBLE);
                doorServiceInfoEvaluateEvauLayout.setVisibility(View.GONE);
                // The route is still drawn for a finished order so the map shows the path that was
                // travelled.
                fetchRoutePolyline(routeValues);
                break;
        }
    }

    /**
     * Each holds only the polyline of its route so the next draw can remove it; the start, end and
     * position markers stay until baiduMap.clear().
     */
    public Overlay routeOverlay = null;
    public Overlay routeNowOverlay = null;
    private BaiduMap baiduMap;
    /**
     * Message codes for the two routes; both messages carry their points under the same
     * "polyline_overlay_datas" bundle key.
     */
    private static final int MSG_ROUTE_BACK = 100;
    private static final int MSG_ROUTE_NOW_BACK = 101;
    /**
     * Created in initViews and set to null in onDestroy.
     */
    private PolylineHandle polylineHandle;

    private void fetchRoutePolyline(DoorServiceInfoEntity.DataBean.WayValue value) {
        // Parsing runs as a ThreadManager task; the result reaches the map only through
        // polylineHandle, never directly from this lambda.
        routeFuture = ThreadManager.getInstance().submit(() -> {
            // Any missing level (result, routes, first route, steps) ends the task quietly, so
            // nothing is drawn and the old route stays.
            DoorServiceInfoEntity.DataBean.WayValue.ResultBean result = value.getResult();
            if (result == null) {
                return;
            }
            List<DoorServiceInfoEntity.DataBean.WayValue.ResultBean.RoutesBean> routes = result.getRoutes();
            if (routes == null || routes.isEmpty()) {
                return;
            }
            DoorServiceInfoEntity.DataBean.WayValue.ResultBean.RoutesBean routesBean = routes.get(0);
            if (routesBean == null) {
                return;
            }
            List<DoorServiceInfoEntity.DataBean.WayValue.ResultBean.RoutesBean.StepBean> steps = routesBean.getSteps();
            if (steps == null || steps.isEmpty()) {
                return;
            }

            // Points from all steps are joined in order into one list, so the polyline follows the
            // steps in sequence.
            ArrayList<LatLng> datas = new ArrayList<>();
            for (DoorServiceInfoEntity.DataBean.WayValue.ResultBean.RoutesBean.StepBean step : steps) {
                String path = step.getPath();
                // A path is "lng,lat" pairs split on ';', for example "10,20;11,21" gives
                // LatLng(20,10) then LatLng(21,11).
                String[] path_array = path.split(";");
                for (String latLng_str : path_array) {
                    String[] latLng_array = latLng_str.split(",");
                    // Index 1 becomes latitude and index 0 longitude, the same order as the order
                    // coordinate.
                    datas.add(new LatLng(parseCoordinate(latLng_array[1]), parseCoordinate(latLng_array[0])));
                }
            }

            // obtainMessage targets polylineHandle, so sendToTarget delivers the list to
            // handleMessage on the handler's looper.
            Message message = polylineHandle.obtainMessage(MSG_ROUTE_BACK);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("polyline_overlay_datas", datas);
            message.setData(bundle);
            message.sendToTarget();
        });
    }

    private void drawRoute(List<LatLng> datas) {
        // Replaces only the previous polyline of this route; the live route's overlay is left
        // alone.
        if (datas == null || datas.isEmpty()) return;

        if (routeOverlay != null) {
            routeOverlay.remove();
            routeOverlay = null;
        }

        int size = datas.size();

        // One point cannot make a line, so only a start marker is placed and the camera zooms to
        // 18 on it.
        if (datas.size() == 1) {
            OverlayOptions markerOptions = new MarkerOptions()
                    .position(datas.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.line_start))
                    .zIndex(9)
                    .draggable(true);
            baiduMap.addOverlay(markerOptions);
            moveMapToZoom(datas.get(0), 18);
            return;
        }

        // The first point gets the start icon and the last gets the end icon.
        LatLng end = datas.get(datas.size() - 1);
        LatLng start = datas.get(0);
        //设置marker
        OverlayOptions markerOptionsStart = new MarkerOptions()
                .position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.line_start))
                .zIndex(9)
                .draggable(true);
        OverlayOptions markerOptionsEnd = new MarkerOptions()
                .position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.line_end))
                .zIndex(9)
                .draggable(true);

        // The planned route is drawn 15 pixels wide in the bottom tab text colour; the live route
        // uses colorPrimary.
        OverlayOptions ooPolyline = new PolylineOptions()
                .width(15)
                .color(ContextCompat.getColor(this, R.color.bottom_tab_text_color))
                .points(datas);

        //在地图上添加Marker，并显示
        baiduMap.addOverlay(markerOptionsStart);
        baiduMap.addOverlay(markerOptionsEnd);

        // Only the polyline's Overlay is kept, so this is what the next call removes.
        routeOverlay = baiduMap.addOverlay(ooPolyline);
        // The flat marker, centred by its 0.5/0.5 anchor, sits on the last point and is turned by
        // the bearing of the first segment, from point 0 to point 1.
        OverlayOptions positionMarkerOptions = new MarkerOptions().flat(true).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_current_position_icon))
                .position(datas.get(datas.size() - 1))
                .rotate((float) calculateBearing(datas.get(0), datas.get(1)));
        baiduMap.addOverlay(positionMarkerOptions);

        // Centres on the middle point by index: 5 points gives index 2, 4 points also gives index
        // 2, at zoom 16.
        moveMapToZoom(datas.get(size / 2), 16);
    }

    /**
     * Same parsing as fetchRoutePolyline for the live leg, sent as MSG_ROUTE_NOW_BACK so
     * drawNowRoute handles it.
     */
    private void fetchNowRoutePolyline(DoorServiceInfoEntity.DataBean.WayNowValue value) {
        routeNowFuture = ThreadManager.getInstance().submit(() -> {
            DoorServiceInfoEntity.DataBean.WayNowValue.ResultBean result = value.getResult();
            if (result == null) {
                return;
            }
            List<DoorServiceInfoEntity.DataBean.WayNowValue.ResultBean.RoutesBean> routes = result.getRoutes();
            if (routes == null || routes.isEmpty()) {
                return;
            }
            DoorServiceInfoEntity.DataBean.WayNowValue.ResultBean.RoutesBean routesBean = routes.get(0);
            if (routesBean == null) {
                return;
            }
            List<DoorServiceInfoEntity.DataBean.WayNowValue.ResultBean.RoutesBean.StepBean> steps = routesBean.getSteps();
            if (steps == null || steps.isEmpty()) {
                return;
            }

            ArrayList<LatLng> datas = new ArrayList<>();
            for (DoorServiceInfoEntity.DataBean.WayNowValue.ResultBean.RoutesBean.StepBean step : steps) {
                String path = step.getPath();
                String[] path_array = path.split(";");
                for (String latLng_str : path_array) {
                    String[] latLng_array = latLng_str.split(",");
                    datas.add(new LatLng(parseCoordinate(latLng_array[1]), parseCoordinate(latLng_array[0])));
                }
            }

            Message message = polylineHandle.obtainMessage(MSG_ROUTE_NOW_BACK);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("polyline_overlay_datas", datas);
            message.setData(bundle);
            message.sendToTarget();
        });
    }

    /**
     * Mirrors drawRoute but tracks routeNowOverlay, so redrawing the live leg leaves the planned
     * polyline on the map.
     */
    private void drawNowRoute(List<LatLng> datas) {
        if (datas == null || datas.isEmpty()) return;

        if (routeNowOverlay != null) {
            routeNowOverlay.remove();
            routeNowOverlay = null;
        }

        int size = datas.size();

        if (datas.size() == 1) {
            OverlayOptions markerOptions = new MarkerOptions()
                    .position(datas.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.line_start))
                    .zIndex(9)
                    .draggable(true);
            baiduMap.addOverlay(markerOptions);
            moveMapToZoom(datas.get(0), 18);
            return;
        }

        LatLng end = datas.get(datas.size() - 1);
        LatLng start = datas.get(0);
        //设置marker
        OverlayOptions markerOptionsStart = new MarkerOptions()
                .position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.line_start))
                .zIndex(9)
                .draggable(true);
        OverlayOptions markerOptionsEnd = new MarkerOptions()
                .position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.line_end))
                .zIndex(9)
                .draggable(true);

        // The colour is the only drawing difference from the planned route.
        OverlayOptions ooPolyline = new PolylineOptions()
                .width(15)
                .color(ContextCompat.getColor(this, R.color.colorPrimary))
                .points(datas);

        //在地图上添加Marker，并显示
        baiduMap.addOverlay(markerOptionsStart);
        baiduMap.addOverlay(markerOptionsEnd);

        routeNowOverlay = baiduMap.addOverlay(ooPolyline);
        OverlayOptions positionMarkerOptions = new MarkerOptions().flat(true).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_current_position_icon))
                .position(datas.get(datas.size() - 1))
                .rotate((float) calculateBearing(datas.get(0), datas.get(1)));
        baiduMap.addOverlay(positionMarkerOptions);

        moveMapToZoom(datas.get(size / 2), 16);
    }

    /**
     * Static class with a weak reference so queued messages do not keep a destroyed activity
     * reachable; the no-argument Handler constructor binds it to the looper of the thread that
     * creates it.
     */
    private static class PolylineHandle extends Handler {
        private final WeakReference<DoorServiceInfoActivity> activityRef;

        private PolylineHandle(DoorServiceInfoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message if the activity has been collected or onDestroy has already nulled
            // baiduMap.
            DoorServiceInfoActivity activity = activityRef.get();
            if (activity == null || activity.baiduMap == null) {
                return;
            }
            switch (msg.what) {
                case MSG_ROUTE_BACK:
                    Bundle bundle = msg.getData();
                    if (bundle == null || bundle.isEmpty()) {
                        return;
                    }

                    // Empty bundles or point lists are ignored, so a drawn route is never removed
                    // by an empty result.
                    List<LatLng> routePoints = bundle.getParcelableArrayList("polyline_overlay_datas");
                    if (routePoints == null || routePoints.isEmpty()) {
                        return;
                    }
                    activity.drawRoute(routePoints);
                    break;
                case MSG_ROUTE_NOW_BACK:
                    Bundle nowBundle = msg.getData();
                    if (nowBundle == null || nowBundle.isEmpty()) {
                        return;
                    }

                    List<LatLng> nowRoutePoints = nowBundle.getParcelableArrayList("polyline_overlay_datas");
                    if (nowRoutePoints == null || nowRoutePoints.isEmpty()) {
                        return;
                    }
                    activity.drawNowRoute(nowRoutePoints);
                    break;
            }


        }
    }


    /**
     * Slope as latitude change over longitude change; an equal longitude returns Double.MAX_VALUE
     * as the vertical marker.
     */
    public static double calculateSlope(LatLng p1, LatLng p2) {
        if (p2.longitude == p1.longitude) {
            return Double.MAX_VALUE;
        }
        return (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude);
    }

    /**
     * Turns the slope into a marker rotation in degrees: (0,0) to (1,1) gives atan(1) = 45, minus
     * 90 = -45.
     */
    public static double calculateBearing(LatLng sourceP, LatLng desP) {
        double slope = calculateSlope(sourceP, desP); // 求出斜率
        // Vertical segment: the target above gives 0, anything else, including identical points,
        // gives 180.
        if (slope == Double.MAX_VALUE) { // 斜率不存在
            if (desP.latitude > sourceP.latitude) { // 目标点在上方
                return 0;
            }
            return 180;
        }
        float deltAngle = 0;
        // atan only returns -90 to 90, so 180 is added when the latitude change and the slope have
        // opposite signs: (0,0) to (-1,-1) has slope 1 and change -1, giving 45 + 180 - 90 = 135.
        if ((desP.latitude - sourceP.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radians = Math.atan(slope);
        // Same latitude: slope 0 and no correction, so (0,0) to (0,1) gives 0 + 0 - 90 = -90.
        return 180 * (radians / Math.PI) + deltAngle - 90;
    }


    /**
     * Throws NumberFormatException for text that is not a number, which ends the parsing task
     * without a message.
     */
    private double parseCoordinate(String str) {
        return Double.parseDouble(str);
    }

    /**
     * Animates the centre only; the current zoom is kept.
     */
    public void moveMapCenter(double lat, double lng) {
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng));
        baiduMap.animateMapStatus(update);
    }

    /**
     * Animates centre and zoom together, used after routes are drawn.
     */
    private void moveMapToZoom(LatLng latLng, float level) {
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(level).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }


    private void setBottomMargin(View view, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Besides the given bottom margin this sets left and top to 0 and the right margin to
            // 10, replacing any margins from the layout.
            marginParams.setMargins(0, 0, 10, bottomMargin);
            view.requestLayout();
        }
    }


    /**
     * Presenter callback for loadCancelReasons; it opens a new dialog on each call.
     */
    @Override
    public void showCancelReasons(CancelReasonEntity entity) {
        showCancelDialog(entity);
    }

    /**
     * Single-choice cancel dialog; the chosen reason's value is sent with action "save" through
     * submitService.
     */
    private void showCancelDialog(CancelReasonEntity entity) {
        Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cancel_dialog_layout, null);
        dialog.addContentView(dialogView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Decor padding of 50 on each side keeps the full-width content off the screen edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        TextView tvTitle = (TextView) findView(dialogView, R.id.tv_title);
        RecyclerView rvCancelReasons = (RecyclerView) findView(dialogView, R.id.rv_cancel_reasons);

        // A null entity gives the adapter a null list.
        List<CancelReasonEntity.DataBean> optionBeanList = null;
        if (entity != null) {
            optionBeanList = entity.getData();
        }

        rvCancelReasons.setLayoutManager(new LinearLayoutManager(this));
        CancelDoorAdapter mAdapter = new CancelDoorAdapter(optionBeanList);
        mAdapter.bindToRecyclerView(rvCancelReasons);

        // Keeps at most one reason checked: clicking the checked item does nothing, any other
        // clears all flags and checks itself.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CancelReasonEntity.DataBean optionBean = (CancelReasonEntity.DataBean) adapter.getItem(position);
            if (optionBean == null) {
                return;
            }
            if (optionBean.isChecked()) {
                return;
            }
            // All items are cleared before the new one is set, so two checked reasons never show.
            for (CancelReasonEntity.DataBean ele : mAdapter.getData()) {
                ele.setChecked(false);
            }
            optionBean.setChecked(true);
            adapter.notifyDataSetChanged();
        });

        TextView tvCancel = (TextView) findView(dialogView, R.id.tv_cancel);
        TextView tvConform = (TextView) findView(dialogView, R.id.tv_conform);

        tvTitle.setText("系统提示");
        tvCancel.setText("取消");
        tvConform.setText("确定");

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // The dialog closes only once a reason with a non-empty value is checked; otherwise a
        // toast asks for one and the dialog stays open.
        tvConform.setOnClickListener(v -> {
            // The first checked item's value is taken; a checked item with an empty value counts
            // as no choice.
            String code = "";
            for (CancelReasonEntity.DataBean ele : mAdapter.getData()) {
                if (ele.isChecked()) {
                    code = ele.getValue();
                    break;
                }
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(this, "请选择取消原因");
                return;
            }
            dialog.dismiss();
            String user_id = CommUtil.getInstance().getUid();
            int eid = CommUtil.getInstance().getEid();
            int shopId = CommUtil.getInstance().getDefaultShopId();
            // The screen waits for onSubmitSuccess to switch to the cancelled state.
            presenter.submitService(user_id, eid, shopId, orderSn, "save", code);
        });
    }

    /**
     * Posts a DoorOrderEvent with refresh set to true through the default EventBus so order-list
     * subscribers reload.
     */
    private void postOrderRefresh() {
        DoorOrderEvent doorOrderEvent = new DoorOrderEvent();
        doorOrderEvent.setRefresh(true);
        EventBus.getDefault().post(doorOrderEvent);
    }


    /**
     * Plays a single 0.9 to 1.1 scale pulse; the four-argument ScaleAnimation scales from the
     * view's top-left corner.
     */
    private void pulseView(View view) {
        if (view == null) {
            return;
        }
        Animation scaleAnimation = new ScaleAnimation(
                0.9f, 1.1f, // 开始和结束时X方向的缩放比例
                0.9f, 1.1f  // 开始和结束时Y方向的缩放比例
        );
        // No repeat count is set, so the pulse runs once for each loaded response.
        scaleAnimation.setDuration(1000); // 持续时间为1秒

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);

        view.startAnimation(animationSet);
    }

    /**
     * Reads the ids on each call, so a changed default shop is picked up on the next refresh.
     */
    private void requestServiceInfo() {
        String user_id = CommUtil.getInstance().getUid();
        int eid = CommUtil.getInstance().getEid();
        int shopId = CommUtil.getInstance().getDefaultShopId();

        presenter.loadServiceInfo(user_id, eid, shopId, orderSn);
    }

    /**
     * Looks through at most 1000 running services for an exact class-name match; an empty name
     * returns false without asking the system.
     */
    public boolean isServiceRunning(Context context, String serviceClassName) {
        if (TextUtils.isEmpty(serviceClassName)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A limit of 1000 means a running service past that many entries would not be found.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(1000);
        for (int i = 0; i < serviceList.size(); i++) {
            ActivityManager.RunningServiceInfo serviceInfo = serviceList.get(i);
            if (serviceInfo.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Shared by status -1 and by a successful cancel, and stops the timer service in both cases.
     */
    private void showCancelledState() {
        setToolbarTitle("已取消");
        if (isServiceRunning(this, TimeService.class.getName())) {
            stopService(new Intent(this, TimeService.class));
        }
        doorServiceInfoCancelLayout.setVisibility(View.VISIBLE);
        doorServiceInfoCancelAddr.setText(address);
        doorServiceInfoCancelTime.setText(orderTime);
        doorServiceInfoWaitLayout.setVisibility(View.GONE);
        waitWindowInfo.setVisibility(View.GONE);
    }


}
