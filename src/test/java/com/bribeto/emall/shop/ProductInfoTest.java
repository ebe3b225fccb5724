/*
 * Drives the store goods page through the Shops helpers against the fake backend State. It opens a
 * goods from the store menu or from the browsing history, chooses a spec in its dialog, adds it to
 * the store cart, buys it now, shares it, and opens a goods taken off sale. Shops.signIn returns
 * the State that the app reads and writes, so cart lines, visit tracks and order extras are
 * checked against it. A tap only records an intent; each test reads it back with Shops.started and
 * opens the screen itself.
 */
package com.bribeto.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.StoreIndexActivity;
import com.bribeto.emall.module.order.CreateOrderActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.user.AccessTraceActivity;
import com.bribeto.emall.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** A store goods (shop.ProductInfoActivity): its spec dialog, the store cart, buy now, share. */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoTest {

    /** The spec dialog, opened once the page's first answers are in (its loading dialog also covers a spec's reload). */
    private static Dialog specs(ProductInfoActivity page, int button) {
        // Its result is not checked here; it only makes the tap wait until the page's answers are
        // in.
        Shops.answered();
        Shops.tap(page.findViewById(button));
        return Shops.dialogWith(R.id.popup_shopping_car_buy_layout);
    }

    @Test
    public void aGoodsOfTheStoreMenuGoesIntoTheStoreCartInTheChosenSpec() throws Exception {
        State state = Shops.signIn(1, 1);
        StoreIndexActivity store = Shops.open(new Intent(AppHarness.app(), StoreIndexActivity.class));
        // The first row of the store menu is goods 101.
        Shops.tap(Shops.row(store.findViewById(R.id.item_recycler_view), 0));
        ProductInfoActivity page = Shops.open(Shops.started(ProductInfoActivity.class));
        State.Goods bike = state.goods(101);
        assertTrue(Shops.shows(page, bike.name));
        assertTrue(Shops.shows(page, state.shop(1).name));

        Dialog dialog = specs(page, R.id.product_info_add_car);
        // The first colour is preselected.
        assertTrue(Shops.shows(dialog.getWindow().getDecorView(), "已选择 珍珠白"));
        RecyclerView attrs = dialog.findViewById(R.id.item_popup_shopping_car_attr_recyclerView);
        ViewGroup colours = Shops.row(attrs, 0).findViewById(R.id.flowlayout);
        // The second chip in the first attribute's flow layout.
        Shops.tap(colours.getChildAt(1));
        assertTrue(Shops.shows(dialog.getWindow().getDecorView(), "已选择 曜石黑"));
        // Choosing a spec reloads it, so this waits for that answer before the count is touched.
        assertTrue(Shops.answered());
        // One tap on add raises the count from 1 to 2.
        Shops.tap(dialog.findViewById(R.id.item_popup_shopping_car_goods_add));
        assertEquals("2", ((TextView) dialog.findViewById(R.id.item_popup_shopping_car_goods_num)).getText().toString());
        Shops.tap(dialog.findViewById(R.id.popup_shopping_car_buy_layout));
        Shops.awaitToast("添加成功");
        State.StoreCartItem line = state.store_carts.get(0);
        // The spec id is goods_id * 100 plus the colour's number; for goods 101 in the second
        // colour that is 10102.
        assertEquals(bike.goods_id * 100 + 2, line.gspe_id); // the second colour
        assertEquals(2, line.num);
        // The cart badge on the page follows the line's count.
        assertEquals("2", ((TextView) page.findViewById(R.id.product_info_shop_car_num)).getText().toString());
    }

    @Test
    public void aGoodsSeenBeforeOpensFromTheHistoryIsBoughtNowAndShared() throws Exception {
        State state = Shops.signIn(1, 1);
        AccessTraceActivity history = Shops.open(new Intent(AppHarness.app(), AccessTraceActivity.class));
        // The third history row is goods 108.
        Shops.tap(Shops.row(history.findViewById(R.id.app_refresh_recyclerView), 2));
        ProductInfoActivity page = Shops.open(Shops.started(ProductInfoActivity.class));
        State.Goods helmet = state.goods(108);
        assertTrue(Shops.shows(page, helmet.name));
        // the visit joins the history
        assertTrue(state.user_tracks.stream().filter(t -> t.goods_id == helmet.goods_id).count() == 2);

        // Buy now opens the same spec dialog, but its confirm starts the order screen instead of
        // adding to the cart.
        Dialog dialog = specs(page, R.id.product_info_buy);
        assertTrue(Shops.shows(dialog.getWindow().getDecorView(), "已选择 标准"));
        Shops.tap(dialog.findViewById(R.id.popup_shopping_car_buy_layout));
        Intent order = Shops.started(CreateOrderActivity.class);
        assertEquals(String.valueOf(helmet.goods_id), order.getStringExtra("gids"));
        // With the single standard spec, the spec id is goods_id * 100, for example 10800 for
        // goods 108.
        assertEquals(String.valueOf(helmet.goods_id * 100), order.getStringExtra("gspe_id"));
        assertEquals(1, order.getIntExtra("num", 0));
        assertEquals(helmet.shop_id, order.getIntExtra("shop_id", 0));
        assertEquals("product_info", order.getStringExtra("isFrom"));

        Shops.tap(page.findViewById(R.id.product_info_share2));
        assertNotNull(Shops.started(WXEntryActivity.class));
    }

    @Test
    public void aGoodsTakenOffSaleSaysSo() throws Exception {
        Shops.signIn(1, 2);
        // Goods 11300 of shop 2 is opened directly by its extras.
        Shops.open(new Intent(AppHarness.app(), ProductInfoActivity.class).putExtra("product_id", 11300).putExtra("shop_id", 2));
        Shops.awaitToast("商品已下架");
    }
}
