/*
 * Drives the coupons page under Robolectric against the harness backend, with user 1 signed in
 * before each test. The page is opened in two ways, each set by intent extras. From the Mine tab
 * it gets a shop id, and tapping a coupon's use button either opens a topic page or goes to the
 * home screen. From checkout it gets goods, a total and the chosen cid, and picking a coupon hands
 * that cid back as the activity result. The `coupons` helper holds each test until the usable
 * tab's label, with its count, has appeared.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.row;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.TopicActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.user.MyCouponsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** My coupons by state (MyCouponsActivity with a MyCouponFragment per tab). */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        // The tab counts asserted below are those of user 1 in the backend's state.
        UserScreens.signIn(server.state(), 1);
    }

    /**
     * The tab label carries the count in full-width brackets. Waiting for the exact label
     * therefore also waits for the counts to load, and a different count never satisfies the
     * await.
     */
    private static Activity coupons(Intent intent, String usableTab) throws Exception {
        Activity page = AppHarness.launch(intent).get();
        await(usableTab, () -> AppHarness.texts(page.getWindow().getDecorView()).contains(usableTab));
        return page;
    }

    @Test
    public void aCouponIsUsedInItsTopicOrElseOnTheHomeScreen() throws Exception {
        // As the Mine tab opens it.
        Intent intent = new Intent(AppHarness.app(), MyCouponsActivity.class).putExtra("shop_id", 1);
        Activity page = coupons(intent, "可使用（4）");
        String tabs = AppHarness.texts(page.getWindow().getDecorView());
        // The collected texts are passed as the failure message, so a failing run prints every
        // label on the page.
        assertTrue(tabs, tabs.contains("已使用（1）") && tabs.contains("不可用（1）"));

        // The fourth usable coupon is the one of the "ev" topic.
        tap(row(page, R.id.rv_list, 3).findViewById(R.id.tv_withdraw));
        // started returns the intent the page launched; the coupon's topic travels as the "tag"
        // extra.
        assertEquals("ev", started(TopicActivity.class).getStringExtra("tag"));
        // Opening a topic leaves the coupons page open; only the home-screen case below finishes
        // it.
        assertFalse(page.isFinishing());

        // Row 0 sends the user to MainActivity instead, and that path finishes the coupons page.
        tap(row(page, R.id.rv_list, 0).findViewById(R.id.tv_withdraw));
        started(MainActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCheckoutGetsTheChosenCouponOfThoseItsTotalReaches() throws Exception {
        // In checkout mode the same coupons split differently: with a total of 300.0, two are
        // usable and three are not. The extra cid 2 is the coupon already chosen for the order.
        Intent intent = new Intent(AppHarness.app(), MyCouponsActivity.class)
                .putExtra("goods_id", "101").putExtra("total_money", 300.0)
                .putExtra("isCreateOrder", true).putExtra("gids", "").putExtra("cid", 2);
        Activity page = coupons(intent, "可使用（2）");
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("不可用（3）"));
        // A coupon is marked as chosen before any tap, and cid 2 is the only choice the intent
        // supplies.
        assertTrue(((CheckBox) row(page, R.id.rv_list, 0).findViewById(R.id.cb_choose)).isChecked());

        // Ticking another row ends the page at once with RESULT_OK instead of waiting for a
        // confirm button.
        tap(row(page, R.id.rv_list, 1).findViewById(R.id.cb_choose));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The default of 0 means a missing "cid" extra fails this check instead of passing
        // silently.
        assertEquals(3, shadowOf(page).getResultIntent().getIntExtra("cid", 0));
    }
}
