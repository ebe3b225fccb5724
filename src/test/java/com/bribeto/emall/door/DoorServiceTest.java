/*
 * Exercises the door-service flow against a seeded backend: the request screen with its location
 * and recorded voice note, the order screen in its waiting, accepted, to-pay and to-rate states,
 * and the profile with its order list. setUp signs user 1 in, sets the phone's position through
 * LocationSetting's system property and selects shop 1, and tearDown clears that property. The
 * tests read orders back from server.state() by order_sn through find. follow opens an order
 * screen by order_sn alone and returns only once the order's address is shown, so later taps act
 * on a loaded screen.
 */
package com.bribeto.emall.door;

import static com.bribeto.emall.AppHarness.open;
import static com.bribeto.emall.AppHarness.shows;
import static com.bribeto.emall.AppHarness.started;
import static com.bribeto.emall.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationSetting;
import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.door.DoorOrderActivity;
import com.bribeto.emall.module.door.DoorServiceActivity;
import com.bribeto.emall.module.door.DoorServiceInfoActivity;
import com.bribeto.emall.module.door.UserInfoActivity;
import com.bribeto.emall.module.door.service.TimeService;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.wxapi.WXPayEntryActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import backend.State;

/** Door service: the request from a store's module grid, an order followed, paid and rated, the profile and orders. */
@RunWith(RobolectricTestRunner.class)
public class DoorServiceTest {
    /** The phone's place (Baidu coordinates): Nanshan, Shenzhen, where the seeded stores serve. */
    public static final String NEAR_THE_STORES = "22.5531,113.9581,广东省,深圳市,科苑路,科兴科学园";

    /** The backend anew, user 1 signed in, the phone near the stores. */
    public static BackendServer signedInNearTheStores() throws Exception {
        // Every call seeds the backend anew, so a test does not see orders created by earlier
        // tests.
        BackendServer server = AppHarness.backend();
        AppHarness.signIn(server.state(), 1);
        // The value holds latitude, longitude, province, city, street and place, in that order;
        // the request test later waits for the street.
        System.setProperty(LocationSetting.PROPERTY, NEAR_THE_STORES);
        return server;
    }

    /**
     * The backend of the current test, read by find to check what the screens changed.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = signedInNearTheStores();
        // The store page (shop 1) the module grid belongs to.
        CommUtil.getInstance().setDefaultShopId(1);
        CommUtil.getInstance().setEid(1);
    }

    @After
    public void tearDown() {
        // The property lives for the whole JVM, so it is cleared to keep this position out of
        // other test classes.
        System.clearProperty(LocationSetting.PROPERTY);
    }

    @Test
    public void aRequestWithAVoiceNoteIsSentFromTheMapPositionAndOpensItsOrder() throws Exception {
        // StoreFragment's "SMFW" module opens the screen with no extras.
        Activity screen = open(DoorServiceActivity.class);
        // The screen asks for location when it starts; allowPermissions is retried until it
        // reports that a pending prompt was granted.
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(screen), 3000));
        View root = screen.getWindow().getDecorView();
        // The street from NEAR_THE_STORES appearing shows that the set position reached the
        // screen.
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains("科苑路"), 5000));
        AppHarness.screenshot(screen, "door_service");

        // The location request is kept so the next wait grants a prompt only once the last
        // requested permission is a different object, the microphone's.
        Object locationAsk = shadowOf(screen).getLastRequestedPermission();
        tap(screen.findViewById(R.id.door_service_mcf_tip));
        // The microphone is asked for next; the user allows it.
        assertTrue(AppHarness.await(() -> shadowOf(screen).getLastRequestedPermission() != locationAsk
                && AppHarness.allowPermissions(screen), 3000));
        // The tip text follows the recorder: listening once the microphone is granted, done after
        // finishing, playing after the play tap.
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains("请说,我在听..."), 3000));
        tap(screen.findViewById(R.id.door_service_finish_and_rec));
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains("录音完成"), 3000));
        tap(screen.findViewById(R.id.door_service_cancel_and_play));
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains("播放中"), 3000));
        // Two seconds of looper time let the recorded note play to its end, so the tip switches to
        // its stopped text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppHarness.texts(root).contains("播放停止"));

        // The submit control opens a confirmation dialog, and confirming sends the request and
        // starts the order screen.
        tap(screen.findViewById(R.id.id_0252));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.common_dialog_confirm));
        Intent next = started(DoorServiceInfoActivity.class);
        // The last rescue order in the backend is the one just sent; the order screen must be
        // given its order_sn.
        State.RescueOrder order = server.state().rescue_orders.get(server.state().rescue_orders.size() - 1);
        assertEquals(order.order_sn, next.getStringExtra("order_sn"));
        // The stored voice path doubles as the failure message, and it must point into the
        // server's uploads.
        assertTrue(order.voice, order.voice.contains("/uploads/"));
        // A new order starts out waiting for a technician.
        assertTrue(shows(AppHarness.launch(next).get(), "待接单"));
    }

    @Test
    public void tappingStopWhileTheVoiceNotePlaysStopsIt() throws Exception {
        Activity screen = open(DoorServiceActivity.class);
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(screen), 3000));
        Object locationAsk = shadowOf(screen).getLastRequestedPermission();
        TextView tip = screen.findViewById(R.id.door_service_mcf_tip);
        tap(tip);
        assertTrue(AppHarness.await(() -> shadowOf(screen).getLastRequestedPermission() != locationAsk
                && AppHarness.allowPermissions(screen), 3000));
        assertTrue(AppHarness.await(() -> "请说,我在听...".contentEquals(tip.getText()), 3000));
        tap(screen.findViewById(R.id.door_service_finish_and_rec));
        assertTrue(AppHarness.await(() -> "录音完成".contentEquals(tip.getText()), 3000));
        TextView play = screen.findViewById(R.id.door_service_cancel_and_play);
        tap(play);
        // While the note plays, the play control turns into a stop control; the second tap stops
        // playback early.
        assertEquals("停止", play.getText().toString());
        tap(play);
        // Half a second on: the one-second note would still play, and the 100 ms progress poll has had its turns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("播放停止", tip.getText().toString());
        assertEquals("播放", play.getText().toString());
    }

    /** Opens an order's screen as a tapped push for order_type 2 does: order_sn only. */
    private Activity follow(String orderSn) throws Exception {
        Activity screen = open(DoorServiceInfoActivity.class, "order_sn", orderSn);
        View root = screen.getWindow().getDecorView();
        // The expected address comes from the server's copy of the order, so the wait proves the
        // screen loaded this very order.
        String address = find(orderSn).address;
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains(address), 5000));
        return screen;
    }

    private State.RescueOrder find(String orderSn) {
        // get throws when no order has that sn, which fails the test at once.
        return server.state().rescue_orders.stream().filter(o -> o.order_sn.equals(orderSn)).findFirst().get();
    }

    @Test
    public void aWaitingOrderCountsItsWaitAndIsCancelledWithAChosenReason() throws Exception {
        // A seeded order that is still waiting for a technician.
        Activity screen = follow("SM202403120005");
        assertTrue(shows(screen, "待接单"));
        // The screen starts TimeService; the host runs it, and its ticks reach the screen through UITimeReceiver.
        Intent service = shadowOf(AppHarness.app()).getNextStartedService();
        assertEquals(TimeService.class.getName(), service.getComponent().getClassName());
        // The test creates TimeService itself from the intent the screen started, so its ticks
        // run.
        ServiceController<TimeService> timer = Robolectric.buildService(TimeService.class, service).create();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = service.getComponent();
        // Listing TimeService among the running services makes it visible to code that queries the
        // ActivityManager for running services.
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        // Matching only up to the tens of seconds lets a few elapsed seconds pass, for example
        // 00:00:07.
        assertTrue(shows(screen, "等待技师接单 00:00:0"));
        // A wait that began 13 hours ago, the other side of noon or midnight.
        CommUtil.getInstance().savePref("STARTTIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - 13 * 3600_000L)));
        // Thirteen hours back must read 13:00:0x, so the hours field is counted past 12 and not
        // wrapped to 01.
        assertTrue(shows(screen, "等待技师接单 13:00:0"));

        // Cancelling first fetches the reasons under a loading dialog; the wait below skips that
        // dialog by requiring tv_conform.
        tap(screen.findViewById(R.id.id_0252));
        // The reasons dialog, not the loading one shown while they are fetched.
        assertTrue(AppHarness.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_conform) != null, 5000));
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(reasons.findViewById(R.id.tv_conform));
        // Confirming with no reason picked only shows a toast and leaves the dialog open.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(reasons.isShowing());
        RecyclerView list = reasons.findViewById(R.id.rv_cancel_reasons);
        // Row 1 holds the reason that the backend then stores as cancel_reason.
        tap(list.getChildAt(1));
        tap(reasons.findViewById(R.id.tv_conform));
        assertTrue(shows(screen, "订单已取消"));
        // The backend marks the cancelled order with status -1.
        assertEquals(-1, find("SM202403120005").status);
        assertEquals("等待时间太长", find("SM202403120005").cancel_reason);
        // Cancelling stops TimeService; the controller is destroyed here because the test created
        // the service.
        assertEquals(TimeService.class.getName(), shadowOf(AppHarness.app()).getNextStoppedService().getComponent().getClassName());
        timer.destroy();
    }

    @Test
    public void anAcceptedOrderShowsTheTechniciansWayAndARefreshFollowsHim() throws Exception {
        // A seeded order already accepted by a technician, so the screen shows a wait estimate.
        Activity screen = follow("SM202403120004");
        assertTrue(shows(screen, "技师王师傅已接单，正在赶来"));
        assertTrue(shows(screen, "预计还需等待 "));
        // The estimate before the technician moves; after the refresh it has to differ.
        String before = ((TextView) screen.findViewById(R.id.wait_time)).getText().toString();
        AppHarness.screenshot(screen, "door_service_info_accepted");
        // The technician's app reports him next to the customer; the refresh button shows it.
        find("SM202403120004").tech_from = "113.9575,22.5525";
        tap(screen.findViewById(R.id.normal_refresh));
        assertTrue(AppHarness.await(() -> !before.equals(((TextView) screen.findViewById(R.id.wait_time)).getText().toString()), 5000));
    }

    @Test
    public void aDoneServiceIsPaidAtTheCashierThenRated() throws Exception {
        // A seeded order whose service is done but not yet paid; its status is 3, as asserted
        // after the cancelled payment.
        Activity screen = follow("SM202403100003");
        assertTrue(shows(screen, "待付款"));
        assertTrue(shows(screen, "2024-03-10 08:30:00"));
        AppHarness.screenshot(screen, "door_service_info_to_pay");
        tap(screen.findViewById(R.id.door_service_info_pay_btu));
        Intent cashier = started(CashierActivity.class);
        // The cashier learns its caller from isFrom, which must be 401 for this screen.
        assertEquals(401, cashier.getIntExtra("isFrom", 0));
        Activity pay = AppHarness.launch(cashier).get();
        assertTrue(shows(pay, "上门服务费"));

        // The user backs out of WeChat: the order stays unpaid and the cashier says so.
        tap(pay.findViewById(R.id.pay_order_btu));
        // The WeChat result screen is launched by hand; WXAPIFactory answers ERR_USER_CANCEL here,
        // the value the finally block puts back.
        AppHarness.launch(started(WXPayEntryActivity.class));
        assertTrue(AppHarness.await(() -> "付款已取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A cancelled payment leaves the order at status 3.
        assertEquals(3, find("SM202403100003").status);

        // ERR_OK turns the next answer into a success; the finally block restores the cancel
        // answer even if the tap throws.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        try {
            tap(pay.findViewById(R.id.pay_order_btu));
            AppHarness.launch(started(WXPayEntryActivity.class));
        } finally {
            WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        }
        // The cashier closes 300 ms after the payment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(pay.isFinishing());
        // Status 9 follows the payment, and the reopened order then asks for a rating.
        assertEquals(9, find("SM202403100003").status);

        // Back on the order: it asks for a rating of the technician.
        Activity rated = follow("SM202403100003");
        assertTrue(shows(rated, "待评价"));
        // This opens the rating panel; the bar is set directly, and id_0259 submits the rating.
        tap(rated.findViewById(R.id.door_service_info_evaluate_look_evau_btu));
        ((SimpleRatingBar) rated.findViewById(R.id.door_service_info_evaluate_evau_rating_bar)).setRating(4);
        tap(rated.findViewById(R.id.id_0259));
        assertTrue(shows(rated, "已完成"));
        // The stored score is the four stars set on the bar.
        assertEquals(4, find("SM202403100003").score);
        AppHarness.screenshot(rated, "door_service_info_rated");
    }

    @Test
    public void theProfileShowsTheUserAndHisOrdersWhichOpenTheirDetail() throws Exception {
        // The profile is reached from the request screen's user icon.
        Activity request = open(DoorServiceActivity.class);
        tap(request.findViewById(R.id.user_icon));
        Activity profile = AppHarness.launch(started(UserInfoActivity.class)).get();
        assertTrue(shows(profile, "张三"));
        // Door orders are under way, so the order row says so.
        assertTrue(shows(profile, "进行中 >"));
        assertTrue(shows(profile, "13800000001"));
        AppHarness.screenshot(profile, "door_user_info");

        // The order row of the profile starts DoorOrderActivity.
        tap(profile.findViewById(R.id.id_0921));
        Activity orders = AppHarness.launch(started(DoorOrderActivity.class)).get();
        assertTrue(shows(orders, "等待技师接单"));
        // A to-pay order is listed with its amount of 80.00.
        assertTrue(shows(orders, "待支付 ¥80.00"));
        AppHarness.screenshot(orders, "door_orders");
        RecyclerView list = orders.findViewById(R.id.appRefreshRecyclerView);
        // Newest first: the waiting order of 2024-03-12 19:00 heads the list.
        tap(list.getChildAt(0));
        assertEquals("SM202403120005", started(DoorServiceInfoActivity.class).getStringExtra("order_sn"));
    }
}
