/*
 * Robolectric tests for the rental home and a product's detail. From the detail, the chosen specs
 * and cycle are confirmed in the bottom dialog and passed to the order page as product_id,
 * cycle_id and speid_str. Other tests check that the default choice orders spec ids 301 and 311
 * with cycle 1, that a product removed from the server is refused with its message, and that the
 * home's rent card switches to overdue once an order's due time has passed.
 */
package com.bribeto.emall.ymzw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.ymzw.CreateYmzcOrderActivity;
import com.bribeto.emall.module.ymzw.IndexActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderListActivity;
import com.bribeto.emall.module.ymzw.YmzwProductInfoActivity;
import com.bribeto.emall.utils.BottomDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The rental home (the store's MALLRENTCAR module) and a product's detail with its specs and cycles. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    @Test
    public void homeListsTheRentalsAndTheDetailOrdersTheChosenSpecsAndCycle() throws Exception {
        // Seeds the backend and signs in user 1.
        Rent.signIn(1);
        // As the store page's module grid opens it.
        Activity home = Rent.open(new Intent(AppHarness.app(), IndexActivity.class));
        assertTrue(Rent.shows(home, "3C认证头盔 短租"));
        RecyclerView grid = home.findViewById(R.id.ymzc_index_recycler_view);
        // Grid position 1 opens the product that the rest of the test expects, product 3.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Activity detail = Rent.open(Rent.started(YmzwProductInfoActivity.class));
        assertTrue(Rent.shows(detail, "￥29.00/7天起"));
        assertTrue(AppHarness.texts(detail.getWindow().getDecorView()).contains("48V 锂电池 换电租赁"));
        detail.findViewById(R.id.ymzc_buy_spec).performClick();
        View dialog = BottomDialogUtil.getInstance().getContentView();
        // The dialog opens with the first spec values and cycle already chosen.
        assertTrue(Rent.shows(dialog, "已选：20Ah,黑色,7天"));
        Rent.tap(dialog, "30天");
        assertTrue(Rent.shows(dialog, "￥99.00"));
        Rent.tap(dialog, "银色");
        // The silver choice shows its stock of 3.
        assertTrue(Rent.shows(dialog, "库存3件"));
        // 32Ah is out of stock: tapping it leaves 20Ah chosen.
        Rent.tap(dialog, "32Ah");
        assertTrue(Rent.shows(dialog, "已选：20Ah,银色,30天"));
        Rent.tap(dialog, "确定");

        Intent order = Rent.started(CreateYmzcOrderActivity.class);
        // The choices reach the order page as ids: cycle 2 (30 days) and spec ids 301 (20Ah) and
        // 312 (silver).
        assertEquals(3, order.getIntExtra("product_id", 0));
        assertEquals(2, order.getIntExtra("cycle_id", 0));
        assertEquals("301,312", order.getStringExtra("speid_str"));
    }

    @Test
    public void confirmingTheDefaultSpecsOrdersThemWithTheirIds() throws Exception {
        Rent.signIn(1);
        Activity detail = Rent.open(new Intent(AppHarness.app(), YmzwProductInfoActivity.class).putExtra("id", 3));
        assertTrue(Rent.shows(detail, "￥29.00/7天起"));
        // Taps by view id rather than by text.
        Rent.tap(detail, R.id.ymzc_buy_spec);
        View dialog = BottomDialogUtil.getInstance().getContentView();
        assertTrue(Rent.shows(dialog, "已选：20Ah,黑色,7天"));
        // Nothing changed: the specs the server chose first are ordered.
        Rent.tap(dialog, "确定");

        Intent order = Rent.started(CreateYmzcOrderActivity.class);
        assertEquals(1, order.getIntExtra("cycle_id", 0));
        // Untouched defaults order spec ids 301 and 311 with cycle 1.
        assertEquals("301,311", order.getStringExtra("speid_str"));
    }

    @Test
    public void aRentalWithdrawnBeforeOrderingIsRefusedWithTheServersReason() throws Exception {
        BackendServer server = Rent.signIn(1);
        Activity detail = Rent.open(new Intent(AppHarness.app(), YmzwProductInfoActivity.class).putExtra("id", 3));
        assertTrue(Rent.shows(detail, "￥29.00/7天起"));
        Rent.tap(detail, R.id.ymzc_buy_spec);
        View dialog = BottomDialogUtil.getInstance().getContentView();
        assertTrue(Rent.shows(dialog, "已选：20Ah,黑色,7天"));
        // Removed after the dialog is open, so only the confirmation meets the missing product.
        server.state().ymzw_goods.removeIf(g -> g.id == 3);
        Rent.tap(dialog, "确定");
        Rent.awaitToast("商品不存在");
    }

    @Test
    public void homeCardTellsARentInTimeFromAnOverdueOneAndOpensTheOrders() throws Exception {
        BackendServer server = Rent.signIn(1);
        Activity home = Rent.open(new Intent(AppHarness.app(), IndexActivity.class));
        assertTrue(Rent.shows(home, "租赁中"));
        // The card counts the orders in rent.
        assertTrue(AppHarness.texts(home.getWindow().getDecorView()).contains("3单"));
        Rent.tap(home, "租赁中");
        Rent.started(YmzwOrderListActivity.class);

        // Due is in seconds; one hour ago makes the first order overdue.
        server.state().ymzw_orders.get(0).due = System.currentTimeMillis() / 1000 - 3600;
        Activity again = Rent.open(new Intent(AppHarness.app(), IndexActivity.class));
        // A freshly opened home reads the changed due time and shows the overdue state.
        assertTrue(Rent.shows(again, "已逾期"));
        assertTrue(AppHarness.texts(again.getWindow().getDecorView()).contains("逾期续租"));
    }
}
