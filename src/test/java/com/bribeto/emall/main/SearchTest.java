/*
 * Checks the search flow against the backend: the search page, its results page and the hot goods
 * list. searchPage launches the page with the placeholder as its keyword and waits for the first
 * hot word. Tests reopen the page to see the history the last search left. The results and hot
 * lists page in the recommended goods on a pull-up, and setUp counts those goods.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.HotGoodsListActivity;
import com.bribeto.emall.module.main.SearchActivity;
import com.bribeto.emall.module.main.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.State;

/** Searching mall goods: hot words, history, results and the hot list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private State state;
    /**
     * Recommended goods that are on sale and in stock; each recommendations list must reach this
     * count after a pull-up.
     */
    private long recommended;

    @Before
    public void setUp() throws Exception {
        BackendServer server = AppHarness.backend();
        state = server.state();
        recommended = state.goods.stream().filter(g -> g.recommend && g.on_sale && g.stock > 0).count();
    }

    /** The search page as the home's search bar opens it. */
    private Activity searchPage() throws Exception {
        Intent intent = new Intent(AppHarness.app(), SearchActivity.class).putExtra("keyword", state.home.placeholder);
        Activity page = AppHarness.launch(intent).get();
        assertTrue(MainScreens.shows(page, state.search_hotwords.get(0)));
        return page;
    }

    private static int count(Activity activity, int listId) {
        // Counts the adapter's items, not the laid-out rows, so items off screen count too.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void aTypedWordShowsItsGoodsAndStaysInTheHistoryUntilCleared() throws Exception {
        Activity page = searchPage();
        ((EditText) page.findViewById(R.id.et_search)).setText("头盔");
        MainScreens.tap(page.findViewById(R.id.btn_search));
        Intent result = MainScreens.started(SearchResultActivity.class);
        assertEquals("头盔", result.getStringExtra("keyWord"));

        Activity results = AppHarness.launch(result).get();
        assertTrue(MainScreens.shows(results, "3C认证 四季通用头盔"));
        assertTrue(AppHarness.texts(results.getWindow().getDecorView()).contains("儿童安全头盔 卡通款"));
        // Two goods match the typed word, and the first row opens goods 107.
        assertEquals(2, count(results, R.id.rv_search_goods_list));
        MainScreens.row(results.findViewById(R.id.rv_search_goods_list), 0).performClick();
        assertEquals("107", MainScreens.started(GoodsDetailActivity.class).getStringExtra("goods_id"));
        MainScreens.pullUp(results.findViewById(R.id.srl));
        // Below the results, the pull-up pages in the recommended goods.
        assertTrue(AppHarness.await(() -> count(results, R.id.rv_rec_goods_list) == recommended, 5000));

        Activity again = searchPage();
        // The reopened page keeps the one searched word as history. Clearing it needs a
        // confirmation and hides the history block, and a new page then opens with none.
        assertEquals(1, count(again, R.id.search_history_rv));
        assertTrue(again.findViewById(R.id.ll_history).isShown());
        MainScreens.tap(again.findViewById(R.id.iv_clearHistory));
        MainScreens.confirm();
        assertFalse(again.findViewById(R.id.ll_history).isShown());
        assertFalse(searchPage().findViewById(R.id.ll_history).isShown());
    }

    @Test
    public void aHotWordIsSearchedAndTheHotListPagesItsRecommendedGoods() throws Exception {
        Activity page = searchPage();
        // Clicking the second hot word's text starts the results page with that word.
        MainScreens.row(page.findViewById(R.id.search_hot_rv), 1).findViewById(R.id.tv_search_his).performClick();
        assertEquals(state.search_hotwords.get(1), MainScreens.started(SearchResultActivity.class).getStringExtra("keyWord"));

        MainScreens.tap(page.findViewById(R.id.tv_more_hotgoods));
        Activity hot = AppHarness.launch(MainScreens.started(HotGoodsListActivity.class)).get();
        assertTrue(MainScreens.shows(hot, "手机导航支架 防震款"));
        assertEquals(5, count(hot, R.id.rv_hot_list)); // the server lists its five best sellers
        MainScreens.pullUp(hot.findViewById(R.id.srl));
        assertTrue(AppHarness.await(() -> count(hot, R.id.rv_rec_goods_list) == recommended, 5000));
    }

    @Test
    public void anEmptyBoxSearchesThePlaceholderAndAnEmptyResultSearchIsRefused() throws Exception {
        Activity page = searchPage();
        // With nothing typed, the search uses the placeholder.
        MainScreens.tap(page.findViewById(R.id.btn_search));
        Intent result = MainScreens.started(SearchResultActivity.class);
        assertEquals(state.home.placeholder, result.getStringExtra("keyWord"));

        Activity results = AppHarness.launch(result).get();
        assertTrue(MainScreens.shows(results, state.goods.get(0).name));
        ((EditText) results.findViewById(R.id.et_search)).setText("");
        MainScreens.tap(results.findViewById(R.id.iv_search));
        MainScreens.awaitToast("请输入搜索内容");
    }
}
