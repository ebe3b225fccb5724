/*
 * Walks user 1 through renting package 2 on deposit: reading and accepting the agreements, the
 * order page, the cashier and the result page. Along the way it checks the orders and contacts the
 * backend State holds. acceptAgreements is shared by two tests and returns the intent that starts
 * the order page. WXAPIFactory.setAnswer decides whether the next WeChat payment answer cancels or
 * succeeds; the Ymzc helpers wait for texts, toasts and started intents.
 */
package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzc.CreateNewLeaseOrderActivity;
import com.bribeto.emall.module.ymzc.MyOrderDetailActivity;
import com.bribeto.emall.module.ymzc.PayResultActivity;
import com.bribeto.emall.module.ymzc.ReadArgumentActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.State;

/**
 * Job 2: applying for a deposit rental: the agreements, the order with emergency contacts and
 * the store's location, paying at the cashier and the result page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class ApplyRentalTest {

    /** Reads the agreements of package 2 (a deposit rental), accepts them and returns the order page's intent. */
    private Intent acceptAgreements() throws Exception {
        // The extras ask for package 2 as lease type 2 with ext_month 0; the agreement itself is
        // loaded into the web view as inline HTML through a data URL.
        Activity read = Ymzc.open(ReadArgumentActivity.class, "package_id", 2, "lease_type", 2, "ext_month", 0);
        Ymzc.shows(read, "租赁协议", "我已阅读并同意《租赁协议》", "本人承诺按时缴纳租金，按期归还车辆");
        WebView page = read.findViewById(R.id.zhimaCreditScoreWebView);
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().startsWith("data:text/html"));
        // Going on before both boxes are ticked only brings the "请先勾选" toast; after both are
        // tapped the same button starts the order page.
        Ymzc.tap(read, "知晓并同意，下一步");
        Ymzc.toast("请先勾选");
        Ymzc.tap(read, "我已阅读并同意《租赁协议》");
        Ymzc.tap(read, "本人承诺按时缴纳租金");
        AppHarness.screenshot(read, "ymzc_read_argument");
        Ymzc.tap(read, "知晓并同意，下一步");
        return Ymzc.started(CreateNewLeaseOrderActivity.class);
    }

    @Test
    public void aDepositRentalIsOrderedAndPaidAtTheCashier() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        Intent next = acceptAgreements();
        assertEquals(2, next.getIntExtra("package_id", 0));
        Activity create = Ymzc.open(next);
        // The order page shows the store, its phone, the package, its term, the deposit kind,
        // ¥1500.00 and the total ¥1699.
        Ymzc.shows(create, "小蜜蜂电动车南山店", "0755-26000001", "绿源通勤 48V套餐", "6个月", "押金租", "¥1500.00", "¥1699");
        AppHarness.screenshot(create, "ymzc_create_order");

        // The store's place on a map, from the phone's location.
        Ymzc.tap(create, R.id.create_newOrder_post_info_layout);
        AppHarness.allowPermissions(create);
        Intent map = Ymzc.started("a map", i -> Intent.ACTION_VIEW.equals(i.getAction()));
        // The shop's coordinate is stored longitude first, for example "113.95,22.54", while the
        // map URL wants latitude first, so it must read latlng:22.54,113.95.
        String[] lngLat = server.state().shop(1).coordinate.split(",");
        assertTrue(map.getDataString(), map.getDataString().contains("destination=latlng:" + lngLat[1] + "," + lngLat[0]));

        // Confirming the deposit and paying already creates the order with status 1 and opens the
        // cashier with isFrom 101.
        Ymzc.tap(create, R.id.create_newOrder_deposit_layout_sure);
        Ymzc.tap(create, "立即支付");
        Intent pay = Ymzc.started(CashierActivity.class);
        String orderSn = pay.getStringExtra("order_sn");
        assertEquals(101, pay.getIntExtra("isFrom", 0));
        assertEquals(1, Ymzc.order(server, orderSn).order_status);

        Activity cashier = Ymzc.open(pay);
        Ymzc.shows(cashier, "租车订单支付", "1699", orderSn);
        // The first answer is a cancel, so the toast shows and the order stays at status 1; after
        // setAnswer(ERR_OK) the second payment moves it to 2.
        Ymzc.tap(cashier, "确认支付");
        Ymzc.weChatAnswers();
        Ymzc.toast("付款已取消");
        assertEquals(1, Ymzc.order(server, orderSn).order_status);

        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        Ymzc.tap(cashier, "确认支付");
        Ymzc.weChatAnswers();
        Ymzc.assertStatus(server, orderSn, 2);
        Intent result = Ymzc.started(PayResultActivity.class);
        Activity done = Ymzc.open(result);
        Ymzc.shows(done, "支付成功", "查看订单");
        Ymzc.tap(done, "查看订单");
        assertEquals(orderSn, Ymzc.started(MyOrderDetailActivity.class).getStringExtra("order_sn"));
    }

    @Test
    public void withoutEmergencyContactsTheOrderAsksForTwoFirst() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        // With the contacts cleared, paying opens the contacts form instead of creating an order.
        server.state().ymzc_contacts.clear();
        Activity create = Ymzc.open(acceptAgreements());
        Ymzc.shows(create, "¥1699");
        Ymzc.tap(create, R.id.create_newOrder_deposit_layout_sure);
        Ymzc.tap(create, "立即支付");
        Dialog form = Ymzc.dialog("请填写两位紧急联系人");
        View sheet = form.getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.add_person_pop_name)).setText("王五");
        ((EditText) sheet.findViewById(R.id.add_person_pop_mobile)).setText("13900000005");
        // Saving with only the first contact filled is refused with a toast asking for the second
        // one's name.
        Ymzc.tap(sheet, "保存联系人");
        Ymzc.toast("请输入联系人姓名");
        ((EditText) sheet.findViewById(R.id.add_person_pop_name1)).setText("赵六");
        ((EditText) sheet.findViewById(R.id.add_person_pop_mobile1)).setText("13900000006");
        Ymzc.tap(sheet, "保存联系人");
        Ymzc.toast("保存成功");
        assertTrue(AppHarness.await(() -> !form.isShowing(), 5000));
        assertEquals(2, server.state().ymzc_contacts.size());
        // No unpaid order exists yet, which shows that saving contacts alone creates none.
        assertEquals(0, server.state().ymzc_orders.stream().filter(o -> o.order_status == 1).count());

        // The second tap creates the order: rent type 2, with a first bill of 199.00.
        Ymzc.tap(create, "立即支付");
        String orderSn = Ymzc.started(CashierActivity.class).getStringExtra("order_sn");
        State.YmzcOrder order = Ymzc.order(server, orderSn);
        assertEquals(2, order.rent_type);
        assertEquals(199.00, order.bills.get(0).money, 0.001);
    }

    @Test
    public void theResultPageSellsTheTheftCoverAtTheCashier() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        // As the cashier opens it after paying order ZC202407010003.
        Activity done = Ymzc.open(PayResultActivity.class, "order_sn", "ZC202407010003", "ext_month", 0);
        Ymzc.tap(done, "购买车辆被盗免赔服务");
        Activity cashier = Ymzc.open(Ymzc.started(CashierActivity.class));
        Ymzc.shows(cashier, "车辆被盗免赔服务", "99", "《车辆被盗免赔协议》");
        // The pay button stays disabled until the cover's terms are agreed to.
        assertFalse(cashier.findViewById(R.id.pay_order_btu).isEnabled());
        Ymzc.tap(cashier, "我已阅读并同意");
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        Ymzc.tap(cashier, "确认支付");
        Ymzc.weChatAnswers();
        // A successful answer marks the order's theft cover as bought and then opens that order's
        // details.
        assertTrue(Ymzc.await(() -> Ymzc.order(server, "ZC202407010003").buy_ins == 1));
        assertEquals("ZC202407010003", Ymzc.started(MyOrderDetailActivity.class).getStringExtra("order_sn"));
    }
}
