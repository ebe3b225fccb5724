/*
 * Robolectric tests for the buttons an order's detail offers according to its state: cancelling
 * before pickup, returning a rent in time or overdue, and renewing. fromDetail opens the detail,
 * waits for the order, taps the button and checks that the next screen receives the same order
 * number. Each test then checks the seeded backend's order record: its status, reason or due time,
 * after the action or payment.
 */
package com.bribeto.emall.ymzw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.ymzw.ApplyRetreatOrderActivity;
import com.bribeto.emall.module.ymzw.ExitRentActivity;
import com.bribeto.emall.module.ymzw.RenewalActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.State;

/** What an order's detail offers by its state: cancel before pickup, return, renew. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    /**
     * Order numbers of seeded orders in different states; the tests reach their records by list
     * index.
     */
    private static final String TO_PICK_UP = "ZW20240502001";
    private static final String RENTING = "ZW20240501001";
    private static final String OVERDUE = "ZW20240420001";

    /** The order's detail, then the screen its button opens. */
    private static Activity fromDetail(String orderSn, String button, Class<? extends Activity> screen) throws Exception {
        // Opens the detail with the order number as the order_sn extra.
        Activity detail = Rent.open(YmzwOrderInfoActivity.class, "order_sn", orderSn);
        // The buttons act on the order once it has come.
        assertTrue(Rent.shows(detail, orderSn));
        assertTrue(Rent.shows(detail, button));
        Rent.tap(detail, button);
        Intent next = Rent.started(screen);
        // Every action screen is handed the order it acts on.
        assertEquals(orderSn, next.getStringExtra("order_sn"));
        return Rent.open(next);
    }

    @Test
    public void anOrderNotPickedUpIsCancelledWithAReason() throws Exception {
        BackendServer server = Rent.signIn(1);
        // Index 1 of the seeded orders is the one awaiting pickup, status 2.
        State.YmzwOrder order = server.state().ymzw_orders.get(1);
        Activity cancel = fromDetail(TO_PICK_UP, "申请退单", ApplyRetreatOrderActivity.class);
        assertTrue(Rent.shows(cancel, "￥115.00"));

        // A reason is needed.
        Rent.tap(cancel, "提交申请");
        Rent.awaitToast("请选择退单原因");
        // A refused submission leaves the status at 2.
        assertEquals(2, order.status);

        Rent.tap(cancel, "请选择  >");
        // Confirming the dialog without choosing picks the first reason, 不想租了.
        Rent.tap(Rent.dialog("确定").getWindow().getDecorView(), "确定");
        assertTrue(Rent.shows(cancel, "不想租了"));
        Rent.tap(cancel, "提交申请");
        assertTrue(AppHarness.await(cancel::isFinishing, 8000));
        // A cancelled order has status 6 and keeps the reason.
        assertEquals(6, order.status);
        assertEquals("不想租了", order.reason);
    }

    @Test
    public void aRentInTimeIsReturnedAndAnOverdueOneAfterPayingItsLateRent() throws Exception {
        BackendServer server = Rent.signIn(1);
        Activity exit = fromDetail(RENTING, "退租", ExitRentActivity.class);
        assertTrue(Rent.shows(exit, "小蜜蜂电动车南山店"));
        Rent.tap(exit, "确认退租");
        assertTrue(AppHarness.await(exit::isFinishing, 8000));
        // The order returned in time (index 0) moves to status 4.
        assertEquals(4, server.state().ymzw_orders.get(0).status);

        State.YmzwOrder late = server.state().ymzw_orders.get(2);
        Activity overdue = fromDetail(OVERDUE, "退租", ExitRentActivity.class);
        // The pay button shows before the page has the overdue bill it pays.
        assertTrue(AppHarness.await(() -> ((TextView) overdue.findViewById(R.id.exit_rent_pay_balance)).length() > 0, 8000));
        Rent.tap(overdue, "支付并退租");
        // Cashier isFrom 205; the order stays at 3 while unpaid and becomes 4 once paid.
        Rent.cancelThenPay(205, () -> late.status == 3, () -> late.status == 4);
        // Due times are in seconds; paying the late rent moves due past now.
        assertTrue(late.due > System.currentTimeMillis() / 1000);
    }

    @Test
    public void aRentIsRenewedForTheChosenCycleOncePaid() throws Exception {
        BackendServer server = Rent.signIn(1);
        State.YmzwOrder order = server.state().ymzw_orders.get(0);
        Activity renew = fromDetail(RENTING, "续租", RenewalActivity.class);
        assertTrue(Rent.shows(renew, "90天"));
        long due = order.due;
        Rent.tap(renew, "30天");
        assertTrue(Rent.shows(renew, "¥99"));
        Rent.tap(renew, "立即续租");
        // Cashier isFrom 204; due is in seconds, so 30 days add 30 * 86400 = 2592000, and a
        // cancelled payment leaves due as it was.
        Rent.cancelThenPay(204, () -> order.due == due, () -> order.due == due + 30 * 86400L);
    }
}
