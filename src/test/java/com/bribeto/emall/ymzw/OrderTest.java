/*
 * Robolectric tests for the rental orders. The first walks from the rental home to the order list,
 * checks the split between ongoing and ended sections, and checks that recycled rows are rebound
 * correctly. It then opens an order's detail, its log page and its payments. The others open an
 * unpaid order's screen as a notification would: one pays it at the cashier, and one lets its pay
 * deadline pass until the order closes. Order records come from the seeded backend of
 * Rent.signIn(1).
 */
package com.bribeto.emall.ymzw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.ymzw.IndexActivity;
import com.bribeto.emall.module.ymzw.PayLogActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderInfoActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderListActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.State;

/** The rental orders: the list by state, an order's detail with its log and payments. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void theListSplitsOrdersGoingOnFromEndedOnesAndADetailShowsItsLogAndPayments() throws Exception {
        // Seeds the backend and signs in user 1.
        Rent.signIn(1);
        Activity home = Rent.open(new Intent(AppHarness.app(), IndexActivity.class));
        Rent.tap(home, "我的订单");
        Activity list = Rent.open(Rent.started(YmzwOrderListActivity.class));
        assertTrue(Rent.shows(list, "进行中"));
        assertTrue(AppHarness.texts(list.getWindow().getDecorView()).contains("继续支付"));
        RecyclerView rows = list.findViewById(R.id.app_refresh_recycler_view);
        // Going on: to pay, overdue, to pick up, renting; ended: returned, cancelled.
        assertEquals(8, rows.getAdapter().getItemCount());
        // The 进行中 title row is no order: tapping it opens nothing.
        Rent.tap(Rent.row(rows, 0));
        // Nothing was started by tapping the title row.
        assertNull(Rent.nextStarted());
        // No rows kept aside by position: rows scrolled back to are rebound from the shared pool.
        rows.setItemViewCacheSize(0);
        // Scrolling to the last row brings the ended section into view.
        rows.scrollToPosition(7);
        assertTrue(Rent.shows(list, "已结束"));
        String ended = AppHarness.texts(list.getWindow().getDecorView());
        assertTrue(ended, ended.contains("已完成") && ended.contains("已退单"));
        // Scrolled back up, the rows of orders going on reuse those of ended ones: none stays grey.
        while (rows.canScrollVertically(-1)) {
            rows.scrollBy(0, -40);
        }
        // Positions 1 to 4 are rows of the ongoing section; rows not currently laid out are
        // skipped.
        for (int i = 1; i < 5; i++) {
            if (rows.findViewHolderForAdapterPosition(i) != null) {
                TextView period = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_rent_date);
                assertEquals(0xFF666666, period.getCurrentTextColor());
            }
        }
        // The order in rent, the first placed.
        rows.scrollToPosition(4);
        // Waits up to 3 s for position 4 to be bound after the scroll.
        assertTrue(AppHarness.await(() -> rows.findViewHolderForAdapterPosition(4) != null, 3000));
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();

        Intent opened = Rent.started(YmzwOrderInfoActivity.class);
        // The order in rent, ZW20240501001, is the one opened.
        assertEquals("ZW20240501001", opened.getStringExtra("order_sn"));
        Activity detail = Rent.open(opened);
        assertTrue(Rent.shows(detail, "小蜜蜂电动车南山店"));
        ((ViewPager) detail.findViewById(R.id.ymzc_order_info_viewpager)).setCurrentItem(1);
        assertTrue(Rent.shows(detail, "已在门店提货"));
        ((ViewPager) detail.findViewById(R.id.ymzc_order_info_viewpager)).setCurrentItem(0);
        // Back on page 0 to reach the payment log.
        Rent.tap(detail, "支付记录  >");
        Activity payments = Rent.open(Rent.started(PayLogActivity.class));
        assertTrue(Rent.shows(payments, "押金及首期租金"));
    }

    /** The order screen as push.MyReceiver opens it for a notification of order_type 5. */
    private static Activity fromPush(String orderSn) throws Exception {
        // A plain intent with only the class and order_sn set, with no extra flags.
        return Rent.open(new Intent().setClass(AppHarness.app(), YmzwOrderInfoActivity.class).putExtra("order_sn", orderSn));
    }

    @Test
    public void anUnpaidOrderFromAPushCountsDownAndIsPaidAtTheCashier() throws Exception {
        BackendServer server = Rent.signIn(1);
        Activity detail = fromPush("ZW20240503001");
        // The countdown shows the minutes left to pay.
        assertTrue(Rent.shows(detail, "剩余29分"));
        Rent.tap(detail, "去支付");
        State.YmzwOrder unpaid = server.state().ymzw_orders.get(3);
        // Cashier isFrom 203; the unpaid order (index 3) stays at 0 until paid, then becomes 2.
        Activity cashier = Rent.cancelThenPay(203, () -> unpaid.status == 0, () -> unpaid.status == 2);
        assertEquals("order_pay", cashier.getIntent().getStringExtra("dopost"));
        // The cashier shows the amount of 145.
        assertTrue(AppHarness.texts(cashier.getWindow().getDecorView()).contains("145"));
    }

    @Test
    public void anUnpaidOrderClosesWhenItsTimeToPayRunsOut() throws Exception {
        BackendServer server = Rent.signIn(1);
        State.YmzwOrder unpaid = server.state().ymzw_orders.get(3);
        // The pay deadline is in seconds, set 2 s from now.
        unpaid.pay_deadline = System.currentTimeMillis() / 1000 + 2;
        Activity detail = fromPush(unpaid.order_sn);
        assertTrue(Rent.shows(detail, "待支付"));
        // Once the deadline passes the order goes to status 1; waits up to 8 s.
        assertTrue(AppHarness.await(() -> unpaid.status == 1, 8000));
        assertTrue(Rent.shows(detail, "订单关闭"));
    }
}
