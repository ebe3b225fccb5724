/*
 * Robolectric tests for user 1's rental orders. The first test goes from the list by state to a
 * bill list and one bill's detail, then pays the due rent through the cashier with WeChat. The
 * second opens an order's detail by order_sn alone, as a push would, and follows it to its
 * delivery record and an agreement page. Bill and order states are checked in the server state
 * after payment.
 */
package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzc.DeliveryDetailActivity;
import com.bribeto.emall.module.ymzc.LookArguActivity;
import com.bribeto.emall.module.ymzc.MyOrderDetailActivity;
import com.bribeto.emall.module.ymzc.MyOrderListActivity;
import com.bribeto.emall.module.ymzc.MyOrderRentDetailActivity;
import com.bribeto.emall.module.ymzc.MyOrderRentListActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/** Job 4: the rental orders by state, an order's detail, its delivery and its rent bills. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class RentalOrdersTest {

    @Test
    public void ordersListByStateAndTheDueRentIsPaidFromItsBills() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        Activity list = Ymzc.open(MyOrderListActivity.class);
        // The list shows orders in every state, including a cancelled one with its reason and a
        // finished one awaiting a rating.
        Ymzc.shows(list, "进行中", "已完成", "租赁中", "待提车", "待还车", "已取消", "退单原因：不想租了", "立即评价");
        AppHarness.screenshot(list, "ymzc_orders");
        Ymzc.tap(list, "待提车");
        assertEquals("ZC202407010003", Ymzc.started(MyOrderDetailActivity.class).getStringExtra("order_sn"));

        // The pay-rent button is looked up inside the card holding the due-rent line, so the tap
        // reaches the right order when several cards have one.
        Ymzc.tap((android.view.View) Ymzc.find(list.getWindow().getDecorView(), "本期租金待支付：¥199.00").getParent(), "交租金");
        Intent bills = Ymzc.started(MyOrderRentListActivity.class);
        assertEquals("ZC202405050001", bills.getStringExtra("order_sn"));
        Activity rent = Ymzc.open(bills);
        // The bill list shows both a paid bill and one still due.
        Ymzc.shows(rent, "交租日 2024-06-05", "已支付", "待支付", "本期租金待支付：¥199.00");
        Ymzc.tap(rent, "查看详情");
        Activity bill = Ymzc.open(Ymzc.started(MyOrderRentDetailActivity.class));
        Ymzc.shows(bill, "¥199.00", "2024-05-05");

        Ymzc.tap(rent, "去支付");
        Intent pay = Ymzc.started(CashierActivity.class);
        // The bill page starts the cashier with isFrom 104.
        assertEquals(104, pay.getIntExtra("isFrom", 0));
        Activity cashier = Ymzc.open(pay);
        Ymzc.shows(cashier, "账单支付", "199");
        // The WeChat answer is set to success before paying, so the third bill (index 2) turns to
        // stat 1.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        Ymzc.tap(cashier, "确认支付");
        Ymzc.weChatAnswers();
        assertTrue(Ymzc.await(() -> Ymzc.order(server, "ZC202405050001").bills.get(2).stat == 1));
        assertTrue(Ymzc.await(cashier::isFinishing));
    }

    @Test
    public void anOrderOpenedFromAPushShowsItsDetailDeliveryAndAgreement() throws Exception {
        Ymzc.signIn(1);
        // push.MyReceiver opens order_type 4 with the order's order_sn.
        Activity detail = Ymzc.open(MyOrderDetailActivity.class, "order_sn", "ZC202405050001");
        Ymzc.shows(detail, "绿源通勤 48V套餐", "租赁中", "ZC202405050001", "¥199.00/月", "押金租", "6个月", "¥1500.00",
                "小蜜蜂电动车南山店", "0755-26000001", "结束租赁");
        AppHarness.screenshot(detail, "ymzc_order_detail");

        Ymzc.tap(detail, "发货明细");
        Activity delivery = Ymzc.open(Ymzc.started(DeliveryDetailActivity.class));
        // The delivery page lists the frame and battery numbers with the hand-over note.
        Ymzc.shows(delivery, "2024-05-06 09:00:00", "车架号", "YD48V-0001", "电池", "BAT-48V-2231", "车辆外观完好，附送头盔一个");

        Ymzc.tap(detail, "相关协议");
        // The agreements dialog is found by its title, and then its item of the same name is
        // tapped.
        Ymzc.tap(Ymzc.dialog("租赁协议").getWindow().getDecorView(), "租赁协议");
        Intent page = Ymzc.started(LookArguActivity.class);
        // The page URL carries the agreement's name URL-encoded in UTF-8.
        assertTrue(page.getStringExtra("url").contains(java.net.URLEncoder.encode("租赁协议", "UTF-8")));
        Ymzc.shows(Ymzc.open(page), "租赁协议");
    }
}
