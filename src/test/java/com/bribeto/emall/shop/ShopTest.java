/*
 * Drives the followed-shops list and a shop's profile through the signed-in harness, and checks
 * both the screens and the backend State they write to. The first test pins the third followed
 * shop, then checks the stored default shop, the list order, the user's shop_id in State and the
 * store page opened from the new top row. The second test checks the call and map intents that the
 * profile starts.
 */
package com.bribeto.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.StoreIndexActivity;
import com.bribeto.emall.module.shop.FocusShopActivity;
import com.bribeto.emall.module.shop.ShopMaterActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** Shops: the followed ones (FocusShopActivity from Mine), pinning one makes it the store; a shop's profile (ShopMaterActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void aShopPinnedBecomesTheStoreThatTheStorePageShows() throws Exception {
        // User 1 is signed in with shop 1 as the current store, so before any pin row 0 shows shop
        // 1 and row 2 shows shop 3.
        State state = Shops.signIn(1, 1);
        // as Mine opens it
        Activity shops = Shops.open(new Intent(AppHarness.app(), FocusShopActivity.class));
        RecyclerView list = shops.findViewById(R.id.swipe_menu_recycler_view);
        assertTrue(Shops.shows(shops, "置顶的店铺"));
        assertTrue(Shops.shows(Shops.row(list, 0), state.shop(1).name));
        assertTrue(Shops.shows(Shops.row(list, 2), state.shop(3).name));

        // Pinning needs a confirmation: the tap on row 2's iv_cancel only asks, and confirm()
        // accepts. After that the local default shop id and then the backend user both become 3,
        // and the list reloads with shop 3 on top.
        Shops.tap(Shops.row(list, 2).findViewById(R.id.iv_cancel));
        Shops.confirm();
        assertEquals(3, CommUtil.getInstance().getDefaultShopId());
        // The list reloads asynchronously, so this polls until row 0 shows shop 3 rather than
        // reading the row at once.
        assertTrue(Shops.until(() -> AppHarness.texts(Shops.row(list, 0)).contains(state.shop(3).name)));
        assertEquals(3, state.user(1).shop_id);

        Shops.tap(Shops.row(list, 0).findViewById(R.id.ll_top));
        Activity store = Shops.open(Shops.started(StoreIndexActivity.class));
        assertTrue(Shops.shows(store, state.shop(3).name));
    }

    @Test
    public void aShopsProfileCallsTheShopAndNavigatesToIt() throws Exception {
        State state = Shops.signIn(1, 1);
        State.Shop shop = state.shop(2);
        // as a mall order's detail and the service sites open it
        Activity profile = Shops.open(new Intent(AppHarness.app(), ShopMaterActivity.class).putExtra("shop_id", shop.id));
        assertTrue(Shops.shows(profile, shop.name));
        assertTrue(Shops.shows(profile, "联系电话：" + shop.tel));
        assertTrue(Shops.shows(profile, shop.address));

        Shops.tap(profile.findViewById(R.id.tv_phone_call));
        Shops.confirm();
        // Calling needs a confirmation too, and the intent it starts carries the shop's number as
        // a tel: URI.
        assertEquals("tel:" + shop.tel, AppHarness.nextStarted().getDataString());
        Shops.tap(profile.findViewById(R.id.tv_address_nav));
        Uri map = AppHarness.nextStarted().getData();
        // The shop's coordinate is stored as "lng,lat", but the map query's location parameter
        // takes "lat,lng", so a coordinate "x,y" must come out as "y,x".
        String[] lngLat = shop.coordinate.split(",");
        assertEquals(lngLat[1] + "," + lngLat[0], map.getQueryParameter("location"));
    }
}
