/*
 * Places lease orders as user 2 and pays them, checking the backend's stored order after each
 * step. The order form is opened with fixed goods, spec and cycle extras. Payment results are
 * steered per test: the WeChat answer via WXAPIFactory.setAnswer and the Alipay status via
 * PayTask.setResultStatus. The tests cover three paths: a deposit by WeChat then rent by Alipay, a
 * credit-waived deposit with the rent paid by a bank loan, and a loan refused until the lease
 * phone is changed. lastOrder assumes the newest order is last in the server's list.
 */
package com.bribeto.emall.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alipay.sdk.app.PayTask;
import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lease.BankPayActivity;
import com.bribeto.emall.module.lease.ChoosePayTypeActivity;
import com.bribeto.emall.module.lease.EditPhoneActivity;
import com.bribeto.emall.module.lease.InstallmentPreviewActivity;
import com.bribeto.emall.module.lease.OrderDetailActivity;
import com.bribeto.emall.module.lease.OrderListActivity;
import com.bribeto.emall.module.lease.CreateOrderActivity;
import com.bribeto.emall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.stream.Collectors;

import backend.BackendServer;
import backend.State;

/** Job 3: placing a lease order and paying its deposit and rent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaseOrderTest {
    /**
     * Kept from signIn so tests can read and alter the backend's state directly.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Lease.signIn(2);
    }

    /** The order form as the goods' spec sheet opens it: pearl white, 48V, three months. */
    private CreateOrderActivity orderForm() throws Exception {
        // These extras match what the spec sheet sends on confirm: goods 1, spec ids "11,21," and
        // cycle "3".
        CreateOrderActivity form = Lease.open(CreateOrderActivity.class,
                "id", "1", "speid_str", "11,21,", "cycle_id", "3");
        Lease.await(form, "新国标电动车 月租");
        return form;
    }

    private State.LeaseOrder lastOrder() {
        // Reads the order most recently appended to the backend; with no lease orders this throws
        // IndexOutOfBoundsException.
        return server.state().lease_orders.get(server.state().lease_orders.size() - 1);
    }

    @Test
    public void aDepositPaidByWeChatLeadsToTheRentPaidByAlipay() throws Exception {
        CreateOrderActivity form = orderForm();
        AppHarness.screenshot(form, "lease_create_order");
        // The next button stays disabled until the agreement label is clicked.
        assertTrue(!form.findViewById(R.id.btn_next).isEnabled());
        Lease.click(form, R.id.agree_label);
        Lease.click(form, R.id.btn_next);
        AppHarness.allowPermissions(form);
        // With no WeChat answer set yet, the payment comes back as a cancel: a toast appears and
        // the order keeps status 0.
        AppHarness.launch(Lease.next(WXPayEntryActivity.class));
        Lease.awaitToast("付款已取消");
        assertEquals(0, lastOrder().status);

        // From here the WeChat answer is ERR_OK, so the same button now pays the deposit.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        Lease.click(form, R.id.btn_next);
        AppHarness.launch(Lease.next(WXPayEntryActivity.class));
        ChoosePayTypeActivity pay = Lease.follow(ChoosePayTypeActivity.class);
        // After the deposit the order moves to status 6, and the pay screen asks for 597.00 rent.
        assertEquals(6, lastOrder().status);
        Lease.await(pay, "597.00");
        Lease.tap(pay, "更多支付方式");
        Lease.tap(pay, "支付宝");
        AppHarness.screenshot(pay, "lease_choose_pay");
        Lease.tap(pay, "立即支付");
        // Alipay also reports a cancel until a result status is set, and the order stays at 6.
        Lease.awaitToast("付款已取消");
        assertEquals(6, lastOrder().status);
        // Status "9000" makes the next Alipay payment succeed; the order reaches status 2 and the
        // order list opens.
        PayTask.setResultStatus("9000");
        Lease.tap(pay, "立即支付");
        Lease.next(OrderListActivity.class);
        assertEquals(2, lastOrder().status);
        // Exactly two bills must be recorded, deposit first and rent second, each with its payment
        // name.
        assertEquals("押金 微信支付, 租金（3期） 支付宝", lastOrder().bills.stream().map(b -> b.title + " " + b.payment_name)
                .collect(Collectors.joining(", ")));
    }

    /** Waived deposit, the rent loan approved, and the rent paid through the bank card. */
    @Test
    public void aCreditOrderPaysItsRentWithALoanThroughTheBankCard() throws Exception {
        CreateOrderActivity form = orderForm();
        // The credit switch swaps the deposit for a waiver; the stored order then has deposit_flag
        // 3, and the form goes straight to choosing the rent payment.
        Lease.click(form, R.id.sb_zmxy);
        Lease.await(form, "信用免押");
        Lease.click(form, R.id.agree_label);
        Lease.click(form, R.id.btn_next);
        AppHarness.allowPermissions(form);
        ChoosePayTypeActivity pay = Lease.follow(ChoosePayTypeActivity.class);
        assertEquals(3, lastOrder().deposit_flag);
        Lease.await(pay, "微信支付");
        Lease.tap(pay, "更多支付方式");
        Lease.tap(pay, "嘉银普惠贷");
        Lease.tap(pay, "分期预览 >");
        InstallmentPreviewActivity preview = Lease.follow(InstallmentPreviewActivity.class);
        Lease.await(preview, "分期账单");
        // Applying for the loan before agreeing to its terms must be refused with a toast.
        Lease.tap(pay, "申请租金贷款");
        Lease.awaitToast("请先同意协议");
        Lease.applyForLoan(pay);
        Lease.await(pay, "贷款申请通过");
        Lease.tap(pay, "下一步");
        BankPayActivity bank = Lease.follow(BankPayActivity.class);
        Lease.await(bank, "工商银行(0123)");
        Lease.tap(bank, "确认支付");
        // Confirming the card payment without a code is rejected before any payment is made.
        Lease.awaitToast("请输入验证码");
        Lease.payByBankCard(bank, server);
        Lease.next(OrderDetailActivity.class);
        assertEquals(2, lastOrder().status);
        State.LeaseLoan loan = server.state().lease_loans.get(server.state().lease_loans.size() - 1);
        // The new loan must point at this order, have status 2 and equal the rent amount of 597.0.
        assertEquals(lastOrder().order_sn + " 2 597.0", loan.order_sn + " " + loan.status + " " + loan.amount);
    }

    /** The bank refuses a loan whose card phone is not the lease phone, until the phone is changed. */
    @Test
    public void aLoanRefusedForAnotherPhoneIsGrantedOnceThePhoneIsChanged() throws Exception {
        // Giving user 2's default card a mobile different from the lease phone is what makes the
        // bank refuse the loan.
        server.state().bank_cards.stream().filter(c -> c.uid == 2 && c.is_default == 1).forEach(c -> c.mobile = "13900009999");
        // The pay screen is opened straight from its intent for an existing order, skipping the
        // order form.
        ChoosePayTypeActivity pay = Lease.open(ChoosePayTypeActivity.class, "goods_id", "1", "order_sn", "L20261210003");
        Lease.await(pay, "微信支付");
        Lease.applyForLoan(pay);
        Lease.await(pay, "三要素拒绝");
        // The refusal's dialog hides its button; the phone screen opens as its code would open it.
        EditPhoneActivity phone = Lease.open(EditPhoneActivity.class, "phone", "13800000002");
        Lease.type(phone, R.id.et_new_phone, "13900009999");
        Lease.tap(phone, "获取验证码");
        Lease.awaitToast("验证码发送成功");
        // The code is read from what the server recorded for the new number, so the test needs no
        // fixed code.
        Lease.type(phone, R.id.et_code, server.smsCode("13900009999"));
        Lease.tap(phone, "提交");
        Lease.awaitToast("手机号修改成功");
        // A successful change closes the phone screen.
        assertTrue(phone.isFinishing());
        // The same apply button on the still-open pay screen now succeeds, since the lease phone
        // matches the card.
        Lease.tap(pay, "申请租金贷款");
        Lease.await(pay, "贷款申请通过");
    }
}
