package com.bribeto.emall.lzMall;

import static com.bribeto.emall.lzMall.MallScreens.text;
import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static com.bribeto.emall.user.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.WithdrawalActivity;
import com.bribeto.emall.module.lzMall.WithdrawalSetActivity;
import com.bribeto.emall.user.UserScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.State;

/** Withdrawing the wallet's balance (WithdrawalActivity) and the payee account (WithdrawalSetActivity). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    private BackendServer server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        user = UserScreens.signIn(server.state(), 1);
    }

    /** As the earnings page opens it. */
    private static Activity withdrawal() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), WithdrawalActivity.class)).get();
        await("the balance", () -> text(page).contains("128.5"));
        return page;
    }

    /**
     * Types the amount and submits at once: the page loads the balance twice at its start (at
     * create and resume), and each answer fills the amount in again.
     */
    private static void withdraw(Activity page, String money) {
        type(page, R.id.et_money, money);
        page.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aWithdrawalShowsItsFeeAndLowersTheBalanceButNotBeyondIt() throws Exception {
        Activity page = withdrawal();
        AppHarness.screenshot(page, "withdrawal");
        withdraw(page, "200");
        awaitToast("提现金额不能大于账户余额");
        assertEquals("128.50", user.commission_money);

        withdraw(page, "100");
        assertTrue(text(page), text(page).contains("手续费¥0.6"));
        awaitToast("提现成功");
        // The amount is filled in again with what is left.
        await("the new balance", () -> "28.5".contentEquals(((TextView) page.findViewById(R.id.et_money)).getText()));
        assertEquals("28.50", user.commission_money);
    }

    @Test
    public void aLonePointTypedAsTheAmountShowsNoFee() throws Exception {
        Activity page = withdrawal();
        type(page, R.id.et_money, ".");
        assertEquals("手续费¥0", ((TextView) page.findViewById(R.id.tv_monty_tip)).getText().toString());
    }

    @Test
    public void thePayeeAccountIsChanged() throws Exception {
        Activity page = withdrawal();
        tap(page, R.id.tv_set);
        Activity set = AppHarness.launch(started(WithdrawalSetActivity.class)).get();
        await("the account", () -> text(set).contains("13800000001"));
        AppHarness.screenshot(set, "withdrawal_set");
        // The account type is picked again: 支付宝, the backend's type 1, keeps what was loaded.
        tap(set, R.id.ll_type);
        tap(set, "确定");
        type(set, R.id.et_no, "zhangsan@example.com");
        tap(set, R.id.btn_submit);
        awaitToast("设置成功");
        assertEquals("zhangsan@example.com", server.state().lzmall_payees.get(0).account);
        assertEquals(1, server.state().lzmall_payees.get(0).type);
    }
}
