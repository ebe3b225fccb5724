/*
 * Drives the platform-wide search. The search page sends a word, as goods or as shops, to
 * SearchResultActivity, whose rows open a goods or a shop page or make a shop the default store.
 * Scanning a shop code and the older SearchShopActivity lead to the same choice. In the shop tests
 * the test instance registers on EventBus to record MainEvent flags, and tearDown unregisters it.
 * Choosing a store is checked through the default shop id in CommUtil together with a freshIndex
 * event.
 */
package com.bribeto.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MainEvent;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.shop.SearchNewActivity;
import com.bribeto.emall.module.shop.SearchResultActivity;
import com.bribeto.emall.module.shop.SearchShopActivity;
import com.bribeto.emall.module.shop.ShopInfoActivity;
import com.bribeto.emall.utils.CommUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.State;

/** Goods and shops searched across the platform (SearchNewActivity, SearchResultActivity, ShopInfoActivity, SearchShopActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Flags of every MainEvent posted while this instance is registered.
     */
    private final List<String> mainEvents = new ArrayList<>();

    @Subscribe
    public void onMainEvent(MainEvent event) {
        mainEvents.add(event.getFlag());
    }

    @After
    public void tearDown() {
        // Runs after every test, including the one that never registered.
        EventBus.getDefault().unregister(this);
    }

    /** The search page (nothing starts it: it opens from its intent), a word searched as goods or shops. */
    private static Intent search(boolean shops, String word) throws Exception {
        SearchNewActivity search = Shops.open(new Intent(AppHarness.app(), SearchNewActivity.class));
        if (shops) {
            // Switching to shop search shows the scan button.
            Shops.tap(search.findViewById(R.id.search_shop));
            assertEquals(View.VISIBLE, search.findViewById(R.id.search_scan).getVisibility());
        }
        EditText box = search.findViewById(R.id.search_edit_text);
        box.setText(word);
        // The keyboard's search action submits the word.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = Shops.started(SearchResultActivity.class);
        // searchType is 0 for a shop search and 1 for a goods search.
        assertEquals(shops ? 0 : 1, results.getIntExtra("searchType", -1));
        return results;
    }

    @Test
    public void goodsFoundAreListedByShopAndOpenTheGoodsOrTheShop() throws Exception {
        State state = Shops.signIn(1, 1);
        Activity results = Shops.open(search(false, "头盔"));
        RecyclerView list = results.findViewById(R.id.app_refresh_recycler_view);
        // shop 2's helmet, then its shop's row; shop 3's, then its row
        assertTrue(Shops.shows(results, state.goods(107).name));
        assertTrue(Shops.shows(results, state.shop(3).name));
        // Four rows, as in the order described above.
        assertEquals(4, list.getAdapter().getItemCount());
        Shops.tap(Shops.row(list, 0));
        Intent goods = Shops.started(ProductInfoActivity.class);
        // The first row is shop 2's helmet, and its product_id and shop_id travel to the goods
        // page.
        assertEquals(10700, goods.getIntExtra("product_id", 0));
        assertEquals(2, goods.getIntExtra("shop_id", 0));

        // Row 3 is shop 3's row; its page lists goods 111.
        Shops.tap(Shops.row(list, 3));
        Activity shop = Shops.open(Shops.started(ShopInfoActivity.class));
        assertTrue(Shops.shows(shop, state.shop(3).name));
        assertTrue(Shops.shows(shop, state.goods(111).name));
        // the shop entered is followed
        assertTrue(state.shop_follows.stream().anyMatch(f -> f.uid == 1 && f.shop_id == 3));
    }

    @Test
    public void aShopFoundOrScannedBecomesTheStore() throws Exception {
        State state = Shops.signIn(1, 1);
        // Registers here and in the old shop search test, where a freshIndex event is expected.
        EventBus.getDefault().register(this);
        Activity results = Shops.open(search(true, "福田"));
        RecyclerView list = results.findViewById(R.id.app_refresh_recycler_view);
        assertTrue(Shops.shows(results, state.shop(2).name));
        assertEquals(1, list.getAdapter().getItemCount());
        // Entering the shop makes it the default store, posts freshIndex and closes the results.
        Shops.tap(Shops.row(list, 0).findViewById(R.id.tv_enter_shop));
        assertEquals(2, CommUtil.getInstance().getDefaultShopId());
        assertTrue(mainEvents.contains("freshIndex"));
        assertTrue(results.isFinishing());

        SearchNewActivity search = Shops.open(new Intent(AppHarness.app(), SearchNewActivity.class));
        Shops.tap(search.findViewById(R.id.search_shop));
        Shops.tap(search.findViewById(R.id.search_scan));
        // The scan button's intent is read with startedAllowing and must name ScanActivity.
        Intent scan = AppHarness.startedAllowing(search);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        Activity scanner = Shops.open(scan);
        // A scanned code carrying id=3 makes shop 3 the default store.
        CaptureFragment.showCode("https://api.rental.example/wechatCode/?id=3");
        // The scanner finishes only after the code is handled, so this wait comes before the shop
        // id is checked.
        assertTrue(Shops.until(scanner::isFinishing));
        assertEquals(3, CommUtil.getInstance().getDefaultShopId());
    }

    @Test
    public void theOldShopSearchListsTheShopsAndEntersOne() throws Exception {
        State state = Shops.signIn(1, 1);
        EventBus.getDefault().register(this);
        Activity search = Shops.open(new Intent(AppHarness.app(), SearchShopActivity.class));
        RecyclerView list = search.findViewById(R.id.searchShopRecy);
        // The list loads asynchronously; the test waits until it holds every shop in the State.
        assertTrue(Shops.until(() -> list.getAdapter().getItemCount() == state.shops.size()));
        // The enter button of the third row; the default shop becomes shops.get(2).id.
        Shops.tap(Shops.row(list, 2).findViewById(R.id.tv_enter_shop));
        assertEquals(state.shops.get(2).id, CommUtil.getInstance().getDefaultShopId());
        assertTrue(mainEvents.contains("freshIndex"));
    }
}
