/*
 * Drives the checkout screen under Robolectric against an in-process backend, and checks both the
 * screen and the backend's state. Each test launches the checkout with the extras its caller page
 * would send, makes its choices and taps next. It then reads the newest backend order and the
 * cashier intent started for it. payByWeChat completes the WeChat leg by launching the
 * pay-callback activity the cashier started, and WXAPIFactory.setAnswer, called beforehand,
 * decides whether that round succeeds.
 */
package com.bribeto.emall.lzMall;

import static com.bribeto.emall.lzMall.MallScreens.text;
import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.row;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lzMall.CreateOrderActivity;
import com.bribeto.emall.module.lzMall.ExtractGoodsSiteActivity;
import com.bribeto.emall.module.user.MyCouponsActivity;
import com.bribeto.emall.user.UserScreens;
import com.bribeto.emall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import backend.State;

/** The e-mall checkout (CreateOrderActivity) and the cashier it opens for the new order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Fresh for each test from AppHarness.backend(); its state() is the store every assertion
     * reads.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        UserScreens.signIn(server.state(), 1);
        // Set before any page opens so every screen in a test sees one fixed position string.
        System.setProperty("emall.location", "22.5405,113.9530,广东省,深圳市,科苑路,科技园");
    }

    /**
     * Clears the property so the fixed position does not carry into later test classes in the same
     * JVM.
     */
    @After
    public void userCancelsAgain() {
        System.clearProperty("emall.location");
    }

    /**
     * The order just placed, taken as the last entry of the backend's list; on an empty list
     * get(-1) throws.
     */
    private State.Order newest() {
        return server.state().orders.get(server.state().orders.size() - 1);
    }

    /** Pays on the cashier the checkout opened, by WeChat; returns the cashier. */
    static Activity payByWeChat(Intent cashier) throws Exception {
        // The cashier is launched by hand because started() only hands back the intent; the pay
        // tap then starts WXPayEntryActivity, whose launch stands in for WeChat returning to the
        // app.
        Activity page = AppHarness.launch(cashier).get();
        tap(page, R.id.pay_order_btu);
        AppHarness.launch(started(WXPayEntryActivity.class));
        return page;
    }

    @Test
    public void goodsBoughtNowWithACouponBecomeAnOrderThatStaysUnpaidWhenPayingIsCancelled() throws Exception {
        // As the goods page's 立即购买 opens it.
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), CreateOrderActivity.class)
                .putExtra("goods_id", "104").putExtra("gids", "104").putExtra("num", 1)
                .putExtra("shop_id", "1").putExtra("is_upgrade", 0)).get();
        await("checkout", () -> text(page).contains("48V 智能充电器 快充版") && text(page).contains("张三"));

        tap(page, R.id.ll_coupon);
        Intent coupons = started(MyCouponsActivity.class);
        // The coupon picker is given the pre-discount total for the one unit, 129.
        assertEquals(129.0, coupons.getDoubleExtra("total_money", 0), 0.001);
        // Robolectric does not pass results between activities by itself, so the picker's answer,
        // coupon id 2, is delivered to the checkout directly; 129 less 10 leaves 119.
        shadowOf(page).receiveResult(coupons, Activity.RESULT_OK, new Intent().putExtra("cid", 2));
        await("coupon", () -> text(page).contains("-¥10"));
        assertTrue(text(page), text(page).contains("119"));

        tap(page, R.id.btn_next);
        Intent cashier = started(CashierActivity.class);
        State.Order order = newest();
        assertEquals(order.order_sn, cashier.getStringExtra("order_sn"));
        // The amount reaches the cashier as a string with two decimals.
        assertEquals("119.00", cashier.getStringExtra("money"));
        assertEquals(1, order.address_id);
        // The coupon's status changes to 1 as soon as the order is created, before any payment.
        assertEquals(1, server.state().coupons.stream().filter(c -> c.id == 2).findFirst().get().status);

        Activity pay = payByWeChat(cashier);
        awaitToast("付款已取消");
        // The cashier finishes only after a short delay, so the main looper is advanced 300 ms
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(pay.isFinishing());
        // The order keeps status 0 even though the coupon's status already changed.
        assertEquals(0, order.status);
    }

    @Test
    public void cartLinesPickedUpAtTheNearestSiteArePaid() throws Exception {
        // As the cart tab's 去结算 opens it for the charger line.
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), CreateOrderActivity.class)
                .putExtra("cid", "").putExtra("gids", "2").putExtra("goods_id", "")
                .putExtra("shop_id", "1").putExtra("isFrom", "shopping_car")).get();
        await("checkout", () -> text(page).contains("48V 智能充电器 快充版"));

        // In cart mode the address row opens the pickup-site picker.
        tap(page, R.id.ll_delivery_address);
        Intent picker = started(ExtractGoodsSiteActivity.class);
        Activity sites = AppHarness.launch(picker).get();
        // Grants what the site page asked for; the site list is awaited only after that.
        AppHarness.allowPermissions(sites);
        await("sites", () -> text(sites).contains("小蜜蜂南山服务站"));
        tap(row(sites, R.id.rv_list, 0));
        // Copies the site page's result code and data back to the checkout, which then shows the
        // pickup choice.
        shadowOf(page).receiveResult(picker, shadowOf(sites).getResultCode(), shadowOf(sites).getResultIntent());
        assertTrue(text(page), text(page).contains("网点自提") && text(page).contains("科苑路15号"));

        tap(page, R.id.btn_next);
        Intent cashier = started(CashierActivity.class);
        State.Order order = newest();
        // shipping_type 2 and site_id 1 record the pickup; the cart row whose id came in as gids
        // "2" is gone once the order exists.
        assertEquals(2, order.shipping_type);
        assertEquals(1, order.site_id);
        assertTrue(server.state().cartOf(1).stream().noneMatch(c -> c.rec_id == 2));

        // Set before paying so the WeChat callback reports ERR_OK; the first test sets nothing and
        // takes the cancelled path.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        payByWeChat(cashier);
        awaitToast("支付成功");
        // order is the same object the backend updates, so the poll reads its field directly.
        await("paid", () -> order.status == 1);
        // Paid once: the cashier opened again for it is refused.
        tap(AppHarness.launch(cashier).get(), R.id.pay_order_btu);
        awaitToast("订单不存在或已支付");
    }
}
