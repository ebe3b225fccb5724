/*
 * A single Robolectric test of the browsing history. It signs in user 1 through UserScreens.signIn
 * against the harness backend and waits until the list holds 9 rows. It then checks that a goods
 * row opens the goods page, that a store row opens MainActivity, and that a long press followed by
 * a confirmation removes a track both from the list and from the backend state.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.row;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.user.AccessTraceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Browsing history (AccessTraceActivity): by day, by store, the goods seen. */
@RunWith(RobolectricTestRunner.class)
public class AccessTraceTest {

    @Test
    public void theHistoryOpensItsGoodsAndStoresAndAGoodsIsRemovedFromIt() throws Exception {
        BackendServer server = AppHarness.backend();
        UserScreens.signIn(server.state(), 1);
        // As the Mine tab opens it.
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), AccessTraceActivity.class)).get();
        RecyclerView list = page.findViewById(R.id.app_refresh_recyclerView);
        // 2024-03-02: store 3 with one goods, store 1 with two (newest first); 2024-03-01: store 2.
        await("the history", () -> list.getAdapter().getItemCount() == 9);
        // getRootView returns the whole window, so the texts cover every row on screen and not
        // only row 3.
        String texts = AppHarness.texts(row(page, R.id.app_refresh_recyclerView, 3).getRootView());
        assertTrue(texts, texts.contains("2024-03-02") && texts.contains("小蜜蜂电动车南山店")
                && texts.contains("48V 20Ah 铅酸电池组"));

        // Row 2 is the goods under store 3, so it opens product 108 with shop id 3.
        tap(row(page, R.id.app_refresh_recyclerView, 2));
        Intent goods = started(ProductInfoActivity.class);
        assertEquals(108, goods.getIntExtra("product_id", 0));
        assertEquals(3, goods.getIntExtra("shop_id", 0));
        // Row 3 is the header of store 1, and it opens MainActivity with shop id 1.
        tap(row(page, R.id.app_refresh_recyclerView, 3));
        assertEquals(1, started(MainActivity.class).getIntExtra("shop_id", 0));

        // Row 4 is a goods row, and a long press on it asks whether to delete it.
        row(page, R.id.app_refresh_recyclerView, 4).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        awaitToast("删除足迹成功");
        // Only the goods row goes, taking 9 rows to 8, and track 2 is gone from the backend too.
        assertEquals(8, list.getAdapter().getItemCount());
        assertFalse(server.state().user_tracks.stream().anyMatch(t -> t.id == 2));
    }
}
