/*
 * Drives the shop page for the third seeded shop and checks it against the backend state that the
 * harness exposes. setUp loads that state, launches ShopIndexActivity with the shop's id and waits
 * for the shop's name, so each test starts on a loaded home. onSale derives the expected goods
 * from the same state, and count reads a list's adapter size. Each assertion therefore compares a
 * list's length or first row with a figure computed from the state.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.ShopIndexActivity;
import com.bribeto.emall.module.main.fragment.ShopGoodsClassifyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import backend.State;

/** An e-mall shop's page (ShopIndexActivity): its home with the shop and its goods, and its categories. */
@RunWith(RobolectricTestRunner.class)
public class ShopPageTest {
    private State state;
    private State.Shop shop;
    private ShopIndexActivity page;

    @Before
    public void setUp() throws Exception {
        state = AppHarness.backend().state();
        // The third shop in the state's list; every expectation below is derived from its id.
        shop = state.shops.get(2);
        // as a nearby shop opens it
        page = AppHarness.<ShopIndexActivity>launch(new Intent(AppHarness.app(), ShopIndexActivity.class)
                .putExtra("shop_id", shop.id)).get();
        assertTrue(MainScreens.shows(page, shop.name));
    }

    /**
     * Recomputed on each call from the live state list, in state order. A goods that is off sale
     * or has zero stock is never expected on the page.
     */
    private List<State.Goods> onSale() {
        return state.goods.stream().filter(g -> g.shop_id == shop.id && g.on_sale && g.stock > 0).collect(Collectors.toList());
    }

    private static int count(View root, int id) {
        // If the id is not a RecyclerView, or its adapter is unset, this throws and the test fails
        // rather than counting zero.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void theShopsHomeShowsItsRecommendedAndNewGoodsByPage() {
        View home = page.findViewById(R.id.frame_content);
        assertTrue(AppHarness.texts(home).contains("欢迎光临！"));
        assertEquals(onSale().stream().filter(g -> g.recommend).count(), count(home, R.id.rvList));
        // The first page of new goods holds six rows before any pull-up.
        assertEquals(6, count(home, R.id.rv_new_goods_list));
        MainScreens.pullUp(home.findViewById(R.id.srl));
        // A single pull-up must bring the list to the full on-sale count, recommended or not.
        assertTrue(AppHarness.await(() -> count(home, R.id.rv_new_goods_list) == onSale().size(), 5000));
        // new goods come newest first
        MainScreens.row(home.findViewById(R.id.rv_new_goods_list), 0).performClick();
        // Newest is taken as the highest goods_id, so row 0 must open the detail of the largest
        // on-sale id, passed as a string extra.
        int newest = onSale().stream().mapToInt(g -> g.goods_id).max().getAsInt();
        assertEquals(String.valueOf(newest), MainScreens.started(GoodsDetailActivity.class).getStringExtra("goods_id"));

        // ll_home goes to MainActivity, while the other button only finishes the page.
        MainScreens.tap(page.findViewById(R.id.ll_home));
        assertNotNull(MainScreens.started(MainActivity.class));
        MainScreens.tap(page.findViewById(R.id.id_0401));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theShopsCategoriesTabListsOnlyItsCategoriesAndTheirGoods() {
        MainScreens.tap(page.findViewById(R.id.tab_cat));
        View root = MainScreens.fragmentView(page, ShopGoodsClassifyFragment.class);
        // Categories in the order their first on-sale goods appear, without duplicates. The
        // category list must have exactly this many rows, so a category with nothing on sale is
        // not listed.
        List<Integer> cats = onSale().stream().map(g -> g.cat_id).distinct().collect(Collectors.toList());
        assertTrue(AppHarness.await(() -> count(root, R.id.rv_cat_list) == cats.size(), 5000));
        // the first category's goods come first
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains(onSale().get(0).name), 5000));
        // Its row position in rv_cat_list is cats.size() - 1, so the list is expected in the same
        // order as cats.
        State.Category last = state.categories.stream().filter(c -> c.cat_id == cats.get(cats.size() - 1)).findFirst().get();
        MainScreens.row(root.findViewById(R.id.rv_cat_list), cats.size() - 1).performClick();
        long inCategory = onSale().stream().filter(g -> g.cat_id == last.cat_id).count();
        // Right after the tap the goods list holds ten rows, and the pull-up brings it to the
        // category's whole count. The last category therefore needs at least ten goods on sale.
        assertTrue(AppHarness.await(() -> count(root, R.id.rv_goods_list) == 10, 5000));
        MainScreens.pullUp(root.findViewById(R.id.srl));
        assertTrue(AppHarness.await(() -> count(root, R.id.rv_goods_list) == inCategory, 5000));

        // ib_back inside the fragment closes the whole activity, not just the tab.
        MainScreens.tap(root.findViewById(R.id.ib_back));
        assertTrue(page.isFinishing());
    }
}
