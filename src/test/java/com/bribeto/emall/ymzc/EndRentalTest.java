/*
 * Robolectric tests for leaving a rental early, against a freshly seeded backend for user 1. The
 * first test cancels a paid order that was never picked up and checks the status and reason stored
 * on the server. The second runs the whole end of a lease: the settlement page sums what is owed,
 * and the cashier pays it by WeChat, failing first and then succeeding. Then the end-lease request
 * is sent and taken back. Order statuses are read from the server state after each step.
 */
package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzc.ApplyCancelOrderActivity;
import com.bribeto.emall.module.ymzc.ApplyEndLeaseActivity;
import com.bribeto.emall.module.ymzc.MyOrderDetailActivity;
import com.bribeto.emall.module.ymzc.SotInvoicingActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/** Job 5: cancelling an order before pick-up, settling what ending a lease costs, ending it and taking that back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class EndRentalTest {

    @Test
    public void aPaidOrderNotPickedUpIsCancelledForARefund() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        Activity detail = Ymzc.open(MyOrderDetailActivity.class, "order_sn", "ZC202407010003");
        Ymzc.shows(detail, "待提车", "请到以下地址提车", "申请退单");
        Ymzc.tap(detail, "申请退单");
        Intent next = Ymzc.started(ApplyCancelOrderActivity.class);
        // The detail page passes rent_type 2 for this order to the cancel page.
        assertEquals(2, next.getIntExtra("rent_type", 0));
        Activity cancel = Ymzc.open(next);
        Ymzc.shows(cancel, "退还租金及押金", "¥1699.00", "重复下单");
        AppHarness.screenshot(cancel, "ymzc_cancel_order");
        Ymzc.tap(cancel, "提交");
        // Submitting without a reason is refused.
        Ymzc.toast("请选择原因");
        Ymzc.tap(cancel, "重复下单");
        ((EditText) cancel.findViewById(R.id.et_ali_username)).setText("张三");
        ((EditText) cancel.findViewById(R.id.et_ali_account)).setText("zhangsan@example.com");
        Ymzc.tap(cancel, "提交");
        Ymzc.toast("提交成功");
        assertTrue(cancel.isFinishing());
        // A cancelled order ends in status 6, and the chosen reason is saved with it.
        assertEquals(6, Ymzc.order(server, "ZC202407010003").order_status);
        assertEquals("重复下单", Ymzc.order(server, "ZC202407010003").cancel_reason);
    }

    @Test
    public void endingALeaseFirstSettlesWhatIsOwedThenTheCarIsToBeReturned() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        String sn = "ZC202403010002";
        Activity detail = Ymzc.open(MyOrderDetailActivity.class, "order_sn", sn);
        Ymzc.shows(detail, "租赁中", "结束租赁");
        Ymzc.tap(detail, "结束租赁");
        Activity settle = Ymzc.open(Ymzc.started(SotInvoicingActivity.class));
        // One bill overdue and one month of the 3-month start left: 269 + 269.
        Ymzc.shows(settle, "提前退租", "信用租（3个月起租）", "逾期天数", "¥269.0", "¥538.0");
        AppHarness.screenshot(settle, "ymzc_settlement");
        Ymzc.tap(settle, "去支付");
        Activity cashier = Ymzc.open(Ymzc.started(CashierActivity.class));
        Ymzc.shows(cashier, "结束租赁费用结算", "538");
        Ymzc.tap(cashier, "确认支付");
        Ymzc.weChatAnswers();
        // Until setAnswer reports ERR_OK, the payment ends cancelled and the overdue bill keeps
        // stat 3.
        Ymzc.toast("付款已取消");
        assertEquals(3, Ymzc.order(server, sn).bills.get(1).stat);

        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        Ymzc.tap(cashier, "确认支付");
        Ymzc.weChatAnswers();
        // A successful payment marks every bill of the order paid, and then both the cashier and
        // the settlement page close.
        assertTrue(Ymzc.await(() -> Ymzc.order(server, sn).bills.stream().allMatch(b -> b.stat == 1)));
        assertTrue(Ymzc.await(cashier::isFinishing));
        assertTrue(settle.isFinishing());

        Ymzc.tap(detail, "结束租赁");
        Activity end = Ymzc.open(Ymzc.started(ApplyEndLeaseActivity.class));
        Ymzc.shows(end, "小蜜蜂电动车南山店", server.state().shop(1).address, "搬家离开");
        Ymzc.tap(end, "提交");
        Ymzc.toast("请选择原因");
        Ymzc.tap(end, "搬家离开");
        Ymzc.tap(end, "提交");
        Ymzc.toast("提交成功");
        // A submitted end-lease request takes the order to status 4.
        Ymzc.assertStatus(server, sn, 4);

        // The detail page is opened again to show the new state: waiting for the car's return,
        // with an option to cancel.
        detail = Ymzc.open(MyOrderDetailActivity.class, "order_sn", sn);
        Ymzc.shows(detail, "待还车", "请到以下地址还车", "取消退租");
        Ymzc.tap(detail, "取消退租");
        Ymzc.tap(Ymzc.dialog("是否确认取消退租?").getWindow().getDecorView(), "确定");
        // Cancelling the return takes the order back to status 3, and ending the lease is offered
        // again.
        Ymzc.assertStatus(server, sn, 3);
        Ymzc.shows(detail, "结束租赁");
    }
}
