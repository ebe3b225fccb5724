/*
 * Launches the nearby-city page directly and checks both of its pages against the backend's State.
 * The goods page shows a first page of 10 and pages in the rest on a pull-up; the shop page's rows
 * open the shop page with the shop's id.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.NearCityActivity;
import com.bribeto.emall.module.main.ShopIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** Nearby city goods and shops (NearCityActivity with its two pages), as the home's "more" opens it. */
@RunWith(RobolectricTestRunner.class)
public class NearCityTest {

    @Test
    public void theCitysGoodsPageByPageAndItsShopsOpenTheirShopPage() throws Exception {
        State state = AppHarness.backend().state();
        // Goods the page can list: on sale, in stock, and from a shop in the app's city; the
        // pull-up must bring the list to exactly this count.
        long goodsInCity = state.goods.stream().filter(g -> g.on_sale && g.stock > 0
                && state.app.city.equals(state.shop(g.shop_id).city)).count();
        Activity near = AppHarness.launch(new Intent(AppHarness.app(), NearCityActivity.class)).get();
        assertTrue(MainScreens.shows(near, state.goods.get(0).name));
        assertTrue(AppHarness.texts(near.getWindow().getDecorView()).contains(state.app.city));
        ViewPager pager = near.findViewById(R.id.viewPager);
        // The pager's first child is taken as the goods page.
        RecyclerView goods = pager.getChildAt(0).findViewById(R.id.rv_goods);
        assertEquals(10, goods.getAdapter().getItemCount());
        MainScreens.pullUp(near.findViewById(R.id.srl));
        assertTrue(AppHarness.await(() -> goods.getAdapter().getItemCount() == goodsInCity, 5000));
        MainScreens.row(goods, 0).performClick();
        // The goods id travels as a string extra, so the backend's numeric id is compared as text.
        assertEquals(String.valueOf(state.goods.get(0).goods_id), MainScreens.started(GoodsDetailActivity.class).getStringExtra("goods_id"));

        MainScreens.tap(near.findViewById(R.id.tv_tab_shop));
        // Tapping the shop tab moves the pager to page 1; the shop list is looked up after that by
        // its rv_list id.
        assertTrue(AppHarness.await(() -> pager.getCurrentItem() == 1, 2000));
        RecyclerView shops = near.findViewById(R.id.rv_list);
        State.Shop shop = state.shops.get(2);
        assertTrue(MainScreens.shows(near, shop.name));
        // The row at index 2 must open the backend shop at index 2.
        MainScreens.row(shops, 2).performClick();
        assertEquals(shop.id, MainScreens.started(ShopIndexActivity.class).getIntExtra("shop_id", 0));
    }
}
