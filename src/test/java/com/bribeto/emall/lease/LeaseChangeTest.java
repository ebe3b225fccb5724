/*
 * Drives a lease order's changes from OrderDetailActivity against user 2's seeded orders:
 * cancelling, asking for and withdrawing a return, paying overtime rent at the cashier, renewing
 * by Alipay or by rent loan and bank card, and repaying a loan instalment before renewal is
 * allowed. detail opens an order by sn and waits for a text that proves its state. Each follow-up
 * screen is taken from the start the detail asked for. Each step is checked against the order in
 * server.state(), whose status codes the asserts pin.
 */
package com.bribeto.emall.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alipay.sdk.app.PayTask;
import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lease.ApplyExitRentActivity;
import com.bribeto.emall.module.lease.ApplyOrderCancelActivity;
import com.bribeto.emall.module.lease.BankPayActivity;
import com.bribeto.emall.module.lease.OrderDetailActivity;
import com.bribeto.emall.module.lease.OrderRenewalActivity;
import com.bribeto.emall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.State;

/** Job 5: cancelling, returning and renewing a lease from its order detail; the order follows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaseChangeTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Lease.signIn(2);
    }

    /**
     * get throws when no order has the sn, which fails the test.
     */
    private State.LeaseOrder order(String sn) {
        return server.state().lease_orders.stream().filter(o -> o.order_sn.equals(sn)).findFirst().get();
    }

    private OrderDetailActivity detail(String sn, String shows) throws Exception {
        // shows is a text that proves the order loaded in the expected state.
        OrderDetailActivity detail = Lease.open(OrderDetailActivity.class, "order_sn", sn);
        Lease.await(detail, shows);
        return detail;
    }

    @Test
    public void anUnpaidOrderIsCancelledAndAPaidOneAsksToBeCancelledWithAReason() throws Exception {
        OrderDetailActivity unpaid = detail("L20261210003", "待支付租金");
        Lease.tap(unpaid, "取消订单");
        Lease.tap(unpaid, "确定取消");
        Lease.await(unpaid, "已取消");
        // The backend marks the cancelled unpaid order with status 7.
        assertEquals(7, order("L20261210003").status);

        OrderDetailActivity paid = detail("L20261212004", "待提货");
        Lease.tap(paid, "申请退单");
        ApplyOrderCancelActivity cancel = Lease.follow(ApplyOrderCancelActivity.class);
        Lease.await(cancel, "79.00");
        Lease.tap(cancel, "提交");
        // Submitting without a reason is refused with a toast.
        Lease.awaitToast("请选择退单原因");
        Lease.click(cancel, R.id.ll_cause);
        Lease.tap(cancel, "确定");
        Lease.await(cancel, "不想租了");
        Lease.type(cancel, R.id.et_remark, "临时出差");
        AppHarness.screenshot(cancel, "lease_apply_cancel");
        Lease.tap(cancel, "提交");
        Lease.awaitToast("提交成功，请等待商家审核");
        // The detail, still open under the form, changes to the pending-cancel state, and the
        // backend stores status 8.
        Lease.await(paid, "退单申请中");
        assertEquals(8, order("L20261212004").status);
    }

    @Test
    public void aReturnIsAskedAndWithdrawnAndOvertimeIsPaidAtTheCashierFirst() throws Exception {
        OrderDetailActivity leased = detail("L20261101001", "租赁中");
        Lease.tap(leased, "提前退租");
        ApplyExitRentActivity exit = Lease.follow(ApplyExitRentActivity.class);
        // The return form shows the address that the server holds for shop 2.
        Lease.await(exit, server.state().shop(2).address);
        Lease.tap(exit, "提交退租申请");
        Lease.await(leased, "取消退租申请");
        // The order is at status 4 while a return is pending; withdrawing it puts the order back
        // to 3.
        assertEquals(4, order("L20261101001").status);
        Lease.tap(leased, "取消退租申请");
        Lease.tap(leased, "确定取消");
        Lease.await(leased, "提前退租");
        assertEquals(3, order("L20261101001").status);

        OrderDetailActivity overdue = detail("L20260601002", "超期");
        Lease.tap(overdue, "提前退租");
        // An overdue order cannot be returned until its overtime fee is paid, and the prompt
        // offers to pay it first.
        Lease.await(overdue, "您的订单已产生违约费用，请先支付!");
        Lease.tap(overdue, "去支付");
        CashierActivity cashier = Lease.follow(CashierActivity.class);
        Lease.await(cashier, "超时租金");
        Lease.click(cashier, R.id.pay_order_btu);
        // The first WeChat answer is a cancel, so overtime_paid stays at 0.
        AppHarness.launch(Lease.next(WXPayEntryActivity.class));
        Lease.awaitToast("付款已取消");
        assertTrue(order("L20260601002").overtime_paid == 0);
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        // The cashier takes a second tap within 1.5 s for a double click.
        AppHarness.await(() -> false, 1600);
        Lease.click(cashier, R.id.pay_order_btu);
        AppHarness.launch(Lease.next(WXPayEntryActivity.class));
        Lease.awaitToast("支付成功");
        assertTrue(order("L20260601002").overtime_paid > 0);
        // Once the overtime is paid, asking for a return opens the return form.
        Lease.tap(overdue, "提前退租");
        ApplyExitRentActivity exitOverdue = Lease.follow(ApplyExitRentActivity.class);
        Lease.await(exitOverdue, "提交退租申请");
        Lease.tap(exitOverdue, "提交退租申请");
        Lease.await(overdue, "退租申请中");
    }

    @Test
    public void aRenewalPaidOnlineOrWithALoanMovesTheEndDate() throws Exception {
        OrderDetailActivity leased = detail("L20261101001", "2027-05-01");
        Lease.click(leased, R.id.btn_bottom_renewal);
        OrderRenewalActivity renew = Lease.follow(OrderRenewalActivity.class);
        Lease.await(renew, "微信支付");
        // Six months at 199 each gives the 1194.00 total, and the end date moves six months.
        Lease.tap(renew, "6个月");
        Lease.await(renew, "续租后到期：2027-11-01");
        Lease.await(renew, "¥1194.00");
        AppHarness.screenshot(renew, "lease_renewal");
        PayTask.setResultStatus("9000");
        Lease.tap(renew, "更多支付方式");
        Lease.tap(renew, "支付宝");
        Lease.tap(renew, "立即支付");
        Lease.await(leased, "2027-11-01");
        // After the Alipay renewal the stored months reach 12, six more than before.
        assertEquals("2027-11-01 12", order("L20261101001").end_date + " " + order("L20261101001").months);

        Lease.click(leased, R.id.btn_bottom_renewal);
        OrderRenewalActivity withLoan = Lease.follow(OrderRenewalActivity.class);
        Lease.await(withLoan, "微信支付");
        // The second renewal pays one period through the rent loan and the bank card, moving the
        // end date one month further.
        Lease.applyForLoan(withLoan);
        Lease.await(withLoan, "贷款申请通过");
        Lease.tap(withLoan, "下一步");
        BankPayActivity bank = Lease.follow(BankPayActivity.class);
        Lease.await(bank, "续租租金（1期）");
        Lease.payByBankCard(bank, server);
        Lease.await(leased, "2027-12-01");
    }

    @Test
    public void anOverdueLoanIsRepaidBeforeTheOrderMayBeRenewed() throws Exception {
        // An earlier loan start makes an instalment fall due, which blocks the renewal.
        server.state().lease_loans.get(0).start_date = "2026-10-01";
        OrderDetailActivity leased = detail("L20261101001", "租赁中");
        Lease.click(leased, R.id.btn_bottom_renewal);
        Lease.await(leased, "您有账单未支付，请先支付！");
        Lease.tap(leased, "去支付");
        BankPayActivity bank = Lease.follow(BankPayActivity.class);
        // The pay screen asks for the second instalment, after which the loan's paid count becomes
        // 2.
        Lease.await(bank, "第2期还款");
        Lease.payByBankCard(bank, server);
        Lease.awaitToast("还款成功");
        assertEquals(2, server.state().lease_loans.get(0).paid);
        Lease.click(leased, R.id.btn_bottom_renewal);
        // Once the instalment is repaid, the renewal button opens OrderRenewalActivity, and follow
        // asserts exactly that.
        Lease.follow(OrderRenewalActivity.class);
    }
}
