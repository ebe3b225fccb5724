/*
 * Drives CashierActivity under Robolectric with native graphics so that screenshots render,
 * against the backend replacement. The cashier is opened either with the extras a caller would
 * pass or from the real screen that starts it, and that launch intent's isFrom kind is asserted.
 * Payment outcomes come from stubbed SDKs: PayTask.setResultStatus sets Alipay's answer, and
 * WXAPIFactory.setAnswer with AppHarness.weChatAnswers sets and delivers WeChat's. Tests hold
 * objects taken from server.state() and assert on them after paying to see what the server
 * changed. Several tests make a cancelled try before a successful one on the same cashier.
 */
package com.bribeto.emall.comm;

import static com.bribeto.emall.AppHarness.awaitToast;
import static com.bribeto.emall.AppHarness.open;
import static com.bribeto.emall.AppHarness.shows;
import static com.bribeto.emall.AppHarness.started;
import static com.bribeto.emall.AppHarness.tap;
import static com.bribeto.emall.AppHarness.texts;
import static com.bribeto.emall.AppHarness.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lease.IndexActivity;
import com.bribeto.emall.module.lzMall.MyOrderDetailActivity;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.module.ymzw.ExitRentActivity;
import com.bribeto.emall.module.ymzw.RenewalActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderInfoActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderListActivity;
import com.bribeto.emall.utils.CommUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;

/**
 * The cashier's own rules, past what each module's tests pay through it: Alipay besides WeChat,
 * a cancel that closes the screen only for WeChat and isPop kinds, the insurance agreement, a
 * server refusal, and where each kind goes once paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashierTest {
    private BackendServer server;

    /**
     * With defaultInstance null, EventBus.getDefault() builds a fresh bus, so subscribers on the
     * old one receive no posts.
     */
    @Before
    public void setUp() throws Exception {
        // Screens of earlier tests are never destroyed: a new event bus keeps them from hearing ours.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        server = AppHarness.backend();
    }

    /**
     * Signs in the given user and stores the default shop id before any screen opens.
     */
    private void signIn(int uid, int shopId) {
        AppHarness.signIn(server.state(), uid);
        CommUtil.getInstance().setDefaultShopId(shopId);
    }

    /** Pays with the chosen method; WeChat answers through the app's entry screen. */
    private static void pay(Activity cashier, boolean weChat) throws Exception {
        // Alipay's result comes back from the stubbed PayTask by itself, so only WeChat needs the
        // extra step.
        tap(cashier, R.id.pay_order_btu);
        if (weChat) {
            weChatAnswers();
        }
    }

    private static boolean checked(Activity cashier, int id) {
        return ((CheckBox) cashier.findViewById(id)).isChecked();
    }

    /** The cashier closes 300 ms after a payment ends it. */
    private static boolean closes(Activity cashier) {
        // Each try advances the main looper by 100 ms. The delayed finish is posted there, so
        // without idling it would never run; the check gives up after 8 s.
        return AppHarness.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cashier.isFinishing();
        }, 8000);
    }

    private State.Order mallOrder(int id) {
        // get() throws when no order has that id, which fails the test at once.
        return server.state().orders.stream().filter(o -> o.order_id == id).findFirst().get();
    }

    @Test
    public void alipayIsChosenOnItsRowAndItsCancelKeepsTheCashierWhereWeChatsClosesIt() throws Exception {
        signIn(1, 1);
        // A new e-mall order, as the checkout opens the cashier for it (isPop kind 603).
        State.Order order = mallOrder(1);
        // The expected amount is the sum of price times number, with two decimals: 49.5 × 2 plus
        // 10.0 × 1 gives "109.00".
        String money = String.format("%.2f", order.goods.stream().mapToDouble(g -> g.price * g.number).sum());
        Activity cashier = open(new Intent(AppHarness.app(), CashierActivity.class)
                .putExtra("order_sn", order.order_sn).putExtra("order_title", "购买商品")
                .putExtra("money", money).putExtra("isFrom", 603).putExtra("dopost", "emall_pay"));
        shows(cashier, order.order_sn, "购买商品", "微信支付", "支付宝支付", "确认支付");
        // WeChat is checked by default.
        assertTrue(checked(cashier, R.id.pay_wx_pay_check_box));
        assertFalse(checked(cashier, R.id.pay_ali_pay_check_box));

        // Tapping the Alipay row checks its box and clears WeChat's, so only one method is chosen
        // at a time.
        tap(cashier.findViewById(R.id.pay_ali_pay_layout));
        assertTrue(checked(cashier, R.id.pay_ali_pay_check_box));
        assertFalse(checked(cashier, R.id.pay_wx_pay_check_box));
        // Lets pending main-thread work run before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHarness.screenshot(cashier, "cashier_alipay_chosen");
        // With no Alipay result set, the payment ends cancelled. 400 ms is past the 300 ms close
        // delay, yet this kind keeps the cashier open and the order stays at status 0.
        pay(cashier, false);
        awaitToast("付款已取消");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(cashier.isFinishing());
        assertEquals(0, order.status);

        // Back on WeChat with no answer set, the payment is cancelled again, but this time the
        // cashier closes.
        tap(cashier.findViewById(R.id.pay_wx_pay_layout));
        assertTrue(checked(cashier, R.id.pay_wx_pay_check_box));
        assertFalse(checked(cashier, R.id.pay_ali_pay_check_box));
        pay(cashier, true);
        awaitToast("付款已取消");
        assertTrue(closes(cashier));
        assertEquals(0, order.status);
    }

    @Test
    public void anOrderPaidByAlipayFromItsDetailIsPaidAndTheCashierCloses() throws Exception {
        signIn(1, 1);
        Activity detail = open(new Intent(AppHarness.app(), MyOrderDetailActivity.class).putExtra("order_id", "1"));
        shows(detail, "待付款");
        tap(detail.findViewById(R.id.btn_go_pay));
        // The detail's pay button opens the cashier as kind 604 rather than 603.
        Intent toCashier = started(CashierActivity.class);
        assertEquals(604, toCashier.getIntExtra("isFrom", 0));
        Activity cashier = open(toCashier);
        shows(cashier, mallOrder(1).order_sn);
        tap(cashier.findViewById(R.id.pay_ali_pay_layout));
        // Sets Alipay's answer before paying, so that this payment succeeds.
        PayTask.setResultStatus("9000");
        pay(cashier, false);
        assertTrue(closes(cashier));
        assertEquals(1, mallOrder(1).status);
    }

    private State.YmzcOrder rentCar(String orderSn) {
        return server.state().ymzc_orders.stream().filter(o -> o.order_sn.equals(orderSn)).findFirst().get();
    }

    /** A car rental of user 1 going on without the theft cover. */
    private String rentCarWithoutCover() {
        // get() fails if the seed has no car rental of user 1 in order_status 3 without cover.
        return server.state().ymzc_orders.stream().filter(o -> o.uid == 1 && o.order_status == 3 && o.buy_ins == 0)
                .findFirst().get().order_sn;
    }

    /** The theft cover of a car rental, as its order detail's 购买保障 opens the cashier (kind 105). */
    private Activity theftCoverOf(String orderSn) throws Exception {
        // Signs in with the user's own shop id from State, not a fixed one.
        signIn(1, server.state().user(1).shop_id);
        Activity detail = open(new Intent(AppHarness.app(), com.bribeto.emall.module.ymzc.MyOrderDetailActivity.class)
                .putExtra("order_sn", orderSn));
        tap(detail, "购买保障");
        Intent toCashier = started(CashierActivity.class);
        assertEquals(105, toCashier.getIntExtra("isFrom", 0));
        return open(toCashier);
    }

    @Test
    public void theTheftCoverIsPaidOnlyWithItsTermsAgreedAndTheCashierThenCloses() throws Exception {
        String sn = rentCarWithoutCover();
        Activity cashier = theftCoverOf(sn);
        shows(cashier, "车辆被盗免赔服务", sn, "我已阅读并同意", "《车辆被盗免赔协议》");
        View pay = cashier.findViewById(R.id.pay_order_btu);
        // The pay button stays disabled until the agreement is ticked.
        assertFalse(pay.isEnabled());
        // The ll_ins_agree row toggles the box and the button together, on and off.
        tap(cashier.findViewById(R.id.ll_ins_agree));
        assertTrue(pay.isEnabled() && checked(cashier, R.id.cb_ins));
        AppHarness.screenshot(cashier, "cashier_theft_cover");
        tap(cashier.findViewById(R.id.ll_ins_agree));
        assertFalse(pay.isEnabled() || checked(cashier, R.id.cb_ins));
        // The agreement link only starts LeaseArgumentActivity with sign "insurance-detail"; it is
        // not opened here.
        tap(cashier, "《车辆被盗免赔协议》");
        assertEquals("insurance-detail", started(LeaseArgumentActivity.class).getStringExtra("sign"));

        // Ticks the agreement again, which the payment needs.
        tap(cashier.findViewById(R.id.ll_ins_agree));
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        pay(cashier, true);
        awaitToast("支付成功");
        assertTrue(closes(cashier));
        // The server marked the cover as bought on the rental.
        assertEquals(1, rentCar(sn).buy_ins);
        // Unlike the cover sold after a new order (106), no order detail opens: the one that asked is there.
        for (Intent i; (i = AppHarness.nextStarted()) != null; ) {
            // Every screen still queued is checked, and none may be an order detail.
            assertFalse(i.toString(), i.getComponent().getClassName().endsWith("MyOrderDetailActivity"));
        }
    }

    @Test
    public void aPaymentTheServerRefusesShowsItsReasonAndOpensNoWallet() throws Exception {
        String sn = rentCarWithoutCover();
        Activity cashier = theftCoverOf(sn);
        shows(cashier, "车辆被盗免赔服务", sn);
        // Bought meanwhile on another phone.
        rentCar(sn).buy_ins = 1;
        tap(cashier.findViewById(R.id.ll_ins_agree));
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        // Tapped directly rather than through pay(), since no wallet should open and no WeChat
        // answer is delivered.
        tap(cashier.findViewById(R.id.pay_order_btu));
        // The toast carries the server's refusal reason; after 400 ms nothing was started and the
        // cashier is still open.
        awaitToast("已购买车辆被盗免赔服务");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(AppHarness.nextStarted());
        assertFalse(cashier.isFinishing());
    }

    private State.YmzwOrder rental(String orderSn) {
        return server.state().ymzw_orders.stream().filter(o -> o.order_sn.equals(orderSn)).findFirst().get();
    }

    /** Pays by Alipay after a cancelled try: the cancel leaves the order (unchanged) and says so. */
    private static void alipayAfterACancel(Activity cashier, BooleanSupplier unchanged) throws Exception {
        // The first Alipay try has no result set and cancels. The unchanged check runs, then
        // "9000" is set and payment is retried on the same cashier; the caller checks the close.
        tap(cashier.findViewById(R.id.pay_ali_pay_layout));
        pay(cashier, false);
        awaitToast("付款已取消");
        assertTrue(unchanged.getAsBoolean());
        assertFalse(cashier.isFinishing());
        PayTask.setResultStatus("9000");
        pay(cashier, false);
    }

    @Test
    public void aRentalLeftUnpaidIsPaidByAlipayFromTheListWhichThenReloads() throws Exception {
        signIn(1, 1);
        // The controller is kept so the list can be paused and resumed after the payment.
        ActivityController<YmzwOrderListActivity> list =
                Robolectric.buildActivity(YmzwOrderListActivity.class).setup();
        shows(list.get(), "继续支付");
        tap(list.get(), "继续支付");
        Intent toCashier = started(CashierActivity.class);
        // The order comes from the intent's order_sn, so the test follows whichever unpaid rental
        // the list offered.
        assertEquals(202, toCashier.getIntExtra("isFrom", 0));
        State.YmzwOrder order = rental(toCashier.getStringExtra("order_sn"));
        Activity cashier = open(toCashier);
        shows(cashier, order.order_sn);
        // Status 0 before the payment, 2 after.
        alipayAfterACancel(cashier, () -> order.status == 0);
        assertTrue(closes(cashier));
        assertEquals(2, order.status);
        // Back on the list, it asks for the orders again.
        list.pause().resume();
        // The reload no longer offers continue-pay.
        assertTrue(AppHarness.await(() -> !texts(list.get()).contains("继续支付"), 8000));
    }

    /** A rental's detail (ymzw), then the screen its button opens. */
    private Activity fromRental(String orderSn, String button, Class<? extends Activity> screen) throws Exception {
        // Signs in as user 1 at shop 1, opens the rental's detail by order_sn, waits for the sn
        // and the button, and opens whatever screen the button starts.
        signIn(1, 1);
        Activity detail = open(new Intent(AppHarness.app(), YmzwOrderInfoActivity.class)
                .putExtra("order_sn", orderSn));
        shows(detail, orderSn, button);
        tap(detail, button);
        return open(started(screen));
    }

    @Test
    public void aRenewalPaidByAlipayClosesTheRenewalScreen() throws Exception {
        Activity renew = fromRental("ZW20240501001", "续租", RenewalActivity.class);
        State.YmzwOrder order = rental("ZW20240501001");
        // The due time is captured before renewing, so the extension can be measured.
        long due = order.due;
        // Choosing 30天 shows the price ¥99.
        tap(renew, "30天");
        shows(renew, "¥99");
        tap(renew, "立即续租");
        Intent toCashier = started(CashierActivity.class);
        assertEquals(204, toCashier.getIntExtra("isFrom", 0));
        Activity cashier = open(toCashier);
        alipayAfterACancel(cashier, () -> order.due == due);
        assertTrue(closes(cashier));
        // Due moves by 30 days in seconds: 30 × 86400 = 2,592,000. The long literal keeps the
        // arithmetic in long.
        assertEquals(due + 30 * 86400L, order.due);
        // The renewal screen finishes along with the cashier.
        assertTrue(renew.isFinishing());
    }

    @Test
    public void anOverdueReturnPaidByAlipayHandsTheReturnScreenARefresh() throws Exception {
        Activity exit = fromRental("ZW20240420001", "退租", ExitRentActivity.class);
        State.YmzwOrder late = rental("ZW20240420001");
        // The pay button shows before the page has the overdue bill it pays.
        assertTrue(AppHarness.await(() -> ((TextView) exit.findViewById(R.id.exit_rent_pay_balance)).length() > 0, 8000));
        tap(exit, "支付并退租");
        Intent toCashier = started(CashierActivity.class);
        assertEquals(205, toCashier.getIntExtra("isFrom", 0));
        Activity cashier = open(toCashier);
        // Status 3 before the payment, 4 after.
        alipayAfterACancel(cashier, () -> late.status == 3);
        assertTrue(closes(cashier));
        assertEquals(4, late.status);
        // The cashier ends with result code 32 and an intent carrying refresh = true.
        assertEquals(32, shadowOf(cashier).getResultCode());
        assertTrue(shadowOf(cashier).getResultIntent().getBooleanExtra("refresh", false));
    }

    @Test
    public void overtimeRentOfALeaseIsPaidByAlipayFromTheLeaseHome() throws Exception {
        signIn(2, 2);
        // The home shows the user's first lease going on: let it be one kept past its end.
        List<State.LeaseOrder> leases = server.state().lease_orders;
        // end_date strings compare in date order because LocalDate.toString() gives ISO
        // yyyy-MM-dd. get() fails if user 2 has no overdue lease in status 3.
        State.LeaseOrder late = leases.stream().filter(o -> o.uid == 2 && o.status == 3
                && o.end_date.compareTo(LocalDate.now().toString()) < 0).findFirst().get();
        // Moving the late lease to the front of the list makes it the one the home shows.
        leases.remove(late);
        leases.add(0, late);
        Activity home = open(new Intent(AppHarness.app(), IndexActivity.class));
        tap(home, "支付超时租金");
        Intent toCashier = started(CashierActivity.class);
        // The lease home opens the cashier as kind 503 for that lease's order_sn.
        assertEquals(503, toCashier.getIntExtra("isFrom", 0));
        assertEquals(late.order_sn, toCashier.getStringExtra("order_sn"));
        Activity cashier = open(toCashier);
        shows(cashier, "超时租金");
        // overtime_paid is 0 before the payment and positive after it.
        alipayAfterACancel(cashier, () -> late.overtime_paid == 0);
        assertTrue(closes(cashier));
        assertTrue(late.overtime_paid > 0);
    }
}
