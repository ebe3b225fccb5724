/*
 * Covers three ways into a store's goods: a keyword search from the store page, a category picked
 * in the AllProductActivity drawer, and the paged list of recommended goods. Each test signs user
 * 1 in at store 3 and follows a user's taps. Each started intent is read before it is opened, so
 * extras such as keyword, product_id and shop_id are checked along the way. The goods pager's
 * lists live in fragments, so page() goes through Shops.page, which waits for the current
 * fragment's view.
 */
package com.bribeto.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.StoreIndexActivity;
import com.bribeto.emall.module.shop.AllProductActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.shop.SearchActivity;
import com.bribeto.emall.module.shop.ShopRecommendsActivity;
import com.bribeto.emall.widget.EditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** A store's goods: searched in the store (shop.SearchActivity), by category (AllProductActivity), recommended. */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsTest {

    /** The list of the page showing now of the goods pager. */
    private static RecyclerView page(AllProductActivity goods) {
        // Shops.page polls until the fragment tagged for the pager's current item has a view, so
        // this returns the list of whichever page is showing when called, not of a fixed tab.
        return Shops.page(goods.findViewById(R.id.all_product_viewpager)).findViewById(R.id.app_refresh_recyclerView);
    }

    @Test
    public void aWordSearchedInTheStoreListsItsGoodsAndStaysInTheHistory() throws Exception {
        State state = Shops.signIn(1, 3);
        StoreIndexActivity store = Shops.open(new Intent(AppHarness.app(), StoreIndexActivity.class));
        assertTrue(Shops.shows(store, state.shop(3).name));
        Shops.tap(store.findViewById(R.id.go_search));
        SearchActivity search = Shops.open(Shops.started(SearchActivity.class));
        ((EditTextView) search.findViewById(R.id.search_editText)).setText("雨衣");
        // The tap on id_069c starts AllProductActivity with the typed word as its keyword extra.
        // The search page stays open behind it, which the history tap further down relies on.
        Shops.tap(search.findViewById(R.id.id_069c));
        Intent found = Shops.started(AllProductActivity.class);
        assertEquals("雨衣", found.getStringExtra("keyword"));
        AllProductActivity goods = Shops.open(found);
        RecyclerView list = page(goods);
        assertTrue(Shops.shows(goods, state.goods(109).name));
        // Only goods 109 of store 3 matches the word, so the list holds exactly one item. Tapping
        // it opens product 10900 (109 × 100) of shop 3.
        assertEquals(1, list.getAdapter().getItemCount());
        Shops.tap(Shops.row(list, 0));
        Intent product = Shops.started(ProductInfoActivity.class);
        assertEquals(10900, product.getIntExtra("product_id", 0));
        assertEquals(3, product.getIntExtra("shop_id", 0));

        // the word is kept: a tap on it searches again
        Shops.tap(Shops.row(search.findViewById(R.id.search_history_rv), 0).findViewById(R.id.tv_search_his));
        // Row 0 of the search history repeats the search, again with keyword 雨衣.
        assertEquals("雨衣", Shops.started(AllProductActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void aCategoryChosenInTheDrawerListsItsGoods() throws Exception {
        State state = Shops.signIn(1, 3);
        AllProductActivity goods = Shops.open(new Intent(AppHarness.app(), AllProductActivity.class).putExtra("shop_id", 3));
        assertTrue(Shops.shows(goods, "骑行装备"));
        Shops.tap(goods.findViewById(R.id.all_product_search_draw));
        DrawerLayout drawers = goods.findViewById(R.id.all_product_drawer);
        // the drawer slides in as frames are drawn
        assertTrue(Shops.until(() -> {
            // computeScroll is called by hand on each poll to advance the drawer's scroller until
            // the drawer counts as open at the END edge.
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.END);
        }));
        RecyclerView drawer = goods.findViewById(R.id.draw_classify_recycler);
        // Tapping row 0's head picks that category, which shows as 头盔 in the checked area at the
        // bottom of the drawer before it is confirmed.
        Shops.tap(Shops.row(drawer, 0).findViewById(R.id.tv_cat_head));
        assertTrue(Shops.shows(goods.findViewById(R.id.draw_classify_bottom_checked_layout), "头盔"));
        Shops.tap(goods.findViewById(R.id.draw_classify_bottom_confirm));
        RecyclerView list = page(goods);
        // Confirming only filters: the activity must not finish, and the list must narrow to goods
        // 108 alone, leaving goods 109 out.
        assertFalse(goods.isFinishing());
        assertTrue(Shops.until(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(Shops.shows(list, state.goods(108).name));
        assertFalse(AppHarness.texts(list).contains(state.goods(109).name));
    }

    @Test
    public void theStoresRecommendedGoodsPageOnAtTheEndOfTheList() throws Exception {
        State state = Shops.signIn(1, 3);
        // Every goods is marked as recommended, so the expected count depends only on which goods
        // of store 3 the backend's buyable rule lets through.
        state.goods.forEach(g -> g.recommend = true);
        StoreIndexActivity store = Shops.open(new Intent(AppHarness.app(), StoreIndexActivity.class));
        assertTrue(Shops.shows(store, state.shop(3).name));
        Shops.tap(store.findViewById(R.id.to_shops));
        ShopRecommendsActivity recommends = Shops.open(Shops.started(ShopRecommendsActivity.class));
        RecyclerView list = recommends.findViewById(R.id.app_refresh_recycler_view);
        long onSale = state.goods.stream().filter(g -> g.shop_id == 3 && state.buyable(g)).count();
        // The first load stops at 10 items. Scrolling by 1 << 20 = 1,048,576 pixels reaches the
        // end of the list, and later loads continue until all onSale goods are shown.
        assertTrue(Shops.until(() -> list.getAdapter().getItemCount() == 10));
        list.scrollBy(0, 1 << 20);
        assertTrue(Shops.until(() -> list.getAdapter().getItemCount() == onSale));
        Shops.tap(Shops.row(list, 0));
        assertEquals(3, Shops.started(ProductInfoActivity.class).getIntExtra("shop_id", 0));
    }
}
