/*
 * Drives the lease home as user 2 under Robolectric. The home's order summary comes first, then
 * the shop's goods list, then one goods' detail and its spec sheet. Each screen is reached with
 * Lease.follow from the one before, so the steps must run in this order. The test ends by checking
 * the intent that would start the order form, with the chosen spec ids and rental cycle, and never
 * opens that form.
 */
package com.bribeto.emall.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lease.CreateOrderActivity;
import com.bribeto.emall.module.lease.GoodsDetailActivity;
import com.bribeto.emall.module.lease.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: the lease home (opened as the store's module grid opens it) and a goods with its specs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaseHomeTest {

    @Before
    public void setUp() throws Exception {
        // Every test here signs in as user 2 before any screen opens, so the names, orders and
        // shop asserted below belong to that user's data.
        Lease.signIn(2);
    }

    @Test
    public void homeShowsOrdersThenTheShopsGoodsAndAGoodsPricesItsChoice() throws Exception {
        IndexActivity home = Lease.open(IndexActivity.class);
        Lease.await(home, "查看门店商品");
        String shown = Lease.texts(home);
        // Passing shown as the message makes a failing check print the whole screen text.
        assertTrue(shown, shown.contains("李四") && shown.contains("第2期还款") && shown.contains("租赁中"));
        Lease.click(home, R.id.cv_lookShopGoods);
        Lease.await(home, "绿源电动车福田店");
        Lease.await(home, "锂电池 48V 月租");
        AppHarness.screenshot(home, "lease_home");

        // Matching the text inside rv_goodsList keeps the tap from landing on the same title
        // elsewhere on the home screen.
        Lease.tap(home.findViewById(R.id.rv_goodsList), "新国标电动车 月租");
        GoodsDetailActivity detail = Lease.follow(GoodsDetailActivity.class);
        Lease.await(detail, "¥199.00/月起");
        AppHarness.screenshot(detail, "lease_goods_detail");
        Lease.tap(detail, "立即租赁");
        Lease.await(detail, "库存：");
        // Choosing only a colour already changes the monthly price shown, from 199.00 to 209.00.
        Lease.tap(detail, "樱花粉");
        Lease.await(detail, "¥209.00/月");
        Lease.tap(detail, "确定");
        // Confirming while a spec group is still unchosen must give this toast and start no
        // screen.
        Lease.awaitToast("请选择规格参数");
        Lease.tap(detail, "60V 32Ah");
        Lease.await(detail, "¥259.00/月");
        Lease.tap(detail, "3个月");
        AppHarness.screenshot(detail, "lease_goods_specs");
        Lease.tap(detail, "确定");
        // The order form is not opened here; only the intent the last confirm produced is
        // inspected.
        Intent order = AppHarness.nextStarted();
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        // Spec ids come in the order the groups were picked, each followed by a comma, so colour
        // then voltage gives "13,22,"; the three-month cycle is sent as cycle_id "3".
        assertEquals("13,22,", order.getStringExtra("speid_str"));
        assertEquals("3", order.getStringExtra("cycle_id"));
    }
}
