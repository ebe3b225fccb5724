/*
 * Tests the cart tab of the main screen against the backend's cart lines. openCart shows the tab,
 * and signedIn signs user 1 in first; the signed-out test passes null instead. Helpers find a
 * shop's row and a line inside it through the nested recyclers. serverLine looks a backend line up
 * by rec_id and returns null once that line is deleted. The tests compare totals, quantities,
 * deletions and the extras of the intents the cart starts with what the backend then holds.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.CreateOrderActivity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.ShopIndexActivity;
import com.bribeto.emall.module.main.fragment.ShoppingCartFragment;
import com.bribeto.emall.module.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The e-mall cart tab (ShoppingCartFragment): lines by shop, selection, quantities, deletes, checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private State state;
    private MainActivity main;
    private View cart;

    @Before
    public void setUp() throws Exception {
        state = AppHarness.backend().state();
    }

    /**
     * Waits for the first shop's name only when signed in; the signed-out cart shows no shops to
     * wait for.
     */
    private void openCart(State.User user) {
        main = MainScreens.main();
        MainScreens.tap(main.findViewById(R.id.tab_cart));
        cart = MainScreens.fragmentView(main, ShoppingCartFragment.class);
        if (user != null) {
            assertTrue(AppHarness.await(() -> AppHarness.texts(cart).contains(state.shops.get(0).name), 10000));
        }
    }

    private State.User signedIn() {
        State.User user = MainScreens.signIn(state, 1);
        openCart(user);
        return user;
    }

    private View shopRow(int shop) {
        return MainScreens.row(cart.findViewById(R.id.shopping_car_recycler_view), shop);
    }

    /**
     * A line is a row of the inner recycler rv inside its shop's row.
     */
    private View line(int shop, int line) {
        return MainScreens.row(shopRow(shop).findViewById(R.id.rv), line);
    }

    /**
     * Returns null when no backend line has this rec_id, which is how the delete test detects a
     * removed line.
     */
    private State.CartItem serverLine(int recId) {
        return state.carts.stream().filter(c -> c.rec_id == recId).findFirst().orElse(null);
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.shopping_car_money_all)).getText().toString();
    }

    @Test
    public void aShopsLinesAreCheckedOutIntoTheOrderPage() {
        signedIn();
        assertTrue(cart.findViewById(R.id.ll_failure_goods).isShown());
        assertTrue(cart.findViewById(R.id.ll_rec_goods).isShown());
        shopRow(0).findViewById(R.id.checkbox_head).performClick();
        assertEquals("2657.00", total()); // 2399 + 2 × 129
        line(0, 1).findViewById(R.id.check).performClick();
        assertEquals("2399.00", total());
        line(0, 1).findViewById(R.id.check).performClick();

        MainScreens.tap(cart.findViewById(R.id.shopping_car_go_pay));
        Intent order = MainScreens.started(CreateOrderActivity.class);
        // gids joins the checked lines' rec ids, 1 and 2, in list order.
        assertEquals("1,2", order.getStringExtra("gids"));
        assertEquals("1", order.getStringExtra("shop_id"));
        assertEquals("shopping_car", order.getStringExtra("isFrom"));

        line(0, 0).findViewById(R.id.check_box).performClick();
        assertEquals("101", MainScreens.started(GoodsDetailActivity.class).getStringExtra("goods_id"));
        shopRow(1).findViewById(R.id.iv_into_shop).performClick();
        assertEquals(state.shops.get(1).id, MainScreens.started(ShopIndexActivity.class).getIntExtra("shop_id", 0));
    }

    @Test
    public void quantitiesChangeOnTheServerWithinOneAndTheStock() {
        int stock = state.goods(101).skus.get(0).stock;
        serverLine(1).number = stock;
        signedIn();
        line(0, 0).findViewById(R.id.btn_plus).performClick();
        MainScreens.awaitToast("库存不足");
        // The refused plus left the backend quantity unchanged.
        assertEquals(stock, serverLine(1).number);
        line(0, 0).findViewById(R.id.btn_minus).performClick();
        // The backend changes first, and the quantity field is checked afterwards.
        assertTrue(AppHarness.await(() -> serverLine(1).number == stock - 1, 5000));
        assertTrue(AppHarness.await(() -> ("" + (stock - 1)).equals(((TextView) line(0, 0).findViewById(R.id.et_quantity)).getText().toString()), 3000));

        line(0, 1).findViewById(R.id.btn_minus).performClick();
        assertTrue(AppHarness.await(() -> serverLine(2).number == 1, 5000));
        assertTrue(AppHarness.await(() -> "1".equals(((TextView) line(0, 1).findViewById(R.id.et_quantity)).getText().toString()), 3000));
        line(0, 1).findViewById(R.id.btn_minus).performClick();
        MainScreens.awaitToast("不能再少啦~");
        assertEquals(1, serverLine(2).number);
    }

    @Test
    public void linesAreDeletedOneByOneOrInEditModeAndDisabledGoodsAreCleared() {
        State.User user = signedIn();
        line(1, 0).findViewById(R.id.layout_delete).performClick();
        MainScreens.confirm();
        // Once rec_id 3 is gone, shop 1's name leaves the cart because its group has no lines
        // left.
        assertTrue(AppHarness.await(() -> serverLine(3) == null, 5000));
        assertTrue(AppHarness.await(() -> !AppHarness.texts(cart).contains(state.shops.get(1).name), 3000));

        MainScreens.tap(cart.findViewById(R.id.clear_disabled_goods));
        MainScreens.confirm();
        assertTrue(AppHarness.await(() -> !cart.findViewById(R.id.ll_failure_goods).isShown(), 5000));
        assertNull(serverLine(4));

        // In edit mode, the pay button deletes the lines checked by select-all, after a
        // confirmation.
        MainScreens.tap(cart.findViewById(R.id.shopping_car_cart_modify));
        MainScreens.tap(cart.findViewById(R.id.ll_all_checked));
        MainScreens.tap(cart.findViewById(R.id.shopping_car_go_pay));
        MainScreens.confirm();
        // what is left is the empty cart's view
        assertTrue(AppHarness.await(() -> AppHarness.texts(cart).contains("去逛逛"), 5000));
        assertTrue(state.cartOf(user.uid).isEmpty());
    }

    @Test
    public void signedOutTheCartLeadsToSignIn() {
        // Passing null skips the wait for shop names, since the signed-out cart has none.
        openCart(null);
        assertTrue(AppHarness.await(() -> AppHarness.texts(cart).contains("去登录"), 5000));
        MainScreens.tap(cart.findViewById(R.id.goLogin));
        assertNotNull(MainScreens.started(LoginActivity.class));
    }
}
