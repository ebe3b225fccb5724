/*
 * Exercises StoreIndexActivity against the seeded backend state. It covers the shop header and
 * module menu, the spec dialog that puts a goods in the store cart or sends it to the order page,
 * the info page's address and call actions, sharing, and the empty-store panel with its scan flow.
 * open picks the store by writing the default shop id before launch, optionally signing in user 1
 * first, so that id decides which shop the activity loads. Assertions mostly read started intents,
 * shown text or state objects rather than activity fields.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.door.DoorServiceActivity;
import com.bribeto.emall.module.main.StoreIndexActivity;
import com.bribeto.emall.module.order.CreateOrderActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.shop.SearchActivity;
import com.bribeto.emall.module.shop.ShopRecommendsActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.user.ShopAddrActivity;
import com.bribeto.emall.module.warr.WarrCardActivity;
import com.bribeto.emall.module.ymzc.IndexRentActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.State;

/** The physical store (StoreIndexActivity with StoreFragment, its menu and info pages). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private State state;
    private State.Shop shop;
    private StoreIndexActivity store;

    @Before
    public void setUp() throws Exception {
        state = AppHarness.backend().state();
        // The first shop in the state; the tests use its id, name, modules, opening times,
        // coordinate and phone.
        shop = state.shops.get(0);
        MainScreens.forgetLastTap();
    }

    /** The store as the followed-shop list opens it: that shop made the current one first. */
    private void open(int shopId, boolean signedIn) throws Exception {
        // Signing in before launch means the store starts with a user. The first test opens signed
        // out to see the login redirect and signs in afterwards.
        if (signedIn) {
            MainScreens.signIn(state, 1);
        }
        // The store reads the default shop id, not an intent extra. Tests use 0 for no store and
        // 99 for an id the server does not have.
        CommUtil.getInstance().setDefaultShopId(shopId);
        store = AppHarness.<StoreIndexActivity>launch(new Intent(AppHarness.app(), StoreIndexActivity.class)).get();
    }

    private void openShop() throws Exception {
        open(shop.id, true);
        // The "店铺编号：" line followed by the id is the sign that this shop has loaded.
        assertTrue(MainScreens.shows(store, "店铺编号：" + shop.id));
    }

    private <T extends View> T find(int id) {
        return store.findViewById(id);
    }

    /** The spec dialog showing now. */
    private static Dialog specs() {
        // The await result is ignored. If no showing dialog with an add-to-cart button appears,
        // the latest dialog (or null) is returned and the caller's next assertion fails instead.
        AppHarness.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnAddCart) != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return ShadowDialog.getLatestDialog();
    }

    private void addButtonOf(int goodsRow) {
        // The add button on a goods row opens the spec dialog rather than adding straight to the
        // cart.
        MainScreens.row((RecyclerView) find(R.id.item_recycler_view), goodsRow).findViewById(R.id.iv_item_go_order_product_add).performClick();
    }

    @Test
    public void theStoreShowsItsShopAndMenuAndEachModuleOpensItsServiceForASignedInUser() throws Exception {
        open(shop.id, false);
        assertTrue(MainScreens.shows(store, shop.name));
        // Joined text of the whole window, checked for goods 101 and the two labels "下单" and "商家".
        String texts = AppHarness.texts(store.getWindow().getDecorView());
        assertTrue(texts.contains(state.goods(101).name));
        assertTrue(texts.contains("下单") && texts.contains("商家"));
        RecyclerView modules = (RecyclerView) find(R.id.module_recycler_view);
        assertEquals(shop.modules.size(), modules.getAdapter().getItemCount());
        MainScreens.row(modules, 0).performClick();
        // While signed out, the first module sends the user to LoginActivity instead of its
        // service.
        assertNotNull(MainScreens.started(LoginActivity.class));

        MainScreens.signIn(state, 1);
        // Maps each module flag the shop may carry to the activity it must open. The loop looks
        // each module up by flag, so insertion order does not matter; a flag missing here gives
        // started a null class.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("BXK", WarrCardActivity.class);
        screens.put("SMFW", DoorServiceActivity.class);
        screens.put("RENTCAR", IndexRentActivity.class);
        screens.put("MRENT", com.bribeto.emall.module.lease.IndexActivity.class);
        screens.put("MALLRENTCAR", com.bribeto.emall.module.ymzw.IndexActivity.class);
        for (int i = 0; i < shop.modules.size(); i++) {
            // Cleared on each pass so one module's launch cannot satisfy the next module's check.
            MainScreens.clearStarted();
            MainScreens.row(modules, i).performClick();
            // The module name is the failure message, naming the module that opened nothing.
            assertNotNull(shop.modules.get(i).name, MainScreens.started(screens.get(shop.modules.get(i).flag)));
        }
        MainScreens.tap(find(R.id.to_shops));
        assertNotNull(MainScreens.started(ShopRecommendsActivity.class));
        MainScreens.tap(find(R.id.go_search));
        // The search screen is scoped to this shop through the shop_id extra.
        assertEquals(shop.id, MainScreens.started(SearchActivity.class).getIntExtra("shop_id", 0));
        EditText box = find(R.id.search_edit_text);
        box.setText("头盔");
        // The keyboard search action goes straight to SearchResultActivity with the keyword as kwd
        // and searchType 1.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = MainScreens.started(com.bribeto.emall.module.shop.SearchResultActivity.class);
        assertEquals("头盔", results.getStringExtra("kwd"));
        assertEquals(1, results.getIntExtra("searchType", 0));
    }

    @Test
    public void aChosenSpecGoesIntoTheStoreCartOrStraightToTheOrderPage() throws Exception {
        openShop();
        // a category tap selects it and brings its goods up
        RecyclerView categories = find(R.id.classify_recycler_view);
        // Tapping the third category row colours its name tab_bg_down, the selected colour checked
        // next.
        MainScreens.row(categories, 2).performClick();
        TextView chargers = MainScreens.row(categories, 2).findViewById(R.id.tv_item_go_order_classfy_name);
        assertEquals(store.getColor(R.color.tab_bg_down), chargers.getCurrentTextColor());
        State.Goods bike = state.goods(101);
        // Row 0 is goods 101, whose dialog starts on its first colour, "珍珠白".
        addButtonOf(0);
        Dialog dialog = specs();
        assertTrue(AppHarness.texts(dialog.getWindow().getDecorView()).contains("已选择 珍珠白"));
        // the second colour, then one more
        ViewGroup colours = dialog.findViewById(R.id.tag_order_item_public_attr);
        colours.getChildAt(1).performClick();
        assertTrue(MainScreens.answered());
        assertTrue(AppHarness.texts(dialog.getWindow().getDecorView()).contains("已选择 曜石黑"));
        dialog.findViewById(R.id.ivPlus).performClick();
        // ivPlus raises the quantity from 1 to 2.
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tvQuantity)).getText().toString());
        dialog.findViewById(R.id.btnAddCart).performClick();
        MainScreens.awaitToast("添加成功");
        // The line is read straight from the state, so the add has reached the backend by the time
        // the toast shows.
        State.StoreCartItem line = state.store_carts.get(0);
        assertEquals(bike.goods_id, line.goods_id);
        // For goods 101, 101 * 100 + 2 = 10102, the spec id matching the second colour chosen.
        assertEquals(bike.goods_id * 100 + 2, line.gspe_id); // the second sku
        assertEquals(2, line.num);

        // a goods without skus is sold in its one standard spec
        addButtonOf(3);
        Dialog charger = specs();
        assertTrue(AppHarness.texts(charger.getWindow().getDecorView()).contains("已选择 标准"));
        // Buy now skips the cart. gids and gspe_id travel as strings, while num and shop_id are
        // ints.
        charger.findViewById(R.id.btnBuyNow).performClick();
        Intent order = MainScreens.started(CreateOrderActivity.class);
        assertEquals("104", order.getStringExtra("gids"));
        assertEquals("10400", order.getStringExtra("gspe_id"));
        assertEquals(1, order.getIntExtra("num", 0));
        assertEquals(shop.id, order.getIntExtra("shop_id", 0));
        assertEquals("order", order.getStringExtra("dopost"));

        // Tapping the row itself, not its add button, opens the product page. 10200 follows the
        // goods_id * 100 pattern for goods 102.
        MainScreens.row((RecyclerView) find(R.id.item_recycler_view), 1).performClick();
        Intent product = MainScreens.started(ProductInfoActivity.class);
        assertEquals(10200, product.getIntExtra("product_id", 0));
    }

    @Test
    public void theInfoPageOpensTheAddressAndCallsTheStore() throws Exception {
        openShop();
        ((ViewPager) find(R.id.view_pager)).setCurrentItem(1);
        assertTrue(MainScreens.shows(store, shop.times));
        MainScreens.tap(find(R.id.biz_info_shop_addr));
        Intent address = MainScreens.started(ShopAddrActivity.class);
        // The address screen gets the shop's coordinate and phone as string extras.
        assertEquals(shop.coordinate, address.getStringExtra("coordinate"));
        assertEquals(shop.tel, address.getStringExtra("shopTel"));
        MainScreens.tap(find(R.id.store_info_footer));
        // The call needs a confirmation first. Only after it does a dial intent start, with data
        // "tel:" plus the shop's number.
        MainScreens.confirm();
        assertEquals("tel:" + shop.tel, AppHarness.nextStarted().getDataString());
    }

    @Test
    public void sharingTheStoreSendsItToWeChat() throws Exception {
        openShop();
        MainScreens.tap(find(R.id.tvShopShare));
        // Sharing waits on a permission request, which is granted here before the WeChat screen is
        // started.
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(store), 3000));
        Intent wechat = MainScreens.started(com.bribeto.emall.wxapi.WXEntryActivity.class);
        assertEquals(2, wechat.getIntExtra("stand_in_wxapi_type", 0)); // a message to a chat
    }

    @Test
    public void withoutAStoreAScannedStoreCodeOpensThatStore() throws Exception {
        // With default shop id 0 the empty panel is asserted at once, without waiting for the
        // server.
        open(0, true);
        assertTrue(find(R.id.ll_no_shop).isShown());
        MainScreens.tap(find(R.id.RetrievalOfTheShopping));
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(store), 3000));
        // After permissions are granted, the scanner is started for a result.
        ShadowActivity.IntentForResult scan = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // Extras shaped as the scanner returns them: result_type 1 and a store code URL whose id
        // query carries shop 3.
        Intent code = new Intent().putExtra("result_type", 1).putExtra("result_string", "https://www.devstore.example/wechatCode/?id=3");
        // Delivers 21 as the result code. The store then loads shop 3, saves it as the default and
        // hides the panel.
        shadowOf(store).receiveResult(scan.intent, 21, code);
        assertTrue(MainScreens.shows(store, state.shop(3).name));
        assertEquals(3, CommUtil.getInstance().getDefaultShopId());
        assertTrue(!find(R.id.ll_no_shop).isShown());
    }

    @Test
    public void aStoreTheServerDoesNotHaveShowsTheScanToEnterPanel() throws Exception {
        open(99, true);
        // Unlike 0, id 99 is found missing only after the server answers, so the panel is awaited.
        // The scan-to-enter toast follows.
        assertTrue(AppHarness.await(() -> find(R.id.ll_no_shop).isShown(), 5000));
        MainScreens.awaitToast("您还没有门店，请扫描门店二维码进店");
    }
}
