/*
 * Covers the store order list, an order's detail and a line refund, all on user 1's seeded orders
 * in the backend state. tab reads the list inside the pager's current page. pushed opens a detail
 * the way a tapped push notification does: it feeds a JSON extra to MyReceiver and launches the
 * intent the receiver starts. The detail tests then move orders through their statuses and check
 * both the shown label and the status field on the state object. Paying takes 0 to 1, cancelling
 * takes 1 to 5, and confirming receipt after a line refund takes order 5003 to 4.
 */
package com.bribeto.emall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.order.MyOrderDetailActivity;
import com.bribeto.emall.module.order.MyOrderRefundActivity;
import com.bribeto.emall.module.order.MyOrdersActivity;
import com.bribeto.emall.push.MyReceiver;
import com.bribeto.emall.shop.Shops;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.NotificationMessage;

import backend.State;

/** The store orders: by state and found by a word (MyOrdersActivity), an order's detail and its actions, a line refunded. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /** The list of the tab showing now. */
    private static RecyclerView tab(Activity orders) {
        // Reads whatever page the pager shows, so it must be called again after setCurrentItem.
        return Shops.page(orders.findViewById(R.id.my_orders_view_pager)).findViewById(R.id.app_refresh_recyclerView);
    }

    /** The detail of order id, as a tapped push notification of a store order (order_type 0) opens it. */
    private static ActivityController<MyOrderDetailActivity> pushed(int orderId) throws Exception {
        NotificationMessage message = new NotificationMessage();
        // order_id is a quoted string while order_type is a number, e.g.
        // {"order_type":0,"order_id":"5001"}.
        message.notificationExtras = "{\"order_type\":0,\"order_id\":\"" + orderId + "\"}";
        // The receiver only starts an intent; launching that started intent is what creates the
        // detail.
        new MyReceiver().onNotifyMessageOpened(AppHarness.app(), message);
        return AppHarness.launch(Shops.started(MyOrderDetailActivity.class));
    }

    @Test
    public void theOrdersAreListedByStateAndFoundByAWord() throws Exception {
        State state = Shops.signIn(1, 1);
        // as the cashier opens it after paying
        Activity orders = Shops.open(new Intent(AppHarness.app(), MyOrdersActivity.class));
        RecyclerView all = tab(orders);
        // five orders: a shop row, a row a goods (order 5003 has two) and a total row each
        assertTrue(Shops.until(() -> all.getAdapter().getItemCount() == 16));
        assertTrue(Shops.shows(all, "待付款"));

        ((ViewPager) orders.findViewById(R.id.my_orders_view_pager)).setCurrentItem(3);
        RecyclerView toReceive = tab(orders);
        // Four rows make one order: a shop row, two goods rows and a total row. That is order
        // 5003, which is awaiting receipt and whose first goods is 101.
        assertTrue(Shops.until(() -> toReceive.getAdapter().getItemCount() == 4));
        assertTrue(Shops.shows(toReceive, state.goods(101).name));

        ((ViewPager) orders.findViewById(R.id.my_orders_view_pager)).setCurrentItem(0);
        EditText box = orders.findViewById(R.id.search_edit_text);
        box.setText("雨衣");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One match gives three rows: shop, goods and total. Row 1 is the goods row, and it opens
        // order 5004, which holds goods 109.
        assertTrue(Shops.until(() -> all.getAdapter().getItemCount() == 3));
        assertTrue(Shops.shows(all, state.goods(109).name));
        Shops.tap(Shops.row(all, 1));
        assertEquals("5004", Shops.started(MyOrderDetailActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void anOrderToPayIsPaidFromItsDetailThenItsCancelAsked() throws Exception {
        State state = Shops.signIn(1, 1);
        // 5001 is user 1's order awaiting payment, status 0.
        State.StoreOrder order = state.store_orders.stream().filter(o -> o.order_id == 5001).findFirst().get();
        ActivityController<MyOrderDetailActivity> controller = pushed(order.order_id);
        Activity detail = controller.get();
        assertTrue(Shops.shows(detail, "待付款"));
        // An unpaid order offers a direct cancel.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_cancel_order).getVisibility());

        Shops.tap(detail.findViewById(R.id.btn_go_pay));
        Intent toCashier = Shops.started(CashierActivity.class);
        // 302 marks a cashier opened from an order's detail, unlike 301 for a newly placed order.
        assertEquals(302, toCashier.getIntExtra("isFrom", 0));
        // The detail is paused while the cashier is in front. Resuming it below is what makes it
        // show the paid status.
        controller.pause();
        Activity cashier = Shops.open(toCashier);
        assertTrue(Shops.shows(cashier, order.order_sn));
        Shops.pay(cashier);
        Shops.awaitToast("付款已取消");
        assertEquals(0, order.status);
        // A cancelled payment keeps the cashier open for another attempt.
        assertFalse(cashier.isFinishing());
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        Shops.pay(cashier);
        Shops.awaitToast("支付成功");
        assertTrue(Shops.until(cashier::isFinishing));
        assertEquals(1, order.status);

        controller.resume();
        assertTrue(Shops.shows(detail, "待发货"));
        // Once the order is paid, cancelling is an application confirmed in a dialog. It ends at
        // status 5 with the bottom action bar gone.
        Shops.tap(detail.findViewById(R.id.btn_apply_cancel_order));
        Shops.confirm();
        Shops.awaitToast("取消成功");
        assertTrue(Shops.shows(detail, "已取消"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(5, order.status);
    }

    @Test
    public void aSentOrdersLineIsRefundedAndTheOrderReceived() throws Exception {
        State state = Shops.signIn(1, 1);
        State.StoreOrder order = state.store_orders.stream().filter(o -> o.order_id == 5003).findFirst().get();
        Activity detail = pushed(order.order_id).get();
        assertTrue(Shops.shows(detail, "待收货"));
        RecyclerView goods = detail.findViewById(R.id.rv_goods);
        // ly_superisor on a goods row opens the refund for that line; row 0 is goods 101.
        Shops.tap(Shops.row(goods, 0).findViewById(R.id.ly_superisor));
        Intent toRefund = Shops.started(MyOrderRefundActivity.class);
        assertEquals("101", toRefund.getStringExtra("goods_id"));
        Activity refund = Shops.open(toRefund);
        assertTrue(Shops.shows(refund, state.goods(101).name));
        EditText amount = refund.findViewById(R.id.et_refund_money);
        // The amount is prefilled with the line's refundable 2399. 3000 is refused with a toast
        // naming that limit, while 2000 is accepted.
        assertTrue(Shops.until(() -> amount.getText().toString().startsWith("2399")));
        amount.setText("3000");
        Shops.tap(refund.findViewById(R.id.btn_submit));
        Shops.awaitToast("退款金额不能超过2399.00元");
        amount.setText("2000");
        Shops.tap(refund.findViewById(R.id.btn_submit));
        Shops.awaitToast("申请退款成功，等待商家审核");
        assertTrue(refund.isFinishing());
        // The refund marks the line, not the order: goods_status 1 with refund_money 2000.
        assertEquals(1, order.goods.get(0).goods_status);
        assertEquals(2000, order.goods.get(0).refund_money, 0.001);
        // the detail hears of it: the line asks no refund any more, the other still may
        assertTrue(Shops.until(() -> Shops.row(goods, 0).findViewById(R.id.ly_superisor).getVisibility() != View.VISIBLE));
        assertEquals(View.VISIBLE, Shops.row(goods, 1).findViewById(R.id.ly_superisor).getVisibility());

        // Confirming receipt takes a dialog confirmation and moves the order to status 4, "已完成".
        Shops.tap(detail.findViewById(R.id.btn_confirm_receipt));
        Shops.confirm();
        Shops.awaitToast("收货成功");
        assertTrue(Shops.shows(detail, "已完成"));
        assertEquals(4, order.status);
    }
}
