/*
 * Checks the points log and the daily sign-in screens under Robolectric, against a backend started
 * in setUp with user 1 signed in. Each test opens a page through MallScreens.open with a text from
 * that page's data, then reads its views and the server state. The sign-in test opens two copies
 * of the sign-in page. The second copy is still showing the list it loaded before the first
 * sign-in, and it is used to try a second sign-in on the same day.
 */
package com.bribeto.emall.lzMall;

import static com.bribeto.emall.lzMall.MallScreens.open;
import static com.bribeto.emall.lzMall.MallScreens.text;
import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.row;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.DailySignInActivity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.lzMall.MyIntegralActivity;
import com.bribeto.emall.user.UserScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** My points log (MyIntegralActivity) and the daily sign-in with its tasks (DailySignInActivity). */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * Kept so a test can read the backend after UI actions, such as user 1's score once a sign-in
     * has been refused.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        // Runs after backend() because it signs user 1 into the state that call returned.
        UserScreens.signIn(server.state(), 1);
    }

    @Test
    public void thePointsLogListsEveryChangeOrThoseUsed() throws Exception {
        Activity page = open(MyIntegralActivity.class, "购物赠送积分");
        assertEquals("320", ((TextView) page.findViewById(R.id.tv_total)).getText().toString());
        // A negative entry is listed beside the gift entry, so the first tab mixes gains and uses.
        assertTrue(text(page).contains("-30"));
        AppHarness.screenshot(page, "points");
        // 已使用
        tap(((ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2));
        // Waits until the gift entry is gone, so the next assertion reads the reloaded list and
        // not the one shown before.
        await("used only", () -> !text(page).contains("购物赠送积分"));
        assertTrue(text(page).contains("下单积分抵扣"));
    }

    @Test
    public void signingInOnceADayEarnsPointsAndTheTasksLeadToTheirPages() throws Exception {
        Activity page = open(DailySignInActivity.class, "浏览商品");
        // Loaded before any sign-in, so its row still offers today's sign-in after the other page
        // has used it.
        Activity stale = open(DailySignInActivity.class, "浏览商品");
        AppHarness.screenshot(page, "daily_sign_in");
        // No run of sign-ins yet: the week starts today.
        int today = 0;
        tap(row(page, R.id.rv_sign_list, today));
        awaitToast("签到成功");
        // Awaited rather than asserted because the total changes only after the sign-in answer
        // arrives.
        await("points", () -> "325".equals(((TextView) page.findViewById(R.id.tv_toatal_jf)).getText().toString()));
        assertTrue(text(page).contains("已连续签到1天"));

        // A second sign-in the same day, from a page opened before, is refused.
        tap(row(stale, R.id.rv_sign_list, today));
        awaitToast("今天已经签到过了");
        // The score is still 325, so the refused second sign-in added no points.
        assertEquals(325, server.state().user(1).score);

        // Row 1 of the task list; its action button starts the goods page for goods 104.
        tap(row(page, R.id.rv_task_list, 1).findViewById(R.id.tv_action));
        assertEquals("104", started(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }
}
