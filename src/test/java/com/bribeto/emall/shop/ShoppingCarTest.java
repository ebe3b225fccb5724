/*
 * Seeds two lines in shop 1's store cart, then checks counting, checking, totals, ordering and
 * deletion against both the views and State.store_carts. Each test must call open() first, because
 * it sets the state, cart and list fields that line() and the asserts read. Row 0 of the list is
 * the shop header, and rows 1 and 2 are the two lines in the order they were added.
 */
package com.bribeto.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.order.CreateOrderActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.shop.ShoppingCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The store cart (shop.ShoppingCarActivity from a goods page's cart icon). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCarTest {
    private State state;
    private ShoppingCarActivity cart;
    private RecyclerView list;

    /** Lines the user put in the store cart of shop 1, then the cart opened from a goods page. */
    private void open() throws Exception {
        state = Shops.signIn(1, 1);
        // cartLine takes the goods id as the spec id divided by 100, so spec 10102 belongs to
        // goods 101 and spec 10400 to goods 104; 1 + 2 pieces give the header's count of 3.
        Shops.cartLine(state, 1, 1, 10102, 1);
        Shops.cartLine(state, 1, 1, 10400, 2);
        ProductInfoActivity page = Shops.open(new Intent(AppHarness.app(), ProductInfoActivity.class)
                .putExtra("product_id", 10400).putExtra("shop_id", 1));
        assertTrue(Shops.shows(page, state.goods(104).name));
        Shops.tap(page.findViewById(R.id.product_info_shop_car_btn));
        cart = Shops.open(Shops.started(ShoppingCarActivity.class));
        list = cart.findViewById(R.id.shopping_car_recycler_view);
        assertTrue(Shops.shows(cart, state.goods(104).name));
    }

    private View line(int row, int viewId) {
        return Shops.row(list, row).findViewById(viewId);
    }

    @Test
    public void theCartsLinesChangeTheirNumberAndTheCheckedOnesGoToTheStoreOrder() throws Exception {
        open();
        assertTrue(Shops.shows(cart, state.shop(1).name));
        assertTrue(Shops.shows(cart, "共3件商品"));
        // Row 2 is the 10400 line, which is store_carts index 1. Adding one takes it from 2 to 3,
        // first in State and then in the row's number view.
        Shops.tap(line(2, R.id.iv_add));
        assertTrue(Shops.until(() -> state.store_carts.get(1).num == 3));
        assertTrue(Shops.until(() -> "3".contentEquals(((TextView) line(2, R.id.tv_number)).getText())));

        Shops.tap(line(1, R.id.checkbox));
        // With only row 1 checked, the total is one piece of goods 101 at 2399. Checking the
        // header then checks every line, giving 2399 + 3 × 129 = 2786.
        assertEquals("¥2399", ((TextView) cart.findViewById(R.id.shopping_car_money_all)).getText().toString());
        Shops.tap(line(0, R.id.checkbox_head));
        assertEquals("¥" + (2399 + 3 * 129), ((TextView) cart.findViewById(R.id.shopping_car_money_all)).getText().toString());
        // Unchecking row 1 leaves only goods 104 checked, so the order is requested with gids
        // "104" alone, for shop 1, from the cart.
        Shops.tap(line(1, R.id.checkbox));
        Shops.tap(cart.findViewById(R.id.shopping_car_go_pay));
        Intent order = Shops.started(CreateOrderActivity.class);
        assertEquals("104", order.getStringExtra("gids"));
        assertEquals(1, order.getIntExtra("shop_id", 0));
        assertEquals("shopping_car", order.getStringExtra("isFrom"));
    }

    @Test
    public void checkedLinesAreDeletedInEditModeAndALineKeepsOneAtLeast() throws Exception {
        open();
        // The 10102 line holds 1 piece, so reducing it is refused with a toast and State keeps num
        // at 1.
        Shops.tap(line(1, R.id.iv_reduce));
        Shops.awaitToast("商品数量不能少于1件");
        assertEquals(1, state.store_carts.get(0).num);

        // Edit mode turns the pay button into a delete button reading 删除, and that button asks for
        // confirmation in a dialog.
        Shops.tap(cart.findViewById(R.id.shopping_car_cart_modify));
        assertEquals("删除", ((TextView) cart.findViewById(R.id.shopping_car_go_pay)).getText().toString());
        Shops.tap(line(2, R.id.checkbox));
        Shops.tap(cart.findViewById(R.id.shopping_car_go_pay));
        Dialog confirm = Shops.dialogWith(R.id.alert_ok);
        Shops.tap(confirm.findViewById(R.id.alert_ok));
        // Once the 10400 line is deleted the adapter holds the header and one line, 2 items in
        // all, and the piece count drops to 1.
        assertTrue(Shops.until(() -> list.getAdapter().getItemCount() == 2));
        assertFalse(state.store_carts.stream().anyMatch(c -> c.goods_id == 104));
        assertTrue(Shops.shows(cart, "共1件商品"));
    }
}
