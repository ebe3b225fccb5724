package com.bribeto.emall.ymzw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.module.ymzw.CreateYmzcOrderActivity;
import com.bribeto.emall.module.ymzw.MapLocActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.State;

/** Placing a rental order: the store on the map, the rental notes, the cashier. */
@RunWith(RobolectricTestRunner.class)
public class OrderCreateTest {

    /** The order page as the product detail opens it: 32Ah is out of stock, so 20Ah and silver for 30 days. */
    private static Activity orderPage() throws Exception {
        return Rent.open(new Intent(AppHarness.app(), CreateYmzcOrderActivity.class)
                .putExtra("product_id", 3).putExtra("cycle_id", 2).putExtra("speid_str", "301,312"));
    }

    /** Submits after reading the notes; the app ignores taps closer than 1.5 s. */
    private static void submit(Activity page) throws Exception {
        Thread.sleep(1600);
        Rent.tap(page, "提交订单");
        assertTrue(Rent.shows(Rent.popup(), "押金在归还商品、门店验收后原路退回。"));
        Thread.sleep(1600);
        Rent.tap(Rent.popup(), "我已阅读，确认下单");
    }

    @Test
    public void anOrderShowsItsStoreOnTheMapIsPlacedAndPaidAtTheCashier() throws Exception {
        BackendServer server = Rent.signIn(1);
        Activity page = orderPage();
        assertTrue(Rent.shows(page, "小蜜蜂电动车南山店"));
        String texts = AppHarness.texts(page.getWindow().getDecorView());
        assertTrue(texts, texts.contains("20Ah,银色") && texts.contains("599.00") && texts.contains("500.00"));

        Rent.tap(page, "查看地图");
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity map = Rent.open(Rent.started(MapLocActivity.class));
        map.onWindowFocusChanged(true);
        assertTrue(Rent.shows(map, server.state().shop(1).address));

        submit(page);
        State state = server.state();
        Rent.cancelThenPay(201, () -> state.ymzw_orders.get(state.ymzw_orders.size() - 1).status == 0,
                () -> state.ymzw_orders.get(state.ymzw_orders.size() - 1).status == 2);
        // Paid, the order waits for pickup: its detail opens and the chosen spec's stock is taken.
        State.YmzwOrder order = state.ymzw_orders.get(state.ymzw_orders.size() - 1);
        assertEquals(order.order_sn, Rent.started(YmzwOrderInfoActivity.class).getStringExtra("order_sn"));
        assertEquals(2, state.ymzw_goods.get(0).specs.get(1).vals.get(1).stock);
    }

    @Test
    public void theMapLeftBeforeLocationIsAllowedCloses() throws Exception {
        Rent.signIn(1);
        Activity page = orderPage();
        assertTrue(Rent.shows(page, "小蜜蜂电动车南山店"));
        Rent.tap(page, "查看地图");
        // Back before the location request is answered: the screen goes without having located.
        ActivityController<MapLocActivity> map = Rent.launch(Rent.started(MapLocActivity.class));
        map.pause().stop().destroy();
        assertTrue(map.get().isDestroyed());
    }
}
