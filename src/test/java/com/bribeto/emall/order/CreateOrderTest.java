/*
 * Places store orders through CreateOrderActivity and carries them to CashierActivity, reading
 * results back from the backend state that Shops.signIn returns. The first test buys one goods
 * from its product page, doubles the quantity and has the payment cancelled, so the order stays
 * unpaid. The second orders one checked cart line, must pick an address first, and pays with
 * WeChat answering ERR_OK. total reads the shown total and placed finds the order the flow
 * created, so UI figures are compared with the stored order.
 */
package com.bribeto.emall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.order.CreateOrderActivity;
import com.bribeto.emall.module.order.MyOrdersActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.shop.ShoppingCarActivity;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.shop.Shops;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.State;

/** A store order placed (order.CreateOrderActivity) and paid at the cashier (types 301). */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    private static String total(Activity order) {
        return ((TextView) order.findViewById(R.id.createOrderTotalMoney)).getText().toString();
    }

    /** The order placed: the user's one order that is no draft, newest. */
    private static State.StoreOrder placed(State state, int uid) {
        // reduce keeps the order with the larger order_id. get throws when no order matches, which
        // fails the test.
        return state.store_orders.stream().filter(o -> o.uid == uid && o.status != -1)
                .reduce((a, b) -> a.order_id > b.order_id ? a : b).get();
    }

    @Test
    public void aGoodsBoughtNowIsOrderedAndStaysToPayWhenThePaymentIsCancelled() throws Exception {
        State state = Shops.signIn(1, 1);
        ProductInfoActivity page = Shops.open(new Intent(AppHarness.app(), ProductInfoActivity.class)
                .putExtra("product_id", 10400).putExtra("shop_id", 1));
        State.Goods charger = state.goods(104);
        assertTrue(Shops.shows(page, charger.name));
        Shops.tap(page.findViewById(R.id.product_info_buy));
        Shops.tap(Shops.dialogWith(R.id.popup_shopping_car_buy_layout).findViewById(R.id.popup_shopping_car_buy_layout));
        Activity order = Shops.open(Shops.started(CreateOrderActivity.class));
        State.Address home = state.addresses.get(0);
        // User 1's first stored address is filled in and shown as name then phone.
        assertTrue(Shops.shows(order, home.username + " " + home.tel));
        assertTrue(Shops.shows(order, charger.name));
        // One charger shows ¥129. The plus on row 1 makes two, so the total becomes 2 × 129 =
        // ¥258, which is awaited because the total updates after the tap.
        assertEquals("¥129", total(order));
        Shops.tap(Shops.row(order.findViewById(R.id.createOrderProductRecyclerView), 1).findViewById(R.id.adapterItemPlus));
        assertTrue(Shops.until(() -> "¥258".equals(total(order))));

        Shops.tap(order.findViewById(R.id.createOrderCashierDesk));
        Intent toCashier = Shops.started(CashierActivity.class);
        // isFrom 301 marks a cashier opened for a newly placed order; the order detail uses 302.
        assertEquals(301, toCashier.getIntExtra("isFrom", 0));
        Activity cashier = Shops.open(toCashier);
        // The order exists only once the cashier opens, so this waits for an unpaid (status 0)
        // order of user 1. Its id must be above 5006, so no seeded order can satisfy the wait.
        assertTrue(Shops.until(() -> state.store_orders.stream().anyMatch(o -> o.uid == 1 && o.status == 0 && o.order_id > 5006)));
        State.StoreOrder placed = placed(state, 1);
        assertTrue(Shops.shows(cashier, placed.order_sn));
        assertEquals(2, placed.goods.get(0).number);
        // "商家配送" is the delivery stored when the page's default was kept.
        assertEquals("商家配送", placed.delivery);
        assertTrue(placed.address.contains(home.address));

        // No WeChat answer is set in this test, and the cancel toast shows. The order keeps status
        // 0 and is listed under "待付款".
        Shops.pay(cashier);
        Shops.awaitToast("付款已取消");
        Activity orders = Shops.open(Shops.started(MyOrdersActivity.class));
        assertTrue(Shops.shows(orders, "待付款"));
        assertTrue(Shops.shows(orders, charger.name));
        // placed is the state object itself, so reading status here shows what the backend holds
        // after the flow.
        assertEquals(0, placed.status);
    }

    @Test
    public void cartGoodsOrderedToAnAddressChosenThenArePaid() throws Exception {
        State state = Shops.signIn(2, 2);
        // Seeds two cart lines, for specs 10500 and 10700; only the second is checked below.
        Shops.cartLine(state, 2, 2, 10500, 1);
        Shops.cartLine(state, 2, 2, 10700, 2);
        ShoppingCarActivity cart = Shops.open(new Intent(AppHarness.app(), ShoppingCarActivity.class).putExtra("shop_id", 2));
        RecyclerView lines = cart.findViewById(R.id.shopping_car_recycler_view);
        // Row 2 is the goods 107 line, so the order holds goods 107 and not goods 105.
        Shops.tap(Shops.row(lines, 2).findViewById(R.id.checkbox));
        Shops.tap(cart.findViewById(R.id.shopping_car_go_pay));
        Activity order = Shops.open(Shops.started(CreateOrderActivity.class));
        assertTrue(Shops.shows(order, state.goods(107).name));
        assertFalse(AppHarness.texts(order.getWindow().getDecorView()).contains(state.goods(105).name));
        // ¥178 is the checked line alone.
        assertEquals("¥178", total(order));

        // user 2 has no address: the order waits for one
        Shops.tap(order.findViewById(R.id.createOrderCashierDesk));
        // Without an address the cashier tap only toasts, and no cashier starts.
        Shops.awaitToast("请选择收货地址");
        Shops.tap(order.findViewById(R.id.createOrderAddAddress));
        ShadowActivity.IntentForResult choose = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(MyAddressActivity.class.getName(), choose.intent.getComponent().getClassName());
        // Result code 32 with refreshAddr true carries the chosen fields. The page joins province,
        // city, area and address into one line.
        shadowOf(order).receiveResult(choose.intent, 32, new Intent().putExtra("refreshAddr", true)
                .putExtra("username", "李四").putExtra("userMobile", "13800000002").putExtra("province", "广东省")
                .putExtra("city", "深圳市").putExtra("area", "福田区").putExtra("address", "深南大道6008号"));
        assertTrue(Shops.shows(order, "广东省深圳市福田区深南大道6008号"));

        Shops.tap(order.findViewById(R.id.createOrderCashierDesk));
        Activity cashier = Shops.open(Shops.started(CashierActivity.class));
        // The cashier shows the same 178 as the order page.
        assertTrue(Shops.shows(cashier, "178"));
        State.StoreOrder placed = placed(state, 2);
        assertEquals("李四", placed.username);
        // the ordered line left the cart, the other stays
        assertEquals(1, state.store_carts.size());
        assertEquals(105, state.store_carts.get(0).goods_id);

        // WeChat now answers ERR_OK, so paying succeeds. Status 1 is awaited because it may land
        // after the toast.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        Shops.pay(cashier);
        Shops.awaitToast("支付成功");
        assertTrue(Shops.until(() -> placed.status == 1));
        Shops.open(Shops.started(MyOrdersActivity.class));
    }
}
