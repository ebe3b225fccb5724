/*
 * Follows user 2's lease orders from the lease home. The test checks the ongoing and completed
 * lists, then one ongoing order's details and its log page. From there it moves to the full
 * payment list, and then to the loan named on a payment. Each screen is reached with Lease.follow
 * from the one before. The detail screen's ViewPager is switched by code, not by swiping.
 */
package com.bribeto.emall.lease;

import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lease.IndexActivity;
import com.bribeto.emall.module.lease.MyLoanActivity;
import com.bribeto.emall.module.lease.OrderDetailActivity;
import com.bribeto.emall.module.lease.OrderListActivity;
import com.bribeto.emall.module.lease.OrderPayLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 4: the user's lease orders by state, an order's details, log and payments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaseTrackTest {

    @Before
    public void setUp() throws Exception {
        Lease.signIn(2);
    }

    @Test
    public void ordersListByStateAndAnOrderShowsItsInfoLogAndPayments() throws Exception {
        IndexActivity home = Lease.open(IndexActivity.class);
        Lease.await(home, "我的订单");
        Lease.tap(home, "我的订单");
        OrderListActivity list = Lease.follow(OrderListActivity.class);
        // The list fills asynchronously; seeing an order's time shows that the rows have loaded.
        Lease.await(list, "2026-03-01 08:00:00");
        String going = AppHarness.texts(list.findViewById(R.id.rv_list_ing));
        String done = AppHarness.texts(list.findViewById(R.id.rv_list_complete));
        // Unpaid, awaiting-pickup and active orders belong to the ongoing list.
        assertTrue(going, going.contains("待支付租金") && going.contains("待提货") && going.contains("租赁中"));
        // Completed and cancelled orders go to the second list, and an active order must not
        // appear there.
        assertTrue(done, done.contains("已完成") && done.contains("已取消") && !done.contains("租赁中"));
        AppHarness.screenshot(list, "lease_order_list");

        // Tapping the order's time inside the ongoing list picks that one order, since the time is
        // unique to it.
        Lease.tap(list.findViewById(R.id.rv_list_ing), "2026-11-01 10:20:00");
        OrderDetailActivity detail = Lease.follow(OrderDetailActivity.class);
        Lease.await(detail, "珍珠白,48V 20Ah");
        String info = Lease.texts(detail);
        // The active order must show its end date, its loan number, and both the renew and
        // early-return actions.
        assertTrue(info, info.contains("租赁中") && info.contains("2027-05-01") && info.contains("LN2026110100001")
                && info.contains("续租") && info.contains("提前退租"));
        AppHarness.screenshot(detail, "lease_order_detail");
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        Lease.await(detail, "门店已交付车辆");

        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(0);
        Lease.tap(detail, "全部 >");
        OrderPayLogActivity payments = Lease.follow(OrderPayLogActivity.class);
        Lease.await(payments, "租金（6期）");
        assertTrue(Lease.texts(payments).contains("押金"));
        // Tapping the loan number on a payment opens that loan's screen.
        Lease.tap(payments, "LN2026110100001");
        MyLoanActivity loan = Lease.follow(MyLoanActivity.class);
        Lease.await(loan, "LN2026110100001");
    }
}
