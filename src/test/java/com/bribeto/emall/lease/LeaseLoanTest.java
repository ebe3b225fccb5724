/*
 * Follows user 2's rent loan outward from the loan screen. It covers repayment history, repayment
 * plan, a loan contract, settled loans and withdrawal. Every sub-screen is reached by tapping on
 * the same MyLoanActivity object rather than by navigating back, so that object must stay usable
 * after each follow. The contract check reads the page from the WebView's last loaded URL, which
 * holds the page in encoded form.
 */
package com.bribeto.emall.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lease.BalanceWithdrawActivity;
import com.bribeto.emall.module.lease.IndexActivity;
import com.bribeto.emall.module.lease.MyLoanActivity;
import com.bribeto.emall.module.lease.MyLoanListActivity;
import com.bribeto.emall.module.lease.PaymentHistoryActivity;
import com.bribeto.emall.module.lease.RepaymentScheduleActivity;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Job 6: the user's rent loan, its schedule, repayments, contracts, settled loans and withdrawal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaseLoanTest {

    @Before
    public void setUp() throws Exception {
        // Signing in as user 2 is what makes the loan number, masked card and settled loan below
        // appear.
        Lease.signIn(2);
    }

    @Test
    public void theLoanShowsWithItsRepaymentsContractsAndSettledLoans() throws Exception {
        IndexActivity home = Lease.open(IndexActivity.class);
        Lease.await(home, "我的贷款");
        Lease.tap(home, "我的贷款");
        MyLoanActivity loan = Lease.follow(MyLoanActivity.class);
        Lease.await(loan, "¥199.00/月");
        String shown = Lease.texts(loan);
        // The card number must appear masked down to its last four digits, next to a card count of
        // 2.
        assertTrue(shown, shown.contains("LN2026110100001") && shown.contains("还款中") && shown.contains("2027-01-01")
                && shown.contains("**** **** **** *** 0123") && shown.contains("我的银行卡（2）"));
        AppHarness.screenshot(loan, "lease_my_loan");

        Lease.tap(loan, "还款历史");
        PaymentHistoryActivity history = Lease.follow(PaymentHistoryActivity.class);
        Lease.await(history, "第1期");
        Lease.tap(history, "第1期");
        // Tapping a period in the history expands its detail panel in place instead of opening a
        // new screen.
        assertEquals(View.VISIBLE, history.findViewById(R.id.custom_detail_root).getVisibility());
        assertTrue(Lease.texts(history).contains("银行卡代扣"));

        // The next taps go back to the loan screen object directly; each section is opened from it
        // in turn.
        Lease.tap(loan, "还款计划");
        RepaymentScheduleActivity plan = Lease.follow(RepaymentScheduleActivity.class);
        Lease.tap(plan, "按月还款");
        Lease.await(plan, "每月还款日从默认银行卡代扣本期应还金额");

        Lease.tap(loan, "贷款合同");
        Lease.tap(loan, "嘉兴银行贷款合同");
        LeaseArgumentActivity contract = Lease.follow(LeaseArgumentActivity.class);
        WebView page = contract.findViewById(R.id.zhima_credit_score_web_view);
        // The contract loads asynchronously, so the test polls for up to 8000 ms until some URL
        // has been loaded.
        assertTrue(AppHarness.await(() -> shadowOf(page).getLastLoadedUrl() != null, 8000));
        // The contract text travels inside the loaded URL percent-encoded, so it is decoded as
        // UTF-8 before searching it for the contract title and order number.
        String html = URLDecoder.decode(shadowOf(page).getLastLoadedUrl(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("嘉兴银行贷款合同") && html.contains("L20261101001"));

        Lease.tap(loan, "已结清贷款");
        MyLoanListActivity settled = Lease.follow(MyLoanListActivity.class);
        Lease.await(settled, "LN2026030100002");
        // The settled list must hold only the closed loan; the active loan's number must be
        // absent.
        assertTrue(Lease.texts(settled).contains("已结清") && !Lease.texts(settled).contains("LN2026110100001"));
        Lease.tap(settled, "还款历史");
        PaymentHistoryActivity settledHistory = Lease.follow(PaymentHistoryActivity.class);
        Lease.await(settledHistory, "第3期");
        // The settled loan's history has to reach period 3, with the amount 177.00 on show.
        Lease.await(settledHistory, "177.00");

        Lease.tap(loan, "余额提现");
        BalanceWithdrawActivity withdraw = Lease.follow(BalanceWithdrawActivity.class);
        Lease.tap(withdraw, "到账银行卡");
        // Tapping the receiving card field must open a card picker.
        Lease.await(withdraw, "选择银行卡");
    }
}
