/*
 * Tests the category tab. It selects the fifth category, expects a first page of 10 goods and
 * loads the rest by pulling up, then opens one of the loaded goods. Finally it taps the fragment's
 * own search box, which passes the home placeholder as the keyword. The expected counts and names
 * come from the backend state, so the assertions follow its data.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.SearchActivity;
import com.bribeto.emall.module.main.fragment.ShopGoodsClassifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The category tab (ShopGoodsClassifyFragment): categories, their goods by page, the search box. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void aCategorysGoodsPageByPageAndTheSearchBoxOpensTheSearch() throws Exception {
        State state = AppHarness.backend().state();
        State.Category category = state.categories.get(4);
        // The full list expected after paging: the category's goods that are on sale with stock
        // greater than zero.
        long inCategory = state.goods.stream().filter(g -> g.cat_id == category.cat_id && g.on_sale && g.stock > 0).count();
        MainActivity main = MainScreens.main();
        MainScreens.tap(main.findViewById(R.id.tab_cat));
        assertTrue(MainScreens.shows(main, category.cat_name));
        // the first category's goods come first
        assertTrue(MainScreens.shows(main, "热销 " + state.goods.get(0).sell_count));
        RecyclerView cats = main.findViewById(R.id.rv_cat_list);
        RecyclerView goods = main.findViewById(R.id.rv_goods_list);

        MainScreens.row(cats, 4).performClick();
        // The first of the category's goods in backend order, on sale or not.
        String first = state.goods.stream().filter(g -> g.cat_id == category.cat_id).findFirst().get().name;
        assertTrue(MainScreens.shows(main, first));
        // Only the first page of 10 is loaded at first.
        assertEquals(10, goods.getAdapter().getItemCount());
        MainScreens.pullUp(main.findViewById(R.id.srl));
        // Pulling up loads further pages until the list holds every in-category goods counted
        // above.
        assertTrue(AppHarness.await(() -> goods.getAdapter().getItemCount() == inCategory, 5000));
        // Row 10 is the first goods loaded by the pull, and it still belongs to the category.
        MainScreens.row(goods, 10).performClick();
        Intent detail = MainScreens.started(GoodsDetailActivity.class);
        assertTrue(state.goods(Integer.parseInt(detail.getStringExtra("goods_id"))).cat_id == category.cat_id);

        // the home tab has a search text of its own: the category tab's is in its fragment
        MainScreens.tap(MainScreens.fragmentView(main, ShopGoodsClassifyFragment.class).findViewById(R.id.tv_search));
        Intent search = MainScreens.started(SearchActivity.class);
        // The search starts with the home's placeholder text as its keyword.
        assertEquals(state.home.placeholder, search.getStringExtra("keyword"));
    }
}
